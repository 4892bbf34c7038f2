/*
 * Builds a one-off alert from the view_alertdialog layout. create() inflates the layout and hides
 * all four views. The setters fill in text and record which parts were requested in the has*
 * flags. show() uses those flags to decide what to reveal before showing the Dialog. Calls must
 * follow that order, because every view field is null until create() runs. Button taps go through
 * DialogButtonClickListener, which runs the caller's listener and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.cloud.addressbook.IndexedClickListener;
import com.android.cloud.addressbook.xfdj.AddressBookClickListener;
import com.android.yq.cloudtf.R;

public final class AlertDialogBuilder {
    public final Context context;
    public TextView titleView;
    public TextView messageView;
    public Button negativeButton;
    public Button positiveButton;
    /**
     * These flags are set by the setters and read only by show(). They start false, so any part
     * that is never set stays hidden.
     */
    public boolean hasTitle = false;
    public boolean hasMessage = false;
    public boolean hasPositive = false;
    public boolean hasNegative = false;
    /**
     * Created in create() with the AlertDialogStyle theme. DialogButtonClickListener dismisses it
     * after a button tap.
     */
    public Dialog dialog;
    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * All four views start hidden (View.GONE), and show() reveals only the parts that were
     * set.
     */
    public final void create() {
        Context context = this.context;
        View container = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        this.titleView = container.findViewById(R.id.txt_title);
        this.titleView.setVisibility(View.GONE);
        this.messageView = container.findViewById(R.id.txt_msg);
        this.messageView.setVisibility(View.GONE);
        this.negativeButton = container.findViewById(R.id.btn_neg);
        this.negativeButton.setVisibility(View.GONE);
        this.positiveButton = container.findViewById(R.id.btn_pos);
        this.positiveButton.setVisibility(View.GONE);
        this.dialog = new Dialog(context, R.style.AlertDialogStyle);
        Dialog dialog = this.dialog;
        dialog.setContentView(container);
    }

    public final void setTitle(String str) {
        this.hasTitle = true;
        // Only the empty string is swapped for built-in fallback text; a null goes straight to
        // setText.
        if ("".equals(str)) {
            this.titleView.setText("标题");
        } else {
            this.titleView.setText(str);
        }
    }

    public final void setMessage(String str) {
        this.hasMessage = true;
        if ("".equals(str)) {
            this.messageView.setText("内容");
        } else {
            this.messageView.setText(str);
        }
    }

    public final void setPositiveButton(String text, View.OnClickListener listener) {
        this.hasPositive = true;
        if ("".equals(text)) {
            this.positiveButton.setText("确定");
        } else {
            this.positiveButton.setText(text);
        }
        // Mode 0 allows a null listener, so a positive button can be used just to close the
        // dialog.
        this.positiveButton.setOnClickListener(new DialogButtonClickListener(this,listener,0));
    }

    public final void setNegativeButton(String text, AddressBookClickListener listener) {
        this.hasNegative = true;
        if ("".equals(text)) {
            this.negativeButton.setText("取消");
        } else {
            this.negativeButton.setText(text);
        }
        // Mode 1 calls the listener with no null check. AddressBookClickListener must be a
        // View.OnClickListener to fit the constructor.
        this.negativeButton.setOnClickListener(new DialogButtonClickListener(this,listener,1));
    }

    public final void show() {
        // When neither title nor message was set, the title still shows with fallback text, so the
        // dialog is never blank.
        if (!hasTitle && !hasMessage) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // When no button was set, the positive button is shown with fallback text and an
        // IndexedClickListener with index 15.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new IndexedClickListener(15, AlertDialogBuilder.this));
        }
        // These four button branches cover every combination of the two flags, so exactly one of
        // them runs.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        }
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
