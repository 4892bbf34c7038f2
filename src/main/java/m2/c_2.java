package m2;

import java.util.ArrayList;
import java.util.List;

/**
 * A GIF header as the frame loader reads it (GifHeader's fields are package-private in Glide):
 * c is the frame count, e the frames.
 */
public final class c_2 {
    public final int c;
    public final List e = new ArrayList();

    public c_2(e_2 decoder) {
        this.c = decoder.getFrameCount();
        for (int n = 0; n < c; n++) {
            e.add(new b(decoder.getDelay(n)));
        }
    }
}
