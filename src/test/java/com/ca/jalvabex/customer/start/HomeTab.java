package com.ca.jalvabex.customer.start;

import android.app.Activity;

import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.google.gson.Gson;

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

    /** As open(), for a new user who picks simplified Chinese on the first-run screen. */
    public static Activity openInChinese() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        walk.language = R.string.language_zh_cn;
        Activity main = walk.walk(name -> { });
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

    /** Logs a new mobile in at the backend stand-in and keeps its answer as the app's login does; returns the user. */
    public static BackendStore.User logInNewUser() {
        BackendStore store = Backend.store();
        String mobile = "647" + String.format("%07d", System.nanoTime() % 10_000_000);
        String[] t = store.login(mobile, store.sendCode(mobile));
        String answer = "{\"idToken\":\"" + t[0] + "\",\"refreshToken\":\"" + t[1] + "\",\"userId\":\"" + t[2]
                + "\",\"userInfoVo\":{\"userId\":\"" + t[2] + "\",\"mobile\":\"" + mobile + "\",\"contactMobile\":\"" + mobile
                + "\",\"contactMobileCountryCode\":\"+1\",\"contactMobileCountryName\":\"CA\"}}";
        UserInfoHolder.getmInstance().setUserCenterBean(new Gson().fromJson(answer, UserCenterInfo.class));
        return store.auth(t[0]);
    }
}
