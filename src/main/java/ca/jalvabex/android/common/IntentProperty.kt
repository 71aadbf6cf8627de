/*
 * Base class for read-only delegated properties that take a value out of an activity's intent
 * extras or a fragment's arguments. getValue picks the bundle by host type and resolves the key.
 * It then hands both to getValueFromIntent, which each subclass implements for its own value type.
 */
package ca.jalvabex.android.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

abstract class IntentProperty<V, T>(private val key: String? = null) {
    /**
     * An explicit key wins; otherwise the Kotlin property name is the extra name, so `val id by
     * ...` reads "id".
     */
    private fun getExtraName(property: KProperty<*>) = key ?: property.name
    /**
     * Hosts other than an AppCompatActivity or a Fragment always get null.
     */
    operator fun getValue(thisRef: V, property: KProperty<*>): T? {
        return when (thisRef) {
            is AppCompatActivity -> {
                val bundle = thisRef.intent?.extras
                getValueFromIntent(bundle, getExtraName(property))
            }

            is Fragment -> {
                getValueFromIntent(thisRef.arguments, getExtraName(property))
            }

            else -> null
        }
    }

    // Writing back into the intent is not supported; assignments are ignored.
    operator fun setValue(activity: AppCompatActivity, property: KProperty<*>, value: T?) {
    }

    abstract fun getValueFromIntent(bundle: Bundle?, key: String): T?
}
