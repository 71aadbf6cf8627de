package ca.jalvabex.android.common

/**
 * Returns the receiver, or defaultValue (false unless given) when null.
 */
fun Boolean?.getDefaultValue(defaultValue: Boolean = false) = this ?: defaultValue
