/*
 * Tracks the app's selected language through one shared instance. It hands storage and lookup to
 * LanguageCache and applies a locale to a Context or Resources through LanguageSwitchDelegate.
 * initLanguageList must run first: it fills the cache and registers a SharedPreferences listener.
 * That listener tells registered OnLanguageChangeListeners whenever the "language_select" key
 * changes. Getters fall back to LanguageCache.defaultLocale or "zh-CN" when nothing is cached.
 */
package ca.jalvabex.android.international.language

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.text.TextUtils

import java.util.ArrayList
import java.util.Locale

class InternationalLanguageManager {

    private val languageCache: LanguageCache = LanguageCache()
    /**
     * Listeners are held strongly until removed and are notified in the order they were added.
     */
    private val changeListeners = mutableListOf<OnLanguageChangeListener>()

    companion object {

        // SYNCHRONIZED lazy creates exactly one manager even when first accessed from several
        // threads.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InternationalLanguageManager()
        }

    }

    fun initLanguageList(
        context: Context,
        appLanguageList: ArrayList<InternationalData>,
        defaultLocale: Locale? = null
    ) {
        languageCache.initCache(context, appLanguageList, defaultLocale)
        // If the cache has no SharedPreferences yet, the safe call skips registration and
        // language-change notifications never fire.
        languageCache.getSharedPreferences()?.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    fun getSupportLanguageList(): List<InternationalData> {
        return languageCache.supportLanguageList
    }

    fun updateContextResource(resources: Resources): Resources {
        // With no current locale the resources come back unchanged. Any exception thrown while
        // updating also falls back to the original resources.
        return try {
            var res = resources
            languageCache.currentLocale?.let {
                res = LanguageSwitchDelegate.updateContextResource(resources, it)
            }
            res
        } catch (e: Exception) {
            resources
        }
    }

    fun updateLanguageResource(context: Context): Context {
        val locale = languageCache.getCachedLocale() ?: LanguageCache.defaultLocale
        return updateLanguageResource(context, locale)
    }

    /**
     * 1、在具体页面 attachBaseContext 的时候更新语言。
     */
    fun updateLanguageResource(context: Context, locale: Locale): Context {
        // An unsupported locale leaves the context untouched and saves nothing.
        if (!languageCache.checkSupportLocale(locale)) {
            return context
        }
        // Saving before attaching keeps the cached locale in step with the context being returned.
        languageCache.saveLanguage(locale)
        return LanguageSwitchDelegate.attachBaseContext(context, locale)
    }

    /**
     * 2、强制更新一次 Application 的语言配置。
     */
    fun updateApplicationLocale(context: Context, locale: Locale) {
        if (!languageCache.checkSupportLocale(locale)) {
            return
        }
        LanguageSwitchDelegate.updateApplicationLocale(context, locale)
    }

    fun getLanguageTypeForLocale(locale: Locale): String {
        return languageCache.getLanguageTypeForLocale(locale) ?: "zh-CN"
    }

    fun getCachedLocale(context: Context?): Locale {
        return languageCache.getCachedLocale() ?: LanguageCache.defaultLocale
    }

    fun isHasCachedLanguage(context: Context): Boolean {
        return languageCache.hasCachedLanguage()
    }

    fun getCachedLanguageType(context: Context): String {
        return languageCache.getCachedLanguageType() ?: "zh-CN"
    }

    private fun saveLanguageType(context: Context, languageType: String) {
        languageCache.saveLanguageType(languageType)
    }

    fun saveLanguage(context: Context, locale: Locale) {
        languageCache.saveLanguage(locale)
    }

    fun getLanguageName(context: Context): String {
        return languageCache.getLanguageName()
    }

    fun isCachedSimplifiedChinese(context: Context): Boolean {
        // Locale equality compares language, country and variant. A cached plain "zh" therefore
        // does not match SIMPLIFIED_CHINESE, which is zh_CN.
        return getCachedLocale(context) == Locale.SIMPLIFIED_CHINESE
    }

    fun isCachedTraditionalChinese(context: Context): Boolean {
        return getCachedLocale(context) == Locale.TRADITIONAL_CHINESE
    }

    fun isCachedFrance(context: Context): Boolean {
        return getCachedLocale(context) == Locale.FRANCE
    }

    fun isCachedEnglish(context: Context): Boolean {
        // Locale.ENGLISH has no country, so a cached en_US returns false here.
        return getCachedLocale(context) == Locale.ENGLISH
    }

    fun isCachedChineseLanguage(context: Context?): Boolean {
        // Only the language part is compared, so zh_CN and zh_TW both count as Chinese.
        return getCachedLocale(context).language == Locale.SIMPLIFIED_CHINESE.language
    }

    fun isCachedJapanese(context: Context): Boolean {
        return getCachedLocale(context).language == Locale.JAPAN.language
    }

    fun isCachedKorean(context: Context): Boolean {
        return getCachedLocale(context).language == Locale.KOREA.language
    }

    fun isCachedVietnamese(context: Context): Boolean {
        return getCachedLocale(context).language == LocaleCompat.VIETNAM.language
    }

    fun isCachedSpanish(context: Context): Boolean {
        return getCachedLocale(context).language == LocaleCompat.SPANISH.language
    }

    fun isCachedAny(context: Context, anyLocale: Locale?): Boolean {
        // A null anyLocale compares the cached language to null. getLanguage never returns null,
        // so the result is false.
        return getCachedLocale(context).language == anyLocale?.language
    }

    fun getLocaleBySelectedLanguageType(languageType: String): Locale {
        // An unknown language type resolves to the default locale rather than null.
        return languageCache.getLocaleBySelectedLanguageType(languageType) ?: LanguageCache.defaultLocale
    }

    fun getLocaleBySystemLanguage(): Locale {
        return languageCache.getLocaleBySystemLanguage()
    }

    fun getRealSystemLanguage(): Locale {
        return languageCache.getSystemLocal()
    }

    // 监听 SharedPreferences 的变化
    private val onSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (TextUtils.equals(key, "language_select")) {
                // Listeners receive the cache's current locale and type, not values read from the
                // changed preferences.
                notifySharedPreferenceChange();
            }
        }


    private fun notifySharedPreferenceChange() {
        changeListeners.forEach {
            it.onLanguageChange(languageCache.currentLocale, languageCache.currentLanguageType)
        }
    }


    fun registerLanguageChangedListener(languageChangeListener: OnLanguageChangeListener) {
        // No duplicate check is made, so a listener added twice is notified twice.
        changeListeners.add(languageChangeListener)
    }

    fun removeLanguageChangedListener(languageChangeListener: OnLanguageChangeListener) {
        // MutableList.remove drops only the first matching entry.
        changeListeners.remove(languageChangeListener)
    }


}
