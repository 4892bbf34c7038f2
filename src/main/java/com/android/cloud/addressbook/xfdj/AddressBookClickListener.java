/*
 * Handles clicks with one fixed action code per listener instance. Several codes open a web page:
 * a NinePalaces holding a title and URL is turned into JSON with Gson, put under "data" in a
 * Bundle, and passed to an ActivityRouter that names the WebView class as a string. Other codes
 * toggle a checkbox-style view through its String tag and background, start the address-book
 * activity from the fragment's static host, finish the current activity, or call hangup or
 * stopWhiteboard on the imported SDK singleton. A code with no case of its own reaches default,
 * which dismisses w_2.f when it is set.
 */
package com.android.cloud.addressbook.xfdj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valvirex.sdk.otf.NemoSDK;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.android.yq.cloudtf.R;
import com.google.gson.Gson;

import okio.w_2;

import app.ActivityHolder;
import base.AppHolder;
import router.ActivityRouter;

/**
 * 按 action 区分的各类点击事件
 */
public final class AddressBookClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and read on every click. Codes 0 to 19 each have a case, some of
     * them empty, and any other value falls to default.
     */
    public final int action;

    public AddressBookClickListener(int action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // host is a static field on the fragment. It must be assigned before this click,
                // or the call throws NullPointerException.
                AddressBookXFDJFragment.host.startActivity(new Intent().setClass(AddressBookXFDJFragment.host.getActivity(), AddressBookXFDJActivity.class));
                break;
            case 1:
                Bundle bundle4 = new Bundle();
                NinePalaces u_help = new NinePalaces();
                u_help.setText("常见问题");
                u_help.setUrl("https://m.mobile-portal.example/sydj-mobile/webcontent/template/helpCenter/loginHelp.html?relationUrl=loginFAQ");
                // The title and URL travel as JSON under the "data" key. Every web-page case here
                // and in HomeActionClickListener uses this same key and shape.
                bundle4.putString("data", new com.google.gson.Gson().toJson(u_help));
                // The router is built on the application-wide context from AppHolder, not on the
                // clicked view's activity.
                ActivityRouter helpRouter = ActivityRouter.with(AppHolder.context);
                // The target is named by a string, so renaming that class is not caught at compile
                // time and only shows up when navigate() runs.
                helpRouter.className = "com.android.cloud.webviewkt.WebView";
                helpRouter.extras = bundle4;
                helpRouter.navigate();
                break;
            case 2:
                //这是用户协议
                Bundle yh_info3 = new Bundle();
                NinePalaces ninePalaces3 = new NinePalaces();
                ninePalaces3.setText("示例应用用户隐私协议与隐私政策");
                ninePalaces3.setUrl("https://m.mobile-portal.example/sydj-mobile/webcontent/template/appAgreement/agreementPolicy.html");
                String a_jsonstring3 = new Gson().toJson(ninePalaces3);
                yh_info3.putString("data", a_jsonstring3);
                ActivityRouter agreementRouter = ActivityRouter.with(AppHolder.context);
                agreementRouter.className = "com.android.cloud.webviewkt.WebView";
                agreementRouter.extras = yh_info3;
                agreementRouter.navigate();
                break;
            case 3:
                break;
            case 4:
                Bundle bundle_yinsi2 = new Bundle();
                NinePalaces ninePalaces_yinsi = new NinePalaces();
                ninePalaces_yinsi.setText("用户隐私条款");
                // Loads a local asset page, not a remote one. Cases 4, 7 and 10 all open this same
                // asset with the same title.
                ninePalaces_yinsi.setUrl("file:///android_asset/Privacy_WitUnion.html");
                String jsonWithnS2 = new Gson().toJson(ninePalaces_yinsi);
                bundle_yinsi2.putString("data", jsonWithnS2);
                ActivityRouter privacyRouter2 = ActivityRouter.with(AppHolder.context);
                privacyRouter2.className = "com.android.cloud.webviewkt.WebView";
                privacyRouter2.extras = bundle_yinsi2;
                privacyRouter2.navigate();
                break;
            case 5:
                // The view must already carry a tag, or getTag() returns null and toString()
                // throws. "1" means checked and any other tag counts as unchecked. For example,
                // tag "1" becomes "0" with the "no" image, and the next click sets "1" with the
                // "yes" image.
                if ("1".equals(v.getTag().toString())) {
                    //设置未选中的图片背景和隐私协议状态
                    v.setBackgroundResource(R.mipmap.wit_login_ck_no);//图片设置为背景
                    v.setTag("0");
                } else {
                    //设置选中的图片背景和隐私协议状态
                    v.setBackgroundResource(R.mipmap.wit_login_ck_yes);//图片设置为背景
                    v.setTag("1");
                }
                break;
            case 6:
                Intent intent1 = new Intent();
                break;
            case 7:
                Bundle bundle_yinsi1 = new Bundle();
                NinePalaces ninePalaces_yinsi1 = new NinePalaces();
                ninePalaces_yinsi1.setText("用户隐私条款");
                ninePalaces_yinsi1.setUrl("file:///android_asset/Privacy_WitUnion.html");
                String jsonWithnS1 = new Gson().toJson(ninePalaces_yinsi1);
                bundle_yinsi1.putString("data", jsonWithnS1);
                ActivityRouter privacyRouter1 = ActivityRouter.with(AppHolder.context);
                privacyRouter1.className = "com.android.cloud.webviewkt.WebView";
                privacyRouter1.extras = bundle_yinsi1;
                privacyRouter1.navigate();
                break;
            case 8:
                // This is the same toggle as case 5, applied to another control's tag and
                // background.
                if ("1".equals(v.getTag().toString())) {
                    v.setBackgroundResource(R.mipmap.wit_login_ck_no);//图片设置为背景
                    v.setTag("0");
                } else {
                    v.setBackgroundResource(R.mipmap.wit_login_ck_yes);//图片设置为背景
                    v.setTag("1");
                }
                break;
            case 9:
                // Finishes whatever activity ActivityHolder.current holds when the click happens,
                // which need not be the activity that owns v.
                ActivityHolder.current.finish();
                break;
            case 10:
                Bundle bundle_yinsi = new Bundle();
                NinePalaces ninePalaces_yinsi3 = new NinePalaces();
                ninePalaces_yinsi3.setText("用户隐私条款");
                ninePalaces_yinsi3.setUrl("file:///android_asset/Privacy_WitUnion.html");
                String jsonWithnS = new Gson().toJson(ninePalaces_yinsi3);
                bundle_yinsi.putString("data", jsonWithnS);
                ActivityRouter privacyRouter = ActivityRouter.with(AppHolder.context);
                privacyRouter.className = "com.android.cloud.webviewkt.WebView";
                privacyRouter.extras = bundle_yinsi;
                privacyRouter.navigate();
                break;
            case 11:
                Bundle bundle = new Bundle();
                NinePalaces u_wjmm = new NinePalaces();
                u_wjmm.setText("忘记密码");
                u_wjmm.setUrl("https://app.service-portal.example/sydj-mobile/webcontent/template/user/html/forgetPwd.html");
                bundle.putString("data", new com.google.gson.Gson().toJson(u_wjmm));
                ActivityRouter forgetPwdRouter = ActivityRouter.with(AppHolder.context);
                forgetPwdRouter.className = "com.android.cloud.webviewkt.WebView";
                forgetPwdRouter.extras = bundle;
                forgetPwdRouter.navigate();
                break;
            case 12:
                // This is the same tag-and-background toggle as cases 5 and 8.
                if ("1".equals(v.getTag().toString())) {
                    v.setBackgroundResource(R.mipmap.wit_login_ck_no);//图片设置为背景
                    v.setTag("0");
                } else {
                    v.setBackgroundResource(R.mipmap.wit_login_ck_yes);//图片设置为背景
                    v.setTag("1");
                }
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                // Calls the SDK singleton directly; this listener keeps no session state of its
                // own.
                NemoSDK.getInstance().hangup();
                break;
            case 16:
                NemoSDK.getInstance().stopWhiteboard();
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
            default:
                // Any code outside 0 to 19 lands here. The null check means a click before w_2.f
                // is assigned does nothing.
                if (w_2.f != null) w_2.f.dismiss();
        }
    }
}
