package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.createBitmap
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogFragment
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogPageModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogFragment
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsSearchV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniProgramImageView
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import org.json.JSONObject

class RestaurantDetailChActivity :
	KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(),
	RestaurantDetailChContact.View, RestaurantDetailChContact.ShopCartDataLoader {
	private var data: ChRestaurantDetailBean? = null

	private var pageModel: RestaurantDetailPageModel? = null

	private var shareEntity: RestaurantShareEntity? = null


	/**
	 * 购物车载体
	 */
	private val shopCartObserver: ShopCartObserverImpl = ShopCartObserverImpl()

	/**
	 * 登录态观察着
	 */
	private val restaurantLoginObserver: RestaurantLoginObserverImpl = RestaurantLoginObserverImpl()
	private val restaurantScoreObserver: RestaurantScoreObserverImpl = RestaurantScoreObserverImpl()

	/**
	 * 免配送费返回完成，刷新页面
	 */
	private var downTimerCompleteObserver: DownTimerCompleteObserverImpl? = null
	private val restaurantSingleTaskObserver: RestaurantSingleTaskObserverImpl = RestaurantSingleTaskObserverImpl()

	private var isAutomaticPurchaseGood: Boolean? = null
	private var restaurantDiscountsDialogFragment: RestaurantDiscountsDialogFragment? = null

	/**
	 * 当前选中的配送类型
	 */
	private var selectedShippingType: Int = 0

	/**
	 * 商铺不可用提醒
	 */
	private var mRestaurantDisablePromptDialog: PromptDialog? = null


	/**
	 * Builds the mini cart model for the selected shipping type. If data is null, every setter is
	 * skipped and the builder's defaults are used.
	 */
	private fun createMiniCardModel(miniShopCartData: MiniShopCartBean?): MiniShopCartPageModel {
		val shopPageCacheBean = supportPresenter.getDetailAttributeCacheBean(selectedShippingType)
		val popupInfoBean =
			data?.findPopupInfoByShippingType(selectedShippingType)
		val miniCardModel = MiniShopCartPageModel.Builder().apply {
			data?.run {
				setRTraceId(this@RestaurantDetailChActivity.getRestaurantDetailPageModel()?.rTraceId)
				setGTraceId(this@RestaurantDetailChActivity.getRestaurantDetailPageModel()?.gTraceId)
				setRestaurantId(restaurantId)
				setShippingType(selectedShippingType)
				setCartId(shopPageCacheBean?.cartId)
				setCouldSubmitOrder(couldCommitOrder(selectedShippingType))
				setDisableMessage(this@RestaurantDetailChActivity.getDisableMessage())
				setMiniShopCartData(miniShopCartData)
				setRestaurantSn(shopPageCacheBean?.bulk?.sn)
				setRestaurantState(this@RestaurantDetailChActivity.getRestaurantState())
				// Suggested restaurants are supported only when the popup info for this shipping
				// type exists and has show set to true.
				setSupportSuggestRestaurant(popupInfoBean?.show == true)
			}
		}.build()
		return miniCardModel
	}

	/**
	 * Returns the status title for the selected shipping type, or null when data or that status is
	 * missing.
	 */
	private fun getDisableMessage(): String? {
		return data?.
			findRestaurantStatusByShipping(getSelectedShippingType())?.title
	}

	/**
	 * Returns the popup status for the selected shipping type, or null when there is no popup
	 * info.
	 */
	private fun getRestaurantState(): Int? {
		return data?.findPopupInfoByShippingType(getSelectedShippingType())?.status
	}


	override fun showMiniShopCartError(alertMessage: MiniShopCartBean.AlertMessage?) {
		RestaurantDetailManager.getInstance()
			.showAddOrReduceGoodsAlertDialog(this, alertMessage)
	}

	/**
	 * Opens goods detail from a review's chosen goods. The bulk delivery id is filled in only when
	 * the cached attribute for the selected shipping type has bulk info.
	 */
	override fun skipGoodsDetailActivity(chosenGoodsListData: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
		var bulkDeliveryId: String? = null
		val shopPageCacheBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
		if (shopPageCacheBean != null) {
			if (shopPageCacheBean.bulk != null) {
				bulkDeliveryId = shopPageCacheBean.bulk?.id
			}
		}


		val pageModel = GoodsDetailPageModel.Builder().apply {
			model = 0
			val requestModel = GoodsDetailRequestModel.Builder().apply {
				sn = getSnByShippingType(getSelectedShippingType())
				this.bulkDeliveryId = bulkDeliveryId
				restaurantId = data?.restaurantId
				goodsId = chosenGoodsListData.goodsId
				goodsIdentity = null
				// The shipping type sent to the detail page is the one that excludes group
				// purchase, while the order checks use the raw selected type.
				shippingType = getSelectedShippingTypeExcludeGroupPurchase()
				gTraceId = chosenGoodsListData.gTraceId
				rTraceId = this@RestaurantDetailChActivity.pageModel?.rTraceId
				cartId = shopPageCacheBean?.cartId
			}.build()
			this.requestModel = requestModel


			val uiModel = GoodsDetailUIModel.Builder().apply {
				goodsName = chosenGoodsListData.goodsName
				goodsPhotoUrl = chosenGoodsListData.pic
				couldSubmitOrder = data?.couldCommitOrder(getSelectedShippingType())
				disableOrderPromptText = data?.getCommitOrderToast(getSelectedShippingType())
			}.build()
			this.uiModel = uiModel

			// The current mini cart state is passed along so the detail page starts with the same
			// cart contents.
			this.shopCartData = viewBinding.shopCartCard.miniShopCartBean

		}.build()
		GoodsDetailV2Activity.startGoodsDetailActivity(this, pageModel)
	}

	/**
	 * Opens goods search with the same cart, order and trace state as this page.
	 */
	override fun skipSearchGoodsActivity() {

		val shopPageCacheBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
		val model = GoodsSearchPageModel.Builder().apply {
			sn = getSnByShippingType(getSelectedShippingType())
			bulkDeliveryId = shopPageCacheBean?.bulk?.id
			restaurantId = data?.restaurantId
			couldCommitOrder = data?.couldCommitOrder(getSelectedShippingType())
			shippingType = getSelectedShippingTypeExcludeGroupPurchase()
			cartId = shopPageCacheBean?.cartId
			rTraceId = this@RestaurantDetailChActivity.pageModel?.rTraceId
			gTraceId = this@RestaurantDetailChActivity.pageModel?.gTraceId
			disableCommitOrderMessage = getDisableMessage()
			miniShopCartBean = viewBinding.shopCartCard.miniShopCartBean
			restaurantState = getRestaurantState()
			flashSaleEndTime = shopPageCacheBean?.productActivityInfo?.flashSaleEndTime
		}.build()


		// The names search_layout and search_icon must match the transition names set on the
		// search page, or the shared element animation won't line up.
		val searchLayoutPair = Pair.create<View, String>(findViewById(R.id.tv_search_input), "search_layout")
		val searchIconPair = Pair.create<View, String>(findViewById(R.id.iv_search), "search_icon")
		val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
			this, searchLayoutPair, searchIconPair)

		GoodsSearchV2Activity.startGoodsSearchActivity(this, model, activityOptionsCompat.toBundle())
	}

	/**
	 * Clears the automatic purchase flag before reloading, so a reset page does not repeat an
	 * automatic add.
	 */
	override fun resetRestaurantPage(shippingType: Int) {
		isAutomaticPurchaseGood = false
		zipRequestRestaurantInfo(shippingType)
	}

	/**
	 * The back report runs before super.onDestroy(). The observers registered with shared
	 * singleton subscriptions are removed here so they stop holding this Activity after it is
	 * destroyed.
	 */
	override fun onDestroy() {
		supportPresenter.reportRestaurantBack()
		super.onDestroy()
		ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
		LoginSubscription.getInstance().unregisterLoginObserver(restaurantLoginObserver)
		BulkRestaurantDownTimerCompleteSubscription.getInstance()
			.unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
		// The single-task observer and the shared mini cart entry are keyed by restaurantId, so
		// data must still hold the restaurant loaded on this page for these calls to match it.
		RestaurantSingleTaskSubscription.getInstance()
			.unregisterRestaurantSingleTaskObserver(data?.restaurantId, restaurantSingleTaskObserver)

		mRestaurantDisablePromptDialog?.dismissDialog()

		RestaurantScoreSubscription.getInstance()
			.unregisterRestaurantScoreObserver(restaurantScoreObserver)

		// 结束计时
		cancelCountDownTimer()
		MiniShopCartShareViewModel.getInstance().unregisterMiniShopCartShareObserver(data?.restaurantId)
	}

	private fun initViewPager() {
		mViewBinding.goodsListVp.apply {
			// 让ViewPage2不能滑动
			this.isUserInputEnabled = false;
		}
	}

	/**
	 * With the key_refresh extra the page is rebuilt from scratch through resetRestaurantPage.
	 * Without it, only the detail attribute is requested again for the given shipping type. Open
	 * dialogs are closed first so they don't show data from the previous request.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		restaurantDiscountsDialogFragment?.finishDialogFragment()
		viewBinding.shopCartCard.dismissMiniShopCartDialogFragment()

		// When the intent has no shipping type, the type currently selected on the page is kept.
		val shippingType = intent.getIntExtra("key_shipping_type", getSelectedShippingType())
		val isRefresh = intent.getBooleanExtra("key_refresh", false)
		if (isRefresh) {
			resetRestaurantPage(shippingType = shippingType)
		} else {
			supportPresenter.requestRestaurantDetailAttribute(true, shippingType,
				data?.restaurantId, true)
		}
	}

	/**
	 * Each auto refresh records a reload metric with the page's current identifiers and then
	 * reloads the restaurant information.
	 */
	override fun getAutoRefreshListener(): AutoRefreshListener? {
		return object : AutoRefreshListener {
			override fun onRefresh(eventKey: String, data: Bundle?) {
				sendSentryMetrics(
					RestaurantSentryMetricsEvent.CNRESTAURANT_DETAIL_RELOAD.event,
					RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to pageModel?.encryptedRestaurantId,
					RestaurantSentryMetricsParameter.GOODS_ID.parameter to pageModel?.goodId,
					RestaurantSentryMetricsParameter.RTRACE_ID.parameter to pageModel?.rTraceId,
					RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to pageModel?.sn,
					RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to pageModel?.shippingType)
				zipRequestRestaurantInfo()
			}

		}
	}

	/**
	 * Uses the shared refresh interval from ApplicationMemory under the REST_AUTO_REFRESH key.
	 */
	override fun getAutoRefreshConfig(): AutoRefreshConfig? {
		return AutoRefreshConfig("REST_AUTO_REFRESH", true,
			ApplicationMemory.getInstance().refreshTime, null, true)
	}


	/**
	 * The share icon is shown only after the mini-program image has finished loading and has been
	 * rendered to a bitmap. Until then shareEntity keeps its earlier value. A null entity hides
	 * the icon straight away.
	 */
	override fun showShareIconView(data: RestaurantShareEntity?) {

		if (data != null){
			//分享小程序码图片
			val miniProgramImageView = MiniProgramImageView(this)
			// The block is set before initData, so a completion that fires during initData is not
			// missed.
			miniProgramImageView.setImageCompleteBlock {
				data.compositeBitmap = miniProgramImageView.createBitmap(miniProgramImageView.defaultWidth, miniProgramImageView.defaultHeight)
				shareEntity = data
				mViewBinding.titleBarCardView.showShareIcon(data)
			}
			miniProgramImageView.initData(data)
		}else{
			mViewBinding.titleBarCardView.showShareIcon(null)
		}
	}

	override fun collectIntegralSuccess() {
		viewBinding.titleBarCardView.hideCollectRedPacket()
	}

	override fun showCollectionRemindNotification() {
		ActivityRemindNotificationDialogFragment.showDialog(
			supportFragmentManager, ActivityRemindNotificationDialogPageModel.toCollectionRemindPageModel(this))
	}

	/**
	 * The analytics event is sent only when the shipping type the page was opened with differs
	 * from the one the restaurant returned. For example, page type 1 and restaurant type 2 send
	 * originalShippingType 1, while equal types send nothing.
	 */
	override fun sendShippingTypeNotSameGio(data: ChRestaurantDetailBean) {

		pageModel?.apply {
			val pageShippingType = shippingType
			val restaurantShippingType = data.currentShippingType
			val hasInput = if (pageShippingType == restaurantShippingType) {
				null
			} else {
				pageShippingType
			}
			hasInput?.let {
				val jsonObject = JSONObject()
				jsonObject.put("restaurantId", data.restaurantId)
				jsonObject.put("originalShippingType", it)
				jsonObject.put("shippingTypeDocs", JsonParseUtils.parseObjectToJson(data.shippingTypeDocs))
				jsonObject.put("rTraceId", rTraceId)
				AnalyticsManager.getGrowingIOServer().event("RestSetUpShippingTypeNotSame", jsonObject)
			}

		}
	}
}
