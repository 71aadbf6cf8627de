/*
 * Maps IM business kinds to numeric codes, and also defines the businessType key.
 */
package ca.jalvabex.android.im.api.model

enum class IMBusinessType(val type: Int) {
    TAKE_OUT(1),LOCAL_LIFE(2)
}

const val BUSINESS_TYPE = "businessType"
