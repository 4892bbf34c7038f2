/*
 * Manages the whiteboard WebSocket for a shared-resource session and relays its traffic on the
 * EventBus. subscribeShareStart parses a signaling payload off the main thread, then either
 * connects through startWhiteBoard, which adds the uid and may swap the board host, or
 * disconnects, posting 15002 or 15003. One handler thread, also given to wsClient, runs
 * WhiteBoardHandler. It forwards outgoing texts (101), maps other codes to WebSocketManager calls,
 * batches type-1 board texts into 15005 posts and posts other texts as 15001. openPending, set
 * before each start connects, decides whether the next send is the open-board request or a status
 * message.
 */
package com.valvirex.sdk.module.websocket;

import android.annotation.SuppressLint;
import android.log.L;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ThreadedHandler;

import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.model.BaseMessage;
import com.valvirex.sdk.model.PageListMessage;
import com.valvirex.sdk.model.ResourceShareStartData;
import com.valvirex.sdk.model.WhiteBoardOpMessage;
import com.valvirex.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.h_2;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.rx.operators.ObservableFromSource;

import app.scheduler.ModuleConfig;

public class WhiteBoardModule {

    private ResourceShareStartData shareStartData;
    /**
     * Set before each start connects; the first of handleOpenRequest or startWhiteBoard's
     * immediate branch to run sends the open-board request and clears it, and later runs send a
     * status message instead.
     */
    private boolean openPending = false;
    /**
     * wsClient is constructed with this handler, and every WhiteBoardHandler case runs on its
     * thread.
     */
    private ThreadedHandler handler = ThreadedHandler.create("white board handler thread",10, new WhiteBoardHandler());
    private WebSocketManager wsClient = new WebSocketManager(handler);
    /**
     * Last URL given to connectAnnotationWs; disconnectAnnotationWs resets it to "" so the next
     * connect opens a new socket even for the same URL.
     */
    private String wsUrl;
    /**
     * Type-1 texts awaiting a 15005 post; flushPendingTexts replaces the list rather than clearing
     * it, because the old list is handed to subscribers.
     */
    private ArrayList<String> pendingTexts = new ArrayList<>();


    public WhiteBoardModule() {
    }

    public boolean isSameWsUrl(String url) {
        L.i("ShareModule", "isSameWsUrl, param url:" + url + ", wsUrl:" + wsUrl);
        // TextUtils.equals treats two nulls as equal and a null against a string as different.
        return TextUtils.equals(url, wsUrl);
    }

    public void connectAnnotationWs(String url){
        L.i("ShareModule", "connectAnnotationWs: " + url + " ,isAnnotationWsActive: " + isAnnotationWsActive());
        // An active socket already on this URL is not reopened; onHostResolved(null) is called on
        // it instead. Otherwise the URL is recorded before URI.create, which throws
        // IllegalArgumentException for malformed syntax, so a bad URL still replaces wsUrl.
        if(isAnnotationWsActive()&&isSameWsUrl(url)){
            wsClient.onHostResolved(null);
        }else{
            wsUrl = url;
            wsClient.connect(URI.create(url));
        }
    }

    private void markOpenPending() {
        openPending = true;
    }

    public void postText(String message){
        Message msg = Message.obtain();
        // Code 101 makes forwardText call sendText on the handler thread, so texts go out in
        // posting order and never from the caller's thread.
        msg.what =101;
        msg.obj = message;
        if(handler != null) {
            handler.sendMessage(msg);
        }else{
            L.i("ShareModule", "destroy has been called, handler is null");
        }
    }

    /**
     * 发送创建白板消息
     */
    private void openWhiteBoard(){
        L.i("ShareModule", "openWhiteBoard() called");
        WhiteBoardOpMessage message = new WhiteBoardOpMessage("wb/0", 1, "1280x720");
        JSONObject json = new JSONObject();
        try {
            json.put("type", message.getType());
            // A null url is written as JSON null and media and prop are left out; a JSONException
            // sends null instead of a payload.
            if(message.getUrl()==null){
                json.put("url", JSONObject.NULL);
            }else{
                json.put("url", message.getUrl());
            }
            if(message.getUrl()!=null){
                json.put("media", message.getMedia());
                json.put("prop", message.getProp());
            }
            wsClient.sendText(json.toString());
        } catch (JSONException e) {
            wsClient.sendText(null);
        }
    }

    private void sendStatusMessage() {
        // A type-6 BaseMessage, sent instead of the open-board request when no open is pending.
        BaseMessage message = new BaseMessage(6);
        String data = JsonUtil.toJson(message);
        wsClient.sendText(data);
    }

    /**
     * 断开白板链接
     */
    public void disconnectAnnotationWs(){
        L.i("ShareModule", "disconnectAnnotationWs");
        // Cleared even when the socket is inactive, so isSameWsUrl fails for every later non-empty
        // URL until a new connect.
        wsUrl = "";
        if(wsClient.isActive()){
            wsClient.disconnect();
        }
    }

    /**
     * 获取白板地址，建立连接
     * @param callNumber
     * @param securityToken
     * @param whiteBoardUrl
     */
    @SuppressLint("CheckResult")
    public void subscribeShareStart(final String callNumber, String securityToken,
                                    final String whiteBoardUrl) {
        // securityToken carries the JSON payload. Parsing and handleState run on
        // ModuleConfig.secondaryScheduler, and a payload that yields null or an empty map is
        // filtered out, so the observer gets no item and nothing is posted.
        Observable source = Observable.just(securityToken).subscribeOn(ModuleConfig.secondaryScheduler);
        // parse the JSON string into a map
        h_2 mapped = new h_2(source, new Function<Object, Object>() {

            public Map<String, String> parse(String jsonStr) throws Exception {
                return JsonUtil.toObject(jsonStr, new TypeToken<Map<String, String>>() {
                }.getType());
            }

            @Override
            public Object apply(Object o) throws Exception {
                return parse((String) o);
            }
        }, 2);
        // keep only non-empty maps
        Observable observable = new h_2(mapped, new Predicate<Object>() {
                    public boolean hasEntries(Map<String, String> map) throws Exception {
                        return map != null && !map.isEmpty();
                    }

                    @Override
                    public boolean test(Object o) throws Exception {
                        return hasEntries((Map) o);
                    }
                }, 1)
                .flatMap(new Function<Object, Object>() {
                        public ObservableSource handleState(Map<String, String> map) throws Exception {
                            String callIndex = map.get("callIndex");
                            String resourceJsonData = map.get("whiteboardData");
                            String status = map.get("whiteboardReason");
                            L.i("WhiteBoard-- " + "[callIndex]: " + callIndex + "[whiteboardData]: " +
                                    resourceJsonData + "[reason]: " + status);
                            // Parsed before the status check and kept in the field; under
                            // STATE:200 a null result makes getAction throw, which ends the stream
                            // in onError.
                            shareStartData = JsonUtil.toObject(resourceJsonData, ResourceShareStartData.class);
                            // A missing whiteboardReason gives a null status, which fails this
                            // check like any other non-200 reason.
                            if (!"STATE:200".equalsIgnoreCase(status)) {
                                wsClient.disconnect();
                                Message message = Message.obtain();
                                message.what = 15003;
                                // This 15003 is posted from the scheduler thread, not the main
                                // thread.
                                EventBus.getInstance().post(message);
                                return new ObservableFromSource(0, new l2.a_2(1, new Exception()));
                            } else if ("start".equals(shareStartData.getAction())) {

                                // Only "start" connects and only "stop" disconnects here. Any
                                // other action still reaches onShareStart, which disconnects. The
                                // open is marked pending before connecting, so the open event opens
                                // the board even when it comes first.
                                markOpenPending();
                                startWhiteBoard(callNumber, shareStartData, whiteBoardUrl);
                            } else if ("stop".equals(shareStartData.getAction())) {
                                // For stop the socket is disconnected here and again in
                                // onShareStart, which also posts 15003.
                                wsClient.disconnect();
                            }
                            return Observable.just(shareStartData);
                        }

                        @Override
                        public Object apply(Object o) throws Exception {
                            return handleState((Map) o);
                        }
                    }, Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread());
        // observeOn puts onShareStart and onError on the Android main thread.
        observable.subscribe(new LambdaObserver<ResourceShareStartData>(new Consumer<Object>() {
                    public void onShareStart(ResourceShareStartData shareStartData) {
                        // A null result, or any action other than "start", posts 15003 and
                        // disconnects. For "start", handleState has already marked the open
                        // pending and called startWhiteBoard.
                        if (shareStartData != null && !TextUtils.isEmpty(shareStartData.getAction()) && "start".equals(shareStartData.getAction())) {
                            Message message = Message.obtain();
                            message.what = 15002;
                            EventBus.getInstance().post(message);
                        } else {
                            Message message = Message.obtain();
                            message.what = 15003;
                            EventBus.getInstance().post(message);
                            wsClient.disconnect();
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onShareStart((ResourceShareStartData) o);
                    }
                }, new Consumer<Object>() {
                    // Errors are only logged: no 15002 or 15003 is posted and the socket is left
                    // as it is.
                    public void onError(Throwable throwable) {
                        L.i("WhiteBoard get Error: " + throwable.getMessage());
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public boolean isAnnotationWsActive(){
        L.i("ShareModule", "isAnnotationWsActive:" + wsClient.isActive());
        return wsClient.isActive();
    }

    /**
     * 建立白板链接
     * @param callNumber
     * @param shareStartData
     * @param whiteBoardUrl
     */
    private void startWhiteBoard(String callNumber, ResourceShareStartData shareStartData, String whiteBoardUrl){
        StringBuilder builder = new StringBuilder();
        // A null or empty url does nothing, leaving openPending set for the next open event.
        if(shareStartData.getUrl() != null && !shareStartData.getUrl().isEmpty()){
            URI uri = null;
            String whiteBoardUrlStr = shareStartData.getUrl();
            String call = callNumber;
            builder.append(whiteBoardUrlStr);
            builder.append("&uid=");
            builder.append(call);

            String rebuildUrl = builder.toString();
            // Continuing the example with whiteBoardUrl h2, the text between :// and /sharing/ is
            // h1:8443. It has a port that h2 lacks, so it becomes h2:8443. A whiteBoardUrl with
            // its own port, or a host with no port, replaces that text whole, and replace() swaps
            // every occurrence of it in the URL.
            if ((rebuildUrl.contains("://")) && rebuildUrl.contains("/sharing/") && !TextUtils.isEmpty(whiteBoardUrl)) {
                L.i("origin white board url: " + rebuildUrl);
                L.i("server config whiteBoardUrl: " + whiteBoardUrl);
                int start = rebuildUrl.indexOf("://") + "://".length();
                int end = rebuildUrl.indexOf("/sharing/");
                String wbip = rebuildUrl.substring(start, end);
                if(wbip.contains(":") && !whiteBoardUrl.contains(":") && wbip.split(":").length > 1) {
                    rebuildUrl = rebuildUrl.replace(wbip, whiteBoardUrl + ":" + wbip.split(":")[1]);
                } else {
                    rebuildUrl = rebuildUrl.replace(wbip, whiteBoardUrl);
                }
                L.i("rebuild white board url : " + rebuildUrl);
            }

            try {
                uri = new URI(rebuildUrl);
                // When connect returns false, the open-board request, or the status message if
                // none is pending, is sent here at once rather than from handleOpenRequest.
                if (!wsClient.connect(uri)) {
                    if(openPending){
                        openPending = false;
                        openWhiteBoard();
                    }else{
                        sendStatusMessage();
                    }
                }
            } catch (URISyntaxException e) {
                // Only logged, with the URL from before the host swap; openPending stays as it
                // was.
                L.w("fail to construct uri for " + builder.toString());
            }

        }
    }

    /**
     * Drops queued texts, closes the socket, discards every pending handler message, including
     * a scheduled flush (102), and ends the handler thread.
     */
    public void release() {
        if(pendingTexts != null) {
            pendingTexts.clear();
        }
        wsClient.closeSocket();
        handler.removeCallbacksAndMessages(null);
        handler.stop();
    }

    public class WhiteBoardHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Codes 101 and 102 come from postText and queueText; the others map straight onto
            // WebSocketManager calls or, for 5 and 6, onto the open and text handlers below.
            switch (msg.what) {
                case 1:
                    connectClient();
                    break;
                case 2:
                    disconnectClient();
                    break;
                case 4:
                    resetClient();
                    break;
                case 5:
                    handleOpenRequest();
                    break;
                case 6:
                    handleTextArrival(msg);
                    break;
                case 101:
                    forwardText(msg);
                    break;
                case 102:
                    flushPendingTexts();
                    break;
                case 3:
                    resetBoard(msg);
                    break;
                default:
                    break;
            }

            return false;
        }

        private void flushPendingTexts() {
            Message msg = Message.obtain();
            msg.what = 15005;
            // Posts the whole list as 15005, then starts a new one so later texts never change
            // what subscribers received.
            msg.obj = pendingTexts;
            EventBus.getInstance().post(msg);
            pendingTexts = new ArrayList<>();
        }

        private void resetBoard(Message msg) {
            wsClient.handleDisconnect();
        }

        private void forwardText(Message msg) {
            wsClient.sendText((String) msg.obj);
        }

        private void connectClient() {
            wsClient.sendPing();
        }

        private void disconnectClient() {
            wsClient.checkPingTimeout();
        }

        private void resetClient() {
            wsClient.reconnect();
        }

        private void handleOpenRequest() {
            wsClient.startConnecting();
            if(openPending){
                L.i("ShareModule", "open white board");
                openWhiteBoard();
            }else{
                sendStatusMessage();
            }
            // Clearing openPending after either send makes a later open event send only the status
            // message until the next start sets it again.
            openPending = false;
        }

        private void handleTextArrival(Message msg) {
            L.i("WhiteBoard handle text arrival-->: " + msg.obj.toString());
            String message = (String) msg.obj;
            // Any exception, such as a parse that returns null for WhiteBoardOpMessage or
            // PageListMessage, is logged and the text is dropped without a 15001 post.
            try {
                BaseMessage baseMessage = JsonUtil.toObject(message, BaseMessage.class);
                if (baseMessage == null) {
                    return;
                }
                // Type 1 is batched, types 0 and 7 may first request all lines, and every other
                // parsed type goes straight out as 15001.
                if (1 == baseMessage.getType()) {
                    queueText(message);
                } else if (baseMessage.getType() == 0 || baseMessage.getType() == 7) {
                    if(baseMessage.getType() == 0){
                        WhiteBoardOpMessage whiteBoardOpMessage = JsonUtil.toObject(message, WhiteBoardOpMessage.class);
                        // A type-0 text with a url and a valid page list sends the lines request
                        // twice, once here and once below.
                        if(whiteBoardOpMessage.getUrl() != null) {
                            requestAllLines();
                        }
                    }

                    // request all lines when the page list and its current index are valid
                    PageListMessage pageListMessage = JsonUtil.toObject(message, PageListMessage.class);
                    // With c = 2 and three pages all lines are requested; c = 3 or a missing or
                    // empty p requests nothing.
                    if(pageListMessage.getP() != null && !pageListMessage.getP().isEmpty() &&
                            pageListMessage.getC()>=0 && pageListMessage.getC() < pageListMessage.getP().size()) {
                        requestAllLines();
                    }

                    Message fresco_msg = Message.obtain();
                    fresco_msg.what = 15001;
                    fresco_msg.obj = message;
                    EventBus.getInstance().post(fresco_msg);
                } else {
                    Message fresco_msg = Message.obtain();
                    fresco_msg.what = 15001;
                    fresco_msg.obj = message;
                    EventBus.getInstance().post(fresco_msg);
                }
            } catch (Exception e) {
                L.i("handle whiteboard data on Exception");
            }
        }

        // batch texts; flush after 200 ms of quiet or once more than 512 are queued
        private void queueText(String message) {
            // Removing 102 first restarts the 200 ms timer with every text, so a steady stream is
            // held until it pauses. The 513th queued text exceeds 512 and flushes at once, with no
            // timer left pending.
            handler.removeMessages(102);
            pendingTexts.add(message);
            if (pendingTexts.size() > 512) {
                flushPendingTexts();
            } else {
                handler.sendEmptyMessageDelayed(102, 200);
            }
        }

        private void openWhiteBoard() {
            L.i("ShareModule", "openWhiteBoard() called");
            // Same payload as the outer openWhiteBoard, built and sent on the handler thread.
            WhiteBoardOpMessage message = new WhiteBoardOpMessage("wb/0", 1, "1280x720");
            JSONObject json = new JSONObject();
            try {
                json.put("type", message.getType());
                if(message.getUrl()==null){
                    json.put("url", JSONObject.NULL);
                }else{
                    json.put("url", message.getUrl());
                }
                if(message.getUrl()!=null){
                    json.put("media", message.getMedia());
                    json.put("prop", message.getProp());
                }
                wsClient.sendText(json.toString());
            } catch (JSONException e) {
                wsClient.sendText(null);
            }
        }

        private void sendStatusMessage() {
            BaseMessage message = new BaseMessage(6);
            String data = JsonUtil.toJson(message);
            wsClient.sendText(data);
        }

        private void requestAllLines() {
            L.i("ShareModule", "getAllLines() called");
            // The type-3 BaseMessage sent as the all-lines request.
            BaseMessage message = new BaseMessage(3);
            String data = JsonUtil.toJson(message);
            L.i("whiteboard dana get All line: " + data);
            wsClient.sendText(data);
        }
    }
}
