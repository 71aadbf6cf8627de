/*
 * Chained builder that passes result callbacks to a PermissionAction, then starts that action's
 * request with the stored data. Each setter returns the builder, so calls can be chained before
 * request.
 */
package com.jalvabex.ca.permission.core

import com.jalvabex.ca.permission.model.PermissionData

class PermissionRequestBuilder<D : PermissionData> internal constructor(private var action: PermissionAction<D>, private var data: D) {

    fun withData(data: D): PermissionRequestBuilder<D> {
        this.data = data
        return this
    }

    /**
     * Replaces all three callbacks at once. An omitted one becomes null, and its dispatch is
     * skipped.
     */
    fun setResultBlock(
            success: ((D) -> Unit)? = null,
            fail: ((D, Int, String) -> Unit)? = null,
            complete: ((D) -> Unit)? = null
    ): PermissionRequestBuilder<D> {
        action.setPermissionSuccessBlock(success)
        action.setPermissionFailBlock(fail)
        action.setPermissionCompleteBlock(complete)
        return this
    }

    fun request() {
        action.request(data)
    }
}
