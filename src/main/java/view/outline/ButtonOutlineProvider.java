/*
 * Supplies the shadow and clipping outline for a stored button, picking the shape by the kind
 * fixed at construction. Kinds 0 and 1 treat the view as an ImageFilterButton and build a rounded
 * rectangle. Any other kind treats it as a Chip and copies its drawable's outline. Every branch
 * reads the stored view, never the view passed to getOutline.
 */
package view.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;


public final class ButtonOutlineProvider extends ViewOutlineProvider {

	public final View view;

	public final int kind;

	public ButtonOutlineProvider(View view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public void getOutline(View view, Outline outline) {
		switch (kind) {
			case 0: {
				ImageFilterButton filterButton = (ImageFilterButton) this.view;
				int w = filterButton.getWidth();
				int h = filterButton.getHeight();
				// The radius scales with the shorter side: 100x40 with round percent 1.0 gives 40 * 1.0 / 2
				// = 20.
				float roundness = Math.min(w, h) * filterButton.getRoundPercent() / 2.0f;
				outline.setRoundRect(0, 0, w, h, roundness);
				return;
			}
			case 1: {
				ImageFilterButton filterButton = (ImageFilterButton) this.view;
				int w = filterButton.getWidth();
				int h = filterButton.getHeight();
				// The round radius is used as is, whatever the size.
				outline.setRoundRect(0, 0, w, h, filterButton.getRound());
				return;
			}
			default: {
				// Any kind other than 0 or 1 lands here, so the stored view must be a Chip or this
				// cast throws ClassCastException.
				Chip chip = (Chip) this.view;
				ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
				if (chipDrawable != null) {
					chipDrawable.getOutline(outline);
				} else {
					// Without a chip drawable there is no shape to copy, so the outline's alpha is
					// set to zero.
					outline.setAlpha(0.0f);
				}
				return;
			}
		}
	}

}
