/*
 * Drives a SmartRefreshLayout through RefreshController in Robolectric. It checks that changeState
 * respects the spinner position and the enable-refresh flag, and that moveSpinner past the header
 * height switches to ReleaseToRefresh and moves the header.
 */
package app.refresh;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RefreshControllerTest {

    /**
     * A header that keeps the arguments of its last onMoving call, so the test can compare the
     * drag percent and heights it was given.
     */
    static final class Header extends SimpleComponent implements RefreshHeader {
        Object[] moving;

        Header(Context context) {
            super(context, null, 0);
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
            moving = new Object[]{isDragging, percent, offset, height, maxDragHeight};
        }
    }

    @Test
    public void changeStateGuardsPullStates() {
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        RefreshController controller = new RefreshController(layout);
        controller.changeState(RefreshState.PullDownToRefresh);
        assertEquals(RefreshState.PullDownToRefresh, layout.getState());
        // a cancel with the spinner at 0 ends in None at once
        controller.changeState(RefreshState.PullDownCanceled);
        assertEquals(RefreshState.None, layout.getState());
        // with refresh disabled only the vice state moves
        layout.setEnableRefresh(false);
        controller.changeState(RefreshState.PullDownToRefresh);
        assertEquals(RefreshState.None, layout.getState());
    }

    @Test
    public void draggingPastTriggerReleasesAndMovesHeader() {
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        Header header = new Header(RuntimeEnvironment.getApplication());
        layout.setRefreshHeader(header);
        // The 200 px header height sets the trigger that the 300 px move then passes.
        layout.setHeaderHeightPx(200);
        RefreshController controller = new RefreshController(layout);
        controller.changeState(RefreshState.PullDownToRefresh);

        // A 300 px move with dragging true goes beyond the 200 px header, so the state turns to
        // ReleaseToRefresh and the header is translated by the full 300.
        controller.moveSpinner(300, true);
        assertEquals(RefreshState.ReleaseToRefresh, layout.getState());
        assertEquals(300f, header.getTranslationY(), 0f);
        // 300 of a 200 px trigger, max drag 2.5 x 200
        assertEquals(Arrays.asList(true, 1.5f, 300, 200, 500), Arrays.asList(header.moving));
    }
}
