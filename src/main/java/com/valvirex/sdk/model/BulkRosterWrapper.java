package com.valvirex.sdk.model;

/** The meeting's roster in bulk form: the engine's roster text for large meetings. */
public class BulkRosterWrapper {
    public String roster;
}
