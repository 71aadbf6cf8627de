/*
 * Integer codes identifying analytics platforms, held in a non-instantiable class.
 */
package ca.jalvabex.android.analytics

class AnalyticsConstants private constructor() {
    companion object {
        const val TYPE_GROWING_IO = 1
        const val TYPE_ADJUST = 2
        const val TYPE_FIREBASE = 3
    }
}
