package pipeline;

/** A step of a PDF417 decode that works over the symbol's columns. */
public interface LayoutPass {
}
