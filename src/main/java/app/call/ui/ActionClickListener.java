package app.call.ui;

import android.view.View;

import com.jalrovik.uisdk.XyCallActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final XyCallActivity activity;

    /**
     * 标识当前这个 listener 是哪个 view 的
     */
    public final int kind;

    public ActionClickListener(XyCallActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // kind 0 calls L(). Every other value sets noticeViewModel.e to false.
        switch (kind) {
            case 0:
                activity.L();
                break;
            default:
                activity.noticeViewModel.e.setValue(false);
                break;
        }
    }
}
