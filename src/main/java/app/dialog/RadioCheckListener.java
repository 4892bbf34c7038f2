/*
 * Turns radio selections into state. The LanguageDialogFragment modes store a child position as
 * myLanguageIndex or subtitleIndex, which LanguageClickListener maps to language names on confirm.
 * The ValdeNoDialog mode swaps a preview image and sets recognitionMode straight away. Positions
 * come from indexOfChild, so they depend on the order of the buttons in each group.
 */
package app.dialog;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.android.yq.cloudtf.R;

import valdeno.ValdeNoDialog;

/**
 * Shared checked-change handler. Modes 0, 1 and 2 belong to LanguageDialogFragment groups, and
 * every other mode belongs to ValdeNoDialog. The fragment must match its mode or the cast
 * fails.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final DialogFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int mode = this.mode;
        DialogFragment dialogFragment = this.fragment;
        switch (mode) {
            default: {
                ValdeNoDialog valdeNoDialog = (ValdeNoDialog) dialogFragment;
                // rb_nameplate sets recognitionMode 0 and rb_scan sets 1, each with its own
                // preview drawable; any other id changes neither.
                if (checkedId == R.id.rb_nameplate) {
                    valdeNoDialog.binding.imageFaceType.setBackgroundResource(R.drawable.face_setting_demo_name);
                    valdeNoDialog.viewModel.recognitionMode.setValue(0);
                }
                if (checkedId == R.id.rb_scan) {
                    valdeNoDialog.binding.imageFaceType.setBackgroundResource(R.drawable.face_setting_demo_scan);
                    valdeNoDialog.viewModel.recognitionMode.setValue(1);
                } else {
                    int flag = ValdeNoDialog.defaultMode;
                }
                return;
            }
            case 2: {
                LanguageDialogFragment languageDialog = (LanguageDialogFragment) dialogFragment;
                CompoundButton nameOrNickBtn = (RadioButton) radioGroup.findViewById(checkedId);
                // findViewById returns null for an id that is not in the group, such as -1 after
                // the check is cleared, and then nothing is stored.
                if (nameOrNickBtn != null) {
                    // The index taken from this group is applied to rgSubtitleLanguage, so both
                    // groups need the same button order. For example, checking the third button
                    // stores 2, which LanguageClickListener maps to English.
                    languageDialog.subtitleIndex = radioGroup.indexOfChild(nameOrNickBtn);
                    nameOrNickBtn.setChecked(true);
                    ((RadioButton) languageDialog.binding.rgSubtitleLanguage.getChildAt(languageDialog.subtitleIndex)).setChecked(true);
                    return;
                }
                break;
            }
            case 1: {
                LanguageDialogFragment languageDialog = (LanguageDialogFragment) dialogFragment;
                CompoundButton nameOrNickBtn2 = (RadioButton) radioGroup.findViewById(checkedId);
                if (nameOrNickBtn2 != null) {
                    languageDialog.subtitleIndex = radioGroup.indexOfChild(nameOrNickBtn2);
                    nameOrNickBtn2.setChecked(true);
                    RadioButton radioButton = (RadioButton) languageDialog.binding.rgSubtitleLanguageLand.getChildAt(languageDialog.subtitleIndex);
                    // Clearing rgSubtitleLanguageLand first leaves only the button at
                    // subtitleIndex checked there.
                    languageDialog.binding.rgSubtitleLanguageLand.clearCheckedState();
                    radioButton.setChecked(true);
                    return;
                }
                break;
            }
            case 0: {
                LanguageDialogFragment languageDialog = (LanguageDialogFragment) dialogFragment;
                CompoundButton nameOrNickBtn = (RadioButton) radioGroup.findViewById(checkedId);
                if (nameOrNickBtn != null) {
                    // Mode 0 records only myLanguageIndex and mirrors the choice into no other
                    // group.
                    languageDialog.myLanguageIndex = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                    nameOrNickBtn.setChecked(true);
                    return;
                }
                break;
            }
        }
    }

    public RadioCheckListener(DialogFragment dialogFragment, int mode) {
        this.mode = mode;
        this.fragment = dialogFragment;
    }

}
