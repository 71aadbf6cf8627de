package com.ca.jalvabex.customer.start;

import android.app.Activity;

import com.ca.jalvabex.customer.R;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The start walk for other packages' tests: a new user on the main screen's Home tab, and what it shows. */
public final class HomeTab {

    private HomeTab() {
    }

    /** Launcher to the main screen, back on its Home tab; returns the main screen. */
    public static Activity open() throws Exception {
        Activity main = new NewUserWalk().walk(name -> { });
        Screens.click(main.getString(R.string.main_tab_home));
        return main;
    }

    public static boolean click(String text) {
        return Screens.click(text);
    }

    public static List<String> texts() {
        return Screens.texts();
    }

    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        return Screens.idleUntil(condition, NewUserWalk.NETWORK_TIMEOUT_MILLIS);
    }
}
