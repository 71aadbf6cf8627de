/*
 * Delegated property that returns the raw Serializable stored under the key, or null when it is
 * absent.
 */
package ca.jalvabex.android.common

import android.os.Bundle
import java.io.Serializable

class IntentSerializableProperty<V>(key: String? = null) :
    IntentProperty<V, Serializable>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): Serializable? =
        bundle?.getSerializable(key)

}
