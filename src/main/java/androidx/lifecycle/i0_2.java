package androidx.lifecycle;

import android.app.Application;

/**
 * ViewModelProvider.AndroidViewModelFactory under its obfuscated name.
 */
public class i0_2 extends ViewModelProvider.AndroidViewModelFactory {

    public i0_2(Application application) {
        super(application);
    }
}
