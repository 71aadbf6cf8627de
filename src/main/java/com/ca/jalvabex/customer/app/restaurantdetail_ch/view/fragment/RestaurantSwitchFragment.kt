/*
 * Hosts one child page per shipping type inside restaurant_container, with a tab strip above it
 * for choosing among the types. An activity-scoped ChRestaurantDetailViewModel drives the screen:
 * observers registered in onAttach rebuild the tabs, refresh distances, reveal the content once a
 * page finishes loading, expand the scroll view and fill in the bulk sn. A tab click queries brand
 * recommendations and asks the view model for attribute data. The view model's change-to-selected
 * event swaps the child page. The nullable module read from the arguments is shared mutable state:
 * observers write into it and Factory reads it whenever it builds a child page.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import com.ca.jalvabex.android.restaurant.detail.view.fragment.RestaurantBrandRecommendDialogFragment
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GroupPurchaseFragment
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShippingTypeMagicTabView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantSwitchContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShowBrandRecommend
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsListPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantSwitchPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.OnShippingTypeChangeListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailDoubleShippingTypeMagicTabView
import com.ca.jalvabex.customer.databinding.FragmentRestaurantSwitchBinding
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class RestaurantSwitchFragment :
    KTXSupportBaseFragment<FragmentRestaurantSwitchBinding, RestaurantSwitchPresenter>(),
    RestaurantSwitchContact.View, RestaurantSwitchFragmentScrollController {

    /**
     * Obtained from the activity in onAttach, so it is shared with the host and sibling screens
     * and must be set before initData observes it.
     */
    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Defaults to 1, is overwritten from module in initView, and is then updated on every tab
     * click; showBrandRecommendInfoDialog compares replies against it.
     */
    private var selectShippingType: Int = 1

    /**
     * Created lazily on first use; requireContext means it must not be touched before the fragment
     * is attached.
     */
    private val changeShippingTypeIndicator: ShippingTypeMagicTabView by lazy {
        ShippingTypeMagicTabView(requireContext())
    }
    private val doubleShippingTypeMagicTabView: RestaurantDetailDoubleShippingTypeMagicTabView by lazy {
        RestaurantDetailDoubleShippingTypeMagicTabView(requireContext())
    }
    /**
     * Inner class instance, so every page it creates reads this fragment's current module values,
     * including later updates such as bulkSn.
     */
    private val sFactory = Factory()

    /**
     * Read from the arguments bundle under RESTAURANT_SWITCH_MODULE_KEY; every access is
     * null-safe, and when it is absent most values fall back to null or shipping type 1.
     */
    private val module by IntentParcelableProperty<RestaurantSwitchFragmentModule>(
        RESTAURANT_SWITCH_MODULE_KEY
    )


    companion object {

        private const val RESTAURANT_SWITCH_MODULE_KEY = "RESTAURANT_SWITCH_MODULE_KEY"

        // Instantiates through the manager's fragmentFactory rather than the constructor, then
        // attaches the module as arguments so the module property can read it back.
        fun newInstance(manager: FragmentManager, module: RestaurantSwitchFragmentModule): RestaurantSwitchFragment {
            val bundle = bundleOf(RESTAURANT_SWITCH_MODULE_KEY to module)
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantSwitchFragment::class.java.name
            )
            fragment.arguments = bundle
            return fragment as RestaurantSwitchFragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRestaurantSwitchBinding {
        return FragmentRestaurantSwitchBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantSwitchPresenter> {
        return IPresenter.Factory {
            RestaurantSwitchPresenter()
        }
    }

    /**
     * Observers are registered here, before any view exists, using the activity as lifecycle
     * owner; they can outlive this fragment's view, which is why each one returns early while view
     * is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModule()
    }

    /**
     * The skeleton is set up first, then the selected type, because initMagicTabView reads
     * module's supportShippingTypes to choose the tab layout.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initSkeletonScreen()
        selectShippingType = module?.shippingType ?: 1
        initMagicTabView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        addShippingTypeFragment()
        // Each emission overwrites module.supportShippingTypes with its non-null entries, so later
        // count checks use that list. For example, [a, null, b] is stored as [a, b], giving a
        // count of 2 and the three-or-fewer tab view.
        chRestaurantViewModel.getUpdateMagicTabViewData().observe(requireActivity()) {
            if (view == null) {
                return@observe
            }
            val data = it ?: return@observe
            module?.supportShippingTypes = data.second?.filterNotNull()
            updateMagicTabView(Pair(data.first, data.second?.filterNotNull().orEmpty()))
        }
    }

    private fun initSkeletonScreen() {
        // The skeleton is shown only when category data is present; otherwise skeletonScreen stays
        // null and showView's hide call does nothing.
        if (!module?.categoryBean?.categories.isNullOrEmpty()) {
            skeletonScreen = Skeleton.bind(mViewBinding.skeletonViewSwitch)
                .load(R.layout.item_skeleton_restaurant_detail_bottom_view)
                .show()
        }
    }

    private fun initViewModule() {
        chRestaurantViewModel =
            ViewModelProvider(requireActivity()).get(ChRestaurantDetailViewModel::class.java)
            .apply {
                getChangeToSelectedShippingTypeData().observe(requireActivity()) {
                    if (view == null) {
                        return@observe
                    }
                    // A null value is ignored; otherwise the scroll view returns to the top, the
                    // tab animates and the child page is switched.
                    changeShippingType(it ?: return@observe)
                }
                getUpdateMagicTabByDistance().observe(requireActivity()) {
                    if (view == null) {
                        return@observe
                    }
                    // Nulls are removed from the list, and a null list is ignored.
                    this@RestaurantSwitchFragment.updateMagicTabByDistance(it?.filterNotNull() ?: return@observe)
                }
                getFirstPageGoodsListCompleteData().observe(requireActivity()) {
                    if (view == null) {
                        return@observe
                    }
                    // Completion of either the first goods page or the group purchase list reveals
                    // the top view.
                    showView()
                }
                getGroupPurchaseListCompleteData().observe(requireActivity()) {
                    if (view == null) {
                        return@observe
                    }
                    showView()
                }
                getAppBarSetExpandedData().observe(requireActivity()) {
                    if (view == null) {
                        return@observe
                    }
                    // A null value is treated as false, so the scroll view is told to collapse.
                    viewBinding.reuseScrollView.setExpand(it == true)
                }
                getUpdateAttributeBeanObserver().observe(requireActivity()) {
                    if (view == null) {
                        return@observe
                    }
                    // The bulk sn is filled only when it is still empty, so a value that is
                    // already set wins; Factory passes it to pages created after this point.
                    module?.let { m ->
                        if (m.bulkSn.isNullOrEmpty()) {
                            m.bulkSn = it?.bulk?.sn
                        }
                    }
                }
            }
    }

    private fun showView() {
        viewBinding.switchTopView.visibility = View.VISIBLE
        skeletonScreen?.hide()
        // 切换交易类型时,可能会显示loading框,此时关闭loading框
        dismissLoadingDialog()
    }

    /**
     * With 0 or 1 supported types the tab container is hidden. With 2 or 3 the two-style view is
     * used, and with 4 or more the scrolling indicator is used.
     */
    private fun initMagicTabView() {
        if ((module?.supportShippingTypes?.size ?: 0) > 1) {
            viewBinding.flMagicTabContainer.visibility = View.VISIBLE
            if (isDoubleMagicTabView()) {
                initDoubleMagicTabView()
            } else {
                initMoreMagicTabView()
            }
        } else {
            viewBinding.flMagicTabContainer.visibility = View.GONE
        }
    }

    // 商户提供的交易类型是否不超过三个
    private fun isDoubleMagicTabView(): Boolean {
        // 商户提供的交易类型数量
        val supportShippingTypesCount = module?.supportShippingTypes?.size ?: 0
        // This also returns true for 0 or 1 types, so every caller relies on this test alone to
        // pick the tab view, even when the tabs are hidden.
        return supportShippingTypesCount <= 3
    }

    private fun initDoubleMagicTabView() {
        doubleShippingTypeMagicTabView.run {
            // Brand recommendations are queried before the selection is recorded, so the query
            // uses the new type that is passed in rather than selectShippingType.
            setOnShippingTypeChangeListener(object : OnShippingTypeChangeListener {
                override fun onChangedShippingType(newShippingType: Int) {
                    queryBrandRecommendInfo(newShippingType)
                    clickChangeShippingType(newShippingType)
                }
            })
            // Fixed 30dp height, full width inside the container.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(30)
            )
            viewBinding.flMagicTabContainer.run {
                // Clearing the container first keeps a repeated init from stacking tab views.
                removeAllViews()
                addView(doubleShippingTypeMagicTabView)
            }
        }
    }

    private fun initMoreMagicTabView() {
        changeShippingTypeIndicator.setOnShippingTypeChangeListener { newShippingType ->
            queryBrandRecommendInfo(newShippingType)
            clickChangeShippingType(newShippingType)
        }
        viewBinding.flMagicTabContainer.run {
            removeAllViews()
            addView(changeShippingTypeIndicator)
        }
    }

    /**
     * The selection is stored before the request so that brand dialog replies are matched against
     * the newly clicked type.
     */
    private fun clickChangeShippingType(shippingType: Int) {
        selectShippingType = shippingType
        chRestaurantViewModel.requestAttributeData(selectShippingType)
        //埋点
        sendSentryMetrics(
            msg = RestaurantSentryMetricsEvent.CNRESTAURANT_CHANGE_SHIPPING_TYPE.event,
            RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to shippingType
        )
    }

    private fun addShippingTypeFragment() {
        if (!isAdded) {
            return
        }
        // The first page is built with isFirstAdd true, so it gets the preloaded categories and
        // the justWatched flag; replace clears anything already in the container.
        val fragment = sFactory.create(module?.shippingType ?: 1, true)
        childFragmentManager.beginTransaction()
            .replace(R.id.restaurant_container, fragment, module?.shippingType.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Order: scroll the content to the top, move the tab indicator, then swap the visible child
     * page.
     */
    private fun changeShippingType(shippingType: Int) {
        viewBinding.reuseScrollView.smoothScrollTo(0, 0)
        smoothToIndexWithAnima(shippingType)
        changeShippingTypeFragment(shippingType)
    }

    private fun smoothToIndexWithAnima(shippingType: Int) {
        if (isDoubleMagicTabView()) {
            // Falls back to an empty list when module or its types are null.
            val shippingTypeDocsList = module?.supportShippingTypes?.toMutableList() ?: arrayListOf()
            doubleShippingTypeMagicTabView.smoothToIndex(
                shippingTypeDocsList,
                shippingType
            )
        } else {
            changeShippingTypeIndicator.smoothToIndexWithAnima(
                module?.supportShippingTypes,
                shippingType
            )
        }
    }

    private fun changeShippingTypeFragment(newShippingType: Int) {
        if (!isAdded) {
            return
        }

        // Despite its name, this is the existing page for the new type, found by its tag, which is
        // the shipping type as a string.
        val oldFragment = newShippingType.toString().let {
            childFragmentManager.findFragmentByTag(it)
        }

        val transaction = childFragmentManager.beginTransaction()
        // hide all
        module?.supportShippingTypes?.forEach<ShippingTypeDocsBean> {
                childFragmentManager.findFragmentByTag(it.shippingType.toString())?.apply {
                    transaction.hide(this)
                }
            }
        // For example, switching from 1 to 2 when "2" does not exist yet hides "1", adds a new
        // page tagged "2" and shows a loading dialog; showView dismisses that dialog when the view
        // model reports the list is complete.
        if (oldFragment != null) {
            // show old
            transaction.show(oldFragment)
        } else {
            // create and add
            val fragment = sFactory.create(newShippingType, false)
            transaction.add(
                R.id.restaurant_container,
                fragment,
                newShippingType.toString()
            )
            showLoadingDialog()
        }
        // Allowing state loss lets the switch be committed even after the state has been saved, at
        // the cost that the change may not survive a restore.
        transaction.commitAllowingStateLoss()
    }


    /**
     * Refreshes the tabs with the view model's chosen type and list, and queries brand
     * recommendations for that type.
     */
    private fun updateMagicTabView(magicTabBean: Pair<Int, List<ShippingTypeDocsBean>>) {
        val shippingType = magicTabBean.first
        queryBrandRecommendInfo(shippingType)
        if (isDoubleMagicTabView()) {
            doubleShippingTypeMagicTabView.updateViewWithData(
                magicTabBean.second.toMutableList(),
                shippingType
            )
        } else {
            changeShippingTypeIndicator.initViewWithRestaurant(
                magicTabBean.second,
                shippingType
            )
        }
    }

    /**
     * The two-style view updates only distances, while the scrolling indicator is rebuilt with the
     * current selection.
     */
    private fun updateMagicTabByDistance(shippingTypeDocsList: List<ShippingTypeDocsBean>) {
        if (isDoubleMagicTabView()) {
            doubleShippingTypeMagicTabView.updatePickUpDistance(shippingTypeDocsList.toMutableList())
        } else {
            changeShippingTypeIndicator.initViewWithRestaurant(
                shippingTypeDocsList,
                selectShippingType
            )
        }
    }

    /**
     * Reads the current type from whichever tab view the count rule selects.
     */
    private fun getSelectedShippingType(): Int {
        return if (isDoubleMagicTabView()) {
            doubleShippingTypeMagicTabView.getCurrentShippingType()
        } else {
            changeShippingTypeIndicator.currentShippingType
        }
    }

    private fun queryBrandRecommendInfo(newShippingType: Int) {
        // Both the isShowBrandRecommend rule and a non-blank restaurant id are required before the
        // presenter is asked.
        val isShowBrandRecommend = isShowBrandRecommend(
            isBrandRecommendShowed = module?.isBrandRecommendShowed,
            brandId = module?.brandId,
            currentShippingType = newShippingType,
            isFromAgainOrder = module?.isFromAgainOrder,
            supportShippingTypes = module?.supportShippingTypes
        )
        module?.restaurantId?.takeIf {
            it.isNotNullOrEmptyOrBlank() && isShowBrandRecommend
        }?.apply {
            supportPresenter.queryBrandRecommendInfo(this, newShippingType)
        }
    }

    override fun showBrandRecommendInfoDialog(data: BrandRecommendModel) {
        // A reply without a shipping type, or for a type other than the current selection, is
        // dropped. This means a late reply arriving after the user has switched tabs shows
        // nothing.
        val brandShippingType = data.shippingType ?: return
        if (selectShippingType != brandShippingType) {
            return
        }
        module?.restaurantId?.takeIf { it.isNotNullOrEmptyOrBlank() }?.apply {
            RestaurantBrandRecommendDialogFragment.showDialog(
                parentFragmentManager, this, module?.rTraceId, data
            )
            // Marks the module so that later isShowBrandRecommend checks receive
            // isBrandRecommendShowed as true.
            module?.isBrandRecommendShowed = true
        }
    }

    // ------------ScrollController interface --------
    override fun onScrollToBottom() {
        // Posting defers the scroll until the view's pending work, such as layout, has run.
        viewBinding.reuseScrollView.post {
            viewBinding.reuseScrollView.scrollToBottom()
        }
    }
    // ---------------------------------------------

    inner class Factory {
        /**
         * isFirstAdd is true only for the page added in addShippingTypeFragment; pages added later
         * on a tab switch are created with false.
         */
        fun create(shippingType: Int, isFirstAdd: Boolean): Fragment {
            // 拼团页单独处理
            if (shippingType == 99) {
                // 拼团页
                return GroupPurchaseFragment.newInstance(
                    rId = module?.restaurantId,
                    rTraceId = module?.rTraceId,
                    shippingType = shippingType
                )
            }
            // Commit-order status and toast are taken per shipping type, while categories are
            // passed only to the first page.
            val listPageModel = RestaurantGoodsListPageModel.Builder().run {
                setGoodId(module?.goodId)
                setShippingType(shippingType)
                setSn(module?.bulkSn)
                setRTraceId(module?.rTraceId)
                setGTraceId(module?.gTraceId)
                setJustWatched(isFirstAdd)
                setCartId(module?.cartId)
                setRestaurantId(module?.restaurantId)
                setCouldCommitOrder(module?.couldCommitOrderStatus(shippingType))
                setCommitOrderToast(module?.commitOrderToast(shippingType))
                setAutomaticPurchaseGood(module?.isAutomaticPurchaseGood)
                setCategoryBean(if (isFirstAdd) module?.categoryBean else null)
                setRestaurantState(module?.restaurantState)
                build()
            }
            // Built with this fragment's child manager, the same manager that adds the returned
            // page.
            return RestaurantGoodsListFragment.newInstance(
                childFragmentManager,
                listPageModel
            )
        }
    }
}
