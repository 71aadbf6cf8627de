/*
 * Requests a group of permissions as one combined result through RxPermissions and reports it
 * through the callbacks kept by PermissionAction. A granted result goes to the success block. A
 * denial or a stream error goes to the fail block with a result code.
 */
package com.jalvabex.ca.permission.core

import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.permission.model.PermissionResult
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class EachCombinedAction(requestManager: FTPermissionManager) : PermissionAction<PermissionData>(requestManager) {
    override fun doRequest(data: PermissionData, rpObj: RxPermissions) {
        // requestEachCombined folds every requested permission into one Permission, so the handler
        // sees one outcome for the whole set. AutoDispose ends the subscription at the lifecycle
        // owner's matching end event.
        val ob = rpObj
                .requestEachCombined(*data.permissions)
                .`as`(AutoDispose.autoDisposable<Permission>(AndroidLifecycleScopeProvider.from(lifecycleOwner)))

        ob.subscribe(
                { permission ->
                    if (permission.granted) {
                        dispatchPermissionSuccess(data)
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {
                            // 拒绝了权限请求
                            dispatchPermissionFailed(data, PermissionResult.FAILED_PERMISSION_REJECT)
                        } else {
                            // 拒绝了权限请求并勾选不在询问
                            dispatchPermissionFailed(data, PermissionResult.FAILED_PERMISSION_REJECT_NEVER_AGAIN)
                        }
                    }
                },
                {
                    // Any stream error is reported as ERROR_PARAMS, whatever its cause.
                    dispatchPermissionFailed(data, PermissionResult.ERROR_PARAMS)
                }
        )


    }
}
