package com.valvirex.module.call.data;

/**
 * A far-end camera control command: pan left / right, turning until stopped or one step; tilt up /
 * down the same way; zoom in / out the same way.
 */
public enum FECCCommand {
    TURN_LEFT,
    TURN_RIGHT,
    TURN_STOP,
    STEP_LEFT,
    STEP_RIGHT,
    TILT_UP,
    TILT_DOWN,
    STEP_UP,
    STEP_DOWN,
    TILT_STOP,
    ZOOM_IN,
    ZOOM_OUT,
    STEP_ZOOM_IN,
    STEP_ZOOM_OUT,
    ZOOM_STOP
}
