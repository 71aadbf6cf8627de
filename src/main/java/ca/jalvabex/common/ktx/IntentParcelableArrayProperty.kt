/*
 * Delegate that reads a Parcelable array extra; its elements are typed only as Parcelable, so
 * callers cast each one.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle
import android.os.Parcelable

class IntentParcelableArrayProperty<V>(key: String? = null) : IntentProperty<V, Array<Parcelable>>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): Array<Parcelable>? {
        return bundle?.getParcelableArray(key)
    }
}
