package com.ca.jalvabex.customer.start;

import com.ca.jalvabex.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat;
import com.ca.jalvabex.customer.app.splash.view.PrivacyPolicyDelegate;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.manager.CacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFromLauncherTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        Backend.start();
    }

    @Test
    public void launcherReachesTheMainScreenWithItsTabs() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        assertTrue(walk.app instanceof FTApplication);

        Activity main = walk.walk(name -> { });

        assertTrue(walk.splash instanceof EnSplashActivityCompat);
        assertTrue(walk.splash.isFinishing());
        assertTrue(main instanceof MainActivityV2);
        assertTrue(PrivacyPolicyDelegate.getInstance().isAgreementPrivacyPolicy(walk.app));
        assertFalse(CacheManager.isFirstLogin(walk.app));
        // The walk ends on the Account tab, having passed Home and Orders.
        FragmentActivity activity = (FragmentActivity) main;
        for (String tab : new String[]{"Home", "Orders", "Account"}) {
            assertNotNull(tab, activity.getSupportFragmentManager().findFragmentByTag(tab));
        }
        Fragment account = activity.getSupportFragmentManager().findFragmentByTag("Account");
        assertTrue(account.isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Home").isHidden());
        assertTrue(Screens.texts().contains(walk.app.getString(R.string.main_tab_home)));
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheAppWithoutLoadingAnything() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        Activity splash = walk.launch();

        assertTrue(Screens.click(walk.app.getString(R.string.dialogTitle_dialogBtn_disagree)));
        // Refusing first asks again; leaving from there closes the splash.
        assertTrue(Screens.texts().contains(walk.app.getString(R.string.dialogDesc_agreePrivacy)));
        assertTrue(Screens.click(walk.app.getString(R.string.dialogBtn_exitApp)));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PrivacyPolicyDelegate.getInstance().isAgreementPrivacyPolicy(walk.app));
        assertTrue(CacheManager.isFirstLogin(walk.app));
    }

    @Test
    public void goingBackToAgreeFromTheSecondAskShowsThePolicyAgain() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        Activity splash = walk.launch();

        Screens.click(walk.app.getString(R.string.dialogTitle_dialogBtn_disagree));
        assertTrue(Screens.click(walk.app.getString(R.string.dialogBtn_goAgree)));

        assertFalse(splash.isFinishing());
        assertEquals(1, java.util.Collections.frequency(Screens.texts(), walk.app.getString(R.string.dialogTitle_dialogBtn_agree)));
    }
}
