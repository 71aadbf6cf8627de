/*
 * Receives a session-change notification that carries one boolean flag.
 */
package ca.jalvabex.android.udesk.listener;

public interface UDeskSessionChangeListener {
    void notifySessionChange(boolean addOrRemove);
}
