/*
 * Shows LanguageDialogFragment in a plain AppCompatActivity and clicks its radio buttons. Clicks
 * store positions in myLanguageIndex and subtitleIndex, English as 2 and double as 3. The subtitle
 * group with _land ids and the other subtitle group are expected to mirror each other whichever
 * one is clicked.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.android.yq.cloudtf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RadioCheckListenerTest {

    @Test
    public void storesCheckedPositionsAndKeepsBothSubtitleGroupsAlike() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LanguageDialogFragment dialog = new LanguageDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "language");
        ShadowLooper.idleMainLooper();

        // English in the my-language group is expected to store index 2.
        dialog.binding.w.findViewById(R.id.my_language_english).performClick();
        assertEquals(2, dialog.myLanguageIndex);

        // Picking English in one subtitle group must also check the matching _land button.
        dialog.binding.w.findViewById(R.id.rb_subtitle_en).performClick();
        assertEquals(2, dialog.subtitleIndex);
        assertTrue(((RadioButton) dialog.binding.w.findViewById(R.id.subtitle_english_land)).isChecked());

        // A click in the _land group works the other way: index 3, the other group's double button
        // checked, and the _land group's checked id matching.
        dialog.binding.w.findViewById(R.id.subtitle_double_land).performClick();
        assertEquals(3, dialog.subtitleIndex);
        assertTrue(((RadioButton) dialog.binding.w.findViewById(R.id.rb_subtitle_double)).isChecked());
        assertEquals(R.id.subtitle_double_land, dialog.binding.rgSubtitleLanguageLand.getCheckedRadioButtonId());
    }
}
