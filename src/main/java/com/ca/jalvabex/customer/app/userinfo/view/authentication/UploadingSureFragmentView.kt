/*
 * View contract for the confirmation page, adding no members to UploadUserIdCardView.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import com.ca.jalvabex.customer.app.userinfo.presenter.UploadUserIdCardView

interface UploadingSureFragmentView : UploadUserIdCardView {
}
