/*
 * Runs GetUserInfoUseCase from a resumed activity and records which BizResultObserver callback
 * fires, each as a tagged string with its code and message. The wait loop idles the paused main
 * looper in 50 ms steps and sleeps briefly between passes. Work posted to the main thread runs
 * while off-thread work gets real time, until a result arrives or 15 seconds pass. The test then
 * expects only the business error and a started login activity.
 */
package com.ca.jalvabex.domain.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ca.jalvabex.android.login.view.FTLoginActivity;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.start.CityConfig;
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A use case whose request the backend refuses hands the code and message to its observer's business-error path. */
@RunWith(RobolectricTestRunner.class)
public class UseCaseErrorPathTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void userInfoWithoutLoginSignsOutToTheLoginScreen() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // The use case runs with null params; any of the three callbacks ends the wait loop by
        // adding to results.
        new GetUserInfoUseCase(new CityConfig.Owner(), new UserApiRepository()).execute(null,
                new BizResultObserver<UserInfoVoBean, ExtraData>() {
                    @Override
                    protected void onBusinessError(int code, String message, BaseResponse2<UserInfoVoBean, ExtraData> data) {
                        results.add("business " + code + " " + message);
                    }

                    @Override
                    protected void success(BaseResponse2<UserInfoVoBean, ExtraData> data) {
                        results.add("success");
                    }

                    @Override
                    protected void onApiError(int code, String message, Throwable e) {
                        results.add("api " + code + " " + message);
                    }
                });
        // The deadline turns a callback that never comes into an assertion failure instead of a
        // hang.
        long end = System.currentTimeMillis() + 15_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // a login error (1200) signs the user out and opens the login screen, then reaches the observer
        assertEquals(List.of("business 1200 please log in"), results);
        // Reads the intent started from this screen, or null if none was, which assertNotNull
        // reports before the class check.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FTLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
