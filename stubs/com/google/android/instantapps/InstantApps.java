// Stand-in for Play services' instantapps InstantApps (not served), which Stripe's library asks whether the app runs
// as an instant app: the platform's package manager knows.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
