/*
 * Joins a call, opens the subtitle item from the more menu and drives LanguageDialogFragment. It
 * touches the _land English button, then checks English and double on the groups and confirms. The
 * dialog must close and the call state must hold "English" and "DOUBLE"; the call must also get a
 * config command. Two captions with the same pid then reach the strip as one entry. Its first list
 * shows the source text and its second list shows the target.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.call.menu.CallMenuDialogTest;
import app.call.menu.CallRule;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.model.AICaptionInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.ServerRule;
import vulture.module.call.sdk.CallSdkJni;

@RunWith(RobolectricTestRunner.class)
public class SubtitleLanguageTest {
    @Rule
    public final CallRule call = new CallRule();

    /**
     * Builds a caption with a speaker pid, a source text and a target text.
     */
    static AICaptionInfo caption(long pid, String src, String target) {
        AICaptionInfo info = new AICaptionInfo();
        info.setPid(pid);
        info.setSrc(src);
        info.setTarget(target);
        return info;
    }

    @Test
    public void theChosenLanguagesReachTheCallAndTheStripShowsBothCaptionLists() {
        XyCallActivity activity = call.join("9007400");
        activity.callMenuViewModel.h(true);
        ShadowLooper.idleMainLooper();
        CallMenuDialogTest.item(activity.moreMenu, R.string.more_subtitle).performClick();
        ShadowLooper.idleMainLooper();
        LanguageDialogFragment dialog = (LanguageDialogFragment) activity.p().findFragmentByTag("LanguageDialog");
        View landEnglish = dialog.requireView().findViewById(R.id.subtitle_english_land);
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, and the index is expected to change already.
        landEnglish.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(2, dialog.subtitleIndex);
        assertTrue(((RadioButton) dialog.requireView().findViewById(R.id.rb_subtitle_en)).isChecked());
        // The groups' check calls set the final choice directly, without clicks.
        dialog.binding.rgMyLanguage.check(R.id.my_language_english);
        dialog.binding.rgSubtitleLanguage.check(R.id.rb_subtitle_double);
        dialog.binding.txtSure.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isAdded());
        assertEquals("English", activity.callStateViewModel.m.getValue());
        assertEquals("DOUBLE", activity.callStateViewModel.n.getValue());
        CallRule.told("config {\"languageType\":\"English\"}");
        // Both captions use pid 1; the strip must end with one entry holding the second caption's
        // target.
        CallSdkJni.caption(caption(1, "你好", "Hello"));
        CallSdkJni.caption(caption(1, "你好，各位", "Hello all"));
        ServerRule.await(() -> activity.K0.subtitleInfos.size() == 1 && "Hello all".equals(activity.K0.subtitleInfos.get(0).getTarget()));
        assertEquals(View.VISIBLE, activity.K0.getVisibility());
        assertEquals(1, activity.K0.subtitleListView.getCount());
        // getView with no view to reuse builds a fresh row from each adapter's first item.
        TextView first = (TextView) activity.K0.subtitleAdapter.getView(0, null, activity.K0.subtitleListView);
        TextView second = (TextView) activity.K0.englishAdapter.getView(0, null, activity.K0.englishListView);
        assertEquals("你好，各位", first.getText().toString());
        assertEquals("Hello all", second.getText().toString());
    }
}
