package app.call.ui;

import android.os.Bundle;
import android.view.View;

import com.jalrovik.uisdk.view.VideoCellGroup;

/**
 * A gallery page of the call pager (pages 1 to 4): its videos in a 2 x 2 grid.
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
        addCellGroup(view, new VideoCellGroup(view.getContext(), true), 0);
    }
}
