package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * ConstraintSet under the name the call menu gives it: copyFrom = clone.
 */
public class ConstraintSnapshot extends ConstraintSet {

    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
