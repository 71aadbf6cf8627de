package com.ca.jalvabex.customer.app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;
import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.web_frame.bridge.HybridCallBridgeInterface;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.start.HomeTab;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/** Hybrid web pages opened by their route, and calls from the page through the JS bridge to the plugins. */
@RunWith(RobolectricTestRunner.class)
public class HybridWebPagesTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @After
    public void logOut() {
        UserInfoHolder.getmInstance().clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page the app's hybrid_web route opens from the main screen, as the settings' account page opens it. */
    private WebView openPage() throws Exception {
        Activity main = HomeTab.open();
        String url = Backend.start() + "h5/account";
        JustRouter.getInstance().path("app/skip/hybrid_web").withString("url", url).navigation(main);
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonHybridWebView.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CommonHybridWebView.class, started).setup().get();
        idle();
        WebView web = HomeTab.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /** What the page's script does: jsCallNative.call(message); returns the script the app answers with. */
    private static String callFromPage(WebView web, String method, String params, String callback) throws Exception {
        HybridCallBridgeInterface bridge = (HybridCallBridgeInterface) shadowOf(web).getJavascriptInterface("jsCallNative");
        assertNotNull(bridge);
        bridge.call("{\"method\":\"" + method + "\",\"params\":" + params + ",\"jsHandleStatement\":\"" + callback + "\"}");
        for (int i = 0; i < 100 && !String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(callback); i++) {
            idle();
            Thread.sleep(10);
        }
        return Uri.decode(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()));
    }

    @Test
    public void aCallFromThePageReachesItsPluginAndTheAnswerGoesBackToThePage() throws Exception {
        WebView web = openPage();
        String userId = HomeTab.logInNewUser().id;

        String answer = callFromPage(web, "getLoginUserInfo", "{}", "cb_user");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_user','"));
        assertTrue(answer, answer.contains("\"userId\":\"" + userId + "\""));
    }

    @Test
    public void aToastCallShowsItsMessageOverThePage() throws Exception {
        WebView web = openPage();

        String answer = callFromPage(web, "showToast", "{\"message\":\"Saved to your account\"}", "cb_toast");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_toast',"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("Saved to your account", toast.getText().toString());
    }

    // ---- the dispatch rules ----

    @Test
    public void aCallWithoutItsParametersGetsTheParameterErrorBack() throws Exception {
        WebView web = openPage();

        String answer = callFromPage(web, "showToast", "{}", "cb_empty");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_empty',"));
        assertTrue(answer, answer.contains("\"status\":" + HybridErrorCode.PARAMS_ERROR.getCode()));
    }

    @Test
    public void everyRegisteredPluginNameLeadsToAPluginClass() {
        List<String> missing = new ArrayList<>();
        int registers = 0;
        int names = 0;
        for (HBPluginRegister register : ServiceLoader.load(HBPluginRegister.class)) {
            registers++;
            List<HBPluginEntry> entries = new ArrayList<>(register.attachAsyncPlugins());
            entries.addAll(register.attachSyncPlugins());
            for (HBPluginEntry entry : entries) {
                names += entry.getMethods().size();
                Class<?> plugin = entry.getPluginClass();
                if (plugin == null || !HBAsyncPluginImpl.class.isAssignableFrom(plugin)) missing.add(entry.getMethods().toString());
            }
        }
        assertTrue("registers found: " + registers, registers >= 20);
        assertTrue(names > 50);
        assertEquals(new ArrayList<String>(), missing);
    }
}
