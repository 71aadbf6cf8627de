/*
 * Lets an activity expose a key identifying its page, which may be null.
 */
package ca.jalvabex.android.manager

interface ActivitySignature {
    /**
     * activity的签名，用来标识页面
     */
    fun getActivitySignatureKey(): String?
}
