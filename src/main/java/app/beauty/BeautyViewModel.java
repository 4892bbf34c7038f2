package app.beauty;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/** The effect panels' state: whether the page shows and the selected position. */
public final class BeautyViewModel extends ViewModel {
    public final w_2 visibleState = new w_2();
    public final w_2 positionData = new w_2();
}
