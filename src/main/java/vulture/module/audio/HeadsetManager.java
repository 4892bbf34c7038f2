/*
 * Watches wired-headset plugs, Bluetooth SCO audio updates and A2DP connection changes through one
 * broadcast receiver, and forwards them to a single HeadsetListener as a device type and a raw
 * state. A lazily created singleton holds the context, the AudioManager and the default
 * BluetoothAdapter. setBluetoothOn records the wanted SCO state and starts or stops SCO. The
 * receiver then tracks whether SCO connected and reapplies the wanted routing on every SCO update.
 * No events arrive until registerHeadsetReceiver has been called.
 */
package vulture.module.audio;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.log.L;
import android.media.AudioManager;

public class HeadsetManager {

    private static final String TAG = "HeadsetManager";

    private Context context;
    private static HeadsetManager instance;
    private AudioManager audioManager;
    private BluetoothAdapter bluetoothAdapter;
    private HeadsetListener listener;
    /**
     * Last SCO state seen in a broadcast, connected or disconnected; a connecting update leaves it
     * unchanged.
     */
    private boolean bluetoothConnected = false;
    /**
     * Requested routing, reapplied on each SCO broadcast so that the route follows the request
     * once the link changes.
     */
    private boolean targetBluetoothOn = false;

    public interface HeadsetListener {
        /**
         * notify headset state changed
         * @param headsetState 0: wired headset, 1: bluetooth
         * @param isOn state value reported by the broadcast
         */
        void onHeadsetStateChanged(int headsetState, int isOn);
    }

    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.i(TAG, "Headset action:" + action);
            int state = -1;
            // Wired events are forwarded with type 0 and the plug state, which is 0 when the extra
            // is missing.
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // wired headset state 0: disconnected 1: connected
                state = intent.getIntExtra("state", 0);
                L.i(TAG, "wired headset state:" + state + ", name:" + intent.getStringExtra("name"));
                if (listener != null) {
                    listener.onHeadsetStateChanged(0, state);
                }
            } else if (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {
                state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                L.i(TAG, "bluetooth state: " + state + ", mTargetBluetoothOn: " + targetBluetoothOn);
                // Applied before the state checks, for every SCO update including connecting.
                audioManager.setBluetoothScoOn(targetBluetoothOn);
                // AudioManager.SCO_AUDIO_STATE_CONNECTED: 1
                // AudioManager.SCO_AUDIO_STATE_CONNECTING: 2
                // AudioManager.SCO_AUDIO_STATE_DISCONNECTED: 0
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    bluetoothConnected = true;
                } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    bluetoothConnected = false;
                }
                // Connecting updates are not forwarded, so for SCO the listener only sees 1 for
                // connected and 0 for disconnected.
                if (listener != null && (state == AudioManager.SCO_AUDIO_STATE_CONNECTED
                        || state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED)) {
                    listener.onHeadsetStateChanged(1, state);
                }
            } else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                // A2DP reports reuse type 1 but pass profile states. With type 1, a state of 1
                // therefore means SCO connected and 2 means A2DP connected, while 0 means either
                // disconnected.
                int a2dpState = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                L.i(TAG, "bluetooth a2dp state: " + a2dpState);
                // 2: connected 0: disconnected
                if (listener != null
                        && (a2dpState == BluetoothProfile.STATE_CONNECTED
                        || a2dpState == BluetoothProfile.STATE_DISCONNECTED)) {
                    listener.onHeadsetStateChanged(1, a2dpState);
                }
            }
        }
    };

    public boolean isHeadsetProfileConnected() {
        // False when no adapter was obtained.
        return bluetoothAdapter == null ? false :
                bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) ==
                        BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isA2dpConnected() {
        return bluetoothAdapter == null ? false :
                bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) ==
                        BluetoothProfile.STATE_CONNECTED;
    }

    public void unregisterHeadsetReceiver() {
        try {
            // unregisterReceiver throws when the receiver is not registered; that case is logged
            // and ignored.
            context.unregisterReceiver(headsetReceiver);
        } catch (Exception e) {
            L.w(TAG, "BluetoothManager.unregister: unregister receiver faild, message is "
                    + e.getMessage());
        }
    }

    public void registerHeadsetReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(headsetReceiver, filter);
    }

    public boolean isWiredHeadsetOn() {
        return audioManager.isWiredHeadsetOn();
    }

    private HeadsetManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (bluetoothAdapter == null) {
            // getDefaultAdapter returns null on devices without Bluetooth, and the profile checks
            // above treat that as not connected.
            try {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            } catch (RuntimeException e) {
                L.w(TAG, "BluetoothManager.getInstance: get default bluetooth adapter faild, message is " + e.getMessage());
            }
        }
    }

    public static HeadsetManager getInstance(Context context) {
        // Only the context from the first call is kept; later arguments are ignored.
        if (instance == null) {
            instance = new HeadsetManager(context);
        }
        return instance;
    }

    public void setListener(HeadsetListener listener) {
        this.listener = listener;
    }

    /**
     * turn bluetooth SCO on or off
     * @param on whether SCO should be on
     */
    public void setBluetoothOn(boolean on) {
        L.i(TAG, "setBluetoothOn on: " + on
                + ", mIsBluetoothConnected: " + bluetoothConnected
                + ", isBluetoothScoOn = " + audioManager.isBluetoothScoOn());
        // Stored first, so the receiver applies it when the next SCO state arrives.
        targetBluetoothOn = on;
        // When the request differs from the known link state, either start SCO and wait for the
        // broadcast, or turn routing off and stop SCO.
        if (on != bluetoothConnected) {
            if (on) {
                audioManager.startBluetoothSco();
            } else {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        } else if (on != audioManager.isBluetoothScoOn()) {
            if (!audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
                audioManager.startBluetoothSco();
            }
            audioManager.setBluetoothScoOn(on);
        }
    }
}
