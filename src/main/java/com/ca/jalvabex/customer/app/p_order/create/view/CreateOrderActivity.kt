/*
 * Shows the order-confirm page and keeps it in step with the server by re-running a pre-order
 * whenever the user changes something. Card listeners, dialogs and result launchers call
 * requestPreOrder with an optional lambda that edits the request. The lambda goes to the presenter
 * along with the current shipping type. onLoadPreOrderSuccess stores the returned entity in
 * mOrderEntity and adopts its shipping type. It then redraws the cards and loads the chosen
 * payment method into mPayBizNo and mPayClientMetadata, which the next buildOrderRequest reads
 * together with mPageParams and every request-writing card. Submitting goes through the
 * presenter's checks, and each failed check or server error comes back through one of the View
 * methods here.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.toJson
import com.ca.jalvabex.OnVoucherPackageBuyPromptDialogClickListener
import com.ca.jalvabex.OrderBuyVoucherPromptDialog
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.dialogs.CreateOrderCouponUseErrorDialog
import com.ca.jalvabex.android.orders.create.view.dialogs.CreateOrderCouponUseErrorModel
import com.ca.jalvabex.android.orders.create.view.dialogs.CreateOrderRemoveGoodsDialog
import com.ca.jalvabex.android.orders.create.view.dialogs.CreateOrderRemoveGoodsDialogListener
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateTipSelectCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.order.view.OrderTipSelectDialogFragment
import com.ca.jalvabex.customer.app.order.view.timedialog.OrderDeliveryTimeSelectDialog
import com.ca.jalvabex.customer.app.p_coupon.select.view.OrderSelectCouponV3Activity
import com.ca.jalvabex.customer.app.p_coupon.select.view.RESULT_CODE_IGNORE_COUPON
import com.ca.jalvabex.customer.app.p_coupon.select.view.RESULT_CODE_UPDATE_COUPON
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherOrderSelectedActivity
import com.ca.jalvabex.customer.app.p_order.create.OrderCreateContact
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.presenter.OrderCreatePresenter
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderBottomPayCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderBottomPayCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateVoucherPackageCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTopGroupCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OnRestaurantGroupCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnPayMethodCardClickChangeListener
import com.ca.jalvabex.customer.app.p_order.create.view.dialogs.OrderTablewareDialog
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderCallBackDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitProOrderDataCacheManager
import com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopActivity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.userinfo.view.UpdateUserMobileActivity
import com.ca.jalvabex.customer.databinding.OrderCreateActivityLayoutBinding
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.order.create.CreateOrderErrorDialogType
import com.ca.jalvabex.model.order.create.CreateOrderSourceType
import com.ca.jalvabex.model.order.create.OrderAgencyPayType
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity
import com.ca.jalvabex.model.order.create.OrderTipEntityV2
import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderTablewareInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderTablewareListItemEntity
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.ca.jalvabex.model.order.create.request.createOrderRequest
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.login.view.SelectCountryActivity
import com.ca.jalvabex.customer.app.address.AddressRouteDelegate
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.customer.app.address.view.BulkAddressActivity
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder
import com.ca.jalvabex.model.address.PickupPointsBean
import com.ca.jalvabex.model.user.UserAddressModel
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderTimeEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTopGroupCardViewClickListener
import ca.jalvabex.common.area.model.CountryCodeBean
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionsSelectedDialogFragment
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.customer.app.order.view.OrderPinCodeToggleDialog
import com.ca.jalvabex.customer.app.order.customerview.PIN_CODE_REQUEST
import com.ca.jalvabex.customer.app.order.customerview.PIN_CODE_STATE
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.order.create.OrderPinCodeClosedPrompt
import com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPrompt
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderUserPartGroupCardViewClickListener
import com.ca.jalvabex.customer.app.userinfo.view.UserAuthenticationInfoActivity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderRemarkClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTablewareCardViewListener
import com.ca.jalvabex.customer.business.note.FillInNoteActivity
import com.ca.jalvabex.model.order.create.PreOrderRemarkInfoEntity
import com.google.gson.Gson
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateGroupPurchaseCombinedCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnCouponPackageCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVipCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherPackageCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.ShippingTypeTabLayout
import com.ca.jalvabex.model.order.create.request.GrouponProductsRequest
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * The new order-confirm page. Opened with the cart's confirm params; the pre-order result is
 * handed over through SubmitProOrderDataCacheManager before it starts.
 */
class CreateOrderActivity : KTXSupportBaseActivity<OrderCreateActivityLayoutBinding, OrderCreatePresenter>(), OrderCreateContact.View {

    /**
     * Read from the intent in initView. When it is null, requests carry null restaurant and cart
     * fields and fall back to the DEFAULT create-order source.
     */
    private var mPageParams: ConfirmOrderParams? = null

    // 当前选中的配送方式
    private var mShippingType: Int = 1

    // 最近一次预下单结果
    private var mOrderEntity: PreOrderEntity? = null

    // 已选支付方式
    private var mPayBizNo: String? = null
    /**
     * Set together with mPayBizNo, and only in the loadPayMethodData callback. buildOrderRequest
     * prefers this pair over the presenter's payment service values.
     */
    private var mPayClientMetadata: String? = null

    // 选择优惠券页面返回
    private val mSelectCouponLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_CODE_UPDATE_COUPON) {
            // This code means the coupon list changed on the other page. It triggers a plain
            // refresh with no coupon edits.
            requestPreOrder()
            // Returns before the code checks below, so the selection extras are never read for
            // this code.
            return@registerForActivityResult
        }
        // Only RESULT_OK and RESULT_CODE_IGNORE_COUPON carry a selection. Any other code, such as
        // a cancel, leaves the page unchanged.
        if (result.resultCode != Activity.RESULT_OK && result.resultCode != RESULT_CODE_IGNORE_COUPON) {
            return@registerForActivityResult
        }
        val coupon = result.data?.getParcelableExtra<Coupon>("KEY_SELECT_COUPONS_SELECTED")
        val packageId = result.data?.getStringExtra("KEY_SELECT_COUPON_PACKAGE_ID")
        // No coupon in the result becomes a clear action that still passes the package id. Any
        // returned coupon becomes a select action.
        requestPreOrder(requestDsl = if (coupon == null) CreateOrderSelectCouponClearAction(packageId) else CreateOrderSelectCouponAction(coupon, packageId))
    }

    // 选择商家券页面返回
    private val mSelectVoucherLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != 16401) {
            // Every result code other than 16401 is ignored, so nothing is re-requested.
            return@registerForActivityResult
        }
        val coupon = result.data?.getParcelableExtra<Coupon>("KEY_SELECT_COUPONS_SELECTED")
        val packageId = result.data?.getStringExtra("KEY_SELECT_COUPON_PACKAGEID")
        // The last argument is 1 when the coupon is null or has an empty id, and 0 otherwise. For
        // example, a coupon with id "" gives 1.
        requestPreOrder(requestDsl = CreateOrderSelectVoucherCouponsAction(coupon, packageId, if (coupon?.id.isNullOrEmpty()) 1 else 0))
    }

    // 地址页面返回：外卖地址、自提点或拼单地址
    private val mChangeAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // Each possible extra is parsed on its own, and the when below picks one. Only a missing
        // data intent stops the handler; the result code is not checked.
        val pickupPoint = JsonParseUtils.parseObjectJson(data.getStringExtra("key_pickup_point_data"), PickupPointsBean::class.java)
        val address = JsonParseUtils.parseObjectJson(data.getStringExtra("address"), UserAddressModel::class.java)
        // If the bulk-address extra is absent, the "addressId" extra is read as a BulkAddressBean
        // instead.
        val bulkAddress = data.getParcelableExtra<BulkAddressBean>("key_bulk_delivery_address") ?: data.getParcelableExtra("addressId")
        // Priority is pickup point, then user address, then bulk address. If none parses, no
        // request is sent. Each branch passes shouldCheckAddress = true, so the distance
        // comparison runs after an address change.
        when {
            pickupPoint != null -> requestPreOrder(true, CreateOrderPickupAddressAction(pickupPoint))
            address != null -> requestPreOrder(true, CreateOrderUserAddressAction(address))
            bulkAddress != null -> requestPreOrder(true, CreateOrderBatchLotAddressAction(bulkAddress))
        }
    }

    // 填写备注页面返回
    private val mFillNoteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 16387) {
            // A missing content extra becomes an empty remark rather than null. Any other result
            // code leaves the remark untouched.
            requestPreOrder { it.userRemark(result.data?.getStringExtra("KEY_FILL_NOTE_CONTENT").orEmpty()) }
        }
    }

    // 实名认证页面返回后重新预下单
    private val mUserAuthenticationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code is ignored. Any return from the authentication page refreshes the
        // pre-order so the authentication state is reloaded.
        requestPreOrder()
    }

    // 自提电话的国家区号
    private val mSelectCountryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val country = result.data?.getParcelableExtra<CountryCodeBean>("INTENT_COUNTRY_DATA") ?: return@registerForActivityResult
        // Only the pick-up mobile card is updated. No pre-order is re-requested for a country
        // change.
        viewBinding.orderTopGroupCardView.pickUpAddressCardView.getPickUpMobileCardView()
            .updatePickUpMobileCountryCode(country.countryCode, country.areaCode)
    }

    /**
     * Each callback either opens a page whose result comes back through mChangeAddressLauncher, or
     * re-runs the pre-order with the edited fields.
     */
    private val mTopGroupCardViewClickListener = object : OnOrderTopGroupCardViewClickListener {
        override fun onMapViewClick(address: PreOrderAddressEntity?) {
            OrderPickUpMapActivity.startPickUpMapActivity(this@CreateOrderActivity, address)
        }

        override fun onChangePickUpAddress(pageTitle: String?) {
            // The pickup list is scoped to this restaurant. Its result is handled by the
            // pickupPoint branch of mChangeAddressLauncher.
            AddressRouteDelegate.startPickupAddressListActivity(this@CreateOrderActivity, mChangeAddressLauncher, mPageParams?.restaurantId, pageTitle)
        }

        override fun onChangeBulkAddress(bulkSn: String?) {
            // The bulk serial reported by the card wins; the page params serial is the fallback.
            BulkAddressActivity.startBulkAddressActivity(this@CreateOrderActivity, bulkSn ?: mPageParams?.sn, mChangeAddressLauncher)
        }

        override fun onChangeCountryName() {
            mSelectCountryLauncher.launch(Intent(this@CreateOrderActivity, SelectCountryActivity::class.java))
        }

        override fun onChangeTime(time: PreOrderTimeEntity) {
            // Null entries are dropped. If the whole list is null, showTimeDialog falls back to
            // the list stored on mOrderEntity.
            showTimeDialog(time.list?.filterNotNull())
        }

        override fun onApplySuggestAddress(addressId: String?) {
            // Applying a suggestion uses the default shouldCheckAddress = false, so the distance
            // comparison is not re-run.
            requestPreOrder { it.addressId(addressId) }
        }

        override fun onChangeAddress(shippingType: Int?, addressId: String?, bulkSn: String?, batchCode: String?, addressErrorLayoutIsVisibility: Boolean) {
            val params = mPageParams
            // The card's shipping type and bulk serial win over the page's own values. The address
            // id goes through toLongOrNull, so a non-numeric id is sent as null. The selection
            // returns through mChangeAddressLauncher under request code 1001.
            LinkSkipActivityManager.startSkipActivityForResult(this@CreateOrderActivity, RouteLinkBuilder.buildSelectUserAddressLink(
                params?.restaurantId, shippingType ?: mShippingType, params?.isSupportSelfPickup == true, bulkSn ?: params?.sn,
                addressId?.toLongOrNull(), true, params?.cartId, params?.rTraceId, batchCode), mChangeAddressLauncher, 1001)
        }

        override fun onTakeOutMapClick(shippingType: Int?, bulkSn: String?, batchCode: String?, address: PreOrderAddressEntity?) {
            val params = mPageParams
            // The map link is built from the current pre-order address fields, with the same
            // fallbacks and request code as onChangeAddress.
            LinkSkipActivityManager.startSkipActivityForResult(this@CreateOrderActivity, RouteLinkBuilder.buildAddressMapLink(
                address?.full_address, address?.businessAddressV2, address?.detail_address, address?.lat, address?.lng, address?.id,
                false, params?.restaurantId, params?.cartId, params?.rTraceId, batchCode, bulkSn ?: params?.sn, shippingType ?: mShippingType),
                mChangeAddressLauncher, 1001)
        }

        override fun onPremiumDeliveryChanged(isSelected: Boolean, premiumAmount: String?, startTimestamp: String?, endTimeStamp: String?) {
            // The premium flag and its delivery window go in one request, so the server sees both
            // together.
            requestPreOrder {
                // The Boolean is sent as 1 when selected and 0 otherwise.
                it.premiumDeliveryInfo(if (isSelected) 1 else 0, premiumAmount)
                it.orderDeliveryTime(startTimestamp, endTimeStamp)
            }
        }

        override fun onDeliveryOptionClick(data: OrderDeliveryOptionModel, address: PreOrderAddressEntity?) {
            // The shown address is business_address unless it is null or empty, then full_address.
            // For example, business "" and full "A St" shows "A St".
            DeliveryOptionsSelectedDialogFragment.showDeliveryOptionSelectedDialog(supportFragmentManager, this@CreateOrderActivity, data,
                address?.business_address.takeUnless { it.isNullOrEmpty() } ?: address?.full_address, address?.isArriveCallUp == true,
                address?.addressNotes, address?.addressPhotos, getString(R.string.dialogBtn_confirm)) { _, option, needCallUp, notes, photos ->
                requestPreOrder {
                    // A dialog that returns no option sends a null type. The fourth field is
                    // always null here.
                    it.deliveryOptionInfo(option?.type, notes, photos, null)
                    it.isNeedCallPhone(needCallUp)
                }
            }
        }

        override fun onPinCodeChanged(isOpened: Boolean, openDialogInfo: OrderPinCodeOpenedPrompt?, closeDialogInfo: OrderPinCodeClosedPrompt?) {
            // The dialog's choice does not return here. It comes back through the PIN_CODE_REQUEST
            // fragment result listener registered in initView.
            OrderPinCodeToggleDialog.displayPinCodeToggleDialog(supportFragmentManager, isOpened, openDialogInfo, closeDialogInfo)
        }

        override fun onSelectedImmediately(selectTime: OrderDeliveryTimeEntity.TimeItemEntity) {
            // Same edit as picking a time in showTimeDialog: the window plus its time-slot flag.
            requestPreOrder {
                it.orderDeliveryTime(selectTime.start_timestamp, selectTime.end_timestamp)
                it.timeSlot(selectTime.isTimeSlot())
            }
        }
    }

    override fun createViewBinding(): OrderCreateActivityLayoutBinding {
        return OrderCreateActivityLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The presenter reads the same KEY_PARAMS extra that initView reads into mPageParams, so both
     * start from the same confirm params.
     */
    override fun createFactory(): IPresenter.Factory<OrderCreatePresenter> = IPresenter.Factory {
        OrderCreatePresenter(intent.getParcelableExtra(KEY_PARAMS))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mPageParams = intent.getParcelableExtra(KEY_PARAMS)
        // The params' shipping type wins. Without params the field keeps its initial value of 1
        // until a pre-order result replaces it.
        mShippingType = mPageParams?.shippingType ?: mShippingType
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.submitOrderView.setOnBottomPayCardViewClickListener(object : OrderBottomPayCardView.OnBottomPayCardViewClickListener {
            override fun doSubmitOrder(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?) {
                // Both the bottom bar and onPayAgencyClick reach the same submit path.
                submitOrder(tipEntity, isAgencyPay)
            }

            override fun doStartCouponList(coupon: PreOrderCouponInfoEntity?) {
                startSelectCoupon(coupon)
            }
        })
        viewBinding.orderRestaurantGroupCardView.setOnRestaurantGroupCardViewClickListener(object : OnRestaurantGroupCardViewClickListener {
            override fun onCouponChanged(isShowCouponCode: Boolean, coupon: PreOrderCouponInfoEntity?) {
                startSelectCoupon(coupon)
            }

            override fun onVoucherChanged() {
                // The voucher page gets a request built from the current page state. Its result
                // returns through mSelectVoucherLauncher.
                VoucherOrderSelectedActivity.startActivity(this@CreateOrderActivity, buildCouponPageRequest(), mSelectVoucherLauncher)
            }
        })
        viewBinding.orderTopGroupCardView.setOnOrderTopGroupCardViewClickListener(mTopGroupCardViewClickListener)
        // PinCode弹窗确认后带着所选状态重新预下单，卡片和下单随之
        supportFragmentManager.setFragmentResultListener(PIN_CODE_REQUEST, this) { _, result ->
            requestPreOrder { it.isOpenConfirmationCode(result.getBoolean(PIN_CODE_STATE)) }
        }
        viewBinding.orderTipSelectCard.setTipSelectListener(object : OrderCreateTipSelectCardView.OnTipSelectListener {
            override fun onTipSelect(index: Int, tips: String?, tipCategoryId: String?) {
                // The tip category, amount and position index are written together, so the card's
                // selection survives the redraw.
                requestPreOrder { it.configTipInfo(tipCategoryId, tips, index) }
            }
        })
        viewBinding.orderPayMethodGroupCardView.setPayMethodCardViewClickListener(object : OnPayMethodCardClickChangeListener {
            override fun onPayMethodChanged() {
                // The same dialog is opened from the VIP card and from the VIP conflict error.
                displayPayMethodSelectedDialog()
            }

            override fun onPayAgencyClick() {
                // Agency pay submits at once with the last pre-order's tips and the
                // ORDER_PAY_FRIEND type. It still goes through checkSubmitOrderParams.
                submitOrder(mOrderEntity?.tipsInfoV2, OrderAgencyPayType.ORDER_PAY_FRIEND.type)
            }
        })
        // 配送方式切换：重新预下单并比较地址距离
        viewBinding.shippingTypeTabLayout.apply {
            // The tabs start from the supported types, with the current shipping type selected.
            updateShippingTypeTabLayout(mPageParams?.supportShippingTypes, mShippingType)
            displayTabLayoutVisibility()
            setOnTabSelectedChangeListener(object : ShippingTypeTabLayout.OnTabSelectedChangeListener {
                override fun onChanged(shippingType: Int, position: Int) {
                    smoothTo(shippingType)
                    // This must come before requestPreOrder, which reads mShippingType. Otherwise
                    // the old type would be sent.
                    mShippingType = shippingType
                    // true turns on the address distance comparison, since the address may no
                    // longer fit the new shipping type.
                    requestPreOrder(true)
                }
            })
        }
        viewBinding.orderVipCardView.setOnVipCardViewClickListener(object : OnVipCardViewClickListener {
            override fun onSwitchPayMethod() {
                displayPayMethodSelectedDialog()
            }

            override fun onStartCouponList(coupon: PreOrderCouponInfoEntity?) {
                startSelectCoupon(coupon)
            }

            override fun onVipCardChangeSelected(isSelected: Boolean, selectedPrimeConfigId: String?, selectedPrimeType: String?, primeCouponPackageId: String?) {
                // The selected plan id, plan type and prime coupon package id are written
                // together.
                requestPreOrder { it.configVipInfo(selectedPrimeConfigId, selectedPrimeType, primeCouponPackageId) }
            }

            override fun onVipCardUnSelected(isNeedClearSelectedCouponInfo: Boolean) {
                requestPreOrder {
                    it.configVipInfo(null, null, null)
                    // The coupon clear action is applied to the same DSL, so clearing the VIP
                    // fields and the coupon goes out as one request.
                    if (isNeedClearSelectedCouponInfo) CreateOrderSelectCouponClearAction(null).invoke(it)
                }
            }
        })
        // 券包卡片自己写入所选券包，切换后重新预下单
        viewBinding.orderCouponPackageCardView.setOnCouponPackageCardViewClickListener(object : OnCouponPackageCardViewClickListener {
            override fun onChangeSelected(isSelected: Boolean, isNeedClearSelectedCouponInfo: Boolean, couponPackageId: String?) {
                // When no coupon clear is needed, this still re-runs the pre-order with no field
                // edits.
                requestPreOrder { if (isNeedClearSelectedCouponInfo) it.configCouponInfo(null, null) }
            }

            override fun onStartCouponListActivity(coupon: PreOrderCouponInfoEntity) {
                startSelectCoupon(coupon)
            }
        })
        viewBinding.orderVoucherPackageCardView.setOnVoucherPackageCardViewClickListener(object : OnVoucherPackageCardViewClickListener {
            override fun onVoucherPackageSelect(isSelected: Boolean, voucherPackageId: String?, selectCoupon: Coupon?) {
                // A coupon is kept only while the package is selected.
                val coupon = selectCoupon?.takeIf { isSelected }
                // The package id is sent only with a coupon, and the flag is 1 without one.
                // Deselecting therefore sends (null, null, 1).
                requestPreOrder(requestDsl = CreateOrderSelectVoucherCouponsAction(coupon, voucherPackageId.takeIf { coupon != null },
                    if (coupon == null) 1 else 0))
            }
        })
        viewBinding.orderGroupPurchaseCombinedCardView.setProductSelectListener(object : OrderCreateGroupPurchaseCombinedCardView.OnProductSelectListener {
            override fun onProductAdd(request: GrouponProductsRequest) {
                // Adding and removing groupon products each trigger one pre-order carrying that
                // change.
                requestPreOrder { it.addGrouponProducts(request) }
            }

            override fun onProductReduce(request: GrouponProductsRequest) {
                requestPreOrder { it.removeGrouponProducts(request) }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 购物车结算时已带来的预下单结果直接展示，否则向服务端请求
        SubmitProOrderDataCacheManager.getPreOrderCacheData()?.let {
            // The cached result is shown with a null payment type. Only when there is no cache
            // does the page request with the address check on.
            onLoadPreOrderSuccess(it, null)
        } ?: requestPreOrder(shouldCheckAddress = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache that initData reads, so it is not shown again after this page is gone.
        SubmitProOrderDataCacheManager.removeAllCache()
    }

    // 首次进入和更换地址后才比较地址距离
    private fun requestPreOrder(shouldCheckAddress: Boolean = false, requestDsl: ((CreateOrderRequestDsl) -> Unit)? = null) {
        // Always sends the current mShippingType. A null requestDsl sends the request without
        // edits. Nothing happens while supportPresenter is null.
        supportPresenter?.requestPreOrder(shippingType = mShippingType, shouldCheckAddress = shouldCheckAddress, requestDsl = requestDsl)
    }

    private fun submitOrder(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?) {
        // complete runs only after every check passes. interceptor receives the card view that
        // failed a check.
        supportPresenter?.checkSubmitOrderParams(viewBinding, tipEntity, isAgencyPay, complete = {
            createOrder(isAgencyPay)
        }, interceptor = { view ->
            // 券包卡片未选择时先询问是否购买，其余卡片滚动到未填写的位置
            if (view is OrderCreateVoucherPackageCardView) {
                // An unselected voucher package first asks the user whether to buy; the other
                // checks scroll instead.
                supportPresenter?.getOrderVoucherPrompt(mShippingType, tipEntity, isAgencyPay)
            } else {
                // Scrolls so the failing card's top edge reaches the top of the scroll view.
                viewBinding.scrollView.smoothScrollTo(0, view.top)
            }
        })
    }

    private fun createOrder(isAgencyPay: Int?, requestDsl: ((CreateOrderRequestDsl) -> Unit)? = null) {
        // Uses the stored pre-order entity and the current shipping type.
        supportPresenter?.requestCreateOrder(mShippingType, mOrderEntity) {
            it.isAgencyPayment(isAgencyPay)
            // The caller's edits run after the agency flag. Recovery dialogs use this to add
            // tableware or tip fields on retry without repeating the checks.
            requestDsl?.invoke(it)
        }
    }

    private fun startSelectCoupon(coupon: PreOrderCouponInfoEntity?) {
        // The current selection's id and type are passed so the list page can mark them. The
        // result returns through mSelectCouponLauncher.
        OrderSelectCouponV3Activity.startActivity(this, buildCouponPageRequest(), coupon?.coupon?.selected_coupon_id,
            coupon?.coupon?.selected_coupon_type, true, mSelectCouponLauncher)
    }

    // 选券页面读取的是同名字段的订单请求
    private fun buildCouponPageRequest(): OrderRequestEntity {
        // The request is serialised to JSON and parsed into OrderRequestEntity. Only fields whose
        // JSON names match carry over to the coupon and voucher pages.
        return Gson().fromJson(buildOrderRequest(mShippingType).toJson(), OrderRequestEntity::class.java)
    }

    private fun finishForResult() {
        // Same result extra that onCreateOrderSuccess sets; here the page also closes.
        setResult(RESULT_OK, Intent().putExtra("KEY_REFRESH_FOR_RESULT", SubmitOrderCallBackDelegate.CONFIRM_ORDER_REFRESH))
        finish()
    }

    private fun showPrompt(msg: String?, button: Int, title: String? = null, leftButton: Int? = null,
                           onLeft: (() -> Unit)? = null, onRight: (() -> Unit)? = null) {
        // A null or empty message shows nothing, so neither callback runs. Callers that must
        // always show a dialog pass a fallback text.
        if (msg.isNullOrEmpty()) {
            return
        }
        PromptDialog.Builder().apply {
            // A null title hides the title area; an empty string still shows it.
            if (title == null) hiddenTitle() else setTitle(title)
        }.setContent(msg)
            .setDismissOnTouchOutside(false)
            .setDismissOnBackPressed(false)
            .setRightButton(getString(button)) { _, popupView ->
                popupView.dismiss()
                // The dialog closes on back press or outside touch, so only a button can close it.
                // Each button dismisses before running its callback.
                onRight?.invoke()
            }.apply {
                // Without leftButton the dialog has one button. With it, onLeft runs after the
                // left button dismisses.
                if (leftButton == null) singleButton() else setLeftButton(getString(leftButton)) { _, popupView ->
                    popupView.dismiss()
                    onLeft?.invoke()
                }
            }.build(this).showDialog()
    }

    private fun backToRestaurant(shippingType: Int) {
        // Tells the restaurant page to switch to the given shipping type before closing. A null
        // restaurant id is sent as an empty string.
        RestaurantSingleTaskSubscription.instance.notifyChangeShippingType(mPageParams?.restaurantId.orEmpty(), shippingType)
        finish()
    }

    private fun showTimeDialog(timeList: List<OrderDeliverMultiTimeEntity>?) {
        OrderDeliveryTimeSelectDialog(this).apply {
            // The list falls back in order: the passed list, then the stored order_time list with
            // nulls dropped, then an empty list.
            bindData(timeList ?: mOrderEntity?.order_time?.list?.filterNotNull() ?: emptyList(), mShippingType,
                mOrderEntity?.order_time?.dialogTitle, mOrderEntity?.order_time?.desc)
            setOnSelectedTimeListener { time ->
                requestPreOrder {
                    // The chosen window and its time-slot flag are sent together.
                    it.orderDeliveryTime(time.start_timestamp, time.end_timestamp)
                    it.timeSlot(time.isTimeSlot())
                }
            }
        }.showDialog()
    }

    // 分组卡片的子卡片在分组显示数据时才创建，分组显示后再设置子卡片的监听
    private fun bindGroupCardListeners() {
        // Checked on each pre-order success, so the listeners are set once the group has been
        // shown.
        if (viewBinding.orderUserPartGroupCardView.isVisible) {
            viewBinding.orderUserPartGroupCardView.setCardViewClickListener(object : OnOrderUserPartGroupCardViewClickListener {
                override fun onAuthenticationClick() {
                    mUserAuthenticationLauncher.launch(Intent(this@CreateOrderActivity, UserAuthenticationInfoActivity::class.java))
                }
            })
        }
        if (viewBinding.orderExtraGroupCardView.isVisible) {
            viewBinding.orderExtraGroupCardView.getRemarkCardView().setOnOrderRemarkClickListener(object : OnOrderRemarkClickListener {
                override fun onRemarkClick(entity: PreOrderRemarkInfoEntity) {
                    mFillNoteLauncher.launch(Intent(this@CreateOrderActivity, FillInNoteActivity::class.java).putExtras(Bundle().apply {
                        putString("KEY_FILL_NOTE_CONTENT", entity.default_remark)
                        // Copied into an ArrayList because the bundle needs one. A null list stays
                        // null.
                        putStringArrayList("KEY_FILL_NOTE_REMARK_TAGS", entity.remark_list?.let { ArrayList(it) })
                        putString("KEY_FILL_NOTE_CONTENT_HINT", entity.remarkHint)
                        putString("KEY_FILL_NOTE_REMARK_RESTAURANT_ID", mPageParams?.restaurantId)
                    }))
                }
            })
            viewBinding.orderExtraGroupCardView.getTablewareCardView().setOnOrderTablewareCardViewListener(object : OnOrderTablewareCardViewListener {
                override fun onTablewareClick(entity: PreOrderTablewareInfoEntity) {
                    // The chosen item's value and the remember flag go into the next pre-order.
                    displayOrderTablewareDialog(data = entity) { item, remember ->
                        requestPreOrder { it.configTableware(item.value, remember) }
                    }
                }
            })
        }
    }

    /* --------------------------------- OrderCreateContact.View ------------------------------------- */

    override fun startHomePage() {
        // Opens the main page on tab position 0.
        MainActivityV2.startMainActivity(this, MainIntentBean.tabBarSelectedPosition(0))
    }

    override fun getPageActivity(): FragmentActivity = this

    override fun showDeliveryServiceErrorDialog(msg: String?) {
        // Viewing other stores opens the home page and closes this one.
        showPrompt(msg, R.string.create_order_error_dialog_btn_view_other_store) {
            startHomePage()
            finish()
        }
        supportPresenter?.reportErrorDialogShow(CreateOrderErrorDialogType.ERROR_DIALOG_500005.type)
    }

    override fun onLoadPreOrderFailed() {
        // The error layout shows only when no pre-order has ever succeeded. A failed refresh keeps
        // the last content on screen.
        viewBinding.skeletonLayout.isVisible = false
        viewBinding.errorLayout.isVisible = mOrderEntity == null
    }

    override fun onLoadPreOrderSuccess(orderEntity: PreOrderEntity, paymentType: String?) {
        mOrderEntity = orderEntity
        // The server's shipping type overrides the local one. The cards and later requests then
        // follow the returned type.
        mShippingType = orderEntity.shipping_type ?: mShippingType
        viewBinding.skeletonLayout.isVisible = false
        viewBinding.errorLayout.isVisible = false
        viewBinding.shippingTypeTabLayout.updateTabLayoutMarker(orderEntity.placeOrderTopShippingInfo)
        // The tab layout's visibility is passed in so the top card can lay out with or without the
        // tabs.
        viewBinding.orderTopGroupCardView.updateViewWithData(
            OrderTopGroupCardModel(mShippingType, mPageParams?.addressType, orderEntity, viewBinding.shippingTypeTabLayout.isVisible)
        )
        // This creates the group's child cards. bindGroupCardListeners runs next because it relies
        // on the resulting visibility, and buildOrderRequest reads these children.
        viewBinding.orderCardGroupLayout.submitData(mPageParams, mShippingType, orderEntity)
        bindGroupCardListeners()
        // The bottom bar gets the summary and tips together with the whole entity.
        viewBinding.submitOrderView.updateViewWithData(OrderBottomPayCardModel(orderEntity.summary, orderEntity.tipsInfoV2, orderEntity))
        // 已选支付方式随预下单的client secret加载
        supportPresenter?.loadPayMethodData(orderEntity.payment_client_secret, paymentType) { payDataBean, bizNo, clientMetadata ->
            mPayBizNo = bizNo
            mPayClientMetadata = clientMetadata
            viewBinding.orderPayMethodGroupCardView.orderPayMethodCardView.updateViewWithData(payDataBean)
        }
    }

    override fun displayTimeErrorBackDeliveryListPage(msg: String?) {
        // Acknowledging closes the page with a refresh result for the page that opened it.
        showPrompt(msg, R.string.dialogBtn_iGotIt) { finishForResult() }
    }

    override fun displayTimeErrorNoHasDefaultTime(msg: String?, timeList: List<OrderDeliverMultiTimeEntity>?) {
        // Going to select opens the time dialog with the list from the error.
        showPrompt(msg, R.string.dialogBtn_goSelect) { showTimeDialog(timeList) }
    }

    override fun displayTimeErrorHasDefaultTime(msg: String?, timeList: List<OrderDeliverMultiTimeEntity>?) {
        // Only informs the user; no request follows.
        showPrompt(msg, R.string.dialogBtn_iGotIt)
    }

    override fun displayTimeErrorPreTime(msg: String?, timeList: List<OrderDeliverMultiTimeEntity>?) {
        // Opens the time selector straight away, without a prompt.
        showTimeDialog(timeList)
    }

    override fun displayRefreshRestaurantError(msg: String?) {
        showPrompt(msg, R.string.dialogBtn_iGotIt) { finishForResult() }
    }

    override fun displayRestaurantGoodsOutOfStockErrorDialog(msg: String?) {
        // Confirming re-runs the pre-order unchanged.
        showPrompt(msg, R.string.dialogBtn_confirm) { requestPreOrder() }
    }

    override fun showFreeChargeDialog(msg: String?, shippingType: Int) {
        showPrompt(msg, R.string.dialogBtn_confirm)
    }

    override fun showBulkErrorChangeGoodsDialog(msg: String?, shippingType: Int) {
        // Changing goods goes back to the restaurant page on the error's shipping type.
        showPrompt(msg, R.string.bulk_goods_change_goods) { backToRestaurant(shippingType) }
    }

    override fun showMerchantClosedError(msg: String?) {
        showPrompt(msg, R.string.create_order_error_dialog_btn_view_other_store) {
            startHomePage()
            finish()
        }
        // Reports that this error dialog was shown, by type.
        supportPresenter?.reportErrorDialogShow(CreateOrderErrorDialogType.ERROR_DIALOG_800002.type)
    }

    override fun showRemoveAllGoodsErrorDialog(msg: String?, shippingType: Int) {
        // The trailing lambda is onRight. Re-choosing returns to the restaurant, and the left
        // button goes home.
        showPrompt(msg, R.string.create_order_error_dialog_btn_re_choose, leftButton = R.string.create_order_error_dialog_btn_view_other_store,
            onLeft = {
                startHomePage()
                finish()
            }) { backToRestaurant(shippingType) }
        supportPresenter?.reportErrorDialogShow(CreateOrderErrorDialogType.ERROR_DIALOG_400001.type)
    }

    override fun deleteErrorGoodsSuccess(shippingType: Int) {
        // Re-runs with the shipping type the deletion was made for, not mShippingType.
        supportPresenter?.requestPreOrder(shippingType = shippingType)
    }

    override fun displayRestaurantRestStatusErrorDialog(msg: String?) {
        // The fallback text makes sure a dialog appears even with no message.
        showPrompt(msg ?: getString(R.string.merchant_stop_distribution), R.string.dialogBtn_iSee) { finish() }
    }

    override fun displayGoodsIntegralErrorDialog(msg: String?) {
        showPrompt(msg, R.string.dialogBtn_iSee)
    }

    override fun showRemoveGoodsErrorDialog(goodsData: OrderExpiredGoodsEntity?, shippingType: Int) {
        // Returns when there is no data or no goods to list.
        goodsData?.takeIf { !it.goods.isNullOrEmpty() } ?: return
        CreateOrderRemoveGoodsDialog(this, goodsData, object : CreateOrderRemoveGoodsDialogListener {
            override fun onClickContinue() {
                // Null goods ids are dropped. Once deletion succeeds, deleteErrorGoodsSuccess
                // re-runs the pre-order.
                supportPresenter?.deleteErrorGoods(goodsData.cartId, shippingType, goodsData.getGoodsIdList()?.filterNotNull())
            }
        }).showDialog()
    }

    override fun displayVipSelectConflictWithPayMethodErrorDialog(msg: String?) {
        // The third argument is the dialog title. Confirming opens the payment method picker.
        showPrompt(msg ?: getString(R.string.dialog_reselectPayType_BuyVip_desc), R.string.dialog_reselectPayType_BuyVip_btnConfirm,
            getString(R.string.dialog_reselectPayType_BuyVip_title)) { displayPayMethodSelectedDialog() }
    }

    override fun displayPursuitOrderTimeOutErrorDialog(msg: String?) {
        showPrompt(msg, R.string.dialogBtn_confirm) {
            // Re-runs the pre-order with the CANCEL_REORDER create-order source.
            requestPreOrder { it.createOrderSource(CreateOrderSourceType.CANCEL_REORDER.type) }
        }
    }

    override fun showCartIdExpiredErrorDialog(msg: String?, shippingType: Int) {
        showPrompt(msg, R.string.create_order_error_dialog_btn_re_choose, leftButton = R.string.create_order_error_dialog_btn_view_other_store,
            onLeft = {
                startHomePage()
                finish()
            }) {
            // Tells the restaurant page to refresh for this shipping type, then closes.
            RestaurantSingleTaskSubscription.instance.notifyReFresh(mPageParams?.restaurantId.orEmpty(), shippingType)
            finish()
        }
    }

    override fun showGroupPurchaseCombineErrorDialog(msg: String?, shouldCheckAddress: Boolean,
                                                     onSuccessCallBack: ((PreOrderEntity) -> Unit)?, requestEntity: CreateOrderRequest) {
        // Handled the same way as the common error dialog.
        displayCommonErrorDialog(msg, shouldCheckAddress, onSuccessCallBack, requestEntity)
    }

    override fun showBulkGoodsTimeErrorDialog(msg: String?, shippingType: Int) {
        // The left button has no callback, so it only closes the dialog. The right button returns
        // to the restaurant.
        showPrompt(msg, R.string.bulk_goods_change_goods, leftButton = R.string.bulk_goods_change_time) { backToRestaurant(shippingType) }
    }

    override fun showCouponUseErrorDialog(msg: String?, couponId: String?, couponType: String?) {
        // The three callbacks are, in order: a no-op, opening the coupon list with the current
        // coupon, and clearing the coupon followed by a re-request.
        CreateOrderCouponUseErrorDialog(this, CreateOrderCouponUseErrorModel(msg), {}, {
            startSelectCoupon(mOrderEntity?.coupon_info)
        }, {
            requestPreOrder(requestDsl = CreateOrderSelectCouponClearAction(null))
        }).showDialog()
    }

    override fun displayRepeatCreateOrderErrorDialog(msg: String?, requestEntity: CreateOrderRequest) {
        showPrompt(msg, R.string.dialogBtn_confirm, getString(R.string.dialogTitle_privacyPolicy), R.string.dialogBtn_cancel) {
            // Confirming re-sends the same failed request after repeatOrderCreate() marks it on
            // that object.
            supportPresenter?.requestCreateOrder(mShippingType, requestEntity.apply { repeatOrderCreate() })
        }
    }

    override fun displayCommonErrorDialog(msg: String?, shouldCheckAddress: Boolean,
                                          onSuccessCallBack: ((PreOrderEntity) -> Unit)?, requestEntity: CreateOrderRequest) {
        showPrompt(msg, R.string.dialogBtn_confirm) {
            // Re-runs the pre-order from the failed request, passing the original success callback
            // and address-check flag through.
            supportPresenter?.requestPreOrder(true, shouldCheckAddress, onSuccessCallBack, null, requestEntity)
        }
    }

    override fun showMinimumDeliveryPriceDialog(msg: String?, shippingType: Int) {
        // Adding more items returns to the restaurant. The left button only closes the dialog.
        showPrompt(msg, R.string.dialog_add_more_items, leftButton = R.string.dialogBtn_iSee) { backToRestaurant(shippingType) }
    }

    override fun displayOrderPriceChangedErrorDialog(msg: String?, shouldCheckAddress: Boolean,
                                                     onSuccessCallBack: ((PreOrderEntity) -> Unit)?, requestEntity: CreateOrderRequest) {
        showPrompt(msg, R.string.dialogBtn_confirm, getString(R.string.create_order_price_changed_dialog_title)) {
            // Same re-run as the common error, shown under the price-changed title.
            supportPresenter?.requestPreOrder(true, shouldCheckAddress, onSuccessCallBack, null, requestEntity)
        }
    }

    override fun showFlashDeliveryErrorDialog(msg: String?) {
        showPrompt(msg, R.string.dialogBtn_confirm, getString(R.string.order_create_order_updated)) {
            // Re-runs the pre-order with the flash-order-expired confirmation set.
            requestPreOrder { it.setConfirmFlashOrderExpired() }
        }
    }

    override fun displayAddressNoAvailableErrorDialog(msg: String?) {
        // Confirming acts as a tap on the address card, which opens address selection.
        showPrompt(msg, R.string.dialogBtn_confirm) { viewBinding.orderTopGroupCardView.performAddressCardViewClick() }
    }

    override fun displayAddressNoAvailableUnModifyErrorDialog(msg: String?) {
        showPrompt(msg, R.string.dialogBtn_iGotIt)
    }

    override fun buildOrderRequest(shippingType: Int): CreateOrderRequest {
        val params = mPageParams
        return createOrderRequest {
            // The base fields come from the page params. The card fields below are written on top
            // of them.
            restaurantInfo(params?.restaurantId, params?.cartId)
            shippingType(shippingType)
            bulkDeliveryId(params?.burkDeliveryId)
            bulkSn(params?.sn)
            addressType(params?.addressType)
            // The address id is sent only when it is positive. Null or 0 leaves the field unset.
            params?.addressId?.takeIf { it > 0 }?.let { addressId(it.toString()) }
            createOrderSource(params?.createOrderSource ?: CreateOrderSourceType.DEFAULT.type)
            placeOrderSessionId(params?.placeOrderSessionId)
            // The method picked in loadPayMethodData wins. Otherwise the presenter's prepay
            // service supplies the type and metadata.
            configPaymentMethod(
                mPayBizNo ?: supportPresenter?.getPaymentPrePayService()?.getPaymentType(),
                mPayClientMetadata ?: supportPresenter?.getPaymentPrePayService()?.getPaymentClientMetaData()
            )
            // 每张卡片写入自己的字段
            viewBinding.orderCardGroupLayout.children.filterIsInstance<IOrderRequestCreator>().forEach {
                // Only direct children of orderCardGroupLayout that implement IOrderRequestCreator
                // write fields, in layout order.
                it.toRequest(shippingType, this)
            }
        }
    }

    override fun onCheckAddressResult(result: OrderDistanceCompareResponse?) {
        // A null result is passed through to the card as is.
        viewBinding.orderTopGroupCardView.updateAddressErrorLayout(result)
    }

    override fun dismissTipSelectDialog() {
        OrderTipSelectDialogFragment.dismissTipSelectDialog(supportFragmentManager)
    }

    override fun displayOrderTablewareDialog(button: String, data: PreOrderTablewareInfoEntity,
                                             block: (PreOrderTablewareListItemEntity, Int) -> Unit) {
        // The block receives the chosen item and the remember flag. Callers decide whether to
        // re-run the pre-order or create the order.
        OrderTablewareDialog.showOrderTablewareDialog(supportFragmentManager, this, data, button, block)
    }

    override fun displayCheckAgreeVerifyIdCardPromptDialog(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?) {
        // Without an authentication description, nothing is shown and the submit is not retried.
        val desc = mOrderEntity?.authentication?.descV2 ?: return
        // The dialog's button calls submitOrder again, so every check runs once more.
        HintDialog.Builder(this)
            .setButton(desc.button)
            .setTitle(desc.title)
            .setItems(desc.content?.map { HintDialog.Builder.Item(it.title, it.content) })
            .setBtnClickListener { submitOrder(tipEntity, isAgencyPay) }
            .show()
    }

    override fun displayCheckUserMobileFailedPromptDialog() {
        // Opens the mobile binding page without handling its result, so the order is not submitted
        // again automatically.
        showPrompt(getString(R.string.dialogDesc_bindMobile), R.string.dialogBtn_bind, leftButton = R.string.dialogBtn_cancel) {
            startActivity(Intent(this, UpdateUserMobileActivity::class.java))
        }
    }

    override fun displayCheckTableWareFailed(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?) {
        val tableware = mOrderEntity?.tableware ?: return
        // The chosen tableware goes straight into createOrder, so the checks are not repeated.
        displayOrderTablewareDialog(data = tableware) { item, remember ->
            createOrder(isAgencyPay) { it.configTableware(item.value, remember) }
        }
    }

    override fun displayPayMethodSelectedDialog() {
        // 支付方式页返回所选类型及其client metadata：带着它重新预下单，已选支付方式随新的client secret加载
        supportPresenter?.loadPaymentMethodList { payType, clientMetadata ->
            requestPreOrder { it.configPaymentMethod(payType, clientMetadata) }
        }
    }

    override fun displayUserIdCardsErrorDialog() {
        // Sending opens the authentication page. Its return re-runs the pre-order through
        // mUserAuthenticationLauncher.
        showPrompt(getString(R.string.confirm_order_popup_content_id_card), R.string.authentication_send, leftButton = R.string.dialogBtn_cancel) {
            mUserAuthenticationLauncher.launch(Intent(this, UserAuthenticationInfoActivity::class.java))
        }
    }

    override fun displayOrderVoucherPromptDialog(promptEntity: PreOrderVoucherPackagePromptEntity, tipEntity: OrderTipEntityV2?, isAgencyPay: Int?) {
        val card = viewBinding.orderVoucherPackageCardView
        // The dialog content comes from the card. When the card cannot build it, the user is
        // treated as having declined.
        val dialogData = card.getVoucherPackageDescDialogData(promptEntity.voucherSummary, promptEntity.merchantVoucherPackage)
        if (dialogData == null) {
            showVoucherPackageBuyPromptDialogError(tipEntity, isAgencyPay)
            return
        }
        val dialog = OrderBuyVoucherPromptDialog(this, dialogData)
        dialog.setOnVoucherPackageBuyPromptDialogClickListener(object : OnVoucherPackageBuyPromptDialogClickListener {
            override fun closeVoucherPromptDialog() {
                // Closing the dialog only sets the card's default-selection flag; the submit does
                // not continue.
                card.setAcceptDefaultSelectedAction(true)
            }

            override fun notBuyVoucherPackage() {
                dialog.dismissDialog()
                // Declining submits again through the full checks.
                showVoucherPackageBuyPromptDialogError(tipEntity, isAgencyPay)
            }

            override fun buyVoucherPackage() {
                dialog.dismissDialog()
                card.setAcceptDefaultSelectedAction(true)
                val voucherPackage = promptEntity.merchantVoucherPackage
                // Buying selects the package coupon through a pre-order, with flag 1 when the
                // prompt has no package. The order is not submitted here.
                requestPreOrder(requestDsl = CreateOrderSelectVoucherCouponsAction(voucherPackage?.coupon, voucherPackage?.packageId,
                    if (voucherPackage == null) 1 else 0))
            }
        })
        // The listener is set before showing, so every button is handled.
        dialog.showDialog()
    }

    override fun displayCheckTipSelectedFailed(tipEntity: OrderTipEntityV2?, extraParams: Int?) {
        // Without tip data there is nothing to choose from, so the submit stops.
        tipEntity ?: return
        // The shipping type is passed as a String. The chosen category and tip go straight into
        // createOrder without re-checking.
        OrderTipSelectDialogFragment.displayTipSelectDialog(this, supportFragmentManager, mShippingType.toString(), tipEntity) { category, tip ->
            createOrder(extraParams) { it.configTipInfo(category, tip) }
        }
    }

    override fun showVoucherPackageBuyPromptDialogError(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?) {
        // Sets the card's default-selection flag before resubmitting through submitOrder.
        viewBinding.orderVoucherPackageCardView.setAcceptDefaultSelectedAction(true)
        submitOrder(tipEntity, isAgencyPay)
    }

    override fun startOrderCompleteActivity(orderSn: String, data: OrderPaySuccessModel?) {
        // Closes this page after opening the pay-success popup.
        OrderPaySuccessPopActivity.startOrderPaySuccessPopActivity(this, orderSn, data)
        finish()
    }

    override fun startOrderListActivity() {
        // Opens the main page with the history order list intent data, then closes this page.
        JustRouter.getInstance()
            .withBundle(Bundle().apply { putParcelable("KEY_MAIN_INTENT_DATA", MainIntentBean.changeToHistoryOrderList()) })
            .path("/app/skip/main_v2")
            .navigation(this)
        finish()
    }

    override fun onCreateOrderSuccess() {
        // Sets the same refresh result as finishForResult but leaves the page open.
        setResult(RESULT_OK, Intent().putExtra("KEY_REFRESH_FOR_RESULT", SubmitOrderCallBackDelegate.CONFIRM_ORDER_REFRESH))
    }

    override fun receiveVoucherExclusiveDiscountSuccess(couponId: String, typeName: String?) {
        // The received coupon is applied through a new pre-order.
        requestPreOrder { it.configVoucherReceiveCouponInfo(couponId, typeName) }
    }

    companion object {
        private const val KEY_PARAMS = "key_params"

        @JvmStatic
        fun getIntent(context: Context, params: ConfirmOrderParams?): Intent {
            // The params go in under the same KEY_PARAMS that initView and the presenter factory
            // read.
            return Intent(context, CreateOrderActivity::class.java).putExtra(KEY_PARAMS, params)
        }

        @JvmStatic
        fun startCreateOrderActivity(context: Context, params: ConfirmOrderParams?, launcher: ActivityResultLauncher<Intent>?) {
            val intent = getIntent(context, params)
            // With a launcher the caller gets the page result. Without one the page opens as a
            // plain activity and the result is dropped.
            if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
        }
    }
}
