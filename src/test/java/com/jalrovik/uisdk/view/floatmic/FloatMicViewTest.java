/*
 * Checks which icon and tip the floating mic shows as the mute, raised-hand and network states
 * change. The art helper reads the resource a drawable was made from, so the icons are compared by
 * resource id.
 */
package com.jalrovik.uisdk.view.floatmic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ImageView;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.InCall;

@RunWith(RobolectricTestRunner.class)
public class FloatMicViewTest {

    private static int art(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapMutesTheMicAndARaisedHandOutranksTheMuteIcon() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        // The record-audio permission is granted so that a tap can change the mute state.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FloatMicView bar = activity.a1;
        // The bars hide: the floating mic shows.
        activity.callMenuViewModel.i(false);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        InCall.tap(bar.portAudioView);
        assertEquals(R.drawable.icon_float_audio_mute, art(bar.portImage));

        // Even when the mic is set unmuted after the hand is raised, the raised-hand icon and tip
        // stay in place.
        bar.setFloatHandState(true, false, false);
        bar.setMuteState(false);
        assertEquals(R.drawable.icon_handup, art(bar.portImage));
        assertEquals(activity.getString(R.string.button_text_handup), bar.portTipText.getText().toString());

        // A true network state swaps the raised-hand icon for its weak variant.
        bar.viewModel.networkState.setValue(Boolean.TRUE);
        assertEquals(R.drawable.icon_handup_weak, art(bar.portImage));
    }
}
