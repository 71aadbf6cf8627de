/*
 * Reads a nested Bundle by key, giving null when the outer bundle is null or has no bundle there.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentBundleProperty<V>(key: String? = null) :
    IntentProperty<V, Bundle>(key) {

    override fun getValueFromIntent(intent: Bundle?, key: String): Bundle? {
        return intent?.getBundle(key)
    }
}
