/*
 * Shows a non-cancelable two-button dialog, with showDialog as the entry point. showDialog builds
 * DialogParams, stores them with the callback on a new fragment and adds it under the given tag.
 * onStart sizes the window, and onViewCreated fills the views from params and wires both buttons
 * to DoubleButtonClickListener. params and callback live only in fields, so the views can be
 * filled only for an instance created by showDialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.util.ActionCallback;
import app.ui.util.DisplayUtils;

import com.android.yq.cloudtf.R;

/**
 * 双按钮对话框，继承自DialogFragment
 */
public class DoubleButtonDialogFragment extends DialogFragment {
    public DialogParams params;
    public DialogCallback callback;
    public Button primaryButton;
    public Button secondButton;


    // 显示对话框的方法
    public static void showDialog(FragmentManager fragmentManager, String title, String content, ActionCallback endCallTypeCallback, String tag) {
        // 使用FragmentManager来启动Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 检查是否已存在具有相同标签的Fragment
        if (fragmentManager.findFragmentByTag(tag) != null) {
            // 如果存在，则删除该Fragment
            transaction.remove(fragmentManager.findFragmentByTag(tag));
            // Removal is committed in its own transaction before the add, so a second call with
            // the same tag replaces the earlier dialog instead of stacking on it.
            transaction.commitAllowingStateLoss();
        }

        // 创建DialogParams参数对象，并设置相应的参数
        DialogParams params = new DialogParams();
        params.title = title;
        params.content = content;
        // Null button texts keep the layout's labels, since onViewCreated only applies non-null
        // texts.
        params.primaryButtonText = null;
        params.secondButtonText = null;
        DoubleButtonDialogFragment fragment = new DoubleButtonDialogFragment();
        fragment.params = params;
        // ActionCallback is assigned to a DialogCallback field, so it must extend that interface.
        fragment.callback = endCallTypeCallback;
        // With cancelable set to false, back and outside taps do nothing, leaving the two buttons
        // as the only way to close the dialog.
        fragment.setCancelable(false);

        // 将新创建的DialogFragment添加到事务中，并提交事务
        transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, tag);
        // Allowing state loss lets this run even after the activity has saved its state, at the
        // cost that the dialog may not be restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_dialog); // 设置窗口背景
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is fixed at 288dp converted to pixels; the height keeps the window's own
            // setting.
            params.width = DisplayUtils.dpToPx(288); // 设置窗口宽度
            window.setAttributes(params); // 应用窗口属性
        }
    }

    // 创建Fragment的视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_double_button_dialog, container, true);
    }

    // 视图创建完成后的回调方法
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleTv = view.findViewById(R.id.dialog_title_tv);
        TextView contentTv = view.findViewById(R.id.dialog_content_tv);
        primaryButton = view.findViewById(R.id.dialog_primary_button);
        secondButton = view.findViewById(R.id.dialog_second_button);
        if (params.primaryButtonText != null) {
            primaryButton.setText(params.primaryButtonText);
        }
        if (params.secondButtonText != null) {
            secondButton.setText(params.secondButtonText);
        }

        if (params.title != null) {
            titleTv.setText(params.title);
        }
        if (params.content != null) {
            contentTv.setText(params.content);
        }
        // Content gravity is forced to the value 1 whatever params holds.
        contentTv.setGravity(1);

        primaryButton.setOnClickListener(new DoubleButtonClickListener(this, 0));
        secondButton.setOnClickListener(new DoubleButtonClickListener(this, 1));
    }


    // 视图销毁后的回调方法
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
