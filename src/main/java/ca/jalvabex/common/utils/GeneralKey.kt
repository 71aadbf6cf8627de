/*
 * Builds cache key prefixes from the installed versionName, optionally followed by an underscore
 * and either the net id or the cached language type. Every read queries the package manager again;
 * nothing is stored.
 */
package ca.jalvabex.common.utils

import android.content.Context
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory

/**
 * 缓存key：按应用版本区分，版本变了读不到旧版本的缓存
 */
val generalVersionKey: String
    get() {
        val app = BaseApplication.getApplication()
        // For example, versionName 2.3.1 with net id 12 gives the generalKeyNetId 2.3.1_12.
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

/**
 * 缓存key：应用版本 + 网点id
 */
val generalKeyNetId: String
    get() = "${generalVersionKey}_${ApplicationMemory.getInstance().getNetId()}"

/**
 * 缓存key：应用版本 + 当前语言
 */
@JvmName("generalVersionKeyLanguageOf")
fun Context.getGeneralVersionKeyLanguage(): String =
    "${generalVersionKey}_${InternationalLanguageManager.instance.getCachedLanguageType(this)}"

/**
 * Plain-argument form of the extension. Java sees the extension as generalVersionKeyLanguageOf, so
 * the two Java signatures do not clash.
 */
fun getGeneralVersionKeyLanguage(context: Context): String = context.getGeneralVersionKeyLanguage()
