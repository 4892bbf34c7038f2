/*
 * Through accept, requests one runtime permission and reports the outcome to a ResultListener;
 * through onCancel, closes the update screen. The kind set at construction picks the permission: 0
 * audio, 1 camera, and 2 or any other value external storage. When accept receives true the
 * permission is requested at once; when false, a stored list of already requested permissions
 * decides between a first request and a dialog. Every request result flows through BooleanConsumer
 * into the listener's onResult.
 */
package app.ui.util;

import android.Manifest;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DoubleButtonDialogFragment;
import app.permissions.PermissionRequester;
import util.ToastUtil;
import dialog.LoadingDialog;
import app.widget.listener.CancelCallback;

import com.android.cloud.basemodel.updateapk.UpdateInfo;
import com.android.cloud.update.UpdateApkActivity;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.preference.PermissionRequestSp;

import util.function.ObjectConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields mean different things depending on the entry point. accept reads a
 * PermissionRequester, a ResultListener and a AppCompatActivity, while onCancel reads an UpdateApkActivity, an
 * UpdateInfo and a LoadingDialog.
 */
public final class PermissionCallback implements ObjectConsumer, CancelCallback {
    /**
     * Chooses the accept branch; onCancel ignores it.
     */
    public final int kind;
    /**
     * Cast according to the entry point used, so an object of the wrong type fails with
     * ClassCastException when read.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                PermissionRequester rxPermissions = (PermissionRequester) first;
                ResultListener listener = (ResultListener) second;
                AppCompatActivity fragment = (AppCompatActivity) third;
                // A null o fails when unboxed; true requests RECORD_AUDIO directly without
                // touching stored state.
                if ((Boolean) o) {
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                            .observe(new BooleanConsumer(listener, 2));
                } else {
                    PermissionRequestSp permissionRequestSp = new PermissionRequestSp(fragment);
                    List<String> hasRequestedPermissions = permissionRequestSp.getHasRequestedPermissions();
                    // The stored list may be null, in which case an empty list stands in so
                    // contains and add work.
                    if (hasRequestedPermissions == null) {
                        hasRequestedPermissions = new ArrayList<>();
                    }
                    // The first time the permission is missing from the list, it is added, stored
                    // back and requested. Once it is listed, later attempts show the
                    // explanation dialog instead of requesting again.
                    if (!hasRequestedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                        hasRequestedPermissions.add(Manifest.permission.RECORD_AUDIO);
                        // Saving happens before the request, so the entry persists even if no
                        // result ever arrives.
                        permissionRequestSp.saveHasRequestedPermissions(hasRequestedPermissions);
                        rxPermissions.request(Manifest.permission.RECORD_AUDIO).observe(new BooleanConsumer(listener, 3));
                    } else {
                        // Dialog text is the title plus two resource strings joined by a newline,
                        // the first formatted with the value from c_2.x(fragment).
                        String title = fragment.getString(R.string.dialog_alert_title);
                        String appName = com.bumptech.glide.c_2.x(fragment);
                        String content1 = fragment.getString(R.string.permission_request_audio, appName);
                        String content2 = fragment.getString(R.string.permission_audio_permission);
                        String content = content1 + "\n" + content2;
                        // The final string names this dialog apart from the dialogs of the other
                        // kinds.
                        DoubleButtonDialogFragment.showDialog(fragment.getSupportFragmentManager(), title, content, new ActionCallback(fragment, 3), "audioPermission");
                    }
                }
                return;
            }
            // Same flow as kind 0 for CAMERA, with consumer indices 0 and 1 and dialog callback
            // index 2; the stored list is shared across kinds, so recording CAMERA keeps any audio
            // entry in place.
            case 1: {
                PermissionRequester rxPermissions = (PermissionRequester) first;
                ResultListener listener = (ResultListener) second;
                AppCompatActivity fragment = (AppCompatActivity) third;
                if ((Boolean) o) {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .observe(new BooleanConsumer(listener, 0));
                } else {
                    PermissionRequestSp permissionRequestSp = new PermissionRequestSp(fragment);
                    List<String> hasRequestedPermissions = permissionRequestSp.getHasRequestedPermissions();
                    if (hasRequestedPermissions == null) {
                        hasRequestedPermissions = new ArrayList<>();
                    }
                    // With a stored list of [RECORD_AUDIO], CAMERA is missing, so it is added,
                    // saved as [RECORD_AUDIO, CAMERA] and requested; the next false call finds it
                    // and shows the dialog.
                    if (!hasRequestedPermissions.contains(Manifest.permission.CAMERA)) {
                        hasRequestedPermissions.add(Manifest.permission.CAMERA);
                        permissionRequestSp.saveHasRequestedPermissions(hasRequestedPermissions);
                        rxPermissions.request(Manifest.permission.CAMERA).observe(new BooleanConsumer(listener, 1));
                    } else {
                        String title = fragment.getString(R.string.dialog_alert_title);
                        String appName = com.bumptech.glide.c_2.x(fragment);
                        String content1 = fragment.getString(R.string.permission_request_camera, appName);
                        String content2 = fragment.getString(R.string.permission_camera_permission);
                        String content = content1 + "\n" + content2;
                        DoubleButtonDialogFragment.showDialog(fragment.getSupportFragmentManager(), title, content, new ActionCallback(fragment, 2), "cameraPermission");
                    }
                }
                return;
            }
            // Same flow for WRITE_EXTERNAL_STORAGE with the storage strings; the default branch
            // asks for the same permission but with gallery strings, its own consumer indices and
            // dialog name, so kind 2 and kind 3 differ only in how they report and explain.
            case 2: {
                PermissionRequester rxPermissions = (PermissionRequester) first;
                ResultListener listener = (ResultListener) second;
                AppCompatActivity fragment = (AppCompatActivity) third;
                if ((Boolean) o) {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .observe(new BooleanConsumer(listener, 4));
                } else {
                    PermissionRequestSp permissionRequestSp = new PermissionRequestSp(fragment);
                    List<String> hasRequestedPermissions = permissionRequestSp.getHasRequestedPermissions();
                    if (hasRequestedPermissions == null) {
                        hasRequestedPermissions = new ArrayList<>();
                    }
                    // Because kind 2 and the default branch record the same permission name, after
                    // either has made a first request, a false call in the other goes straight to
                    // the dialog.
                    if (!hasRequestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        hasRequestedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionRequestSp.saveHasRequestedPermissions(hasRequestedPermissions);
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .observe(new BooleanConsumer(listener, 5));
                    } else {
                        String title = fragment.getString(R.string.dialog_alert_title);
                        String appName = com.bumptech.glide.c_2.x(fragment);
                        String content1 = fragment.getString(R.string.permission_request_storage, appName);
                        String content2 = fragment.getString(R.string.permission_storage_permission);
                        String content = content1 + "\n" + content2;
                        DoubleButtonDialogFragment.showDialog(fragment.getSupportFragmentManager(), title, content, new ActionCallback(fragment, 0), "galleryPermission");
                    }
                }
                return;
            }
            // Reached by kind 3 and by any kind outside 0 to 2, including negative values.
            default: {
                PermissionRequester rxPermissions = (PermissionRequester) first;
                ResultListener listener = (ResultListener) second;
                AppCompatActivity fragment = (AppCompatActivity) third;
                if ((Boolean) o) {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .observe(new BooleanConsumer(listener, 6));
                } else {
                    PermissionRequestSp permissionRequestSp = new PermissionRequestSp(fragment);
                    List<String> hasRequestedPermissions = permissionRequestSp.getHasRequestedPermissions();
                    if (hasRequestedPermissions == null) {
                        hasRequestedPermissions = new ArrayList<>();
                    }
                    if (!hasRequestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        hasRequestedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionRequestSp.saveHasRequestedPermissions(hasRequestedPermissions);
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .observe(new BooleanConsumer(listener, 7));
                    } else {
                        String title = fragment.getString(R.string.dialog_alert_title);
                        String appName = com.bumptech.glide.c_2.x(fragment);
                        String content1 = fragment.getString(R.string.permission_request_gallery, appName);
                        String content2 = fragment.getString(R.string.permission_gallery_permission);
                        String content = content1 + "\n" + content2;
                        DoubleButtonDialogFragment.showDialog(fragment.getSupportFragmentManager(), title, content, new ActionCallback(fragment, 1), "storagePermission");
                    }
                }
                return;
            }
        }
    }

    /**
     * Reads the fields as update screen, update information and loading dialog, so it needs a
     * callback built for that purpose; one built for accept fails on the first cast.
     */
    @Override
    public final void onCancel() {
        Activity activity = (UpdateApkActivity) first;
        UpdateInfo updateInfo = (UpdateInfo) second;
        LoadingDialog dialog = (LoadingDialog) third;
        // Only a getIsPower value of exactly 1 takes this path, which shows the message and
        // finishes without dismissing the dialog; every other value finishes and then dismisses
        // it.
        if (updateInfo.getIsPower() == 1) {
            // A forced update cannot be skipped: tell the user and close.
            ToastUtil.show("\u5fc5\u987b\u8fdb\u884c\u66f4\u65b0\uff0c\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\uff01");
            activity.finish();
        } else {
            activity.finish();
            dialog.dismiss();
        }
    }

    /**
     * Arguments come in field order with kind last: for accept, callers pass requester, listener
     * and activity; for onCancel, the update activity, update information and dialog.
     */
    public PermissionCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
