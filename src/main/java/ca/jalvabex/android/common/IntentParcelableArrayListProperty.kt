/*
 * Delegated property that reads an ArrayList of Parcelable elements from the host's extras under
 * the resolved key.
 */
package ca.jalvabex.android.common

import android.os.Bundle
import android.os.Parcelable

class IntentParcelableArrayListProperty<V, E : Parcelable>(key: String? = null) :
    IntentProperty<V, ArrayList<E>>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String) =
        bundle?.getParcelableArrayList<E>(key)

}
