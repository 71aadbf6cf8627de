/*
 * Carries a Flutter request's method and params as a hybrid message, using the method as its key
 * and a fixed callback name.
 */
package ca.jalvabex.common.hybrid.flutter

import ca.jalvabex.android.hybrid.core.entity.HBMsgEntity

class HybridFlutterMsgEntity(
    val method: String,
    val params: Map<String, Any>
) : HBMsgEntity() {

    override fun generalKey(): String = method

    override fun params(): Map<String, Any> = params

    override fun handleCallback(): String = "handleCallback"

}
