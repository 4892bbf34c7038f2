/*
 * Draws a vertical letter index and turns touches into scroll positions. onDraw spaces the LETTERS
 * evenly and highlights selectedIndex. dispatchTouchEvent maps the touch's Y to an index; on
 * moving into a new letter it scrolls the activity's RecyclerView to the adapter's position for
 * that letter and shows the letter in hintView, and on release it clears both. The stored listener
 * is cast to SideBarLetterListener to reach its activity, so any other LetterChangeListener type
 * throws ClassCastException.
 */
package com.android.cloud.addressbook.xfdj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.cloud.addressbook.xfdj.AddressBookXFDJActivity;
import com.android.cloud.addressbook.xfdj.SideBarLetterListener;

import sidebar.LetterChangeListener;

/**
 * 侧边栏实现
 */
public class SideBar extends View {

    /**
     * Contains "#" followed by A to Z, 27 entries in all. Slot i on screen is entry i, so the
     * order drives both drawing and touch mapping.
     */
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R"
            , "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public TextView hintView;
    public final Paint paint = new Paint();
    public LetterChangeListener listener;
    /**
     * -1 means no letter is highlighted. It is reset on ACTION_UP.
     */
    public int selectedIndex = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Uses integer division. For example, a height of 540 gives 20 pixels per letter, and any
        // remainder is left blank at the bottom.
        int itemHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // paint.reset() at the end of each pass clears every setting, so the base style is set
            // again for each letter before the highlight can override it.
            paint.setColor(Color.rgb(190, 190, 190));   // text color
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            // set select item style
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
                paint.setTextSize(50);
            }
            // x y
            float posX = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The text baseline sits at the bottom of slot i. With itemHeight 20, "#" is drawn at
            // y 20 and "A" at y 40.
            float posY = itemHeight * i + itemHeight;
            canvas.drawText(LETTERS[i], posX, posY, paint);
            paint.reset();
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldSelectedIndex = selectedIndex;
        // The Y position is scaled to an index. With a height of 540, y 100 gives 100/540*27 = 5,
        // which is "E". A small negative y truncates to 0, and y at or past the bottom gives 27 or
        // more, which the range check below rejects.
        int currentSelectedIndex = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP clears the state. Every other action, including down and move,
                // goes to default.
                setBackgroundColor(0);
                if (hintView != null) hintView.setVisibility(INVISIBLE);
                selectedIndex = -1;
                invalidate();
                break;
            default:
                setBackgroundColor(Color.LTGRAY);
                // Acts only when the index changes, so each letter crossed scrolls the list once,
                // not on every move event.
                if (oldSelectedIndex != currentSelectedIndex) {
                    if (currentSelectedIndex > -1 && currentSelectedIndex < LETTERS.length) {
                        if (listener != null) {
                            String letter = LETTERS[currentSelectedIndex];
                            // 滚动列表到该字母所在的位置
                            AddressBookXFDJActivity activity = ((SideBarLetterListener) listener).activity;
                            int position = activity.adapter.findPositionByLetter(letter);
                            activity.binding.recyclerView.scrollToPosition(position);
                        }
                        if (hintView != null) {
                            hintView.setText(LETTERS[currentSelectedIndex]);
                            hintView.setVisibility(VISIBLE);
                        }
                        selectedIndex = currentSelectedIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true consumes every event, so this view keeps getting the rest of the gesture
        // after ACTION_DOWN.
        return true;
    }
}
