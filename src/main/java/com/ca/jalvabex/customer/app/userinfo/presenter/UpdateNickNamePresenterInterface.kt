/*
 * Adds a nickname update to the shared user info presenter contract.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import com.ca.jalvabex.customer.app.userinfo.view.UpdateNickNameView

interface UpdateNickNamePresenterInterface : UpdateUserInfoPresenterInterface<UpdateNickNameView> {

    fun updateUserNickName(nickName: String?)
}
