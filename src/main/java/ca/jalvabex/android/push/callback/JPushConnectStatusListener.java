/*
 * Callback that is told whether the JPush connection is currently up.
 */
package ca.jalvabex.android.push.callback;

public interface JPushConnectStatusListener {
    void jPushConnected(boolean connected);
}
