/*
 * Untyped one-argument function: it takes any object and returns any object.
 */
package util.function;

public interface ObjectFunction {
    Object apply(Object obj);
}
