/*
 * Bridges Java and the native net_tool library, which is loaded when the class initializes.
 * invokeSdk logs a function name and message, then forwards them to the native java2sdk. sdk2java
 * passes incoming function and message strings to the listener registered through setListener.
 * That listener is held only weakly, so a caller must keep its own reference.
 */
package vulture.nettool;

import android.log.L;
import android.util.Log;

import java.lang.ref.WeakReference;

import jni.JniMessageListener;

public class NNTJni {
    private static final String TAG = "NNTJni";

    static {
        // Runs once on class load; if the library cannot be loaded, the first use of NNTJni
        // throws.
        System.loadLibrary("net_tool");
    }

    /**
     * 调用SDK
     *
     * @param function 方法名称
     * @param msg      调用方法的参数
     */
    public static String invokeSdk(String function, String msg) {
        L.i(TAG, String.format("a2n f=%s, msg=%s", function, msg));
        String result = NNTJni.java2sdk(function, msg);
        Log.i(TAG, "end a2n");

        return result;
    }

    /**
     * 将SDK消息转发给监听者
     *
     * @param function 方法名称
     * @param msg      序列化的调用方法的参数
     */
    public static String sdk2java(String function, String msg) {
        L.i(TAG, String.format("a2n f=%s, msg=%s", function, msg));
        if (null != mObserver) {
            JniMessageListener observer = mObserver.get();
            if (null != observer) {
                return observer.onJniMessage(function, msg);
            }
        }
        // Returned when no listener was set or the listener has been garbage collected.
        return "";
    }

    private static WeakReference<JniMessageListener> mObserver;

    /***
     * 设置接收native返回订阅内容的监听者 监听者必须实现JniMessageListener接口
     *
     * @param observer 监听者
     */
    public static void setListener(JniMessageListener observer) {
        // Replaces any earlier listener, so only the latest one receives messages.
        mObserver = new WeakReference<>(observer);
    }

    /**
     * 调用SDK
     *
     * @param function 方法名称
     * @param msg      序列化的调用方法的参数
     */
    private static native String java2sdk(String function, String msg);
}
