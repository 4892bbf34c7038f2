/*
 * Connects the annotation toolbar to a whiteboard palette. As a pen listener it passes pen changes
 * to CallEventHandler.applyPenStyle and turns drawing off when marking ends. On a clear request it
 * asks for confirmation in a two-button dialog. That dialog's callback is a second instance bound
 * to the same host, so confirming runs onPrimaryClick, which wipes the local palette and then
 * sends a clear-all message through NemoSDK. Every method casts host.target to PaletteView, so the
 * host must hold one.
 */
package annotation;

import androidx.appcompat.app.AppCompatActivity;

import app.call.ui.CallEventHandler;
import app.dialog.DialogCallback;
import app.dialog.DialogParams;
import app.dialog.DoubleButtonDialogFragment;

import com.valvirex.sdk.model.ClearAllLineMessage;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.util.JsonUtil;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.share.whiteboard.message.PenType;

public final class ClearAnnotationListener implements PenListener, DialogCallback {
    /**
     * Owner whose target field is the PaletteView being drawn on; the dialog callback created in
     * onDrawStart shares it.
     */
    public final CallEventHandler host;

    public ClearAnnotationListener(CallEventHandler host) {
        this.host = host;
    }

    @Override
    public void onPrimaryClick() {
        ((PaletteView) this.host.target).clear();
        // The palette is cleared locally before the message goes out; the message is a new
        // ClearAllLineMessage serialized to JSON with JsonUtil.
        NemoSDK.getInstance().sendAnnotationMessage(JsonUtil.toJson(new ClearAllLineMessage()));
    }

    @Override
    public void onSecondClick() {

    }

    @Override
    public void onDrawEnd() {
        ((PaletteView) this.host.target).setEnableDraw(false);
    }

    @Override
    public void onDrawStart() {
        CallEventHandler host = this.host;
        DialogParams params = new DialogParams();
        params.title = ((PaletteView) host.target).getContext().getString(R.string.clear_annotation_title);
        params.content = ((PaletteView) host.target).getContext().getString(R.string.clear_annotation_content);
        params.primaryButtonText = ((PaletteView) host.target).getContext().getString(R.string.sure);
        params.secondButtonText = ((PaletteView) host.target).getContext().getString(R.string.cancel);
        DoubleButtonDialogFragment doubleButtonDialogFragment = new DoubleButtonDialogFragment();
        doubleButtonDialogFragment.params = params;
        // Back presses and outside taps cannot close the dialog, so the user must pick a button.
        doubleButtonDialogFragment.setCancelable(false);
        doubleButtonDialogFragment.callback = new ClearAnnotationListener(host);
        // The dialog is shown only when the palette's context is a AppCompatActivity; otherwise nothing appears.
        if (((PaletteView) host.target).getContext() instanceof AppCompatActivity) {
            doubleButtonDialogFragment.show(((AppCompatActivity) ((PaletteView) host.target).getContext()).getSupportFragmentManager(), CallEventHandler.class.getSimpleName());
        }
    }

    @Override
    public void onPenChanged(PenType pen, int color) {
        CallEventHandler.applyPenStyle(this.host, pen, color);
    }

    @Override
    public void onPenChangedAndNotify(PenType pen, int color) {
        // Has the same effect as onPenChanged; this listener does nothing extra for the notifying
        // variant.
        CallEventHandler.applyPenStyle(this.host, pen, color);
    }
}
