package com.ca.jalvabex.customer.start;

import android.app.Activity;

import com.ca.jalvabex.customer.R;

/** The splash as a new user meets it, for the tests of other packages. */
public final class Splash {

    private Splash() {
    }

    /** A new install started from the launcher; returns the splash. */
    public static Activity launch() throws Exception {
        return new NewUserWalk().launch();
    }

    /** Agrees to the privacy policy the splash shows; false when no agree button shows. */
    public static boolean agree(Activity splash) {
        return Screens.click(splash.getString(R.string.dialogTitle_dialogBtn_agree));
    }
}
