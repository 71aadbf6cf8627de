/*
 * Delegate that reads a single Parcelable extra as E; the owner type is Any, so it can be declared
 * in any class.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle
import android.os.Parcelable

class IntentParcelableProperty<E : Parcelable>(key: String? = null) : IntentProperty<Any, E?>(key) {
    override fun getValueFromIntent(bundle: Bundle?, key: String): E? {
        return bundle?.getParcelable(key)
    }
}
