/*
 * Mutable value for one participant, holding its id, call URI, a type, a sequence number and a
 * list of FacePosition entries. Like AICaptionInfo, it travels through a Parcel as one
 * Serializable object. For writeToParcel to succeed, the list implementation and every
 * FacePosition in it must therefore be serializable.
 */
package com.valvirex.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * AI parameters of a participant.
 */
public class AIParam implements Parcelable, Serializable {

    private long participantId;
    /**
     * Public as well as exposed through a getter and a setter, so code can change it directly
     * without going through setCallUri.
     */
    public String callUri;
    private int type;
    private int seq;
    /**
     * Kept by reference: the getter returns the stored list and the setter keeps the caller's
     * list, so changes made on either side show through.
     */
    private List<FacePosition> positionVec;

    public AIParam() {
    }

    public String getCallUri() {
        return callUri;
    }

    public long getParticipantId() {
        return participantId;
    }

    public List<FacePosition> getPositionVec() {
        return positionVec;
    }

    public int getSeq() {
        return seq;
    }

    public int getType() {
        return type;
    }

    public void setCallUri(String callUri) {
        this.callUri = callUri;
    }

    public void setParticipantId(long participantId) {
        this.participantId = participantId;
    }

    public void setPositionVec(List<FacePosition> positionVec) {
        this.positionVec = positionVec;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Builds a one-line description; positionVec is rendered by the list's own toString.
        return "AIParam{" +
                "participantId=" + participantId +
                "callUri=" + callUri +
                ", type=" + type +
                ", seq=" + seq +
                ", positionVec=" + positionVec +
                '}';
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same approach as AICaptionInfo: the whole object is written as one Serializable, and
        // CREATOR reads it back with a cast.
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<AIParam> CREATOR = new Parcelable.Creator<AIParam>() {
        @Override
        public AIParam createFromParcel(Parcel source) {
            return (AIParam) source.readSerializable();
        }

        @Override
        public AIParam[] newArray(int size) {
            return new AIParam[size];
        }
    };

}
