package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/** The call's video pages: the page shown, the cell picked, and whether the layout info shows. */
public final class VideoViewModel extends ViewModel {
    public final w_2 currentPage = new w_2();
    /** The VideoCell last tapped. */
    public final w_2 selectedCell = new w_2();
    /** TRUE while the layout info view (k1) shows. */
    public final w_2 layoutInfoShown = new w_2();
}
