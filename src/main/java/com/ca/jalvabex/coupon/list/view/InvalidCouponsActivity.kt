/*
 * Shows the invalid coupons list by hosting a MyCouponsListV2Fragment, created with the "invalid"
 * key, in the fl_coupons container. The activity's layout binding and presenter come from its
 * createViewBinding and createFactory overrides for KTXSupportBaseActivity. initView sets the
 * toolbar so its left action closes the screen, and initData adds the list fragment. The
 * presenter's view callbacks for banners and list options have empty bodies, so those updates
 * leave this screen unchanged.
 */
package com.ca.jalvabex.coupon.list.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.InvalidCouponsActivityBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent

import com.ca.jalvabex.coupon.list.presenter.MineCouponsContact
import com.ca.jalvabex.coupon.list.presenter.MineCouponsPresenter
import com.ca.jalvabex.model.coupon.CouponListOption
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel

class InvalidCouponsActivity :
    KTXSupportBaseActivity<InvalidCouponsActivityBinding, MineCouponsPresenter>(),
    MineCouponsContact.View {

    override fun createViewBinding(): InvalidCouponsActivityBinding {
        return InvalidCouponsActivityBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        /**
         * Entry point for callers, which launches this activity from the given Context through
         * createIntent.
         */
        fun startInvalidCouponsActivity(context: Context){
            context.startActivity(context.createIntent<InvalidCouponsActivity>())
        }
    }

    override fun createFactory(): IPresenter.Factory<MineCouponsPresenter> {
        // The lambda builds a new MineCouponsPresenter with no arguments each time the factory is
        // invoked.
        return IPresenter.Factory { MineCouponsPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cusTitle.apply {
            setBottomLineVisible(false)
            setTitleClickListener(object : CusToolBar.ClickListener{
                override fun onLeftClickCallback() {
                    finish()
                }

                // The toolbar's right action does nothing on this screen.
                override fun onRightClickCallback() {
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The list fragment is added only when fl_coupons holds none, so a fragment restored after
        // the activity is recreated is kept as the only copy;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (supportFragmentManager.findFragmentById(R.id.fl_coupons) != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_coupons,
                MyCouponsListV2Fragment.newInstance(
                    supportFragmentManager,
                    "invalid"
                )
            )
            .commitAllowingStateLoss()
    }

    /**
     * Banner data from the presenter is ignored here.
     */
    override fun updateMarketingAdsBanner(adwareBannerList: List<MarketingAdsBannerModel>?) {

    }

    /**
     * List options are ignored here as well, so the fragment's own setup decides what is shown.
     */
    override fun updateMyCouponListOptions(couponListOption: CouponListOption?) {

    }


}
