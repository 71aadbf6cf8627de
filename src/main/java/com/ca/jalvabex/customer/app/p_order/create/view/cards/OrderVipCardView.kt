/*
 * Renders the VIP membership card on the order confirmation page and feeds the buyer's VIP choice
 * into order creation. Each initData call stores the VIP data under its shipping type. It hides
 * the card when purchase is not offered; otherwise it fills the title, price, selection,
 * pay-method tips, rights sections, bottom tips and bubble. Card taps either ask the listener to
 * select VIP or open a confirmation dialog whose fragment result triggers unselection. The
 * selected state is kept in the select icon's isSelected flag, which toRequest and predicate read
 * when the order request is built and a default-selection action is gated.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.android.vip.common.getVipSavedStyleSlogan
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderVipData
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderVipRightsInfoData
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVipCardViewClickListener
import com.ca.jalvabex.customer.app.p_vip.order.view.OrderVipConfirmDialogFragment
import com.ca.jalvabex.customer.business.gioTracker.MemberEventTracker
import com.ca.jalvabex.customer.databinding.OrderCreateVipCardLayoutBinding
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.ca.jalvabex.model.vip.VipCardInfoData
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * 订单确认页 Vip 卡片
 */
class OrderVipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderCreateVipCardLayoutBinding, OrderVipCardModel>(context, attrs, defStyleAttr),
    IOrderRequestCreator, IRequestParamsChecker {

    /**
     * Receives selection, pay-method switch and coupon-list requests; while it is null those taps
     * have no effect outside this view.
     */
    private var mVipCardViewClickListener: OnVipCardViewClickListener? = null

    fun setOnVipCardViewClickListener(listener: OnVipCardViewClickListener) {
        this.mVipCardViewClickListener = listener
    }

    /**
     * Last recorded selection per shipping type. displayVipPrompt compares against it to detect an
     * unselected-to-selected change, and updateMemberCouponSelectedStatus may overwrite it from
     * outside.
     */
    private val mVipSelectPromptStatusSparseArray = mutableMapOf<Int, Boolean>()
    /**
     * Latest VIP data per shipping type, including null entries when a model carried no data;
     * toRequest picks the request fields from here.
     */
    private val mShippingTypeVipDataSparseArray = mutableMapOf<Int, PreOrderVipData?>()

    override fun createViewBinding(): OrderCreateVipCardLayoutBinding {
        return OrderCreateVipCardLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * Clipping is turned off on this layout so child views may draw outside their own bounds and
     * the padding area.
     */
    override fun initViews() {
        setBackgroundResource(R.drawable.order_create_vip_card_bg)
        setPadding(dp2px(12), 0, dp2px(12), dp2px(8))
        clipToPadding = false
        clipChildren = false

        // vip Card
        onNoDoubleClickListener {
            // Without VIP data there is nothing to select, so the tap is ignored.
            val vipData = viewData?.data ?: return@onNoDoubleClickListener

            // The view does not flip the icon itself: deselection waits for dialog confirmation,
            // and selection is only reported to the listener, with the new state arriving through
            // a later initData.
            if (viewBinding.ivOrderVipSelect.isSelected) {
                // unSelected
                displayUnSelectedPromptDialog()
            } else {
                // selected
                mVipCardViewClickListener?.onVipCardChangeSelected(
                    true,
                    vipData.vipConfigPriceInfo?.configId,
                    vipData.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.primeType,
                    viewData?.data?.vipConfigPrivilegeInfo?.couponPackagePrivilege?.couponPackageId
                )
            }
        }

        // Toggles the expanded rights section; the label and arrow describe the next action, so a
        // visible section gets the expand text and icon before it is hidden. Whether this layout
        // is clickable at all is decided in initVipSloganViews.
        viewBinding.vipSloganLayout.onNoDoubleClickListener {
            // 展开权益卡
            val visible = viewBinding.orderVipRightsSubCardView.visibility == View.VISIBLE
            if (visible) {
                viewBinding.tvViewMoreRights.setText(R.string.vip_order_benefits)
                viewBinding.ivViewMoreRights.setImageResource(R.mipmap.order_detail_card_arrow_expand_icon)
            } else {
                viewBinding.tvViewMoreRights.setText(R.string.vip_order_hide_benefits)
                viewBinding.ivViewMoreRights.setImageResource(R.mipmap.order_detail_card_arrow_fold_icon)
            }
            viewBinding.orderVipRightsSubCardView.isGone = visible
        }

        // 点击切换支付方式
        viewBinding.llPaySwitch.onNoDoubleClickListener {
            mVipCardViewClickListener?.onSwitchPayMethod()
        }

        viewBinding.tvVipPayAuthTips.background = shapeDrawable {
            setCornerRadius(dp2px(4f))
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFAF1))
        }

        // Anchors the bubble to the price view with a 26dp offset.
        viewBinding.tvBubbleView.showAsLocation(viewBinding.tvOrderVipPrice, dp2px(26))
    }

    fun isSelectedVipCard() = viewBinding.ivOrderVipSelect.isSelected

    /**
     * The data is cached before the visibility check so toRequest can still find an entry for this
     * shipping type. A hidden card also clears the selection, which makes toRequest send null VIP
     * fields.
     */
    override fun initData(data: OrderVipCardModel?) {
        data?.run { mShippingTypeVipDataSparseArray[shippingType] = this.data }
        val vipData = data?.data
        if (vipData == null || vipData.isShowBuyPrimeCard != true) {
            visibility = View.GONE
            viewBinding.ivOrderVipSelect.isSelected = false
            return
        }

        visibility = View.VISIBLE

        // 初始化 Vip 节约标志
        initVipSavedSlogan(vipData)
        // 初始化 Vip 价格
        initVipPriceView(vipData)
        // 初始化 Vip 选择情况
        initOrderVipCardSelected(vipData)
        // 初始化 Vip 支付切换
        initSwitchPayTypeView(vipData.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.priceTip)
        // Vip 权益概览
        initVipRightsOverviewViews(vipData)
        // 初始化 Vip 权益总计
        initVipSloganViews(vipData)
        // 展开的权益
        initVipRightsInfoViews(vipData.vipConfigPrivilegeInfo)
        // 初始化 Vip 底部文案
        initVipCardBottomTipView(vipData.vipConfigPriceInfo?.description, vipData.autoSubscribeDesc, vipData.vipConfigPriceInfo?.getRenewalDescCompat(context))

        //Bubble View
        displayVipBubbleView(vipData.breakEvenLabel)

        // 埋点
        MemberEventTracker.instance
            .sendConfirmOrderMemberCardEvent(MemberEventTracker.Events.ConfirmOrderMemberCardView.mark)

        // Runs after initOrderVipCardSelected so the prompt compares against the freshly applied
        // selection; data is non-null here because vipData came from it.
        displayVipPrompt(vipData, shippingType = data.shippingType)
    }

    private fun displayVipBubbleView(desc: String?) {
        if (desc.isNullOrEmptyOrBlank()) {
            viewBinding.tvBubbleView.isGone = true
        } else {
            viewBinding.tvBubbleView.setText(desc)
            viewBinding.tvBubbleView.isVisible = true
        }
    }

    /**
     * Needs a FragmentActivity context, otherwise nothing happens. The result listener for
     * "cancel_vip_request" is registered before the dialog is shown; if no lifecycle owner is
     * found the dialog still appears but its result is not handled here.
     */
    private fun displayUnSelectedPromptDialog() {
        val activity = context as? FragmentActivity ?: return
        activity.run {
            val fragmentManager = supportFragmentManager
            val owner = getLifecycleOwner()
            if (owner != null) {
                fragmentManager.setFragmentResultListener(
                    "cancel_vip_request",
                    owner
                ) { requestKey, result ->
                    if (requestKey == "cancel_vip_request") {
                        // Only an explicit cancel_vip_state of true deselects; false or a missing
                        // key leaves the card as it is.
                        if (result.containsKey("cancel_vip_state")) {
                            result.getBoolean("cancel_vip_state", false).also {
                                if (it) {
                                    // vip card unselected
                                    val needPurchase = isNeedPurchaseCouponPackage()
                                    mVipCardViewClickListener?.onVipCardUnSelected(needPurchase)
                                }
                            }
                        }
                    }
                }
            }
            OrderVipConfirmDialogFragment.showDialog(fragmentManager)
        }
    }

    /**
     * Prompts only on a change from false to true for the same shipping type. Example: the first
     * load for type 1 stores false with no prompt because nothing was recorded; a later load where
     * the price entry is selected sees false then true and shows the prompt; another load still
     * selected sees true and stays silent.
     */
    private fun displayVipPrompt(data: PreOrderVipData, shippingType: Int) {
        val currentIsSelected = viewBinding.ivOrderVipSelect.isSelected
        val lastSelectedStatus = mVipSelectPromptStatusSparseArray[shippingType]
        if (lastSelectedStatus != null && !lastSelectedStatus && currentIsSelected) {
            // 表示变化前未选中，但变化后选中，需展示变化 Prompt
            showVipPrompt(data)
        }
        mVipSelectPromptStatusSparseArray[shippingType] = currentIsSelected
    }

    /**
     * True only when the currently chosen coupon is flagged as needing a membership purchase; any
     * missing link in the chain yields false.
     */
    fun isNeedPurchaseCouponPackage(): Boolean {
        return viewData?.selectedCouponEntity?.coupon?.needPurchaseMembership ?: false
    }

    /**
     * Default selection as seen on the first load that reached initOrderVipCardSelected; it stays
     * fixed after that and stays null while the card has been hidden on every load.
     */
    private var isDefaultSelected: Boolean? = null
    /**
     * Set by the caller once the default-selection action has been handled, so predicate will not
     * fire it again.
     */
    private var hasAcceptDefaultSelectedAction = false

    fun setAcceptDefaultSelectedAction(isAccept: Boolean) {
        hasAcceptDefaultSelectedAction = isAccept
    }

    /**
     * Lets the caller record the selection it already knows about. Example: after recording true,
     * a load that arrives selected finds no change and shows no prompt.
     */
    fun updateMemberCouponSelectedStatus(shippingType: Int, isSelected: Boolean) {
        mVipSelectPromptStatusSparseArray[shippingType] = isSelected
    }

    /**
     * The coupon-package tip takes precedence; the discount toast appears only when no tip is
     * requested and a non-blank discount amount exists.
     */
    private fun showVipPrompt(data: PreOrderVipData) {
        if (data.isShowUseCouponTip == true) {
            // 提示选择套餐券包
            showMemberPackageSelectedDialog()
        } else {
            // 提示选择VIP
            if (data.vipConfigPriceInfo?.discountAmount.isNotNullOrEmptyOrBlank()) {
                showToast(context.getString(R.string.vip_order_toast_received_vip_rights, data.vipConfigPriceInfo?.discountAmount))
            }
        }
    }

    /**
     * Both buttons dismiss the dialog; only the go-use button asks the listener to open the coupon
     * list with the currently selected coupon.
     */
    private fun showMemberPackageSelectedDialog() {
        PromptDialog.Builder().hiddenTitle()
            .setContent(resources.getString(R.string.member_coupon_package_selected_dialog_desc))
            .setLeftButton(resources.getString(R.string.dialogBtn_cancel)) {
                    _, basePopupView -> basePopupView.dismiss()
            }
            .setRightButton(resources.getString(R.string.dialog_go_use)) {
                    _, basePopupView ->  basePopupView.dismiss()
                mVipCardViewClickListener?.onStartCouponList(viewData?.selectedCouponEntity)
            }.build(context)
            .showDialog()
    }

    /**
     * The template depends on renewal, subscription support and whether a discount title exists. A
     * renewal always uses the logo template; otherwise the no-saved variants are chosen without a
     * title and the label-title variants with one, each split by subscription support.
     */
    private fun initVipSavedSlogan(vipData: PreOrderVipData) {
        val vipCardDiscountTitle = vipData.vipCardDiscountTitle
        viewBinding.tvOrderVipTitle.text = if (vipCardDiscountTitle.isNullOrEmptyOrBlank()) {
            getVipSavedStyleSlogan(
                context,
                vipLogoRes = R.mipmap.ic_vip_logo_golden,
                templateStr = if (vipData.isVipRenew()) {
                    R.string.vip_order_logo
                } else {
                    if (vipData.isSupportSubscription()) {
                        R.string.vip_order_no_saved_subscribe
                    } else {
                        R.string.vip_order_no_saved
                    }
                }
            )
        } else {
            getVipSavedStyleSlogan(
                context,
                vipLogoRes = R.mipmap.ic_vip_logo_golden,
                templateStr = if (vipData.isVipRenew()) {
                    R.string.vip_order_logo
                } else {
                    if (vipData.isSupportSubscription()) {
                        R.string.vip_order_label_title_subscribe
                    } else {
                        R.string.vip_order_label_title
                    }
                }
            )
        }

        if (vipCardDiscountTitle.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvOrderVipTitleDesc.visibility = View.VISIBLE
            viewBinding.tvOrderVipTitleDesc.text = vipCardDiscountTitle.getFTHtmlFormatValue()
            // Posted so the constraint change is applied on the next UI pass rather than in the
            // middle of this update.
            viewBinding.tvOrderVipTitle.post {
                viewBinding.tvOrderVipTitle.alignBaseline(viewBinding.tvOrderVipTitleDesc)
            }
        } else {
            viewBinding.tvOrderVipTitleDesc.visibility = View.GONE
        }
    }

    /**
     * Clones the parent's current constraints, ties the given view's baseline to the receiver's
     * baseline and applies the set back; it does nothing when the parent is not a
     * ConstraintLayout.
     */
    private fun TextView.alignBaseline(view: TextView) {
        (parent as? ConstraintLayout)?.run {
            ConstraintSet().apply {
                clone(this@run)
                connect(view.id, ConstraintSet.BASELINE, this@alignBaseline.id, ConstraintSet.BASELINE)
                applyTo(this@run)
            }
        }
    }

    private fun initVipPriceView(data: PreOrderVipData) {
        viewBinding.tvOrderVipPrice.apply {
            // Only the first price entry is shown, matching the entry used for selection and the
            // request.
            val price = data.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.primePrice
            if (price != null) {
                visibility = View.VISIBLE
                text = price
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun initOrderVipCardSelected(data: PreOrderVipData) {
        viewBinding.ivOrderVipSelect.apply {
            // A missing list or entry counts as not selected.
            isSelected = data.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.isSelected == true
            if (isDefaultSelected == null) {
                isDefaultSelected = isSelected
            }
        }
    }

    private fun initSwitchPayTypeView(tips: String?) {
        if (tips.isNotNullOrEmptyOrBlank()) {
            viewBinding.rlPayMethodTips.visibility = View.VISIBLE
            viewBinding.tvPayMethodTipsTitle.text = tips.getFTHtmlFormatValue()
        } else {
            viewBinding.rlPayMethodTips.visibility = View.GONE
        }
    }

    private fun initVipRightsOverviewViews(data: PreOrderVipData) {
        val models = data.vipConfigPrivilegeInfo?.privilegeCards?.map { info ->
            VipCardInfoData(
                cardTitle = info.cardTitle,
                cardSubTitle = info.cardSubTitle,
                cardHighlightSubTitle = info.cardHighlightSubTitle,
                cardWatermark = info.cardWatermark,
                cardWatermarkUrl = info.cardWatermarkUrl
            )
        }

        viewBinding.orderVipRightsOverviewSubCardView.updateViewWithData(models)
    }

    private fun initVipSloganViews(data: PreOrderVipData) {
        // The slogan row is shown when any of three things is present: savings text,
        // coupon-package coupons or privilege details. It is clickable only with coupons or
        // details, so savings text alone shows the row without letting it expand.
        val visible = data.vipConfigPrivilegeInfo?.privilegeEconomize.isNotNullOrEmptyOrBlank() ||
                (!data.vipConfigPrivilegeInfo?.couponPackagePrivilege?.couponList.isNullOrEmpty()) ||
                (!data.vipConfigPrivilegeInfo?.privilegeDetail.isNullOrEmpty())

        if (visible) {
            viewBinding.vipSloganLayout.visibility = View.VISIBLE
            viewBinding.tvVipSlogan.text = data.vipConfigPrivilegeInfo?.privilegeEconomize.getFTHtmlFormatValue()

            val clickable = !data.vipConfigPrivilegeInfo?.couponPackagePrivilege?.couponList.isNullOrEmpty() ||
                    (!data.vipConfigPrivilegeInfo?.privilegeDetail.isNullOrEmpty())
            viewBinding.vipSloganLayout.isClickable = clickable
        } else {
            viewBinding.vipSloganLayout.visibility = View.GONE
        }
    }

    /**
     * Every data load collapses the rights section and resets its label and arrow to the expand
     * state.
     */
    private fun initVipRightsInfoViews(data: PreOrderVipRightsInfoData?) {
        viewBinding.orderVipRightsSubCardView.updateViewWithData(data)
        viewBinding.orderVipRightsSubCardView.isGone = true
        viewBinding.tvViewMoreRights.setText(R.string.vip_order_benefits)
        viewBinding.ivViewMoreRights.setImageResource(R.mipmap.order_detail_card_arrow_expand_icon)
    }

    /**
     * The auto-subscribe text wins and hides the renewal text. The renewal text appears only when
     * the description is non-blank and the auto-subscribe text is blank. When both of those
     * strings are blank, both views are hidden even if renewalDescription is set. The description
     * itself is used only in this visibility decision.
     */
    private fun initVipCardBottomTipView(description: String?, autoSubscribeDesc: String?, renewalDescription: SpannedString?) {
        if (description.isNullOrEmptyOrBlank() &&
            autoSubscribeDesc.isNullOrEmptyOrBlank()
        ) {
            viewBinding.tvVipRenewalInstructions.visibility = View.GONE
            viewBinding.tvVipPayAuthTips.visibility = View.GONE
        } else {
            if (autoSubscribeDesc.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvVipRenewalInstructions.visibility = View.GONE
                viewBinding.tvVipPayAuthTips.visibility = View.VISIBLE
                viewBinding.tvVipPayAuthTips.text = autoSubscribeDesc
            } else {
                viewBinding.tvVipPayAuthTips.visibility = View.GONE
                if (renewalDescription != null) {
                    viewBinding.tvVipRenewalInstructions.visibility = View.VISIBLE
                    viewBinding.tvVipRenewalInstructions.text = renewalDescription
                } else {
                    viewBinding.tvVipRenewalInstructions.visibility = View.GONE
                }
            }
        }
    }

    /**
     * When nothing is cached for this shipping type, the first non-null cached data from any
     * shipping type is used. If none exists, the three VIP fields are sent as null even though the
     * card is selected.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        val isSelected = viewBinding.ivOrderVipSelect.isSelected
        if (isSelected) {
            var currentData = mShippingTypeVipDataSparseArray[shippingType]
            if (currentData == null) {
                currentData = mShippingTypeVipDataSparseArray.values.firstOrNull { value ->
                    value != null
                }
            }

            request.configVipInfo(
                selectedPrimeConfigId = currentData?.vipConfigPriceInfo?.configId,
                selectedPrimeType = currentData?.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.primeType,
                primeCouponPackageId = currentData?.vipConfigPrivilegeInfo?.couponPackagePrivilege?.couponPackageId
            )
        } else {
            // An unselected card explicitly clears all three VIP request fields.
            request.configVipInfo(null, null, null)
        }
    }

    fun getVipDescDialogData(): OrderVipFreeTrialModel? {
        return viewData?.desc
    }

    /**
     * Runs the block and returns true only when free-trial data exists and the card is visible and
     * selected. It must also have been selected on its first load, and the default action must not
     * yet be accepted; every other case returns false without calling the block.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        viewData?.desc?.apply {
            // Card是否可见
            if (this@OrderVipCardView.visibility == View.GONE) {
                return false
            }
            // 是否选中
            if (!viewBinding.ivOrderVipSelect.isSelected) {
                return false
            }
            // 是否默认选中
            if (isDefaultSelected == null) {
                return false
            }
            if (!isDefaultSelected!!) {
                return false
            }
            // 是否处理过默认选中动作
            if (hasAcceptDefaultSelectedAction) {
                return false
            }

            block.invoke(this@OrderVipCardView)
            return true
        }
        return false
    }

    /**
     * Constant priority for this checker.
     */
    override fun priority(): Int {
        return 6
    }


}
