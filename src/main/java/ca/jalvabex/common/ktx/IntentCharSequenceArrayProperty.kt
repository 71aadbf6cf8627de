/*
 * Reads a CharSequence array by key, giving null when the bundle is null or has none stored there.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentCharSequenceArrayProperty<V>(key: String? = null) :
    IntentProperty<V, Array<CharSequence>>(key) {

    override fun getValueFromIntent(intent: Bundle?, key: String): Array<CharSequence>? {
        return intent?.getCharSequenceArray(key)
    }
}
