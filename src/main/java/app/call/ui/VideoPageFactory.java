package app.call.ui;

import android.os.Bundle;
import android.view.View;

/**
 * A gallery page of the call pager (pages 1 to 4): the video page without the speaker layout.
 */
public class VideoPageFactory extends VideoFragment {

    public static VideoPageFactory newInstance(int index) {
        VideoPageFactory page = new VideoPageFactory();
        Bundle bundle = new Bundle();
        bundle.putInt("args", index);
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int getViewMode() {
        return 1;
    }

    @Override
    public void initViews(View view) {
    }
}
