/*
 * Holds the list of supported languages and the chosen one, keeping the chosen language type in
 * SharedPreferences. initCache must run first: it fills the list, may replace the shared
 * defaultLocale and opens the preferences. Until then, saving updates memory only and reads fall
 * back to null. Saving finds the list entry by type or by Locale and stores both in memory and the
 * type on disk. The getters fill currentLanguageType and then currentLocale from disk on first
 * use. System-language matching compares only the language code, then separates simplified from
 * traditional Chinese.
 */
package ca.jalvabex.android.international.language

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * * description:缓存当前选中的语言类型、语言选项
 */
class LanguageCache {

    companion object {
        private const val SP_NAME = "ft_language_setting"
        const val KEY_LANGUAGE = "language_select"
        /**
         * Companion var, so it is shared by every LanguageCache. getLocaleBySystemLanguage returns
         * it when no entry matches, and initCache replaces it only with a locale found in the
         * list.
         */
        var defaultLocale: Locale = Locale.SIMPLIFIED_CHINESE

    }


    /**
     * 支持的语言列表
     */
    var supportLanguageList: MutableList<InternationalData> = ArrayList()

    /**
     * 当前选中的语言
     */
    var currentLanguageType: String? = ""
    /**
     * Null means not yet resolved; getCachedLocale fills it lazily, and cacheLanguage overwrites
     * it.
     */
    var currentLocale: Locale? = null


    private var sp: SharedPreferences? = null

    /**
     * 缓存参数
     * @param locale 默认语言的Locale,在支持的语言列表中时作为默认语言
     * @param languageList 支持的语言列表
     */
    fun initCache(
        context: Context,
        languageList: List<InternationalData>,
        locale: Locale? = null
    ) {
        // Clearing first means calling initCache again replaces the list rather than appending
        // duplicates.
        supportLanguageList.clear()
        supportLanguageList.addAll(languageList)

        val data = supportLanguageList.firstOrNull {
            it.locale == locale
        }
        // A null locale leaves the default alone, and so does a locale absent from the list,
        // because data is then null.
        locale?.let {
            defaultLocale = data?.locale ?: defaultLocale
        }
        // Until this runs sp is null, so nothing is persisted and hasCachedLanguage returns false.
        initSharedPreference(context)
    }

    private fun initSharedPreference(context: Context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun getSharedPreferences(): SharedPreferences? = sp
    //region ********************************语言选择存储管理*****************************************/

    /**
     * 保存当前选中的语言类型
     */
    fun saveLanguageType(@LanguageType languageType: String) {
        // A type with no matching entry returns silently, changing neither memory nor preferences.
        val data =
            supportLanguageList.firstOrNull {
                it.languageType == languageType
            } ?: return
        cacheLanguage(data)
    }

    /**
     * 通过Locale选择语言
     */
    fun saveLanguage(locale: Locale) {
        val data =
            supportLanguageList.firstOrNull {
                it.locale == locale
            } ?: return
        cacheLanguage(data)
    }

    private fun cacheLanguage(data: InternationalData) {
        // Memory is updated even when sp is null; the disk write uses apply, which returns before
        // the write completes.
        currentLanguageType = data.languageType
        currentLocale = data.locale
        sp?.let {
            val editor = it.edit()
            editor.putString(KEY_LANGUAGE, data.languageType)
            editor.apply()
        }
    }

    /**
     * 获取选中的语言类型
     */
    fun getCachedLanguageType(): String? {
        // The initial empty string counts as "not loaded" and falls through to the preferences
        // read.
        currentLanguageType?.let {
            if (it.isNotEmpty()) return it
        }
        currentLanguageType = sp?.getString(KEY_LANGUAGE, null)

        return currentLanguageType
    }

    /**
     * 获取选中的语言Locale
     */
    fun getCachedLocale(): Locale? {
        // Once set, it is reused until cacheLanguage replaces it; a new preference value alone
        // does not refresh it.
        if (currentLocale != null) return currentLocale

        val languageType = getCachedLanguageType()
        // If the stored type has no list entry, currentLocale stays null and the next call tries
        // again.
        currentLocale = supportLanguageList.firstOrNull {
            it.languageType == languageType
        }?.locale

        return currentLocale
    }

    /**
     * 检查本地是否缓存过语言设置
     */
    fun hasCachedLanguage(): Boolean = sp?.contains(KEY_LANGUAGE) ?: false

    /**
     * Returns an empty string when nothing is stored or the stored type is not in the list.
     */
    fun getLanguageName(): String {
        val type = getCachedLanguageType()
        return supportLanguageList.firstOrNull {
            it.languageType == type
        }?.languageName ?: ""

    }

    /**
     * 通过地区获取对应的语言类型
     */
    fun getLanguageTypeForLocale(locale: Locale): String? {
        return supportLanguageList.firstOrNull {
            it.locale == locale
        }?.languageType
    }

    fun getLocaleBySelectedLanguageType(languageType: String): Locale? {
        return supportLanguageList.firstOrNull {
            it.languageType == languageType
        }?.locale
    }

    //endregion ********************************语言选择存储管理*****************************************/

    //region ********************************系统语言 && 支持检测*****************************************/


    /**
     * 通过系统语言获匹配支持的语言Locale
     * 三种情况:
     * 1.简体中文
     * 2.繁体中文
     * 3.其他语言
     * 所以需要判断系统当前选中的简体中文还是繁体中文
     */
    fun getLocaleBySystemLanguage(): Locale {
        // For example, system zh_TW with a zh_CN entry in the list matches on "zh" and, being TW,
        // returns the TRADITIONAL_CHINESE constant even if that exact Locale is not listed. System
        // fr with no "fr" entry returns defaultLocale.
        val systemLocale = getSystemLocal()
        val defaultSystemLocale = supportLanguageList.firstOrNull {
            it.locale?.language == systemLocale.language
        }?.locale ?: return defaultLocale

        if (defaultSystemLocale.language == Locale.SIMPLIFIED_CHINESE.language) {
            if (isTraditionalChinese(systemLocale)) {
                return Locale.TRADITIONAL_CHINESE
            }
            return Locale.SIMPLIFIED_CHINESE
        }
        return defaultSystemLocale
    }

    /**
     * 根据系统语言判断繁体
     */
    private fun isTraditionalChinese(systemLocale: Locale): Boolean {
        // Kotlin's infix `or` evaluates all four checks. The Hant test catches a script-tagged
        // locale, whose toString includes "#Hant", even without a region.
        return (systemLocale.country == "TW") or (systemLocale.country == "HK") or (systemLocale.country == "MO") or systemLocale.toString()
            .contains("Hant")
    }

    fun getSystemLocal(): Locale {
        // Reads the system configuration rather than the app's, so app-level overrides do not
        // affect it; it uses Locale.getDefault when the list yields null.
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
    }

    /**
     * 检查是否支持当前语言
     */
    fun checkSupportLocale(locale: Locale): Boolean {
        // Uses exact Locale equality, so Locale("en") does not match Locale("en", "US").
        return supportLanguageList.firstOrNull {
            it.locale == locale
        } != null
    }
    //endregion ********************************系统语言 && 支持检测*****************************************/


}
