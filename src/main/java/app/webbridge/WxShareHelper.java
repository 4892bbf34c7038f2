/*
 * Shares content through the WeChat open SDK on behalf of a WebViewFragment. share creates an
 * IWXAPI for the host Activity. Type 0 sends a text message at once. Type 1 builds a webpage
 * message and loads its image with Glide as a bitmap, leaving the send to WxThumbCallback once the
 * thumbnail is ready. appendTimestamp supplies transaction ids for both paths.
 */
package app.webbridge;

import android.app.Dialog;

import androidx.appcompat.widget.e3_2;

import app.webview.WebViewFragment;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.webviewkt.model.WxShare;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import util.ToastUtil;

public final class WxShareHelper {

    public final e3_2 toolbar;

    public final TopView topView;

    public final BaseBO model;

    public final WebViewFragment fragmentHost;

    public final Gson gson;

    public Dialog shareDialog;

    public final Dialog getShareDialog() {
        return this.shareDialog;
    }

    public WxShareHelper(e3_2 toolbar, TopView topView, WebViewFragment context) {
        this.model = com.bumptech.glide.c_2.y();
        // With HTML escaping disabled, characters such as less-than, greater-than, ampersand and
        // equals stay literal in the JSON instead of becoming unicode escapes.
        this.gson = (new GsonBuilder()).disableHtmlEscaping().create();
        this.toolbar = toolbar;
        this.topView = topView;
        this.fragmentHost = context;

    }

    public final void share(WxShare share) {
        WebViewFragment host = this.fragmentHost;
        // The third argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(host.requireActivity(), "YOUR_WECHAT_APP_ID", true);
        // Only types 0 and 1 are handled; any other type returns without sending or showing a
        // message.
        switch(share.getType()) {
            case 0:
                WXTextObject textObj = new WXTextObject();
                textObj.text = share.getDescription();
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = share.getDescription();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Prefixing the transaction with the message kind and the current time keeps ids
                // apart between calls in different milliseconds.
                req.transaction = appendTimestamp("text");
                req.message = msg;
                req.scene = share.getScene();
                // sendReq returns false when the request could not be handed to WeChat, and the
                // user then sees a failure toast.
                if (!api.sendReq(req)) {
                    ToastUtil.show("分享失败");
                }
                break;
            case 1:
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = share.getWebpageUrl();
                WXMediaMessage wxMsg = new WXMediaMessage(webPage);
                wxMsg.title = share.getTitle();
                wxMsg.description = share.getDescription();
                // Loads the share image as a bitmap; the thumbnail callback sends the request once it is ready.
                RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(host.requireActivity()).asBitmap().load(share.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);
                // No request is sent here. Sending happens only when the callback receives the
                // loaded bitmap.
                request.into(new WxThumbCallback(wxMsg, this, share, api));
        }

    }

    /**
     * Appends the current epoch milliseconds, so prefix text at millisecond 123 yields text123.
     */
    public static String appendTimestamp(String prefix) {
        return prefix + System.currentTimeMillis();
    }
}
