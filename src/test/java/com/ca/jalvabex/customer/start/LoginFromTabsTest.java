/*
 * Each test walks a new user from the launcher to the main screen with NewUserWalk, taps or
 * follows one login entry, then builds the activity the main screen started and checks that it is
 * the login module's screen. The backend starts once for the class, and the login flow is ended
 * after every test.
 */
package com.ca.jalvabex.customer.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.view.FTLoginActivity;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.domain.logic.route.LinkRouteManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's login entries (the Orders and Account tabs, the register link) open the login module's screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginFromTabsTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @After
    public void endLoginFlow() {
        // Runs even after a failed test, so a login flow one test opened does not carry into the
        // next.
        FTLoginUnifyManager.getInstance().finishLogin();
    }

    @Test
    public void theOrdersTabsLoginButtonOpensTheLoginScreen() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        Activity main = walk.walk(name -> { });
        // The walk ends on the Account tab, so the Orders tab is tapped to reach its login button.
        Screens.click(walk.app.getString(R.string.main_tab_orders));

        assertTrue(Screens.click("Login"));

        // follow returns null when nothing was started, which fails the instanceof check.
        Activity login = walk.follow(main);
        assertTrue(login instanceof FTLoginActivity);
        Screens.idle();
        assertTrue(Screens.texts().contains(walk.app.getString(R.string.ft_login_main_title_text)));
    }

    @Test
    public void theAccountTabsUserCardOpensTheLoginScreen() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        Activity main = walk.walk(name -> { });

        // The walk leaves the main screen on its Account tab, where this label shows for a user
        // not logged in.
        assertTrue(Screens.click(walk.app.getString(R.string.mine_user_not_login_label)));

        assertTrue(walk.follow(main) instanceof FTLoginActivity);
    }

    @Test
    public void theRegisterLinkOpensTheLoginScreen() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        Activity main = walk.walk(name -> { });

        LinkRouteManager.INSTANCE.navigate(main, RouteEnums.REGISTER.fullLink(), null, null, null, null);

        assertTrue(walk.follow(main) instanceof FTLoginActivity);
    }
}
