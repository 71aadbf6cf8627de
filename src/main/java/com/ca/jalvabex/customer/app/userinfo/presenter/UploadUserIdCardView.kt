/*
 * Adds upload outcome callbacks that default to no-ops, so views override only the ones they need.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

interface UploadUserIdCardView : UpdateUserInfoView {
    fun onUploadIdCardSuccess() {}

    fun onUploadIdCardFailed() {}
}
