/*
 * Shows a goods search page for one restaurant, with a search fragment above a mini shop cart
 * card. A GoodsSearchPageModel arrives in the intent extras and is handed unchanged to the
 * fragment as its arguments. The same model is copied into a MiniShopCartPageModel for the cart
 * card. initView must read the cart bean and create miniShopCartDelegate before it sets up the
 * card. A countdown observer is registered in initData and removed in onDestroy. When the
 * countdown ends, a dialog sends the user back to the restaurant page.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.GoodsSearchViewModel2
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GoodsSearchV2Fragment
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.databinding.GoodsSearchActivityV2LayoutBinding
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class GoodsSearchV2Activity :
	KTXSupportBaseActivity<GoodsSearchActivityV2LayoutBinding, GoodsSearchV2ActivityPresenterImpl>(),
	GoodsSearchV2ActivityView {

	/**
	 * 页面参数
	 * **/
	private var pageModel by IntentParcelableProperty<GoodsSearchPageModel>(PAGE_MODEL_KEY)

	/**
	 * Copied from the page model in initView and stays null until then; it is used only to build
	 * the cart card model.
	 */
	private var miniShopCartBean: MiniShopCartBean? = null

	/**
	 * Lazily created and scoped to this activity; initView is where it is first read, to drive the
	 * cart card's visibility.
	 */
	private val viewModel by lazy {
		ViewModelProvider(this)[GoodsSearchViewModel2::class.java]
	}

	/**
	 * Created by initSubmitOrderDelegate, which initView calls before initShopCartView so that the
	 * card receives a non-null delegate.
	 */
	private var miniShopCartDelegate: MiniShopCartDelegate? = null

	//买会员操作代理
	private val buyMemberDelegate by lazy { BuyMemberDelegate(ActivitySubmitWindowDelegate(this)) }

	/**
	 * Built when the activity is constructed and passed to the cart card as its
	 * submitOrderDelegate.
	 */
	private val submitOrderDelegateCompat = SubmitOrderDelegateCompat(
		ActivitySubmitWindowDelegate(
			this
		)
	)

	companion object {
		private const val PAGE_MODEL_KEY = "pageModel"

		// The model is stored under PAGE_MODEL_KEY, the same key the pageModel property reads
		// back. A non-null sharedElements bundle is passed as the start options; otherwise the
		// activity starts without options.
		fun startGoodsSearchActivity(
			context: Context,
			pageModel: GoodsSearchPageModel,
			sharedElements: Bundle?
		) {
			if (sharedElements != null) {
				context.startActivity(
					Intent(
						context, GoodsSearchV2Activity::class.java
					).createIntent(PAGE_MODEL_KEY to pageModel), sharedElements
				)
			} else {
				context.startActivity(
					Intent(
						context, GoodsSearchV2Activity::class.java
					).createIntent(PAGE_MODEL_KEY to pageModel)
				)
			}
		}
	}

	/**
	 * Window features have to be requested before content is set, so the content-transition
	 * feature and the Fade enter transition are configured ahead of super.onCreate.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		window.setBackgroundDrawable(null)
		with(window) {
			requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
			enterTransition = Fade()
		}
		super.onCreate(savedInstanceState)
	}

	override val pageContext: Context
		get() = this

	override fun createViewBinding(): GoodsSearchActivityV2LayoutBinding {
		return GoodsSearchActivityV2LayoutBinding.inflate(getInflater())
	}

	override fun createFactory(): IPresenter.Factory<GoodsSearchV2ActivityPresenterImpl> {
		return IPresenter.Factory {
			GoodsSearchV2ActivityPresenterImpl()
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		NotchTools.getFullScreenTools().setStatusBar(this, null, true)
		// This must run before initShopCartView, because initMiniCardData builds the card model
		// from miniShopCartBean.
		miniShopCartBean = pageModel?.miniShopCartBean
		initSubmitOrderDelegate()

		initShopCartView()

		// True shows the cart card; false or null hides it with GONE, so it takes no layout space.
		viewModel.getMDisplayShopCartLayoutLiveData().observe(this) {
			if (it == true) {
				viewBinding.shopCartCardLayout.visibility = View.VISIBLE
			} else {
				viewBinding.shopCartCardLayout.visibility = View.GONE
			}
		}

		attachGoodsSearchFragment()

		GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restSearchPageView(pageModel?.restaurantId))

		//sentry
		sendSentryMetrics(
			RestaurantSentryMetricsEvent.CNRESTAURANT_DETAIL_SEARCH_SHOW.event,
			*arrayOf(
				RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to pageModel?.shippingType,
				RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to pageModel?.restaurantId,
				RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to pageModel?.sn
			)
		)

		// The lookup is keyed by restaurant id, and an empty string is used when there is none. A
		// null result means no observer is attached.
		MiniShopCartShareViewModel.instance.getFirstHideShopCartViewStatusData(restaurantId.orEmpty())
			?.observe(this) {
				this.viewBinding.shopCartCardLayout.changeFirstHideShopCartViewStatus(it)
			}
	}

	override fun initData(savedInstanceState: Bundle?) {
		registerObserver()
	}

	private fun initSubmitOrderDelegate() {
		miniShopCartDelegate = MiniShopCartDelegate(ActivitySubmitWindowDelegate(this))
	}

	/**
	 * A missing page model or shipping type falls back to 1, sent as the string "1". A missing
	 * restaurant id is sent as an empty string.
	 */
	private fun getMemberCenterData(source: String) {
		buyMemberDelegate.requestMemberCenterData(
			source, restaurantId ?: "", (pageModel?.shippingType ?: 1).toString()
		)
	}

	/**
	 * Paired with the unregister call in onDestroy, which passes the same observer instance.
	 */
	private fun registerObserver() {
		BulkRestaurantDownTimerCompleteSubscription.instance
		.registerDownTimerCompleteObserver(downTimerCompleteObserver)
	}

	/**
	 * Held as a single field so that registration and removal refer to the same object.
	 */
	private val downTimerCompleteObserver = DownTimerCompleteObserverImpl()

	private inner class DownTimerCompleteObserverImpl : BulkRestaurantDownTimerCompleteSubscription.BulkRestaurantDownTimerCompleteObserver {
		// The dialog has one button and cannot be closed with back. Confirming dismisses it and
		// reopens the restaurant page in single-task mode, leaving this search page.
		override fun onDownTimerComplete() {
			PromptDialog.Builder().setDismissOnBackPressed(
				false
			).setContent(
				content = getString(R.string.sharedDelivery_endedInfo)
			)
				.setRightButton(getString(R.string.dialogBtn_confirm)) { _, basePopupView ->
					basePopupView.dismiss()
					RestaurantDetailRoute.instance
					.startRestaurantActivitySingleTaskMode(
						this@GoodsSearchV2Activity, restaurantId ?: ""
					)
				}.singleButton().build(this@GoodsSearchV2Activity).showDialog()
		}
	}

	/**
	 * Both ids are read from pageModel on every access and are null when no page model was passed.
	 */
	override val cartId: String?
		get() = pageModel?.cartId

	override val restaurantId: String?
		get() = pageModel?.restaurantId

	/**
	 * shop cart - mini card init
	 * **/
	private fun initShopCartView() {
		// Closing finishes with the reverse transition. A successful login reopens the restaurant
		// page, and a cancelled login does nothing. The card's data is filled in only after these
		// callbacks are wired.
		viewBinding.shopCartCardLayout.initMiniShopCartView(
			ActivitySubmitWindowDelegate(this@GoodsSearchV2Activity),
			miniShopCartDelegate,
			containerViewId = R.id.shop_cart_container_layout,
			closeAction = {
				supportFinishAfterTransition()
			},
			buyMemberAction = {
				getMemberCenterData(it)
			},
			loginAction = {
				FTLoginUnifyManager.getInstance()
					.startLogin(this@GoodsSearchV2Activity, object : FTLoginResultObserver {
						override fun loginSuccess() {
							RestaurantDetailRoute.instance
								.startRestaurantActivitySingleTaskMode(
									this@GoodsSearchV2Activity, restaurantId ?: ""
								)
						}

						override fun loginCancel() {

						}
					})
			},
			submitOrderDelegate = submitOrderDelegateCompat
		)
		//初始化数据
		initMiniCardData()
	}

	/**
	 * shop cart - mini card 数据初始化
	 * **/
	private fun initMiniCardData() {
		// Uses the same container id passed to initMiniShopCartView.
		viewBinding.shopCartCardLayout.updateMiniShopCartView(
			R.id.shop_cart_container_layout, createMiniCardModel(miniShopCartBean)
		)
	}

	/**
	 * shop cart - 创建 card model
	 * **/
	private fun createMiniCardModel(miniShopCartData: MiniShopCartBean?): MiniShopCartPageModel {
		// Every value except setSupportSuggestRestaurant comes from the page model or
		// miniShopCartData and may be null; suggested restaurants are always switched off here.
		val builder = MiniShopCartPageModel.Builder()
		builder.setRTraceId(pageModel?.rTraceId).setRestaurantId(restaurantId)
			.setShippingType(pageModel?.shippingType).setCartId(cartId)
			.setCouldSubmitOrder(pageModel?.couldCommitOrder)
			.setDisableMessage(pageModel?.disableCommitOrderMessage)
			.setMiniShopCartData(miniShopCartData).setRestaurantSn(pageModel?.sn)
			.setRestaurantState(pageModel?.restaurantState).setSupportSuggestRestaurant(false)
		return builder.build()
	}

	/**
	 * The fragment gets the same pageModel under the same key and is created through the fragment
	 * factory. replace swaps out any fragment already in the container instead of stacking a new
	 * one. commitAllowingStateLoss lets the commit go through even after state has been saved.
	 */
	private fun attachGoodsSearchFragment() {
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		val bundle = bundleOf(PAGE_MODEL_KEY to pageModel)
		val fragment = supportFragmentManager.fragmentFactory.instantiate(
			ClassLoader.getSystemClassLoader(), GoodsSearchV2Fragment::class.java.name
		) as GoodsSearchV2Fragment
		fragment.arguments = bundle
		fragmentTransaction.replace(R.id.goods_search_container, fragment)
		fragmentTransaction.commitAllowingStateLoss()
	}

	override fun supportAutoSize(): Boolean {
		return false
	}

	/**
	 * The subscription is reached through a shared instance, so the observer is removed here to
	 * stop it from calling back into a destroyed activity.
	 */
	override fun onDestroy() {
		super.onDestroy()
		BulkRestaurantDownTimerCompleteSubscription.instance
			.unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
	}
}
