/*
 * Maps a country code to the string resources for the postal-code input's title, hint and
 * invalid-code message. fromCountryId matches the code ignoring case and falls back to UNKNOWN.
 * For example, "gb" gives GB, while null, " " and "FR" all give UNKNOWN.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import androidx.annotation.StringRes

import ca.jalvabex.android.payment.R

enum class ZipCodeCountryDisplayRule(
    val countryId: String,
    @StringRes val titleResId: Int,
    @StringRes val hintResId: Int,
    @StringRes val invalidMessageResId: Int,
) {
    US(
        countryId = "US",
        titleResId = R.string.payment_stripe_add_card_zip_code_us,
        hintResId = R.string.payment_stripe_add_card_hint_zip_code_us,
        invalidMessageResId = R.string.payment_stripe_add_card_zip_code_invalid_us,
    ),
    CA(
        countryId = "CA",
        titleResId = R.string.payment_stripe_add_card_zip_code,
        hintResId = R.string.payment_stripe_add_card_hint_zip_code_ca,
        invalidMessageResId = R.string.payment_stripe_add_card_zip_code_invalid_ca,
    ),
    GB(
        countryId = "GB",
        titleResId = R.string.payment_stripe_add_card_zip_code,
        hintResId = R.string.payment_stripe_add_card_hint_zip_code_gb,
        invalidMessageResId = R.string.payment_stripe_add_card_zip_code_invalid_gb,
    ),

    /**
     * Its empty countryId never matches, because fromCountryId drops blank input before it
     * searches, so this entry is reached only as the fallback.
     */
    UNKNOWN(
        countryId = "",
        titleResId = R.string.payment_stripe_add_card_zip_code,
        hintResId = R.string.payment_stripe_add_card_hint_zip_code_ca,
        invalidMessageResId = R.string.payment_stripe_add_card_expiry_incomplete,
    ),
    ;

    companion object {
        /**
         * Blank or null input skips the search; a non-blank code is compared with each entry's
         * countryId, ignoring case, and the first match wins.
         */
        fun fromCountryId(countryId: String?): ZipCodeCountryDisplayRule =
            countryId
                ?.takeIf { it.isNotBlank() }
                ?.let { id -> entries.firstOrNull { it.countryId.equals(id, ignoreCase = true) } }
                ?: UNKNOWN
    }
}
