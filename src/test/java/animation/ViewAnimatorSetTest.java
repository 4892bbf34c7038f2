/*
 * Starts a ViewAnimatorSet that holds two view animators and feeds its adapter start and end
 * events by hand. It checks that the set's listener hears one start, and only one end after the
 * last animator ends, at which point running turns false.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewanimation.ViewAnimatorItem;
import viewanimation.ViewAnimatorListener;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimatorSetTest {
    /**
     * These are fields rather than locals so that the anonymous listener can count its calls.
     */
    int starts;
    int ends;

    @Test
    public void twoAnimatorsReportStartOnceAndEndOnceAfterBoth() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        ViewAnimatorSet set = new ViewAnimatorSet();
        set.animators.add(new ViewAnimatorItem(first));
        set.animators.add(new ViewAnimatorItem(second));
        set.listener = new ViewAnimatorListener() {
            @Override
            public void onAnimationStart() {
                starts++;
            }

            @Override
            public void onAnimationEnd() {
                ends++;
            }
        };
        set.start();
        assertTrue(set.running);
        // The animators report through the adapter that start() gave them.
        set.adapter.onAnimationStart(first);
        set.adapter.onAnimationStart(second);
        set.adapter.onAnimationEnd(first);
        // Two animators reported a start, yet the listener heard it only once.
        assertEquals(1, starts);
        // Only one of the two animators has ended, so the end is held back.
        assertEquals(0, ends);
        set.adapter.onAnimationEnd(second);
        assertEquals(1, ends);
        assertFalse(set.running);
    }
}
