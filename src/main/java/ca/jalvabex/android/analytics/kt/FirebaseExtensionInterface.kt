package ca.jalvabex.android.analytics.kt

/**
 * Firebase-only calls beyond plain events.
 */
interface FirebaseExtensionInterface {

    /**
     * Used for user storage, set user properties
     */
    fun setUserProperty(name: String?, value: String?)

}
