package l7;

/**
 * RxJava's Predicate under its obfuscated name.
 */
public interface c_2 extends io.reactivex.functions.Predicate<Object> {
}
