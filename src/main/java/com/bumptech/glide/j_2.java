package com.bumptech.glide;

/**
 * A RequestBuilder that also takes the app's own copy of the request options (app.options), which
 * no Glide method accepts: w applies their size, placeholder and priority.
 */
public class j_2 extends RequestBuilder {

    public j_2(RequestManager requestManager, Class transcodeClass) {
        super(requestManager.glide, requestManager, transcodeClass, requestManager.context);
    }

    /** The app's own copy of the request options: its size, placeholder and priority. */
    public j_2 w(app.options.BaseRequestOptions options) {
        com.bumptech.glide.request.RequestOptions glideOptions = new com.bumptech.glide.request.RequestOptions()
                .priority(options.priority).placeholder(options.placeholder);
        return (j_2) apply(options.overrideWidth > 0 ? glideOptions.override(options.overrideWidth, options.overrideHeight) : glideOptions);
    }
}
