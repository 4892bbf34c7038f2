/*
 * Pairs a SeekBar with a TextView label inflated from one layout. Every constructor runs initView,
 * which finds both children and attaches a change listener that wraps this view. Callers register
 * a SeekBarCallback, and setProgress drives the inner bar.
 */
package com.jalrovik.uisdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.yq.cloudtf.R;

import app.ui3.CustomTextSeekBarListener;
import app.ui3.SeekBarCallback;

public class CustomTextSeekBar extends LinearLayout {
    /**
     * Kept because initView inflates with this context after the constructors store it.
     */
    public final Context context;
    public float maxValue;
    public float minValue;
    public TextView seekText;
    public SeekBar seekBar;
    public SeekBarCallback callback;

    public CustomTextSeekBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomTextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomTextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView(){
        inflate(context, R.layout.layout_custom_seekbarview, this);
        seekText = (TextView) findViewById(R.id.seek_text);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new CustomTextSeekBarListener(this));
    }

    public void setCallback(SeekBarCallback callback){
        this.callback = callback;
    }
    /**
     * SeekBar clamps the value to its range and, if the value changes, calls the change listener
     * with fromUser false.
     */
    public void setProgress(int progress){
        seekBar.setProgress(progress);
    }
}
