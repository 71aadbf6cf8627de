/*
 * Maps a country id string to one of a fixed set of card issuing countries, each holding a string
 * resource for its label and an optional flag drawable.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import ca.jalvabex.android.payment.R

enum class CardIssuingCountry(val country: Int, val icon: Int?) {
    CA(R.string.payment_stripe_add_card_issuing_country_ca, R.drawable.payment_ic_card_issuing_country_ca),
    US(R.string.payment_stripe_add_card_issuing_country_us, R.drawable.payment_ic_card_issuing_country_us),
    AU(R.string.payment_stripe_add_card_issuing_country_au, R.drawable.payment_ic_card_issuing_country_au),
    NZ(R.string.payment_stripe_add_card_issuing_country_nz, R.drawable.payment_ic_card_issuing_country_gb),
    GB(R.string.payment_stripe_add_card_issuing_country_gb, R.drawable.payment_ic_card_issuing_country_gb),
    CN(R.string.payment_stripe_add_card_issuing_country_cn, R.drawable.payment_ic_card_issuing_country_cn),
    HK(R.string.payment_stripe_add_card_issuing_country_hk, R.drawable.payment_ic_card_issuing_country_hk),
    TW(R.string.payment_stripe_add_card_issuing_country_tw, R.drawable.payment_ic_card_issuing_country_tw),
    MO(R.string.payment_stripe_add_card_issuing_country_mo, R.drawable.payment_ic_card_issuing_country_mo),
    /**
     * UNKNOWN has no icon, so code reading icon must handle null.
     */
    UNKNOWN(R.string.payment_stripe_add_card_issuing_country_other, null);

    companion object {
        fun fromCountryId(countryId: String?): CardIssuingCountry {
            // A null, empty or whitespace-only id returns UNKNOWN without searching.
            val id = countryId?.takeIf { it.isNotBlank() } ?: return UNKNOWN
            // Compares against the constant name ignoring case, so "us" gives US, while an
            // unlisted id such as "FR" gives UNKNOWN.
            return entries.find { it.name.equals(id, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
