package com.valvirex.sdk.otf;

/** One participant who is speaking now, named by the call URI. */
public class Speaker {
    public String callUri;

    public String getCallUri() {
        return callUri;
    }
}
