/*
 * Drives a DTMF keypad inside one layout. A touch-up on a mapped key appends its character to the
 * on-screen text and sends it through the callback. A long press on 0 or * appends and sends + or
 * . instead. The long click fires while the finger is still down, so the suppressTouch flag tells
 * the touch-up that follows not to add the plain digit as well.
 */
package app.ui3;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.call.ui.CallEventListener;

import com.android.yq.cloudtf.R;

import java.util.logging.Logger;

public final class DtmfKeypadListener implements View.OnTouchListener, View.OnLongClickListener {
    public final View keypadView;
    public final CallEventListener dtmfCallback;
    public final TextView dtmfText;
    /**
     * Set by a long press and cleared on every touch-up, so it covers exactly one press.
     */
    public boolean suppressTouch;
    /**
     * Maps each key's view id to the character it sends; the s key sends * and the p key sends #.
     */
    public final SparseArray<String> digitByViewId = new SparseArray<>();

    public DtmfKeypadListener(View keypadView, CallEventListener dtmfCallback) {
        this.keypadView = keypadView;
        this.dtmfCallback = dtmfCallback;
        this.dtmfText = (TextView) keypadView.findViewById(R.id.dtmf_text);

        // Setup keypad buttons
        int[] buttonIds = {
                R.id.dtmf_0, R.id.dtmf_1, R.id.dtmf_2, R.id.dtmf_3,
                R.id.dtmf_4, R.id.dtmf_5, R.id.dtmf_6, R.id.dtmf_7,
                R.id.dtmf_8, R.id.dtmf_9, R.id.dtmf_0, R.id.dtmf_p, R.id.dtmf_s
        };
        for (int buttonId : buttonIds) {
            this.keypadView.findViewById(buttonId).setOnTouchListener(this);
        }

        // Setup long click listeners
        this.keypadView.findViewById(R.id.dtmf_0).setOnLongClickListener(this);
        // Only the 0 and * keys have a long-press alternative.
        this.keypadView.findViewById(R.id.dtmf_s).setOnLongClickListener(this);

        // Initialize digit mapping
        digitByViewId.put(R.id.dtmf_0, "0");
        digitByViewId.put(R.id.dtmf_1, "1");
        digitByViewId.put(R.id.dtmf_2, "2");
        digitByViewId.put(R.id.dtmf_3, "3");
        digitByViewId.put(R.id.dtmf_4, "4");
        digitByViewId.put(R.id.dtmf_5, "5");
        digitByViewId.put(R.id.dtmf_6, "6");
        digitByViewId.put(R.id.dtmf_7, "7");
        digitByViewId.put(R.id.dtmf_8, "8");
        digitByViewId.put(R.id.dtmf_9, "9");
        digitByViewId.put(R.id.dtmf_s, "*");
        digitByViewId.put(R.id.dtmf_p, "#");
    }

    @Override
    public final boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.dtmf_0) {
            // This path appends without ellipsizing, unlike the touch path.
            dtmfText.setText(dtmfText.getText() + "+");
            if (dtmfCallback != null) {
                dtmfCallback.sendDtmf2("+");
            }
            suppressTouch = true;
        }
        if (v.getId() == R.id.dtmf_s) {
            dtmfText.setText(dtmfText.getText() + ".");
            if (dtmfCallback != null) {
                dtmfCallback.sendDtmf2(".");
            }
            suppressTouch = true;
        }
        // Returning true consumes the long click.
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (v instanceof TextView && !suppressTouch) {
                String digit = digitByViewId.get(v.getId());
                // Ellipsizing at the start keeps the newest digits visible once the text is wider
                // than the view, replacing the oldest ones with an ellipsis.
                dtmfText.setText(
                        TextUtils.ellipsize(dtmfText.getText() + digit,
                                dtmfText.getPaint(),
                                dtmfText.getWidth(),
                                TextUtils.TruncateAt.START));
                if (dtmfCallback != null) {
                    dtmfCallback.sendDtmf2(digit);
                }
            }
            // The flag is cleared even when the digit was skipped, so the next plain press works
            // again.
            suppressTouch = false;
            // performClick keeps click handling and accessibility working, because this listener
            // intercepts the touch-up.
            v.performClick();
        }
        // Returning false leaves the event to the view, which still needs it to detect the long
        // press.
        return false;
    }

    static {
        Logger.getLogger(DtmfKeypadListener.class.getName());
    }
}
