/*
 * Handles the two buttons of LanguageDialogFragment. Mode 0 only dismisses the dialog held in the
 * fragment's cellSlot. Any other mode first turns the two radio indexes recorded by
 * RadioCheckListener into language names and logs them. It then passes myLanguage to NemoSDK,
 * dismisses, and pushes both values into the XyCallActivity held in cellSlot.
 */
package app.dialog;

import android.view.View;

import app.common.CellSlot;

import com.valvirex.sdk.otf.NemoSDK;
import com.jalrovik.uisdk.XyCallActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final LanguageDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LanguageDialogFragment languageDialog = this.dialog;
        switch (mode) {
            default:
                String myLanguage = "NO_LANGUAGE";
                // Indexes 0 to 3 map to NO_LANGUAGE, Chinese, English and DOUBLE, and any other
                // index keeps NO_LANGUAGE. For example, myLanguageIndex 2 gives English.
                switch (languageDialog.myLanguageIndex) {
                    case 0: {
                        myLanguage = "NO_LANGUAGE";
                        break;
                    }
                    case 1: {
                        myLanguage = "Chinese";
                        break;
                    }
                    case 2: {
                        myLanguage = "English";
                        break;
                    }
                    case 3: {
                        myLanguage = "DOUBLE";
                    }
                }
                String subtitle = "NO_LANGUAGE";
                // The subtitle index uses the same mapping. subtitleIndex 3 reaches default and
                // gives DOUBLE, while 7 breaks out and keeps NO_LANGUAGE.
                switch (languageDialog.subtitleIndex) {
                    case 0: {
                        subtitle = "NO_LANGUAGE";
                        break;
                    }
                    case 1: {
                        subtitle = "Chinese";
                        break;
                    }
                    case 2: {
                        subtitle = "English";
                        break;
                    }
                    default: {
                        if (languageDialog.subtitleIndex != 3) break;
                        subtitle = "DOUBLE";
                    }
                }
                LanguageDialogFragment dialog = languageDialog;
                dialog.logger.info("selectMyLanguage: " + myLanguage + " selectSubtitle ->" + subtitle);
                CellSlot slot = dialog.cellSlot;
                // cellSlot.dialog must be a LanguageDialogFragment and cellSlot.activity an
                // XyCallActivity, or these casts throw. The SDK call comes before the dismissal
                // and before the activity updates.
                NemoSDK.getInstance().setSubtitleLanguage(myLanguage);
                ((LanguageDialogFragment) slot.dialog).dismissAllowingStateLoss();
                ((XyCallActivity) slot.activity).callStateViewModel.n.setValue(subtitle);
                ((XyCallActivity) slot.activity).callStateViewModel.m.setValue(myLanguage);
                ((XyCallActivity) slot.activity).K0.setSubtitleLanguage(subtitle);
                return;
            case 0:
                ((LanguageDialogFragment) languageDialog.cellSlot.dialog).dismissAllowingStateLoss();
                return;
        }
    }

    public LanguageClickListener(LanguageDialogFragment languageDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = languageDialogFragment;
    }

}
