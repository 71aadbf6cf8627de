/*
 * Adds an email update, carrying a scene string, to the shared user info contract.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import com.ca.jalvabex.customer.app.userinfo.view.UpdateUserEmailView

interface UpdateUserEmailPresenterInterface :
    UpdateUserInfoPresenterInterface<UpdateUserEmailView> {

    fun updateUserEmail(email: String?, scene: String?)

}
