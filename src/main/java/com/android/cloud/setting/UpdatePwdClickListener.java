/*
 * Handles every click on the password-change screen, with one listener instance per control, told
 * apart by the index given at construction. Indexes 0 and 1 close the activity, 2 validates the
 * three password fields and starts the update request, 3 and 4 toggle the old and new password
 * fields, and any other index toggles the confirm field. All view access goes through
 * activity.buttonPanel, and the request object and the loading dialog are written onto or handed
 * back to the activity, so its panel must exist before any click arrives.
 */
package com.android.cloud.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yq.cloudtf.R;

import dialog.LoadingDialog;
import app.login.listener.ForgetPwdResponseCallback;
import app.network.NetworkClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdatePwdClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is fixed at construction, so one instance serves one
     * control.
     */
    public final int index;
    public final UpdatePwdActivity activity;

    public UpdatePwdClickListener(UpdatePwdActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        UpdatePwdActivity activity = this.activity;
        switch (index) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            case 2: {
                ((TextView) activity.buttonPanel.tipText).setText("");
                // The tip text has just been cleared, so a message from an earlier tap disappears
                // once this tap passes all checks.
                String newPwd = ((EditText) activity.buttonPanel.newPwdEdit).getText().toString();
                String confirmPwd = ((EditText) activity.buttonPanel.confirmPwdEdit).getText().toString();
                // Anchored pattern of at least 12 chars drawn from letters, digits and non-word
                // chars; each lookahead rejects text lacking one class: the first needs a non-word
                // char, the second an uppercase letter, the third a digit, the fourth a lowercase
                // letter. "Abcdefgh123!" passes, "Abcdefgh1234" fails the first lookahead, and
                // since an underscore is neither in the class nor \W, "Abcdefgh12_!" fails.
                String pwdPattern = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{12,}$";
                // Compiled on each tap and shared by the new and confirm checks below.
                Pattern nativePattern = Pattern.compile(pwdPattern);
                String oldData = ((EditText) activity.buttonPanel.oldPwdEdit).getText().toString();
                boolean isCheckPsd = false;
                boolean emptyPsd = true;

                // 旧密码为空（只含空白字符也算为空）
                if (oldData != null) {
                    // A char counts as content only if both Character tests reject it, so spaces,
                    // tabs and no-break spaces all count as blank; an empty string never enters
                    // the loop and stays empty.
                    for (int pos = 0; pos < oldData.length(); pos++) {
                        char c = oldData.charAt(pos);
                        if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                            emptyPsd = false;
                            break;
                        }
                    }
                }
                // Checks run in order old, new format, confirm format, equality, and only the
                // first failure is shown; its field gets focus, except on a mismatch, where focus
                // is left where it was.
                if (emptyPsd) {
                    ((TextView) activity.buttonPanel.tipText).setText("请输入旧密码");
                    ((EditText) activity.buttonPanel.oldPwdEdit).requestFocus();
                } else {
                    Matcher newData = nativePattern.matcher(newPwd);
                    // The pattern is anchored at both ends, so find() here succeeds only when the
                    // whole text matches.
                    if (!newData.find()) {
                        ((TextView) activity.buttonPanel.tipText).setText("新密码必须12位以上，含有数字、字母大小写以及特殊字符");
                        ((EditText) activity.buttonPanel.newPwdEdit).requestFocus();

                    } else {
                        // 确认密码
                        Matcher confirmData = nativePattern.matcher(confirmPwd);
                        if (!confirmData.find()) {
                            ((TextView) activity.buttonPanel.tipText).setText("确认密码必须12位以上，含有数字、字母大小写以及特殊字符");
                            ((EditText) activity.buttonPanel.confirmPwdEdit).requestFocus();

                        } else {
                            // 新密码与确认密码不一致
                            if (!newPwd.equals(confirmPwd)) {
                                ((TextView) activity.buttonPanel.tipText).setText("新密码与确认密码不一样");

                            } else {
                                // Reached only when all four checks pass; this flag is the sole
                                // gate for the request below.
                                isCheckPsd = true;
                            }
                        }

                    }
                }
                // 如果通过以上验证
                if (isCheckPsd) {
                    // Runs before the dialog is shown and before the request is built.
                    activity.beforeRequest();
                    final LoadingDialog loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                    // 将账号和密码等参数设置到request中
                    activity.request = com.bumptech.glide.c_2.y();
                    // activity.request has just been replaced by a new object from c_2.y(), so the
                    // id put below is that new object's userId.
                    activity.request.maps = com.bumptech.glide.e_2.q();

                    // 添加旧密码
                    activity.request.maps.put("oldPwd", ((EditText) activity.buttonPanel.oldPwdEdit).getText().toString());
                    // 添加新密码
                    activity.request.maps.put("userPwd", ((EditText) activity.buttonPanel.newPwdEdit).getText().toString());
                    // 添加用户id
                    activity.request.maps.put("id", activity.request.userId);

                    // The loading dialog and the activity go to ForgetPwdResponseCallback, which
                    // receives the reply; onClick returns without waiting. The passwords were read
                    // again from the fields rather than from the checked locals, but both reads
                    // happen within this tap, so they hold the same text.
                    NetworkClient.getInstance().requestAsync("URL_UPDATE_PWD", activity.request.maps,
                            com.bumptech.glide.e_2.p(), new ForgetPwdResponseCallback(loadingDialog, activity)
                    );
                }
                break;
            }
            // When the field's input type is exactly 0x90 it becomes 0x81 with the lf_psd_open
            // icon; any other type becomes 0x90 with lf_psd_close, so two taps return to the
            // starting state.
            case 3: {
                // 切换旧密码的明文/密文显示
                if (((EditText) activity.buttonPanel.oldPwdEdit).getInputType() == 0x90) {
                    ((ImageView) activity.buttonPanel.oldPwdToggle).setImageResource(R.mipmap.lf_psd_open);
                    ((EditText) activity.buttonPanel.oldPwdEdit).setInputType(0x81);
                    break;
                }
                ((ImageView) activity.buttonPanel.oldPwdToggle).setImageResource(R.mipmap.lf_psd_close);
                ((EditText) activity.buttonPanel.oldPwdEdit).setInputType(0x90);
                break;
            }
            // Same toggle as case 3, on the new password field and its icon.
            case 4: {
                // 切换新密码的明文/密文显示
                if (((EditText) activity.buttonPanel.newPwdEdit).getInputType() == 0x90) {
                    ((ImageView) activity.buttonPanel.newPwdToggle).setImageResource(R.mipmap.lf_psd_open);
                    ((EditText) activity.buttonPanel.newPwdEdit).setInputType(0x81);
                    break;
                }
                ((ImageView) activity.buttonPanel.newPwdToggle).setImageResource(R.mipmap.lf_psd_close);
                ((EditText) activity.buttonPanel.newPwdEdit).setInputType(0x90);
                break;
            }
            // Same toggle as case 3, on the confirm field; reached by index 5 and by any index
            // outside 0 to 4, negatives included.
            default: {
                // 切换确认密码的明文/密文显示
                if (((EditText) activity.buttonPanel.confirmPwdEdit).getInputType() == 0x90) {
                    ((ImageView) activity.buttonPanel.confirmPwdToggle).setImageResource(R.mipmap.lf_psd_open);
                    ((EditText) activity.buttonPanel.confirmPwdEdit).setInputType(0x81);
                    break;
                }
                ((ImageView) activity.buttonPanel.confirmPwdToggle).setImageResource(R.mipmap.lf_psd_close);
                ((EditText) activity.buttonPanel.confirmPwdEdit).setInputType(0x90);
                break;
            }
        }
    }
}
