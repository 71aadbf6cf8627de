/*
 * Runs one-time first-launch setup. initApp continues only while CacheManager reports a first
 * login. The inner step also needs FIRST_TIME_OPEN set to true in the default preferences. It
 * turns the stored language code into a Locale, falling back to the system language, and saves it.
 * It then clears the first-login flag, records privacy agreement and clears the
 * first-choice-address flag. Clearing first login makes later calls return early. If
 * FIRST_TIME_OPEN is false, nothing is cleared, so both checks run again on every call.
 */
package com.ca.jalvabex.customer

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import ca.jalvabex.android.international.language.InternationalLanguageManager
import com.ca.jalvabex.customer.app.splash.view.PrivacyPolicyDelegate
import com.ca.jalvabex.customer.manager.CacheManager
import java.util.Locale

internal object AppLauncherInit {

    private const val FIRST_TIME_OPEN = "first_time_open"
    private const val LANGUAGE_KEY = "language_key"

    fun initApp(context: Context) {
        if (!CacheManager.isFirstLogin(context)) {
            return
        }

        initEnterTalmeTecApp(context)
    }

    /**
     * 初始化ChowBusApp
     */
    private fun initEnterTalmeTecApp(context: Context) {
        val firstTimeOpen = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(FIRST_TIME_OPEN, false)

        if (!firstTimeOpen){
            return
        }

        Log.v(
            "talmetecInit", "----language:${
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(LANGUAGE_KEY, null)
            }"
        )

        // 如果是错的就会丢入到默认的语言系统语言中
        val language = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(LANGUAGE_KEY, null)

        // For example, "en" gives Locale.ENGLISH and "zh-rCN" gives SIMPLIFIED_CHINESE, while "fr"
        // or a missing key falls back to the system language.
        val locale = if (language != null) {
            when (language) {
                "en" -> Locale.ENGLISH
                "zh-rCN" -> Locale.SIMPLIFIED_CHINESE
                else -> InternationalLanguageManager.instance.getLocaleBySystemLanguage()
            }
        } else {
            InternationalLanguageManager.instance.getLocaleBySystemLanguage()
        }


        // The !! throws a NullPointerException if the resolved locale is null, and then none of
        // the flags below get cleared.
        InternationalLanguageManager.instance.saveLanguage(context,locale!!)

        // This runs after the language is saved, so a crash during locale handling leaves first
        // login set and the setup is retried.
        CacheManager.setFirstLogin(context,false)
        PrivacyPolicyDelegate.getInstance().agreementPrivacyPoly(context)
        CacheManager.setFirstChoiceAddress(context,false)
    }
}
