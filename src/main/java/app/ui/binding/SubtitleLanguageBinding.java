package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalrovik.uisdk.view.MultiLineRadioGroup;

/**
 * 字幕语言
 */
public abstract class SubtitleLanguageBinding extends ViewDataBinding {
    public final View bgFirst;
    public final View bgSecond;
    /**
     * The only radio button with a field. The other my_language_ and subtitle button ids get slots
     * in the impl but no field.
     */
    public final RadioButton rbMyLanguageEnglish;
    public final RadioGroup rgMyLanguage;
    public final RadioGroup rgSubtitleLanguage;
    public final MultiLineRadioGroup rgSubtitleLanguageLand;
    public final TextView txtCancel;
    public final TextView txtSure;


    /**
     * Each argument is stored unchanged in its field, after the base class gets the root view.
     */
    public SubtitleLanguageBinding(View view, View bgFirst, View bgSecond, RadioButton rbMyLanguageEnglish,
            RadioGroup rgMyLanguage, RadioGroup rgSubtitleLanguage,
            MultiLineRadioGroup rgSubtitleLanguageLand, TextView txtCancel, TextView txtSure) {
        super(view);
        this.bgFirst = bgFirst;
        this.bgSecond = bgSecond;
        this.rbMyLanguageEnglish = rbMyLanguageEnglish;
        this.rgMyLanguage = rgMyLanguage;
        this.rgSubtitleLanguage = rgSubtitleLanguage;
        this.rgSubtitleLanguageLand = rgSubtitleLanguageLand;
        this.txtCancel = txtCancel;
        this.txtSure = txtSure;
    }
}
