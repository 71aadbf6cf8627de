/*
 * Delegated property that returns the Serializable under the key typed as T, or null when the
 * bundle or key is missing.
 */
package ca.jalvabex.android.common

import android.os.Bundle
import java.io.Serializable

class IntentSerializableProperty2<V, T : Serializable>(key: String? = null) :
    IntentProperty<V, T>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): T? =
        bundle?.getSerializable(key) as? T

}
