package app.ui;

import android.app.Activity;
import android.content.Context;

import dialog.LoadingDialog;
import app.network.NetworkClient;

import com.android.cloud.basemodel.base.BaseBO;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

/**
 * Starts login requests and holds the login state shared with LoginCallback. currentUser and
 * activityContext are static, so every caller and callback sees the same values. getInstance must
 * run before login, because login casts activityContext to Activity to show the loading dialog.
 */
public final class LoginManager {
  public final Gson gson = new Gson();
  public static BaseBO currentUser;
  public static Context activityContext;
  public static volatile LoginManager instance;

  /**
   * Uses double-checked locking on the volatile field so only one instance is created. The stored
   * context is replaced only when none is held or the held activity is destroyed, so a live
   * activity keeps its place even when another context is passed in.
   */
  public static LoginManager getInstance(Context context) {
    if (instance == null)
      synchronized (LoginManager.class) {
        if (instance == null)
          instance = new LoginManager();
      }
    if (currentUser == null) {
      currentUser = c_2.y();
    }
    if (activityContext == null || ((Activity) activityContext).isDestroyed()) {
      activityContext = context;
    }
    return instance;
  }

  public final void login(int loginType, String username, String password) {
    currentUser = c_2.y();
    // Logging in with a different account resets tenantId to an empty string. For the same
    // account, the previous tenantId is kept.
    if (!username.equals(currentUser.account)) {
      currentUser.tenantId = "";
    }
    LoadingDialog loadingDialog = new LoadingDialog((Activity) activityContext);
    loadingDialog.show();
    currentUser.maps = e_2.q();
    currentUser.account = username;
    currentUser.password = password;
    // currentUser already holds the new account and password when it is passed to c_2.e0, before
    // any reply arrives.
    c_2.e0(currentUser);
    currentUser.maps.put("username", username);
    currentUser.maps.put("password", password);
    NetworkClient.getInstance().requestAsyncAlt(
        "URL_CC_LOGIN",
        currentUser.maps,
        e_2.y(),
        new LoginCallback(this, loadingDialog, loginType)
    );
  }
}
