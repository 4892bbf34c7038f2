/*
 * Groups fourteen view references from one of two screens under the same field names. The first
 * constructor takes account tile views and the second takes playback views. Each constructor
 * assigns every final field once. Nothing here inflates or looks up views, so callers must pass
 * views that were already found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.u0_2;

public final class ContentBinding {
    /**
     * Holds an ImageButton from the first constructor and a RelativeLayout from the second, hence
     * the View type.
     */
    public final View closeView;
    public final Button submitButton;
    /**
     * Holds an ImageView from the first constructor and a CheckBox from the second.
     */
    public final View clearView;
    public final EditText usernameInput;
    public final EditText passwordInput;
    /**
     * Typed as Object because it receives an ImageView in the first constructor and a u0_2 in the
     * second. A caller must know which constructor ran before casting it.
     */
    public final Object fragmentHost;
    public final LinearLayout headerLayout;
    public final LinearLayout usernameLayout;
    public final LinearLayout passwordLayout;
    public final TextView titleView;
    /**
     * Holds an ImageView from the first constructor and a TextView from the second.
     */
    public final View footerView;
    public final View dividerView;
    public final View separatorView;
    public final ImageView iconView;

    /**
     * Parameter names do not follow the fields. editTextMineBottomContentTile fills usernameInput,
     * editTextMineUsernameContentTile fills passwordInput, and fragmentPlaybackCloseButton2 fills
     * submitButton.
     */
    public ContentBinding(LinearLayout linearLayoutMineAccountTile, ImageButton imageButtonMineMessageTile, ImageView imageView, LinearLayout linearLayoutMineUsernameTile, LinearLayout linearLayoutMinePasswordTile, Button fragmentPlaybackCloseButton2, EditText editTextMineBottomContentTile, EditText editTextMineUsernameContentTile, ImageView imageView2, ImageView imageView3, View viewLineTile, View viewMineMiddleRectangleView, ImageView imageView4, TextView textView) {
        this.headerLayout = linearLayoutMineAccountTile;
        this.closeView = imageButtonMineMessageTile;
        this.iconView = imageView;
        this.usernameLayout = linearLayoutMineUsernameTile;
        this.passwordLayout = linearLayoutMinePasswordTile;
        this.submitButton = fragmentPlaybackCloseButton2;
        this.usernameInput = editTextMineBottomContentTile;
        this.passwordInput = editTextMineUsernameContentTile;
        this.clearView = imageView2;
        this.fragmentHost = imageView3;
        this.dividerView = viewLineTile;
        this.separatorView = viewMineMiddleRectangleView;
        this.footerView = imageView4;
        this.titleView = textView;
    }

    /**
     * Here rlFragmentPlayback fills closeView, the CheckBox fragmentPlaybackBackButton fills
     * clearView, and myAccountClose fills iconView.
     */
    public ContentBinding(RelativeLayout rlFragmentPlayback, Button fragmentPlaybackCloseButton, CheckBox fragmentPlaybackBackButton, EditText fragmentPlaybackDateContent, EditText fragmentPlaybackTitleUserName, u0_2 viewPagerPlayAction, LinearLayout llFragmentPlaybackCinemaModeLayout, LinearLayout llFragmentPlaybackDanmakuLayout, LinearLayout llFragmentPlaybackBackgroundLayout, TextView tvFragmentPlaybackAccountTitle, TextView tvFragmentPlaybackMessageTitle, View viewFragmentPlaybackLine, View fragmentPlaybackTitleLine, ImageView myAccountClose) {
        this.closeView = rlFragmentPlayback;
        this.submitButton = fragmentPlaybackCloseButton;
        this.clearView = fragmentPlaybackBackButton;
        this.usernameInput = fragmentPlaybackDateContent;
        this.passwordInput = fragmentPlaybackTitleUserName;
        this.fragmentHost = viewPagerPlayAction;
        this.headerLayout = llFragmentPlaybackCinemaModeLayout;
        this.usernameLayout = llFragmentPlaybackDanmakuLayout;
        this.passwordLayout = llFragmentPlaybackBackgroundLayout;
        this.titleView = tvFragmentPlaybackAccountTitle;
        this.footerView = tvFragmentPlaybackMessageTitle;
        this.dividerView = viewFragmentPlaybackLine;
        this.separatorView = fragmentPlaybackTitleLine;
        this.iconView = myAccountClose;
    }
}
