/*
 * Drives a fresh install from the launcher through NewUserWalk against a Backend started once for
 * the class. It then checks where each path of the privacy-policy prompt leaves the app. One test
 * walks on to the main screen and inspects its tab fragments and tab icon colours. Two tests stop
 * at the splash and press the refuse and go-back buttons, found by their string resources through
 * Screens.click. The last test opens the Home tab through HomeTab and taps it in its refresh form.
 * Screens and HomeTab read whatever views are on screen, so each assertion depends on the state
 * the call before it left.
 */
package com.ca.jalvabex.customer.start;

import com.ca.jalvabex.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.common.ui.widgets.tab.WMHomeTabLayout;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.app.main.view.fragments.OnWMTabChangeListener;
import com.ca.jalvabex.customer.app.p_main.home.common.dialog.HomeRefreshLoadingDialog;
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

    /**
     * Runs once before any test, so every NewUserWalk and HomeTab call in this class talks to the
     * same running Backend.
     */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        Backend.start();
    }

    @Test
    public void launcherReachesTheMainScreenWithItsTabs() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        // The walk holds the application before it launches anything, so the application class can
        // be checked before the splash starts.
        assertTrue(walk.app instanceof FTApplication);

        // The empty callback skips any per-screen work; walk returns the last activity it reached,
        // which the checks below treat as the main screen.
        Activity main = walk.walk(name -> { });

        assertTrue(walk.splash instanceof EnSplashActivityCompat);
        // The splash must be finishing, not left running under the main screen.
        assertTrue(walk.splash.isFinishing());
        assertTrue(main instanceof MainActivityV2);
        // Agreeing is recorded against the application, and by the end of the walk the first-login
        // flag is cleared.
        assertTrue(PrivacyPolicyDelegate.getInstance().isAgreementPrivacyPolicy(walk.app));
        assertFalse(CacheManager.isFirstLogin(walk.app));
        // The walk ends on the Account tab, having passed Home and Orders.
        FragmentActivity activity = (FragmentActivity) main;
        // Each tab fragment is looked up by its tag, and the tag is also the assertion message, so
        // a failure names the missing tab.
        for (String tab : new String[]{"Home", "Orders", "Account"}) {
            assertNotNull(tab, activity.getSupportFragmentManager().findFragmentByTag(tab));
        }
        Fragment account = activity.getSupportFragmentManager().findFragmentByTag("Account");
        assertTrue(account.isVisible());
        // Home is still attached but hidden, so moving to another tab keeps the earlier tab's
        // fragment alive.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Home").isHidden());
        assertTrue(Screens.texts().contains(walk.app.getString(R.string.main_tab_home)));
        // The current tab's icon is told from the others by its colour.
        WMHomeTabLayout tabs = HomeTab.find(main.getWindow().getDecorView(), WMHomeTabLayout.class);
        // The icons of the first three tab cells are read in the order Home, Orders, Account, so
        // index 2 is the current tab; each icon drawable must be a GradientDrawable in its current
        // state or the cast fails the test.
        int[] iconColours = new int[3];
        for (int i = 0; i < 3; i++) {
            ImageView icon = tabs.getChildAt(i).findViewById(R.id.iv_tab_icon);
            iconColours[i] = ((GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor();
        }
        // Only Home and Orders are compared against the current tab; those two may share a colour.
        assertNotEquals(iconColours[0], iconColours[2]);
        assertNotEquals(iconColours[1], iconColours[2]);
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheAppWithoutLoadingAnything() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        // launch stops at the splash with the policy dialog open, whereas walk agrees and goes on.
        Activity splash = walk.launch();

        // Screens.click returns false when no view shows the text, so asserting it proves the
        // refuse button was on screen.
        assertTrue(Screens.click(walk.app.getString(R.string.dialogTitle_dialogBtn_disagree)));
        // Refusing first asks again; leaving from there closes the splash.
        assertTrue(Screens.texts().contains(walk.app.getString(R.string.dialogDesc_agreePrivacy)));
        assertTrue(Screens.click(walk.app.getString(R.string.dialogBtn_exitApp)));

        assertTrue(splash.isFinishing());
        // Nothing was started from the splash, so refusing never leads on to another screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PrivacyPolicyDelegate.getInstance().isAgreementPrivacyPolicy(walk.app));
        // Refusal leaves both stored flags as a new install has them, so the policy is still
        // unagreed on the next launch.
        assertTrue(CacheManager.isFirstLogin(walk.app));
    }

    @Test
    public void goingBackToAgreeFromTheSecondAskShowsThePolicyAgain() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        Activity splash = walk.launch();

        Screens.click(walk.app.getString(R.string.dialogTitle_dialogBtn_disagree));
        // The second ask's go-back button must be present and must lead back to the policy.
        assertTrue(Screens.click(walk.app.getString(R.string.dialogBtn_goAgree)));

        assertFalse(splash.isFinishing());
        // Exactly one agree button is on screen, so the policy dialog came back once rather than
        // stacked over a leftover copy.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(), walk.app.getString(R.string.dialogTitle_dialogBtn_agree)));
    }

    @Test
    public void theHomeTabTappedInItsRefreshFormReloadsTheFeedUnderTheRefreshLoader() throws Exception {
        // The screen HomeTab.open returns must implement OnWMTabChangeListener for the cast below.
        Activity main = HomeTab.open();
        // the feed scrolled up turns the selected Home tab into its refresh form (as the feed's app bar tells it)
        ((OnWMTabChangeListener) main).onUpdateRefreshState(true);

        Thread.sleep(400); // the tab's double-tap guard counts real time since the walk's tap on Home
        assertTrue(Screens.click(main.getString(R.string.main_tab_home)));
        // the loader comes and goes within the feed's round trip: the last window shown, its own, holds it
        android.app.Dialog last = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The loader is looked for as the root content child of the latest dialog, because it may
        // already be dismissed by the time idling ends; a null dialog fails the check instead of
        // throwing.
        assertTrue(last != null && ((android.view.ViewGroup) last.findViewById(android.R.id.content)).getChildAt(0) instanceof HomeRefreshLoadingDialog);
        // gone once the feed is in again
        assertTrue(HomeTab.idleUntil(() -> HomeTab.find(HomeRefreshLoadingDialog.class) == null));
        // The restaurant name read from the main screen after the reload shows that the Backend's
        // feed was rendered.
        assertTrue(HomeTab.texts(main).contains("Lanzhou Noodle House"));
    }
}
