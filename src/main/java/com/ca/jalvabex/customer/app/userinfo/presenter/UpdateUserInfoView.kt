/*
 * View callbacks for profile updates; both default to empty, so overriding them is optional.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.common.base.iml.IView

interface UpdateUserInfoView : IView {

    fun updateUserInfoSuccess() {}

    fun updateUserInfoFailed() {}

}
