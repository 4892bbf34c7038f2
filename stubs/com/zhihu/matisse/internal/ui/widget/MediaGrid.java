package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.widget.IconItem;
import app.widget.OnMediaGridClickListener;

import com.zhihu.matisse.internal.entity.Item;

/**
 * Stands in for Matisse's MediaGrid (not served by any registry here): one cell of the media
 * picker. a = thumbnail, b = check mark, c = gif badge, d = video duration, e = the item shown,
 * f = its bind info. Taps on the thumbnail and on the check mark go to the listener.
 */
public class MediaGrid extends FrameLayout implements View.OnClickListener {

    public final ImageView a;
    public final CheckView b;
    public final ImageView c;
    public final TextView d;
    public Item e;
    public IconItem f;
    private OnMediaGridClickListener listener;

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new ImageView(context);
        a.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        b = new CheckView(context);
        addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        c = new ImageView(context);
        addView(c, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        d = new TextView(context);
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        a.setOnClickListener(this);
        b.setOnClickListener(this);
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    public void setCheckEnabled(boolean enabled) {
        b.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        b.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        b.setChecked(checked);
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        if (view == a) {
            listener.onThumbnailClicked(a, e, f.holder);
        } else if (view == b) {
            listener.onCheckViewClicked(b, e, f.holder);
        }
    }
}
