package com.ca.jalvabex.customer.base.startup.preload

import android.content.Context

import ca.jalvabex.android.international.language.InternationalData
import ca.jalvabex.android.international.language.InternationalLanguageManager

import com.ca.jalvabex.customer.AppLauncherInit
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

import java.util.ArrayList
import java.util.Locale

import kotlin.collections.listOf

/**
 * Startup step that registers the app's selectable languages and runs AppLauncherInit.initApp. It
 * then applies a locale: the cached one if the user has saved one, otherwise one derived from the
 * system language. It depends by name on the cache step only.
 */
class LanguageStartupInitializer : BasicStartupInitializer<Boolean>() {

    override fun dependenciesByName(): List<String> = listOf(CacheLibStartupInitializer::class.java.name)

    override fun create(context: Context): Boolean {
        // The language list is registered before the locale is chosen and applied, so the cached
        // or system locale can be resolved against these entries.
        InternationalLanguageManager.instance.initLanguageList(context, initAppLanguageList(context))
        AppLauncherInit.initApp(context)
        // Example: with no saved choice, isHasCachedLanguage is false and the locale comes from
        // the system setting; once a language has been cached, that cached locale takes priority
        // over the system.
        val currentLanguage = if (InternationalLanguageManager.instance.isHasCachedLanguage(context))
            InternationalLanguageManager.instance.getCachedLocale(context)
        else
            InternationalLanguageManager.instance.getLocaleBySystemLanguage()
        InternationalLanguageManager.instance.updateLanguageResource(context, currentLanguage)
        return true
    }

    /**
     * Builds a new list on each call, with four entries in a fixed order: simplified Chinese,
     * traditional Chinese, English, French.
     */
    private fun initAppLanguageList(context: Context): ArrayList<InternationalData> {
        val languages = ArrayList<InternationalData>()
        // Each entry pairs a Locale, a tag string and a display name. The display name is read
        // through the context before updateLanguageResource runs, so it uses whatever locale the
        // context has at that moment.
        languages.add(InternationalData(Locale.SIMPLIFIED_CHINESE, "zh-CN", context.getString(R.string.language_zh_cn)))
        languages.add(InternationalData(Locale.TRADITIONAL_CHINESE, "zh-TW", context.getString(R.string.language_zh_tw)))
        languages.add(InternationalData(Locale.ENGLISH, "en", context.getString(R.string.language_en)))
        languages.add(InternationalData(Locale.FRENCH, "fr", context.getString(R.string.language_fr)))
        return languages
    }

    override fun callCreateOnMainThread(): Boolean = true
    override fun waitOnMainThread(): Boolean = true

}
