/*
 * Presenter contract for the chooser page, adding no members to IPresenter.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import ca.jalvabex.common.base.iml.IPresenter

interface UploadingPresenterInterface : IPresenter<UploadingFragmentView> {
}
