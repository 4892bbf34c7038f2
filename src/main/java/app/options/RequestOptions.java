package app.options;

/**
 * The concrete request options that the picker and preview screens build.
 */
public final class RequestOptions extends BaseRequestOptions {
}
