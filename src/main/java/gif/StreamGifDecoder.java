package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import n2.k_2;
import n2.l_2;

import p2.z_2;

/**
 * Reads the whole stream into memory, then delegates to the ByteBuffer GIF decoder.
 */
public final class StreamGifDecoder implements l_2 {
    public final q2.h_2 arrayPool;
    public final l_2 decoder;
    public final List parsers;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder byteBufferDecoder, q2.h_2 arrayPool) {
        this.parsers = parsers;
        this.decoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    //input是输入流，width、height是目标尺寸，options是解码选项
    @Override
    public final z_2 a(Object input, int width, int height, k_2 options) throws IOException {
        InputStream stream = (InputStream) input;
        //初始容量16KB的缓冲区
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

        // Stays null if reading fails. The method then returns null instead of passing the read
        // error on.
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
            data = null;
        }

        z_2 result = null;
        //读取数据成功
        if (data != null) {
            // The array is wrapped without copying before it goes to the ByteBuffer decoder.
            ByteBuffer buffer1 = ByteBuffer.wrap(data);
            //将字节数组包装成ByteBuffer后交给ByteBuffer解码器
            result = this.decoder.a((Object) buffer1, width, height, options);
        }
        return result;
    }

    @Override
    public final boolean b(Object source, k_2 options) throws IOException {
        InputStream stream = (InputStream) source;
        n2.j_2 disableAnimation = GifOptions.DISABLE_ANIMATION;
        // Claims the source only when animation is not disabled and the header parsers report GIF.
        // Otherwise it returns false so other decoders can take it.
        if (!((Boolean) options.c(disableAnimation)).booleanValue()) {
            List parsers = this.parsers;
            q2.h_2 arrayPool = this.arrayPool;
            ImageHeaderParser.ImageType type = com.bumptech.glide.e_2.F(arrayPool, stream, parsers);
            if (type == ImageHeaderParser.ImageType.GIF) {
                return true;
            }
        }
        return false;
    }
}
