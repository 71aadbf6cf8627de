package ca.jalvabex.android.hybrid.common.plugins.impl.subscription

/**
 * Receives an activity result forwarded to a registered H5 listener; requestCode arrives already
 * converted to its decimal string form.
 */
interface ActivityResultEventObserver {
    /**
     * @param method      [String] Plugins method.
     * @param requestCode [String] Activity request code.
     * @param resultCode  [String] Activity result code.
     * @param intentData  [Object] Event result carrying data.
     */
    fun onEvent(method: String, requestCode: String, resultCode: String?, intentData: Any?)
}
