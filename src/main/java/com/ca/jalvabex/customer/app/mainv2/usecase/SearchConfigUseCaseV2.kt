package com.ca.jalvabex.customer.app.mainv2.usecase

import androidx.lifecycle.LifecycleOwner

open class SearchConfigUseCaseV2(
    owner: LifecycleOwner
) : BasicSearchConfigUseCase<Map<String, Any>?>(owner) {
    /**
     * The map is passed as is; null values are removed later in the base class.
     */
    override fun convertRequest(request: Map<String, Any>?): Map<String, Any>? {
        return request
    }
}
