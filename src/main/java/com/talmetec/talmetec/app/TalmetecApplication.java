/*
 * Serves as the process-wide application object. onCreate stores itself as the static instance,
 * builds the dependency component, the Volley request queue, the ServiceManager and the typefaces,
 * starts the third-party SDKs, and registers an activity lifecycle tracker. Other code reaches
 * this shared state through getInstance, getRequestQueue and the instance getters. The chosen
 * locale is applied when the base context is attached and again on every configuration change.
 */
package com.talmetec.talmetec.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.talmetec.talmetec.di.AppComponent;
import com.talmetec.talmetec.di.AppComponentFactory;
import com.talmetec.talmetec.di.AppModule;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.ServiceManager;
import com.talmetec.talmetec.service.optimizely.OptimizelyService;
import com.talmetec.talmetec.util.ActivityLifecycleTracker;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.android.libraries.places.api.Places;

import io.branch.referral.Branch;
import io.embrace.android.embracesdk.Embrace;
import io.intercom.android.sdk.Intercom;

import java.io.File;
import java.util.Date;

import unnamed.ZDCConfiguration;

/**
 * Application Context
 */
public class TalmetecApplication extends Application {
    /**
     * Static and assigned in onCreate, so it is null before the application has been created.
     */
    public static ActivityLifecycleTracker activityLifecycleTracker;
    /**
     * Singleton object of this class.
     */
    private static TalmetecApplication instance;
    /**
     * Instance of request queue to avoid multiple request queue
     */
    private static RequestQueue requestQueue;
    /**
     * All of these typefaces are loaded once by loadFonts during onCreate, and their getters
     * return null if called earlier.
     */
    private Typeface amaranthTypeface;
    private Typeface chineseTypeface;
    private Typeface proximaRegularTypeface;
    private Typeface proximaLightTypeface;
    private Typeface proximaBoldTypeface;
    private Typeface proximaSemiboldTypeface;
    private Typeface proximaThinTypeface;
    private Typeface dinCondMediumTypeface;
    private AppComponent appComponent;
    /**
     * Only held here: it is null until setLanguageCode is called, and this class never derives it
     * from LocaleManager.
     */
    private String languageCode;

    /**
     * The same object is returned by both getUserService and getServiceManager.
     */
    private ServiceManager userProfileService;

    /**
     * Records when onCreate reached this point, which is after Intercom, the fonts and Branch have
     * been set up.
     */
    public Date appStartDate;

    /**
     * Returns instance object of this class.
     *
     * @return instance instance object of this class.
     */
    public static TalmetecApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    /**
     * Creates a queue only when the field is null. onCreate always assigns a new queue, so any
     * queue created lazily before that point is replaced.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getInstance());
        }
        return requestQueue;
    }

    /**
     * Deletes ZoomTables.data from the files directory once and records this with a "fixed" flag
     * in its own preferences file. The flag is written only when delete returns true, so if the
     * file does not exist the check runs again at every start. Exceptions are printed and
     * otherwise ignored.
     */
    private void clearZoomTablesCache() {
        try {
            String tag = "google_maps_bug_20200423";
            SharedPreferences prefs = getSharedPreferences(tag, MODE_PRIVATE);
            if (!prefs.contains("fixed")) {
                File cache = new File(getFilesDir(), "ZoomTables.data");
                if (cache.delete()) {
                    prefs.edit().putBoolean("fixed", true).apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Typeface.createFromAsset throws when an asset is missing, and because this runs inside
     * onCreate, a missing font file would stop startup.
     */
    private void loadFonts() {
        this.amaranthTypeface = Typeface.createFromAsset(getAssets(), "fonts/Amaranth.otf");
        this.chineseTypeface = Typeface.createFromAsset(getAssets(), "fonts/FZSKBXKJW.TTF");
        this.proximaRegularTypeface = Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf");
        this.proximaLightTypeface = Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Light.otf");
        this.proximaBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Bold.otf");
        this.proximaSemiboldTypeface = Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Semibold.otf");
        this.proximaThinTypeface = Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Thin.otf");
        this.dinCondMediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/DINCond-Medium.otf");
    }

    /**
     * Wraps the base context with LocaleManager before any resources are read, so the application
     * context's resources follow the chosen locale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    public AppComponent getAppComponent() {
        return this.appComponent;
    }

    public Typeface getChineseTypeface() {
        return this.chineseTypeface;
    }

    public Typeface getBoldTypeface() {
        return this.proximaBoldTypeface;
    }

    public Typeface getRegularTypeface() {
        return this.proximaRegularTypeface;
    }

    public Typeface getSemiboldTypeface () {
        return proximaSemiboldTypeface;
    }

    /** The semibold face under the older screens' name (the newer review screen sets the same field to it). */
    public Typeface getTypeface() {
        return getSemiboldTypeface();
    }

    /**
     * Converts dp to pixels.
     */
    public float dpToPx(float dp) {
        // Scales by the current display density. For example, 16 dp at a density of 2.0 gives 32
        // px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public ServiceManager getUserService() { return userProfileService; }

    public ServiceManager getServiceManager() { return userProfileService; }

    /**
     * All three preference getters return this same private file.
     */
    public SharedPreferences getAppPreferences() { return getSharedPreferences("TalmetecSharedPreferences", MODE_PRIVATE); }

    /** {@link #getAppPreferences()} under the review and home screens' names. */
    public SharedPreferences getPreferences() { return getAppPreferences(); }

    public SharedPreferences getSharedPreferences() { return getAppPreferences(); }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public Typeface getMediumTypeface() {
        return this.dinCondMediumTypeface;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the app's locale again after a system configuration change.
        LocaleManager.setLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run during the rest of onCreate sees a non-null getInstance.
        instance = this;

        Embrace.getInstance().start(this);

        AppModule appModule = new AppModule(this);
        // Built before the ServiceManager, which takes its user profile service from this
        // component.
        appComponent = AppComponentFactory.builder()
                .appModule(appModule)
                .build();

        // Instantiate the RequestQueue
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        // Initialize Intercom
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        // These client calls depend on Intercom.initialize having run on the line above.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE);
        Intercom.client().handlePushMessage();

        loadFonts();

        // Init Branch Reference
        Branch.getAutoInstance(this);

        appStartDate = new Date();
        // Depends on appModule and appComponent, both created earlier in this method.
        userProfileService = new ServiceManager(this, appModule.provideContext(), appComponent.provideUserProfileService());

        activityLifecycleTracker = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(activityLifecycleTracker);

        // Initialize the Google Place SDK
        Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");

        LocaleManager.initialize();

        // Initialize Facebook SDK
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        OptimizelyService.initialize(this);

        // Set up the pinyin helper with its default configuration
        Pinyin.init(Pinyin.newConfig());

        // Runs near the end of startup, and any failure in it is swallowed, so it cannot stop the
        // remaining initialisation.
        clearZoomTablesCache();

        ZDCConfiguration.initialize(this);
    }
}
