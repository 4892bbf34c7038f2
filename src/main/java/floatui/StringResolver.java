package floatui;

import androidx.lifecycle.Observer;

import com.jalrovik.uisdk.view.floatmic.FloatMicView;

/**
 * The bar's observers of the call menu view model: id 0 follows the network state (a weak
 * network redraws the bar in its weak style), id 1 the mic's mute flag.
 */
public final class StringResolver implements Observer<Object> {
    public final FloatMicView view;
    public final int id;

    public StringResolver(FloatMicView view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        if (id == 0) {
            if (Boolean.TRUE.equals(value)) {
                FloatMicView.showWeakNetworkState(view);
            }
        } else if (value != null) {
            view.setMuteState((Boolean) value);
        }
    }
}
