/*
 * Holds three string constants, each naming a domain tag.
 */
package ca.jalvabex.android.payment.net.base

object DomainTag {
    const val DEFAULT = "default"
    const val GATEWAY = "gateway"
    const val USER_CENTER = "userCenter"
}
