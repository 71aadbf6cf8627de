/*
 * Checks that, on Android 11 and later with all-files access denied, saving bytes to external
 * storage opens the all-files-access settings screen and reports one error code to the callback.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Saving to the SD card on Android 11 and later, where writing there needs all-files access. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDCardSaveDelegateImplV30Test {

    @Test
    public void withoutAllFilesAccessTheCallerIsToldThereIsNoPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory, so storage itself is present and only the app
        // op set below is denied.
        ShadowEnvironment.addExternalDir("sdcard");
        // Setting this op to MODE_IGNORED for the app's uid and package makes
        // Environment.isExternalStorageManager() return false, which the next line checks as a
        // precondition.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(Environment.isExternalStorageManager());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<FileCacheConstants> results = new ArrayList<>();

        new SDCardSaveDelegateImplV30(page, page).save("pictures", "f.png", false, new byte[]{1, 2, 3},
                (code, path) -> results.add(code));
        // The delegate may post its work to the main looper; idling runs that work before the
        // started intent and the reported codes are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, next.getAction());
        // The callback must have run exactly once, with ERROR_2; a second call or any other code
        // fails the test.
        assertEquals(List.of(FileCacheConstants.ERROR_2), results);
    }
}
