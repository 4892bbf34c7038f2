package titlebar;

import android.view.View;

/**
 * Binding of an included title bar (layout title_bar): its root view.
 */
public final class TitleBarBinding {
    public final View root;

    private TitleBarBinding(View root) {
        this.root = root;
    }

    public static TitleBarBinding bind(View view) {
        return new TitleBarBinding(view);
    }
}
