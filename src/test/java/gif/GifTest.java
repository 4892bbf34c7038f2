/*
 * Checks the GIF loading pieces: the stream decoder accepts a stream only when the header parser
 * sees a GIF and animation is not disabled, and the frame loader steps through frames and wraps
 * round after the last. The frame test uses a real Glide instance, which is torn down after each
 * test.
 */
package gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifTest {
    /** A 1x1 GIF with three frames of 100 ms each. */
    static byte[] threeFrameGif() {
        int[] head = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0, 0, 0, 0, 0xFF, 0xFF, 0xFF};
        int[] frame = {0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0};
        // Room for the header, three copies of the frame block and one extra byte, written last at
        // the final index.
        byte[] gif = new byte[head.length + 3 * frame.length + 1];
        int at = 0;
        for (int b : head) {
            gif[at++] = (byte) b;
        }
        for (int n = 0; n < 3; n++) {
            for (int b : frame) {
                gif[at++] = (byte) b;
            }
        }
        gif[at] = 0x3B;
        return gif;
    }

    @Test
    public void streamDecoderHandlesOnlyAGifWithAnimationAllowed() throws Exception {
        ArrayList<ImageHeaderParser> parsers = new ArrayList<>();
        parsers.add(new DefaultImageHeaderParser());
        StreamGifDecoder decoder = new StreamGifDecoder(parsers, null, new LruArrayPool());
        Options options = new Options();
        assertTrue(decoder.handles(new ByteArrayInputStream(threeFrameGif()), options));
        // Eight bytes that match no known image header are refused.
        assertFalse(decoder.handles(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}), options));
        options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
        // The same GIF is refused once DISABLE_ANIMATION is set in the options.
        assertFalse(decoder.handles(new ByteArrayInputStream(threeFrameGif()), options));
    }

    @After
    public void tearDownGlide() {
        // Glide.get builds a process-wide instance, so tearing it down keeps one test's pools and
        // registry out of the next.
        Glide.tearDown();
    }

    @Test
    public void frameLoaderAdvancesWithWraparound() {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        ByteBuffer data = ByteBuffer.wrap(threeFrameGif());
        m2.e_2 decoder = new m2.e_2(new GifBitmapProvider(glide.getBitmapPool()),
                new GifHeaderParser().setData(data).parseHeader(), data, 1);
        GifFrameLoader loader = new GifFrameLoader(glide, decoder, 1, 1, new CenterCrop(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The test sets isRunning itself, then drives frames by calling onFrameReady directly.
        loader.isRunning = true;
        loader.loadNextFrame();
        assertEquals(0, loader.nextFrame.index);
        // From frame 0, each onFrameReady loads the next one: 1, then 2, then back to 0 after the
        // third, with the decoder's k expected to follow the same index.
        int[] expected = {1, 2, 0};
        for (int index : expected) {
            loader.onFrameReady(loader.nextFrame);
            assertEquals(index, loader.nextFrame.index);
            assertEquals(index, decoder.k);
        }
    }
}
