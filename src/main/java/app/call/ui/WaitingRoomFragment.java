/*
 * Waiting-room screen that inflates fragment_waiting_room through data binding. Once the view
 * exists, it wires the drop-call, mic and camera buttons, sets their starting icons and shows a
 * reason text taken from the fragment arguments. onAttach stores the host as an XyCallActivity.
 * The host's launch intent is handed to both MediaToggleClickListener instances, which flip the
 * muteMic and muteVideo extras on it.
 */
package app.call.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.binding.WaitingRoomBinding;
import com.android.cloud.addressbook.xfdj.AddressBookClickListener;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

/**
 * 等候室界面，可在其中进行音频和视频的开关控制。
 */
public class WaitingRoomFragment extends Fragment {

    public WaitingRoomBinding binding;

    public static final int DEFAULT_INDEX = 0;

    public XyCallActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_room, container, false);
        return binding.w;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new ConsumeTouchListener(1));
        // onAttach runs before onViewCreated, so activity is already set when the intent is read.
        final Intent intent = activity.getIntent();

        binding.dropCall.setOnClickListener(new AddressBookClickListener(15));

        // 声音按钮的处理
        binding.ibWaitingRoomMic.setOnClickListener(new MediaToggleClickListener(this, intent, 0));

        // 视频按钮的处理
        binding.ibWaitingRoomVideo.setOnClickListener(new MediaToggleClickListener(this, intent, 1));


        // getArguments() is used without a null check, so the fragment needs an arguments Bundle;
        // missing booleans read as false and a missing reason as null.
        Bundle arguments = getArguments();
        String reason = arguments.getString("reason");
        // The starting mic icon comes from the muteAudio argument, while later clicks read and
        // flip the intent's muteMic extra.
        boolean muteMic = arguments.getBoolean("muteAudio");
        if (muteMic) {
            binding.ibWaitingRoomMic.setImageResource(R.drawable.ic_preview_audio_mute);
        } else {
            binding.ibWaitingRoomMic.setImageResource(R.drawable.ic_preview_audio);
        }


        boolean muteVideo = arguments.getBoolean("muteVideo");
        if (muteVideo) {
            binding.ibWaitingRoomVideo.setImageResource(R.drawable.ic_preview_video_mute);
        } else {
            binding.ibWaitingRoomVideo.setImageResource(R.drawable.ic_preview_video);
        }


        // 提示信息的展示
        if ("MEETING_ROOM_UN_START".equals(reason)) {
            // Only MEETING_ROOM_UN_START selects this text. Any other reason, including null,
            // falls to the wait text, and calling equals on the constant keeps a null reason from
            // throwing.
            binding.tvWaitingReason.setText(R.string.str_waiting_room_reason_un_start);
        } else {
            binding.tvWaitingReason.setText(R.string.str_waiting_room_reason_wait);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host; the cast throws ClassCastException if the host
        // is not an XyCallActivity.
        activity = ((XyCallActivity) context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = ((XyCallActivity) activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
