/*
 * Shows a school meals goods list grouped by delivery schedule, with add, reduce and attribute
 * actions that feed the shop cart. initView puts up a skeleton, takes the activity-scoped
 * SchoolMealsRestaurantDetailViewModel and registers a shop cart observer. Each detail value from
 * the view model is stored, then used to set up the list, bind the schedule category bar and ask
 * the presenter for goods. The presenter answers through updateGoodsListView and
 * onLoadingGoodsListComplete. Cart changes reach the list and category counts through
 * ShopCartSubscription and the view model's miniShopCartData, and the observer stays registered
 * until onDestroy.
 */
package com.ca.jalvabex.customer.app.school_meals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.extension.getAddOrReduceGioModule
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodDelegate
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantViewModelBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.app.school_meals.observer.SchoolMealsRestaurantDetailViewModel
import com.ca.jalvabex.customer.databinding.FragmentSchoolMealsRestaurantGoodsListBinding
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsDeliveryScheduleInfo
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

/**
 * Acts as the View side of SchoolMealsRestaurantGoodsListContact, with the list of goods filled in
 * by the presenter's callbacks.
 */
class SchoolMealsRestaurantGoodsListFragment :
    KTXSupportBaseFragment<FragmentSchoolMealsRestaurantGoodsListBinding, SchoolMealsRestaurantGoodsListPresenter>(),
    SchoolMealsRestaurantGoodsListContact.View {
    companion object {
        const val TAG = "SchoolMealsRestaurantGoodsListFragment"
        const val KEY_INSTITUTION_ID = "key_institution_id"
        private const val ADD_GOOD_DELAY = 300L
        /**
         * Event key sent to the analytics server each time the goods list is set up.
         */
        const val SCAN_GIO_EVENT_KEY = "HotLunchMenuView"

        fun newInstance(
            fragmentManager: FragmentManager,
            institutionId: String?
        ): SchoolMealsRestaurantGoodsListFragment {
            val bundle = bundleOf(KEY_INSTITUTION_ID to institutionId)
            // Builds the fragment through the manager's fragment factory, so a custom factory set
            // on that manager is used, then attaches the bundle holding the institution id.
            return fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                SchoolMealsRestaurantGoodsListFragment::class.java.name
            ).apply {
                this.arguments = bundle
            } as SchoolMealsRestaurantGoodsListFragment
        }
    }

    /**
     * Created on first use, which is the first add, reduce or attribute click.
     */
    private val addOrReduceGoodDelegate by lazy { AddOrReduceGoodDelegate(this) }
    /**
     * Assigned in initViewModel during initView, so any access before that throws.
     */
    private lateinit var schoolMealsDetailViewModel: SchoolMealsRestaurantDetailViewModel
    /**
     * Stays null until the first detail emission. Until then item clicks do nothing and cart
     * modules carry a null request.
     */
    private var schoolMealsRestaurantDetailInfo: SchoolMealsRestaurantDetailInfo? = null
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * The same instance is used to register and unregister, so removal in onDestroy matches the
     * one registered in initView.
     */
    private val shopCartObserver = ShopCartObserverImpl()

    override fun createFactory(): IPresenter.Factory<SchoolMealsRestaurantGoodsListPresenter> =
        IPresenter.Factory { SchoolMealsRestaurantGoodsListPresenter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSchoolMealsRestaurantGoodsListBinding =
        FragmentSchoolMealsRestaurantGoodsListBinding.inflate(inflater, container, false)

    /**
     * The skeleton is bound first so it covers the content while detail and goods are still
     * loading.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initSkeletonScreen()

        initViewModel()

        registerObserver()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Opens the goods detail page with the stored detail info and no login callback. It is a no-op
     * while that info is null.
     */
    val goodsItemClickBlock: (goodData: GoodsDetailsBean) -> Unit = {
        schoolMealsRestaurantDetailInfo?.also { pageModel ->
            supportPresenter.startGoodsDetailPage(
                mContext,
                pageModel,
                data = it,
                loginCallback = null
            )
        }
    }

    /**
     * Only item, add, reduce, attribute and appoint-time clicks act. The other callbacks are left
     * empty.
     */
    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onSkipToRankingListClick(
            styleType: String?,
            data: GoodsDetailsBean?
        ) {
            //Do Nothing
        }

        override fun onProductCouponClick(
            view: View?,
            data: ProductCouponBean?,
            position: Int,
            location: IntArray?
        ) {

        }

        override fun onGoodsItemViewClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            data?.also {
                goodsItemClickBlock(it)
            }
        }

        override fun onGoodsAddClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            data?.also {
                // Builds an add-type module. The lambda runs the fly-to-cart animation from the
                // tapped location, at whatever point the delegate calls it.
                addOrReduceGoodDelegate.onGoodAddClick(
                    context,
                    getAddOrReduceGoodModule(it, true),
                    {
                        addGoodsAnimation(location)
                    }
                )
            }
        }

        override fun onGoodsReduceClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int
        ) {
            data?.also {
                // Builds a reduce-type module, with no animation.
                addOrReduceGoodDelegate.onGoodReduceClick(
                    context,
                    getAddOrReduceGoodModule(it, false),
                )
            }
        }

        override fun onGoodsAttributesClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            data?.also {
                // The module is built with isAddGood left null, so no add or reduce type is set.
                // The attribute picker gets the UI model, and its result goes to
                // attributeFinishCallBack with the tap location.
                addOrReduceGoodDelegate.onGoodAttributesClick(
                    context, parentFragmentManager,
                    getAddOrReduceGoodModule(data),
                    getGoodsAttributeUIModel(it, location),
                    it
                ) {
                    attributeFinishCallBack(it, location)
                }
            }
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            data?.also {
                // getGoodTimeModel may return null, and then no dialog is shown.
                getGoodTimeModel(mContext, it)?.apply {
                    GoodShowTimeDialog(mContext, this).showDialog()
                }
            }
        }

        override fun onNoOnSaleExpandItemClick(
            view: View?,
            data: MutableList<GoodsListViewTypeBean>?,
            position: Int,
            isExpand: Boolean
        ) {

        }
    }

    private inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdate(bean: MiniShopCartBeanWrapper, restaurantId: String?) {
            // Ignores cart updates for other restaurants by comparing the reported id with this
            // page's institutionId.
            if (restaurantId != schoolMealsRestaurantDetailInfo?.institutionId) {
                return
            }
            // Falls back to 30 when shippingType is null. Example: with a null page shipping type,
            // the bean carries 30, updateGoodsListByShopCart sees 30 != null and skips the list,
            // and only the category counts update.
            val shippingType = schoolMealsRestaurantDetailInfo?.shippingType ?: 30
            updateGoodsListByShopCart(RestaurantViewModelBean(shippingType, bean))
            mViewBinding.goodsCategoryListView.updateCategoryNumberByShopCart(bean.miniShopCartBean)
        }
    }

    private fun updateGoodsListByShopCart(bean: RestaurantViewModelBean<*>) {
        // Both the shipping type match and the wrapper type check must pass before the list is
        // refreshed from the cart.
        if (bean.shippingType == schoolMealsRestaurantDetailInfo?.shippingType
            && bean.data is MiniShopCartBeanWrapper
        ) {
            mViewBinding.goodsListView.updateGoodsListByShopCart(bean.data as MiniShopCartBeanWrapper)
        }
    }

    private fun registerObserver() {
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }


    private fun initSkeletonScreen() {
        // The skeleton overlays skeletonViewSwitch until onLoadingGoodsListComplete or
        // onDestroyView hides it.
        skeletonScreen =
            Skeleton.bind(mViewBinding.skeletonViewSwitch).load(R.layout.item_skeleton_restaurant_detail_bottom_view)
                .show()
    }

    private fun initViewModel() {
        // Scoped to the activity, so the same instance and its LiveData are shared with other
        // fragments of that activity.
        schoolMealsDetailViewModel =
            ViewModelProvider(requireActivity()).get(SchoolMealsRestaurantDetailViewModel::class.java)

        // Observes with the view lifecycle as owner, so callbacks stop once this fragment's
        // view is gone. Each new detail value re-runs list setup, category binding and the goods
        // request.
        schoolMealsDetailViewModel.schoolMealsRestaurantDetailLiveData.observe(viewLifecycleOwner) {
            this.schoolMealsRestaurantDetailInfo = it
            initGoodsListView(it.couldCommitOrder())
            updateGoodsCategoryList(it)
            // Null schedule entries are dropped before the request, and queryGoodsList skips the
            // request when the list is null or empty.
            queryGoodsList(it.cartId,
                it.shippingType.toString(),
                it.institutionId,
                it.deliveryScheduleList?.filterNotNull())
        }
    }

    /**
     * Runs on every detail emission. Each run sends the analytics event again, re-initialises the
     * list and sets a new click listener.
     */
    private fun initGoodsListView(couldCommitOrder: Boolean) {

        //scan gio 商品浏览
        AnalyticsManager.getGrowingIOServer().event(SCAN_GIO_EVENT_KEY, null)

        viewBinding.goodsListView.run {
            //初始化准备工作
            initView(
                couldCommitOrder,
                { _, categoryPosition ->
                    mViewBinding.goodsCategoryListView.moveToSelectedCategory(categoryPosition)
                },
                true,
                viewBinding.goodsStickyHeaderView
            )

            //添加商品列表监听
            setOnGoodsViewClickListener(OnGoodsViewClickListenerImpl())
        }
    }

    private fun updateGoodsCategoryList(detailInfo: SchoolMealsRestaurantDetailInfo) {
        // The category bar is only shown and bound when there is at least one delivery schedule.
        // Otherwise its visibility is left unchanged.
        detailInfo.deliveryScheduleList?.takeIf { it.isNotEmpty() }?.run {
            viewBinding.goodsCategoryListView.visibility = View.VISIBLE
            viewBinding.goodsCategoryListView.bindData(this.filterNotNull().toMutableList<SchoolMealsDeliveryScheduleInfo?>(), {
                // Tapping a category scrolls the list to it and asks the view model to collapse
                // the app bar.
                mViewBinding.goodsListView.smoothToPosition(it)
                schoolMealsDetailViewModel.appBarSetExpandedData(false)
            }, {
                // While the category callback reports true, nested scrolling on the goods list is
                // turned off.
                viewBinding.goodsListView.isNestedScrollingEnabled =
                    !it
            })
            // The owner is read now, before the post, so the posted block uses the lifecycle of
            // the view that was current at bind time.
            val owner: LifecycleOwner = viewLifecycleOwner
            viewBinding.goodsCategoryListView.post {
                // The previous view-scoped observer is replaced every time detail info arrives with
                // a non-empty schedule, so repeated detail updates do not stack observers.
                schoolMealsDetailViewModel.miniShopCartData.removeObservers(owner)
                schoolMealsDetailViewModel.miniShopCartData.observe(owner) {
                    mViewBinding.goodsCategoryListView.updateCategoryNumberByShopCart(it?.miniShopCartBean)
                }
            }
        }
    }

    //添加购物车的参数拼装
    private fun createShopCartRequestBuilder(
        pageModel: SchoolMealsRestaurantDetailInfo,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder =
        DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder().apply {
            setCartId(pageModel.cartId)
            setGoodsIdentityType(data.goodsIdentityType)
            setSkuId(data.goodsId)
            // Defaults to 1 here when shippingType is null, which differs from the 30 used in
            // ShopCartObserverImpl.
            setShippingType(pageModel.shippingType ?: 1)
            setRTraceId(pageModel.traceId)
            setGTraceId(data.gTraceId)
            setInstitutionId(pageModel.institutionId)
            setDeliveryStartTime(data.deliveryStartTime.toString())
            setDeliveryEndTime(data.deliveryEndTime.toString())
            setRestaurantId(data.restaurantId)
        }

    //增减商品的module
    private fun getAddOrReduceGoodModule(
        goodBean: GoodsDetailsBean,
        isAddGood: Boolean? = null
    ): AddOrReduceGoodModule {
        // The request is null when detail info has not arrived, but a module with the general key
        // and analytics data is still built.
        val request = schoolMealsRestaurantDetailInfo?.let { pageModel ->
            val builder = createShopCartRequestBuilder(pageModel, goodBean)
            // Null leaves the request type unset. The attribute flow relies on this, while true
            // and false pick add or reduce.
            if (isAddGood != null) {
                if (isAddGood) {
                    builder.setAddType()
                } else {
                    builder.setReduceType()
                }
            }
            builder.build()
        }
        return AddOrReduceGoodModule.Builder().apply {
            setRequest(request)
            setGeneralKey(goodBean.generalKey)
            setGioModule(goodBean.getAddOrReduceGioModule())
        }.build()
    }

    private fun addGoodsAnimation(startLocation: IntArray?) {
        // The location is handed to the view model, which drives the animation. A null location
        // means no animation.
        startLocation?.also {
            schoolMealsDetailViewModel.addGoodAnimData(it)
        }
    }

    private fun getGoodsAttributeUIModel(
        goodData: GoodsDetailsBean,
        locationArray: IntArray?
    ): GoodsAttributeUIModel {
        return GoodsAttributeUIModel.build {
            setGoodsPhotoUrl(goodData.photo)
            setGoodsName(goodData.name)
            setGoodsPrice(goodData.price)
            setGoodsPriceColor(goodData.priceColor)
            setGoodsVipPrice(goodData.vipPriceTagInfo)
            setGoodsDashPrice(goodData.dashPrice)
            // Defaults to false when no detail info has been stored yet.
            setCouldCommitOrder(schoolMealsRestaurantDetailInfo?.couldCommitOrder() ?: false)
            setLocation(locationArray)
        }
    }

    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, location: IntArray?) {
        data?.also {
            // Only a successful add with a non-empty location starts the animation. All other
            // result codes are ignored.
            when (it.resultCode) {
                GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS -> {
                    location?.takeIf { locationIt -> locationIt.isNotEmpty() }?.also {
                        addGoodsAnimation(location)
                    }
                }

                else -> {//其他的情况 不做处理

                }
            }
        }
    }

    private fun queryGoodsList(
        cartId: String?,
        shippingType: String?,
        institutionId: String?,
        categoryList: List<SchoolMealsDeliveryScheduleInfo>?
    ) {
        // With no schedule categories the presenter is not asked, so the list keeps whatever it
        // already holds.
        if (!categoryList.isNullOrEmpty()) {
            supportPresenter.requestGoodsList(
                cartId,
                shippingType,
                institutionId,
                categoryList
            )
        }
    }

    override fun updateGoodsListView(goodsList: List<GoodsListViewTypeBean>?) {
        // Appends rather than replaces, so each call adds to the items already shown. Null appends
        // nothing.
        viewBinding.goodsListView.appendGoodsListData(goodsList.orEmpty())
    }

    override fun onLoadingGoodsListComplete() {
        // Shows the category bar, tells the view model the first page is done and removes the
        // skeleton.
        viewBinding.llCategory.visibility = View.VISIBLE
        schoolMealsDetailViewModel.firstPageGoodsListComplete(true)
        skeletonScreen?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both list views and unregisters the cart observer. This happens on fragment
        // destroy, not on view destroy, so the observer outlives view recreation.
        mViewBinding.goodsListView.onDestroy()
        mViewBinding.goodsCategoryListView.onDestroy()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
    }

    override fun onDestroyView() {
        // Hides the skeleton before the view is torn down, in case loading never completed.
        skeletonScreen?.hide()
        super.onDestroyView()
    }
}
