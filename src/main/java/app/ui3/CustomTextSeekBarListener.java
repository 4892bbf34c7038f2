/*
 * Keeps a CustomTextSeekBar's floating value label in step with its thumb. Each progress change is
 * pushed to the host's view model levelData, written into the label, and the label is moved so it
 * sits centred over the thumb. The label appears during a user drag and turns invisible when
 * tracking stops.
 */
package app.ui3;

import android.view.View;
import android.widget.SeekBar;

import app.seekbar.SeekBarHost;

import com.jalrovik.uisdk.view.CustomTextSeekBar;

public final class CustomTextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomTextSeekBar seekBar;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CustomTextSeekBar customTextSeekBar = this.seekBar;
        SeekBarCallback seekBarCallback = customTextSeekBar.callback;
        if (seekBarCallback != null) {
            ((SeekBarHost) seekBarCallback).owner.viewModel.levelData.setValue(Integer.valueOf(progress));
        }
        // Only user changes reveal the label, but programmatic changes still update its text and
        // position.
        if (fromUser) {
            customTextSeekBar.seekText.setVisibility(View.VISIBLE);
        }
        customTextSeekBar.seekText.setText(String.valueOf(progress));
        // The track width and the label width are measured again on every change, so the position
        // follows layout changes.
        customTextSeekBar.minValue = (customTextSeekBar.seekBar.getWidth() - customTextSeekBar.seekBar.getPaddingStart()) - customTextSeekBar.seekBar.getPaddingEnd();
        customTextSeekBar.maxValue = customTextSeekBar.seekText.getWidth();
        int max = seekBar.getMax();
        if (max < 0) {
            max = -max;
        }
        // Center the label over the thumb position
        float x = customTextSeekBar.minValue / (float) max * progress + (customTextSeekBar.seekBar.getPaddingStart() - customTextSeekBar.maxValue / 2.0f);
        // Example: a width of 540 with 20 padding on each side gives a track of 500. With max 100
        // and progress 40, the thumb is at 200. A label 60 wide then gets x = 200 + 20 - 30 = 190.
        customTextSeekBar.seekText.setX(x);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.seekBar.seekText.setVisibility(View.INVISIBLE);
    }

    public CustomTextSeekBarListener(CustomTextSeekBar customTextSeekBar) {
        this.seekBar = customTextSeekBar;
    }
}
