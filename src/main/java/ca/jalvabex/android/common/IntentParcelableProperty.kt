/*
 * Delegated property that reads a single Parcelable of type E from the host's extras, or null when
 * it is absent.
 */
package ca.jalvabex.android.common

import android.os.Bundle
import android.os.Parcelable

class IntentParcelableProperty<V, E : Parcelable>(key: String? = null) :
    IntentProperty<V, E>(key) {

    override fun getValueFromIntent(bundle: Bundle?, key: String): E? =
        bundle?.getParcelable<E>(key)

}
