/*
 * Base for property delegates that lazily read a value from an AppCompatActivity's intent extras
 * or a Fragment's arguments. The key is the given key, or else the property name. Subclasses
 * supply only the typed Bundle lookup. The first non-null result is cached in data, and setValue
 * replaces that cache.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

abstract class IntentProperty<V, T>(private val key: String? = null) {
    private var data: T? = null

    private fun getExtraName(property: KProperty<*>) = (key ?: property.name)

    operator fun getValue(page: V, property: KProperty<*>): T? {
        // A null cache causes a fresh read on each get, so an absent extra is retried. Other owner
        // types get null until a value is set.
        return data ?: run {
            if (page is AppCompatActivity) {
                data = getValueFromIntent(page.intent?.extras, getExtraName(property))
            }
            if (page is Fragment) {
                data = getValueFromIntent(page.arguments, getExtraName(property))
            }
            data
        }
    }

    operator fun setValue(page: V, property: KProperty<*>, value: T?) {
        data = value
    }

    abstract fun getValueFromIntent(bundle: Bundle?, key: String) : T?
}
