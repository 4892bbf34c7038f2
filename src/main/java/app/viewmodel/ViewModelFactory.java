package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the in-call screens' view models through their empty constructor; the callers' kind and
 * argument choose nothing.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public ViewModelFactory(int kind, Object arg) {
    }
}
