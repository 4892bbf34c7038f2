package app.ui;

import android.view.View;
import android.widget.EditText;

/**
 * Empties both given fields on any click. The mode value is stored, but every mode falls into the
 * same default branch.
 */
public final class ClearTextListener implements View.OnClickListener {
  public final EditText first;
  public final EditText second;
  public final int mode;

  public ClearTextListener(EditText first, EditText second, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      default -> {
        first.setText("");
        second.setText("");
      }
    }
  }
}
