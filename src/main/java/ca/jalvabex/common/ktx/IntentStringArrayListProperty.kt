/*
 * Reads an ArrayList of String extra from a Bundle by key for IntentProperty, returning null when
 * the bundle itself is null.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle

import java.util.ArrayList

internal class IntentStringArrayListProperty<V>(
    key: String? = null
) : IntentProperty<V, ArrayList<String>>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): ArrayList<String>? {
        return bundle?.getStringArrayList(key)
    }
}
