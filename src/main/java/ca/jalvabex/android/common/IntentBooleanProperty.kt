package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a boolean as type. If the value is not set, [defValue] will be returned instead.
 *
 * @constructor Create [IntentBooleanProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 * @param defValue The default value to be returned if the property is not set.
 */
class IntentBooleanProperty<V>(
    key: String? = null,
    private val defValue: Boolean = false,
) : IntentProperty<V, Boolean>(key) {
    /**
     * The elvis covers a null bundle, since the safe call then yields null; a missing key or a
     * non-boolean value under it already falls back to defValue inside getBoolean.
     */
    override fun getValueFromIntent(bundle: Bundle?, key: String): Boolean {
        return bundle?.getBoolean(key, defValue) ?: defValue
    }
}
