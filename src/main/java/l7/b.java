package l7;

/**
 * RxJava's Function under its obfuscated name.
 */
public interface b extends io.reactivex.functions.Function<Object, Object> {
}
