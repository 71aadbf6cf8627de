/*
 * Takes all of the confirmation screen's presenter behavior from the basic ID card upload
 * implementation and adds nothing of its own.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import com.ca.jalvabex.customer.app.userinfo.view.authentication.UploadingSureFragmentView

class UploadingSurePresenterV2: BasicUploadUserIdCardPresenter<UploadingSureFragmentView>(),
    UploadingSurePresenterInterface
