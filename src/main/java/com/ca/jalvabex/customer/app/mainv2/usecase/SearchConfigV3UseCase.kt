package com.ca.jalvabex.customer.app.mainv2.usecase

import androidx.lifecycle.LifecycleOwner

class SearchConfigV3UseCase(
    owner: LifecycleOwner
) : BasicSearchConfigUseCase<(@kotlin.jvm.JvmSuppressWildcards SearchConfigRequestDsl).() -> Unit>(owner) {

    override fun convertRequest(
        request: (@kotlin.jvm.JvmSuppressWildcards SearchConfigRequestDsl).() -> Unit
    ): Map<String, Any?> {
        val target = SearchConfigRequest()
        // Runs the caller's lambda against a fresh builder, so no state carries over between
        // requests.
        request(target)
        return target.toRequestMap().filterValues { it != null }
    }
}
