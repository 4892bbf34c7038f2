package com.valvirex.module.call.data;

/** The call's media statistics, as the engine reports them (JSON text). */
public class NewStatisticsInfo {
    public String statistics;
}
