/*
 * Abstract BaseHolder subtype adding no members, so it only narrows the hierarchy.
 */
package text;

public abstract class ItemHolder extends BaseHolder {

}
