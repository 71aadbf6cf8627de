/*
 * Provides the shared base for market classify screens. initData asks the presenter for the
 * category list, using pageModel. The view callback showFirstGoodsListFragment then puts the
 * goods-list fragment for the selected category into the container. Later, attachFragment switches
 * categories by hiding the current child fragment and showing or adding the new one. Each child
 * fragment is tagged with its category id, and currentTag tracks the one on screen. Subclasses
 * supply the binding, the container id and the goods-list fragment, and
 * getMarketGoodsListPageModel builds a page model from pageModel for those fragments.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.customer.app.market.classify.ktx.convertSubMarketRestCategoryList
import com.ca.jalvabex.customer.app.market.classify.ktx.getSelectedMarketRestCategoryItem
import com.ca.jalvabex.customer.app.market.classify.module.MarketClassifyPageModel
import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel
import com.ca.jalvabex.customer.app.market.classify.module.RestaurantInfoGoodsListModel
import com.ca.jalvabex.customer.app.market.classify.presenter.MarketClassifyPresenter
import com.ca.jalvabex.customer.app.market.home.observer.MarketRestViewModel
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

/**
 * 杂货铺Fragment Base
 */
abstract class MarketClassifyBaseFragment<V : ViewBinding> : KTXSupportBaseFragment<V, MarketClassifyPresenter>(), MarketClassifyIView {
    /**
     * Shared with the hosting activity so loading-dialog signals reach this fragment; observers
     * are tied to the fragment view lifecycle.
     */
    lateinit var marketViewModel: MarketRestViewModel
    /**
     * This is read and written through IntentParcelableProperty under PAGE_MODE_KEY. It may be
     * null, so every use below goes through a null-safe call.
     */
    var pageModel: MarketClassifyPageModel? by IntentParcelableProperty(
        PAGE_MODE_KEY
    )
    /**
     * This holds the tag of the child fragment now shown, which is the category id. It starts
     * empty, so the first attachFragment finds nothing to hide.
     */
    private var currentTag: String? = ""
    companion object {
        const val PAGE_MODE_KEY = "PAGE_MODE_KEY"
    }

    override fun createFactory(): IPresenter.Factory<MarketClassifyPresenter> {
        return IPresenter.Factory {
            MarketClassifyPresenter()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V {
        return initViewBinding(inflater, container)
    }

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    /**
     * initViewModule must run here, after the view exists, because it observes with
     * viewLifecycleOwner.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initViewModule()
    }

    override fun initData(savedInstanceState: Bundle?) {
        //根据小分类Id请求小分类列表
        getSupportPresenter().requestMarketCategoryList(pageModel)
        // This analytics event is sent on every initData call.
        AnalyticsManager.getGrowingIOServer().event("MarketIconPageView", null)
    }

    open fun initViewModule() {
        // The ViewModel is scoped to the activity, so this fragment and the activity share one
        // instance. Accessing marketViewModel before this line throws, because it is lateinit.
        marketViewModel = ViewModelProvider(requireActivity()).get(MarketRestViewModel::class.java)
        marketViewModel.dismissLoadingData.observe(viewLifecycleOwner, {
            dismissLoadingDialog()
        })
        marketViewModel.getShowLoadingDataData().observe(viewLifecycleOwner, {
            showLoadingDialog()
        })
    }

    override fun showFirstGoodsListFragment(categoryBeanList: List<MarketRestCategoryItem>) {
        // childFragmentManager is unusable once the fragment is detached, so a late callback is
        // ignored.
        if (!isAdded) return
        //根据当前选中的id默认展开
        val subCategoryBean =
            categoryBeanList.getSelectedMarketRestCategoryItem(pageModel?.selectedCategoryId)
        currentTag = subCategoryBean?.id
        childFragmentManager.beginTransaction().apply {
            // replace removes whatever is already in the container, so this resets the child stack
            // to one fragment tagged with the selected id.
            replace(markerContainerId,getGoodsListFragment(subCategoryBean),currentTag)
        }.commitAllowingStateLoss()
    }

    private fun getGoodsListFragment(subCategoryBean: MarketRestCategoryItem?): Fragment {
        return initGoodsListFragment(subCategoryBean)
    }
    /**
     * 切换右侧商品列表
     */
    fun attachFragment(subCategoryBean: MarketRestCategoryItem?) {
        // The isAdded guard protects childFragmentManager in the same way as in
        // showFirstGoodsListFragment.
        if (!isAdded) return
        childFragmentManager.beginTransaction().apply {
            if (currentTag.isHaveValue()) {
                val currentShowFragment =
                    childFragmentManager.findFragmentByTag(currentTag)
                if (currentShowFragment != null && currentShowFragment.isAdded) {
                    // The old list is hidden, not removed, so it keeps its state and can be shown
                    // again without being rebuilt.
                    hide(currentShowFragment)
                }
            }
            currentTag = subCategoryBean?.id
            val showFragment =
                childFragmentManager.findFragmentByTag(currentTag)
            // An already added fragment for this category is reused. Otherwise a new one is built
            // and added under the category id tag.
            if (showFragment != null && showFragment.isAdded) {
                show(showFragment)
            } else {
                add(markerContainerId, getGoodsListFragment(subCategoryBean), currentTag)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * 获取当前实际的pageModel
     */
    fun getMarketGoodsListPageModel(subCategoryBean: MarketRestCategoryItem?)
            : MarketGoodsListPageModel {
        // With no restaurantInfo, an empty RestaurantInfoGoodsListModel is still built and set.
        // Shipping type falls back to 1 when pageModel or its value is null. The sub-category list
        // is null when subCategoryBean is null.
        val pageModelBuilder = MarketGoodsListPageModel.Builder()
        val restaurantInfoBuilder = RestaurantInfoGoodsListModel.Builder()
        pageModel?.restaurantInfo?.let {
            restaurantInfoBuilder.setRTraceId(it.rTraceId)
                    .setRestaurantId(it.restaurantId)
                    .setSn(it.sn)
                    .setCartId(it.cartId)
                    .setCouldSubmitOrder(it.couldSubmitOrder)
                .setCommitOrderToast(it.commitOrderMsg)
        }
        pageModelBuilder.setRestaurantInfo(restaurantInfoBuilder.build())
            .setShippingType(pageModel?.shippingType ?: 1)
            .setMarketRestCategoryList(subCategoryBean?.convertSubMarketRestCategoryList())
            .setSessionId(pageModel?.sessionId)
        return pageModelBuilder.build()
    }

    abstract val markerContainerId : Int

    abstract fun initGoodsListFragment(subCategoryBean: MarketRestCategoryItem?) : Fragment
}
