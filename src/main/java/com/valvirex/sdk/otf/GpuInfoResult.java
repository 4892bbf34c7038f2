package com.valvirex.sdk.otf;

/** The device's GPUs as the engine found them. */
public class GpuInfoResult {
}
