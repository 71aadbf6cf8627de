package com.ca.jalvabex.android.vip.manager.view

import ca.jalvabex.common.base.presenter.BasePresenter

/**
 * 逻辑业务
 */
class VipCloseSubscribeSuccessDialogFragmentPresenter : BasePresenter<VipCloseSubscribeSuccessDialogFragmentContact.View>()
    ,VipCloseSubscribeSuccessDialogFragmentContact.Presenter {
}
