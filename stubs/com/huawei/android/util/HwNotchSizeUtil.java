package com.huawei.android.util;

/**
 * Stands in for Huawei's device API HwNotchSizeUtil (only on Huawei devices): this device has no
 * notch, so its size is 0 by 0.
 */
public final class HwNotchSizeUtil {

    private HwNotchSizeUtil() {
    }

    public static int[] getNotchSize() {
        return new int[]{0, 0};
    }
}
