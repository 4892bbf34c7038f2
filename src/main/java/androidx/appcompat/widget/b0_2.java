package androidx.appcompat.widget;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Two roles under one obfuscated name: ViewModelProvider (o = get) and a pair of values
 * (b_3, c), such as a context with a folder name or a binding's root with its view.
 */
public class b0_2 {

    public final Object b_3;
    public final Object c;
    private final ViewModelProvider provider;

    public b0_2(Object first, Object second) {
        this.b_3 = first;
        this.c = second;
        this.provider = null;
    }

    public b0_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.b_3 = owner;
        this.c = factory;
        this.provider = new ViewModelProvider(owner, factory);
    }

    public ViewModel o(Class modelClass) {
        return provider.get(modelClass);
    }
}
