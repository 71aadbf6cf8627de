/*
 * Base class for a permission request. It holds the success, fail and complete callbacks, builds
 * an RxPermissions on the manager's fragment, and passes it to the subclass's doRequest.
 * Subclasses report outcomes through the dispatch methods. Each dispatch method reads the callback
 * set at that moment and does nothing if it is null.
 */
package com.jalvabex.ca.permission.core

import androidx.lifecycle.LifecycleOwner
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.permission.model.PermissionResult
import com.tbruyelle.rxpermissions2.RxPermissions

abstract class PermissionAction<D : PermissionData>(private val requestManager: FTPermissionManager) {

    private var success: ((D) -> Unit)? = null
    private var fail: ((D, Int, String) -> Unit)? = null
    private var complete: ((D) -> Unit)? = null

    /**
     * If the manager's fragment is not a LifecycleOwner, this cast throws ClassCastException.
     */
    val lifecycleOwner: LifecycleOwner
        get() = requestManager.fragment as LifecycleOwner

    fun request(data: D) {
        doRequest(data)
    }


    private fun doRequest(data: D) {
        doRequest(data, getRxPermission())
    }

    fun setPermissionSuccessBlock(success: ((D) -> Unit)? = null) {
        this.success = success
    }

    fun setPermissionFailBlock(fail: ((D, Int, String) -> Unit)? = null) {
        this.fail = fail
    }

    fun setPermissionCompleteBlock(complete: ((D) -> Unit)? = null) {
        this.complete = complete
    }


    abstract fun doRequest(data: D, rpObj: RxPermissions)

    fun dispatchPermissionSuccess(data: D) {
        success?.invoke(data)
    }

    fun dispatchPermissionFailed(data: D, result: PermissionResult) {
        // The fail callback receives the result's code and msg, not the PermissionResult itself.
        fail?.invoke(data, result.code, result.msg)
    }

    fun dispatchPermissionComplete(data: D) {
        complete?.invoke(data)
    }


    private fun getRxPermission(): RxPermissions {
        // A new RxPermissions is built on every request.
        return RxPermissions(requestManager.fragment)
    }
}
