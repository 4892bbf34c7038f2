package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * Stands in for the data binding base adapters library's mapper, which binds no layout of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding b(View root, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(View[] roots, int layoutId) {
        return null;
    }
}
