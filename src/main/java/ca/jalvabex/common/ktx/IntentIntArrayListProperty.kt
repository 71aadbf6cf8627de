/*
 * Delegate that reads an ArrayList<Int> extra through getIntegerArrayList, giving null when the
 * bundle or key is missing.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

class IntentIntArrayListProperty<V>(key: String? = null) : IntentProperty<V, ArrayList<Int>>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): ArrayList<Int>? {
        return bundle?.getIntegerArrayList(key)
    }
}
