/*
 * Selects whether permissions are requested as one combined request or one by one.
 */
package com.jalvabex.ca.permission.model

enum class RxPermissionRequestType {

    /**
     * 聚合请求权限
     */
    REQUEST_EACH_COMBINED,

    /**
     * 逐一请求权限
     */
    REQUEST_EACH

}
