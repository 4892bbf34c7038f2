package ui;

import android.view.View;

import com.jalrovik.uisdk.share.screen.ScreenShareFloatView;
import com.valvirex.sdk.model.ClearAllLineMessage;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.util.JsonUtil;

/**
 * The share float window's clear dialog: kind 0 (confirm) removes every line here and sends
 * ClearAllLineMessage; both kinds close the dialog.
 */
public final class GalleryPage implements View.OnClickListener {
    public final ScreenShareFloatView view;
    public final int kind;

    public GalleryPage(ScreenShareFloatView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            view.paletteView.clear();
            NemoSDK.getInstance().sendAnnotationMessage(JsonUtil.toJson(new ClearAllLineMessage()));
        }
        view.dialogLayout.setVisibility(View.GONE);
    }
}
