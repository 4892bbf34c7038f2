package h7;

/**
 * RxJava's ObservableSource under its obfuscated name.
 */
@SuppressWarnings("rawtypes")
public interface c_2 extends io.reactivex.ObservableSource {
}
