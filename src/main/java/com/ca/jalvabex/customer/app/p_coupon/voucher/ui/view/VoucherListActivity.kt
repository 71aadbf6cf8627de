/*
 * Shows a paged list of Coupon items and takes its data from VoucherListIPresenter through the
 * VoucherListContact.View callbacks. initView sets up the toolbar, the list and the banner
 * tracking, and initData asks for the first page. Later pages come from load-more, or from an
 * automatic top-up while fewer than five items are shown and hasNext is true. Tapping an item
 * either follows the coupon's button link, opens an address-change dialog with the restaurant's
 * city and coordinates, or reports the missing location fields to SentryMetrics.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ui.widgets.notification.NotificationShowViewTrackUtil
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopViewModel
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTrackEventListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherListContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter.VoucherListIPresenter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter.VoucherListAdapter
import com.ca.jalvabex.customer.databinding.VoucherActivityListLayoutBinding
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

class VoucherListActivity : KTXSupportBaseActivity<VoucherActivityListLayoutBinding, VoucherListIPresenter>(),
    VoucherListContact.View {

    /**
     * Lazy, so the one adapter instance attached in initRecyclerView is also the one the data
     * callbacks fill.
     */
    private val voucherListAdapter by lazy { VoucherListAdapter() }

    override fun createViewBinding(): VoucherActivityListLayoutBinding {
        return VoucherActivityListLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<VoucherListIPresenter> {
        return IPresenter.Factory {
            VoucherListIPresenter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initRecyclerView()
        // Each banner event (show, close, click success) passes the biz type's typeCode to the
        // matching tracking call.
        viewBinding.systemNotificationView.setTrackEventListener(object : SystemNotificationTrackEventListener {
            override fun viewShowEvent(bizViewType: SystemNotificationBizViewType) {
                NotificationShowViewTrackUtil.systemNotificationPushView(bizViewType.typeCode)
            }

            override fun viewCloseEvent(bizViewType: SystemNotificationBizViewType) {
                NotificationShowViewTrackUtil.systemNotificationPushViewClose(bizViewType.typeCode)
            }

            override fun viewClickOpenSuccessEvent(bizViewType: SystemNotificationBizViewType) {
                NotificationShowViewTrackUtil.systemNotificationPushClickSuccess(bizViewType.typeCode)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first page comes back in loadVoucherListDataComplete, which also fills in the count
        // in the title.
        supportPresenter.requestVoucherList()
        VoucherTrackUtils.accountPageVoucherListViewTracker()
    }

    private fun initToolbar() {
        viewBinding.cbVoucherListTitle.apply {
            setBgColor(ContextCompat.getColor(this@VoucherListActivity, R.color.common_color_FFFFFF))
            setLeftImage(R.mipmap.ic_arrow_left_back)
            // The title starts with an empty count argument until the first page reports a number.
            setCenterTitle(getString(R.string.voucher_list_title, ""))
            setRightText(R.string.voucher_purchase_history_title)
            setRightTextColor(R.color.common_color_333333)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {
                    // The right-hand toolbar text opens the purchase history screen.
                    VoucherPurchaseHistoryActivity.startVoucherPurchaseHistoryActivity(this@VoucherListActivity)
                }
            })
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvVoucherList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = voucherListAdapter
            // On a click the code navigates first and then logs the use-button event; the second
            // lambda argument is ignored.
            voucherListAdapter.setOnItemClickListener { bean, _ ->
                goToRestaurantDetailActivity(bean)
                VoucherTrackUtils.accountPageVoucherListUseButtonClickTracker()
            }

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the last item gets the extra 20dp bottom gap. With 3 items, position 2
                    // gets it, and every item gets the 12dp top gap.
                    if (parent.getChildLayoutPosition(view) == voucherListAdapter.getData().size - 1) {
                        outRect.bottom = 20.dp2px()
                    }
                    outRect.top = 12.dp2px()
                }
            })
        }

        viewBinding.crVoucherList.apply {
            // Pull-to-refresh is off and load-more is on. Load-more asks the presenter for the
            // next page, and the results arrive in loadMoreVoucherListDataComplete.
            enableRefresh(false)
            enableLoadMore(true)
            setRefreshListener(object : FTRefreshListener {

                override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                    // refresh is disabled on this page
                }

                override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                    supportPresenter.requestVoucherMoreList()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the banner is rebuilt with the coupon view type and its two string
        // resources.
        viewBinding.systemNotificationView.updateViewWithData(
            SystemNotificationTopViewModel(
                SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_COUPON,
                R.string.ui_system_notification_coupon_top_view_content,
                R.string.ui_system_notification_view_reminder
            )
        )
    }

    override fun loadVoucherListDataComplete(
        voucherListBean: List<Coupon>,
        number: String?,
        hasNext: Boolean
    ) {
        // setNewData replaces the whole list, so a repeated first-page load drops any pages
        // appended before it.
        voucherListBean.let { voucherListAdapter.setNewData(it.toMutableList()) }
        // A short first page is topped up. Three items with hasNext true request another page;
        // five or more items, or hasNext false, do not.
        if (voucherListBean.size < 5 && hasNext) {
            supportPresenter.requestVoucherMoreList()
        }
        // number may be null; an empty count argument is used in that case.
        viewBinding.cbVoucherListTitle.setCenterTitle(getString(R.string.voucher_list_title, number ?: ""))
    }


    override fun loadMoreVoucherListDataComplete(voucherListBean: List<Coupon>, hasNext: Boolean) {
        voucherListAdapter.addData(voucherListBean.toMutableList())
        // This check uses the adapter's running total, not the page size. After pages of 3 and 1
        // the total is 4, so another page is requested while hasNext holds, until five items exist
        // or no pages remain.
        if (voucherListAdapter.getData().size < 5 && hasNext) {
            supportPresenter.requestVoucherMoreList()
        }
    }

    /**
     * Each call adds a new BlankPageView to flVoucherEmptyView and makes that container visible.
     */
    override fun showEmptyView() {
        val blankPageView =
            BlankPageView.Builder().setIconBtnMarginTop(125).setContent(resources.getString(R.string.voucher_no_voucher_available))
                .setIcon(R.mipmap.voucher_list_empty_bg).build(this@VoucherListActivity)
        val emptyViewParent = viewBinding.flVoucherEmptyView
        emptyViewParent.addView(blankPageView)
        emptyViewParent.visibility = View.VISIBLE
    }

    /**
     * Load-more is switched back on and the loading state ends. When hasNext is false the layout
     * is told there is no more data.
     */
    override fun loadMoreFinish(hasNext: Boolean) {
        viewBinding.crVoucherList.enableLoadMore(true)
        viewBinding.crVoucherList.loadMoreFinish(noMoreData = !hasNext)
    }

    private fun goToRestaurantDetailActivity(bean: Coupon) {
        // When the restaurant's wechatId, as an Int, equals the one stored in ApplicationMemory,
        // the button link is followed with no address dialog. If the link is null, nothing
        // happens.
        if (bean.restaurant?.wechatId != null && ApplicationMemory.getInstance().getWechatId() == bean.restaurant?.wechatId?.toInt()) {
            bean.button?.link?.let { LinkSkipActivityManager.skipActivity(this, it) }
            return
        }

        // The dialog needs a non-blank city and both coordinates. The non-null assertions below
        // depend on this check.
        if (!bean.restaurant?.city.isNullOrEmptyOrBlank() && bean.restaurant?.latitude != null && bean.restaurant?.longitude != null) {
            LinkSkipHelper.getInstants().showChangeAddressDialog(
                context = this,
                appLinkAddress = AppLinkAddress(
                    city = bean.restaurant!!.city!!,
                    lat = bean.restaurant!!.latitude,
                    lng = bean.restaurant!!.longitude,
                ),
                link = bean.button?.link,
            )
        } else {
            // When any of those fields is missing, no navigation happens and only the event is
            // reported.
            reportCityOrLatLonEmpty(
                bean.restaurant?.city,
                bean.restaurant?.latitude,
                bean.restaurant?.longitude,
                bean.restaurant?.restaurantId,
                bean.restaurant?.wechatId
            )
        }
    }


    /**
     *  代金券列表-大区不同，跳转的大区名称、经纬度为空
     */
    private fun reportCityOrLatLonEmpty(
        cityName: String?,
        lat: Double?,
        lon: Double?,
        restaurantId: String?,
        wechatId: String?
    ) {
        // The map's values are non-null Any, so null fields are replaced with empty strings. A
        // missing lat is therefore sent as "".
        val valueMap = hashMapOf<String, Any>(
            "cityName" to (cityName ?: ""),
            "lat" to (lat ?: ""),
            "lon" to (lon ?: ""),
            "restaurantId" to (restaurantId ?: ""),
            "wechatId" to (wechatId ?: ""),
        )

        // The event is filed under category "Voucher" with the name "City_Or_Lat_Lon_Empty",
        // together with the field map.
        SentryMetrics.catchEvent(
            "Voucher", "City_Or_Lat_Lon_Empty", "代金券商家列表大区不同，跳转的大区名称、经纬度为空", valueMap
        )
    }

    companion object {
        /**
         * A null context starts nothing. The intent passes through createIntent before
         * startActivity.
         */
        fun startVoucherListActivity(context: Context?) {
            context?.run {
                startActivity(Intent(this, VoucherListActivity::class.java).createIntent())
            }
        }
    }
}
