/*
 * Shows a restaurant's goods ranking list, either by sales or by repurchase, together with a mini
 * shop cart. Another screen opens it through the companion starter, which puts a page model into
 * the intent; every request and builder here reads that model. initView sets up the title bar, the
 * app bar fade, the list, the cart card and a shop-cart observer, and initData then asks the
 * presenter for the ranking list and the cart. The view-interface overrides draw what comes back,
 * and the click listener sends taps either to goods detail or to the add/reduce delegate, gated by
 * whether ordering is allowed. A one-second countdown refreshes flash-sale timers: it pauses in
 * onStop, resumes in onRestart and is torn down in onDestroy along with the observer.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.common.extension.getAddOrReduceGioModule
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodsAttributeUIModel
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel
import com.ca.jalvabex.customer.app.p_goods.detail.presenter.GoodsRankingListPresenter
import com.ca.jalvabex.customer.app.p_goods.detail.usecase.GoodsRankingListQequest
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodDelegate
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.GoodsRankingListActivityLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class GoodsRankingListActivity :
    KTXSupportBaseActivity<GoodsRankingListActivityLayoutBinding, GoodsRankingListPresenter>(),
    GoodsRankingListIView {

    /**
     * Flash-sale end time last passed to startCountDownTimer, kept so onRestart can start the
     * timer again; null when the list has no flash-sale item with a positive end time.
     */
    private var endTime: Long? = null

    companion object {
        private const val COLOR_BLACK = "#FF333333"
        private const val COLOR_WHITE = "#FFFFFFFF"
        /**
         * Scroll distance in dp over which the title bar fades from transparent to opaque; it goes
         * through dp2px before any comparison with pixel offsets.
         */
        private const val MAX_HEIGHT = 70
        private const val PAGE_MODE_KEY = "PAGE_MODE_KEY"

        /**
         * A null context starts nothing; the page model is stored under PAGE_MODE_KEY, the same
         * key the pageModel property reads back.
         */
        fun startGoodsRankingListActivity(context: Context?, pageModel: GoodsRankingListPageModel) {
            context?.startActivity(Intent(context, GoodsRankingListActivity::class.java).createIntent(
                PAGE_MODE_KEY to pageModel
            ))
        }
    }

    /**
     * Lazy, so the member-purchase delegate and its submit window are only built on the first
     * member-center request.
     */
    private val buyMemberDelegate by lazy {
        BuyMemberDelegate(
            ActivitySubmitWindowDelegate(this)
        )
    }
    private val addOrReduceGoodDelegate by lazy {
        AddOrReduceGoodDelegate(
            this
        )
    }
    private val goodsViewClickListener = OnGoodsViewClickListenerImpl()

    private val shopCartObserver = ShopCartObserverImpl()

    /**
     * Passed to the shop cart card in initShopCartView, which uses it for order submission from
     * the cart.
     */
    private val submitOrderDelegateCompat = SubmitOrderDelegateCompat(
        ActivitySubmitWindowDelegate(this)
    )

    /**
     * Built at construction from the application context, because the activity's own resources are
     * not ready yet; mutate and wrap give this icon its own state, so tinting it leaves other
     * users of the same resource alone.
     */
    private var mBackIconDrawable: Drawable? = getTintDrawable(R.drawable.common_icon_back_white_arrow)
    /**
     * Stays null until a list arrives with a flash-sale end time still in the future.
     */
    private var goodCountDownTimer : GoodCutDownTimer? = null


    //设置 ViewBinding
    override fun createViewBinding(): GoodsRankingListActivityLayoutBinding {
        return GoodsRankingListActivityLayoutBinding.inflate(this.getInflater())
    }

    /**
     * The list is set up before the observer is registered, because observer callbacks write
     * straight into the list view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Draws the activity under the status bar; initTitleView pads the title bar by the status
        // bar height to make up for it.
        NotchTools.getFullScreenTools().setStatusBar(
            this,
            null,
            false
        )
        initTitleView()
        initAppBarLayout()
        initGoodsListView()
        initShopCartView()
        registerObserver()
    }


    /**
     * The two queries are separate and both are built only from pageModel, so their results can
     * come back in either order.
     */
    override fun initData(savedInstanceState: Bundle?) {
        getSupportPresenter().queryGoodsRankingList(createGoodsRankingListQequest())
        getSupportPresenter().queryMiniShopCartData(createMiniShopCartRequest())
    }


    //current activity has inject presenter,remember to override
    override fun createFactory(): IPresenter.Factory<GoodsRankingListPresenter> =
        IPresenter.Factory<GoodsRankingListPresenter> { GoodsRankingListPresenter() }


    /**
     * Read from the launching intent; if the extra is missing this is null and every request goes
     * out with null fields.
     */
    private val pageModel: GoodsRankingListPageModel? by IntentParcelableProperty<GoodsRankingListPageModel>(PAGE_MODE_KEY)

    override fun updateTitleView(desc: String?) {
        viewBinding.vRangkingListTitle.updateDescInfo(desc)
    }

    /**
     * After rendering, the flash-sale timer is started again from the new data, so each refresh
     * can move the countdown target.
     */
    override fun updateGoodsListView(goodsListBean: List<GoodsListViewTypeBean>) {
        viewBinding.rvGoodsRankingList.updateGoodsListData(goodsListBean)
        val flashSaleEndTime = getFlashSaleEndTime(goodsListBean)
        startCountDownTimer(flashSaleEndTime)
    }

    /**
     * The cart card stays hidden until the first cart result; a null wrapper still builds a cart
     * model, just with null cart data.
     */
    override fun updateMiniShopCart(data: MiniShopCartBeanWrapper?) {
        viewBinding.shopCartCard.apply {
            visibility = View.VISIBLE
            updateMiniShopCartView(
                R.id.shop_cart_container_layout,
                createMiniCardModel(data?.miniShopCartBean)
            )
        }
    }

    /**
     * Any earlier empty view is removed before a new one is added, and the title is forced fully
     * opaque because there is no header left to scroll.
     */
    override fun showEmptyView() {
        viewBinding.llEmptyView.apply {
            visibility = View.VISIBLE
            this.removeAllViews()
            addView(getEmptyView())
        }
        changeTitleViewStatus(1f)
    }

    /**
     * find returns the first match only. For items [plain, flash sale with end 0, flash sale with
     * end 5000, flash sale with end 9000], the result is 5000; a null end time counts as 0 and is
     * skipped.
     */
    private fun getFlashSaleEndTime(goodsListBean: List<GoodsListViewTypeBean>): Long? {
        val goodsListViewTypeBean = goodsListBean.find {
            it.goodsData?.isSeckillGoods() == true && (it.goodsData?.goodsIdentity?.activityInfo?.flashSaleEndTime
                ?: 0) > 0
        }
        return goodsListViewTypeBean?.goodsData?.goodsIdentity?.activityInfo?.flashSaleEndTime
    }


    protected fun getEmptyView(): View {
        return BlankPageView.Builder()
            .setContent(this.getResources().getString(R.string.goods_ranking_list_empty))
            .setIcon(R.drawable.common_server_empty_icon)
            .build(
                this
            )
    }

    private fun registerObserver() {
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    /**
     * Cart changes are broadcast app-wide, so this one ignores any restaurant but this page's;
     * with a null pageModel, only updates carrying a null restaurant id get through.
     */
    private inner class ShopCartObserverImpl : ShopCartObserver {

        override fun onUpdate(bean: MiniShopCartBeanWrapper, restaurantId: String?) {
            if (restaurantId != pageModel?.restaurantId) return
            viewBinding.rvGoodsRankingList.updateGoodsListByShopCart(bean)
        }

    }

    /**
     * Mixes page-level settings (trace id, cart, shipping type, whether ordering is allowed and
     * the blocked message) with the latest cart contents from the server.
     */
    private fun createMiniCardModel(miniShopCartData: MiniShopCartBean?): MiniShopCartPageModel {
        val cartBuilder = MiniShopCartPageModel.Builder()
        cartBuilder.setRTraceId(pageModel?.rTraceId)
        cartBuilder.setRestaurantId(pageModel?.restaurantId)
        cartBuilder.setShippingType(pageModel?.shippingType)
        cartBuilder.setCartId(pageModel?.cartId)
        cartBuilder.setCouldSubmitOrder(pageModel?.couldCommitOrder)
        cartBuilder.setDisableMessage(pageModel?.commitOrderMessage)
        cartBuilder.setMiniShopCartData(miniShopCartData)
        cartBuilder.setRestaurantSn(pageModel?.sn)
        return cartBuilder.build()
    }

    private fun initTitleView() {
        viewBinding.vRangkingListTitle.updateViewWithData(pageModel?.styleType)
        viewBinding.clTopTitleView.setPadding(
            0,
            NotchTools.getFullScreenTools().getStatusHeight(window),
            0,
            0
        )
        viewBinding.ivRankingListBack.onNoDoubleClickListener {
            finish()
        }
        // Only the sales-rank style gets the sales-volume title; every other style, null included,
        // falls back to the repurchase title.
        viewBinding.tvRankingListTitle.text =
            if (pageModel?.styleType == GoodTagsStyle.SALES_RANK.type)
                getString(R.string.goods_ranking_list_sales_volume)
            else
                getString(R.string.goods_ranking_list_repurchase)
        // Starts fully expanded: white back arrow, transparent background and hidden title text.
        changeTitleViewStatus(0f)
    }

    private fun initAppBarLayout() {
        viewBinding.rankingListAppBar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            }

            // Maps the collapse offset to a 0..1 fade rate. 0 means expanded and gives rate 0;
            // past MAX_HEIGHT pixels the rate is 1 (at 3x density, 70dp is 210px, so an offset of
            // -300 gives 1); in between, ColorUtils works out the fraction, and a negative result
            // leaves the bar as it is.
            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                when {
                    verticalOffset == 0 -> changeTitleViewStatus(0f)
                    abs(verticalOffset) > dp2px(MAX_HEIGHT) -> changeTitleViewStatus(1f)
                    else -> {
                        val rate =
                            ColorUtils.getAppbarLayoutOffsetPercent(
                                mViewBinding.rankingListAppBar,
                                verticalOffset,
                                dp2px(MAX_HEIGHT)
                            )
                        when {
                            rate < 0 -> return
                            else -> changeTitleViewStatus(rate)
                        }
                    }
                }
            }

        })
    }

    /**
     * A rate of 0 means the transparent bar with a white icon, 1 the opaque bar with a black icon
     * and a visible title; both parts always move together.
     */
    private fun changeTitleViewStatus(rate: Float) {
        transitionBackIconView(rate)
        transitionTitleBackground(rate)
    }

    /**
     * The icon colour is interpolated from white toward black by rate, so the arrow stays readable
     * against the background that fades in at the same time.
     */
    private fun transitionBackIconView(rate: Float) {
        //更新导航栏的颜色
        val textColor = ColorUtils.caculateColor(
            COLOR_WHITE,
            COLOR_BLACK,
            rate
        )
        // The same wrapped drawable is tinted again on every call and set back on the view so the
        // new tint shows.
        DrawableCompat.setTint(mBackIconDrawable!!, Color.parseColor(textColor))
        viewBinding.ivRankingListBack.setImageDrawable(mBackIconDrawable)
    }

    private fun transitionTitleBackground(rate: Float) {
        // mutate keeps the alpha change from reaching other views that share this background; a
        // rate of 0.5 gives alpha 127.
        viewBinding.clTopTitleView.getBackground()?.mutate()?.setAlpha((255 * rate).toInt())
        viewBinding.tvRankingListTitle.setAlpha(rate)
    }

    /**
     * Throws if the resource cannot be loaded, because of the non-null assertion on src.
     */
    private fun getTintDrawable(drawableRes: Int): Drawable {
        val src = ContextCompat.getDrawable(FTApplication.getApp(), drawableRes)
        val d = DrawableCompat.wrap(src!!.mutate())
        return d
    }

    /**
     * The list is told once, at setup, whether ordering is allowed.
     */
    private fun initGoodsListView() {
        viewBinding.rvGoodsRankingList.initGoodsListView(
            pageModel?.couldCommitOrder == true,
            goodsViewClickListener
        )
    }

    /**
     * The close callback finishes this screen; the member callback passes its source string to
     * getMemberCenterData.
     */
    private fun initShopCartView() {
        viewBinding.shopCartCard.initMiniShopCartView(
            ActivitySubmitWindowDelegate(this),
            null,
            R.id.shop_cart_container_layout,
            {
                finish()
            }, {
                getMemberCenterData(it)
            },
            null,
            null,
            null,
            null,
            null,
            submitOrderDelegateCompat
        )
    }

    /**
     * A missing restaurant id is sent as an empty string and a missing shipping type as "1", the
     * same default the cart request uses.
     */
    private fun getMemberCenterData(source: String) {
        buyMemberDelegate.requestMemberCenterData(
            source,
            pageModel?.restaurantId ?: "",
            pageModel?.shippingType?.toString() ?: "1"
        )
    }

    /**
     * The style type chooses the ranking kind on the server side, just as it chooses the title
     * text here.
     */
    private fun createGoodsRankingListQequest(): GoodsRankingListQequest {
        return GoodsRankingListQequest(
            pageModel?.restaurantId,
            pageModel?.shippingType,
            pageModel?.styleType,
            pageModel?.sn
        )
    }

    /**
     * Shipping type is sent as a string and defaults to "1" when the page model has none.
     */
    private fun createMiniShopCartRequest(): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
        return QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
            .setRestaurantId(pageModel?.restaurantId)
            .setShippingType(pageModel?.shippingType?.toString() ?: "1")
            .setBulkDeliverySn(pageModel?.sn)
            .setRTraceId(pageModel?.rTraceId)
            .setCartId(pageModel?.cartId)
            .build()
    }

    private fun addGoodsAnimation(location: IntArray?) {
        viewBinding.shopCartCard.addGoodAnim(
            location
        )
    }

    /**
     * Batch sn, trace id and cart id come from the page model; goods-specific ids come from the
     * tapped item, whose shipping type defaults to 1. The current cart snapshot goes along so the
     * detail screen opens with the same cart.
     */
    private fun skipGoodsDetailActivity(data: GoodsDetailsBean?) {
        val builder = GoodsDetailPageModel.Builder()
        builder.setModel(0)
        val requestModel = GoodsDetailRequestModel.Builder()
        requestModel.setSn(pageModel?.sn)
        requestModel.setBulkDeliveryId(data?.bulk?.id)
        requestModel.setRestaurantId(data?.restaurantId)
        requestModel.setGoodsId(data?.goodsId)
        requestModel.setGoodsIdentity(data?.goodsIdentityType)
        requestModel.setShippingType(data?.shippingType ?: 1)
        requestModel.setGTraceId(data?.getgTraceId())
        requestModel.setRTraceId(pageModel?.rTraceId)
        requestModel.setCartId(pageModel?.cartId)
        builder.setRequestModel(requestModel.build())
        val uiModel = GoodsDetailUIModel.Builder()
        uiModel.setGoodsName(data?.name)
        uiModel.setGoodsPhotoUrl(data?.photo)
        uiModel.setCouldSubmitOrder(pageModel?.couldCommitOrder)
        uiModel.setDisableOrderPromptText(pageModel?.commitOrderMessage)
        builder.setUiModel(uiModel.build())
        builder.setShopCartData(viewBinding.shopCartCard.miniShopCartBean)
        GoodsDetailV2Activity.startGoodsDetailActivity(
            this,
            builder.build()
        )
    }

    /**
     * When ordering is blocked, this shows the page's blocked message as a toast and returns
     * false, so every caller can just return.
     */
    private fun isCouldCommitOrder(): Boolean {
        if (pageModel?.couldCommitOrder == true) {
            return true
        }
        showToast(pageModel?.commitOrderMessage)
        return false
    }

    /**
     * The add animation runs only when the attributes flow reports SHOP_CART_ADD_SUCCESS and gives
     * a non-empty screen location to animate from.
     */
    private fun attributeFinishCallBack(data: GoodAttributesCallBackModel?, location: IntArray?) {
        data?.apply {
            if (this.resultCode == GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS && null != location && location.isNotEmpty()) {
                addGoodsAnimation(location)
            }
        }
    }

    /**
     * A plain item tap always opens detail; add, reduce and attribute taps first pass
     * isCouldCommitOrder.
     */
    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {

        override fun onGoodsItemViewClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            skipGoodsDetailActivity(data)
        }

        override fun onGoodsAddClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            // isCouldCommitOrder runs first, so the blocked toast still shows when data is null.
            if (!isCouldCommitOrder() || data == null) {
                return
            }
            // The fly-to-cart animation is passed as a callback, so it runs only if the delegate
            // calls it back.
            addOrReduceGoodDelegate.onGoodAddClick(
                this@GoodsRankingListActivity,
                getAddOrReduceGoodModule(
                    data,
                    true
                ), {
                addGoodsAnimation(location)
            })
        }

        override fun onGoodsReduceClick(view: View?, data: GoodsDetailsBean?, position: Int) {
            if (!isCouldCommitOrder() || data == null) {
                return
            }
            // Reduce has no animation; the delegate gets a request marked as a reduce.
            addOrReduceGoodDelegate.onGoodReduceClick(
                this@GoodsRankingListActivity,
                getAddOrReduceGoodModule(data, false)
            )
        }

        override fun onGoodsAttributesClick(
            view: View?,
            data: GoodsDetailsBean?,
            position: Int,
            location: IntArray?
        ) {
            if (!isCouldCommitOrder() || data == null) {
                return
            }

            // The attributes UI model carries the ordering flag, the blocked message and the tap
            // location, so the attributes sheet applies the same gating and animation start point.
            addOrReduceGoodDelegate.onGoodAttributesClick(
                this@GoodsRankingListActivity,
                supportFragmentManager,
                getAddOrReduceGoodModule(data),
                data.getGoodsAttributeUIModel(
                    pageModel?.couldCommitOrder,
                    pageModel?.commitOrderMessage,
                    location
                ),
                data
            ) {
                attributeFinishCallBack(it, location)
            }
        }

        /**
         * The time dialog opens only when both the item and the time model worked out from it are
         * non-null.
         */
        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean?) {
            data?.apply {
                val goodTimeModel = getGoodTimeModel(this@GoodsRankingListActivity, this)
                goodTimeModel?.apply {
                    GoodShowTimeDialog(this@GoodsRankingListActivity, this).showDialog()
                }
            }
        }
    }

    /**
     * Only an explicit true makes an add request; false and the default null both make a reduce
     * request, and the attributes path calls this without the flag.
     */
    private fun getAddOrReduceGoodModule(bean: GoodsDetailsBean,
        isAddGood: Boolean? = null): AddOrReduceGoodModule {
        val builder = createShopCartRequestBuilder(bean)
        if (isAddGood == true) {
            builder.setAddType()
        } else {
            builder.setReduceType()
        }
        val addOrReduceGoodModuleBuilder = AddOrReduceGoodModule.Builder()
        addOrReduceGoodModuleBuilder.setRequest(builder.build())
        addOrReduceGoodModuleBuilder.setGeneralKey(bean.generalKey)
        addOrReduceGoodModuleBuilder.setGioModule(bean.getAddOrReduceGioModule())
        return addOrReduceGoodModuleBuilder.build()
    }

    /**
     * Shipping type prefers the page model's value and falls back to the item's own; the cart and
     * the trace id always come from the page model.
     */
    private fun createShopCartRequestBuilder(bean: GoodsDetailsBean): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        val builder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
        builder.setCartId(pageModel?.cartId)
        builder.setGoodsIdentityType(bean.goodsIdentityType)
        builder.setSkuId(bean.goodsId)
        builder.setRestaurantId(bean.restaurantId)
        builder.setShippingType(pageModel?.shippingType ?: bean.shippingType)
        builder.setRTraceId(pageModel?.rTraceId)
        builder.setGTraceId(bean.getgTraceId())
        return builder
    }

    /**
     * Each tick only asks the list to redraw its countdowns; onFinish does nothing, so the last
     * refresh is the last tick before the end time.
     */
    inner class GoodCutDownTimer (millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            viewBinding.rvGoodsRankingList.updateGoodTimeCutDown()
        }

        override fun onFinish() {
        }

    }

    /**
     * The end time is stored even when it has passed, so onRestart retries with it. Any running
     * timer is cancelled before a new one starts. For an end time 65000 ms from now, a 65000 ms
     * timer ticks every 1000 ms.
     */
    private fun startCountDownTimer(endTime: Long?) {
        this.endTime = endTime
        val lastTime = (endTime?:0) - System.currentTimeMillis()
        if (lastTime > 0L) {
            cancelCountDownTimer()
            goodCountDownTimer = GoodCutDownTimer(lastTime, 1000L)
            goodCountDownTimer?.start()
        }
    }

    private fun cancelCountDownTimer() {
        goodCountDownTimer?.cancel()
    }

    private fun destoryCountDownTimer() {
        goodCountDownTimer?.cancel()
        goodCountDownTimer = null
    }

    /**
     * Coming back to the foreground works out the remaining time again from the stored end time,
     * instead of resuming the old timer.
     */
    override fun onRestart() {
        super.onRestart()
        startCountDownTimer(endTime)
    }

    /**
     * Stops ticking while the screen is not visible; the timer object is kept so onRestart can
     * replace it.
     */
    override fun onStop() {
        super.onStop()
        cancelCountDownTimer()
    }
    /**
     * The observer is removed from the app-wide subscription so it no longer calls into this
     * destroyed activity, and the timer is dropped so it cannot tick into a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
        destoryCountDownTimer()
        viewBinding.rvGoodsRankingList.onDestroy()
    }
}
