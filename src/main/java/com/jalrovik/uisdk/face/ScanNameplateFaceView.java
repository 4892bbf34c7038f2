/*
 * Shows a name and position header just below a cell's bottom edge, centred horizontally on the
 * cell and never narrower than minWidth pixels. setLayoutPosition stores the cell's horizontal
 * bounds, mirroring them when faceAfterRotate and frontCamera are both set. It then picks big or
 * small text by cell width and caps endY at maxRight from setCellSize. setContentSize reads
 * cellLeft, cellRight and nameHeight, so it reflects the last setLayoutPosition call. The
 * horizontal bounds are not stored but derived on each getter call from cellLeft, cellRight and
 * minWidth.
 */
package com.jalrovik.uisdk.face;

import android.content.Context;
import android.log.L;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.yq.cloudtf.R;

import app.ui.util.DisplayUtils;

public class ScanNameplateFaceView extends FaceView {

    private static final String TAG = "ScanNameplateFaceView";
    public View faceContainer;
    /**
     * This is the lower bound in pixels for the label width; a narrower cell gets a 496 px label
     * centred on it.
     */
    public final int minWidth = 496;

    public TextView nameView;
    public TextView positionView;
    public RelativeLayout headerLayout;

    public int nameFaceDivide;

    public int nameHeight;

    /**
     * These are the candidate heights: setLayoutPosition copies one into nameHeight according to
     * cell width, and setContentSize uses it as the header height.
     */
    public int nameHeightBig  ;
    public int nameHeightSmall;
    public int defaultWidth  ;
    public int defaultHeight  ;

    /**
     * participantId
     */
    public long participantId;

    /**
     * 位置信息：参会人在UI上所占的窗格的位置
     */
    public int cellLeft;
    public int cellRight;
    public int endY;
    public int startY;

    /**
     * cell高度，endY 不超过它
     */
    public int maxRight;

    public int screenWidth;

    public long faceId;

    public ScanNameplateFaceView(Context context) {
        super(context);
        initViews(context);
    }

    public ScanNameplateFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ScanNameplateFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setCellOffset(int x1, int y1) {}

    @Override
    public final void setCellSize(int cellW, int cellH) {
        // Only cellH is kept, as the cap for endY; until this runs, maxRight is 0 and any positive
        // endY is cut to 0.
        maxRight = cellH;
    }

    public final void initViews(Context context){
        faceContainer = View.inflate(context, R.layout.layout_scan_nameplate_face_view, this);
        nameView = (TextView) faceContainer.findViewById(R.id.face_view_name_tv);
        positionView = (TextView) faceContainer.findViewById(R.id.face_view_position_tv);

        nameHeightBig  = DisplayUtils.dpToPx(78);
        nameHeightSmall = DisplayUtils.dpToPx(58);

        headerLayout = (RelativeLayout) faceContainer.findViewById(R.id.header_layout);

        // The screen width is read once here, so the mirroring in setLayoutPosition uses the width
        // at construction time.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        defaultWidth = DisplayUtils.dpToPx(200);
        defaultHeight = DisplayUtils.dpToPx(288);
        nameFaceDivide = DisplayUtils.dpToPx(10);
    }

    @Override
    public final void setContentSize() {
        LayoutParams nameParams = new LayoutParams(minWidth, nameHeight);
        int moveLeft = 0;
        // A wider cell gets the minWidth header centred in it, and then a 20 px edge is added.
        // Example: cell 100..800 gives (700 - 496) / 2 = 102, a left margin of 122 and a right
        // margin of 142; a narrower cell gets 20 and 40.
        if(cellRight - cellLeft >= minWidth){
            moveLeft = (cellRight - cellLeft - minWidth) / 2;
        }
        //增加边界
        moveLeft += 20;
        nameParams.setMargins(moveLeft, 0, moveLeft+20, 0);
        headerLayout.setLayoutParams(nameParams);
    }

    @Override
    public final void setLayoutPosition(int cellL, int cellT, int cellR, int cellB, boolean faceAfterRotate) {

        // The bounds are mirrored horizontally against the width read in initViews. Example: on a
        // 1080 px screen, cell 100..400 becomes 680..980.
        if (faceAfterRotate && frontCamera) {
            cellLeft = screenWidth - cellR;
            cellRight = screenWidth - cellL;
        } else {
            cellLeft = cellL;
            cellRight = cellR;
        }

        // The header top sits 25 px below the cell bottom, and cells wider than 360 px get the big
        // heights and text sizes.
        startY = cellB + 25;
        if(cellRight - cellLeft > 360){
            nameHeight = nameHeightBig;
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_name_big));
            positionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_position_big));
            endY = startY + nameHeightBig;
        }else{
            nameHeight = nameHeightSmall;
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_name_small));
            positionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.face_view_position_small));
            endY = startY + nameHeightSmall;
        }

        if (endY > maxRight) {
            endY = maxRight;
        }

        L.i(TAG , "screenWidth:" + screenWidth);
        L.i(TAG , "nameHeightInPxBig:" + nameHeightBig);
        L.i(TAG , "nameFaceDivide:" + nameFaceDivide);
        L.i(TAG , "width:" + getWidth());
        L.i(TAG , "height:" + getHeight());

        // getStartX and getEndX recompute the centred horizontal bounds from the cellLeft and
        // cellRight just stored.
        faceContainer.setLeft(getStartX());
        faceContainer.setRight(getEndX());
        faceContainer.setTop(getStartY());
        faceContainer.setBottom(getEndY());
    }

    @Override
    public int getViewWidth() {
        // This matches getStartX: the result is the cell width when it is at least minWidth,
        // otherwise minWidth, so getEndX stays centred on the cell.
        if(cellRight - cellLeft >= minWidth){
            return cellRight - cellLeft;
        }
        return minWidth ;
    }

    @Override
    public int getDefaultHeight() {
        return defaultHeight;
    }

    @Override
    public int getDefaultWidth() {
        return defaultWidth;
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
        // A narrow cell starts half the width deficit further left, and the end lies minWidth
        // past the start. Example: cell 400..700 gives start 302 and end 798.
        if(cellRight - cellLeft >= minWidth){
            return cellLeft;
        }
        return cellLeft - ((minWidth - cellRight + cellLeft) / 2);
    }

    @Override
    public int getEndX() {
        return getStartX() + getViewWidth();
    }

    @Override
    public int getStartY() {
        return startY ;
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
        // An empty or null position hides the line; the text is set in both branches.
        if (TextUtils.isEmpty(position)) {
            positionView.setVisibility(GONE);
            positionView.setText(position);
        } else {
            positionView.setVisibility(View.VISIBLE);
            positionView.setText(position);
        }
    }

    @Override
    public void setFaceId(long faceId) {
        this.faceId = faceId;

        // Unlike NameplateFaceView, a faceId of -1 hides only the header layout, not the whole
        // view.
        if (faceId == -1) {
            headerLayout.setVisibility(GONE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setParticipantId(long participantId) {
        this.participantId = participantId;
    }
}
