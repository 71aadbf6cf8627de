/*
 * Picks the key scheme for disk cache paths: the one set on HybridWebManager if present, otherwise
 * a new FileGeneralKey.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.cache

import ca.jalvabex.android.web_frame.HybridWebManager
import ca.jalvabex.android.web_frame.hybrid.resources.key.FileGeneralKey
import ca.jalvabex.android.web_frame.hybrid.resources.key.GeneralKey

internal class GeneralKeyFactoryImpl : GeneralKey.Factory {
    override fun createGeneralKey(): GeneralKey {
        return HybridWebManager.generalKey ?: FileGeneralKey()
    }
}
