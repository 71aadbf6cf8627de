package com.talmetec.talmetec.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.api.promise.Callback;

import java.util.Locale;

/**
 * The app's language: English or Chinese ("foreign"), chosen by the user and kept in the app's
 * preferences. Chinese shows the foreign names of restaurants and meals.
 */
public class LocaleManager {
    private static final String PREFERENCES = "TalmetecSharedPreferences";
    private static final String KEY_LANGUAGE = "app_language";
    public static final String ENGLISH = "en";
    public static final String CHINESE = "zh";

    private static String language;
    /**
     * The application's base context, kept by the first setLocale (from attachBaseContext).
     */
    private static Context appContext;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String deviceLanguage() {
        return CHINESE.equals(deviceLocale().getLanguage()) ? CHINESE : ENGLISH;
    }

    /**
     * The device's own locale, which setLocale does not replace.
     */
    @SuppressWarnings("deprecation")
    private static Locale deviceLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * Saves the device's language as the app's on the first launch.
     */
    public static void initialize() {
        if (!preferences(appContext).contains(KEY_LANGUAGE)) {
            saveLanguage(appContext, deviceLanguage());
        }
    }

    private static void saveLanguage(Context context, String value) {
        language = value;
        preferences(context).edit().putString(KEY_LANGUAGE, value).apply();
    }

    /**
     * The saved language, "en" or "zh", as the API takes it.
     */
    public static String getLocaleString() {
        if (language == null) {
            language = appContext == null ? deviceLanguage()
                    : preferences(appContext).getString(KEY_LANGUAGE, deviceLanguage());
        }
        return language;
    }

    /**
     * Applies the saved language to the context's configuration and returns the context to use.
     */
    public static Context setLocale(Context context) {
        if (appContext == null) {
            appContext = context;
        }
        language = preferences(context).getString(KEY_LANGUAGE, deviceLanguage());
        Locale locale = CHINESE.equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    public static boolean isChinese() {
        return CHINESE.equals(getLocaleString());
    }

    public static boolean isChineseLocale() {
        return isChinese();
    }

    public static boolean isForeignLocale() {
        return isChinese();
    }

    public static boolean isForeignLanguage() {
        return isChinese();
    }

    public static boolean isNonEnglish() {
        return isChinese();
    }

    public static boolean shouldShowForeignName() {
        return isChinese();
    }

    public static boolean isForeignNameHidden() {
        return !isChinese();
    }

    public static boolean isEnglish() {
        return !isChinese();
    }

    public static boolean isUsRegion() {
        return Locale.US.getCountry().equals(deviceLocale().getCountry());
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLargeTextEnabled() {
        return appContext.getResources().getConfiguration().fontScale > 1f;
    }

    /**
     * Offers the device's language when it differs from the app's; the callback gets true when the
     * language was changed (the caller restarts), false otherwise.
     */
    public static void checkLocale(boolean cancelable, Activity activity, Callback callback) {
        String device = deviceLanguage();
        if (device.equals(getLocaleString())) {
            callback.apply(false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.language)
                .setMessage(CHINESE.equals(device) ? R.string.switch_to_chinese : R.string.switch_to_english)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    saveLanguage(activity, device);
                    callback.apply(true);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.apply(false))
                .setOnCancelListener(dialog -> callback.apply(false))
                .show();
    }

    /**
     * Lets the user pick English or Chinese; the callback gets true when the choice changed the
     * language.
     */
    public static void showLanguagePicker(boolean cancelable, Activity activity, Callback callback) {
        String[] languages = {ENGLISH, CHINESE};
        int current = isChinese() ? 1 : 0;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.language)
                .setCancelable(cancelable)
                .setSingleChoiceItems(R.array.languages, current, (dialog, which) -> {
                    dialog.dismiss();
                    boolean changed = which != current;
                    if (changed) {
                        saveLanguage(activity, languages[which]);
                    }
                    callback.apply(changed);
                })
                .show();
    }

    /**
     * The application's context, for code that resolves a resource with none at hand.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
