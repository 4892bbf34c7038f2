package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/** The call's video pages: the page shown, the cell picked, and whether the layout info shows. */
public final class VideoViewModel extends ViewModel {
    public final MutableLiveData<Object> currentPage = new MutableLiveData<>();
    /** The VideoCell last tapped. */
    public final MutableLiveData<Object> selectedCell = new MutableLiveData<>();
    /** TRUE while the layout info view (k1) shows. */
    public final MutableLiveData<Object> layoutInfoShown = new MutableLiveData<>();
}
