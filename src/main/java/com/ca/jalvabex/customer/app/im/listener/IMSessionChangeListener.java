/*
 * Callback with no arguments, used to signal that the IM session list changed.
 */
package com.ca.jalvabex.customer.app.im.listener;

public interface IMSessionChangeListener {
    void notifySessionChange();
}
