package unnamed;

import android.content.Context;

/**
 * Set-up of the in-app support chat, called last in TalmetecApplication.onCreate. The chat is a hosted service with
 * no SDK in this build, so there is nothing to configure: a plain stand-in that lets the start run.
 */
public class ZDCConfiguration {
    public static void initialize(Context context) {
    }
}
