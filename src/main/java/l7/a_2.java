package l7;

/**
 * RxJava's Consumer under its obfuscated name.
 */
public interface a_2 extends io.reactivex.functions.Consumer<Object> {
}
