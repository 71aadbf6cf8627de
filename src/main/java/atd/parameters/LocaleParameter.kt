/*
 * Reports the locale from a LocaleSource as a language-country string, or a NULL_OR_BLANK failure
 * when either part is empty.
 */
package atd.parameters

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * The primary constructor takes the source directly; the secondary one passes DefaultLocaleSource.
 */
internal class LocaleParameter private constructor(
    application: Application,
    private val localeSource: LocaleSource) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {
    /**
     * @param application The Application context.
     */
    internal constructor(application: Application) :
            this(application, DefaultLocaleSource(application))
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val locale = localeSource.getLocale()
        val language = locale.language
        val country = locale.country
        // For example, "en" and "US" give "en-US", while a locale with language "en" but no
        // country fails instead of giving a partial tag.
        return if (language.isEmpty() || country.isEmpty()) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Success.StringValue("$language-$country")
        }
    }

    companion object
}
