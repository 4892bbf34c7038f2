package com.valvirex.module.call.data;

/** A far-end camera control command. */
public enum FECCCommand {
}
