package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.constant.AppConstants;
import base.AppHolder;
import dialog.LoadingDialog;
import app.network.ResponseCallback;
import prefs.SharedPrefsCompat;
import router.ActivityRouter;
import util.ToastUtil;

import com.android.cloud.basemodel.users.User;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import java.lang.reflect.Method;

/**
 * Handles the reply to the request sent by LoginManager.login. On success it parses the JSON into
 * a User, copies the active user's fields into the shared LoginManager.currentUser, passes that
 * object to c_2.e0, and opens the main screen unless loginType is -1. On failure it shows the
 * message and, for loginType -100 only, removes the stored token and returns to the login screen.
 * Both paths dismiss the loading dialog first and use LoginManager.activityContext, which must be
 * an Activity.
 */
public final class LoginCallback implements ResponseCallback {
  public final LoginManager manager;
  public final LoadingDialog loadingDialog;
  public final int loginType;

  public LoginCallback(LoginManager manager, LoadingDialog loadingDialog, int loginType) {
    this.manager = manager;
    this.loadingDialog = loadingDialog;
    this.loginType = loginType;
  }

  @Override
  public final void onSuccess(String resp) {
    loadingDialog.dismiss();
    // An empty reply only closes the dialog: currentUser is not updated and the activity stays
    // open.
    if (resp.isEmpty()) return;
    User user = manager.gson.fromJson(resp, User.class);
    LoginManager.currentUser.token = user.getActiveUser().getToken();
    LoginManager.currentUser.tenantId = user.getActiveUser().getTenantId();
    LoginManager.currentUser.tenantName = user.getActiveUser().getTenantName();
    LoginManager.currentUser.userId = user.getActiveUser().getUserId();
    LoginManager.currentUser.username = user.getActiveUser().getUsername();
    LoginManager.currentUser.expiryTime = user.getActiveUser().getExpiryTime();
    LoginManager.currentUser.account = user.getActiveUser().getUserLogin();
    // A null password in the reply keeps the password login() already stored on currentUser.
    if (user.getActiveUser().getUserPwd() != null) {
      LoginManager.currentUser.password = user.getActiveUser().getUserPwd();
    }
    LoginManager.currentUser.isLogin = "1";
    c_2.e0(LoginManager.currentUser);
    int code = AppConstants.code;
    // Passes the current time in milliseconds, under the key user_login_first_time, to e_2.P on
    // every successful login.
    e_2.P(System.currentTimeMillis(), "user_login_first_time");
    // A loginType of -1 skips opening the main screen, but the current activity still finishes
    // below.
    if (loginType != -1) {
      ActivityRouter router = ActivityRouter.from(LoginManager.activityContext);
      router.destinationActivityName = "com.android.cloud.main.Main";
      router.navigate();
    }
    ((Activity) LoginManager.activityContext).finish();
  }

  @Override
  public final void onFailure(String resp) {
    loadingDialog.dismiss();
    ToastUtil.show(resp);
    // Any other failure type leaves the token and the current screen in place after the toast.
    if (loginType == -100) {
      SharedPreferences.Editor editor = AppHolder.context.getSharedPreferences("cloudTf", 0).edit();
      editor.remove("login_token");
      // Saves through the reflected method when present, else commits.
      boolean applied = false;
      try {
        Method applyMethod = SharedPrefsCompat.applyMethod;
        if (applyMethod != null) {
          applyMethod.invoke(editor);
          applied = true;
        }
      } catch (Exception ignored) {
      }
      // Falls back to a synchronous commit when the reflected method is absent or its invocation
      // threw, so the token removal is still saved.
      if (!applied) {
        editor.commit();
      }
      Bundle bundle = new Bundle();
      // The login screen receives type 401 in its extras.
      bundle.putInt("type", 401);
      ActivityRouter router = ActivityRouter.from(LoginManager.activityContext);
      router.destinationActivityName = "com.android.cloud.login.LoginActivity";
      router.extras = bundle;
      router.navigate();
      ((Activity) LoginManager.activityContext).finish();
    }
  }
}
