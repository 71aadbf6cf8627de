/*
 * Callback that receives a named event and its payload.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.subscription;

/**
 * Desc: event observer.
 */
public interface EventObserver {
    void onEvent(String sender, String eventName, Object args);
}
