/*
 * Nickname screen contract: shared update callbacks plus showLoading.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import com.ca.jalvabex.customer.app.userinfo.presenter.UpdateUserInfoView

interface UpdateNickNameView : UpdateUserInfoView {
    fun showLoading()
}
