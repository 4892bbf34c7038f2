package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.yq.cloudtf.R;

/**
 * Shows or hides the clear icon and switches the login button's background as the watched text
 * changes. Only afterTextChanged acts, and every mode shares the default branch.
 */
public final class LoginInputWatcher implements TextWatcher {
  public final Object owner;
  public final ImageView clearIcon;
  public final EditText input;
  public final Button button;
  public final int mode;

  public LoginInputWatcher(Object owner, ImageView clearIcon, EditText input, Button button, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.clearIcon = clearIcon;
    this.input = input;
    this.button = button;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    switch (mode) {
      default -> {
        // Non-empty text shows the clear icon, and the button turns active only if input is also
        // non-empty. Empty text hides the icon and resets the button to the idle shape.
        if (editable.length() > 0) {
          clearIcon.setVisibility(View.VISIBLE);
          if (input.getText().length() > 0) {
            button.setBackgroundResource(R.mipmap.wit_login_btn);
          }
        } else {
          clearIcon.setVisibility(View.GONE);
          button.setBackgroundResource(R.drawable.shape_login_bkg);
        }
      }
    }
  }
}
