/*
 * Untyped test: it takes any object and returns true or false.
 */
package util.function;

public interface ObjectPredicate {
    boolean test(Object obj);

}
