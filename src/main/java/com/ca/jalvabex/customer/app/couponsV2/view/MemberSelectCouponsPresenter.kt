/*
 * Presenter for the member coupon picker; all of its behaviour comes from the base display
 * presenter.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import com.ca.jalvabex.coupon.list.presenter.BaseDisplayCouponsPresenter

class MemberSelectCouponsPresenter :
    BaseDisplayCouponsPresenter<MemberSelectCouponsContact.View>(),
    MemberSelectCouponsContact.Presenter
