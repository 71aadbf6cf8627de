// Stand-in for Appboy, the old name of Braze's SDK (com.appboy:android-sdk-ui), which no registry here serves; the
// served Braze core (com.braze:android-sdk-base) does the work where it can: the user is changed on the served Braze instance.
package com.appboy;

import android.content.Context;

import com.braze.Braze;

public class Appboy {
    private final Braze braze;

    private Appboy(Braze braze) {
        this.braze = braze;
    }

    public static Appboy getInstance(Context context) {
        return new Appboy(Braze.getInstance(context));
    }

    public void changeUser(String userId) {
        braze.changeUser(userId);
    }
}
