/*
 * Delegate that reads an ArrayList extra whose elements are typed as the Parcelable E, giving null
 * when the bundle or key is missing.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle
import android.os.Parcelable

class IntentParcelableArrayListProperty<V, E : Parcelable>(key: String? = null) : IntentProperty<V, ArrayList<E>>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): ArrayList<E>? {
        return bundle?.getParcelableArrayList(key)
    }
}
