package app.beauty;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The effects panel's state, shared by its pages: whether the level bar shows, the selected
 * position, the level of the selected effect (the bar's progress), whether the compare button is
 * held (the effect is then shown off) and whether the level bar takes input.
 */
public final class BeautyViewModel extends ViewModel {
    public final MutableLiveData<Object> visibleState = new MutableLiveData<>();
    public final MutableLiveData<Object> positionData = new MutableLiveData<>();
    public final MutableLiveData<Object> levelData = new MutableLiveData<>();
    public final MutableLiveData<Object> touching = new MutableLiveData<>();
    public final MutableLiveData<Object> enabledInput = new MutableLiveData<>();
}
