/*
 * Presenter for the authentication screen, adding no behavior of its own.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.presenter.BasePresenter

class UserAuthenticationInfoPresenter :
    BasePresenter<UserAuthenticationInfoView>(), IPresenter<UserAuthenticationInfoView>
