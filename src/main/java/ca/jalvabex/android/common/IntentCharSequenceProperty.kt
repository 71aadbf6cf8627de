package ca.jalvabex.android.common

import android.os.Bundle

/**
 * Delegate for delegated property with a [CharSequence] as type. If the value is not set, [defValue] will be
 * returned instead.
 *
 * @constructor Create [IntentCharSequenceProperty].
 * @param key The key to be used to retrieve this property from the extras.
 * If not set, the name of the property is used as key.
 * @param defValue The default value to be returned if the property is not set.
 */
class IntentCharSequenceProperty<V>(
    key: String? = null,
    private val defValue: CharSequence? = null,
) : IntentProperty<V, CharSequence?>(key) {
    /**
     * Unlike the primitive delegates, defValue also replaces a key that is present but holds null,
     * because the elvis applies to getCharSequence's result.
     */
    override fun getValueFromIntent(intent: Bundle?, key: String): CharSequence? {
        return intent?.getCharSequence(key) ?: defValue
    }
}
