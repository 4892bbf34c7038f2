/*
 * Shows a name and a position line at a fixed spot near the bottom-left of a cell or of the
 * screen, with sizes chosen by the current orientation. initViews inflates the layout and fixes
 * the landscape and portrait sizes. setCellSize and setCellOffset store the cell geometry,
 * setContentSize sizes the two text views, and setLayoutPosition computes startX, startY, endX and
 * endY and pushes them onto the container. setLayoutPosition compares the stored cell size and
 * offset with the screen size, so those setters must run before it for the cell-relative branches
 * to be taken.
 */
package com.jalrovik.uisdk.face;

import android.content.Context;
import android.content.res.Configuration;
import android.log.L;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.android.yq.cloudtf.R;

import app.ui.util.DisplayUtils;

public class NameplateFaceView extends FaceView {

    private static final String TAG = "NameplateFaceView";
    public View faceContainer;

    public TextView nameView;
    public TextView positionView;

    /**
     * 横屏下的名字、职位高度和内容宽度
     */
    public int nameHeightLandscape;
    public int positionHeightLandscape;
    public int contentWidthLandscape;

    /**
     * 竖屏下的名字、职位高度
     */
    public int nameHeight;
    public int positionHeight;

    /**
     * 竖屏下的内容宽度
     */
    public int contentWidth;

    /**
     * participantId
     */
    public long participantId;

    /**
     * 位置信息：参会人在UI上所占的窗格的位置
     */
    public int startX;
    /**
     * These bounds are in pixels, are written only by setLayoutPosition and are read back through
     * the getters; they stay 0 until it runs in landscape or portrait.
     */
    public int endX;
    public int endY;
    public int startY;

    public long faceId;

    /**
     * cell大小
     */
    public int cellWidth;
    public int cellHeight;

    public int screenWidth;
    public int screenHeight;

    public NameplateFaceView(Context context) {
        super(context);
        initViews(context);
    }

    public NameplateFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NameplateFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setCellOffset(int x1, int y1) {
        cellOffsetX = x1;
        cellOffsetY = y1;
    }

    /**
     * The offsets are stored by setCellOffset and used only as conditions in setLayoutPosition,
     * where an offset at or past the screen size selects the full-screen branch; they are never
     * added to the coordinates.
     */
    public int cellOffsetX;
    public int cellOffsetY;

    @Override
    public final void setCellSize(int cellWidth, int cellHeight) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public final void initViews(Context context){
        // With this view as root, View.inflate attaches the layout to it and returns this view
        // itself, so faceContainer, and the bounds and visibility set on it, act on the whole
        // FaceView.
        faceContainer = View.inflate(context, R.layout.layout_nameplate_face_view, this);
        nameView = (TextView) faceContainer.findViewById(R.id.face_view_name_tv);
        positionView = (TextView) faceContainer.findViewById(R.id.face_view_position_tv);

        nameHeightLandscape = DisplayUtils.dpToPx(48);
        positionHeightLandscape = DisplayUtils.dpToPx(32);

        contentWidthLandscape = DisplayUtils.dpToPx(292);

        nameHeight = DisplayUtils.dpToPx(34);
        positionHeight = DisplayUtils.dpToPx(22);

        contentWidth = DisplayUtils.dpToPx(244);

        // Screen size is read here and read again by setLayoutPosition after a rotation.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        nameHeightLandscape = DisplayUtils.dpToPx(48);
        nameHeight = DisplayUtils.dpToPx(34);
    }

    @Override
    public final void setContentSize() {
        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        // Only landscape and portrait are handled; any other orientation value leaves the current
        // layout params in place.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
            L.i(TAG, "setContentSize   横屏");
            LayoutParams nameParams = new LayoutParams(contentWidthLandscape, nameHeightLandscape);
            nameParams.setMargins(0, 0, 0, 0);
            nameView.setLayoutParams(nameParams);

            LayoutParams positionParams = new LayoutParams(contentWidthLandscape, positionHeightLandscape);
            // A top margin equal to the name height stacks the position line directly under the
            // name inside the RelativeLayout.
            positionParams.setMargins(0, nameHeightLandscape, 0, 0);
            positionView.setLayoutParams(positionParams);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            L.i(TAG, "setContentSize   竖屏");
            // The 1 + n case only adds a log line; the sizes below apply to every portrait case.
            if(moreCells && inSpeaker){
                L.i(TAG, "setContentSize   竖屏 1 + n");
            }

            LayoutParams nameParams = new LayoutParams(contentWidth, nameHeight);
            nameParams.setMargins(0, 0, 0, 0);
            nameView.setLayoutParams(nameParams);

            LayoutParams positionParams = new LayoutParams(contentWidth, positionHeight);
            positionParams.setMargins(0, 0 + nameHeight, 0, 0);
            positionView.setLayoutParams(positionParams);
        }
    }

    @Override
    public final void setLayoutPosition(int cellL, int cellT, int cellR, int cellB, boolean faceAfterRotate) {
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {  //横屏

            // A cell narrower than the screen, with an offset inside it, shifts the label left by
            // half the gap. Example: with dpToPx(115) at 230, a 1920 px screen and a 1200 px cell,
            // startX is 230 - 360 = -130.
            if (cellWidth < screenWidth && cellOffsetX < screenWidth) {
                L.i(TAG, "setLayoutPosition   横屏 mCellW < screenWidth");
                startX = DisplayUtils.dpToPx(115) - (screenWidth - cellWidth)/2;

            } else {    //全屏
                L.i(TAG, "setLayoutPosition   横屏");
                startX = DisplayUtils.dpToPx(115);
            }

            endX = startX + contentWidthLandscape;

            // The label's bottom sits 48 dp above the screen bottom, and its top sits the name
            // height plus the position height above that.
            endY = screenHeight - DisplayUtils.dpToPx(48);
            startY = endY - nameHeightLandscape - positionHeightLandscape;

            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_name_big));
            positionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_position_small));

            viewWidth = contentWidthLandscape;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) { //竖屏

            // Here the margins are raw 30 px values, not dpToPx, and endY is measured from the
            // cell height rather than the screen height.
            if (cellHeight < screenHeight && cellOffsetY < screenHeight) {
                L.i(TAG, "setLayoutPosition   竖屏 - mCellH < screenHeight");
                startX = 30;
                endY = cellHeight - 30;
                startY = endY - nameHeight - positionHeight;
                endX = startX + contentWidth;
            } else {    //全屏
                L.i(TAG, "setLayoutPosition   竖屏- mCellH = screenHeight");
                startX = DisplayUtils.dpToPx(30);
                endX = startX + contentWidth;

                // In full screen the block ends 30 dp above the screen bottom.
                endY = screenHeight - DisplayUtils.dpToPx(30);
                startY = endY - nameHeight - positionHeight;
            }
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_name_small));
            positionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_position_small));

            viewWidth = contentWidth;
        }

        // The bounds go through the getters, so the container matches exactly what callers read
        // from getStartX and the other getters.
        faceContainer.setLeft(getStartX());
        faceContainer.setRight(getEndX());
        faceContainer.setTop(getStartY());
        faceContainer.setBottom(getEndY());
    }


    /**
     * getViewWidth returns 496 until setLayoutPosition runs in landscape or portrait and replaces
     * it with the matching content width.
     */
    public int viewWidth = 496;

    @Override
    public int getViewWidth() {
        return viewWidth ;
    }

    /**
     * There is no default size: both default getters return 0.
     */
    @Override
    public int getDefaultWidth() {
        return 0;
    }

    @Override
    public int getDefaultHeight() {
        return 0;
    }

    @Override
    public long getFaceId() {
        return faceId;
    }

    @Override
    public long getParticipantId() {
        return participantId;
    }

    @Override
    public int getStartX() {
        return startX;
    }

    @Override
    public int getEndX() {
        return endX;
    }

    @Override
    public int getStartY() {
        return startY;
    }

    @Override
    public int getEndY() {
        return endY;
    }

    @Override
    public void setName(String name) {
        this.nameView.setText(name);
    }

    @Override
    public void setPosition(String position) {
        // An empty or null position hides the line; the text is still set either way.
        if (TextUtils.isEmpty(position)) {
            positionView.setVisibility(GONE);
        } else {
            positionView.setVisibility(View.VISIBLE);
        }

        this.positionView.setText(position);
    }

    @Override
    public void setFaceId(long faceId) {
        this.faceId = faceId;

        // A faceId of -1 hides the whole container, which is this view itself; any other id shows
        // it.
        if (faceId == -1) {
            faceContainer.setVisibility(GONE);
        } else {
            faceContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setParticipantId(long participantId) {
        this.participantId = participantId;
    }
}
