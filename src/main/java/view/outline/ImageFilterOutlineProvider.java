package view.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageFilterOutlineProvider extends ViewOutlineProvider {

	public final ImageFilterView view;

	public final int kind;

	public ImageFilterOutlineProvider(ImageFilterView view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public void getOutline(View view, Outline outline) {
		// Uses the stored view, not the argument. Kind 0 scales the radius with size; any other
		// kind uses the round radius directly.
		switch (kind) {
			case 0: {
				int w = this.view.getWidth();
				int h = this.view.getHeight();
				// Example: 80x60 with round percent 0.5 gives 60 * 0.5 / 2 = 15.
				float roundness = Math.min(w, h) * this.view.getRoundPercent() / 2.0f;
				outline.setRoundRect(0, 0, w, h, roundness);
				return;
			}
			default: {
				int w = this.view.getWidth();
				int h = this.view.getHeight();
				outline.setRoundRect(0, 0, w, h, this.view.getRound());
				return;
			}
		}
	}

}
