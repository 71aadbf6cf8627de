package com.ca.jalvabex.customer.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ca.jalvabex.lib_net.FTRetrofitClientV3;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.start.Splash;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The app runs its preload tasks at start and the data-collecting ones only once the user consents. */
@RunWith(RobolectricTestRunner.class)
public class StartupPrivacySplitTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void privacyTasksWaitForConsent() throws Exception {
        Activity splash = Splash.launch();
        FTApplication app = FTApplication.getApp();
        Field started = FTApplication.class.getDeclaredField("privacyInitializersStarted");
        started.setAccessible(true);
        // the preload tasks ran in onCreate: the network layer points at the backend
        assertTrue(FTRetrofitClientV3.INSTANCE.getRetrofitClient().baseUrl().toString()
                .startsWith(Backend.start()));
        assertFalse(started.getBoolean(app));

        assertTrue(Splash.agree(splash));
        assertTrue(started.getBoolean(app));
    }
}
