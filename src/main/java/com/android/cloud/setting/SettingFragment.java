/*
 * Builds a settings screen as a fragment. onCreateView inflates setting_fragment and runs 39
 * nested presence checks on child ids. It wraps the 20 kept views and the root in a SettingViews
 * binding, then fills them from the inherited data object, strings returned by e_2.j and the
 * package manager. Along the way it sends a "URL_getUser" request through NetworkClient, sets
 * version, collection, cache-size and day-count texts, and attaches click listeners to the rows.
 * openUserInfo packs the user field into a Bundle and navigates through ActivityRouter to a
 * user-info activity. The binding field is assigned only inside onCreateView, so any code that
 * reads it has to run after that method.
 */
package com.android.cloud.setting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseFragment;
import com.valvirex.util.JsonUtil;
import com.android.cloud.addressbook.xfdj.AddressBookClickListener;
import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.basemodel.collection.CollectionBean;
import com.android.cloud.basemodel.updateapk.UpdateInfo;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import databinding.SettingViews;
import app.network.NetworkClient;
import router.ActivityRouter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Fragment for the settings screen. Its views are reached only through the binding created in
 * onCreateView, and it also reads the data object inherited from BaseFragment.
 */
public class SettingFragment extends BaseFragment {
    /**
     * Same value, 0, as the TYPE argument under which onCreateView hides the back arrow and shows
     * the settings icon. That check compares TYPE with the literal 0 rather than with this
     * constant.
     */
    public static final int DEFAULT_TYPE = 0x00;//默认
    /**
     * Holds the 20 kept child views plus the root. It is null until onCreateView reaches the
     * constructor call, and it is replaced each time the view is created again.
     */
    public SettingViews binding;
    /**
     * Nothing in this class assigns this field. openUserInfo serializes whatever value it holds at
     * the time of the call, null included.
     */
    public String user;

    public final void openUserInfo() {
        // A fresh Bundle on each call, so extras from an earlier navigation are never carried
        // over.
        Bundle bundle = new Bundle();
        // The value is run through JsonUtil.toJson before it is stored under "user". Whatever
        // screen receives the Bundle gets that JSON text, not the raw field value.
        bundle.putString("user", JsonUtil.toJson(user));
        // The router is built from the hosting activity, so this method is meant to be called
        // while the fragment is attached.
        ActivityRouter router = ActivityRouter.from(getActivity());
        // The destination is given as a fully qualified class name string. Renaming or moving that
        // activity will not produce a compile error here; the string must be kept in step by hand.
        router.target = "com.android.cloud.addressbook.UserInfoPageActivity";
        router.extras = bundle;
        // target and extras are both assigned before navigate() runs, so both are in place when
        // the navigation happens.
        router.navigate();
    }

    /**
     * Inflates the layout, checks that every expected child id is present and builds the binding.
     * It then fills texts from stored and fetched values, chooses the title-bar icon from the TYPE
     * argument and attaches listeners before returning the root. If any checked child is absent,
     * control falls through all the nested ifs to the exception at the end, and nothing after the
     * binding is built runs.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the returned view is not yet added to viewGroup. The fragment
        // framework attaches the root after this method returns.
        View inflate = layoutInflater.inflate(R.layout.setting_fragment, viewGroup, false);
        // i always holds the id of the check about to run. When a check fails, the exception at
        // the bottom can name exactly that resource. This first value covers a failure of the very
        // first check.
        int i = R.id.Rll_UserInfo;
        // Each check casts the result of d_2.M for one id and goes deeper only when it is
        // non-null. The result here is discarded, so Rll_UserInfo must be present even though it
        // never reaches the binding. A child of a different widget type fails the cast with a
        // ClassCastException rather than the missing-view message.
        if (((RelativeLayout) d_2.M(inflate, R.id.Rll_UserInfo)) != null) {
            i = R.id.iv_back_titlebar;
            // Unlike the checks that only test for null, this one keeps its view in a local
            // because it is passed to the SettingViews constructor. That split applies throughout
            // the chain: 20 results are kept and 19 are only tested.
            ImageView imageView = (ImageView) d_2.M(inflate, R.id.iv_back_titlebar);
            if (imageView != null) {
                i = R.id.iv_user_head;
                ImageView imageView2 = (ImageView) d_2.M(inflate, R.id.iv_user_head);
                if (imageView2 != null) {
                    i = R.id.iv_user_setting;
                    ImageView imageView3 = (ImageView) d_2.M(inflate, R.id.iv_user_setting);
                    if (imageView3 != null) {
                        i = R.id.ll_clear;
                        LinearLayout linearLayout = (LinearLayout) d_2.M(inflate, R.id.ll_clear);
                        if (linearLayout != null) {
                            i = R.id.ll_contact;
                            RelativeLayout relativeLayout = (RelativeLayout) d_2.M(inflate, R.id.ll_contact);
                            if (relativeLayout != null) {
                                i = R.id.ll_exit;
                                LinearLayout linearLayout2 = (LinearLayout) d_2.M(inflate, R.id.ll_exit);
                                if (linearLayout2 != null) {
                                    i = R.id.ll_v;
                                    // ll_v, like progressbar and the title and label TextViews
                                    // further down, is required to exist but is never referenced
                                    // again after this check.
                                    if (((RelativeLayout) d_2.M(inflate, R.id.ll_v)) != null) {
                                        i = R.id.progressbar;
                                        if (((ProgressBar) d_2.M(inflate, R.id.progressbar)) != null) {
                                            i = R.id.rl_about;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) d_2.M(inflate, R.id.rl_about);
                                            if (relativeLayout2 != null) {
                                                i = R.id.rl_collect;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) d_2.M(inflate, R.id.rl_collect);
                                                if (relativeLayout3 != null) {
                                                    i = R.id.rl_companies_switch;
                                                    RelativeLayout relativeLayout4 = (RelativeLayout) d_2.M(inflate, R.id.rl_companies_switch);
                                                    if (relativeLayout4 != null) {
                                                        i = R.id.rl_update;
                                                        RelativeLayout relativeLayout5 = (RelativeLayout) d_2.M(inflate, R.id.rl_update);
                                                        if (relativeLayout5 != null) {
                                                            i = R.id.tv_about;
                                                            if (((TextView) d_2.M(inflate, R.id.tv_about)) != null) {
                                                                i = R.id.tv_about_title;
                                                                if (((TextView) d_2.M(inflate, R.id.tv_about_title)) != null) {
                                                                    i = R.id.tv_business_name;
                                                                    TextView textView = (TextView) d_2.M(inflate, R.id.tv_business_name);
                                                                    if (textView != null) {
                                                                        i = R.id.tv_collect;
                                                                        if (((TextView) d_2.M(inflate, R.id.tv_collect)) != null) {
                                                                            i = R.id.tv_companies_switch;
                                                                            if (((TextView) d_2.M(inflate, R.id.tv_companies_switch)) != null) {
                                                                                i = R.id.tv_contact_us;
                                                                                if (((TextView) d_2.M(inflate, R.id.tv_contact_us)) != null) {
                                                                                    i = R.id.tv_create_time;
                                                                                    TextView textView2 = (TextView) d_2.M(inflate, R.id.tv_create_time);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.tv_current_version;
                                                                                        TextView textView3 = (TextView) d_2.M(inflate, R.id.tv_current_version);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tv_current_version_title;
                                                                                            if (((TextView) d_2.M(inflate, R.id.tv_current_version_title)) != null) {
                                                                                                i = R.id.tv_data_cache_size;
                                                                                                TextView textView4 = (TextView) d_2.M(inflate, R.id.tv_data_cache_size);
                                                                                                if (textView4 != null) {
                                                                                                    i = R.id.tv_data_cache_size_title;
                                                                                                    if (((TextView) d_2.M(inflate, R.id.tv_data_cache_size_title)) != null) {
                                                                                                        i = R.id.tv_login_number;
                                                                                                        TextView textView5 = (TextView) d_2.M(inflate, R.id.tv_login_number);
                                                                                                        if (textView5 != null) {
                                                                                                            i = R.id.tv_new_version;
                                                                                                            TextView textView6 = (TextView) d_2.M(inflate, R.id.tv_new_version);
                                                                                                            if (textView6 != null) {
                                                                                                                i = R.id.tv_new_version_title;
                                                                                                                if (((TextView) d_2.M(inflate, R.id.tv_new_version_title)) != null) {
                                                                                                                    i = R.id.tv_project_team_email;
                                                                                                                    if (((TextView) d_2.M(inflate, R.id.tv_project_team_email)) != null) {
                                                                                                                        i = R.id.tv_project_team_email_title;
                                                                                                                        if (((TextView) d_2.M(inflate, R.id.tv_project_team_email_title)) != null) {
                                                                                                                            i = R.id.tv_recent_content;
                                                                                                                            TextView textView7 = (TextView) d_2.M(inflate, R.id.tv_recent_content);
                                                                                                                            if (textView7 != null) {
                                                                                                                                i = R.id.tv_recent_title;
                                                                                                                                if (((TextView) d_2.M(inflate, R.id.tv_recent_title)) != null) {
                                                                                                                                    i = R.id.tv_service_tel;
                                                                                                                                    if (((TextView) d_2.M(inflate, R.id.tv_service_tel)) != null) {
                                                                                                                                        i = R.id.tv_service_tel_title;
                                                                                                                                        if (((TextView) d_2.M(inflate, R.id.tv_service_tel_title)) != null) {
                                                                                                                                            i = R.id.tv_title_my;
                                                                                                                                            if (((TextView) d_2.M(inflate, R.id.tv_title_my)) != null) {
                                                                                                                                                i = R.id.tv_total_number;
                                                                                                                                                TextView textView8 = (TextView) d_2.M(inflate, R.id.tv_total_number);
                                                                                                                                                if (textView8 != null) {
                                                                                                                                                    i = R.id.tv_total_number_title;
                                                                                                                                                    if (((TextView) d_2.M(inflate, R.id.tv_total_number_title)) != null) {
                                                                                                                                                        i = R.id.tv_update;
                                                                                                                                                        if (((TextView) d_2.M(inflate, R.id.tv_update)) != null) {
                                                                                                                                                            i = R.id.tv_user_department;
                                                                                                                                                            TextView textView9 = (TextView) d_2.M(inflate, R.id.tv_user_department);
                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                i = R.id.tv_user_name;
                                                                                                                                                                TextView textView10 = (TextView) d_2.M(inflate, R.id.tv_user_name);
                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                    // Runs only when all 39 checks have passed. The root
                                                                                                                                                                    // is cast to RelativeLayout, so the layout's top
                                                                                                                                                                    // element must be one. The 20 locals are passed in
                                                                                                                                                                    // the fixed order declared above them, and swapping
                                                                                                                                                                    // two of them would bind the wrong widget to a
                                                                                                                                                                    // field.
                                                                                                                                                                    this.binding = new SettingViews((RelativeLayout) inflate, imageView, imageView2, imageView3, linearLayout, relativeLayout, linearLayout2, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                                                                                                                                    // The map that is sent with the request is stored in
                                                                                                                                                                    // the inherited data object's maps field, so it
                                                                                                                                                                    // stays reachable through that field after this
                                                                                                                                                                    // method returns.
                                                                                                                                                                    this.data.maps = e_2.q();
                                                                                                                                                                    // The request is identified by the key "URL_getUser"
                                                                                                                                                                    // and carries the map set just above and the result
                                                                                                                                                                    // of e_2.p(). Its response goes to a CallHolder
                                                                                                                                                                    // built with this fragment and the integer 0. None
                                                                                                                                                                    // of the steps below read anything from that
                                                                                                                                                                    // response.
                                                                                                                                                                    NetworkClient.getInstance().requestAsync("URL_getUser", this.data.maps, e_2.p(), new CallHolder(this, 0));
                                                                                                                                                                    // Bundle.getInt returns 0 for a missing key, so
                                                                                                                                                                    // three cases all select the first branch: no
                                                                                                                                                                    // arguments at all, arguments without "TYPE", and an
                                                                                                                                                                    // explicit TYPE of 0. Any other TYPE value, for
                                                                                                                                                                    // example 1, selects the second branch.
                                                                                                                                                                    if (getArguments() == null || getArguments().getInt("TYPE") == 0) {
                                                                                                                                                                        // In the first branch the back arrow is hidden and
                                                                                                                                                                        // the settings icon is shown.
                                                                                                                                                                        this.binding.ivBackTitlebar.setVisibility(View.GONE);
                                                                                                                                                                        this.binding.ivUserSetting.setVisibility(View.VISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        // In the second branch the settings icon is hidden
                                                                                                                                                                        // and the back arrow is shown. The listener block
                                                                                                                                                                        // below only checks which of the two is visible.
                                                                                                                                                                        this.binding.ivUserSetting.setVisibility(View.GONE);
                                                                                                                                                                        this.binding.ivBackTitlebar.setVisibility(View.VISIBLE);
                                                                                                                                                                    }
                                                                                                                                                                    // The business-name view keeps the text it has in
                                                                                                                                                                    // the layout unless tenantName holds at least one
                                                                                                                                                                    // character.
                                                                                                                                                                    if (!TextUtils.isEmpty(this.data.tenantName)) {
                                                                                                                                                                        this.binding.tvBusinessName.setText(this.data.tenantName);
                                                                                                                                                                    }
                                                                                                                                                                    BaseBO baseBO = this.data;
                                                                                                                                                                    // Both a null data object and a null or empty
                                                                                                                                                                    // collects string lead to the placeholder texts "
                                                                                                                                                                    // 暂无" and "0 条".
                                                                                                                                                                    if (baseBO == null || TextUtils.isEmpty(baseBO.collects)) {
                                                                                                                                                                        this.binding.tvRecentContent.setText(" 暂无");
                                                                                                                                                                        this.binding.tvTotalNumber.setText("0 条");
                                                                                                                                                                    } else {
                                                                                                                                                                        // The anonymous TypeToken subclass keeps the generic
                                                                                                                                                                        // type List<CollectionBean> at runtime. Without it,
                                                                                                                                                                        // the parser would not know the element type and
                                                                                                                                                                        // could not build CollectionBean items.
                                                                                                                                                                        List list = (List) JsonUtil.fromJson(baseBO.collects, new TypeToken<List<CollectionBean>>() {
                                                                                                                                                                        }.getType());
                                                                                                                                                                        // An empty JSON array such as "[]" gives a list of
                                                                                                                                                                        // size 0. In that case neither text is set, and both
                                                                                                                                                                        // views keep whatever text the layout gives them,
                                                                                                                                                                        // not the placeholders above.
                                                                                                                                                                        if (list.size() > 0) {
                                                                                                                                                                            // The first element's title plus " ..." becomes the
                                                                                                                                                                            // recent-content text, and the list size followed by
                                                                                                                                                                            // " 条" becomes the total. For example, a list of
                                                                                                                                                                            // three items whose first title is "Report" shows
                                                                                                                                                                            // "Report ..." and "3 条".
                                                                                                                                                                            this.binding.tvRecentContent.setText(((CollectionBean) list.get(0)).getTitle() + " ...");
                                                                                                                                                                            this.binding.tvTotalNumber.setText(list.size() + " 条");
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                    // This literal is what the view shows unless a
                                                                                                                                                                    // non-empty update description is found next. In
                                                                                                                                                                    // that case the text is replaced with "V" followed
                                                                                                                                                                    // by the installed package's versionName.
                                                                                                                                                                    this.binding.tvCurrentVersion.setText("1.2.4");
                                                                                                                                                                    // The String returned by e_2.j for
                                                                                                                                                                    // "check_update_description" decides whether the
                                                                                                                                                                    // update block runs. A null or empty result skips
                                                                                                                                                                    // the block and keeps the literal version text.
                                                                                                                                                                    String str = (String) e_2.j("", "check_update_description");
                                                                                                                                                                    if (!TextUtils.isEmpty(str)) {
                                                                                                                                                                        // The stored text is parsed with Gson into
                                                                                                                                                                        // UpdateInfo. Text that is not valid JSON makes Gson
                                                                                                                                                                        // throw, and nothing here catches it, so the
                                                                                                                                                                        // exception leaves onCreateView.
                                                                                                                                                                        UpdateInfo updateInfo = new Gson().fromJson(str, UpdateInfo.class);
                                                                                                                                                                        TextView textView11 = this.binding.tvCurrentVersion;
                                                                                                                                                                        StringBuilder sb = new StringBuilder();
                                                                                                                                                                        sb.append("V");
                                                                                                                                                                        // Looking up the package info of the app's own
                                                                                                                                                                        // package yields the installed versionName.
                                                                                                                                                                        Context activity = getActivity();
                                                                                                                                                                        // Starts empty, so when the lookup fails the version
                                                                                                                                                                        // text becomes just "V". A versionName of "2.0"
                                                                                                                                                                        // would give "V2.0".
                                                                                                                                                                        String str2 = "";
                                                                                                                                                                        try {
                                                                                                                                                                            str2 = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                                                                                                                                                                        } catch (PackageManager.NameNotFoundException e) {
                                                                                                                                                                            // NameNotFoundException is only printed, and the
                                                                                                                                                                            // method carries on with the empty string.
                                                                                                                                                                            e.printStackTrace();
                                                                                                                                                                        }
                                                                                                                                                                        sb.append(str2);
                                                                                                                                                                        textView11.setText(sb.toString());
                                                                                                                                                                        // getVersion() is concatenated as-is, so a null
                                                                                                                                                                        // version shows as "Vnull" and an empty one as "V".
                                                                                                                                                                        this.binding.tvNewVersion.setText("V" + updateInfo.getVersion());
                                                                                                                                                                        this.binding.tvCreateTime.setText("V" + updateInfo.getVersion());
                                                                                                                                                                    }
                                                                                                                                                                    // Whatever c_2.M throws is caught here and only
                                                                                                                                                                    // printed. The cache-size view then keeps its layout
                                                                                                                                                                    // text, and the rest of the setup still runs.
                                                                                                                                                                    try {
                                                                                                                                                                        this.binding.tvDataCacheSize.setText(c_2.M(getContext()));
                                                                                                                                                                    } catch (Exception e2) {
                                                                                                                                                                        e2.printStackTrace();
                                                                                                                                                                    }
                                                                                                                                                                    // The check is true only when the TYPE branch above
                                                                                                                                                                    // made the back arrow visible, meaning TYPE was
                                                                                                                                                                    // non-zero.
                                                                                                                                                                    if (this.binding.ivBackTitlebar.getVisibility() == View.VISIBLE) {
                                                                                                                                                                        this.binding.ivBackTitlebar.setOnClickListener(new MenuEntry(this, 9));
                                                                                                                                                                    }
                                                                                                                                                                    // The String returned by e_2.j for
                                                                                                                                                                    // "user_login_first_time" is read as epoch
                                                                                                                                                                    // milliseconds. A null or empty result leaves
                                                                                                                                                                    // tvLoginNumber with its layout text.
                                                                                                                                                                    String str3 = (String) e_2.j("", "user_login_first_time");
                                                                                                                                                                    if (!TextUtils.isEmpty(str3)) {
                                                                                                                                                                        // whole days between the first login and today
                                                                                                                                                                        long parseLong = Long.parseLong(str3);
                                                                                                                                                                        // The current instant is taken once, before any time
                                                                                                                                                                        // zone change. An epoch-millisecond value does not
                                                                                                                                                                        // depend on the default zone.
                                                                                                                                                                        long time = new Date().getTime();
                                                                                                                                                                        // The process-wide default zone is saved here so it
                                                                                                                                                                        // can be restored once both calendars exist.
                                                                                                                                                                        TimeZone defaultZone = TimeZone.getDefault();
                                                                                                                                                                        // TimeZone.setDefault changes the default for the
                                                                                                                                                                        // whole process, not just this method. It stays
                                                                                                                                                                        // GMT+08 until the restore a few lines below, so
                                                                                                                                                                        // anything else that reads the default zone in
                                                                                                                                                                        // between sees GMT+08.
                                                                                                                                                                        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08"));
                                                                                                                                                                        Calendar instance = Calendar.getInstance();
                                                                                                                                                                        // The zone is also set on the calendar itself.
                                                                                                                                                                        // Truncating to midnight therefore happens at
                                                                                                                                                                        // midnight GMT+08 whatever the default was.
                                                                                                                                                                        instance.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                                                                                                                                                        // The calendar now holds the first-login instant.
                                                                                                                                                                        // The four set calls below zero the hour, minute,
                                                                                                                                                                        // second and millisecond, leaving the start of that
                                                                                                                                                                        // day in GMT+08.
                                                                                                                                                                        instance.setTimeInMillis(parseLong);
                                                                                                                                                                        instance.set(Calendar.HOUR_OF_DAY, 0);
                                                                                                                                                                        instance.set(Calendar.MINUTE, 0);
                                                                                                                                                                        instance.set(Calendar.MILLISECOND, 0);
                                                                                                                                                                        instance.set(Calendar.SECOND, 0);
                                                                                                                                                                        // The default is already GMT+08 at this point, so
                                                                                                                                                                        // this second call changes nothing. The restore
                                                                                                                                                                        // follows right after the second calendar is
                                                                                                                                                                        // created.
                                                                                                                                                                        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08"));
                                                                                                                                                                        Calendar instance2 = Calendar.getInstance();
                                                                                                                                                                        // The saved zone is put back. Both calendars keep
                                                                                                                                                                        // the zone set explicitly on them, so their results
                                                                                                                                                                        // are not affected by the restore.
                                                                                                                                                                        TimeZone.setDefault(defaultZone);
                                                                                                                                                                        // The current instant is truncated to the start of
                                                                                                                                                                        // today in GMT+08 in the same way as the first-login
                                                                                                                                                                        // instant.
                                                                                                                                                                        instance2.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                                                                                                                                                        instance2.setTimeInMillis(time);
                                                                                                                                                                        instance2.set(Calendar.HOUR_OF_DAY, 0);
                                                                                                                                                                        instance2.set(Calendar.MINUTE, 0);
                                                                                                                                                                        instance2.set(Calendar.MILLISECOND, 0);
                                                                                                                                                                        instance2.set(Calendar.SECOND, 0);
                                                                                                                                                                        // GMT+08 is a fixed offset with no daylight-saving
                                                                                                                                                                        // shifts, so two midnights in it are always a whole
                                                                                                                                                                        // number of 86,400,000 ms days apart. A login at
                                                                                                                                                                        // 23:50 and a view at 00:10 the next morning are
                                                                                                                                                                        // twenty minutes apart. They truncate to midnights
                                                                                                                                                                        // one day apart, so the count is 1. The division
                                                                                                                                                                        // happens on the long value before the cast to int.
                                                                                                                                                                        int timeInMillis = (int) ((instance2.getTimeInMillis() - instance.getTimeInMillis()) / 86400000);
                                                                                                                                                                        // A first-login value later than now, for example
                                                                                                                                                                        // after a device clock change, makes the difference
                                                                                                                                                                        // negative. It is clamped to 0 so the screen never
                                                                                                                                                                        // shows a negative count.
                                                                                                                                                                        if (timeInMillis < 0) {
                                                                                                                                                                            timeInMillis = 0;
                                                                                                                                                                        }
                                                                                                                                                                        // The empty-string prefix turns the int into its
                                                                                                                                                                        // decimal text. Passing a bare int to setText would
                                                                                                                                                                        // be treated as a string resource id instead.
                                                                                                                                                                        this.binding.tvLoginNumber.setText("" + timeInMillis);
                                                                                                                                                                    }
                                                                                                                                                                    // GONE views take no space and get no clicks. The
                                                                                                                                                                    // listeners below are still attached, so these two
                                                                                                                                                                    // rows would respond if they were made visible
                                                                                                                                                                    // again.
                                                                                                                                                                    this.binding.rlCompaniesSwitch.setVisibility(View.GONE);
                                                                                                                                                                    this.binding.rlCollect.setVisibility(View.GONE);
                                                                                                                                                                    // Each MenuEntry gets this fragment and a different
                                                                                                                                                                    // integer: 0 through 8 in this block, and 9 in the
                                                                                                                                                                    // visibility-guarded call above. That integer is all
                                                                                                                                                                    // that tells one row's listener from another's.
                                                                                                                                                                    this.binding.rlCompaniesSwitch.setOnClickListener(new MenuEntry(this, 0));
                                                                                                                                                                    this.binding.rlCollect.setOnClickListener(new MenuEntry(this, 1));
                                                                                                                                                                    this.binding.rlAbout.setOnClickListener(new MenuEntry(this, 2));
                                                                                                                                                                    this.binding.rlUpdate.setOnClickListener(new MenuEntry(this, 3));
                                                                                                                                                                    this.binding.llClear.setOnClickListener(new MenuEntry(this, 4));
                                                                                                                                                                    this.binding.llExit.setOnClickListener(new MenuEntry(this, 5));
                                                                                                                                                                    this.binding.tvUserName.setOnClickListener(new MenuEntry(this, 6));
                                                                                                                                                                    this.binding.ivUserHead.setOnClickListener(new MenuEntry(this, 7));
                                                                                                                                                                    // The contact row is the one row that gets an
                                                                                                                                                                    // AddressBookClickListener, built with 13, instead
                                                                                                                                                                    // of a MenuEntry.
                                                                                                                                                                    this.binding.llContact.setOnClickListener(new AddressBookClickListener(13));
                                                                                                                                                                    this.binding.ivBackTitlebar.setOnClickListener(new MenuEntry(this, 8));
                                                                                                                                                                    // The root returned is the same inflated view passed
                                                                                                                                                                    // into the binding, still not attached to viewGroup.
                                                                                                                                                                    return this.binding.root;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the nested checks found null. i then holds that
        // check's id, and getResourceName turns it into the full "package:type/entry" name. For
        // example, a missing tv_user_name gives a message ending in ":id/tv_user_name".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
