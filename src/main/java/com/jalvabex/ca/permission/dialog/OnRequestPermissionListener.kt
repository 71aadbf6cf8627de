/*
 * Permission request callbacks with empty default bodies, so implementers override only what they
 * need; each receives the PermissionData concerned.
 */
package com.jalvabex.ca.permission.dialog

import com.jalvabex.ca.permission.model.PermissionData

interface OnRequestPermissionListener {
    /**
     * 用户触发请求，返回当前请求成功的权限数据
     */
    fun onSuccess(data: PermissionData) {}

    /**
     * 用户触发请求后，返回当前请求失败的权限数据
     */
    fun onFailed(data: PermissionData, code: Int, msg: String?) {}

    /**
     * 用户触发请求，不管成功失败都会返回
     */
    fun onComplete(data: PermissionData) {}
}
