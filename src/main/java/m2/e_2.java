package m2;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.nio.ByteBuffer;

/**
 * Glide's StandardGifDecoder with its frame pointer (k) and header (l) open to the frame loader,
 * which moves k itself; the decoder's own pointer follows k before a frame is decoded.
 */
public class e_2 extends StandardGifDecoder {
    public int k = -1;
    public final c_2 l;

    public e_2(BitmapProvider provider, GifHeader header, ByteBuffer data, int sampleSize) {
        super(provider, header, data, sampleSize);
        this.l = new c_2(this);
    }

    @Override
    public synchronized Bitmap getNextFrame() {
        if (k >= 0 && k < getFrameCount()) {
            while (getCurrentFrameIndex() != k) {
                advance();
            }
        }
        return super.getNextFrame();
    }
}
