package androidx.emoji2.text;

/**
 * EmojiCompat's InitCallback under the names the dispatcher calls: a(error) = onFailed,
 * b() = onInitialized.
 */
public abstract class i_2 extends EmojiCompat.InitCallback {
    public final void a(Throwable throwable) {
        onFailed(throwable);
    }

    public final void b() {
        onInitialized();
    }
}
