package com.valvirex.sdk.otf;

/** Receives the microphone's PCM data as the call engine captures it. */
public interface AudioDataListener {
    void onMicDataReady(byte[] data, int size, int offset, int sampleRate, int channels, int bitDepth);
}
