/*
 * Holds a remote address of the form prefix@type, either splitting a full string into its two
 * parts or joining the two parts into one string.
 */
package com.valvirex.module.call.data;

import java.util.regex.Pattern;

public final class RemoteUri {
    public static final String SEPARATOR = "@";
    private static final Pattern PATTERN = Pattern.compile(SEPARATOR);

    public final String uri;
    public final String prefix;
    public final String remoteType;

    /**
     * create a new remote uri
     *
     * @param uri uri
     */
    public RemoteUri(String uri) {
        // The uri must contain "@" followed by text. Without that, the split yields one element
        // and parts[1] throws ArrayIndexOutOfBoundsException. With a second "@", anything after it
        // is left out of remoteType.
        String[] parts = slpit(uri);
        this.uri = uri;
        this.prefix = parts[0];
        this.remoteType = parts[1];
    }

    public static String generateUri(String prefix, String remoteType) {
        return prefix + SEPARATOR + remoteType;
    }

    public static String generateUri(long prefix, String remoteType) {
        return prefix + SEPARATOR + remoteType;
    }

    /**
     * create a new remote uri
     *
     * @param prefix uri prefix
     * @param remoteType uri type
     */
    public RemoteUri(String prefix, String remoteType) {
        this.prefix = prefix;
        this.remoteType = remoteType;
        this.uri = generateUri(prefix, remoteType);
    }

    public static String[] slpit(String uri) {
        return PATTERN.split(uri);
    }

    public String getUri() {
        return uri;
    }
}
