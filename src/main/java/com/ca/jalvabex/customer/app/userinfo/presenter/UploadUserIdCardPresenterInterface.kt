/*
 * Adds an ID card image upload step to the user-info presenter contract.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

interface UploadUserIdCardPresenterInterface<V : UploadUserIdCardView> :
    UpdateUserInfoPresenterInterface<V> {

    fun onStartUploadIdCard(image: String)
}
