/*
 * Click handler for a share option: closes the helper's share dialog, then passes the WxShare kept
 * as the row's tag to share.
 */
package app.webbridge

import android.view.View
import android.widget.LinearLayout
import com.android.cloud.webviewkt.model.WxShare

class ShareClickListener( val fragment: WxShareHelper,  val shareView: LinearLayout ,val action: Int) : View.OnClickListener {


    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                fragment.shareDialog.dismiss()
                // The row's tag must hold a WxShare or this cast throws.
                fragment.share(shareView.tag as WxShare)
            }
            else -> {
                fragment.shareDialog.dismiss()
                fragment.share(shareView.tag as WxShare)
            }
        }


    }



}
