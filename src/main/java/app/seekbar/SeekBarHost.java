package app.seekbar;

import app.ui3.SeekBarCallback;

import popup.PopupPanel;

/**
 * The effects panel's level bar callback: the progress becomes the selected effect's level.
 */
public final class SeekBarHost implements SeekBarCallback {
    public final PopupPanel owner;

    public SeekBarHost(PopupPanel owner) {
        this.owner = owner;
    }
}
