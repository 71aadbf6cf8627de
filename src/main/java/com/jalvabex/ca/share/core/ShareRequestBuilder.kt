package com.jalvabex.ca.share.core

import com.jalvabex.ca.share.model.ShareData

/**
 * Binds one action to its data. `share` hands the current data to that action's `share`, which
 * fails with a context error instead of calling `doShare` when no owner context is left.
 */
class ShareRequestBuilder<D : ShareData>(
    private var action: ShareAction<D>,
    private var data: D,
) {

    /**
     * Mutates the current data object in place, so the default instance created by the manager can
     * be filled in.
     */
    fun withData(block: D.() -> Unit): ShareRequestBuilder<D> {
        data.block()
        return this
    }

    /**
     * Replaces the data object wholesale. Edits made earlier through the block form are lost.
     */
    fun withData(data: D): ShareRequestBuilder<D> {
        this.data = data
        return this
    }

    /**
     * Each block argument defaults to null, so calling this also clears any block that is not
     * passed.
     */
    fun setResultBlock(
        success: ((D) -> Unit)? = null,
        fail: ((D, Int, String) -> Unit)? = null,
        complete: ((D) -> Unit)? = null,
    ): ShareRequestBuilder<D> {
        action.setShareSuccessBlock(success)
        action.setShareFailBlock(fail)
        action.setShareCompleteBlock(complete)
        return this
    }

    fun share() {
        action.share(data)
    }

}
