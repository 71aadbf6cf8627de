/*
 * Receives the outcome of a third-party login as a message plus the provider type.
 */
package ca.jalvabex.android.thirdlogin.intel;

import ca.jalvabex.android.thirdlogin.constants.FtLoginType;

public interface FtThirdLoginObserver {

    /**
     * In the shown providers the message is the Google ID token or the WeChat auth code.
     */
    void onThirdLoginSuccess(String message, FtLoginType type);

    void onThirdLoginFailed(String message, FtLoginType type);

    void onThirdLoginCancel(String message, FtLoginType type);
}
