/*
 * Shows a restaurant's cart in a dialog and lets the user change it, with all cart work passed to
 * a MiniShopCartPresenterImpl reached through supportPresenter. Its settings come from the
 * fragment arguments, read under the keys in the companion object. initView attaches every click
 * and callback handler, and initData then draws whatever cart the arguments carried. After that,
 * the presenter drives the view through onUpdateMiniShopCart and updateConsolidationGoodsListView.
 * A null cart or a count of zero closes the dialog. Top-up and see-all actions also close it and
 * pass a source string to topUpDialogShowCallback, which the host sets.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.setDynamicRoundCorner
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.firebase.FireBaseUtils
import com.ca.jalvabex.customer.app.analytics.firebase.event.FireBaseEventTracker
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_restaurant.cart.MiniShopCartDiscountDataModel
import com.ca.jalvabex.customer.app.p_restaurant.cart.MiniShopCartDiscountViewListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.TopUpInfoRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivityForLauncher
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddGoodsListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.databinding.RestaurantMiniShopcartLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.ConsolidationGoodsPageSource
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import org.jetbrains.anko.sdk27.coroutines.onClick

class MiniShopCartDialogFragment : KTXSupportBaseDialogFragment<RestaurantMiniShopcartLayoutBinding, MiniShopCartPresenterImpl>(),
    MiniShopCartPopupView {

    /**
     * Set by the host and called only after the dialog has already dismissed itself, with the
     * source of the top-up or see-all action. If it is left null, those actions just close the
     * dialog.
     */
    var topUpDialogShowCallback: ((fromSource: String) -> Unit)? = null

    /**
     * Each property below is delegated to the fragment arguments under the companion-object key
     * named beside it. shippingType falls back to 1 when the key is absent.
     */
    private val rTraceId: String?
            by IntentStringProperty(KEY_TRACE)
    private val cartId: String?
            by IntentStringProperty(KEY_CART_ID)
    private val bulkSn: String?
            by IntentStringProperty(KEY_SN)
    private val bulkDeliveryId: String?
            by IntentStringProperty(KEY_BULK_DELIVERY_ID)
    /**
     * Reassigned on every presenter update in onUpdateMiniShopCart. Because of that, a
     * goods-detail page opened later from a row receives the latest cart snapshot and not the one
     * passed at launch.
     */
    private var minShopCartData: MiniShopCartBean?
            by IntentParcelableProperty(KEY_DATA)
    private var shippingType: Int?
            by IntentIntProperty(KEY_SHIPPING_TYPE, 1)
    private var restaurantId: String?
            by IntentStringProperty(KEY_REST_ID)
    private var schoolMealsInstitutionId: String?
            by IntentStringProperty(KEY_SCHOOL_MEALS_INSTITUTION_ID)
    /**
     * An optional preloaded consolidation list. When present, its non-null entries are shown in
     * place of the cart's own list until the presenter's query returns.
     */
    private var consolidationGoodsList: TopUpInfoModel?
            by IntentParcelableProperty(KEY_CONSOLIDATION_ID)
    private var showType: String?
            by IntentStringProperty(KEY_SHOW_TYPE)

    /**
     * Initialised on first use, so bulkSn is read from the arguments at that moment; arguments
     * changed after first use will not change which adapter is chosen.
     */
    private val shopCartAdapter by lazy { createShopCartAdapter() }

    /**
     * Built fresh on each call from the argument-backed fields. This lets a reload after an
     * attribute edit use the same restaurant, shipping type, bulk serial, cart, trace and
     * institution as the first load.
     */
    override fun createQueryMiniShopCartRequest(): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
        return QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder().apply {
            setRestaurantId(restaurantId)
            setShippingType(shippingType.toString())
            setBulkDeliverySn(bulkSn)
            setCartId(cartId)
            setRTraceId(rTraceId)
            setShowType(showType)
            setInstitutionId(schoolMealsInstitutionId)
        }.build()
    }

    override fun getPageContext(): Context? = context

    override fun getRestId(): String = restaurantId.orEmpty()

    override fun getInstitutionId(): String? = schoolMealsInstitutionId

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RestaurantMiniShopcartLayoutBinding.inflate(layoutInflater, container, false)

    /**
     * Each call to the returned factory creates a new presenter instance.
     */
    override fun createFactory(): IPresenter.Factory<MiniShopCartPresenterImpl> {
        return IPresenter.Factory {
            MiniShopCartPresenterImpl()
        }
    }

    /**
     * Only attaches list settings and handlers and draws no cart data; initData, which the base
     * class calls, does the first render.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.goodsListRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = shopCartAdapter
            isNestedScrollingEnabled = false
            // Every row gets the 15dp bottom gap from the inner ItemDecoration. With nested
            // scrolling off, the list does not pass its scrolling on to an enclosing scrolling
            // parent.
            addItemDecoration(ItemDecoration())
        }
        // Clearing the cart asks for confirmation first. Only the right button calls the
        // presenter, with the trace, cart, restaurant and institution ids, and both buttons close
        // the prompt.
        mViewBinding.clearShopCartTv.onNoDoubleClickListener {
            PromptDialog.Builder()
                    .setContent(requireContext().resources.getString(R.string.dialogDesc_sureClearCart))
                    .setLeftButton(requireContext().resources.getString(R.string.max_shopping_cart_later)) { _, basePopupView ->
                        basePopupView.dismiss()
                    }
                    .setRightButton(requireContext().resources.getString(R.string.max_cart_clear)) { _, basePopupView ->
                        supportPresenter.clearShopCartGoods(
                            rTraceId,
                            cartId,
                            restaurantId,
                            schoolMealsInstitutionId
                        )
                        basePopupView.dismiss()
                    }.build(requireContext()).showDialog()
        }
        // Editing a row's options opens the attribute page in edit mode, seeded from the tapped
        // row. The row's restaurant id is used when it has one, with the fragment's id as the
        // fallback. The page's result goes to attributeFinishCallBack.
        shopCartAdapter.setOnGoodsAttributeClickBlock {
            RestaurantGioEventTracker.reportRestGoodSpecClick(3)
            // The analytics event above is always reported, but nothing opens once the fragment
            // has no context.
            if (context != null) {
                val goodsAttributePageModel = GoodsAttributePageModel.buildEditModel {
                    requestModel = GoodsDetailRequestModel.Builder().apply {
                        setShippingType(shippingType ?: 1)
                        setCartId(it.cartId)
                        setSn(bulkSn)
                        setBulkDeliveryId(bulkDeliveryId)
                        setGoodsId(it.skuId)
                        setGTraceId(it.gTraceId)
                        setRTraceId(rTraceId)
                        setItemId(it.itemId)
                        setRestaurantId(it.restaurantId ?: restaurantId)
                        setGoodsIdentity(it.identityCode)
                        setSchoolMealsInstitutionId(it.institutionId)
                        setSchoolMealsDeliveryStartTime(it.deliveryStartTime)
                        setSchoolMealsDeliveryEndTime(it.deliveryEndTime)
                    }.build()
                    uiModel = GoodsAttributeUIModel.Builder().apply {
                        setGoodsName(it.skuName)
                        setGoodsDashPrice(it.originPrice)
                        setGoodsPrice(it.finalPrice)
                        setGoodsPhotoUrl(it.skuPic)
                    }.build()
                    couponId = it.couponId
                }
                goodsAttributePageModel.startGoodsAttributeActivityForLauncher(
                    this,
                    parentFragmentManager
                ) { callbackModel ->
                    attributeFinishCallBack(callbackModel)
                }
            }
        }

        // Tapping a row opens the goods-detail page. It uses the same request fields as the edit
        // path and a UI model that allows order submission, and it also carries the current cart
        // snapshot and the row's coupon.
        shopCartAdapter.setOnGoodsItemClickBlock {
            GrowingIOUtils.initGrowingIo(
                RestaurantGioEventTracker.goodsDetailsClick(
                    restaurantId, it.skuId,
                    "",
                    "3",
                    "0"
                )
            )
            context?.run {
                val goodsDetailPageModel = GoodsDetailPageModel.Builder().apply {
                    setRequestModel(
                        GoodsDetailRequestModel.Builder().apply {
                            setShippingType(shippingType ?: 1)
                            setCartId(it.cartId)
                            setSn(bulkSn)
                            setBulkDeliveryId(bulkDeliveryId)
                            setGoodsId(it.skuId)
                            setGTraceId(it.gTraceId)
                            setRTraceId(rTraceId)
                            setItemId(it.itemId)
                            setRestaurantId(it.restaurantId ?: restaurantId)
                            setGoodsIdentity(it.identityCode)
                            setSchoolMealsInstitutionId(it.institutionId)
                            setSchoolMealsDeliveryStartTime(it.deliveryStartTime)
                            setSchoolMealsDeliveryEndTime(it.deliveryEndTime)
                        }.build()
                    )
                    setUiModel(
                        GoodsDetailUIModel.Builder().apply {
                            setCouldSubmitOrder(true)
                            setGoodsName(it.skuName)
                            setGoodsPhotoUrl(it.skuPic)
                            setGoodsPrice(it.finalPrice)
                            setGoodsDashPrice(it.originPrice)
                        }.build()
                    )
                    setShopCartData(minShopCartData)
                    setCouponId(it.couponId)
                }.build()
                goodsDetailPageModel.model = 1
                supportPresenter.startGoodsDetailActivity(this, goodsDetailPageModel)
            }

        }

        // The minus button builds its request from the row through createAddShopCartRequest and
        // marks it as a reduce. The request is routed under the institution id when there is one
        // and under the restaurant id otherwise. Its analytics calls are the same as the plus
        // button's.
        shopCartAdapter.setOnGoodsReduceClickBlock {
            GrowingIOUtils.initGrowingIo(
                RestaurantGioEventTracker.goodsAddClick(
                    restaurantId, it.skuId,
                    "",
                    "4",
                    0
                )
            )
            FireBaseUtils.initGrowingIo(FireBaseEventTracker.clickAddToCart("4"))
            context?.let { context ->
                supportPresenter.reduceGoodsToShopCart(
                    context, schoolMealsInstitutionId ?: restaurantId, createAddShopCartRequest(it).apply {
                        setReduceType()
                        setShowType(showType)
                    }.build()
                )
            }
        }

        // Mirrors the minus handler, except that it marks the request as an add and calls
        // addGoodsToShopCart.
        shopCartAdapter.setOnGoodsAddClickBlock {
            GrowingIOUtils.initGrowingIo(
                RestaurantGioEventTracker.goodsAddClick(
                    restaurantId, it.skuId,
                    "",
                    "4",
                    0
                )
            )
            FireBaseUtils.initGrowingIo(FireBaseEventTracker.clickAddToCart("4"))
            context?.let { context ->
                supportPresenter.addGoodsToShopCart(
                    context, schoolMealsInstitutionId ?: restaurantId, createAddShopCartRequest(it).apply {
                        setAddType()
                        setShowType(showType)
                    }.build()
                )
            }
        }

        // Tapping the background view closes the dialog.
        mViewBinding.backgroundView.onClick {
            dismissAllowingStateLoss()
        }
        // Handlers for the discount strip. Top-up closes the dialog and then hands the source to
        // the host, and the end of the expiry countdown closes it as well. Buying a membership
        // leaves the dialog open and passes the source, the restaurant id ("" when null) and the
        // shipping type as text to BuyMemberDelegate.
        mViewBinding.cartDiscountLayout.setMiniShopCartDiscountViewListener(object : MiniShopCartDiscountViewListener {
            override fun onStartLoginBlock() {

            }

            override fun onTopUpBlock(source: String) {
                dismissAllowingStateLoss()
                topUpDialogShowCallback?.invoke(source)
            }

            override fun expiryDiscountCountdownFinish() {
                dismissAllowingStateLoss()
            }

            override fun onBuyVipBlock(source: String) {
                BuyMemberDelegate(ActivitySubmitWindowDelegate(requireActivity())).requestMemberCenterData(
                    source,
                    restaurantId ?: "",
                    shippingType.toString()
                )
            }
        })
        // Adding from the consolidation list opens the attribute page for goods that have
        // attributes. Other goods are added straight to the cart through the two-argument
        // presenter call, built from the fragment-level ids, with shipping type 1 when it is null.
        viewBinding.consolidationSlidingView.setAddGoodsListener(object : AddGoodsListener {
            override fun onGoodAddClick(goodsInfo: GoodsDetailsBean) {
                goodsInfo?.let {
                    if (it.isHasGoodsAttribute) {
                        context?.run {
                            startGoodsAttributeActivity(this, it)
                        }
                    } else {
                        context?.run {
                            supportPresenter.addGoodsToShopCart(
                                this, DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
                                    .apply {
                                        setCartId(cartId)
                                        setGoodsIdentityType(it.goodsIdentityType)
                                        setSkuId(it.goodsId)
                                        setSn(bulkSn)
                                        setRestaurantId(restaurantId)
                                        setShippingType(shippingType ?: 1)
                                        setRTraceId(rTraceId)
                                        setAddType()
                                        setShowType(showType)
                                    }
                                    .build()
                            )
                        }
                    }
                }
            }

            // Closes the dialog and tells the host to open the full list, using the
            // SHOPPING_CART_GOODS_LIST source.
            override fun seeAll() {
                dismissAllowingStateLoss()
                topUpDialogShowCallback?.invoke(ConsolidationGoodsPageSource.SHOPPING_CART_GOODS_LIST.type)
            }

        })
    }

    /**
     * Receives the results of both attribute-page launches: edit mode from a cart row and normal
     * mode from the consolidation list.
     */
    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?) {
        data?.let {
            // These result codes from the attribute page (2300: a dish added there) trigger a cart
            // reload, which the page's bar follows; any other code, or a null callback model,
            // leaves the list as it is.
            if (it.resultCode == GoodsAttributesRoute.REFRESH_ALL_CODE || it.resultCode == GoodsAttributesRoute.REFRESH_SHOP_CART_CODE || it.resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS) {
                supportPresenter.queryMiniShopCart(createQueryMiniShopCartRequest())
            }
        }
    }

    /**
     * Opens the attribute page in normal mode for a consolidation item. The request uses the
     * fragment-level ids, not a cart row's, and the full goods bean is attached as goodsDetail.
     * Results reach attributeFinishCallBack in the same way as from the edit path.
     */
    private fun startGoodsAttributeActivity(context: Context, data: GoodsDetailsBean) {
        (GoodsAttributePageModel.buildNormalModel {
                requestModel = GoodsDetailRequestModel.Builder().apply {
                    setShippingType(shippingType ?: 1)
                    setCartId(cartId)
                    setSn(bulkSn)
                    setBulkDeliveryId(bulkDeliveryId)
                    setGoodsId(data.goodsId)
                    setGTraceId(data.gTraceId)
                    setRTraceId(rTraceId)
                    setRestaurantId(restaurantId)
                    setGoodsIdentity(data.goodsIdentityType)
                    setSchoolMealsInstitutionId(schoolMealsInstitutionId)
                }.build()
                uiModel = GoodsAttributeUIModel.Builder().apply {
                    setGoodsPhotoUrl(data.photo)
                    setGoodsName(data.name)
                    setGoodsPrice(data.price)
                    setGoodsPriceColor(data.priceColor)
                    setGoodsVipPrice(data.vipPriceTagInfo)
                    setGoodsDashPrice(data.dashPrice)
                    setCouldCommitOrder(data.shouldCommitOrder())
                    setDisplayCouldCommitOrderMessage(data.commitOrderMessage)
                }.build()
                goodsDetail = data
            }).startGoodsAttributeActivityForLauncher(
            this,
            parentFragmentManager
        ) {
            attributeFinishCallBack(it)
        }
    }

    /**
     * Returns the builder unbuilt so that callers can add the add or reduce type and showType
     * before calling build. The restaurant id comes only from the row, with no fallback to the
     * fragment's id.
     */
    private fun createAddShopCartRequest(data: MiniShopCartBean.CardItemsBean): MiniCartAddGoodsRequest.Builder {
        return MiniCartAddGoodsRequest.Builder().apply {
            setCartId(data.cartId)
            setGTraceId(data.gTraceId)
            setTraceId(rTraceId)
            setItemId(data.itemId)
            setInstitutionId(data.institutionId)
            setDeliveryStartTime(data.deliveryStartTime)
            setDeliveryEndTime(data.deliveryEndTime)
            setRestaurantId(data.restaurantId)
            setShippingType(shippingType)
        }
    }

    /**
     * A null or empty bulkSn gives the plain adapter, and any non-empty serial gives the bulk
     * adapter. For example, bulkSn "" yields MiniShopCartAdapter.
     */
    private fun createShopCartAdapter(): MiniShopCartAdapter {
        return if (bulkSn.isNullOrEmpty()) {
            MiniShopCartAdapter()
        } else {
            BulkMiniShopCartAdapter()
        }
    }

    /**
     * Works only when the arguments carried a cart, in which case it draws the cart and the
     * consolidation section. Without one, nothing is drawn until the presenter reports a cart.
     */
    override fun initData(savedInstanceState: Bundle?) {
        minShopCartData?.let {
            updateMiniShopCart(it)
            initConsolidationGoodsListView()
        }
    }

    /**
     * The consolidation section is shown only when the cart's top discount button has non-blank
     * info text. In that case the preloaded list (nulls dropped) or the cart's own list is shown
     * at once, and the presenter is asked for fresh data. Otherwise the section is hidden.
     */
    private fun initConsolidationGoodsListView() {
        minShopCartData?.let {
            if (it.priceFavorable?.topDiscountButton?.info.isNotNullOrEmptyOrBlank()) {
                val consolidationBeans =
                    consolidationGoodsList?.list?.filterNotNull() ?: it.consolidationGoodsList
                updateConsolidationGoodsListView(consolidationBeans)
                supportPresenter.queryConsolidationGoodsList(
                    TopUpInfoRequest(
                        restaurantId = restaurantId,
                        shippingType = shippingType.toString(),
                        snId = bulkSn,
                        rTraceId = rTraceId,
                        pullUpSource = ConsolidationGoodsPageSource.SHOPPING_CART_GOODS_LIST.type
                    )
                )
            } else {
                viewBinding.consolidationSlidingView.isVisible = false
            }
        } ?: run {
            viewBinding.consolidationSlidingView.isVisible = false
        }
    }


    /**
     * The discount strip has to be updated before the count, because updateGoodsCount reads the
     * strip's visibility to pick its corner radius.
     */
    private fun updateMiniShopCart(data: MiniShopCartBean) {
        updateDiscountMessage(data)
        updateGoodsList(data)
        updateGoodsCount(data)
    }

    /**
     * Called with the presenter's query result as well as the initial list. The data is always
     * passed to the sliding view, but the spacer shows only for a non-empty list.
     */
    override fun updateConsolidationGoodsListView(data: List<GoodsDetailsBean>?) {
        viewBinding.consolidationSlidingView.updateViewWithData(data)
        viewBinding.viewSpaceConsolidation.isVisible = !data.isNullOrEmpty()
    }

    private fun updateDiscountMessage(data: MiniShopCartBean) {
        mViewBinding.cartDiscountLayout.updateViewWithData(
            MiniShopCartDiscountDataModel(
                restaurantId,
                data.cartCouponInfo,
                data.priceFavorable,
                isPopWindow = true
            )
        )
    }

    /**
     * The count fills the resource's format argument, and the text is set to null while there is
     * no context. The corner radius is 0 while the discount strip is visible and 16 otherwise.
     */
    private fun updateGoodsCount(data: MiniShopCartBean) {
        val countValue = data.shopCartCount
        mViewBinding.goodsCountTv.text =
            context?.getString(R.string.restaurant_mini_shopcart_goods_count, countValue)
        mViewBinding.llGoodsInfo.setDynamicRoundCorner(if (mViewBinding.cartDiscountLayout.isVisible) 0f else 16f)
    }

    private fun updateGoodsList(data: MiniShopCartBean) {
        shopCartAdapter.setData(data.cardItems)
    }

    /**
     * The presenter calls this after each cart change, and the data is stored before it is
     * checked. Reducing the last item to a count of 0, or getting null back, closes the dialog.
     * Otherwise the cart is redrawn and the consolidation list is queried again. Unlike the first
     * load, this query does not depend on discount info.
     */
    override fun onUpdateMiniShopCart(data: MiniShopCartBean?) {
        minShopCartData = data
        if (data == null || data.shopCartCount == 0) {
            dismissAllowingStateLoss()
        } else {
            updateMiniShopCart(data)
            supportPresenter.queryConsolidationGoodsList(
                TopUpInfoRequest(
                    restaurantId = restaurantId,
                    shippingType = shippingType.toString(),
                    snId = bulkSn,
                    rTraceId = rTraceId,
                    pullUpSource = ConsolidationGoodsPageSource.SHOPPING_CART_GOODS_LIST.type
                )
            )
        }
    }

    /**
     * Puts a 15dp gap under every row, the last one included, and no other offsets.
     */
    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, dp2px(15))
        }
    }

    /**
     * Passes the call unchanged to the base class's show and returns its result.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, tag)
    }

    /**
     * Argument keys that callers must use when filling the bundle, so that the delegated
     * properties above can find their values.
     */
    companion object {
        const val KEY_TRACE = "rTraceId"
        const val KEY_CART_ID = "cartId"
        const val KEY_SN = "sn"
        const val KEY_BULK_DELIVERY_ID = "bulkDeliveryId"
        const val KEY_DATA = "shopCartData"
        const val KEY_SHIPPING_TYPE = "shippingType"
        const val KEY_REST_ID = "restaurantId"
        const val KEY_SCHOOL_MEALS_INSTITUTION_ID = "schoolMealsInstitutionId"
        const val KEY_CONSOLIDATION_ID = "consolidationId"
        const val KEY_SHOW_TYPE = "showType"
    }
}
