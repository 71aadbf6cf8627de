/*
 * Base presenter contract shared by profile edit pages, bound to views implementing
 * UpdateUserInfoView.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.common.base.iml.IPresenter

interface UpdateUserInfoPresenterInterface<V : UpdateUserInfoView> : IPresenter<V> {

    fun updateUserInfo(request: UpdateUserInfoRequest)
}
