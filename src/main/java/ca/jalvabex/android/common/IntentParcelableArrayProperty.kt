/*
 * Delegated property that returns a Parcelable array from the host's extras, or null when the
 * bundle or key is missing.
 */
package ca.jalvabex.android.common

import android.os.Bundle
import android.os.Parcelable

class IntentParcelableArrayProperty<V>(key: String? = null) :
    IntentProperty<V, Array<Parcelable>>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): Array<Parcelable>? =
        bundle?.getParcelableArray(key)

}
