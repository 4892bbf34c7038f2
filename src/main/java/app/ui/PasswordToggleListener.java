package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.yq.cloudtf.R;

/**
 * Toggles an input between the two password input types on each click and swaps the eye icon to
 * match. Every mode shares the same branch.
 */
public final class PasswordToggleListener implements View.OnClickListener {
  public final EditText input;
  public final ImageView toggleIcon;
  public final int mode;

  public PasswordToggleListener(EditText input, ImageView toggleIcon, int mode) {
    this.mode = mode;
    this.input = input;
    this.toggleIcon = toggleIcon;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      default -> {
        // 144: visible password text, 129: hidden password text
        if (input.getInputType() == 144) {
          toggleIcon.setImageResource(R.mipmap.lf_psd_open);
          input.setInputType(129);
        } else {
          toggleIcon.setImageResource(R.mipmap.lf_psd_close);
          input.setInputType(144);
        }
      }
    }
  }
}
