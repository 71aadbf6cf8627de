/*
 * Pairs a Locale with its language type code and display name.
 */
package ca.jalvabex.android.international.language

import java.util.Locale

data class InternationalData(
    val locale: Locale,
    val languageType: String,
    val languageName: String
) {

}
