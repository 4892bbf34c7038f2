/*
 * Handles web menu buttons by the action code given at construction: 0 cancels, 1 reloads the
 * page, 2 copies the host's last URL, and any other value opens ScanActivity. Branch 0 dismisses
 * the share dialog only if it is showing; every other branch dismisses it first without checking.
 */
package app.webbridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.android.cloud.baselibrary.utils.scan.ScanActivity
import util.ToastUtil

class WebMenuClickListener(val fragment: WxShareHelper,  val action: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 ->
                //取消分享
                if (fragment.shareDialog.isShowing) {
                    fragment.shareDialog.dismiss()
                }

            1 -> {
                fragment.shareDialog.dismiss()
                (fragment.toolbar.a as WebView).loadUrl("javascript:window.location.reload(true)")
                ToastUtil.show("刷新成功！")
            }
            2 -> {
                fragment.shareDialog.dismiss()
                val cmb = fragment.fragmentHost.requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label only describes the clip; the copied text is lastUrl.
                val clip = ClipData.newPlainText("label", fragment.fragmentHost.lastUrl)
                if (clip != null) {
                    cmb.setPrimaryClip(clip)
                }
                ToastUtil.show("复制链接成功")
            }
            else -> {
                fragment.shareDialog.dismiss()
                val reqMapHomeIntent = Intent()
                reqMapHomeIntent.setClass(fragment.fragmentHost.requireActivity(), ScanActivity::class.java)
                // The scan result returns to the fragment host's onActivityResult under
                // scanRequestCode.
                fragment.fragmentHost.startActivityForResult(reqMapHomeIntent, fragment.fragmentHost.scanRequestCode)
            }
        }

    }



}
