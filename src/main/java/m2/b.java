package m2;

/**
 * One GIF frame as the frame loader reads it (GifFrame is package-private in Glide): i is its
 * delay in milliseconds.
 */
public final class b {
    public final int i;

    public b(int delay) {
        this.i = delay;
    }
}
