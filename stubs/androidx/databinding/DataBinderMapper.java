package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the data binding runtime's DataBinderMapper: b = the binding for a root view and
 * layout, c = the binding for several roots, collectDependencies = mappers of libraries used.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding b(View root, int layoutId);

    public abstract ViewDataBinding c(View[] roots, int layoutId);

    public List collectDependencies() {
        return Collections.emptyList();
    }
}
