/*
 * Checks that on a device set to Chinese with the China region, LocaleManager picks Chinese,
 * returns a context set to that locale and saves the choice to shared preferences.
 */
package com.talmetec.talmetec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {

    /** LocaleManager keeps the first context it is given; earlier tests' activities gave it theirs. */
    @Before
    public void startAsAFreshProcess() throws Exception {
        // Both static fields are set to null through reflection before each test, so the test
        // starts with no stored context and no stored language.
        for (String field : new String[] {"appContext", "language"}) {
            java.lang.reflect.Field f = LocaleManager.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChineseDeviceStartsInChineseAndTheAppContextTakesThatLocale() {
        Context base = RuntimeEnvironment.getApplication();
        Context localized = LocaleManager.setLocale(base);
        LocaleManager.initialize();

        assertEquals("zh", LocaleManager.getLocaleString());
        assertTrue(LocaleManager.isForeignLocale());
        assertEquals("zh", localized.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Reading the preferences through the base context shows that the language was saved, not
        // only applied to the returned context.
        assertEquals("zh", base.getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE)
                .getString("app_language", null));
    }
}
