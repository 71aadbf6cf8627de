/*
 * Extends the ID-card upload presenter contract for the edit page with one ID-card deletion
 * request.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import com.ca.jalvabex.customer.app.userinfo.view.authentication.AuthenticationEditFragmentInterface

interface AuthenticationEditPresenterInterface :
    UploadUserIdCardPresenterInterface<AuthenticationEditFragmentInterface> {
    /**
     * 删除用户身份证
     */
    fun startDeleteUserIdCard(idCard: String)
}
