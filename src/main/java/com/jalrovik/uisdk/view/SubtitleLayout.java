/*
 * Shows call captions in a strip of two list views, a main one and an English one, sized by screen
 * orientation and by the language mode. Captions collect in subtitleInfos through addSubtitle,
 * which posts updateTask on handler to redraw. handler exists from inflation or attach until
 * detach. adjustLayout runs after inflation and on each configuration change: it sets padding and
 * heights, then posts a delayed task to each list. The strip is shown only while captions exist,
 * and hiding it clears them.
 */
package com.jalrovik.uisdk.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.f_2;

import com.valvirex.sdk.model.AICaptionInfo;
import com.android.yq.cloudtf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import app.ui.util.DisplayUtils;

import app.ui3.CellController;
import app.ui3.SubtitleTask;

public class SubtitleLayout extends LinearLayout {


    public final Logger logger = Logger.getLogger("SubtitleLayout");


    public ListView subtitleListView;
    public ListView englishListView;

    public CellController subtitleAdapter;
    public CellController englishAdapter;

    public f_2 handler;

    public final ArrayList<AICaptionInfo> subtitleInfos = new ArrayList<>();
    /**
     * "NO_LANGUAGE" keeps the strip hidden at inflation; adjustLayout tests for "English" and
     * "DOUBLE", and "DOUBLE" splits the height between both lists.
     */
    public String language = "NO_LANGUAGE";
    public final HashMap<Long, String> subtitleMap = new HashMap<>();
    /**
     * One task instance is reused for every post from addSubtitle and onAttachedToWindow.
     */
    public final SubtitleTask updateTask = new SubtitleTask(this, 0);
    public SubtitleLayout(Context context) {
        this(context,null);
    }

    public SubtitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the live list rather than a copy, so callers see later changes and can make their
     * own.
     */
    public ArrayList<AICaptionInfo> getSubtitleInfoInfoList(){
        return subtitleInfos;
    }


    /**
     * Changes the existing LayoutParams objects in place instead of setting new ones.
     */
    public final void adjustLayout() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        ViewGroup.LayoutParams layoutSubTitle = subtitleListView.getLayoutParams();
        ViewGroup.LayoutParams layoutEnTitle = englishListView.getLayoutParams();
        if (this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            subtitleListView.setPadding(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(0), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(0));
            englishListView.setPadding(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(0), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(0));
            // containsEn only picks the portrait strip height: 94 dp for English or double mode,
            // 96 dp otherwise.
            boolean containsEn = language.equals("English") || language.equals("DOUBLE");
            if (layoutParams != null) {
                layoutParams.height = containsEn ? DisplayUtils.dpToPx(94) : DisplayUtils.dpToPx(96);
                if(layoutSubTitle!=null&&layoutEnTitle!=null) {
                    // In double mode the 94 dp splits into 47 + 47; otherwise the main list gets
                    // -1 (MATCH_PARENT) and the English list 0, which collapses it.
                    if(language.equals("DOUBLE")){
                        layoutSubTitle.height = DisplayUtils.dpToPx(47);
                        layoutEnTitle.height = DisplayUtils.dpToPx(47);
                    }else{
                        layoutSubTitle.height = -1;
                        layoutEnTitle.height = 0;
                    }
                }
            }
        } else if (this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            subtitleListView.setPadding(DisplayUtils.dpToPx(140), DisplayUtils.dpToPx(0), DisplayUtils.dpToPx(130), DisplayUtils.dpToPx(0));
            englishListView.setPadding(DisplayUtils.dpToPx(140), DisplayUtils.dpToPx(0), DisplayUtils.dpToPx(130), DisplayUtils.dpToPx(0));
            if (layoutParams != null) {
                layoutParams.height = DisplayUtils.dpToPx(50);
            }
            if(layoutSubTitle!=null&&layoutEnTitle!=null) {
                if(language.equals("DOUBLE")){
                    // The 50 dp landscape strip splits into 25 + 25 in double mode.
                    layoutSubTitle.height = DisplayUtils.dpToPx(25);
                    layoutEnTitle.height = DisplayUtils.dpToPx(25);
                }else{
                    layoutSubTitle.height = -1;
                    layoutEnTitle.height = 0;
                }
            }
        }
        // Tasks 1 and 2 run on each list's queue 50 ms later, after the sizes above are set.
        subtitleListView.postDelayed(new SubtitleTask(this, 1), 50);
        englishListView.postDelayed(new SubtitleTask(this, 2), 50);
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // If either id is missing from the inflated layout, the setAdapter call below throws a
        // NullPointerException.
        subtitleListView = (ListView) this.findViewById(R.id.subtitle_list);
        englishListView = (ListView) this.findViewById(R.id.subtitle_list_english);

        subtitleAdapter = new CellController(this);
        englishAdapter = new CellController(this);

        // Created here so addSubtitle can post a redraw before the view is attached.
        handler = new f_2(this);
        subtitleListView.setAdapter(subtitleAdapter);
        englishListView.setAdapter(englishAdapter);

        // With no captions yet or no language set, visible is false and the strip goes GONE.
        boolean visible = subtitleInfos.size() > 0 && !"NO_LANGUAGE".equals(language);
        this.setVisibility(visible);
        adjustLayout();
    }

    /**
     * Shows the strip only when visible is true and the list is non-empty; false also clears the
     * list, so 3 stored captions drop to 0.
     */
    public void setVisibility(boolean visible) {
        logger.info("setVisibility: " + visible + " " + "subtitleInfos.size() ->" + subtitleInfos.size());
        this.setVisibility((visible && subtitleInfos.size() > 0) ? VISIBLE : GONE);
        if (!visible) {
            subtitleInfos.clear();
        }
    }

    /**
     * A caption from the call: it takes the place of the open caption of the same speaker, or
     * comes after the others; the strip redraws on the main thread.
     */
    public void addSubtitle(AICaptionInfo info) {
        int last = subtitleInfos.size() - 1;
        // Example: the last caption has pid 7 and is not ended, so a new pid 7 caption replaces
        // it; if the last had ended or had pid 8, the new one is appended.
        if (last >= 0 && subtitleInfos.get(last).getPid() == info.getPid() && !subtitleInfos.get(last).isEnd()) {
            subtitleInfos.set(last, info);
        } else {
            subtitleInfos.add(info);
        }
        // With no handler, the caption is stored but not drawn until onAttachedToWindow posts
        // updateTask.
        if (handler != null) {
            handler.post(updateTask);
        }
    }

    /**
     * Only stores the value; it takes effect at the next adjustLayout or visibility check.
     */
    public void setSubtitleLanguage(String language){
        this.language = language;
    }


    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // handler is non-null from inflation until the first detach, so a new one is created and a
        // redraw posted only on reattach.
        if (handler == null) {
            handler = new f_2(this);
            handler.post(updateTask);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending work and the reference; onAttachedToWindow creates a new one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every touch means the child lists never receive touch events.
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }
}
