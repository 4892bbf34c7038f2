package jni;

/**
 * Receives what a native library reports back to Java: the function name and its serialised
 * arguments. The return value goes back to the library.
 */
public interface JniMessageListener {
    String onJniMessage(String function, String msg);
}
