/*
 * Holds the twenty-one view references of the settings screen, each passed in once through the
 * constructor and kept in a final field, so the screen can read them but never swap them. The
 * holder adds no behaviour of its own; the code that builds it supplies the views, and the screen
 * then fills the text views and sets listeners on the rows.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of setting_fragment that the settings screen fills or listens to.
 */
public final class SettingViews {
    /**
     * Typed RelativeLayout, as are llContact and the rl rows; llClear and llExit are
     * LinearLayouts, so code reading these fields must use those types.
     */
    public final RelativeLayout root;
    public final ImageView ivBackTitlebar;
    public final ImageView ivUserHead;
    public final ImageView ivUserSetting;
    public final LinearLayout llClear;
    public final RelativeLayout llContact;
    public final LinearLayout llExit;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlCollect;
    public final RelativeLayout rlCompaniesSwitch;
    public final RelativeLayout rlUpdate;
    public final TextView tvBusinessName;
    public final TextView tvCreateTime;
    public final TextView tvCurrentVersion;
    public final TextView tvDataCacheSize;
    public final TextView tvLoginNumber;
    public final TextView tvNewVersion;
    public final TextView tvRecentContent;
    public final TextView tvTotalNumber;
    public final TextView tvUserDepartment;
    public final TextView tvUserName;

    /**
     * Arguments follow the field order, root first and then the rest sorted by name; since many
     * share a type, swapping two TextView arguments still compiles but binds the wrong view.
     */
    public SettingViews(RelativeLayout root, ImageView ivBackTitlebar, ImageView ivUserHead, ImageView ivUserSetting, LinearLayout llClear, RelativeLayout llContact, LinearLayout llExit, RelativeLayout rlAbout, RelativeLayout rlCollect, RelativeLayout rlCompaniesSwitch, RelativeLayout rlUpdate, TextView tvBusinessName, TextView tvCreateTime, TextView tvCurrentVersion, TextView tvDataCacheSize, TextView tvLoginNumber, TextView tvNewVersion, TextView tvRecentContent, TextView tvTotalNumber, TextView tvUserDepartment, TextView tvUserName) {
        // No argument is checked, so a null view is kept as null and only fails when a caller uses
        // it.
        this.root = root;
        this.ivBackTitlebar = ivBackTitlebar;
        this.ivUserHead = ivUserHead;
        this.ivUserSetting = ivUserSetting;
        this.llClear = llClear;
        this.llContact = llContact;
        this.llExit = llExit;
        this.rlAbout = rlAbout;
        this.rlCollect = rlCollect;
        this.rlCompaniesSwitch = rlCompaniesSwitch;
        this.rlUpdate = rlUpdate;
        this.tvBusinessName = tvBusinessName;
        this.tvCreateTime = tvCreateTime;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvDataCacheSize = tvDataCacheSize;
        this.tvLoginNumber = tvLoginNumber;
        this.tvNewVersion = tvNewVersion;
        this.tvRecentContent = tvRecentContent;
        this.tvTotalNumber = tvTotalNumber;
        this.tvUserDepartment = tvUserDepartment;
        this.tvUserName = tvUserName;
    }
}
