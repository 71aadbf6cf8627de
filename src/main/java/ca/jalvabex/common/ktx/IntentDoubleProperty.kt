/*
 * Reads a Double by key. defValue, which is 0.0 unless set, covers both a null bundle and a
 * missing key.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentDoubleProperty<V>(
    key: String? = null,
    private val defValue: Double = 0.0
) : IntentProperty<V, Double>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Double {
        return bundle?.getDouble(key, defValue) ?: defValue
    }
}
