package app.call.ui;

import androidx.fragment.app.Fragment;

import com.jalrovik.uisdk.view.SpeakerVideoGroup;

/**
 * The call's video page; holds its speaker layout once that exists.
 */
public class VideoFragment extends Fragment {
    public SpeakerVideoGroup speakerVideoGroup;
}
