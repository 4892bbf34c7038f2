/*
 * Enumerates the entries of the more menu, from recording through to settings.
 */
package com.jalrovik.uisdk.menu;

public enum MoreType {
    MORE_RECORD,
    MORE_AUDIO_ONLY,
    MORE_SPECIAL_EFFECTS,
    MORE_PIP,  //画中画
    MORE_KEYBOARD,
    MORE_FACE,  //人脸识别
    MORE_ANNOTATION,
    MORE_SUBTITLE, //字幕识别
    MORE_FECC,
    MORE_SETTING
}
