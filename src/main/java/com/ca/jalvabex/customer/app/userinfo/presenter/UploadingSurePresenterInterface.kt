/*
 * Binds the ID card upload presenter contract to the uploading-confirmation fragment view.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import com.ca.jalvabex.customer.app.userinfo.view.authentication.UploadingSureFragmentView

interface UploadingSurePresenterInterface :
    UploadUserIdCardPresenterInterface<UploadingSureFragmentView>
