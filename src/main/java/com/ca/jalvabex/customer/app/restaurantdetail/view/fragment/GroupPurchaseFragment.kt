/*
 * Shows a restaurant's group-purchase list: the restaurant id, trace id and shipping type arrive
 * as fragment arguments, and initData reports a page view, binds activity-scoped view models and
 * asks the presenter for the list. Callbacks set in initView open links, pass buy, refresh and
 * coupon actions to the presenter, or push scroll data to the shared view model. The
 * GroupPurchaseView methods implemented here fill the list, update coupons, open an order link,
 * notify the view models or show an error dialog. Both back-to-top observers scroll the list to
 * its first item.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GroupPurchaseOptional
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.RestaurantViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.GroupPurchasePresenter
import com.ca.jalvabex.customer.app.restaurantdetail.track.GroupPurchaseTracker
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers.OnBillCouponClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantReportTracker
import com.ca.jalvabex.customer.databinding.RestaurantDetailGroupPurchaseFragmentLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.detail.MerchantCardTags
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class GroupPurchaseFragment : KTXSupportBaseFragment<RestaurantDetailGroupPurchaseFragmentLayoutBinding, GroupPurchasePresenter>(),
    GroupPurchaseView {

    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    private lateinit var viewModel: RestaurantViewModel

    /**
     * These are read from the arguments bundle under the companion keys, which newInstance fills.
     */
    private val rId by IntentStringProperty(RESTAURANT_ID)
    private val rTraceId by IntentStringProperty(R_TRACE_ID)
    private val shippingType by IntentIntProperty(SHIPPING_TYPE)

    companion object {
        private const val RESTAURANT_ID = "RESTAURANT_ID"

        private const val R_TRACE_ID = "R_TRACE_ID"

        private const val SHIPPING_TYPE = "SHIPPING_TYPE"

        // Null ids are stored as given, because bundleOf accepts null values.
        fun newInstance(rId: String?, rTraceId: String?, shippingType: Int): GroupPurchaseFragment {
            return GroupPurchaseFragment().apply {
                arguments = bundleOf(
                    RESTAURANT_ID to rId, R_TRACE_ID to rTraceId, SHIPPING_TYPE to shippingType,
                )
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RestaurantDetailGroupPurchaseFragmentLayoutBinding {
        return RestaurantDetailGroupPurchaseFragmentLayoutBinding.inflate(inflater,container,false)
    }

    override fun createFactory(): IPresenter.Factory<GroupPurchasePresenter> {
        return IPresenter.Factory { GroupPurchasePresenter() }
    }

    /**
     * The refresh block queries again with this fragment's rId, while snap-up passes the clicked
     * item's own restaurantId and skuId.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.cusInfoListView.apply {
            setOnItemClickBlock { link, index ->
                skipLinkUrl(link)
                GroupPurchaseTracker.sendProductClickEvent("$index")
            }

            setOnSnapUpClickBlock{ link, index, restaurantId, skuId ->
                GroupPurchaseTracker.sendBuyClickEvent("$index")
                // The purchase goes to the presenter to check instead of opening the link
                // directly. If supportPresenter is null, the click only sends the tracking event.
                supportPresenter?.checkGroupPurchase(restaurantId, skuId, link)
            }

            setOnViewMerchantMoreClickBlock {
                skipLinkUrl(it)
                GroupPurchaseTracker.sendMerchantClickEvent()
            }

            setOnRefreshDataClickBlock {
                supportPresenter?.queryGroupPurchaseInfo(rId)
            }
            // This needs initViewModel to have run. If activity was null at that point, the
            // lateinit viewModel is still unset and this access throws.
            setOnScrollChangedBlock {
                viewModel.onScrollGroupPurchaseChangedData(it)
            }

            setOnInStorePayClickBlock {
                GroupPurchaseTracker.sendInStorePayClickEvent()
                skipLinkUrl(it)
            }
            setOnBillCouponClickListener(object : OnBillCouponClickListener {
                override fun onClickReceiveCoupon(billCouponModule: MerchantCardTags?) {
                    // When billCouponModule is null, a null cardId is passed on together with the
                    // fragment's rId.
                    supportPresenter?.receiveBillCoupon(billCouponModule?.cardId, rId)
                    AnalyticsManager.getGrowingIOServer().event("RestClaimClick", null)
                }

            })
        }
    }

    override fun skipGroupPurchaseCreateOrderUrl(link: String) {
        FtLogger.e("skipGroupPurchaseCreateOrderUrl $link")
        skipLinkUrl(link)
    }

    /**
     * Both activity-scoped view models are told, so anything else that shares the host activity
     * can react to the finished list.
     */
    override fun onGroupPurchaseListCompleteData() {
        viewModel.setOnGroupPurchaseListCompleteData()
        chRestaurantViewModel.groupPurchaseListCompleteData()
    }
    /**
     * Uses the fragment's current context, which is null once the fragment is detached.
     */
    private fun skipLinkUrl(link: String?) {
        LinkSkipActivityManager.skipActivity(
            context,
            link,
            "1"
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing shipping type argument is reported as 99.
        RestaurantReportTracker.reportPageView(rId, rTraceId, shippingType ?: 99)
        // The view models are bound before the query, so they exist by the time
        // onGroupPurchaseListCompleteData uses them.
        initViewModel()
        supportPresenter?.queryGroupPurchaseInfo(rId)
    }

    private fun initViewModel() {
        activity?.let {
            // ViewModelProvider(activity) scopes both view models to the host activity, so sibling
            // fragments get the same instances.
            chRestaurantViewModel = ViewModelProvider(it).get(ChRestaurantDetailViewModel::class.java)
            viewModel = ViewModelProvider(it).get(RestaurantViewModel::class.java)

            // observe(this) ties each observer to the fragment's lifecycle, so updates stop once
            // the fragment is destroyed.
            chRestaurantViewModel.takeOutBackToTopObserver().observe(this) {
                mViewBinding.cusInfoListView.scrollToPositionWithOffset(0, 0)
            }

            viewModel.takeOutBackToTopDataObserver().observe(this) {
                mViewBinding.cusInfoListView.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    override fun refreshGroupPurchaseInfo(optional: GroupPurchaseOptional?) {
        // A null optional is passed to setData unchanged.
        mViewBinding.cusInfoListView.setData(optional)
    }

    /**
     * Back press and outside taps are disabled, so the dialog closes only through its button.
     * context!! throws if the fragment is detached.
     */
    override fun showBizErrorDialog(errorMsg: String) {
        PromptDialog.Builder().hiddenTitle()
            .setDismissOnBackPressed(false)
            .setDismissOnTouchOutside(false)
            .setContent(errorMsg)
            .setRightButton(resources.getString(R.string.dialogBtn_iGotIt)
            ) { _, baseDialog ->
                baseDialog.dismiss()
            }
            .build(context!!)
            .showDialog()
    }

    override fun updateBillCouponList(billCouponList: List<MultipleViewListModel>) {
        mViewBinding.cusInfoListView.updateBillCouponList(billCouponList)
    }
}
