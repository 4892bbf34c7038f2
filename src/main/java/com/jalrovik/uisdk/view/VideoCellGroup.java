package com.jalrovik.uisdk.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ui3.VideoCallCallback;
import app.ui3.VideoCellGroupTask;

import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The video cells of one call page, one per remote video of the engine's layout report. The
 * speaker layout gives the first cell the whole group and lines the others up at its bottom; the
 * gallery layout puts them in a 2 x 2 grid. A tapped cell is selected and clicked through the
 * page's callback.
 */
public class VideoCellGroup extends FrameLayout {
    public final List<VideoCell> cells = new ArrayList<>();
    public VideoCallCallback videoCallback;
    /** Runs a pending layout now (VideoCellGroupTask mode 0). */
    public final Runnable layoutTask = new VideoCellGroupTask(this, 0);
    public final boolean gallery;
    /** The page's callback (its SpeakerVideoListener). */
    public com.bumptech.glide.d_2 callback;

    public VideoCellGroup(Context context, boolean gallery) {
        super(context);
        this.gallery = gallery;
    }

    /** One cell per video, reusing the cells there are. */
    public void setLayoutInfos(List<VideoInfo> infos) {
        while (cells.size() > infos.size()) {
            removeView(cells.remove(cells.size() - 1));
        }
        for (int i = 0; i < infos.size(); i++) {
            if (i == cells.size()) {
                VideoCell cell = new VideoCell(getContext());
                cell.cellGroup = this;
                cell.setOnClickListener(this::onCellClicked);
                cells.add(cell);
                addView(cell);
            }
            cells.get(i).setLayoutInfo(infos.get(i));
        }
        post(layoutTask);
    }

    public void onCellClicked(View cell) {
        if (callback != null) {
            callback.p((VideoCell) cell);
            callback.q(cells.indexOf(cell));
        }
    }

    /** Redraws the cells, laying them out again first when asked. */
    public void refresh(boolean relayout) {
        if (relayout) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < cells.size(); i++) {
            boolean main = !gallery && i == 0;
            int divider = gallery ? 2 : 4;
            cells.get(i).measure(MeasureSpec.makeMeasureSpec(main ? width : width / divider, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(main ? height : height / divider, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        for (int i = 0; i < cells.size(); i++) {
            VideoCell cell = cells.get(i);
            int w = cell.getMeasuredWidth();
            int h = cell.getMeasuredHeight();
            int x;
            int y;
            if (gallery) {
                x = i % 2 * w;
                y = i / 2 % 2 * h;
            } else if (i == 0) {
                x = 0;
                y = 0;
            } else {
                x = (i - 1) * w;
                y = height - h;
            }
            cell.layout(x, y, x + w, y + h);
        }
    }
}
