/*
 * Applies a single Locale to Android resources in two ways. updateContextResource and
 * updateApplicationLocale push a configuration into an existing Resources through
 * updateConfiguration, which changes that object for everything using it. attachBaseContext
 * instead returns a new Context built from a copied configuration, leaving the given context
 * unchanged.
 */
package ca.jalvabex.android.international.language

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LanguageSwitchDelegate {

    /**
     * 更新Resources的语言
     */
    fun updateContextResource(resources: Resources, locale: Locale): Resources {

        val configuration = resources.configuration
        // Skips the update when the first locale already equals the target; the same Resources
        // object is returned in both cases.
        if (configuration.locales[0] == locale) return resources

        // Copies the configuration so setLocales does not alter the live one before
        // updateConfiguration applies it.
        val newConfiguration:Configuration = Configuration(configuration)

        newConfiguration.setLocales(LocaleList(locale))

        resources.updateConfiguration(newConfiguration, resources.displayMetrics)

        return resources
    }

    fun attachBaseContext(context: Context, locale:Locale):Context{
        // Splits on API 25; both branches build the returned Context from a copied configuration.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) { // 7.1及以上
            createConfigurationContext(context, locale)
        } else {
            updateConfiguration(context, locale)
        }
    }

    /**
     * 更新应用全局语言
     */
    fun updateApplicationLocale(context: Context, locale: Locale) {

        val resources = context.resources
        val configuration = resources.configuration
        // Here the configuration object obtained from resources is edited directly before being
        // pushed back into resources.
        configuration.setLocales(LocaleList(locale))

        resources.updateConfiguration(configuration, resources.displayMetrics)

    }


    private fun updateConfiguration(context: Context, locale: Locale): Context {

        val resources = context.resources
        val configuration = Configuration(resources.configuration)

        configuration.setLocales(LocaleList(locale))

        return context.createConfigurationContext(configuration)
    }


    /**
     * 使用createConfigurationContext
     */
    private fun createConfigurationContext(context: Context, locale: Locale): Context {

        val resources = context.resources
        val configuration = Configuration(resources.configuration)



        // This edits a copy of the context's configuration, so its own resources keep their
        // current locale.
        configuration.setLocales(LocaleList(locale))

        return context.createConfigurationContext(configuration)
    }



}
