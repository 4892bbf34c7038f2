package com.valvirex.sdk.model;

/** Whose face an id is, as the meeting backend's face library names it: a name and a position (job title). */
public class FaceInfo {
    public long faceId;
    public String name;
    public String position;
}
