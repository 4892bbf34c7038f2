/*
 * Holds nine values under danmaku command field names. They are filled either with views from one
 * of three layouts or with parsed strings. Each constructor sets kind to 0, 1, 2 or 3 and assigns
 * every field once, so a caller must check kind before casting a field. Only kind 3 gets a
 * field-by-field toString; the other kinds fall back to Object's.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.android.cloud.worktop.view.MyGridView;
import com.android.cloud.worktop.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import titlebar.TitleBarBinding;

public final class DanmakuCommandHolder {
    // Tells which constructor filled the fields; only kind 3 holds strings
    public final int kind;

    /**
     * Fields are Object because each holds a different type per kind. For example, action is a
     * LinearLayout for kinds 0 and 2, a LinearLayoutCompat for kind 1 and a String for kind 3.
     */
    public final Object action;
    public final Object content;
    public final Object location;
    public final Object scroll;
    public final Object fontSize;
    public final Object backgroundAlpha;
    public final Object backgroundRGB;
    public final Object fontRGB;
    public final Object scrollSpeed;

    /**
     * Kind 0: the two buttons go to backgroundRGB and fontRGB. The four EditTexts after them go to
     * location, scroll, fontSize and backgroundAlpha, and the TitleBarBinding goes to scrollSpeed.
     */
    public DanmakuCommandHolder(LinearLayout linearLayoutEffectTypeItem, EditText edtTextFrontItem, Button buttonImageReplacementItem, Button buttonStickerItem, EditText edtFrostedGlassItem, EditText edtOpacityItem, EditText edtGlowItem, EditText edtTimeBeatItem, TitleBarBinding rhythmTimingItem) {
        this.kind = 0;
        this.action = linearLayoutEffectTypeItem;
        this.content = edtTextFrontItem;
        this.backgroundRGB = buttonImageReplacementItem;
        this.fontRGB = buttonStickerItem;
        this.location = edtFrostedGlassItem;
        this.scroll = edtOpacityItem;
        this.fontSize = edtGlowItem;
        this.backgroundAlpha = edtTimeBeatItem;
        this.scrollSpeed = rhythmTimingItem;
    }

    /**
     * Kind 1: the Button goes to backgroundRGB, fontRGB holds the MyViewPager, backgroundAlpha the
     * MagicIndicator and scrollSpeed the TitleBarBinding.
     */
    public DanmakuCommandHolder(LinearLayoutCompat llSpecialEffectPreview, Button btnSpecialEffect, CardView clSpecialEffectList, CardView clPreviewLayout, MyGridView gvSpecialEffectType, ImageView ivSpecialEffectClose, MagicIndicator indicator, TitleBarBinding cpXinTiaoItem, MyViewPager vpEffectPreview) {
        this.kind = 1;
        this.action = llSpecialEffectPreview;
        this.backgroundRGB = btnSpecialEffect;
        this.content = clSpecialEffectList;
        this.location = clPreviewLayout;
        this.scroll = gvSpecialEffectType;
        this.fontSize = ivSpecialEffectClose;
        this.backgroundAlpha = indicator;
        this.scrollSpeed = cpXinTiaoItem;
        this.fontRGB = vpEffectPreview;
    }

    /**
     * Kind 2: action takes llSendBg, the eighth argument rather than the first, and the TextView
     * rgbGbEt goes to scrollSpeed.
     */
    public DanmakuCommandHolder(RelativeLayout btnVideoItemFront, ImageView btnStickerItem, ImageView cpOpacityItem, RelativeLayout cpTimeBeatItem, View tvRhythmTimingItem, View mTouchView, ImageView ivStickerPreview, LinearLayout llSendBg, TextView rgbGbEt) {
        this.kind = 2;
        this.content = btnVideoItemFront;
        this.location = btnStickerItem;
        this.scroll = cpOpacityItem;
        this.fontSize = cpTimeBeatItem;
        this.backgroundAlpha = tvRhythmTimingItem;
        this.backgroundRGB = mTouchView;
        this.fontRGB = ivStickerPreview;
        this.action = llSendBg;
        this.scrollSpeed = rgbGbEt;
    }

    /**
     * Kind 3 is the only form whose fields are all String, and toString relies on that.
     */
    public DanmakuCommandHolder(String strParsedAction, String strParsedContent, String strParsedLocation, String strParsedScroll, String strParsedFontSize, String strParsedBackgroundAlpha, String strParsedBackgroundRGB, String strParsedFontRGB, String strParsedScrollSpeed) {
        this.kind = 3;
        this.action = strParsedAction;
        this.content = strParsedContent;
        this.location = strParsedLocation;
        this.scroll = strParsedScroll;
        this.fontSize = strParsedFontSize;
        this.backgroundAlpha = strParsedBackgroundAlpha;
        this.backgroundRGB = strParsedBackgroundRGB;
        this.fontRGB = strParsedFontRGB;
        this.scrollSpeed = strParsedScrollSpeed;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder("DanmakuCommand{action='");
                // A null field prints as null, since StringBuilder.append writes "null" for a null
                // reference.
                sb.append(this.action);
                sb.append("', content='");
                sb.append(this.content);
                sb.append("', location='");
                sb.append(this.location);
                // scroll is the only value written without surrounding quotes.
                sb.append("', scroll=");
                sb.append(this.scroll);
                sb.append(", fontSize='");
                sb.append(this.fontSize);
                sb.append("', backgroundAlpha='");
                sb.append(this.backgroundAlpha);
                sb.append("', backgroundRGB='");
                sb.append(this.backgroundRGB);
                sb.append("', fontRGB='");
                sb.append(this.fontRGB);
                sb.append("', scrollSpeed='");
                // The cast holds because kind 3 received scrollSpeed as a String. The builder,
                // that string and the closing "'}" are passed to androidx.activity.b.h, and its
                // result is returned.
                return androidx.activity.b.h(sb, (String) this.scrollSpeed, "'}");
            default:
                return super.toString();
        }
    }
}
