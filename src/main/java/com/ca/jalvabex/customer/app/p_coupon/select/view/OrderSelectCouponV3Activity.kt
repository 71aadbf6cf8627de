/*
 * Standard order coupon picker. The order request entity from the intent serves as the presenter's
 * request and also gives the restaurant id and the VIP-card state. The exchange entry stays hidden
 * until the first list arrives; each list display then shows it, restyles the header for the deity
 * pack state and reports full display to metrics. When the deity pack is shown, a gradient
 * background and a spacer the height of the status bar plus the toolbar appear, and a scroll
 * listener moves the gradient up with the list and shows it only while a view type 10 row is first
 * in view.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.select.presenter.OrderSelectCouponV3Presenter
import com.ca.jalvabex.customer.databinding.OrderSelectCouponActivityV3LayoutBinding
import com.ca.jalvabex.model.coupon.CouponViewTypeBean

/**
 * 优惠券选择页面
 */

open class OrderSelectCouponV3Activity : OrderSelectCouponActivity<OrderRequestEntity, OrderSelectCouponV3Presenter>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The exchange entry is hidden here and made visible again in showCouponsListData once
        // data has arrived.
        super.initView(savedInstanceState)
        (mViewBinding as OrderSelectCouponActivityV3LayoutBinding).layoutExchange.isVisible = false
    }

    override fun getRestaurantId(): String? =
        orderRequestEntity?.restaurant_id


    override fun createFactory(): IPresenter.Factory<OrderSelectCouponV3Presenter> {
        return IPresenter.Factory {
            OrderSelectCouponV3Presenter()
        }
    }

    override fun createCouponListRequest(): OrderRequestEntity {
        // Precondition: the page must be opened with the "KEY_SELECT_COUPON" extra, as
        // startActivity below does; otherwise this throws.
        return orderRequestEntity!!
    }

    override fun isSelectedVipCard(): Boolean {
        // A VIP card counts as selected when membershipConfigId is not blank, and the base class
        // then skips the VIP prompt.
        return orderRequestEntity?.membershipConfigId?.isNotNullOrEmptyOrBlank() == true
    }

    override fun showCouponsListData(
        isShowDeityPack: Boolean?,
        couponsList: MutableList<CouponViewTypeBean>?,
        selectedCouponId: String?,
        selectedCouponTypeName: String?
    ) {
        // The base class fills the adapter first, so the background and header updates below see
        // the new rows.
        super.showCouponsListData(isShowDeityPack, couponsList, selectedCouponId, selectedCouponTypeName)

        (mViewBinding as OrderSelectCouponActivityV3LayoutBinding).let {
            it.layoutExchange.isVisible = true

            updateBgView(isShowDeityPack)
        }

        // Reported on every list display, reloads included.
        SentryMetricsV2.reportFullyDisplayed()

    }


    private fun updateBgView(isShowDeityPack: Boolean?) {

        if (isShowDeityPack == true) {
            // Only the deity pack state draws the title under the status bar with the full-screen
            // setting; the title style is set on both paths below.
            NotchTools.getFullScreenTools().setStatusBar(this, mViewBinding.cusTitle, true)
            //设置顶部背景
            mViewBinding.vOrderCouponsFirstBg.let { firstBgView ->
                firstBgView.isVisible = true
                firstBgView.background = shapeDrawable {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    colors = listOf(
                        ContextCompat.getColor(firstBgView.context, R.color.common_color_4AEDED),
                        ContextCompat.getColor(firstBgView.context, R.color.common_color_F4F4F4)
                    ).toIntArray()
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    shape = GradientDrawable.RECTANGLE
                }
            }

            mViewBinding.vOrderCouponsSecondBg.let { secondBgView ->
                secondBgView.isVisible = true
                //44: toolbar height, statusBar height 就行
                secondBgView.layoutParams = secondBgView.layoutParams.apply {
                    // The spacer covers the status bar plus the 44dp toolbar; for example a 72px
                    // status bar at density 3 gives 72 + 132 = 204px.
                    height = StatusBarUtils.getStatusBarHeight(this@OrderSelectCouponV3Activity) + 44.dp2px()
                }
            }



            // 监听 上下滑动，调整顶部的背景
            mViewBinding.rvCoupons.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Caps how far the gradient can move up: 440dp, for example 1320px at density 3.
                private val maxScroll = 440.dp2px()
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The scroll offset is clamped to 0..maxScroll, and the gradient's y is set to
                    // its negative, so it moves up with the list; at density 3 an offset of 2000px
                    // stops at -1320.
                    val offsetY = recyclerView.computeVerticalScrollOffset()
                        .coerceIn(0, maxScroll)

                    updateFirstBgVisible()
                    (viewBinding as OrderSelectCouponActivityV3LayoutBinding).vOrderCouponsFirstBg.y = -offsetY.toFloat()
                }
            })
        }

        ((viewBinding as OrderSelectCouponActivityV3LayoutBinding).cusTitle).setTitleStyle(isShowDeityPack ?: false)
    }

    fun updateFirstBgVisible(){
        val binding = viewBinding as OrderSelectCouponActivityV3LayoutBinding
        if (binding.rvCoupons.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.rvCoupons.layoutManager as LinearLayoutManager
            // An empty list gives position -1, and getOrNull then returns null, so the gradient is
            // hidden; otherwise it shows only when the row at the first visible position has view
            // type 10.
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            binding.vOrderCouponsFirstBg.isVisible = mCouponListAdapter.getData().getOrNull(firstCompletelyVisibleItemPosition)?.viewType == 10
        }
    }

    companion object {
        fun startActivity(
            context: Context,
            orderRequestEntity: OrderRequestEntity,
            selectedCouponId: String?,
            selectedCouponTypeName: String?,
            moveToSelcetedCoupon: Boolean?,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // Packs the order request, the preselected coupon id and type name and the scroll flag
            // into the intent; the context is cast to Activity for the entry animation, so it must
            // be an Activity.
            launcher.launch(Intent(context, OrderSelectCouponV3Activity::class.java)
                .createIntent(
                    "KEY_SELECT_COUPON" to orderRequestEntity,
                    KEY_COUPON_ID to selectedCouponId,
                    KEY_COUPON_TYPE_NAME to selectedCouponTypeName,
                    KEY_MOVE_TO_SELECTED_COUPON to moveToSelcetedCoupon
                ))

            (context as Activity).overridePendingTransition(R.anim.activity_show_from_bottom, R.anim.activity_no_anima)
        }
    }


}
