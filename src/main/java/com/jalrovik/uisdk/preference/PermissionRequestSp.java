/*
 * Persists the list of permissions already requested as one JSON string in the private
 * MeetingKitSp preferences. The list is read back through a Gson type token for List<String>.
 */
package com.jalrovik.uisdk.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.valvirex.util.JsonUtil;

import java.util.List;

public final class PermissionRequestSp {
  public final SharedPreferences prefs;
  private static final String KEY_HAS_REQ_PERMISSION_LIST = "key_has_request_permission_list";

  public PermissionRequestSp(AppCompatActivity activity) {
    prefs = activity.getSharedPreferences("MeetingKitSp", Context.MODE_PRIVATE);
  }

  /**
   *
   * @return 返回当前已经申请过的权限列表
   */
  public final List<String> getHasRequestedPermissions() {
    // With nothing saved, the key yields null. Any exception while parsing also leaves the result
    // null, so callers must handle a null list.
    String hasReqPermissionListJson = prefs.getString(KEY_HAS_REQ_PERMISSION_LIST, null);

    List<String> result = null;

    try {
      result = (List<String>) JsonUtil.toObject(hasReqPermissionListJson, new StringListTypeToken().getType());
    } catch (Exception ignore) {
    }

    return result;
  }

  public final void saveHasRequestedPermissions(List<String> permissionList) {
    // apply updates the in-memory preferences at once and writes to disk in the background,
    // replacing the whole stored list.
    prefs.edit().putString(KEY_HAS_REQ_PERMISSION_LIST, JsonUtil.toJson(permissionList)).apply();
  }
}
