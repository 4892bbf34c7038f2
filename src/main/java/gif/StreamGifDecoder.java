/*
 * Glide decoder for GIFs arriving as an InputStream. It reads the stream fully into memory and
 * passes the bytes, wrapped as a ByteBuffer, to a ByteBufferGifDecoder. handles accepts a source
 * only when animation is not disabled and the header parsers report a GIF, and Glide calls decode
 * only for sources that handles accepted.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayPool arrayPool;
    public final ResourceDecoder decoder;
    public final List parsers;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.decoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    //input是输入流，width、height是目标尺寸，options是解码选项
    @Override
    public final Resource decode(Object input, int width, int height, Options options) throws IOException {
        InputStream stream = (InputStream) input;
        //初始容量16KB的缓冲区
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

        byte[] data = null;
        try {
            byte[] buf = new byte[16384];
            int size;
            //从输入流里每次读取16KB数据，直到输入流全部读取完毕
            while ((size = stream.read(buf)) != -1) {
                //写入到缓冲器
                buffer.write(buf, 0, size);
            }
            //刷新缓冲区
            buffer.flush();
            //生成字节数组
            data = buffer.toByteArray();
        } catch (IOException e) {
            //读取内容异常
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure makes decode return null rather than throw.
            data = null;
        }

        Resource result = null;
        //读取数据成功
        if (data != null) {
            ByteBuffer buffer1 = ByteBuffer.wrap(data);
            //将字节数组包装成ByteBuffer后交给ByteBuffer解码器
            result = this.decoder.decode((Object) buffer1, width, height, options);
        }
        return result;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        Option disableAnimation = GifOptions.DISABLE_ANIMATION;
        // options.get returns the option's default when it is unset, so animation stays enabled
        // unless the option is set to true.
        if (!((Boolean) options.get(disableAnimation)).booleanValue()) {
            List parsers = this.parsers;
            ArrayPool arrayPool = this.arrayPool;
            // The header type is read from the same stream, with the array pool supplying buffers.
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, stream, arrayPool);
            if (type == ImageHeaderParser.ImageType.GIF) {
                return true;
            }
        }
        return false;
    }
}
