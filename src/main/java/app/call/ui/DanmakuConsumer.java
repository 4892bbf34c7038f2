/*
 * Shows or clears an overlay message on the call activity's DanmakuView when accept runs. A
 * DanmakuCommandHolder is built first from the ten captured fields. Only a non-null uid together
 * with the type "push", in any letter case, feeds that holder to the view's engine. The engine is
 * created on demand and sized to the view. Any other input hides the view and drops its engine.
 */
package app.call.ui;

import android.view.View;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.danmaku.DanmakuView;

import danmaku.DanmakuEngine;
import util.function.ObjectConsumer;
import app.binding.DanmakuCommandHolder;

public final class DanmakuConsumer implements ObjectConsumer {
    public final String color;
    public final String content;
    public final String extra;
    public final CallStatePresenter host;
    public final String icon;
    public final String name;
    public final String sender;
    public final String timestamp;
    public final String type;
    public final String uid;

    /**
     * The holder at the accept step takes these values in a different order, (type, uid, name,
     * content, sender, extra, timestamp, icon, color), so keep the two orders in step when
     * changing either one.
     */
    public DanmakuConsumer(CallStatePresenter callStatePresenter, String uid, String name, String type, String content, String sender, String icon, String color, String extra, String timestamp) {
        this.host = callStatePresenter;
        this.uid = uid;
        this.name = name;
        this.type = type;
        this.content = content;
        this.sender = sender;
        this.icon = icon;
        this.color = color;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object obj) {
        CallStatePresenter host = this.host;
        String uid = this.uid;
        String name = this.name;
        String type = this.type;
        String content = this.content;
        String sender = this.sender;
        String icon = this.icon;
        String color = this.color;
        String extra = this.extra;
        String timestamp = this.timestamp;
        Integer num = (Integer) obj;
        XyCallActivity xyCallActivity = (XyCallActivity) ((ActivityHandle) host.presenter.b_3);
        DanmakuCommandHolder danmakuCommandHolder = new DanmakuCommandHolder(type, uid, name, content, sender, extra, timestamp, icon, color);
        // For example, "PUSH" with a uid takes this branch, while a null uid or a type such as
        // "clear" takes the hide branch.
        if (uid != null && type != null && type.equalsIgnoreCase("push")) {
            DanmakuView danmakuView = xyCallActivity.N0;
            // The engine is created only once per view. It takes the view's width and height at
            // that moment, which are 0 if the view has not been laid out yet.
            if (danmakuView.engine == null) {
                DanmakuEngine engine = new DanmakuEngine(danmakuView.getContext());
                danmakuView.engine = engine;
                int width = danmakuView.getWidth();
                int height = danmakuView.getHeight();
                engine.width = width;
                engine.height = height;
                engine.update(engine.config);
            }
            danmakuView.engine.update(danmakuCommandHolder);
            DanmakuView shownView = xyCallActivity.N0;
            shownView.renderState = 1;
            shownView.invalidate();
            // 0 is View.VISIBLE, so setVisibility runs only when the view is hidden.
            if (shownView.getVisibility() != 0) {
                shownView.setVisibility(View.VISIBLE);
            }
        } else {
            DanmakuView danmakuView = xyCallActivity.N0;
            danmakuView.renderState = 2;
            danmakuView.invalidate();
            if (danmakuView.getVisibility() != 8) {
                danmakuView.setVisibility(View.GONE);
            }
            DanmakuView clearedView = xyCallActivity.N0;
            clearedView.renderState = 3;
            // Nulling the engine makes the next push build a fresh one sized to the view's current
            // dimensions.
            clearedView.engine = null;
            clearedView.invalidate();
        }
    }
}
