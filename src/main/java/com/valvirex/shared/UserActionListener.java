package com.valvirex.shared;

import android.os.Bundle;

/**
 * Told of an action the user took on a call control, by its code (the far-end camera bar's pan,
 * tilt and zoom codes), with extras where the action has any.
 */
public interface UserActionListener {
    void onUserAction(int action, Bundle extras);
}
