package dispatch;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.android.cloud.addressbook.AddressInfoActivity;

/**
 * Layout listener; kind 5 (the address book's part list): once the parts are laid out, scrolls
 * the part tabs to the newest one.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 5) {
            ((HorizontalScrollView) ((AddressInfoActivity) target).binding.d).fullScroll(View.FOCUS_RIGHT);
        }
    }
}
