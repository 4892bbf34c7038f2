package app.text;

/**
 * A piece of text with a style over a range of it.
 */
public interface TextSequence {
}
