package com.jalrovik.uisdk.utils;

/** How the call's videos are laid out: one speaker large (page 0), or a gallery of equal cells (pages 1 to 4). */
public enum LayoutMode {
    MODE_SPEAKER,
    MODE_GALLERY
}
