package ca.jalvabex.android.im.api.model;

/**
 * Generic result callback; code carries the status that accompanies success or failure.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
