/*
 * Exception carrying a description, built only through get because its constructor is private.
 */
package ca.jalvabex.android.udesk.core.exceptions

class UDeskBusinessException private constructor(desc: String) : Exception(desc) {
    companion object {
        fun get(desc: String): UDeskBusinessException {
            return UDeskBusinessException(desc)
        }
    }
}
