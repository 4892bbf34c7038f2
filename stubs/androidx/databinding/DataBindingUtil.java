package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the data binding runtime's DataBindingUtil: inflate a layout and bind it through
 * the app's binder mapper.
 */
public final class DataBindingUtil {

    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(
            LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        synchronized (DataBindingUtil.class) {
            if (mapper == null) {
                mapper = new DataBinderMapperImpl();
            }
        }
        return (T) mapper.b(root, layoutId);
    }
}
