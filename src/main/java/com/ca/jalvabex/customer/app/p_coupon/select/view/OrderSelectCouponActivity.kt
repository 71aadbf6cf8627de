/*
 * Base activity for choosing a coupon for an order. initData asks the presenter for the list
 * through queryCouponList, and the presenter answers through showCouponsListData, which marks the
 * preselected coupon, fills the adapter and can scroll to that coupon. Taps on a row button or on
 * the bottom confirm bar go through a when-chain that picks a sequence of dialogs by coupon kind
 * (VIP, package, platform or plain point exchange, swell). Sequences that complete a choice end in
 * onSelectedCoupon, which sets the result and finishes. isUpdateCoupons records changes made on
 * this page so a back exit reports RESULT_CODE_UPDATE_COUPON instead of RESULT_CANCELED.
 * Subclasses supply the presenter, the request, the restaurant id and the VIP-card state.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.view

import ca.jalvabex.android.common.dp2px
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.coupon.code.tracker.RedeemCouponTrack
import com.ca.jalvabex.coupon.code.view.RedeemCouponCodeActivity
import com.ca.jalvabex.coupon.list.traceker.CouponsTrackUtil
import com.ca.jalvabex.coupon.module.createDeityPackCouponData
import com.ca.jalvabex.coupon.module.getDisplayFixed
import com.ca.jalvabex.coupon.module.updateDeityPackCouponData
import com.ca.jalvabex.coupon.module.updateSwelledData
import com.ca.jalvabex.coupon.supers.ktx.getDifferentDisplayPercent
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogUIModel
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.coupon.view.widgets.OrderCouponListTitleView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponsListEmptyViewUtils
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.common.adapter.OrderSelectCouponListAdapter
import com.ca.jalvabex.customer.app.p_coupon.select.presenter.AbsOrderSelectCouponV3Presenter
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.createSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellDialogFragment
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellListener
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellPage
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription
import com.ca.jalvabex.customer.databinding.OrderSelectCouponActivityV3LayoutBinding
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.ca.jalvabex.model.coupon.PackagesModel
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData
import com.lxj.xpopup.core.BasePopupView

/**
 * Computed once, on first access, from 80dp; ItemDecoration adds it under the last row of the
 * list.
 */
internal val BOTTOM_AREA_HEIGHT by lazy { 80.dp2px() }

/**
 * Intent keys that subclasses' startActivity helpers write and this class reads back.
 */
const val KEY_COUPON_ID = "key_coupon_id"
const val KEY_COUPON_TYPE_NAME = "key_coupon_type_name"
const val KEY_MOVE_TO_SELECTED_COUPON = "key_move_to_selected_coupon"

/**
 * Result codes set by this activity: 1385 from finishActivityWithResult when coupons changed, 1386
 * from onSelectedCoupon when no coupon is chosen.
 */
const val RESULT_CODE_UPDATE_COUPON = 1385
const val RESULT_CODE_IGNORE_COUPON = 1386

abstract class OrderSelectCouponActivity<V, T : AbsOrderSelectCouponV3Presenter<V>> :
    KTXSupportBaseActivity<OrderSelectCouponActivityV3LayoutBinding, T>(),
    OrderSelectCouponV3IView<V> {

    /**
     * The literal keys equal KEY_COUPON_ID and KEY_COUPON_TYPE_NAME. The id and the type name
     * together identify the preselected coupon, both for marking it and for finding its row.
     */
    private var selectedCouponId: String? by IntentStringProperty("key_coupon_id")
    private var selectedCouponTypeName: String? by IntentStringProperty("key_coupon_type_name")

    /**
     * Read under KEY_MOVE_TO_SELECTED_COUPON with true as the second argument; showCouponsListData
     * scrolls to the preselected coupon only when this is true.
     */
    private var moveToSelectedCoupon: Boolean? by IntentBooleanProperty("key_move_to_selected_coupon", true)

    /**
     * Parcelable order request under "KEY_SELECT_COUPON"; here it only supplies the coupon package
     * id passed to the adapter when the list is shown.
     */
    protected var orderRequestEntity:OrderRequestEntity? by IntentParcelableProperty("KEY_SELECT_COUPON")

    /**
     * Set once points are exchanged, a coupon is swelled, or the list is reloaded after the redeem
     * page; it is never reset, so any later back exit reports RESULT_CODE_UPDATE_COUPON.
     */
    private var isUpdateCoupons = false

    /**
     * The adapter routes row taps by coupon kind, and its data observer refreshes the bottom price
     * and the package price line after every change or insert.
     */
    protected val mCouponListAdapter: OrderSelectCouponListAdapter = OrderSelectCouponListAdapter().apply {
        setOnOrderCouponItemButtonClickListener {
            val selectedCoupon = it
            when {
                // Unusable coupon: nothing happens if the row already shows why it can't be used;
                // otherwise toast cannotUseContent, or the generic string when that is null or
                // blank.
                !selectedCoupon.isCouponCanUse() -> {
                    //当前在优惠券列表使用按钮可用不可用判断
                    if (selectedCoupon.isShowUnavailabilityReason()){
                        //当前优惠券已展示不可用原因，则直接返回
                        return@setOnOrderCouponItemButtonClickListener
                    }
                    this@OrderSelectCouponActivity.showToast(selectedCoupon.cannotUseContent?.takeIf { content -> content.isNotNullOrEmptyOrBlank() }
                            ?: getString(R.string.coupon_no_conditions)
                    )
                }
                // Branch order matters: the platform-style checks come before the plain swell and
                // integral checks, so a platform point-swell coupon never reaches the plain swell
                // branch below.
                selectedCoupon.isPlatformCouponStyle() && selectedCoupon.isPointSwellCoupon() -> {
                    // 平台优惠券样式，积分赠品加券
                    mCouponListAdapter.setCouponSelected(selectedCoupon, true)
                    displayCouponPromptDialog(selectedCoupon, continueBlock = {
                        displayPlatformPointExchangeCouponDialog(selectedCoupon){ coupon->
                            mCouponListAdapter.setCouponSelected(coupon, true)
                        }
                    })
                }
                selectedCoupon.isPlatformCouponStyle() && selectedCoupon.isIntegralCoupon() -> {
                    // 平台优惠券样式，积分换券
                    doConfirmSelected(selectedCoupon)
                }
                // VIP swell coupon that needs a membership purchase: the swell dialog comes first,
                // and only after its use button does the VIP prompt run, whose confirm finishes
                // with this coupon.
                selectedCoupon.isVipCoupon() && selectedCoupon.isNeedPurchaseMembership() && selectedCoupon.isSwellCoupon() -> {
                    // 会员券加券
                    this@OrderSelectCouponActivity.doConfirmSelectedSwellCoupon(selectedCoupon){
                        displayVipCouponPromptDialog(selectedCoupon,{
                            this@OrderSelectCouponActivity.onSelectedCoupon(selectedCoupon)
                        })
                    }
                }
                // For a plain swell coupon the button does not finish the page; it finishes only
                // after the user taps use in the swell dialog and then confirms the coupon prompt.
                selectedCoupon.isSwellCoupon() -> {
                    // 普通优免券样式加券
                    mCouponListAdapter.setCouponSelected(selectedCoupon, true)
                    this@OrderSelectCouponActivity.doConfirmSelectedSwellCoupon(selectedCoupon){
                        this@OrderSelectCouponActivity.displayCouponPromptDialog(selectedCoupon,{
                            this@OrderSelectCouponActivity.onSelectedCoupon(selectedCoupon)
                        })
                    }
                }
                selectedCoupon.isIntegralCoupon() -> {
                    // 普通优免券样式积分换券
                    doConfirmSelected(selectedCoupon)
                }
                else -> {
                    // Any other usable coupon is only marked selected; finishing with it goes
                    // through the bottom confirm bar.
                    mCouponListAdapter.setCouponSelected(selectedCoupon, true)
                }
            }
        }
        // Tapping the row body only changes the selection and never opens a dialog.
        setOnOrderCouponItemSelectedListener {
            // 点击item区域触发
            mCouponListAdapter.setCouponSelected(it, true)
        }
        // Package taps are passed straight to the adapter, which decides whether the selected
        // coupon changes together with the package.
        setOnDeityPackItemClickListener(object : OrderSelectCouponListAdapter.OnDeityPackItemClickListener {
            override fun onDeityPackItemClick(isChangeSelectedCoupon: Boolean, coupon: Coupon?, packModel: PackagesModel?) {
                mCouponListAdapter.setDeityPackSelected(isChangeSelectedCoupon, coupon, packModel)
            }
        })

        // notifyItemChanged and notifyItemInserted, used when a swell result edits the list,
        // arrive in onItemRangeChanged and onItemRangeInserted, so the price and package text stay
        // current after in-place edits as well as full refreshes.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                updateConfirmSelectedCouponButton(mCouponListAdapter.getSelectedCoupon())
                updateDeityPackPriceExplain()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                updateConfirmSelectedCouponButton(mCouponListAdapter.getSelectedCoupon())
                updateDeityPackPriceExplain()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateConfirmSelectedCouponButton(mCouponListAdapter.getSelectedCoupon())
                updateDeityPackPriceExplain()
            }
        })
    }

    // 平台积分兑换券弹窗
    private fun displayPlatformPointExchangeCouponDialog(
        coupon: Coupon,
        onSelected: (coupon: Coupon) -> Unit
    ) {
        // resultBlock receives the new coupon id and type name after a successful exchange, and a
        // null id otherwise.
        PlatformPointExchangeCouponDialogFragment.displayPlatformPointExchangeCouponDialog(
            this.supportFragmentManager,
            this,
            coupon.card?.id,
            PlatformPointExchangeCouponDialogUIModel(
                redeemPoints = coupon.card?.redeemPoints,
                _currency = coupon.currency, couponPrice = coupon.couponPrice,
                couponRules = coupon.card?.ruleString,
                couponPercent = if (coupon.isPercent()) {
                    coupon.getDifferentDisplayPercent()
                } else null,
                _couponType = if (coupon.isPointSwellCoupon()) 1 else 0
            ), resultBlock = { couponId, typeName ->
                if (couponId != null) {
                    // On success, score subscribers are notified, the list is reloaded with the
                    // new id preselected, and the same coupon object gets its id and type name
                    // replaced before it is handed to onSelected.
                    RestaurantScoreSubscription.instance.notifyUpdate()
                    isUpdateCoupons = true
                    queryCouponList(couponId, typeName)
                    coupon.id = couponId
                    coupon.typeName = typeName
                    onSelected(coupon)
                } else {
                    // With no new id, the list is reloaded with the selection the page was opened
                    // with.
                    queryCouponList(selectedCouponId, selectedCouponTypeName)
                }
            })
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the activity starts; the redeem page started by startExchangeCouponsPage reports back
     * here. Result codes other than RESULT_OK are ignored.
     */
    private val redeemCouponListActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when(result.resultCode){
            Activity.RESULT_OK -> {
                when {
                    // From API 33 the typed getParcelableExtra overload is used; older versions
                    // fall back to the untyped call.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        // API 级别 33 及以上按类型获取
                        result.data?.getParcelableExtra("selected_coupon", Coupon::class.java)
                    }
                    else -> {
                        // 针对低于 API 级别 33 的版本
                        result.data?.getParcelableExtra<Coupon>("selected_coupon")
                    }
                }?.let {
                    //选券成功
                    doConfirmSelected(it)
                }?:kotlin.run {
                    // 重新请求刷新券列表
                    isUpdateCoupons = true
                    // No coupon came back, so the list is reloaded with the original selection and
                    // marked as changed.
                    queryCouponList(selectedCouponId, selectedCouponTypeName)
                }
            }
        }
    }

    override fun createViewBinding(): OrderSelectCouponActivityV3LayoutBinding =
        OrderSelectCouponActivityV3LayoutBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cusTitle.setOnTitleActionClickListener(object : OrderCouponListTitleView.OnTitleActionClickListener {
            override fun onBackClick() {
                // The title back arrow and the system back callback both exit through
                // finishActivityWithResult, so they report the same result code.
                finishActivityWithResult()
            }

            override fun onRulesClick() {
                JustRouter.getInstance()
                    .path("app/skip/hybrid_web")
                    .withString("url", "https://coupons.example/others/coupon-rules.html")
                    .navigation(this@OrderSelectCouponActivity)
            }

            override fun onExchangeCodeClick() {
                startExchangeCouponsPage()
            }
        })

        // The exchange layout and the title's exchange action open the same redeem page.
        mViewBinding.layoutExchange.onNoDoubleClickListener {
            startExchangeCouponsPage()
        }

        mViewBinding.llConfirmSelected.onNoDoubleClickListener {
            // getSelectedCoupon may return null, and doConfirmSelected turns that into the
            // no-coupon result.
            doConfirmSelected(mCouponListAdapter.getSelectedCoupon())
        }

        // The empty view variant is 1 when the invite price parses to a number above 0 and 0
        // otherwise; for example "5.00" gives 1, while an empty or unparsable value counts as 0.0
        // and gives 0.
        mViewBinding.flEmptyContainer.addView(
            CouponsListEmptyViewUtils.getEmptyView(this@OrderSelectCouponActivity,
            if ((ApplicationMemory.getInstance().getInvitePrice().toDoubleOrNull() ?: 0.0) > 0.0) 1 else 0)
        )

        mViewBinding.rvCoupons.apply {
            layoutManager = LinearLayoutManager(this@OrderSelectCouponActivity)
            addItemDecoration(ItemDecoration())
            adapter = mCouponListAdapter
            // The adapter reports through this handler when the empty container should show.
            setEmptyViewHandler { isVisible ->
                mViewBinding.flEmptyContainer.isVisible = isVisible
            }
        }

        // An enabled callback replaces the default back behaviour, so the page never just closes
        // without setting a result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivityWithResult()
            }
        })
    }

    /**
     * 更新套餐价格解释field
     */
    private fun updateDeityPackPriceExplain(){
        // Finds the first row of view type 10, then the package in it whose id matches the
        // adapter's selected package id. Currency "$" and price "3.99" give "$3.99". With no such
        // row, no match or a blank price, the text stays empty and the line is hidden.
        val packageSelectedId = mCouponListAdapter.getSelectedCouponPackageId()
        val find = mCouponListAdapter.getData().find {
            it.viewType == 10
        }
        val packageModel = find?.deityPackModel?.packages?.filterNotNull()?.find { it.packageId == packageSelectedId }
        val packageText = if (packageModel?.price?.isNotNullOrEmptyOrBlank() == true){
            "${packageModel?.currency}${packageModel?.price}"
        } else ""

        viewBinding.tvDeityPackPriceExplain.apply {
            if (packageText.isNotNullOrEmptyOrBlank()){
                visibility = View.VISIBLE
                text = getString(R.string.order_selected_coupon_deity_pack_price, packageText)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Shared confirm path for the confirm bar, the redeem result and the plain exchange branches.
     * A null coupon means no coupon; an unusable coupon is handled exactly as in the row-button
     * handler; otherwise the first matching branch below chooses the dialog sequence.
     */
    private fun doConfirmSelected(coupon: Coupon?) {
        if (coupon == null) {
            noUsedCoupon()
            return
        }
        if (!coupon.isCouponCanUse()) {
            if (coupon.isShowUnavailabilityReason()){
                //当前优惠券已展示不可用原因，则直接返回
                return
            }
            this@OrderSelectCouponActivity.showToast(coupon.cannotUseContent?.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?: getString(R.string.coupon_no_conditions)
            )
            return
        }

        when {
            // VIP coupon needing membership: the VIP prompt comes first (skipped when a VIP card
            // is already selected), then the swell dialog if it is also a swell coupon, otherwise
            // the page finishes directly.
            coupon.isVipCoupon() && coupon.isNeedPurchaseMembership() -> displayVipCouponPromptDialog(coupon,{
                if (coupon.isSwellCoupon()){
                    doConfirmSelectedSwellCoupon(coupon){ swellCoupon ->
                        onSelectedCoupon(swellCoupon)
                    }
                } else {
                    onSelectedCoupon(coupon)
                }
            })
            // Any coupon with a package description goes through the coupon prompt and then the
            // package confirm dialog, ahead of the point and swell checks.
            coupon.getPackageCouponsDesc() != null -> displayCouponPromptDialog(coupon, continueBlock = {
                doConfirmSelectedPkgOrVipCoupon(coupon)
            })
            // Platform point-swell: after the prompt and a successful exchange the coupon is only
            // reselected in the list, and the page stays open.
            coupon.isPlatformCouponStyle() && coupon.isPointSwellCoupon() -> displayCouponPromptDialog(coupon, continueBlock = {
                displayPlatformPointExchangeCouponDialog(coupon){ selectedCoupon->
                    mCouponListAdapter.setCouponSelected(selectedCoupon, true)
                }
            })
            // Platform point exchange: on success a toast is shown and the page finishes with the
            // same coupon object, whose id and type name the exchange callback has just replaced.
            coupon.isPlatformCouponStyle() && coupon.isIntegralCoupon() -> displayCouponPromptDialog(coupon, continueBlock = {
                displayPlatformPointExchangeCouponDialog(coupon){
                    this@OrderSelectCouponActivity.showToast(R.string.restaurant_get_coupon_success_content)
                    onSelectedCoupon(coupon)
                }
            })
            // Plain swell coupon: the page finishes once the user taps use inside the swell
            // dialog.
            coupon.isSwellCoupon() -> displayCouponPromptDialog(coupon, continueBlock = {
                doConfirmSelectedSwellCoupon(coupon){ swellCoupon ->
                    onSelectedCoupon(coupon)
                }
            })
            // Plain point exchange: on success a toast is shown and the page finishes with the
            // coupon, which now carries the id returned by the exchange.
            coupon.isIntegralCoupon() -> displayCouponPromptDialog(coupon, continueBlock = {
                doConfirmSelectedIntegralCoupon(coupon){ selectedCoupon ->
                    this@OrderSelectCouponActivity.showToast(R.string.restaurant_get_coupon_success_content)
                    onSelectedCoupon(coupon)
                }
            })
            else -> doConfirmSelectedCoupon(coupon)
        }
    }

    /**
     * Finishing with a null coupon makes onSelectedCoupon set RESULT_CODE_IGNORE_COUPON.
     */
    private fun noUsedCoupon() {
        onSelectedCoupon(null)
    }

    private fun doConfirmSelectedPkgOrVipCoupon(coupon: Coupon) {
        // The tracking call goes out as soon as the dialog opens, before the user answers; the
        // left button only dismisses and keeps the page open, and the right button finishes with
        // the coupon.
        CouponsTrackUtil.selectUnpaidCouponPackageCoupon(null)
        getString(R.string.coupon_package_selected_dialog_desc).showDoubleButtonDialog(this,
            leftButton = getString(R.string.coupon_package_selected_dialog_cancel),
            rightButton = getString(R.string.coupon_package_selected_dialog_confirm),
            leftClickBlock = { view: View?, viewHolderDialogPlus: BasePopupView? ->
                viewHolderDialogPlus?.dismiss()
            },
            rightClickBlock = { view: View?, viewHolderDialogPlus: BasePopupView? ->
                viewHolderDialogPlus?.dismiss()
                onSelectedCoupon(coupon)
            }).showDialog()
    }

    /**
     * 确认选择Swell优惠券
     */
    private fun doConfirmSelectedSwellCoupon(coupon: Coupon, onSelected: (coupon: Coupon) -> Unit) {
        // The swell data describes the coupon, its rules, its upgrade amounts and the restaurant
        // for the swell dialog. onCouponSwelled edits the list in place, and onUseCouponClicked
        // hands the coupon to onSelected.
        SuperCouponSwellDialogFragment.newInstance(supportFragmentManager,
            createSwellData {
                couponPrice(coupon.getDisplayFixed())
                couponRule(coupon.card?.ruleString)
                couponId(coupon.id)
                maxSwellPrice(coupon.card?.upgradeCoupon?.highestUpgradeAmount)
                rewardPrice(coupon.card?.upgradeCoupon?.merchantSubsidyAmount)
                restaurantId(getRestaurantId())
                pageSource(SuperCouponSwellPage.ORDER)
                isDeityPackCoupon(coupon.isDeityPack())
            },
            this@OrderSelectCouponActivity,
            object : SuperCouponSwellListener {
                override fun onCouponSwelled(couponId: String, swelledData: SuperCouponSwelledData?, isDeityPack: Boolean) {
                    // A swell result counts only when its fixed value is not blank; otherwise the
                    // list is reloaded from the presenter.
                    if (swelledData?.fixed?.isNotNullOrEmptyOrBlank() == true && swelledData != null) {
                        if (isDeityPack){
                            // 如果是加券成功，且推商家票是多张的话，则插入一条多出来的数据，并修改之前的数据
                            val listData = mCouponListAdapter.getData()
                            // The coupon's row is found by id alone, and nothing is edited when no
                            // row matches.
                            val setSelectedDataIndex = listData.indexOfFirst { it.couponData?.id == coupon.id }
                            if (setSelectedDataIndex >= 0 && setSelectedDataIndex < listData.size){
                                // Card quantity above 1, parsed with toInt2(0): a copy built by
                                // createDeityPackCouponData is inserted right after the row, and
                                // then the original row gets the swelled data. For example,
                                // quantity "3" with the coupon at index 4 inserts at 5 and
                                // refreshes 4. Quantity 1 or an unparsable value takes the else
                                // branch.
                                if ((coupon.card?.quantity?.toInt2(0) ?: 0) > 1){
                                    //插入一条数据，并增加标记
                                    listData.add(setSelectedDataIndex + 1, CouponViewTypeBean.createCouponView(coupon.createDeityPackCouponData()))
                                    // The insert is announced before the original row is changed,
                                    // so the index of that row stays valid for the
                                    // notifyItemChanged that follows.
                                    mCouponListAdapter.notifyItemInserted(setSelectedDataIndex + 1)
                                    coupon.updateDeityPackCouponData(swelledData, this@OrderSelectCouponActivity)
                                    mCouponListAdapter.notifyItemChanged(setSelectedDataIndex)

                                    //更新可使用优惠券数量
                                    val unUsableTitleIndex = listData.indexOfFirst { it.viewType == 7 }
                                    if (unUsableTitleIndex >= 0 && unUsableTitleIndex < listData.size){
                                        val unusableCoupons = listData.filter { it.viewType == 1 }
                                        listData[unUsableTitleIndex] = CouponViewTypeBean.createOrderSelectTitleView(
                                            getString(R.string.coupon_unusable_title) to
                                                    String.format(getString(R.string.coupon_usable_count), unusableCoupons.count().toString())
                                        )
                                        mCouponListAdapter.notifyItemChanged(unUsableTitleIndex)
                                    }
                                } else {
                                    //直接更新数据
                                    coupon.updateSwelledData(swelledData, this@OrderSelectCouponActivity)
                                    // After an in-place update the card quantity is forced to "1".
                                    coupon.card?.quantity = "1"
                                    mCouponListAdapter.notifyItemChanged(setSelectedDataIndex)
                                }
                            }
                        } else {
                            // A swell that is not a deity pack updates the coupon object and
                            // reselects it, which refreshes its row.
                            coupon.updateSwelledData(swelledData, this@OrderSelectCouponActivity)
                            mCouponListAdapter.setCouponSelected(coupon, true)
                        }

                        // 加券成功，标记券列表已更新
                        isUpdateCoupons = true
                    } else {
                        // Invalid swell data: reload with the coupon's current id and type name so
                        // the same coupon stays selected.
                        queryCouponList(coupon.id, coupon.typeName)
                        isUpdateCoupons = true
                    }
                }

                // The page does not finish inside the swell dialog itself; it finishes only
                // through the onSelected callback.
                override fun onUseCouponClicked(couponId: String) {
                    super.onUseCouponClicked(couponId)
                    onSelected(coupon)
                }
            })
    }

    /**
     * 确认选择积分兑换优惠券
     */
    private fun doConfirmSelectedIntegralCoupon(coupon: Coupon, onSelected: (coupon: Coupon) -> Unit) {
        // Unlike the platform variant, this dialog also shows the restaurant logo and name, and a
        // successful exchange does not reload the list: only the coupon object's id and type name
        // are replaced before onSelected.
        PointExchangeCouponDialogFragment.displayPointExchangeCouponDialog(this@OrderSelectCouponActivity.supportFragmentManager,
            this@OrderSelectCouponActivity, coupon.card?.id,
            PointExchangeCouponDialogUIModel(
                coupon.card?.redeemPoints,
                coupon.restaurant?.logo,
                coupon.restaurant?.restaurantName,
                coupon.currency, coupon.couponPrice, coupon.card?.ruleString,
                if (coupon.isPercent()) coupon.getDifferentDisplayPercent() else null
            ),
            resultBlock = { couponId, typeName ->
                if (couponId != null) {
                    RestaurantScoreSubscription.instance.notifyUpdate()
                    isUpdateCoupons = true
                    coupon.id = couponId
                    coupon.typeName = typeName
                    onSelected(coupon)
                } else {
                    // A failed or cancelled exchange reloads the list keeping this coupon's id as
                    // the selection.
                    queryCouponList(coupon.id, coupon.typeName)
                }
            })
    }

    private fun doConfirmSelectedCoupon(coupon: Coupon) {
        // Coupons with no special kind still go through the coupon prompt, which continues at once
        // when there is no confirm text.
        displayCouponPromptDialog(coupon, continueBlock = {
            onSelectedCoupon(coupon)
        })
    }

    /**
     * 当用户选中Vip券的是否 弹窗提示
     */
    private fun displayVipCouponPromptDialog(coupon: Coupon, continueBlock: () -> Unit,
                                             cancelBlock: (() -> Unit)? = null) {
        // With a VIP card already selected the prompt is skipped and continueBlock runs at once.
        if (isSelectedVipCard() == true) {
            // 已使用甜品卡或者选择甜品卡的，直接走确定流程
            continueBlock()
            return
        }
        (coupon.confirmText?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?: getString(R.string.member_coupon_selected_dialog_desc)).showDoubleButtonDialog(
            this, title = if (coupon.confirmText.isNotNullOrEmptyOrBlank()) {
                // The dialog has a title only when the coupon brings its own confirm text;
                // otherwise a title-less dialog shows the default membership message.
                getString(R.string.coupon_swell_confirm_dialog_title)
            } else null,
            leftButton = getString(R.string.common_char_sequence_cancel),
            rightButton = getString(R.string.common_char_sequence_confirm),
            leftClickBlock = { view: View?, viewHolderDialogPlus: BasePopupView? ->
                viewHolderDialogPlus?.dismiss()
                cancelBlock?.invoke()
            },
            rightClickBlock = { view: View?, viewHolderDialogPlus: BasePopupView? ->
                viewHolderDialogPlus?.dismiss()
                continueBlock()
            }).showDialog()
    }

    /**
     * Coupon版引导弹窗
     * @param continueBlock 确认回调
     * @param cancelBlock 取消回调
     */
    private fun displayCouponPromptDialog(coupon: Coupon,continueBlock: () -> Unit,
                                             cancelBlock: (() -> Unit)? = null){
        // With no confirm text, continueBlock runs at once, with no dialog and no tracking.
        if (coupon.confirmText.isNullOrEmptyOrBlank()){
            continueBlock()
            return
        }
        // Each button is tracked with the coupon's kind as a string; Kotlin turns a null kind into
        // "null".
        coupon.confirmText!!.showDoubleButtonDialog(this,
            leftButton = getString(R.string.coupon_code_next_time),
            rightButton = getString(R.string.coupon_code_continue_use),
            leftClickBlock = { view: View?, viewHolderDialogPlus: BasePopupView? ->
                viewHolderDialogPlus?.dismiss()
                cancelBlock?.invoke()

                CouponsTrackUtil.couponConfirmDialogNoUseClick(coupon.couponItemType?.kind.toString())
            },
            rightClickBlock = { view: View?, viewHolderDialogPlus: BasePopupView? ->
                viewHolderDialogPlus?.dismiss()
                continueBlock()

                CouponsTrackUtil.couponConfirmDialogUseClick(coupon.couponItemType?.kind.toString())
            }).showDialog()
    }

    private fun startExchangeCouponsPage(){
        // The redeem page returns through redeemCouponListActivityResult, where a returned coupon
        // is confirmed directly.
        RedeemCouponCodeActivity.startActivity(this@OrderSelectCouponActivity, 1, redeemCouponListActivityResult)
        RedeemCouponTrack.sendRedeemCouponEntranceClickTrack("1")
    }

    private fun onSelectedCoupon(coupon: Coupon?) {
        // The package id is read from the adapter before finishing and is always set in the
        // result, as an empty string when none is selected.
        val couponPackageId = mCouponListAdapter.getSelectedCouponPackageId()
        if (coupon != null) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("KEY_SELECT_COUPONS_SELECTED", coupon)
                putExtra("KEY_SELECT_COUPON_PACKAGE_ID", couponPackageId ?: "")
            })
        } else {
            setResult(RESULT_CODE_IGNORE_COUPON, Intent().apply {
                putExtra("KEY_SELECT_COUPON_PACKAGE_ID", couponPackageId ?: "")
            })
        }
        // finish is overridden below to play the slide-down exit animation.
        finish()
    }

    private fun finishActivityWithResult() {
        // No coupon is returned on this path, only whether coupons changed while the page was
        // open.
        setResult(if (isUpdateCoupons) RESULT_CODE_UPDATE_COUPON else Activity.RESULT_CANCELED)
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load uses the selection the page was opened with; later reloads pass the id of
        // whichever coupon they should keep selected.
        queryCouponList(selectedCouponId, selectedCouponTypeName)
    }

    /**
     * Every reload goes through here, so an override in a subclass changes all of them.
     */
    open fun queryCouponList(selectedCouponId:String?,selectedCouponTypeName: String?) {
        getSupportPresenter().getCouponsList(selectedCouponId,selectedCouponTypeName)
    }

    private fun updateConfirmSelectedCouponButton(coupon: Coupon?) {
        // The currency falls back to the app's price unit and the amount to "0" when no coupon is
        // selected or the field is blank.
        viewBinding.tvPriceUnit.text = coupon?.currency?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?: ApplicationMemory.getInstance().getPriceUnit()
        viewBinding.tvDiscountAmount.text = coupon?.couponPrice?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?: "0"
    }

    override fun finish() {
        super.finish()
        // The empty enter animation and the slide-down exit pair with the slide-up entry started
        // by the launch helpers.
        overridePendingTransition(R.anim.activity_no_anima, R.anim.activity_hide_to_bottom)
    }

    override fun showCouponsListData(isShowDeityPack: Boolean?,
                                     couponsList: MutableList<CouponViewTypeBean>?,
                                     selectedCouponId: String?,
                                     selectedCouponTypeName: String?) {
        // The selection is marked on the new list before the adapter receives it, using the order
        // request's package id, so rows are drawn already selected; a null list becomes an empty
        // one.
        mCouponListAdapter.setCouponSelected(couponsList, this.getCouponPackageId(), selectedCouponId, selectedCouponTypeName)
        mCouponListAdapter.setNewData(couponsList ?: arrayListOf())

        // Scrolling waits for the next global layout because the new rows have no views until
        // then; the listener removes itself so it runs only once per list.
        if (moveToSelectedCoupon == true) {
            // 定位到选中的优惠券
            mViewBinding.rvCoupons.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 移除监听器，避免多次调用
                    mViewBinding.rvCoupons.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 在这里执行您的数据填充后的操作
                    transitionToPosition(selectedCouponId,selectedCouponTypeName)
                }
            })
        }
    }

    /**
     * 跳转到指定位置
     */
    private fun transitionToPosition(selectedCouponId: String?,selectedCouponTypeName: String?) {
        // Nothing to do if the page is closing or no preselected id was given.
        if (isFinishing||selectedCouponId.isNullOrEmptyOrBlank()) return
        val listData = mCouponListAdapter.getData()
        // A row matches only when both the id and the type name equal the requested ones.
        val setSelectedDataIndex = listData.indexOfFirst {
            it.couponData?.id == selectedCouponId && it.couponData?.typeName == selectedCouponTypeName
        }
        if (!(setSelectedDataIndex >= 0 && setSelectedDataIndex < listData.size)){
            return
        }
        // After 100ms the list scrolls only if the row has no view yet or is hidden or covered;
        // scrollToPositionWithOffset then places it 150dp below the top of the list.
        mViewBinding.rvCoupons.postDelayed(object : Runnable{
            override fun run() {
                val itemViewHoldObj = mViewBinding.rvCoupons.layoutManager?.findViewByPosition(setSelectedDataIndex)
                if (itemViewHoldObj == null || isItemViewNeedScroll(itemViewHoldObj)) {
                    (mViewBinding.rvCoupons.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(setSelectedDataIndex,dp2px(150))
                }
            }

        },100)
    }

    /**
     * 查看目前的item是否既可见，且不会被底部遮挡        两个区域是否有重叠
     */
    private fun isItemViewNeedScroll(view: View): Boolean{
        // A view with no size is treated as not needing a scroll.
        if (view.width == 0 || view.height == 0) return false

        // 获取 view 的位置
        val viewLocation = Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen, so that case
        // scrolls.
        if (!view.getGlobalVisibleRect(viewLocation)) return true   //如果不可见，直接返回true

        // 获取底部确认按钮的位置
        val statusBarLocation = Rect()
        // The row needs a scroll when its visible rect overlaps the bottom confirm bar.
        mViewBinding.llConfirmSelected.getGlobalVisibleRect(statusBarLocation)

        // 检查两个矩形是否重叠
        return Rect.intersects(viewLocation, statusBarLocation)
    }

    private fun getCouponPackageId():String?{

        // Null when the page was opened without an order request.
        return orderRequestEntity?.couponPackageId
    }

    /**
     * Used only to fill the restaurant id in the swell dialog data.
     */
    abstract fun getRestaurantId(): String?
}
