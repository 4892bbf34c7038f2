package com.jalrovik.uisdk;

import androidx.appcompat.app.m_2;

/**
 * The in-call screen, with the members the built files call so far (none beyond an activity's).
 */
public class XyCallActivity extends m_2 {
}
