package app.beauty;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/**
 * The effects panel's state, shared by its pages: whether the level bar shows, the selected
 * position, the level of the selected effect (the bar's progress), whether the compare button is
 * held (the effect is then shown off) and whether the level bar takes input.
 */
public final class BeautyViewModel extends ViewModel {
    public final w_2 visibleState = new w_2();
    public final w_2 positionData = new w_2();
    public final w_2 levelData = new w_2();
    public final w_2 touching = new w_2();
    public final w_2 enabledInput = new w_2();
}
