package view.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutlineProvider extends ViewOutlineProvider {

	public final MotionLabel label;

	public final int kind;

	public MotionLabelOutlineProvider(MotionLabel label, int kind) {
		this.kind = kind;
		this.label = label;
	}

	@Override
	public void getOutline(View view, Outline outline) {
		// Uses the stored label, not the argument. Kind 0 scales the radius with size; any other
		// kind uses the round radius directly.
		switch (kind) {
			case 0: {
				int w = this.label.getWidth();
				int h = this.label.getHeight();
				// Example: 120x50 with round percent 0.4 gives 50 * 0.4 / 2 = 10.
				float roundness = Math.min(w, h) * this.label.getRoundPercent() / 2.0f;
				outline.setRoundRect(0, 0, w, h, roundness);
				return;
			}
			default: {
				int w = this.label.getWidth();
				int h = this.label.getHeight();
				outline.setRoundRect(0, 0, w, h, this.label.getRound());
				return;
			}
		}
	}

}
