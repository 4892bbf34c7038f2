/*
 * Enumerates the three kinds of content that can be chosen for sharing.
 */
package com.jalrovik.uisdk.menu;

public enum ShareType {
    SHARE_SCREEN,
    SHARE_PHOTO,
    SHARE_WHITE_BOARD
}
