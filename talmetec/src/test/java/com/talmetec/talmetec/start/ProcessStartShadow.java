package com.talmetec.talmetec.start;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.managers.PromoModalManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The process start as Android runs it: the content providers the manifest lists (the SDKs' start-up providers:
 * Facebook's, Firebase's, androidx.startup's) are created, highest initOrder first, before the Application's onCreate.
 * Robolectric 4.18 leaves that step off unless asked (nothing asks), so every test's Application starts through this
 * (robolectric.properties names it). A process starts without Lifecycle's shared AndroidViewModelFactory, which keeps the
 * first Application it is given: Robolectric makes an Application a test, so it is forgotten here (else the screens'
 * view models read an earlier test's services). Nor has it shown a promo yet: PromoModalManager's once-a-process flags
 * and the preferences it reads are this process's own.
 */
@Implements(Instrumentation.class)
public class ProcessStartShadow extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(app, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
        }
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        app.onCreate();
        java.lang.reflect.Field preferences = PromoModalManager.class.getDeclaredField("simplePreferences");
        preferences.setAccessible(true);
        preferences.set(null, ((TalmetecApplication) app).getAppComponent().provideSimplePreferences());
        java.lang.reflect.Field shown = PromoModalManager.class.getDeclaredField("shownPromos");
        shown.setAccessible(true);
        ((java.util.Map<?, Boolean>) shown.get(null)).replaceAll((type, wasShown) -> false);
    }
}
