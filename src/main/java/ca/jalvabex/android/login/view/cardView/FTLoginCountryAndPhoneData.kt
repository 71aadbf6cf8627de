/*
 * Holds a country code, a dialing number and a phone number that the phone input view shows
 * together.
 */
package ca.jalvabex.android.login.view.cardView

data class FTLoginCountryAndPhoneData(val countryCode: String?,
                                      val countryNum: String?,
                                      val phoneNum: String?)
