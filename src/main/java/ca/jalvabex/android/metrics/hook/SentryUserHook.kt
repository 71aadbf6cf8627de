package ca.jalvabex.android.metrics.hook

/**
 * @description: SentryUserHook
 */
interface SentryUserHook {
    /**
     * The username of the user.
     */
    val userName: String?

    /**
     * The email address of the user.
     */
    val userEmail: String?

    /**
     * The id of the user.
     */
    val userId: String?

    /**
     * An arbitrary mapping of additional metadata.
     */
    val extras: Map<String, String>?
}
