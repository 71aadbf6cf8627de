package ca.jalvabex.android.udesk.listener;

/**
 * Tracking hooks that report session dropdown taps, tagged with the entrance they came from.
 */
public interface GioCallBack {
    // Tap dropdown to maintain the session
    void keepSessionIconClick(String entrance);
    // Tap drop down to end the session button
    void endSessionIconClick(String entrance);
}
