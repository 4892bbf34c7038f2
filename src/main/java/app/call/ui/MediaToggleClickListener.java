/*
 * Click handler for the waiting-room mic button (kind 0) and camera button (any other kind). Each
 * click flips a boolean extra on the shared launch intent, muteMic or muteVideo, and sets the
 * button icon to match the new value.
 */
package app.call.ui;

import android.content.Intent;
import android.view.View;

import com.android.yq.cloudtf.R;

public final class MediaToggleClickListener implements View.OnClickListener {

    public final WaitingRoomFragment fragment;

    public final int kind;

    public final Intent intent;

    public MediaToggleClickListener(WaitingRoomFragment fragment, Intent intent, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // 声音按钮的处理
                boolean audioState = !intent.getBooleanExtra("muteMic", false);
                // A missing extra reads as false, so the first click stores true and shows the
                // muted icon; the next click stores false and restores the normal icon.
                intent.putExtra("muteMic", audioState);

                int defaultIndex = WaitingRoomFragment.DEFAULT_INDEX;
                if (audioState) {
                    fragment.binding.ibWaitingRoomMic.setImageResource(R.drawable.ic_preview_audio_mute);
                } else {
                    fragment.binding.ibWaitingRoomMic.setImageResource(R.drawable.ic_preview_audio);
                }
                break;
            default:
                // 视频按钮的处理
                boolean videoState = !intent.getBooleanExtra("muteVideo", false);
                // Same toggle for the camera: true selects ic_preview_video_mute and false selects
                // ic_preview_video.
                intent.putExtra("muteVideo", videoState);
                int defaultIndex2 = WaitingRoomFragment.DEFAULT_INDEX;
                if (videoState) {
                    fragment.binding.ibWaitingRoomVideo.setImageResource(R.drawable.ic_preview_video_mute);
                } else {
                    fragment.binding.ibWaitingRoomVideo.setImageResource(R.drawable.ic_preview_video);
                }
                break;
        }
    }
}
