/*
 * Process-wide holder for one HttpsVerifier reached through getInstance(); the verifier is null
 * until setVerifier is called, and each later call replaces it.
 */
package com.valvirex.sdk.otf;

public class HttpsVerifierManager {

    public static HttpsVerifierManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private HttpsVerifierManager() {

    }

    /**
     * 单例模式
     */
    public static class SingletonHolder {
        /**
         * The JVM initializes SingletonHolder once, so this object is created only once.
         */
        private static final HttpsVerifierManager INSTANCE = new HttpsVerifierManager();

        public static HttpsVerifierManager getInstance() {
            return INSTANCE;
        }
    }

    private HttpsVerifier verifier;

    public void setVerifier(HttpsVerifier verifier) {
        this.verifier = verifier;
    }

    public HttpsVerifier getVerifier() {
        return verifier;
    }
}
