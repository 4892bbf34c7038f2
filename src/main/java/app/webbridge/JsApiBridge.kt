/*
 * Carries requests from a web page in the embedded WebView to native actions, and sends results
 * back to the page as JavaScript calls. handleApi picks a private handler from the OpenApi's
 * method string. Each handler either starts an activity, hands a PreFileUpload to the shared
 * FilePickerHelper, sends a WeChat request, or builds a result and passes it to callJsCallback,
 * which posts a script string to the web view. Most handlers read their input from OpenApi fields
 * when isRx is true, and otherwise parse api.data as JSON. All results are written into the one
 * resultMap this bridge owns.
 */
package app.webbridge

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.e3_2

import app.async.UiTaskRunnable
import app.webview.WebViewFragment

import titlebar.TitleBarBinding
import com.android.cloud.baselibrary.base.topview.TopView
import com.android.cloud.baselibrary.utils.statusbar.StatusBarView
import com.android.cloud.basemodel.base.BaseBO
import com.android.cloud.basemodel.webview.NinePalaces
import com.android.cloud.webviewkt.WebView
import com.android.cloud.webviewkt.model.OpenApi
import com.android.cloud.webviewkt.model.PreFileUpload
import com.android.cloud.webviewkt.model.ResArray
import com.android.cloud.webviewkt.model.WxMiniProram
import com.android.cloud.webviewkt.model.WxShare
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import contract.ResultContract
import com.android.cloud.webviewkt.expand.FilePickerHelper
import router.ActivityRouter
import util.ToastUtil

import java.util.LinkedList
import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * WebView JS API 桥接
 * 处理 WebView 与原生之间的 API 调用
 */
class JsApiBridge(
    val host: e3_2,
    val topView: TopView,
    val context: WebViewFragment
) {

    val interfaceName = "WebViewApiJs"
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Fetched once, when the bridge is built. Account, token, login state and username are read
     * from it each time a handler needs them.
     */
    val baseBO: BaseBO = com.bumptech.glide.c_2.y()
    /**
     * Shared by every handler and never cleared. A key written by one call is still in the JSON of
     * later callbacks, and errMsg is overwritten each time.
     */
    val resultMap = HashMap<String, String>()

    // 打开新页面并等待返回结果的启动器
    val intentLauncher = context.registerForActivityResult(
        ResultContract(1),
        com.valvirex.sdk.otf.CallbackHandler(5, host) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    /**
     * 处理网页端发起的 API 调用
     */
    fun handleApi(api: OpenApi) {
        // Matching is by exact, case-sensitive string. Several aliases map to one handler. Unknown
        // methods are ignored without a callback. UpdateTimProfile, shareWeixin and showTimChat
        // only clear api.data and send no reply.
        when (api.method) {
            "getUserInfo" -> handleGetUserInfo(api)
            "showTitle", "showWebViewTitle" -> showNavigationBar()
            "hideTitle", "hideWebViewTitle" -> hideNavigationBar()
            "setWebViewTitle" -> topView.getTxtTitle().text = api.title
            "showHint" -> ToastUtil.showHint(api.hintMsg)
            "joinMeeting", "jointMeeting" -> handleJoinMeeting(api)
            "addInteractiveMenu" -> handleAddInteractiveMenu(api)
            "clickInteractiveMenu" -> handleClickInteractiveMenu(api)
            "closePage" -> context.requireActivity().finish()
            "filePreview", "docPreview" -> handleFilePreview(api)
            "openUrl" -> handleOpenUrl(api)
            "openUrlScheme" -> openUrlScheme(api)
            "UpdateTimProfile" -> api.data = ""
            "telePhoneCall" -> handleTelePhoneCall(api)
            "storeKeyValue" -> handleStoreKeyValue(api)
            "loadKeyValue" -> handleLoadKeyValue(api)
            "launchThirdApp" -> launchThirdApp(api)
            "refreshAndOpenUrl" -> handleRefreshAndOpenUrl(api)
            "selectImageAndUpload" -> handleFileUpload(api)
            "selectMultipleImageAndUpload" -> handleMultiFileUpload(api)
            "selectResourceAndUpload" -> handleFileUpload(api)
            "selectResource" -> handleSelectResource(api, allowMultiple = false)
            "selectMultiResource" -> handleSelectResource(api, allowMultiple = true)
            "uploadResource" -> handleUploadResource(api)
            "uploadMultiResource" -> handleUploadMultiResource(api)
            "shareWeixin" -> api.data = ""
            "launchWechatMiniProgram" -> handleLaunchWechatMiniProgram(api)
            "closeAndOpenUrl" -> handleOpenUrl(api)
            "showTimChat" -> api.data = ""
            "openAddressBook" -> handleOpenAddressBook(api)
        }
    }

    /**
     * 回调 WebView 的 JS 方法
     */
    fun callJsCallback(methodName: String?, param: String?, vararg clear: Boolean) {
        // A null or empty callback name means the page asked for no reply, so nothing is posted.
        if (TextUtils.isEmpty(methodName)) return

        // Builds a call expression from the name and a raw argument. For example, name "cb" and
        // param {"a":1} give cb({"a":1}); and with clear[0] true the text delete window.cb is
        // appended. Param must already be valid JavaScript, which is why callers pass Gson output.
        var callback = String.format("%s(%s);", methodName, param)
        // The vararg acts as an optional flag. Only the first value is checked, and leaving it out
        // means the window function is kept.
        if (clear.isNotEmpty() && clear[0]) {
            callback += "delete window.$methodName"
        }

        // The script is wrapped in a Ref holder and passed, with this bridge, to a runnable posted
        // on the web view's message queue, so the work runs on that view's thread rather than the
        // caller's.
        val finalCallback = Ref.ObjectRef<String>()
        finalCallback.element = callback
        (host.a as android.webkit.WebView).post(UiTaskRunnable(2, this, finalCallback))
    }

    // ==================== 私有方法 ====================

    private fun handleGetUserInfo(api: OpenApi) {
        resultMap["login_id"] = baseBO.account
        resultMap["login_name"] = baseBO.username
        resultMap["token"] = baseBO.token
        resultMap["tenantId"] = baseBO.tenantId
        resultMap["tenantName"] = baseBO.tenantName

        // An empty token decides failure. The user fields are already in the map either way, so
        // the fail callback receives them too.
        if (TextUtils.isEmpty(baseBO.token)) {
            resultMap["errMsg"] = "${api.method}:fail"
            callJsCallback(api.fail, gson.toJson(resultMap))
        } else {
            resultMap["errMsg"] = "${api.method}:ok"
            callJsCallback(api.success, gson.toJson(resultMap))
        }
    }

    /**
     * The title bar and the status bar view are always switched in opposite directions, so exactly
     * one of them is visible after either call.
     */
    private fun showNavigationBar() {
        (host.f as TitleBarBinding).root.visibility = View.VISIBLE
        val statusBar = host.g as StatusBarView
        statusBar.visibility = View.GONE
    }

    private fun hideNavigationBar() {
        val statusBar = host.g as StatusBarView
        statusBar.visibility = View.VISIBLE
        (host.f as TitleBarBinding).root.visibility = View.GONE
    }

    private fun handleJoinMeeting(api: OpenApi) {
        val bundle = Bundle()
        // In Rx mode the fields come straight from OpenApi. Here a displayName of "" or the text
        // "null" falls back to the logged-in username. A real null passes both checks and is
        // stored as null.
        if (api.isRx) {
            bundle.putInt("isHost", api.isHost)
            bundle.putString("hostUrl", api.hostUrl)
            bundle.putString("account", api.externalUserId)
            if ((api.displayName != null && api.displayName!!.isEmpty()) || api.displayName == "null") {
                bundle.putString("displayName", baseBO.username)
            } else {
                bundle.putString("displayName", api.displayName)
            }
            bundle.putString("mCallNumber", api.meetingNumber)
            bundle.putString("meetingPassword", api.meetingPassword)
        } else {
            // In JSON mode, isHost, hostUrl and meetingPassword are optional: a missing key
            // throws, and the catch falls back to the OpenApi field. externalUserId, displayName
            // and meetingNumber are required.
            try {
                val jsonObject = JSONObject(api.data)
                try {
                    bundle.putInt("isHost", jsonObject.getInt("isHost"))
                } catch (e: Exception) {
                    bundle.putInt("isHost", api.isHost)
                }
                try {
                    bundle.putString("hostUrl", jsonObject.getString("hostUrl"))
                } catch (e: Exception) {
                    bundle.putString("hostUrl", api.hostUrl)
                }
                try {
                    bundle.putString("meetingPassword", jsonObject.getString("meetingPassword"))
                } catch (e: Exception) {
                    bundle.putString("meetingPassword", api.meetingPassword)
                }
                bundle.putString("account", jsonObject.getString("externalUserId"))
                if (jsonObject.getString("displayName").isEmpty() || jsonObject.getString("displayName") == "null") {
                    bundle.putString("displayName", baseBO.username)
                } else {
                    bundle.putString("displayName", jsonObject.getString("displayName"))
                }
                bundle.putString("mCallNumber", jsonObject.getString("meetingNumber"))
            } catch (e: JSONException) {
                resultMap["errMsg"] = "${api.method}:fail"
                callJsCallback(api.fail, gson.toJson(resultMap))
                return
            }
        }
        // These keys are added in both modes just before routing, so the meeting activity always
        // receives them.
        bundle.putString("EXT_ID", "YOUR_EXT_ID")
        bundle.putString("ClientId", "YOUR_CLIENT_ID")
        bundle.putString("ClientSecret", "YOUR_CLIENT_SECRET")
        val router = ActivityRouter.with(context.getActivity())
        router.target = "com.jalrovik.uisdk.JoinMeetingPrivateActivity"
        router.extras = bundle
        router.start()
    }

    private fun handleAddInteractiveMenu(api: OpenApi) {
        val info = WxShare()
        info.title = api.title
        info.webpageUrl = api.url
        info.imageUrl = api.imageUrl
        info.description = api.summary
        info.interactiveName = api.interactiveName

        // Size is read once. The loop stops right after its one removal, so the shifted list is
        // never indexed past its end. The result is that the first pending item with the same
        // scene is replaced, not duplicated.
        val size = context.pendingItems.size
        var i = 0
        while (i < size) {
            if (info.scene == (context.pendingItems[i] as WxShare).scene) {
                context.pendingItems.removeAt(i)
                break
            }
            i++
        }
        context.pendingItems.add(info)
        resultMap["errMsg"] = "${api.method}:ok"
        callJsCallback(api.success, gson.toJson(resultMap))
    }

    private fun handleClickInteractiveMenu(api: OpenApi) {
        // Only the openUrlScheme menu action is handled. Any other interactive name is ignored
        // silently.
        if (api.interactiveName == "openUrlScheme") {
            openUrlScheme(api)
        }
    }

    private fun handleFilePreview(api: OpenApi) {
        // Both fileUrl and fileName are required. If either is empty, nothing happens and no
        // callback is sent.
        if (!TextUtils.isEmpty(api.fileUrl) && !TextUtils.isEmpty(api.fileName)) {
            val bundle = Bundle()
            bundle.putString("fileUrl", api.fileUrl)
            bundle.putString("fileName", api.fileName)
            val router = ActivityRouter.with(context.getActivity())
            router.target = "com.android.cloud.preview.PreViewActivity"
            router.extras = bundle
            router.start()
        }
    }

    fun handleOpenUrl(api: OpenApi) {
        // A login check happens only when checkLoginStatus is exactly "1" and the stored isLogin
        // is not "1". In that case the login screen opens with type -1 and the URL is not opened.
        val checkLogin = "1" == api.checkLoginStatus
        if (checkLogin && "1" != baseBO.isLogin) {
            val bundle = Bundle()
            bundle.putInt("type", -1)
            val router = ActivityRouter.with(context.getActivity())
            router.target = "com.android.cloud.login.LoginActivity"
            router.extras = bundle
            router.start()
        } else {
            val intent = Intent()
            val palaces = NinePalaces()
            if (api.isRx) {
                palaces.url = api.url_open
            } else {
                palaces.url = api.data
            }
            // The URL is chosen by mode: url_open for Rx, raw data otherwise. An empty URL only
            // shows a warning toast. Otherwise the NinePalaces object goes as JSON in the "data"
            // extra to a new WebView activity.
            if (TextUtils.isEmpty(palaces.url)) {
                ToastUtil.showWarning("跳转URL地址为空！")
            } else {
                palaces.text = ""
                val bundle = Bundle()
                bundle.putString("data", gson.toJson(palaces))
                intent.putExtras(bundle)
                intent.setClass(context.requireActivity(), WebView::class.java)
                context.startActivity(intent)
            }
        }
    }

    private fun handleRefreshAndOpenUrl(api: OpenApi) {
        val intent = Intent()
        val palaces = NinePalaces()
        if (api.isRx) {
            palaces.url = api.url_open
        } else {
            palaces.url = api.data
        }
        palaces.text = ""
        val bundle = Bundle()
        bundle.putString("data", gson.toJson(palaces))
        intent.putExtras(bundle)
        intent.setClass(context.requireActivity(), WebView::class.java)
        // Builds the same intent as handleOpenUrl, but with no login check and no empty-URL check.
        // It is started through intentLauncher so the opened page's result comes back to this
        // fragment.
        intentLauncher.launch(intent)
    }

    fun openUrlScheme(api: OpenApi) {
        // A non-empty package name takes priority, and the request is handled as an explicit
        // component launch.
        if (!TextUtils.isEmpty(api.appPackName)) {
            launchThirdApp(api)
        } else {
            val intent = Intent("android.intent.action.VIEW")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Begins as the parameter-check message. It changes only if an activity actually
            // starts, so if both attempts fail the page still gets the first message.
            var openResult = "请检查参数是否正确！"
            try {
                intent.setData(Uri.parse(api.urlScheme))
                context.startActivity(intent)
                openResult = "打开应用"
            } catch (e: Exception) {
                // The same intent keeps its NEW_TASK flag but gets new data: a store search for
                // appName, tried only when the scheme could not be opened.
                intent.setData(Uri.parse("market://search?q=" + api.appName))
                try {
                    context.startActivity(intent)
                    openResult = "打开应用商店"
                } catch (e2: Exception) {
                }
            }
            // Gson turns the message into a quoted string literal, so the callback receives a JS
            // string. The success callback is used even when nothing opened.
            callJsCallback(api.success, gson.toJson(openResult))
        }
    }

    private fun handleTelePhoneCall(api: OpenApi) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. Failures are swallowed and the page gets no callback.
            val intent = Intent("android.intent.action.DIAL")
            intent.setData(Uri.parse("tel:${api.phoneNum}"))
            context.requireActivity().startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun handleStoreKeyValue(api: OpenApi) {
        // Sends no callback, so the page cannot tell whether the value was stored.
        com.bumptech.glide.e_2.P(api.value, api.key)
    }

    private fun handleLoadKeyValue(api: OpenApi) {
        // The loaded value is put in the shared map under the requested key itself, next to
        // errMsg.
        resultMap[api.key] = com.bumptech.glide.c_2.f(api.key)
        resultMap["errMsg"] = "${api.method}:ok"
        callJsCallback(api.success, gson.toJson(resultMap))
    }

    /**
     * Starts the activity given by package and activity name. If that throws, the store details
     * page for the package is tried. The outcome message is reported through the success callback,
     * as in openUrlScheme.
     */
    fun launchThirdApp(api: OpenApi) {
        val intent = Intent("android.intent.action.VIEW")
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var openResult = "请检查参数是否正确！"
        try {
            intent.setComponent(ComponentName(api.appPackName, api.appActityName))
            context.startActivity(intent)
            openResult = "打开应用"
        } catch (e: Exception) {
            val marketIntent = Intent("android.intent.action.VIEW")
            marketIntent.setData(Uri.parse("market://details?id=${api.appPackName}"))
            try {
                context.startActivity(marketIntent)
                openResult = "打开应用商店"
            } catch (e2: Exception) {
            }
        }
        callJsCallback(api.success, gson.toJson(openResult))
    }

    /**
     * In JSON mode a missing or malformed url key throws out of this method, up through handleApi
     * to its caller.
     */
    @Throws(JSONException::class)
    fun handleFileUpload(api: OpenApi) {
        val upload = PreFileUpload()
        upload.method = api.method
        upload.isRx = api.isRx
        if (api.isRx) {
            upload.url = api.url
        } else {
            upload.url = JSONObject(api.data).getString("url")
        }
        upload.success = api.success
        upload.fail = api.fail
        upload.percent = api.percent

        // The selection count passed here is 1, while handleMultiFileUpload passes 9. The upload
        // settings travel in the PreFileUpload, and this bridge is passed along with them.
        FilePickerHelper.getInstance().pick(1, this, upload)
    }

    private fun handleMultiFileUpload(api: OpenApi) {
        val upload = PreFileUpload()
        upload.method = api.method
        upload.isRx = api.isRx
        if (api.isRx) {
            upload.url = api.url
        } else {
            upload.url = JSONObject(api.data).getString("url")
        }
        upload.success = api.success
        upload.fail = api.fail
        upload.percent = api.percent

        FilePickerHelper.getInstance().pick(9, this, upload)
    }

    private fun handleSelectResource(api: OpenApi, allowMultiple: Boolean) {
        val upload = PreFileUpload()
        upload.method = api.method
        // Unlike the upload handlers, the url comes from api.url in both modes, and isUpload is
        // set to false.
        upload.url = api.url
        upload.isRx = api.isRx
        upload.success = api.success
        upload.fail = api.fail
        upload.percent = api.percent
        upload.isUpload = false

        // With allowMultiple the value passed is 9; without it, 1.
        FilePickerHelper.getInstance().pick(if (allowMultiple) 9 else 1, this, upload)
    }

    private fun handleUploadResource(api: OpenApi) {
        val upload = PreFileUpload()
        upload.method = api.method
        upload.url = api.url
        upload.isRx = api.isRx
        upload.success = api.success
        upload.fail = api.fail
        upload.percent = api.percent
        upload.filePath = api.filePath

        // FilePickerHelper is a single shared instance. Setting ctx and pendingUpload here
        // replaces whatever a previous request left there.
        FilePickerHelper.getInstance().ctx = this
        FilePickerHelper.getInstance().pendingUpload = upload
        FilePickerHelper.getInstance().startUploadFile(0L, upload.filePath)
    }

    private fun handleUploadMultiResource(api: OpenApi) {
        val upload = PreFileUpload()
        upload.method = api.method
        upload.url = api.url
        upload.isRx = api.isRx
        upload.success = api.success
        upload.fail = api.fail
        upload.percent = api.percent
        upload.resArray = api.resArray

        // Collects each element's filePath in order. Each element is cast to ResArray, and an
        // empty array gives an empty list.
        val filePaths = LinkedList<String>()
        for (i in api.resArray.indices) {
            filePaths.add((api.resArray[i] as ResArray).filePath)
        }

        FilePickerHelper.getInstance().ctx = this
        FilePickerHelper.getInstance().pendingUpload = upload
        FilePickerHelper.getInstance().startUploadFiles(filePaths)
    }

    private fun handleLaunchWechatMiniProgram(api: OpenApi) {
        val miniProram = WxMiniProram()

        if (api.isRx) {
            miniProram.miniProgramId = api.miniProgramId
            miniProram.miniProgramPath = api.miniProgramPath
            miniProram.miniProgramType = api.miniProgramType
        } else {
            // JSON mode needs all three keys. A missing key or a non-numeric miniProgramType
            // throws a JSONException that is not caught here.
            val jsonObject = JSONObject(api.data)
            miniProram.miniProgramId = jsonObject.getString("miniProgramId")
            miniProram.miniProgramPath = jsonObject.getString("miniProgramPath")
            miniProram.miniProgramType = jsonObject.getInt("miniProgramType")
        }

        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context.requireActivity(), "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniProram.miniProgramId
        // 还原被 URL 编码的路径字符（替换串按正则语法处理）
        req.path = miniProram.miniProgramPath!!
            .replace(Regex("%2B"), "\\+")
            .replace(Regex("%26"), "&")
            .replace(Regex("%22"), "\"")
            .replace(Regex("%2F"), "/")
            .replace(Regex("%23"), "#")
            .replace(Regex("%3D"), "=")
            .replace(Regex("%40"), "@")
            .replace(Regex("%3F"), "\\?")
            .replace(Regex("%20"), " ")
            .replace(Regex("%25"), "%")
        req.miniprogramType = miniProram.miniProgramType
        // The request goes out without a JS callback, so the page gets no result from this call.
        wxApi.sendReq(req)
    }

    private fun handleOpenAddressBook(api: OpenApi) {
        // Both routes get this empty bundle, so the address book screen receives no arguments.
        val bundle = Bundle()
        if ("yangqidj" == "crtcyq" || "yangqidj" == "yangqidj") {
            val router = ActivityRouter.with(context.getActivity())
            router.target = "com.android.cloud.addressbook.xfdj.AddressBookXFDJActivity"
            router.extras = bundle
            router.start()
        } else {
            val router = ActivityRouter.with(context.getActivity())
            router.target = "com.android.cloud.addressbook.AddressActivity"
            router.extras = bundle
            router.start()
        }
    }
}
