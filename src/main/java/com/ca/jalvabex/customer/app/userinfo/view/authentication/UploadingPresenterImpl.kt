/*
 * Presenter for the chooser page; it adds nothing to what BasePresenter provides.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import ca.jalvabex.common.base.presenter.BasePresenter

class UploadingPresenterImpl: BasePresenter<UploadingFragmentView>(),
    UploadingPresenterInterface {
}
