/*
 * Runs the errand order screen, where the user builds an order on a bottom sheet laid over a map
 * and then pays for it. Each edit from the top card, the dialogs, the address picker or the coupon
 * screen goes to the presenter's requestErrandPreOrder as a block that sets request fields. The
 * ErrandPreOrderData that reaches onRequestPreOrderSuccess is drawn onto the top, price and pay
 * cards and the map. That callback also keeps confirmOrderProcessId, which gates the coupon screen
 * and goes into the create-order request. An audit switch can hide the map and turn the sheet into
 * a full-screen scrolling page.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.smoothScrollToViewWithBehavior

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.p_coupon.select.view.ErrandOrderSelectCouponActivity
import com.ca.jalvabex.customer.app.p_coupon.select.view.RESULT_CODE_IGNORE_COUPON
import com.ca.jalvabex.customer.app.p_coupon.select.view.RESULT_CODE_UPDATE_COUPON
import com.ca.jalvabex.customer.app.p_order.errand.delegate.ErrandSelectAddressDelegate
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandBottomPayCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.errand.metrics.ErrandCreateOrderMetrics
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCouponData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemTypesData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemWeightData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandPreOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandRemarkInputInfoData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequest
import com.ca.jalvabex.customer.app.p_order.errand.model.request.createErrandOrderRequest
import com.ca.jalvabex.customer.app.p_order.errand.presenter.ErrandOrderPresenter
import com.ca.jalvabex.customer.app.p_order.errand.view.dialogs.ErrandGoodsAttrDialogFragment
import com.ca.jalvabex.customer.app.p_order.errand.view.dialogs.ErrandRemarkDialogFragment
import com.ca.jalvabex.customer.app.p_order.errand.view.dialogs.ErrandSelectTimeDialogFragment
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressViewData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.OnErrandOrderPriceGroupCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.OnErrandOrderTopGroupCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.map.ErrandMapExtension
import com.ca.jalvabex.customer.app.payment.helper.PaymentSDKManagerV2
import com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopActivity
import com.ca.jalvabex.customer.databinding.ErrandOrderActivityLayoutBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.utils.phone.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ErrandOrderActivity : KTXSupportBaseActivity<ErrandOrderActivityLayoutBinding, ErrandOrderPresenter>(), ErrandOrderIView {
    companion object {
        private const val TAG = "ErrandOrderActivity"
        private const val KEY_DATA_PICKUP_ADDRESS = "key_data_pickup_address"
        private const val KEY_DATA_DELIVERY_ADDRESS = "key_data_delivery_address"

        /**
         * Launches through the caller's launcher so the caller gets the result this page sets when
         * it exits. Either address may be null, and each is stored as an intent extra under the
         * matching key above.
         */
        fun startActivity(
            context: Context, launcher: ActivityResultLauncher<Intent>,
            pickupAddress: ErrandAddressViewData?, deliveryAddress: ErrandAddressViewData?
        ) {
            val intent = context.createIntent<ErrandOrderActivity>(
                KEY_DATA_PICKUP_ADDRESS to pickupAddress,
                KEY_DATA_DELIVERY_ADDRESS to deliveryAddress,
            )
            launcher.launch(intent)
        }
    }

    /**
     * Used only by onAddressClick, to pick a new address for the card's address type.
     */
    private val mSelectAddressDelegate = ErrandSelectAddressDelegate(this)
    /**
     * Read from the launching intent through the delegate property, and null when the caller
     * passed null.
     */
    private val defaultPickupAddress: ErrandAddressViewData? by IntentParcelableProperty(KEY_DATA_PICKUP_ADDRESS)
    private val defaultDeliveryAddress: ErrandAddressViewData? by IntentParcelableProperty(KEY_DATA_DELIVERY_ADDRESS)
    /**
     * Null until the first pre-order response arrives. autoShowErrandGoodsAttrDialogFragment reads
     * it before overwriting it, so a null or blank value marks the first response. Coupon clicks
     * do nothing while it is null.
     */
    private var orderProcessId: String? = null
    /**
     * Assigned in initBottomSheetBehavior, which initView calls before the layout listener or the
     * pay card callback can read it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    private var mapExtension: ErrandMapExtension? = null

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, which AndroidX requires for result launchers.
     */
    private val mSelectCouponActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data: Intent? = result.data
            when (resultCode) {
                // Reads the selected coupon from the result extra. API 33 and above use the typed
                // overload; older versions use the untyped one. If the extra holds no coupon, no
                // pre-order request is sent.
                Activity.RESULT_OK -> {
                    val coupon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra(
                            "KEY_SELECT_COUPONS_SELECTED",
                            Coupon::class.java
                        )
                    } else {
                        data?.getParcelableExtra<Coupon>("KEY_SELECT_COUPONS_SELECTED")
                    }
                    coupon?.let {
                        // Sends a new pre-order request with setCoupon(0, id) for the chosen
                        // coupon.
                        supportPresenter.requestErrandPreOrder {
                            this.setCoupon(0, it.id)
                        }
                    }
                }
                RESULT_CODE_UPDATE_COUPON -> {
                    // Sends a pre-order request that changes no field, so the page is redrawn from
                    // fresh server data.
                    supportPresenter.requestErrandPreOrder {}
                }
                RESULT_CODE_IGNORE_COUPON -> {
                    // Sends a pre-order request with setCoupon(1, null). Any other result code,
                    // including a cancel, leaves the page unchanged.
                    supportPresenter.requestErrandPreOrder {
                        this.setCoupon(1, null)
                    }
                }
                else -> Unit
            }
        }

    override fun createViewBinding(): ErrandOrderActivityLayoutBinding {
        return ErrandOrderActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<ErrandOrderPresenter> {
        // Supplies the presenter that the base activity exposes as supportPresenter.
        return IPresenter.Factory<ErrandOrderPresenter> { return@Factory ErrandOrderPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the view wiring below so that bottomSheetBehavior exists before the global
        // layout listener and the pay card failure block use it.
        initBackPressedAction()
        initBottomSheetBehavior()

        viewBinding.flBack.apply {
            // The theme is full screen, so the back button's top margin adds the status bar height
            // to 6dp. For example, with a 72px status bar at density 3 the margin is 72 + 18 =
            // 90px, and the start margin is 12dp.
            setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(
                    dp2px(12),
                    StatusBarUtils.getStatusBarHeight(this@ErrandOrderActivity) + dp2px(
                        6
                    ), 0, 0
                )
            })
        }.onNoDoubleClickListener {
            // Leaves through finishPageBlock, the same exit that the system back action uses.
            finishPageBlock()
        }
        viewBinding.flBack.background = shapeDrawable {
            setColor(this@ErrandOrderActivity.getCompatColor(R.color.common_color_FFFFFF))
            setStroke(
                dp2px(1),
                this@ErrandOrderActivity.getCompatColor(R.color.common_color_0D000000)
            )
            setCornerRadius(dp2px(10f))
        }
        // Centers the camera first on the address coordinates cached in ApplicationMemory. Later
        // pre-order responses redraw the map through drawMap.
        mapExtension = ErrandMapExtension(this, viewBinding.errandMapView).apply {
            moveCamera(
                LatLngCompat.fromLngLat(
                    ApplicationMemory.getInstance().getAddressLatitude(),
                    ApplicationMemory.getInstance().getAddressLongitude()
                )
            )
        }

        viewBinding.errandOrderTopGroupCard.setOnOrderTopGroupCardViewClickListener(
            object : OnErrandOrderTopGroupCardViewClickListener {
                override fun onErrandTimeClick(timeData: ErrandOrderTimeData) {
                    // When the time dialog returns a choice, a pre-order request is sent. The
                    // pickup time is set only when it is non-blank; otherwise the request goes out
                    // without a time change.
                    ErrandSelectTimeDialogFragment.showDialog(
                        this@ErrandOrderActivity,
                        supportFragmentManager,
                        timeData
                    ) {
                        supportPresenter.requestErrandPreOrder {
                            if (it.pickupTime.isNotNullOrEmptyOrBlank()) {
                                setPickupTime(it.pickupTime!!)
                            }
                        }
                    }
                }

                override fun onErrandGoodsAttrClick(
                    itemTypes: List<ErrandItemTypesData>,
                    itemWeight: ErrandItemWeightData
                ) {
                    // The chosen category and the weight, converted with toInt, are set together
                    // in one pre-order request.
                    ErrandGoodsAttrDialogFragment.showDialog(
                        this@ErrandOrderActivity, supportFragmentManager, itemTypes, itemWeight
                    ) { selectCategory, selectWeight ->
                        supportPresenter.requestErrandPreOrder {
                            (this).setItemInfo(
                                selectCategory,
                                selectWeight.toInt()
                            )
                        }//选择商品属性
                    }
                }

                override fun onErrandTipsClick(amount: String?) {
                    supportPresenter.requestErrandPreOrder { this.setTip(amount!!) }//设置小费
                }

                override fun onErrandRemarkClick(
                    defaultRemark: String?,
                    remarkInfo: ErrandRemarkInputInfoData?
                ) {
                    // The remark dialog starts from the current remark and input info. The text it
                    // returns is sent as the new remark.
                    ErrandRemarkDialogFragment.showDialog(
                        this@ErrandOrderActivity, supportFragmentManager, defaultRemark, remarkInfo
                    ) {
                        supportPresenter.requestErrandPreOrder { this.setRemark(it) }//设置备注
                    }
                }

                override fun onAddressClick(type: ErrandAddressType) {
                    // The picked address becomes ErrandAddressData, with name and mobile joined by
                    // one space as the contact text. For example, name "A" and mobile "123" become
                    // "A 123".
                    mSelectAddressDelegate.startSelectAddressActivity(type) { userAddressModel, type ->
                        supportPresenter.requestErrandPreOrder {//地址发生点击事件
                            this.setAddress(
                                type,
                                ErrandAddressData(
                                    userAddressModel.addressId,
                                    userAddressModel.latitude,
                                    userAddressModel.longitude,
                                    userAddressModel.businessAddress,
                                    "${userAddressModel.name} ${userAddressModel.mobile}",
                                )
                            )
                        }
                    }
                }

                override fun onAddressExchange(combinedAddressData: Pair<ErrandAddressViewData?, ErrandAddressViewData?>) {
                    // Both sides of the swap are sent in one pre-order request. A side is skipped
                    // when it, or its addressData, is null.
                    supportPresenter.requestErrandPreOrder {
                        combinedAddressData.first?.let {
                            (it.addressData)?.let { addressData ->
                                (this).setAddress(
                                    it.type,
                                    addressData
                                )
                            }
                        }
                        combinedAddressData.second?.let {
                            it.addressData?.let { addressData ->
                                this.setAddress(
                                    it.type,
                                    addressData
                                )
                            }
                        }
                    }
                }
            })
        viewBinding.ivLocation.onNoDoubleClickListener {
            changeMapCamera()
        }
        // Runs on every global layout pass, so the peek height follows the top card's height. For
        // example, a 600px card at density 3 gives 600 + 30 + 144 = 774px. When the map is hidden,
        // the peek height is the full screen height so the sheet fills the screen.
        viewBinding.errandOrderTopGroupCard.viewTreeObserver.addOnGlobalLayoutListener {
            var peekHeight = viewBinding.errandOrderTopGroupCard.height + dp2px(10) + dp2px(48)
            if (AuditSwitchManager.instance.isHiddenMapView()) {
                peekHeight = ScreenUtil.getScreenHeightPx(this)
            }
            bottomSheetBehavior?.peekHeight = peekHeight
        }

        viewBinding.errandOrderPriceGroupCard.setOnErrandOrderPriceGroupCardViewClickListener(
            object : OnErrandOrderPriceGroupCardViewClickListener {
                override fun onCouponClick(coupon: ErrandCouponData?) {
                    // The current coupon's id and type name are passed to the coupon screen
                    // together with the process id. The result comes back to
                    // mSelectCouponActivityResultLauncher.
                    orderProcessId?.let {
                        ErrandOrderSelectCouponActivity.startActivity(
                            this@ErrandOrderActivity,
                            it, coupon?.couponId, coupon?.typeName,
                            mSelectCouponActivityResultLauncher
                        )
                    }
                }
            })
        viewBinding.errandOrderBottomPayCard.setOnErrandBottomPayCardViewClickListener(
            object : OnErrandBottomPayCardViewClickListener {
                override fun onCreateOrderClick() {
                    // checkSubmitErrandOrderParams gets the binding, a block that creates the
                    // order when the check passes, and a block for a failed check. On failure the
                    // sheet expands and, when a view is supplied, scrolls to bring that view into
                    // sight.
                    supportPresenter.checkSubmitErrandOrderParams(viewBinding, {
                        supportPresenter.requestErrandCreateOrder {}//下单
                    }) {
                        bottomSheetBehavior?.apply {
                            this.state = BottomSheetBehavior.STATE_EXPANDED//上滑页面
                        }
                        //nesScrolleView置顶滑动
                        it?.let { view -> viewBinding.nestedScrollView.smoothScrollToViewWithBehavior(view) }
                    }
                }
            }
        )
        // With the map hidden, the map and location button are gone. When the sheet uses
        // CoordinatorLayout params, its height is set to the screen height and its content starts
        // below the status bar plus 52dp. For example, a 72px status bar at density 3 gives 72 +
        // 156 = 228px of top padding.
        if (AuditSwitchManager.instance.isHiddenMapView()) {
            viewBinding.errandMapView.setVisibility(View.GONE)
            viewBinding.ivLocation.setVisibility(View.GONE)
            val nestedScrollView = viewBinding.nestedScrollView
            if (nestedScrollView.layoutParams is CoordinatorLayout.LayoutParams) {
                val layoutParams = (nestedScrollView.layoutParams as CoordinatorLayout.LayoutParams)
                layoutParams.height = ScreenUtil.getScreenHeightPx(this)
                val paddingTop = StatusBarUtils.getStatusBarHeight(this) + dp2px(52)
                nestedScrollView.layoutParams = layoutParams
                nestedScrollView.setPadding(0, paddingTop, 0, 0)
            }
            nestedScrollView.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        nestedScrollView.context,
                        R.color.common_color_F5F5F5
                    )
                )
            }
        }
    }

    /**
     * The sheet sizes to its content, cannot be hidden, and opens expanded. Its state changes
     * drive the map camera.
     */
    private fun initBottomSheetBehavior() {
        BottomSheetBehavior.from(viewBinding.nestedScrollView).apply {
            this.isFitToContents = true
            this.isHideable = false//不能隐藏
            this.halfExpandedRatio = 0.7f
            this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Only the settled expanded and collapsed states re-fit the camera to the
                        // addresses. Every other state is just logged.
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                            this@ErrandOrderActivity.changeMapCamera()
                            FtLogger.e(TAG, "onStateChanged=$newState")
                        }
                        else -> {
                            FtLogger.e(TAG, "onStateChanged=$newState")
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // Stored before the state is set, so the field is already assigned when the sheet is
            // set to expanded.
            this@ErrandOrderActivity.bottomSheetBehavior = this
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Sends both addresses' data from the top card to setCameraPosition. Either entry may be null
     * when that address is not set.
     */
    private fun changeMapCamera() {
        val addressData: Pair<ErrandAddressViewData?, ErrandAddressViewData?> =
            viewBinding.errandOrderTopGroupCard.getCombinedAddressData()
        mapExtension?.setCameraPosition(
            mutableListOf(
                addressData.first?.addressData,
                addressData.second?.addressData
            )
        )
    }

    private fun initBackPressedAction() {
        // Registers a callback tied to this activity's lifecycle, so system back also ends with
        // RESULT_OK through finishPageBlock.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishPageBlock()
                }
            }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Records the intent addresses, shows them on the top card, and then sends the first
        // pre-order request. That request sets only the addresses whose addressData is non-null.
        ErrandCreateOrderMetrics.metricsIntentData(defaultPickupAddress, defaultDeliveryAddress)
        viewBinding.errandOrderTopGroupCard.apply {
            defaultPickupAddress?.let { this.setAddressViewData(it) }
            defaultDeliveryAddress?.let { this.setAddressViewData(it) }
        }

        supportPresenter.requestErrandPreOrder {
            defaultPickupAddress?.addressData?.let {
                setAddress(
                    defaultPickupAddress!!.type,
                    it
                )
            }
            defaultDeliveryAddress?.addressData?.let {
                setAddress(
                    defaultDeliveryAddress!!.type,
                    it
                )
            }
        }
    }

    override fun createThemeData(): ThemeData? {
        // Full screen, dark mode, a window background style of -1 and the status bar color are
        // applied when the base activity builds the theme.
        return ThemeData.Builder().apply {
            this.setFullScreen(true)
            this.setDarkMode(true)
            this.setWindowBackgroundStyle(-1)
            this.setStatusBarBgColor(R.color.transaction)
        }.build()
    }

    /**
     * 1.get pre-order information
     */
    override fun onRequestPreOrderSuccess(orderData: ErrandPreOrderData) {
        // Redraws the three cards and the map route from the pickup and drop-off addresses of each
        // pre-order response.
        viewBinding.errandOrderTopGroupCard.updateViewWithData(orderData)
        viewBinding.errandOrderPriceGroupCard.updateViewWithData(orderData)
        viewBinding.errandOrderBottomPayCard.updateViewWithData(orderData.totalPrice)
        mapExtension?.drawMap(orderData.pickupAddress, orderData.dropOffAddress)
        autoShowErrandGoodsAttrDialogFragment(orderData)
    }

    private fun autoShowErrandGoodsAttrDialogFragment(orderData: ErrandPreOrderData) {
        // The goods dialog opens on its own only for the first response, while no process id is
        // stored yet, and only when the server sent no default item selection. The check must run
        // before the id is stored below; if the order were swapped, the dialog would never open.
        if (orderProcessId.isNullOrEmptyOrBlank() && orderData.itemInfo?.defaultSelected == null) {//第一次进入页面，如果没有用户的选择，就弹出
            viewBinding.errandOrderTopGroupCard.showErrandGoodsAttrDialogFragment()
        }
        this.orderProcessId = orderData.confirmOrderProcessId
    }

    override fun buildErrandOrderRequest(): ErrandCreateOrderRequest {
        // Builds the create-order request from the latest stored process id and the payment client
        // metadata taken from this activity.
        return createErrandOrderRequest {
            this.setConfirmOrderProcessId(orderProcessId)
            this.setPaymentParam(PaymentSDKManagerV2.getClientMetadata(this@ErrandOrderActivity))
        }
    }

    /**
     * Declared as a property initialized during construction, so it is ready by the time
     * initView's click handlers and the back callback call it. The caller receives RESULT_OK.
     */
    private val finishPageBlock: () -> Unit = {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getFragmentActivity(): FragmentActivity? {
        return this
    }

    override fun startOrderListActivity() {
        // Routes to the main page with a bundle that asks it to open the history order list.
        JustRouter.getInstance()
            .withBundle(
                Bundle().apply {
                    this.putParcelable(
                        "KEY_MAIN_INTENT_DATA",
                        MainIntentBean.changeToHistoryOrderList()
                    )
                }
            )
            .path("/app/skip/main_v2")
            .navigation(this)
    }

    override fun startOrderCompleteActivity(orderSn: String?, data: OrderPaySuccessModel?) {
        // A null order number becomes an empty string. The page then closes with finish alone,
        // without setting a result.
        OrderPaySuccessPopActivity.startOrderPaySuccessPopActivity(this@ErrandOrderActivity, orderSn.orEmpty(), data)
        finish()
    }

    override fun onOrderProcessIdExpired(msg: String?) {
        // Shows the message when it is non-blank, then leaves through finishPageBlock with
        // RESULT_OK.
        if (msg.isNotNullOrEmptyOrBlank()) {
            showToast(msg)
        }
        finishPageBlock()
    }

    override fun onPickupTimeExpired(msg: String?, pickupTimes: ErrandOrderTimeData) {
        // Shows the message when it is non-blank and gives the fresh pickup times to the top card.
        // The page stays open so the user can choose again.
        if (msg.isNotNullOrEmptyOrBlank()) {
            showToast(msg)
        }
        viewBinding.errandOrderTopGroupCard.onPickupTimeExpired(pickupTimes)
    }
}
