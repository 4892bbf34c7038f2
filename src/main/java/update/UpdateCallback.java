/*
 * Handles the server reply to an update check. It parses the JSON into UpdateInfo, stores the URL
 * and a JSON copy, and compares the reported version with the installed versionName. When they
 * differ it starts UpdateApkActivity. mode decides whether the user hears about other outcomes:
 * with mode 1, an empty reply, a parse failure, a network error and an already-current version
 * each show a toast; any other mode stays silent.
 */
package update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.cloud.basemodel.updateapk.UpdateInfo;
import com.android.cloud.update.UpdateApkActivity;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import app.network.ResponseCallback;
import app.constant.AppConstants;
import util.ToastUtil;

public final class UpdateCallback implements ResponseCallback {
    public final UpdateChecker checker;
    public final int mode;

    @Override
    public final void onSuccess(String response) {
        UpdateChecker uc = this.checker;

        // Any exception here, such as a JSON parse error, ends the check; mode 1 shows a failure toast.
        try {
            // The literal text "null" is treated like an empty body, since Gson would parse it to
            // no UpdateInfo.
            if (TextUtils.isEmpty(response) || "null".equals(response)) {
                if (this.mode == 1) {
                    ToastUtil.show("获取更新信息失败！");
                }

                return;
            }

            Gson gson = new Gson();
            UpdateInfo update = gson.fromJson(response, UpdateInfo.class);
            // The URL is written into the static request shared with UpdateChecker, which is then
            // passed to c_2.e0.
            UpdateChecker.request.updateUrl = update.getUrl();
            c_2.e0(UpdateChecker.request);
            int configFlag = AppConstants.CONFIG_FLAG;
            e_2.P(new Gson().toJson(update), "check_update_description");
            String newVersion = update.getVersion();
            Context context = uc.context;
            boolean needUpdate = false;

            try {
                String oldVersion = "";

                try {
                    // If the package lookup fails, oldVersion stays empty, which leaves needUpdate
                    // false.
                    oldVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Any difference counts, not only a newer one: installed 1.2.0 against reported
                // 1.1.9 still opens the update screen. A missing version on either side means no
                // update.
                if (!TextUtils.isEmpty(newVersion) && !TextUtils.isEmpty(oldVersion)) {
                    if (!oldVersion.equals(newVersion)) {
                        needUpdate = true;
                    }
                } else {
                    needUpdate = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (needUpdate) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole raw response is passed on under "update", together with isPatch.
                bundle.putString("update", response);
                bundle.putInt("isPatch", update.getIsPatch());
                intent.putExtras(bundle);
                intent.setClass(context, UpdateApkActivity.class);
                context.startActivity(intent);

            } else if (this.mode == 1) {
                ToastUtil.show("您安装的已经是最新版！");
                return;
            }

        } catch (Exception e) {
            if (this.mode == 1) {
                ToastUtil.show("获取更新信息失败！");
            }
        }
    }

    @Override
    public final void onFailure(String error) {
        // Only mode 1 shows the error text; any other mode drops it.
        if (this.mode == 1) {
            ToastUtil.show(error);
        }
    }

    public UpdateCallback(UpdateChecker checker, int flag) {
        this.checker = checker;
        this.mode = flag;
    }
}
