/*
 * Shows a web page for a vote or answer inside the call screen as an overlay, with a title bar, a
 * close button, a reload button and a spinning progress indicator. initView inflates the layout,
 * wires the buttons, exposes a script bridge named "jalrovik" and configures the WebView.
 * setMeetingActivity must run before reset or the close handler touch the view model: it gets the
 * activity-scoped ConfAnswerViewModel and attaches observers to six of its LiveData fields.
 * setContentVisible shows or hides the overlay, and can also blank the WebView.
 */
package com.jalrovik.uisdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.vote.VoteEntity;

import softkeyboard.IncapableCause;

import app.ui.util.DisplayUtils;

import app.ui3.ConfAnswerClickListener;
import app.ui3.ConfAnswerHolder;
import app.ui3.ConfAnswerJsBridge;
import app.ui3.ConfAnswerObserver;

import app.webview.MultiWebViewClient;

import app.viewmodel.ViewModelFactory;

import app.common.CellSlot;

import viewmodel.ConfAnswerViewModel;

public class ConfAnswerView extends RelativeLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    public Context context;
    public RotateAnimation rotateAnimation;
    public ConfAnswerViewModel viewModel;
    /**
     * Read by onClick to report which vote was closed; while null, closing only hides the view.
     */
    public VoteEntity voteEntity;
    public CellSlot keyBoardHelper;
    public XyCallActivity callActivity;
    public String url;
    public int state;
    /**
     * Mirrors the last value passed to setContentVisible.
     */
    public boolean visible = false;

    public FrameLayout cardView;
    public WebView webView;
    public RelativeLayout titleBar;
    public View viewLine;
    public TextView centerTitle;
    public TextView closeView;
    public RelativeLayout progressDialog;
    public ImageView progressImage;
    public LinearLayout refreshLayout;

    public ConfAnswerView(Context context) {
        super(context);
        initView(context);
    }

    public ConfAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this view and isn't taken by a child,
        // so touches don't pass through the overlay to views beneath it.
        return true;
    }

    private void setLayoutVisible(boolean visible) {
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the card can take the space the title bar and divider
            // used.
            titleBar.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏页面并重置页面状态
     **/
    public final void reset() {
        // Passing true here also stops and blanks the WebView, so the next display starts from an
        // empty page rather than the previous vote.
        setContentVisible(true, false);
        // Needs setMeetingActivity to have run first; before that viewModel is null.
        this.viewModel.showAnswer.setValue(false);
        this.viewModel.showResult.setValue(false);
        this.viewModel.answerSubmitted.setValue(false);
        this.viewModel.closedVoteId.setValue(null);
        this.viewModel.countDown.setValue(0L);
        this.viewModel.loadFinished.setValue(false);
        this.viewModel.keyboardShown.setValue(false);
        this.viewModel.fullScreen.setValue(false);

    }

    /**
     * The helper is kept in a field, while the listener object is only local; its keyboardListener
     * is a holder wrapping this view.
     */
    private void setSoftKeyBoardListener(XyCallActivity activity) {
        keyBoardHelper = new CellSlot(activity);

        IncapableCause softKeyBoardListener = new IncapableCause(activity);
        softKeyBoardListener.keyboardListener = new ConfAnswerHolder(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_answer_item, this);
        webView = (WebView) findViewById(R.id.web_answer);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        centerTitle = (TextView) findViewById(R.id.tv_center);
        viewLine = findViewById(R.id.view_line);
        cardView = (FrameLayout) findViewById(R.id.card_view);
        closeView = (TextView) findViewById(R.id.tv_close);
        progressDialog = (RelativeLayout) findViewById(R.id.progress_dialog);
        progressImage = (ImageView) findViewById(R.id.progress_image_iv);
        refreshLayout = (LinearLayout) findViewById(R.id.layout_refresh);

        Button reloadButton = (Button) findViewById(R.id.reload_web_page);
        reloadButton.setOnClickListener(new ConfAnswerClickListener(this, 0));

        closeView.setOnClickListener(new ConfAnswerClickListener(this, 1));
        // Unregisters objects under these names before the page's own bridge is exposed as
        // "jalrovik" below.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("searchBoxJavaBridge");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Page scripts can reach the bridge's @JavascriptInterface methods as window.jalrovik.
        webView.addJavascriptInterface(new ConfAnswerJsBridge(this), "jalrovik");
        WebSettings webSetting = webView.getSettings();
        // Turns off password saving and file access and turns on JavaScript and DOM storage. Wide
        // viewport lets the page's viewport meta tag set its layout width.
        webSetting.setSavePassword(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new MultiWebViewClient(2, this)); // 设置WebViewClient对象
    }

    public final void updateLayoutForOrientation() {
        // In landscape the card is 345dp wide, centred, full height with 10dp top and bottom
        // margins, and the title bar is hidden. In portrait it fills the parent with no margins
        // and shows the title bar. Any other orientation value leaves the layout as it is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutParams cardViewParam = (LayoutParams) cardView.getLayoutParams();
            getContext();
            cardViewParam.width = DisplayUtils.dp2px(345f);
            cardViewParam.height = LayoutParams.MATCH_PARENT;
            cardViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            cardViewParam.setMargins(0, DisplayUtils.dip2px(10f), 0, DisplayUtils.dip2px(10f));
            cardView.setLayoutParams(cardViewParam);

            setLayoutVisible(false);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LayoutParams cardViewParam = (LayoutParams) cardView.getLayoutParams();
            cardViewParam.width = LayoutParams.MATCH_PARENT;
            cardViewParam.height = LayoutParams.MATCH_PARENT;
            // The centre rule must be removed explicitly, because the same LayoutParams object may
            // still carry it from an earlier landscape pass.
            cardViewParam.removeRule(RelativeLayout.CENTER_IN_PARENT);
            cardViewParam.setMargins(0, 0, 0, 0);
            cardView.setLayoutParams(cardViewParam);

            setLayoutVisible(true);
        }
    }

    public void setMeetingActivity(XyCallActivity callActivity) {
        this.callActivity = callActivity;
        setSoftKeyBoardListener(callActivity);
        // Scoping to the activity means every component that asks this activity for
        // ConfAnswerViewModel gets this same instance and shares its LiveData.
        this.viewModel = new ViewModelProvider(callActivity, new ViewModelFactory(16, null)).get(ConfAnswerViewModel.class);
        // The observers are bound to the activity lifecycle, so they receive values only while it
        // is started and are dropped when it is destroyed.
        viewModel.voteInfo.observe(callActivity, new ConfAnswerObserver(this, 0));
        viewModel.pageUrl.observe(callActivity, new ConfAnswerObserver(this, 1));
        viewModel.answerSubmitted.observe(callActivity, new ConfAnswerObserver(this, 2));
        viewModel.closedVoteId.observe(callActivity, new ConfAnswerObserver(this, 3));
        viewModel.loadState.observe(callActivity, new ConfAnswerObserver(this, 4));
        viewModel.layoutState.observe(callActivity, new ConfAnswerObserver(this, 5));
    }

    // is show answer view
    public final void setContentVisible(boolean isRealDestroy, boolean visible) {
        this.visible = visible;
        if (visible) {
            setVisibility(View.VISIBLE);
            updateLayoutForOrientation();
        } else {
            setVisibility(View.GONE);

            if (isRealDestroy) {
                webView.stopLoading();
                webView.clearCache(true);
                webView.clearHistory();
                webView.loadUrl("about:blank");
            }
        }
    }

    public final void startLoading(){
        progressDialog.setVisibility(VISIBLE);
        // Spins the image one full turn per 1000 ms around its own centre, restarting indefinitely
        // at a constant speed. Each call builds a new animation that replaces the previous one.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        progressImage.setAnimation(rotateAnimation);
        progressImage.startAnimation(rotateAnimation);
    }

    @Override
    public final void onClick(View v) {
        // Only the close view is handled here. Closing hides without blanking the page, then
        // publishes the vote id so observers of closedVoteId can react.
        if (v.getId() == R.id.tv_close) {
                setContentVisible(false, false);
                if (viewModel != null && voteEntity != null) {
                    viewModel.closedVoteId.setValue(voteEntity.id);
                }
        }
    }
}
