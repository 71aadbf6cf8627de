/*
 * Shows the order's vouchers for picking one and returns the choice to the caller that launched it
 * for a result. Package rows and coupon rows come from two adapters joined in one RecyclerView.
 * The presenter loads the data through getOrderRequestEntityRequest and hands it back through
 * updateVoucherCouponsView or showEmptyView. Selecting a package inserts, replaces or removes a
 * package coupon row in the coupon list and updates its title. An observer on the coupon adapter
 * recomputes the bottom bar after each change. Confirming from the bottom bar may first show a
 * warning dialog or a points exchange dialog, then sets the result and finishes.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.showDoubleButtonDialog

import com.ca.jalvabex.coupon.module.getPackagesCouponBean
import com.ca.jalvabex.coupon.supers.ktx.getDifferentDisplayPercent
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherOrderSelectedContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter.VoucherOrderSelectedIPresenter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter.VoucherOrderCouponsAdapter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter.VoucherOrderPackagesAdapter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter.VoucherOrderPackagesClickCallback
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherOrderSelectedBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherOrderSelectedBottomViewClickListener
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherOrderSelectedBottomViewModule
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherActivityOrderSelectedLayoutBinding
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedType
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedUIModuleBean
import com.ca.jalvabex.model.coupon.VoucherOrderTitleBean

class VoucherOrderSelectedActivity :
    KTXSupportBaseActivity<VoucherActivityOrderSelectedLayoutBinding, VoucherOrderSelectedIPresenter>(),
    VoucherOrderSelectedContact.View {

    /**
     * Read from the launching intent under the same key that startActivity writes, so both must
     * stay in sync.
     */
    private var orderRequestEntity: OrderRequestEntity? by IntentParcelableProperty(
        "KEY_SELECT_COUPON"
    )

    /**
     * Stays null until initRecyclerView builds it.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * Packages come first in the ConcatAdapter, so its rows sit above every coupon row.
     */
    private val packagesAdapter: VoucherOrderPackagesAdapter by lazy { VoucherOrderPackagesAdapter() }

    private val couponsAdapter: VoucherOrderCouponsAdapter by lazy { VoucherOrderCouponsAdapter() }

    override fun createViewBinding(): VoucherActivityOrderSelectedLayoutBinding {
        return VoucherActivityOrderSelectedLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<VoucherOrderSelectedIPresenter> =
        IPresenter.Factory {
            VoucherOrderSelectedIPresenter()
        }

    /**
     * The package click listener and the coupon data observer are registered here, so coupon list
     * changes made after this point reach the bottom bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initRecyclerView()
        initBottomView()
    }

    /**
     * The presenter answers with updateVoucherCouponsView when there is data, or with
     * showEmptyView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestVoucherCouponsList()
        // 埋点
        VoucherTrackUtils.orderConfirmPageVoucherListViewTracker()
    }

    /**
     * 初始化标题
     */
    private fun initToolbar() {
        viewBinding.cbVoucherOrderSelectedTitle.apply {
            setBgColor(ContextCompat.getColor(this@VoucherOrderSelectedActivity, R.color.common_color_FFFFFF))
            setLeftImage(R.mipmap.ic_arrow_left_back)
            setCenterTitle(R.string.voucher_order_selected_title)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                // The right toolbar button has no action on this screen.
                override fun onRightClickCallback() {

                }
            })
        }
    }

    /**
     * 初始化 优惠券 数据列表
     */
    private fun initRecyclerView() {
        // With isolated view types turned off, the ConcatAdapter reports each child adapter's own
        // view type values, which VoucherItemDecoration compares with VoucherOrderSelectedType.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build(),
            packagesAdapter,
            couponsAdapter
        )
        mViewBinding.rvVoucherOrderSelectedCoupons.let {
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            it.addItemDecoration(VoucherItemDecoration())
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = concatAdapter
        }

        packagesAdapter.setOnItemClickListener(
            object : VoucherOrderPackagesClickCallback {
                // The selection flag is set only for a valid position. The coupon list is rebuilt
                // in every case, from a copy of the package list that still holds the same row
                // objects.
                override fun onClickPackage(isSelected: Boolean, position: Int) {
                    packagesAdapter.getData().let {
                        if (it.checkPosition(position)) {
                            it[position].isSelected = isSelected
                            packagesAdapter.notifyDataSetChanged()
                        }
                        // 更新 优惠券列表
                        updateCouponsDataByPackageDataChange(it.toMutableList())
                    }
                }

            }
        )

        // Every kind of coupon adapter change, including notifyItemChanged with a payload (which
        // RecyclerView routes to onItemRangeChanged without it), recomputes the bottom bar. So a
        // package click reaches the bottom bar only through the coupon adapter notifications it
        // causes.
        couponsAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    updateBottomViewInfo()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    updateBottomViewInfo()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    updateBottomViewInfo()
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                    updateBottomViewInfo()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    updateBottomViewInfo()
                }
            }
        )
    }

    /**
     * 优惠券 item 之间的 padding 差距
     */
    inner class VoucherItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Offsets depend only on the row's view type. Two coupon rows in a row are 14dp apart: 4dp
         * bottom on the first plus 10dp top on the next. Other view types get no offset.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter ?: return

            val position = parent.getChildAdapterPosition(view)

            val viewType = adapter.getItemViewType(position)
            if (viewType == -1) return

            val itemViewType = adapter.getItemViewType(position)
            if (itemViewType == VoucherOrderSelectedType.PACKAGE_TITLE_TYPE.type) {
                outRect.top = 12.dp2px()
            } else if (itemViewType == VoucherOrderSelectedType.PACKAGE_TYPE.type) {
                outRect.top = 10.dp2px()
            } else if (itemViewType == VoucherOrderSelectedType.COUPON_TITLE_TYPE.type) {
                outRect.top = 16.dp2px()
            } else if (itemViewType == VoucherOrderSelectedType.COUPON_TYPE.type) {
                outRect.top = 10.dp2px()
                outRect.bottom = 4.dp2px()
            }
        }
    }

    /**
     * The bottom bar reports the selected coupon, the selected package id and whether that coupon
     * belongs to the package.
     */
    private fun initBottomView() {
        viewBinding.clVoucherOrderBottomBuy.setVoucherOrderSelectedBottomViewClickListener(
            object : VoucherOrderSelectedBottomViewClickListener {
                override fun onClickSureBtn(
                    coupon: Coupon?,
                    couponPackageId: String?,
                    isPackageCoupons: Boolean?
                ) {
                    //选了套餐但所选的不是套餐券时，先弹窗确认
                    if (couponPackageId.isNotNullOrEmptyOrBlank() && isPackageCoupons != true) {
                        // Choosing the left button only closes the dialog and stays on this
                        // screen. Choosing the right button continues exactly as when no warning
                        // is needed. A null isPackageCoupons counts as not a package coupon.
                        getString(R.string.voucher_dialog_info)
                            .showDoubleButtonDialog(
                                this@VoucherOrderSelectedActivity,
                                leftButton = getString(R.string.voucher_dialog_btn_no),
                                rightButton = getString(R.string.voucher_dialog_btn_yes),
                                leftClickBlock = { _, view ->
                                    view.dismiss()
                                },
                                rightClickBlock = { _, view ->
                                    view.dismiss()
                                    //积分券
                                    if (coupon?.isIntegralCoupon() == true) {
                                        displayPointExchangeCouponDialogFragment(
                                            coupon,
                                            couponPackageId
                                        )
                                    } else {
                                        // 发送数据
                                        sendSelectedCoupons(coupon, couponPackageId)

                                    }

                                }
                            ).showDialog()
                    } else {
                        //积分券
                        if (coupon?.isIntegralCoupon() == true) {
                            // A points coupon must go through the exchange dialog first. A null
                            // coupon skips it and is returned as is.
                            displayPointExchangeCouponDialogFragment(coupon, couponPackageId)
                        } else {
                            // 发送数据
                            sendSelectedCoupons(coupon, couponPackageId)

                        }
                    }

                }
            }
        )
    }

    /**
     * The card id identifies what to exchange. The percent value is passed only for percent
     * coupons and is null otherwise.
     */
    private fun displayPointExchangeCouponDialogFragment(
        coupon: Coupon,
        couponPackageId: String?
    ) {
        PointExchangeCouponDialogFragment.displayPointExchangeCouponDialog(
            supportFragmentManager,
            this,
            coupon.card?.id,
            PointExchangeCouponDialogUIModel(
                coupon.card?.redeemPoints,
                coupon.restaurant?.logo,
                coupon.restaurant?.restaurantName,
                coupon.currency,
                coupon.couponPrice,
                coupon.card?.ruleString,
                if (coupon.isPercent()) coupon.getDifferentDisplayPercent() else null
            )
        ) { couponId, couponTypeName ->
            //Update the dining score
            RestaurantScoreSubscription.instance.notifyUpdate()
            // The coupon from the bottom bar is changed in place to carry the id and type name
            // from the exchange callback, and is returned only after that.
            coupon.id = couponId
            coupon.typeName = couponTypeName
            // 发送数据
            sendSelectedCoupons(coupon, couponPackageId)
        }
    }

    /**
     * The caller must check for result code 16401 and read these two extra keys. A null coupon or
     * package id is returned as a null extra.
     */
    private fun sendSelectedCoupons(
        coupon: Coupon?,
        couponPackageId: String?
    ) {
        val intent = Intent()
        intent.putExtra("KEY_SELECT_COUPONS_SELECTED", coupon)
        intent.putExtra("KEY_SELECT_COUPON_PACKAGEID", couponPackageId)
        setResult(16401, intent)
        // The overridden finish also plays the slide-down exit animation.
        finish()
    }

    /**
     * 当 Packages 列表 数据有点击 事件 后，需要对 优惠券列表进行更新
     */
    private fun updateCouponsDataByPackageDataChange(packagesDataList: MutableList<VoucherOrderSelectedUIModuleBean>) {
        // 获取 当前 packages 选中的 数据
        val nowPackagesItemData =
            packagesDataList.firstOrNull { it.isPackageType() && it.isSelectedTrue() }
        // This is the selected coupon inside the selected package. It is null when no package row
        // is selected or when nothing inside it is selected.
        val nowSelectPackageItem =
            nowPackagesItemData?.packagesListBean?.packagesCouponList?.firstOrNull { it.isSelectedTrue() }

        // 优惠券列表
        val couponsDataList = couponsAdapter.getData() as MutableList<VoucherOrderSelectedUIModuleBean>
        // 获取 优惠券列表 中的 packages 优惠券
        val nowCouponsPackageItem =
            couponsDataList.firstOrNull { it.isCouponType() && it.isPackageCouponsTrue() }
        // 优惠券列表 中 第一个 优惠券 item 的 index 位置
        val firstCouponsItemIndex = couponsDataList.indexOfFirst { it.isCouponType() }

        // This branch runs when a package coupon row is already in the list. For [title,
        // pkgCoupon, c1], the first coupon index is 1, so that row is replaced or removed.
        if (nowCouponsPackageItem != null) { // 如果优惠券列表中含有 套餐数据
            // If no coupon row exists, the index is -1 and nothing changes here.
            if (couponsDataList.checkPosition(firstCouponsItemIndex)) {
                if (nowSelectPackageItem != null) { // 如果有 选中的 packages 数据
                    // 选中状态 置空
                    couponsDataList.forEach {
                        // Clearing every coupon's selection keeps at most one row selected after
                        // the package coupon changes.
                        if (it.isCouponType()) {
                            it.isSelected = false
                        }
                    }
                    couponsDataList[firstCouponsItemIndex] =
                        nowSelectPackageItem.getPackagesCouponBean()
                    couponsAdapter.notifyItemRangeChanged(
                        firstCouponsItemIndex,
                        couponsDataList.size - 1
                    )
                } else {
                    // No package coupon is selected any more, so its row leaves the list. The full
                    // refresh that follows also rebinds the rows that moved up.
                    couponsDataList.remove(nowCouponsPackageItem)
                    couponsAdapter.notifyItemRemoved(firstCouponsItemIndex)
                    couponsAdapter.notifyDataSetChanged()
                }
            }

        } else {
            // The list has no package coupon row yet, so one is added only when a package coupon
            // is selected.
            if (nowSelectPackageItem != null) { // 如果有 选中的 packages 数据
                if (couponsDataList.checkPosition(firstCouponsItemIndex)) {
                    couponsDataList.forEach {
                        if (it.isCouponType()) {
                            it.isSelected = false
                        }
                    }
                    // For [title, c1, c2], the new row goes to index 1 and the list becomes four
                    // rows. Rows 2 and 3 (4 − 2 = 2 rows) are then rebound to show their cleared
                    // selection.
                    couponsDataList.add(
                        firstCouponsItemIndex,
                        nowSelectPackageItem.getPackagesCouponBean()
                    )
                    couponsAdapter.notifyItemInserted(firstCouponsItemIndex)
                    couponsAdapter.notifyItemRangeChanged(
                        firstCouponsItemIndex + 1,
                        couponsDataList.size - (firstCouponsItemIndex + 1)
                    )
                } else {
                    // With no coupon rows at all, the package coupon is appended to the end
                    // instead.
                    couponsDataList.add((nowSelectPackageItem.getPackagesCouponBean()))
                    couponsAdapter.notifyItemInserted(couponsDataList.size - 1)
                }
            }
        }

        // 动态更新优惠券 Title
        updateCouponTitleDataByPackageDataChange(couponsDataList)
    }

    /**
     * 当 优惠券列表 有 Packages 数据变化的时候，需要对 优惠券 Title 进行更新
     */
    private fun updateCouponTitleDataByPackageDataChange(couponsDataList: MutableList<VoucherOrderSelectedUIModuleBean>) {
        //优惠券列表中 标题 item 的 index 位置
        val couponsTitleIndex = couponsDataList.indexOfFirst { it.isCouponTitleType() }
        // Skipped when the list has no coupon title row.
        if (couponsDataList.checkPosition(couponsTitleIndex)) {
            //适用优惠券数量
            val number = couponsDataList.count { it.isCouponType() && it.getCouponBean()?.isCouponCanUse() == true }
            // Strings come from the application context, not from this activity.
            couponsDataList[couponsTitleIndex].data = VoucherOrderTitleBean(
                    FTApplication.getApp().getString(R.string.voucher_available_title),
                    FTApplication.getApp()
                        .getString(R.string.voucher_coupons_number, number)
                )

            // The row is passed as payload, so the title can rebind without a full change. This
            // notification also refreshes the bottom bar through the observer.
            couponsAdapter.notifyItemChanged(couponsTitleIndex, couponsDataList[couponsTitleIndex])
        }
    }

    /**
     * 刷新底部购买栏
     */
    private fun updateBottomViewInfo() {
        // The selected package coupon is found the same way as in
        // updateCouponsDataByPackageDataChange.
        val packagesDataList = packagesAdapter.getData()
        // 获取 当前 packages 选中的 数据
        val nowPackagesItemData =
            packagesDataList.firstOrNull { it.isPackageType() && it.isSelectedTrue() }
        val bottomViewPackagesInfo =
            nowPackagesItemData?.packagesListBean?.packagesCouponList?.firstOrNull { it.isSelectedTrue() }

        val couponsDataList = couponsAdapter.getData()
        var bottomViewModule: VoucherOrderSelectedBottomViewModule? = null
        var isSelectedPackageCoupons = false
        var isSelectedCoupons = false
        run {
            couponsDataList.forEach {
                if (it.isCouponType()) {
                    if (it.isSelectedTrue()) {
                        // When several coupon rows are selected, the last one decides this flag.
                        isSelectedPackageCoupons = it.isPackageCouponsTrue()
                    }
                    // This becomes true as soon as the list holds any coupon row, whether selected
                    // or not.
                    isSelectedCoupons = true
                }
            }
        }
        //是否选中了优惠券
        val selectedData =
            couponsDataList.firstOrNull { it.isCouponType() && it.isSelectedTrue() }?.getCouponBean()

        bottomViewModule = VoucherOrderSelectedBottomViewModule(
            bottomViewPackagesInfo, selectedData, isSelectedCoupons, isSelectedPackageCoupons
        )

        viewBinding.clVoucherOrderBottomBuy.updateViewWithData(bottomViewModule)
    }

    /**
     * Both lists are replaced, packages first. Coupon adapter notifications then update the bottom
     * bar.
     */
    override fun updateVoucherCouponsView(voucherOrderSelectedBean: VoucherOrderSelectedBean) {
        packagesAdapter.setNewData(voucherOrderSelectedBean.voucherOrderPackagesList)
        couponsAdapter.setNewData(voucherOrderSelectedBean.voucherOrderCouponsList)
    }

    /**
     * The blank page goes into its own container, and the bottom bar is hidden, so no confirm
     * action remains.
     */
    override fun showEmptyView() {
        val blankPage = BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.voucher_no_voucher_available))
            .setIcon(R.mipmap.voucher_list_empty_bg)
            .build(this)
        viewBinding.flVoucherEmptyView.run {
            addView(blankPage)
            visibility = View.VISIBLE
        }

        viewBinding.clVoucherOrderBottomBuy.visibility = View.GONE

    }

    /**
     * The presenter reads the order request here to build its voucher request.
     */
    override fun getOrderRequestEntityRequest(): OrderRequestEntity? {
        return orderRequestEntity
    }

    /**
     * Every exit path uses this, including the toolbar back button and sendSelectedCoupons, so
     * each one plays the slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_no_anima, R.anim.activity_hide_to_bottom)
    }

    companion object {
        /**
         * The context must be an Activity, because it is cast to apply the slide-up enter
         * transition. Launching through the launcher sends the result from sendSelectedCoupons to
         * that launcher's callback.
         */
        fun startActivity(
            context: Context,
            orderRequestEntity: OrderRequestEntity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            Intent(context, VoucherOrderSelectedActivity::class.java).createIntent(
                "KEY_SELECT_COUPON" to orderRequestEntity
            ).also {
                launcher.launch(it)
                (context as Activity).overridePendingTransition(
                    R.anim.activity_show_from_bottom,
                    R.anim.activity_no_anima
                )
            }
        }
    }
}
