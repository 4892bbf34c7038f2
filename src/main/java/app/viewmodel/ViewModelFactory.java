package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.AppHolder;

/**
 * Makes the in-call screens' view models: through their Application constructor where they have
 * one, else through the empty one.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object arg;

    public ViewModelFactory(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(Application.class).newInstance(AppHolder.app);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
