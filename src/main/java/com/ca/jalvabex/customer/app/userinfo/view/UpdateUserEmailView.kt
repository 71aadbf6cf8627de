/*
 * Email screen contract; adds nothing beyond the shared update callbacks.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import com.ca.jalvabex.customer.app.userinfo.presenter.UpdateUserInfoView

interface UpdateUserEmailView : UpdateUserInfoView{

}
