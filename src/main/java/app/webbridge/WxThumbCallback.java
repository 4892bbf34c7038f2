/*
 * Completes a webpage share once Glide delivers the thumbnail bitmap. It encodes the bitmap as
 * JPEG into thumbData, then sends the prepared message with a webpage transaction id and the
 * share's scene. It shows a failure toast if the SDK does not accept the request.
 */
package app.webbridge;

import android.graphics.Bitmap;

import com.android.cloud.webviewkt.model.WxShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import image.ImageTarget;
import util.ToastUtil;

public final class WxThumbCallback extends ImageTarget {

    public final WXMediaMessage message;

    public final WxShareHelper owner;

    public final WxShare share;

    public final IWXAPI api;

    public WxThumbCallback(WXMediaMessage message, WxShareHelper owner, WxShare share, IWXAPI api) {
        super();
        this.message = message;
        this.owner = owner;
        this.share = share;
        this.api = api;
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The cast relies on the request having been built with asBitmap in WxShareHelper.
        Bitmap bitmap = (Bitmap) resource;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality, so the thumbnail bytes are as large as the source
        // bitmap allows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] thumb = stream.toByteArray();
        this.message.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the same timestamp scheme as text shares, with a webpage prefix.
        req.transaction = WxShareHelper.appendTimestamp("webpage");
        req.message = this.message;
        req.scene = this.share.getScene();
        if (!this.api.sendReq(req)) {
            ToastUtil.show("分享失败");
        }

    }
}
