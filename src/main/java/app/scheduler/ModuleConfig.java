package app.scheduler;

import module.ModuleOptions;

import okio.w_2;

import holder.FaceDetectItem;

import request.OptionsRequest;

public abstract class ModuleConfig {
    public static final ModuleOptions primaryOptions;
    public static final ModuleOptions secondaryOptions;

    static {
        // These calls run in this order at class load, and only the results for requests 2 and 3
        // are kept.
        w_2.e(new OptionsRequest(5));
        primaryOptions = w_2.e(new OptionsRequest(2));
        secondaryOptions = w_2.e(new OptionsRequest(3));
        int value = FaceDetectItem.value;
        w_2.e(new OptionsRequest(4));
    }
}
