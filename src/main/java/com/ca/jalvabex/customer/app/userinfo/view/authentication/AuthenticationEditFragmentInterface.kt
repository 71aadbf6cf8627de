/*
 * Extends the ID-card upload view with a callback for a successful card deletion.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import com.ca.jalvabex.customer.app.userinfo.presenter.UploadUserIdCardView

interface AuthenticationEditFragmentInterface : UploadUserIdCardView{
    fun onDeletedIdCardSuccess()
}
