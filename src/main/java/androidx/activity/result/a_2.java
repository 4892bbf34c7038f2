package androidx.activity.result;

/**
 * ActivityResultCallback under the name the registry calls: a(result) = onActivityResult.
 */
public interface a_2 extends ActivityResultCallback<Object> {
    default void a(Object result) {
        onActivityResult(result);
    }
}
