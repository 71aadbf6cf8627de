/*
 * Shows the wallet top-up screen. On start it asks the presenter for recharge info, then fills the
 * balance card, the package list, the package description and the pay bar from the returned bean,
 * or shows a retry placeholder when the bean is null. Tapping a package, or confirming a custom
 * amount, asks the presenter for gift coupons for that choice. The pay button sends the adapter's
 * current selection to the presenter to create an order. The presenter then calls
 * startOrderCompleteActivity, which opens the success page through a result launcher; an OK result
 * either closes this page or reloads the info, depending on the launch source.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.payment.helper.PaymentSDKManagerV2
import com.ca.jalvabex.customer.app.payment.wallet.WalletRechargeContact
import com.ca.jalvabex.customer.app.payment.wallet.adapter.WalletRechargeAmountAdapter
import com.ca.jalvabex.customer.app.payment.wallet.model.WalletRechargePaySuccessPageModel
import com.ca.jalvabex.customer.app.payment.wallet.presenter.WalletRechargePresenter
import com.ca.jalvabex.customer.app.payment.wallet.view.dialog.RechargeCustomAmountViewModel
import com.ca.jalvabex.customer.app.payment.wallet.view.dialog.WalletRechargeCustomAmountInputDialog
import com.ca.jalvabex.customer.app.payment.wallet.view.widget.WalletRechargeBalanceCardClickListener
import com.ca.jalvabex.customer.app.payment.wallet.view.widget.WalletRechargeBalanceCardViewModel
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.bean.PlaceholderClass
import com.ca.jalvabex.customer.databinding.ActivityWalletRechargeBinding
import com.ca.jalvabex.customer.manager.PlaceholderViewManager
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.ca.jalvabex.model.user.WalletChargeGiftInfo
import com.ca.jalvabex.model.user.WalletRechargeAmountData
import com.ca.jalvabex.model.user.WalletRechargeBean
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import org.jetbrains.anko.backgroundColor

class WalletRechargeActivity :
    KTXSupportBaseActivity<ActivityWalletRechargeBinding, WalletRechargePresenter>(),
    WalletRechargeContact.View {

    companion object {
        private const val LINE_COUNT = 2
        /**
         * Compared with the launch source in the result callback. When the page was opened with
         * this value, a successful payment closes the page instead of refreshing it.
         */
        private const val VALUE_SOURCE_DIAN_PING = "dianping"
        /**
         * The extra keys must match the IntentStringProperty delegates below, or those properties
         * read null. Each argument is optional and defaults to null.
         */
        fun launchWalletRechargePage(
            context: Context,
            packageId: String? = null,
            source: String? = null,
            rTraceId: String? = null
        ) {
            context.startActivity(
                Intent(context, WalletRechargeActivity::class.java).createIntent(
                    "rechargeId" to packageId,
                    "rechargeSource" to source,
                    "rTraceId" to rTraceId
                )
            )
        }
    }

    /**
     * Holds the last bean from showRechargeView and is reset to null by a failed load. While null,
     * the custom-amount dialog falls back to the limits 0.0 and Double.MAX_VALUE.
     */
    private var rechargeBean: WalletRechargeBean? = null
    /**
     * Set on each showSkeletonScreen call; hideSkeletonScreen does nothing while this is still
     * null.
     */
    private var rechargeSkeletonScreen: SkeletonScreen? = null
    private var walletRechargeAmountAdapter: WalletRechargeAmountAdapter? = null

    /**
     * The package id to preselect. It goes to the first query and to the error-retry button, but
     * not to the refresh after payment, which calls queryWalletRechargeInfo with no argument.
     */
    private val selectId: String? by IntentStringProperty("rechargeId")
    private val source: String? by IntentStringProperty("rechargeSource")
    private val rTraceId: String? by IntentStringProperty("rTraceId")
    /**
     * Registered in a property initializer, so it exists before the activity is started; the
     * result API does not allow registering once the activity is started. Results other than
     * RESULT_OK, such as backing out of the success page, are ignored.
     */
    private val paySuccessActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (TextUtils.equals(source, VALUE_SOURCE_DIAN_PING)) {
                    //来自点评，支付成功后直接结束掉当前页面，回到点评页面
                    finish()
                } else {
                    // Reloads the balance and packages after a top-up. No package id is passed, so
                    // the initial preselection is not reapplied.
                    supportPresenter.queryWalletRechargeInfo()
                }
            }
        }


    override fun createViewBinding(): ActivityWalletRechargeBinding {
        return ActivityWalletRechargeBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<WalletRechargePresenter> {
        return IPresenter.Factory {
            WalletRechargePresenter()
        }
    }

    /**
     * The toolbar's left button and the system back key both route to onUserBack, so both simply
     * finish the page. The right-button callback is left empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.apply {
            setCenterTitle(R.string.wallet_recharge_page_title)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    onUserBack()
                }

                override fun onRightClickCallback() {
                }
            })
        }
        initRecycleView()
        initListener()
        //系统返回键监听
        initOnBackPressed()
    }

    /**
     * 初始化RecycleView，设置选择的金额
     */
    private fun initRecycleView() {
        // The adapter is created once here. Later loads only replace its data, so the click block
        // and the selection state stay attached across reloads.
        walletRechargeAmountAdapter = WalletRechargeAmountAdapter()
        // Custom items open the input dialog with limits parsed from customRechargeInfo. A missing
        // or unparsable bound becomes the default; for example, min "10" with max "abc" gives the
        // range 10.0 to Double.MAX_VALUE. Fixed packages skip the dialog and go to
        // queryGiveAwayCoupons.
        walletRechargeAmountAdapter?.setClickBlock {
            //金额选择监听
            if (it.isCustomType) {
                //自定义金额的输入
                WalletRechargeCustomAmountInputDialog(
                    this,
                    RechargeCustomAmountViewModel(
                        amount = it.amount,
                        min = rechargeBean?.customRechargeInfo?.min?.toDoubleOrNull() ?: 0.0,
                        max = rechargeBean?.customRechargeInfo?.max?.toDoubleOrNull() ?: Double.MAX_VALUE,
                        currency = it.unit ?: ApplicationMemory.getInstance().getPriceUnit(),
                        cashBackRule = rechargeBean?.customRechargeInfo?.cashBackRule
                    )
                ) { amount ->
                    //更新金额
                    it.amount = amount
                    // The entered amount is written into the item first. The pay button reads that
                    // item through getSelectedData, so it sends the amount the user typed.
                    updateAmountSelected(it.id)
                    //根据输入的金额查询优惠卷，自定义金额不传套餐id
                    supportPresenter.queryWalletRechargeCoupons(null, amount)
                }.showDialog()
            } else {
                // A fixed package is not marked selected here. Only the else branch of
                // queryGiveAwayCoupons, or a later call to updateAmountSelected, changes the
                // selection.
                queryGiveAwayCoupons(it)
            }
        }
        viewBinding.rvRechargeType.apply {
            layoutManager = WalletRechargeLayoutManager(context)
            addItemDecoration(WalletRechargeItemDecoration())
            adapter = walletRechargeAmountAdapter
        }
    }

    private fun initListener() {
        viewBinding.apply {
            //余额看板点击交易明细监听
            balanceCardView.bindBalanceCardClickListener(object :
                WalletRechargeBalanceCardClickListener {
                override fun onTransactionDetailsClick(walletCartId: String) {
                    //交易明细的处理跳转交给SDK处理
                    FTPaymentSDK.with(this@WalletRechargeActivity).createTradeService()
                        .showTradePage().withData {
                            cardId = walletCartId
                        }.doAction()
                }

                override fun onInStorePayClick(link: String) {
                    LinkSkipActivityManager.skipActivity(this@WalletRechargeActivity, link)
                }
            })
            // Nothing happens if the adapter has no selection. A custom item sends an empty
            // rechargeId together with its entered amount; a fixed package sends its own id.
            bottomPayCardView.setPayClickBlock {
                walletRechargeAmountAdapter?.getSelectedData()?.let { selectedData ->
                    supportPresenter.createWalletRechargeOrder(
                        context = this@WalletRechargeActivity,
                        rechargeId = if (selectedData.isCustomType) "" else selectedData.id,
                        tradeClientMetaData = getClientMetaData(),
                        amount = selectedData.amount,
                        rTraceId = rTraceId
                    )
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is the first load. A pending selectId lets the presenter mark that package as the
        // default.
        supportPresenter.queryWalletRechargeInfo(selectId)
    }

    /**
     * The field is overwritten even with null, so a failed reload also drops the limits used by
     * the custom-amount dialog.
     */
    override fun showRechargeView(rechargeBean: WalletRechargeBean?) {
        this.rechargeBean = rechargeBean
        //更新视图
        if (rechargeBean != null) {
            //1 金额选择区域
            val selectedAmountData = rechargeBean.selectedAmountData
            // The coupon lookup for the default package starts before the views below are filled.
            // Its outcome comes back through updateCouponView and updateAmountSelected.
            if (selectedAmountData != null) {
                //查询默认套餐的优惠卷信息
                queryGiveAwayCoupons(selectedAmountData)
            }
            // Passing false restores the gradient, replacing the flat white that
            // showServerErrorView sets when a retry succeeds.
            initTopShadowBgDrawable(false)
            viewBinding.errorLayout.visibility = View.GONE
            //2 余额看板区域
            updateBalanceView(rechargeBean)
            //3 充值金额套餐选择区域
            updateAmountView(rechargeBean)
            //4 充值套餐描述
            viewBinding.tvPackageDesc.text = rechargeBean.chargePackageDesc.getFTHtmlFormatValue()
            //5 底部充值成功返回区域
            viewBinding.bottomPayCardView.updateViewWithData(rechargeBean.rechargeLink)
        } else {
            //如果走到这一分支则显示接口错接异常
            showServerErrorView()
        }
    }

    /**
     * 查询选中套餐的优惠卷
     * @param amountData WalletRechargeAmountData
     */
    private fun queryGiveAwayCoupons(amountData: WalletRechargeAmountData) {
        //根据选择的套餐查询优惠卷信息
        if (amountData.id.isNotNullOrEmptyOrBlank()) {
            // Only this path reaches the presenter. The package id and amount are sent together so
            // the coupon lookup matches the tapped package.
            val id = amountData.id
            val amount = amountData.amount
            supportPresenter.queryWalletRechargeCoupons(id, amount)
        } else {
            //套餐id无效则直接重置优惠卷区域的view，并更新选中的金额
            updateCouponView(null)
            // Here the id is null, empty or blank. updateAmountSelected drops null, so only an
            // empty or blank id reaches setSelectedId.
            updateAmountSelected(amountData.id)
        }
    }

    /**
     * removeAllViews clears any earlier placeholder, so repeated failures do not stack views. The
     * placeholder's button reissues the initial query with selectId.
     */
    override fun showServerErrorView() {
        initTopShadowBgDrawable(true)
        viewBinding.errorLayout.apply {
            visibility = View.VISIBLE
            removeAllViews()
            addView(
                PlaceholderViewManager(
                    context,
                    PlaceholderBean(
                        9
                    ).apply {
                        isShowBtn = true
                    },
                    object : PlaceholderClass() {
                        override fun onButtonClick(context: Context) {
                            super.onButtonClick(context)
                            supportPresenter.queryWalletRechargeInfo(selectId)
                        }
                    }
                ),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * Each call binds a new skeleton over clContent and replaces the stored reference. An earlier
     * one that was still showing is no longer reachable by hideSkeletonScreen.
     */
    override fun showSkeletonScreen() {
        rechargeSkeletonScreen = Skeleton.bind(viewBinding.clContent)
            .load(R.layout.skeleton_wallet_recharge_view)
            .show()
    }

    override fun hideSkeletonScreen() {
        rechargeSkeletonScreen?.hide()
    }

    private fun updateBalanceView(rechargeBean: WalletRechargeBean) {
        viewBinding.balanceCardView.updateViewWithData(
            WalletRechargeBalanceCardViewModel(
                walletName = rechargeBean.walletName,
                walletCardId = rechargeBean.walletCardId,
                unit = rechargeBean.unit,
                amount = rechargeBean.amount,
                cashBackText = rechargeBean.maxCashbackText,
                inStorePaymentLink = rechargeBean.inStorePaymentLink,
                inStorePaymentTitle = rechargeBean.inStorePaymentTitle
            )
        )
    }

    /**
     * The title and list are shown only when packages is non-empty and the adapter exists; the
     * early return then skips the hiding lines. Null or empty packages hide both views.
     */
    private fun updateAmountView(rechargeBean: WalletRechargeBean) {
        val packages = rechargeBean.packages
        if (!packages.isNullOrEmpty()) {
            viewBinding.tvRechargeTitle.visibility = View.VISIBLE
            viewBinding.rvRechargeType.visibility = View.VISIBLE
            viewBinding.tvRechargeTitle.text =
                rechargeBean.packageTitle.getFTHtmlFormatValue()
            walletRechargeAmountAdapter?.let {
                it.setNewData(packages)
                // Returning here keeps the lines below, which hide the title and list, from
                // running after the data is set.
                return
            }
        }
        viewBinding.tvRechargeTitle.visibility = View.GONE
        viewBinding.rvRechargeType.visibility = View.GONE
    }

    /**
     * 更新优惠卷的展示
     * @param couponData WalletChargeGiftInfo
     */
    override fun updateCouponView(couponData: WalletChargeGiftInfo?) {
        viewBinding.couponCardView.updateViewWithData(couponData)
    }

    /**
     * 更新被选中状态的充值金额
     * @param amountId String?
     */
    override fun updateAmountSelected(amountId: String?) {
        // A null id is ignored, so the previous selection stays highlighted.
        if (amountId != null) {
            walletRechargeAmountAdapter?.setSelectedId(amountId)
        }
    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so it takes
     * over the default back behaviour while the page is active.
     */
    private fun initOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onUserBack()
                }
            }
        )
    }

    /**
     * 返回键和导航栏马上关闭页面
     */
    private fun onUserBack() {
        finish()
    }

    override fun getFragmentActivity(): FragmentActivity {
        return this@WalletRechargeActivity
    }

    /**
     * The page is launched through paySuccessActivityLauncher so its result reaches the callback
     * above. When data is null, the price fields are passed as null.
     */
    override fun startOrderCompleteActivity(orderSn: String?, data: OrderPaySuccessModel?) {
        WalletRechargePaySuccessActivity.startActivity(
            this,
            paySuccessActivityLauncher,
            WalletRechargePaySuccessPageModel(
                priceUnit = data?.priceUnit,
                price = data?.price,
                chargeOrderSn = orderSn
            )
        )
    }

    /**
     * Computed each time pay is tapped rather than cached, so each order gets fresh metadata.
     */
    private fun getClientMetaData() = PaymentSDKManagerV2.getClientMetadata(this)

    /**
     * Builds a full-screen window with a white background, a transparent status bar and dark mode
     * turned on.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder().setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.transparent)
            .build()
    }

    /**
     * 初始化顶部view的背景
     */
    private fun initTopShadowBgDrawable(isShowError: Boolean) {
        // The error state uses plain white; the normal state uses a four-colour vertical gradient.
        if (isShowError) {
            viewBinding.topShadowView.backgroundColor =
                ContextCompat.getColor(
                    this,
                    R.color.common_color_FFFFFF
                )
        } else {
            viewBinding.topShadowView.background = shapeDrawable {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                shape = GradientDrawable.RECTANGLE
                // setColors with offsets exists only from API 29 (Q). Here the first colour stays
                // solid down to 25% of the height, then blends through 50% and 80% to the last
                // colour at 100%. Older versions use the colour-only overload, which spaces the
                // same four colours evenly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setColors(
                        intArrayOf(
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_E4FAFB),
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_F1FCFD),
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_E9F3FA),
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_F4F4F4)
                        ), floatArrayOf(0.25f, 0.50f, 0.80f, 1f)
                    )
                } else {
                    setColors(
                        intArrayOf(
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_E4FAFB),
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_F1FCFD),
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_E9F3FA),
                            ContextCompat.getColor(this@WalletRechargeActivity, R.color.common_color_F4F4F4)
                        )
                    )
                }
            }
        }
    }
}
