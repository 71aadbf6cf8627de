/*
 * A bottom dialog that lists store offers in one RecyclerView built from four adapters in a fixed
 * order: VIP coupons, normal coupons, voucher or pack rows, then discounts. Each adapter is built
 * lazily from the parcelable module that showDialog places in the arguments. A title indicator
 * shows up to three tabs. A tab click scrolls to its section's start, and when scrolling stops,
 * the first visible position is mapped back to a tab. Item clicks go either to callbacks given to
 * showDialog or to handling here, which opens the voucher detail screen or starts a deity pack
 * purchase. All of the position arithmetic depends on the adapter order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getScreenHeightPx
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.deitypack.ktx.DeityPackDelegateCallBack
import com.ca.jalvabex.customer.app.p_coupon.deitypack.ktx.DeityPackManager
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherDetailActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.RestaurantDiscountAdapter
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.RestaurantNormalCouponAdapter
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.RestaurantVipCouponAdapter
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter.VoucherCouponsAdapter
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter.VoucherCouponsClickCallback
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets.RestaurantDiscountTitleViewModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets.RestaurantDiscountsMagicIndicatorListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.VoucherSharingDescBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.DialogFragmentRestaurantDiscountsLayoutBinding
import com.ca.jalvabex.domain.coupon.request.CouponPurchaseRequest
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.PackagesModel
import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import jalvabex.common.android.prompt.toast.FTToast
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

const val VOUCHER_CLICK_CODE: String = "voucher_click_code"
const val COUPON_CLICK_CODE: String = "coupon_click_code"
const val CLICK_COUPON_DATA: String = "click_coupon_data"

/**
 * 折扣优惠 dialog
 */
class RestaurantDiscountsDialogFragment : KTXSupportBaseDialogFragment<DialogFragmentRestaurantDiscountsLayoutBinding,
        RestaurantDiscountsDialogPresenter>(), RestaurantDiscountsDialogContact.View {

    //点击选项卡后为true，滚动停止时不更新指示器
    private var changeTabFlag = true

    //列表的合并适配器
    private lateinit var concatAdapter:ConcatAdapter

    /**
     * 跳转折扣优惠详情
     */
    private var couponClickCallback: ((StoreOffersBean) -> Unit)? = null

    /**
     * Called after a success result from the voucher detail screen or after a successful deity
     * pack purchase. showDialog sets it.
     */
    private var voucherPaySuccessCallback: (() -> Unit)? = null

    /**
     * Receives the Coupon from the voucher adapter's receive click. showDialog sets it.
     */
    private var voucherReceiveClickCallback: ((Coupon) -> Unit)? = null

    /**
     * Created on first use. It calls requireContext, so the fragment must be attached at that
     * moment.
     */
    private val deityPackManager: DeityPackManager by lazy { DeityPackManager(requireContext(), this) }

    /**
     * Registered in a property initializer, that is, during construction. The Activity Result API
     * requires registration before the fragment is created. goToVoucherDetailActivity hands this
     * launcher to the detail screen.
     */
    private val voucherCouponsActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //VoucherDetailActivity返回的支付成功结果码
        if (it.resultCode == 28673) {
            it.data
            voucherPaySuccessCallback?.invoke()
        }
    }

    /**
     * Built on first access from the module's VIP list, or from an empty list when that list is
     * absent. The click lambda reads couponClickCallback at click time, so a callback assigned
     * after the adapter exists still takes effect.
     */
    private val restaurantVipCouponAdapter: RestaurantVipCouponAdapter by lazy {
        val adapter = RestaurantVipCouponAdapter()
        val vipCouponList =
            intentDataModule?.restaurantDetailDiscountBean?.vipCouponList ?: arrayListOf()
        adapter.bindData(vipCouponList)
        adapter.bindCouponClickListener { couponClickCallback?.invoke(it) }
        return@lazy adapter
    }

    /**
     * Same pattern as the VIP adapter, but fed from the normal coupon list.
     */
    private val restaurantNormalCouponAdapter: RestaurantNormalCouponAdapter by lazy {
        val adapter = RestaurantNormalCouponAdapter()
        val normalCouponList =
            intentDataModule?.restaurantDetailDiscountBean?.normalCouponList ?: arrayListOf()
        adapter.bindData(normalCouponList)
        adapter.bindCouponClickListener { couponClickCallback?.invoke(it) }
        return@lazy adapter
    }

    /**
     * Wires all voucher row callbacks, then loads the list only when it is non-null. Because lazy
     * runs this block once, the package list show tracker also fires at most once per dialog.
     */
    private val restaurantVoucherCouponsAdapter: VoucherCouponsAdapter by lazy {
        val adapter = VoucherCouponsAdapter()
        adapter.setOnItemClickListener(object : VoucherCouponsClickCallback {
            override fun onPackageItemClick(bean: VoucherPackagesBean?) {
                // The package id and the package's restaurant id come from the clicked bean. The
                // store sn and the shipping type come from the module's voucher bean.
                val packageId = bean?.packageId
                val packageRestaurantId = bean?.restaurantId
                val restaurantId = intentDataModule?.voucherCouponsListBean?.restaurantSn
                val shippingType = intentDataModule?.voucherCouponsListBean?.shippingType
                //点击进入普通Voucher
                goToVoucherDetailActivity(packageId, packageRestaurantId, restaurantId, shippingType)
                //VoucherTracker
                VoucherTrackUtils.voucherPackCouponListClickTracker()
            }

            // Each click replaces the delegate callback before starting the purchase query, so the
            // callback in place always belongs to the latest click. On success it calls
            // voucherPaySuccessCallback and shows a success toast.
            override fun onPuyDeityPackClick(bean: PackagesModel) {
                val couponPurchaseRequest = CouponPurchaseRequest(
                    couponPackageId = bean.packageId,
                    restaurantId = intentDataModule?.restaurantId
                )
                deityPackManager.setDeityPackDelegateCallBack(object : DeityPackDelegateCallBack {
                    override fun onPaySuccessCallBack() {
                        voucherPaySuccessCallback?.invoke()
                        FTToast.showToast(
                            requireContext(),
                            ContextCompat.getString(requireContext(), R.string.deity_pack_buy_success)
                        )
                    }
                })
                deityPackManager.queryCouponPurchase(requireActivity(), couponPurchaseRequest)
            }

            override fun onPointRechargeCouponClick(bean: StoreOffersBean) {
                couponClickCallback?.invoke(bean)
            }

            // Shows the sharing text as the title and its description left-aligned, with a single
            // button that only dismisses the prompt.
            override fun showExplainDialog(voucherSharingDesc: VoucherSharingDescBean) {
                PromptDialog.Builder()
                    .setTitle(voucherSharingDesc.sharingText)
                    .setContent(voucherSharingDesc.sharingTextDesc)
                    .setContentGravity(Gravity.START)
                    .setRightButton(
                        requireActivity().resources.getString(R.string.dialogBtn_iGotIt)
                    ) { _, dialog ->
                        dialog?.dismiss()
                    }
                    .build(requireActivity())
                    .showDialog()
            }

            override fun onVoucherReceiveClick(bean: Coupon) {
                voucherReceiveClickCallback?.invoke(bean)
            }
        })
        // When the list is null, setNewData is skipped and the adapter keeps the data it was
        // created with.
        val list: List<VoucherCouponsUIModuleBean>? =
            intentDataModule?.voucherCouponsListBean?.voucherCouponsList

        if (list != null) {
            adapter.setNewData(list)
        }
        if (intentDataModule?.voucherCouponsListBean?.isHavePackageCoupons() == true) {
            VoucherTrackUtils.voucherPackCouponListShowTracker()
        }
        return@lazy adapter
    }

    /**
     * Built on first access from the module's discount list, or from an empty list. It is the last
     * section, so it receives no click wiring here.
     */
    private val restaurantDiscountAdapter: RestaurantDiscountAdapter by lazy {
        val adapter = RestaurantDiscountAdapter()
        val discountsList: List<StoreOffersViewTypeBean> =
            intentDataModule?.restaurantDetailDiscountBean?.discountsList ?: arrayListOf()
        adapter.bindData(discountsList)
        return@lazy adapter
    }

    /**
     * Bound to the DATA_MODULE argument key, which is the same key showDialog fills.
     */
    private var intentDataModule: RestaurantDiscountsDialogModule? by IntentParcelableProperty(
        DATA_MODULE
    )

    /**
     * 按照数据类型跳转到选项卡对应的坐标
     */
    private fun smoothToPositionByDiscountType(
        type: RestaurantDiscountsDialogDirection,
        firstLocation:Boolean=false
    ) {
        // Each target is the start of a section in concatAdapter order. Example: with 2 VIP rows,
        // 3 normal rows and 4 voucher rows, DISCOUNT goes to 0, VOUCHER_OR_PACK to 5 and ACTIVITY
        // to 9. With firstLocation set, the voucher target becomes 5 plus the offset returned by
        // getVoucherPackagePosition.
        val position = when (type) {
            RestaurantDiscountsDialogDirection.DISCOUNT -> {
                0
            }
            RestaurantDiscountsDialogDirection.VOUCHER_OR_PACK -> {
                if (firstLocation){//第一次定位到对应的位置，从顶开始计算位置
                    (restaurantVipCouponAdapter.itemCount + restaurantNormalCouponAdapter.itemCount +
                            restaurantVoucherCouponsAdapter.getVoucherPackagePosition())
                }else{
                    (restaurantVipCouponAdapter.itemCount + restaurantNormalCouponAdapter.itemCount)
                }
            }
            RestaurantDiscountsDialogDirection.ACTIVITY -> {
                restaurantVipCouponAdapter.itemCount + restaurantNormalCouponAdapter.itemCount +
                        restaurantVoucherCouponsAdapter.itemCount
            }
        }

        // 滚动到对应的位置
        mViewBinding?.rvStoreOffersList?.smoothScrollToPosition(position)
    }

    /**
     * Each tab's range ends one row before the next section starts, so a section's last row
     * already selects the next tab. Example: with 2 VIP, 3 normal and 4 voucher rows, positions 0
     * to 3 select DISCOUNT, 4 to 7 select VOUCHER_OR_PACK, and 8 or more select ACTIVITY. When
     * both coupon adapters are empty, the first range is 0..-2, which contains nothing.
     */
    private fun changeDiscountTitleIndicator(firstPosition: Int) {
        when {
            firstPosition in 0..restaurantVipCouponAdapter.itemCount + restaurantNormalCouponAdapter.itemCount - 2 -> {
                viewBinding.miDoubleTitle.smoothTitleToDiscountType(
                    RestaurantDiscountsDialogDirection.DISCOUNT
                )
            }
            firstPosition in restaurantVipCouponAdapter.itemCount + restaurantNormalCouponAdapter.itemCount - 1..
                    restaurantVipCouponAdapter.itemCount + restaurantNormalCouponAdapter.itemCount +
                    restaurantVoucherCouponsAdapter.itemCount - 2 -> {
                viewBinding.miDoubleTitle.smoothTitleToDiscountType(
                        RestaurantDiscountsDialogDirection.VOUCHER_OR_PACK
                )
            }
            else -> {
                viewBinding.miDoubleTitle.smoothTitleToDiscountType(
                    RestaurantDiscountsDialogDirection.ACTIVITY
                )
            }
        }
    }

    /**
     * Sets up the titles, then the list; both read the argument module.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initTitleView(intentDataModule)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter order here fixes the section starts used by smoothToPositionByDiscountType
        // and changeDiscountTitleIndicator. With view type isolation off, DiscountItemDecoration
        // sees each child adapter's own type numbers.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            restaurantVipCouponAdapter,
            restaurantNormalCouponAdapter,
            restaurantVoucherCouponsAdapter,
            restaurantDiscountAdapter
        )

        mViewBinding?.rvStoreOffersList?.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(DiscountItemDecoration())
            // This layout manager makes smoothScrollToPosition bring the target row to the top of
            // the list.
            layoutManager = SmoothLinearLayoutManager(context)
            adapter = concatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling stops, the indicator follows the first visible row, unless
                    // changeTabFlag is set; the flag is set on startup and by a tab click. The
                    // flag is then cleared on every idle, so each tab click skips exactly one
                    // update.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            if (!changeTabFlag){
                                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                                changeDiscountTitleIndicator(firstVisibleItemPosition)
                            }
                        }
                        changeTabFlag = false
                    }
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        //页面异步滑动到对应VoucherCoupons，此处设置100ms延迟执行
        viewBinding.rvStoreOffersList.postDelayed({
            // Only the voucher-default case scrolls. It passes firstLocation, so the list lands on
            // the package row inside the voucher section rather than at the section's top.
            if (intentDataModule?.defaultVoucherSelected == true) {
                smoothToPositionByDiscountType(RestaurantDiscountsDialogDirection.VOUCHER_OR_PACK,true)
            }
        }, 100)
    }

    /**
     * 初始化顶部标题区域
     */
    private fun initTitleView(dataModule:RestaurantDiscountsDialogModule?) {
        viewBinding.run {
            ivClose.onNoDoubleClickListener {
                finishDialogFragment()
            }

            // Tabs are added in a fixed order (coupons, vouchers, activity), and each one only
            // when its data exists.
            val discountTitleList = arrayListOf<RestaurantDiscountTitleViewModel>()

            //Available Coupons数据--if
            dataModule?.restaurantDetailDiscountBean?.let {
                // The coupon tab starts selected unless the module asks for the voucher tab first.
                if (it.isHaveCouponData()) {
                    discountTitleList.add(
                        RestaurantDiscountTitleViewModel(
                            isSelected = dataModule.defaultVoucherSelected != true,
                            title = context?.let {
                                ContextCompat.getString(it, R.string.title_coupons)
                            },
                            type = RestaurantDiscountsDialogDirection.DISCOUNT
                        )
                    )
                }
            }

            //VoucherCoupons数据--if
            val outSideVoucherCoupon = dataModule?.voucherCouponsListBean?.voucherCouponsList?.find {
                it.isOutTitleType()
            }?.voucherTitleBean?.title ?: ""
            if (outSideVoucherCoupon.isNotNullOrEmptyOrBlank()) {
                discountTitleList.add(RestaurantDiscountTitleViewModel(
                    isSelected = (dataModule?.defaultVoucherSelected == true),
                    title = context?.let {
                        outSideVoucherCoupon
                    },
                    tag = dataModule?.voucherCouponsListBean?.maxDiscount,
                    type = RestaurantDiscountsDialogDirection.VOUCHER_OR_PACK
                ))
            }

            //Discounts数据--if
            dataModule?.restaurantDetailDiscountBean?.let {
                if (it.isHaveDiscountData()) {
                    discountTitleList.add(RestaurantDiscountTitleViewModel(
                        title = context?.let {
                            ContextCompat.getString(it, R.string.restaurant_detail_discount_dialog_title_activity)
                        },
                        type = RestaurantDiscountsDialogDirection.ACTIVITY
                    ))
                }
            }

            // With no tabs, the indicator is hidden. Otherwise a tab click sets changeTabFlag
            // before scrolling, so the idle that follows does not override the chosen tab.
            if (discountTitleList.isNotEmpty()) {
                miDoubleTitle.visibility = View.VISIBLE
                miDoubleTitle.updateViewWithData(discountTitleList)
                miDoubleTitle.setRestaurantDiscountsMagicIndicatorListener(object : RestaurantDiscountsMagicIndicatorListener {
                    override fun onSwitchBarClick(direction: RestaurantDiscountsDialogDirection) {
                        changeTabFlag =true
                        smoothToPositionByDiscountType(direction)
                    }
                })
            } else {
                miDoubleTitle.visibility = View.GONE
            }
        }
    }


    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(STYLE_NO_TITLE, R.style.BottomFragmentDialog)
    }

    /**
     * The height is DIALOG_DEFAULT_HEIGHT converted with dp2px, capped at three quarters of the
     * screen height. For example, if the conversion gives 1800 px on a 2000 px screen, 1500 px is
     * used. The window spans the full width, sits at the bottom, and has a transparent background,
     * decor and status bar.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        dialog?.window?.let { dialogWindow ->
            var height = dp2px(DIALOG_DEFAULT_HEIGHT)
            context?.let {
                if (height > it.getScreenHeightPx * 0.75) {
                    height = (it.getScreenHeightPx * 0.75).toInt()
                }
            }
            dialog.window?.attributes = dialog.window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                this.height = height
            }
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.decorView.setBackgroundColor(Color.TRANSPARENT)
            dialogWindow.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentRestaurantDiscountsLayoutBinding {
        return DialogFragmentRestaurantDiscountsLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantDiscountsDialogPresenter> {
        return IPresenter.Factory {
            RestaurantDiscountsDialogPresenter()
        }
    }

    /**
     * Spacing is chosen by the child view type that concatAdapter reports. Types 0 and 14 get 12
     * dp on top at position 0 and 24 dp elsewhere. The other listed types get 6 to 10 dp on top,
     * and unlisted types get no top offset. A missing adapter yields type -1 and no offsets at
     * all.
     */
    inner class DiscountItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter
            val position = parent.getChildAdapterPosition(view)
            val viewType = adapter?.getItemViewType(position) ?: -1
            if (viewType == -1) {
                return
            }
            // position + 1 >= itemCount marks the final row, for example position 9 of 10 items.
            // That row gets 30 dp of bottom space.
            if (position + 1 >= adapter?.itemCount ?: 0) {
                outRect.bottom = dp2px(30)
            }
            when(viewType) {
                0, 14 -> {
                    outRect.top = if (position == 0) {
                        dp2px(12)
                    } else {
                        dp2px(24)
                    }
                }
                1 -> {
                    outRect.top = dp2px(8)
                }
                2 -> {
                    outRect.top = dp2px(6)
                }
                3, 5, 11, 12, 13, 15, 16 -> {
                    outRect.top = dp2px(8)
                }
                10 -> {
                    outRect.top = dp2px(10)
                }
            }
        }
    }

    /**
     * Rebinds all four sections from a new module, and any null list becomes empty. Only the list
     * contents change; the tab titles and the module read from the arguments stay as they were.
     * Any adapter not yet created is first built from the arguments by its lazy block, then
     * rebound.
     */
    fun refreshAllDialog(dataModule: RestaurantDiscountsDialogModule?) {
        val vipCouponList = dataModule?.restaurantDetailDiscountBean?.vipCouponList ?: arrayListOf()
        restaurantVipCouponAdapter.bindData(vipCouponList)
        val normalCouponList = dataModule?.restaurantDetailDiscountBean?.normalCouponList ?: arrayListOf()
        restaurantNormalCouponAdapter.bindData(normalCouponList)
        val voucherCouponsList = dataModule?.voucherCouponsListBean?.voucherCouponsList ?: arrayListOf()
        restaurantVoucherCouponsAdapter.setNewData(voucherCouponsList)
        val discountList = dataModule?.restaurantDetailDiscountBean?.discountsList ?: arrayListOf()
        restaurantDiscountAdapter.bindData(discountList)
    }

    /**
     * 跳入到VoucherDetailActivity页面
     */
    internal fun goToVoucherDetailActivity(
        packageId: String?,
        packageRestaurantId: String?,
        restaurantId: String?,
        shippingType: String?
    ) {
        // The parameter named restaurantId is passed as restaurantSn, and packageRestaurantId is
        // passed as restaurantId. The result comes back through voucherCouponsActivityLauncher.
        VoucherDetailActivity.startVoucherDetailActivityForResult(
            context,
            voucherCouponsActivityLauncher,
            packageId = packageId,
            restaurantId = packageRestaurantId,
            restaurantSn = restaurantId,
            shippingType = shippingType
        )
    }

    companion object {
        /**
         * A height in dp, before the 75% screen cap applied in initDialogWindowAttributes.
         */
        private const val DIALOG_DEFAULT_HEIGHT = 600
        private const val DATA_MODULE = "dataModule"
        private const val FRAGMENT_TAG = "tip_fragment"

        /**
         * dialog 启动入口
         * @param fragmentManager fragment管理器
         * @param dataModule 数据module
         * @param lifecycleOwner 生命周期所属
         * @param couponClickBlock Intent——优惠详情页面回调
         * @param voucherPaySuccessBlock Intent——跳转VoucherDetailActivity页面回调
         * @param voucherReceiveClickCallback Intent——跳转VoucherReceiveList页面回调
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            dataModule: RestaurantDiscountsDialogModule,
            lifecycleOwner: LifecycleOwner,
            couponClickBlock: ((StoreOffersBean) -> Unit)? = null,
            voucherPaySuccessBlock: (() -> Unit)? = null,
            voucherReceiveClickCallback: ((Coupon) -> Unit)? = null
        ): RestaurantDiscountsDialogFragment {
            // The module travels in the arguments so the lazy adapters can read it. The three
            // callbacks are stored only in fields, and they are assigned after the show call.
            val bundle = bundleOf(DATA_MODULE to dataModule)

            // Created through the manager's fragmentFactory, then given its arguments before it is
            // shown.
            val dialogFragment =
                fragmentManager.fragmentFactory.instantiate(
                    ClassLoader.getSystemClassLoader(),
                    RestaurantDiscountsDialogFragment::class.java.name
                ) as RestaurantDiscountsDialogFragment
            dialogFragment.arguments = bundle

            dialogFragment.showAllowingStateLoss(
                fragmentManager,
                FRAGMENT_TAG
            )
            dialogFragment.voucherPaySuccessCallback = voucherPaySuccessBlock
            dialogFragment.couponClickCallback = couponClickBlock
            dialogFragment.voucherReceiveClickCallback = voucherReceiveClickCallback
            return dialogFragment
        }
    }
}
