/*
 * Shows the coupons inside one order package, with a toolbar whose left button closes the page and
 * whose right button opens the coupon rules. The package id arrives in the launch intent under
 * COUPON_PACKAGE_ID, and initView passes it to an OrderPackageCouponsListFragment placed in the
 * content container. The list fragment reads the id from its arguments under that same key, so
 * both files depend on this constant.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.view.KTXSupportBaseActivity

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.couponsV2.presenter.OrderPackageCouponsDetailPresenter
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.ActivityOrderPackageDetailsLayoutBinding
import com.ca.jalvabex.customer.widget.CusToolBar

/**
 * Shared key: the activity's launch intent and the list fragment's arguments both use it.
 */
const val COUPON_PACKAGE_ID = "COUPON_PACKAGE_ID"

/**
 *订单套餐详情页面
 */
class OrderPackageCouponsDetailActivity : KTXSupportBaseActivity<ActivityOrderPackageDetailsLayoutBinding, OrderPackageCouponsDetailPresenter>(), IView, CusToolBar.ClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cusTitle.apply {
            setCenterTitle(getString(R.string.coupon_package_details))
            setRightText(R.string.pursuit_rest_landing_rule)
            setLeftImage(R.mipmap.ic_arrow_left_back)
            setTitleClickListener(this@OrderPackageCouponsDetailActivity)
        }
        // commitAllowingStateLoss does not throw if state has already been saved, but the
        // transaction can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container, OrderPackageCouponsListFragment.newInstance(getPackageId())
            )
            .commitAllowingStateLoss()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Falls back to an empty string when there is no intent or no extra, so the fragment always
     * gets a non-null id.
     */
    private fun getPackageId(): String {
        if (intent == null) {
            return ""
        }
        return intent.getStringExtra(COUPON_PACKAGE_ID) ?: ""
    }

    override fun onLeftClickCallback() {
        finish()
    }

    override fun onRightClickCallback() {
        // Opens the rules page through the hybrid web route, then records the click.
        JustRouter.getInstance().path("app/skip/hybrid_web")
            .withString("url", "https://order.example/others/coupon-rules.html").navigation(this)
        UserCenterEventTracker.instance.sendCouponPageAllCouponRulesClick()
    }

    override fun createFactory(): IPresenter.Factory<OrderPackageCouponsDetailPresenter> {
        return IPresenter.Factory { OrderPackageCouponsDetailPresenter() }
    }

    override fun createViewBinding(): ActivityOrderPackageDetailsLayoutBinding {
        return ActivityOrderPackageDetailsLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * A null context returns without starting anything; the id is passed as given, even when
         * empty.
         */
        fun startOrderPackageDetailActivity(context: Context?, couponsPackageId: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, OrderPackageCouponsDetailActivity::class.java)
            intent.putExtra(COUPON_PACKAGE_ID, couponsPackageId)
            context.startActivity(intent)
        }
    }
}
