/*
 * Locales without JDK constants; each getter builds a new, equal Locale on every access.
 */
package ca.jalvabex.android.international.language

import java.util.Locale

/**
 * Locale用此类中的工具
 */
object LocaleCompat {

    val VIETNAM: Locale
        get() = Locale("vi", "VN")

    val SPANISH: Locale
        get() = Locale("es", "ES")

    val BN: Locale
        get() = Locale("bn", "BD")


}
