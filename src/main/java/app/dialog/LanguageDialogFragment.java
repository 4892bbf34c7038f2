package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.android.yq.cloudtf.R;

import java.util.logging.Logger;

import app.common.CellSlot;
import app.ui.binding.SubtitleLanguageBinding;
import app.ui.binding.SubtitleLanguageBindingImpl;

/**
 * 字幕语言: the user's spoken language and the subtitle language, each as the position of the
 * button checked in its group (0 = none, 1 = Chinese, 2 = English, 3 = both).
 */
public class LanguageDialogFragment extends DialogFragment {
    public SubtitleLanguageBinding binding;
    public int myLanguageIndex;
    public int subtitleIndex;
    public final Logger logger = Logger.getLogger("LanguageDialogFragment");
    /** The call screen and this dialog, for the buttons (LanguageClickListener). */
    public CellSlot cellSlot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new SubtitleLanguageBindingImpl(inflater.inflate(R.layout.dialog_subtitle_set_layout, container, false));
        return binding.w;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The portrait and the landscape subtitle groups follow each other.
        binding.rgMyLanguage.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        binding.rgSubtitleLanguage.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
        binding.rgSubtitleLanguageLand.setOnCheckedChangeListener(new RadioCheckListener(this, 2));
        binding.txtCancel.setOnClickListener(new LanguageClickListener(this, 0));
        binding.txtSure.setOnClickListener(new LanguageClickListener(this, 1));
    }
}
