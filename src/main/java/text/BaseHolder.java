/*
 * Abstract subclass that adds no members; everything comes from its superclass.
 */
package text;

public abstract class BaseHolder extends com.bumptech.glide.e_2 {

}
