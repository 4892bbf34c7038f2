/*
 * Shows a configurable meeting dialog with up to three text buttons and a close icon. onCreate
 * copies every setting from the arguments Bundle into fields, and onStart sizes the window and may
 * add a window flag. onViewCreated applies the fields to the views and wires the buttons to
 * RecordDialogClickListener modes 0, 1 and 2. The controller field is not read from arguments, and
 * hang-up happens only when it has been set.
 */
package app.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.call.ui.MeetingController;
import app.ui.util.DisplayUtils;

import com.android.cloud.addressbook.IndexedClickListener;
import com.android.yq.cloudtf.R;

public class StopRecordDialogFragment extends DialogFragment {
    public String title;
    public TextView titleView;
    public CharSequence content;
    public TextView contentView;
    public Spanned contentSpanned;
    public String primaryButtonText;
    public TextView primaryButton;
    public String secondButtonText;
    public TextView stopLeaveButton;
    public String thirdButtonText;
    public TextView notLeaveButton;
    public boolean forbidScreenShot;
    public int contentColor;
    /**
     * Stays 1 when the contentGravity argument is missing.
     */
    public int contentGravity = 1;
    public int contentVisibility;
    public String contentSecond;
    public TextView contentSecondView;
    public int contentSecondVisibility;
    public ImageView closeIcon;
    public int closeVisibility;
    public int titleVisibility;
    /**
     * sureButtonBg and cancelButtonBg are drawable ids; 0 keeps the layout's background.
     */
    public int sureButtonBg;
    public int cancelButtonBg;
    /**
     * Set directly by the caller rather than through arguments, so a recreated instance starts
     * with null here.
     */
    public MeetingController controller;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated from saved state is dismissed at once. The rest of onCreate still
        // runs, so the arguments are still read into fields.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.title = arguments.getString("title");
            this.contentSecond = arguments.getString("content_second");
            this.content = arguments.getCharSequence("content");
            this.contentGravity = arguments.getInt("contentGravity",1);
            this.primaryButtonText = arguments.getString("primaryButton");
            this.secondButtonText = arguments.getString("secondButton");
            this.thirdButtonText = arguments.getString("thirdButton");
            arguments.getString("tag");
            this.sureButtonBg = arguments.getInt("sureButtonBg",0);
            this.cancelButtonBg = arguments.getInt("cancelButtonBg",0);
            // When their keys are absent, the title and content default to VISIBLE, and the second
            // content and the close icon to GONE.
            this.titleVisibility = arguments.getInt("titleVisibility",View.VISIBLE);
            this.contentSecondVisibility = arguments.getInt("contentSecondVisibility",View.GONE);
            this.closeVisibility = arguments.getInt("closeVisibility",View.GONE);
            this.contentVisibility = arguments.getInt("contentVisibility",View.VISIBLE);
            // The contentSpanned value must be a Spanned or absent; a plain String stored under
            // this key fails the cast.
            this.contentSpanned = (Spanned) arguments.getCharSequence("contentSpanned");
            this.contentColor = arguments.getInt("contentColor",0);
            // A missing key reads as false, so onStart does not add the window flag.
            this.forbidScreenShot = arguments.getBoolean("forbid_screen_shot");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            // Flag 8192 is added only when forbid_screen_shot was true, and nothing here clears
            // it.
            if (this.forbidScreenShot) {
                window.addFlags(8192);
            }

            window.setBackgroundDrawableResource(R.drawable.bg_dialog);
            WindowManager.LayoutParams params = window.getAttributes();
            // Two specific Build.MODEL values get 310dp and 300dp, and every other model gets
            // 288dp, converted to pixels.
            if ("Pixel 3 XL".equals(Build.MODEL)) {
                params.width = DisplayUtils.dpToPx(310);
            } else if ("Pixel 2 XL".equals(Build.MODEL)) {
                params.width = DisplayUtils.dpToPx(300);
            } else {
                params.width = DisplayUtils.dpToPx(288);
            }

            window.setAttributes(params);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_dialog, container, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleView = view.findViewById(R.id.dialog_title_tv);
        this.contentView = view.findViewById(R.id.dialog_content_tv);
        this.contentSecondView = view.findViewById(R.id.dialog_content_second);
        this.primaryButton = view.findViewById(R.id.dialog_primary_button);
        this.stopLeaveButton = view.findViewById(R.id.tv_stop_leave);
        this.notLeaveButton = view.findViewById(R.id.tv_not_leave);
        this.closeIcon = view.findViewById(R.id.icon_close);
        this.titleView.setVisibility(this.titleVisibility);
        this.closeIcon.setVisibility(this.closeVisibility);
        this.contentView.setVisibility(this.contentVisibility);
        this.contentSecondView.setVisibility(this.contentSecondVisibility);
        // With the title gone, the content gets a 20dp top margin instead. Its layout params must
        // be RelativeLayout params for this cast to work.
        if(this.titleVisibility == View.GONE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)contentView.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dipToPx(20f);
            contentView.setLayoutParams(layoutParams);
        }
        // Empty or null texts keep the layout's button labels.
        if (!TextUtils.isEmpty(this.primaryButtonText)) {
            this.primaryButton.setText(this.primaryButtonText);
        }

        if (!TextUtils.isEmpty(this.secondButtonText)) {
            this.stopLeaveButton.setText(this.secondButtonText);
        }

        if (!TextUtils.isEmpty(this.thirdButtonText)) {
            this.notLeaveButton.setText(this.thirdButtonText);
        }

        // The title is set unconditionally, so a missing title argument leaves the view with empty
        // text.
        this.titleView.setText(this.title);
        if (!TextUtils.isEmpty(this.contentSecond)) {
            this.contentSecondView.setText(this.contentSecond);
        }

        TextView contentTextView = this.contentView;
        // contentSpanned takes precedence over content when both are given.
        CharSequence contentText = this.contentSpanned != null ? this.contentSpanned : this.content;
        contentTextView.setText(contentText);
        this.contentView.setGravity(this.contentGravity);

        // 0 means keep the layout's colours, so a colour value of 0 cannot be applied through this
        // argument.
        if(this.contentColor != 0) {
            this.contentView.setTextColor(this.contentColor);
            this.contentSecondView.setTextColor(this.contentColor);
        }
        // This is the button-to-mode mapping RecordDialogClickListener relies on: primary 0,
        // stop-leave 1, not-leave 2.
        this.primaryButton.setOnClickListener(new RecordDialogClickListener(this, 0));
        this.stopLeaveButton.setOnClickListener(new RecordDialogClickListener(this, 1));
        this.notLeaveButton.setOnClickListener(new RecordDialogClickListener(this, 2));
        // The close icon's behaviour comes from IndexedClickListener with index 16.
        this.closeIcon.setOnClickListener(new IndexedClickListener(16, this));
        if (this.sureButtonBg != 0) {
            this.primaryButton.setBackgroundResource(this.sureButtonBg);
        }

        if (this.cancelButtonBg != 0) {
            this.stopLeaveButton.setBackgroundResource(this.cancelButtonBg);
        }

        // BackKeyListener never consumes a key, so back keeps the dialog's default handling.
        this.getDialog().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
