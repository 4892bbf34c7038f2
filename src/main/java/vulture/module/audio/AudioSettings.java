/*
 * Declares accessors for an audio source's name, buffer size, source keys, running state, mute and
 * wired-headset status.
 */
package vulture.module.audio;

public interface AudioSettings {
    String getSourceName();

    int getBufferSize();

    int getDefaultSourceKey();

    int getExtraSourceKey();

    boolean isRunning();

    void setMuted(boolean mute);

    boolean isWiredHeadsetOn();

    void setSourceName(String name);
}
