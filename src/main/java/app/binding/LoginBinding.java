/*
 * Inflates the login layout and binds its views to typed fields. inflate looks up fifteen ids in a
 * fixed order and stops at the first lookup that returns null, reporting it by resource name.
 * Otherwise it passes thirteen references to the constructor, which keeps ten of them. tv,
 * tv_customer_service and tv_split_line must be found but are dropped after the lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.d_2;

public final class LoginBinding {
    public final ViewGroup rootView;
    public final Button loginButton;
    /**
     * Holds the CheckBox found under cb_check.
     */
    public final View agreementCheck;
    public final EditText passwordInput;
    public final EditText usernameInput;
    public final ImageView closeButton;
    /**
     * Holds the ImageView found under iv_password_del.
     */
    public final ImageView clearPassword;
    /**
     * Typed as View but filled with the ImageView parameter ivPwdArrow, which inflate supplies
     * from iv_username_del.
     */
    public final View clearUsername;
    /**
     * Filled from the logo id through the parameter named tvSplitLine.
     */
    public final ImageView logoView;
    /**
     * Filled from tv_privacy_policy through logoDrop, so inflate puts a TextView here despite the
     * View type.
     */
    public final View agreementLayout;

    /**
     * Parameter names do not match what they receive: the third argument is a CheckBox stored as
     * agreementCheck. ivAccountManager, tvAccountNew and tvPwdNew are accepted but not stored.
     */
    public LoginBinding(ConstraintLayout loginBtn, Button cbCheck, CheckBox etPassword, EditText etPwHiddenBtn, EditText etAccount, ImageView ringIconAndNotificationDot, ImageView ringIconAndNotificationDot2, ImageView ivAccountManager, ImageView ivPwdArrow, ImageView tvSplitLine, TextView tvAccountNew, TextView tvPwdNew, TextView logoDrop) {
        this.rootView = loginBtn;
        this.loginButton = cbCheck;
        this.agreementCheck = etPassword;
        this.passwordInput = etPwHiddenBtn;
        this.usernameInput = etAccount;
        this.closeButton = ringIconAndNotificationDot;
        this.clearPassword = ringIconAndNotificationDot2;
        this.clearUsername = ivPwdArrow;
        this.logoView = tvSplitLine;
        this.agreementLayout = logoDrop;
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the layout root comes back
        // unattached. That root must be a ConstraintLayout for the cast passed to the constructor.
        View inflate = layoutInflater.inflate(R.layout.activity_trxf_login, null, false);
        // i tracks the id currently being looked up, so the exception below names exactly the
        // first id whose lookup returned null.
        int i = R.id.btn_login;
        Button button = (Button) d_2.M(inflate, R.id.btn_login);
        if (button != null) {
            i = R.id.cb_check;
            CheckBox checkBox = (CheckBox) d_2.M(inflate, R.id.cb_check);
            if (checkBox != null) {
                i = R.id.et_passsword;
                EditText editText = (EditText) d_2.M(inflate, R.id.et_passsword);
                if (editText != null) {
                    i = R.id.et_username;
                    EditText editText2 = (EditText) d_2.M(inflate, R.id.et_username);
                    if (editText2 != null) {
                        i = R.id.iv_close;
                        ImageView imageView = (ImageView) d_2.M(inflate, R.id.iv_close);
                        if (imageView != null) {
                            i = R.id.iv_password_del;
                            ImageView imageView2 = (ImageView) d_2.M(inflate, R.id.iv_password_del);
                            if (imageView2 != null) {
                                i = R.id.iv_trxf_txt;
                                ImageView imageView3 = (ImageView) d_2.M(inflate, R.id.iv_trxf_txt);
                                if (imageView3 != null) {
                                    i = R.id.iv_username_del;
                                    ImageView imageView4 = (ImageView) d_2.M(inflate, R.id.iv_username_del);
                                    if (imageView4 != null) {
                                        i = R.id.logo;
                                        ImageView imageView5 = (ImageView) d_2.M(inflate, R.id.logo);
                                        if (imageView5 != null) {
                                            // tv must yield a non-null view from d_2.M, yet that
                                            // view is not passed on.
                                            i = R.id.tv;
                                            TextView textView = (TextView) d_2.M(inflate, R.id.tv);
                                            if (textView != null) {
                                                i = R.id.tv_call_phone;
                                                TextView textView2 = (TextView) d_2.M(inflate, R.id.tv_call_phone);
                                                if (textView2 != null) {
                                                    i = R.id.tv_common_problem;
                                                    TextView textView3 = (TextView) d_2.M(inflate, R.id.tv_common_problem);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_customer_service;
                                                        TextView textView4 = (TextView) d_2.M(inflate, R.id.tv_customer_service);
                                                        if (textView4 != null) {
                                                            i = R.id.tv_privacy_policy;
                                                            TextView textView5 = (TextView) d_2.M(inflate, R.id.tv_privacy_policy);
                                                            if (textView5 != null) {
                                                                i = R.id.tv_split_line;
                                                                TextView textView6 = (TextView) d_2.M(inflate, R.id.tv_split_line);
                                                                if (textView6 != null) {
                                                                    // imageView3 from iv_trxf_txt lands in
                                                                    // ivAccountManager, imageView4 from iv_username_del
                                                                    // becomes clearUsername and imageView5 from logo
                                                                    // becomes logoView. tv_call_phone and
                                                                    // tv_common_problem fill tvAccountNew and tvPwdNew,
                                                                    // and tv_privacy_policy becomes agreementLayout.
                                                                    return new LoginBinding((ConstraintLayout) inflate, button, checkBox, editText, editText2, imageView, imageView2, imageView3, imageView4, imageView5, textView2, textView3, textView5);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the full resource
        // name of that id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
