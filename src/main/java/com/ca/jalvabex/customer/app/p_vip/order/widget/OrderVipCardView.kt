/*
 * Shows the VIP membership offer on the order confirmation page and turns the user's choice into
 * order request parameters. initViews styles the card once and wires the expand toggle and the
 * whole-card click. initData then fills every section from VipOrderCardModel and hides the card
 * unless isShowBuyPrimeCard is true. Selecting calls the listener at once, while deselecting goes
 * through a confirmation dialog whose fragment result triggers onVipCardCanceled.
 * ivOrderVipSelect's selected state is read by isSelectedVip, toRequestParams and the click
 * handler, and shippingType picks a per-delivery-type view tag used to detect a switch to selected
 * between binds.
 */
package com.ca.jalvabex.customer.app.p_vip.order.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.vip.common.getVipSavedStyleSlogan
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_vip.order.view.OrderVipConfirmDialogFragment
import com.ca.jalvabex.customer.business.gioTracker.MemberEventTracker
import com.ca.jalvabex.customer.databinding.VipOrderVipCardViewLayoutBinding
import com.ca.jalvabex.model.vip.OrderVipData
import com.ca.jalvabex.model.vip.VipCardInfoData
import com.ca.jalvabex.model.vip.VipPriceInfoData
import com.ca.jalvabex.model.vip.VipRightsInfoData
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * description  下单页 vip card view
 */
const val CANCEL_VIP_REQUEST = "cancel_vip_request"
/**
 * The fragment result listener in showConfirmDialogFragment uses string literals equal to these
 * two values for the request key and the result flag.
 */
const val CANCEL_VIP_STATE = "cancel_vip_state"

/**
 * vip 卡片（可选状态）
 */
class OrderVipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipOrderVipCardViewLayoutBinding, VipOrderCardModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Set by setOrderVipCardClickListener; every call goes through ?., so events raised before
     * that are dropped.
     */
    private var listener: OrderVipCardClickListener? = null

    override fun createViewBinding(): VipOrderVipCardViewLayoutBinding {
        return VipOrderVipCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        with(viewBinding) {
            // Together with clipToPadding, this lets children draw beyond their own bounds and
            // into this card's padding. Inside with(viewBinding), both properties resolve to the
            // card itself.
            clipChildren = false
            clipToPadding = false

            //顶部样式
            vGradientBg.background = shapeDrawable {
                cornerRadius = dp2px(4f)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(context.getCompatColor(R.color.color_FDF4E4), context.getCompatColor(R.color.common_color_FFFFFF))
                shape = GradientDrawable.RECTANGLE
            }

            //卡片背景
            background = shapeDrawable {
                cornerRadius = dp2px(4f)
                color = ContextCompat.getColor(context, R.color.color_FFFFFF)
            }

            tvVipPayAuthTips.background = shapeDrawable {
                cornerRadius = dp2px(4f)
                color = ContextCompat.getColor(context, R.color.common_color_FFFAF1)
            }

            // Flips the rights list first, so initBenefitsView reads the new visibility when it
            // picks the label and arrow.
            tvViewMoreRights.onNoDoubleClickListener {
                //展开 benefit列表
                vipAllRightsView.isVisible = !vipAllRightsView.isVisible
                initBenefitsView()
            }

            // On a whole-card tap, the current selection decides between asking to cancel and
            // selecting at once with full request params.
            this@OrderVipCardView.onNoDoubleClickListener {
                if (ivOrderVipSelect.isSelected) {
                    //取消 - 显示二次确认弹窗
                    showConfirmDialogFragment()
                } else {
                    listener?.onVipCardSelected(getSelectedVipRequest(true))
                }
            }

            // The rights list starts collapsed on every initViews call, so the label starts with
            // the collapsed text.
            vipAllRightsView.isVisible = false
            initBenefitsView()

            //气泡定位到价格处
            tvBubbleView.showAsLocation(tvOrderVipPrice, 36.dp2px())
        }
    }

    private fun initBenefitsView() {
        with(viewBinding) {
            val expand = vipAllRightsView.isVisible
            if (expand) {
                //显示
                tvViewMoreRights.text = context.getString(R.string.vip_order_hide_benefits)
                ivViewMoreRights.setImageResource(R.mipmap.order_detail_card_arrow_fold_icon)
            } else {
                tvViewMoreRights.text = context.getString(R.string.vip_order_benefits)
                ivViewMoreRights.setImageResource(R.mipmap.order_detail_card_arrow_expand_icon)
            }
            //刷新展开箭头
            ivViewMoreRights.isVisible = tvViewMoreRights.isVisible
        }
    }

    private fun showConfirmDialogFragment() {
        //显示二次弹窗
        if (context !is FragmentActivity) {
            return
        }

        val fm = (context as FragmentActivity).supportFragmentManager

        // The listener is bound to the owner from getLifecycleOwner. When that owner is null, the
        // dialog still opens, but no cancellation reaches the card listener.
        this.getLifecycleOwner()?.apply {
            // FragmentManager keeps one result listener per request key, so repeated taps replace
            // earlier listeners rather than stacking them.
            fm.setFragmentResultListener("cancel_vip_request", this) { requestKey: String, result: Bundle ->
                if (requestKey == "cancel_vip_request" && result.containsKey("cancel_vip_state")) {
                    // Only a true flag cancels, and the listener then gets default params whose
                    // selectedPrimeType is -1.
                    result.getBoolean("cancel_vip_state", false).takeIf { it }?.run {
                        listener?.onVipCardCanceled(getSelectedVipRequest(false))
                    }
                }
            }
        }

        OrderVipConfirmDialogFragment.showDialog(fm)
    }

    override fun initData(data: VipOrderCardModel?) {
        // A null model hides the card (GONE) and skips the rest.
        data ?: run {
            isGone = true
            return
        }

        // A missing shipping type falls back to 1, which also fixes the tag key that initViewTag
        // reads.
        this.shippingType = data!!.shippingType ?: 1

        // Everything below runs only when isShowBuyPrimeCard is exactly true; false or null takes
        // the branch that hides the card. initIvVipSelect must run before initViewTag, because
        // initViewTag compares the stored tag with the selection set there.
        data.orderVipData.takeIf {
            it?.isShowBuyPrimeCard == true
        }?.run {
            //先展示当前视图
            this@OrderVipCardView.isVisible = true
            //是否选中
            initIvVipSelect(vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.isSelected)
            //显示价格
            initVipPrice(this)
            //初始化节省标签
            initVipSavedSlogan(this)
            // order vip表情 2 张卡片样式
            initVipTwoRightsCard(this@run.vipConfigPrivilegeInfo?.privilegeCards)
            //order vip的slogan
            initSloganText(this@run.vipConfigPrivilegeInfo?.privilegeEconomize)
            //初始化下载的说明 - 包含订阅 说明
            initVipCardBottomTipView(
                this@run.vipConfigPriceInfo?.description,
                this@run.autoSubscribeDesc,
                this@run.vipConfigPriceInfo?.run {
                    //续订的提示说明
                    getRenewalDescCompat(this, context)
                }
            )
            //显示权益列表
            initAllRightsLayoutData(this@run.vipConfigPrivilegeInfo)
            //换方式支付
            initSwitchPayTypeView(vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.priceTip)

            //初始化标签
            initViewTag()
            //初始化气泡图
            displayVipBubbleView(data.orderVipData?.breakEvenLabel)

            // Sends the member card view event on each bind that shows the card.
            MemberEventTracker.instance.sendConfirmOrderMemberCardEvent(MemberEventTracker.Events.ConfirmOrderMemberCardView.mark)
        }

        ?: let {
            isVisible = false
        }
    }

    private fun displayVipBubbleView(desc: String?) {
        // Null or blank text hides the bubble instead of showing it empty.
        desc?.takeIf { it.isNotNullOrEmptyOrBlank() }?.run {
            viewBinding.tvBubbleView.apply {
                text = this@run
                isVisible = true
            }
        }

        ?: run {
            viewBinding.tvBubbleView.apply {
                isVisible = false
            }
        }
    }

    /**
     * 拼接续订说明与描述文案，并分别着色
     */
    private fun getRenewalDescCompat(data: VipPriceInfoData, context: Context): SpannedString {
        // Builds at most two colored runs: renewalDescription followed by the operator period
        // string in 565656, then description in A9AAAF. With both fields blank the result is
        // empty, but initVipCardBottomTipView only shows it when description is non-blank.
        val span = SpannableStringBuilder()
        if (data.renewalDescription.isNotNullOrEmptyOrBlank()) {
            span.inSpans(ForegroundColorSpan(context.getCompatColor(R.color.common_color_565656))) {
                span.append(data.renewalDescription)
                with(context.getString(R.string.order_confirm_operator_period)) {
                    span.append(this)
                }
            }
        }
        if (data.description.isNotNullOrEmptyOrBlank()) {
            span.inSpans(ForegroundColorSpan(context.getCompatColor(R.color.common_color_A9AAAF))) {
                span.append(data.description)
            }
        }

        return SpannedString(span)
    }

    private fun initSwitchPayTypeView(tips: String?) {
        // Blank tips hide the whole pay-method row. Otherwise the tips are HTML-formatted and the
        // switch area reports taps to the listener.
        if (tips.isNotNullOrEmptyOrBlank()) {
            viewBinding.rlPayMethodTips.isVisible = true
            viewBinding.tvPayMethodTipsTitle.text = tips.getFTHtmlFormatValue()
            viewBinding.llPaySwitch.onNoDoubleClickListener {
                listener?.onSwitchPayTypeClick()
            }
        } else {
            viewBinding.rlPayMethodTips.isVisible = false
        }
    }

    private fun initIvVipSelect(selected: Boolean?) {
        viewBinding.ivOrderVipSelect.isSelected = selected ?: false
        // Captured only on the first bind. Later binds change the indicator but not this
        // remembered default, which isDisplayVipFreeTrialDialog reads.
        if (isDefaultSelected == null) {
            isDefaultSelected = viewBinding.ivOrderVipSelect.isSelected
        }
    }

    private fun initViewTag() {
        val selectedTagId = getSelectedTagId()
        // Fires only when the stored value is false and the card is now selected. A missing tag,
        // as on the first bind for a shipping type, is not false, so nothing shows then. Example:
        // with tag false, the card now selected and isShowUseCouponTip true, the dialog appears;
        // otherwise a non-null discountAmount shows a toast.
        if (getTag(selectedTagId) as Boolean? == false && isSelectedVip()) {
            //当两个状态不相等时需要处理是否显示 toast
            viewData?.orderVipData?.run {
                //弹窗
                if (isShowUseCouponTip == true) {
                    showMemberPackageSelectedDialog()
                }
                //显示toast
                else vipConfigPriceInfo?.discountAmount?.run {
                    context.getString(R.string.vip_order_toast_received_vip_rights, this).showToast()
                }
            }
        }
        //设置新的tag状态
        setTag(selectedTagId, isSelectedVip())
    }

    private fun initVipPrice(data: OrderVipData) {
        with(viewBinding.tvOrderVipPrice) {
            // Uses only the first price entry; a missing price hides the price text.
            data.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.primePrice?.run {
                this@with.isVisible = true
                this@with.text = this
            } ?: let {
                this@with.isVisible = false
            }
        }
    }

    private fun initVipSavedSlogan(vipData: OrderVipData) {
        //标题
        val vipCardDiscountTitle = vipData.vipCardDiscountTitle
        // A blank discount title becomes null, so the fallback branch builds the no-saved slogan.
        val title: CharSequence = vipCardDiscountTitle.run {
            if (isNullOrEmptyOrBlank()) {
                null
            } else {
                this
            }
        }.run {
            this?.run {
                // Template priority is the same in both branches: renewal first, then
                // subscription, then the plain label. The branches differ in their template
                // strings and in the numeric third argument.
                getVipSavedStyleSlogan(context,
                    R.mipmap.ic_vip_logo_golden,
                    0,
                    templateStr = if (vipData.isVipRenew()) {
                        R.string.vip_order_logo
                    } else if (vipData.isSupportSubscription()) {
                        R.string.vip_order_label_title_subscribe
                    } else {
                        R.string.vip_order_label_title
                    }  // 内容
                )
            } ?: let {
                getVipSavedStyleSlogan(context,
                    R.mipmap.ic_vip_logo_golden,            // 当前默认使用金色vip图标
                    11.dp2px(),
                    templateStr = if (vipData.isVipRenew()) {
                        R.string.vip_order_logo
                    } else if (vipData.isSupportSubscription()) {
                        R.string.vip_order_no_saved_subscribe
                    } else {
                        R.string.vip_order_no_saved
                    }
                )
            }
        }

        viewBinding.tvOrderVipTitle.text = title

        //下方标签
        vipCardDiscountTitle.takeIf { it.isNotNullOrEmptyOrBlank() }?.run {
            viewBinding.tvOrderVipTitleDesc.isVisible = true
            viewBinding.tvOrderVipTitleDesc.text = getFTHtmlFormatValue()
            // Posted so the constraint change runs after the current layout work, cloning the
            // parent's constraints as they stand at that point.
            viewBinding.tvOrderVipTitle.post {
                alignBaseline(viewBinding.tvOrderVipTitle, viewBinding.tvOrderVipTitleDesc)
            }
        } ?: let {
            viewBinding.tvOrderVipTitleDesc.isVisible = false
        }

        //下方标签
        vipData.vipCardDiscountSubTitle.takeIf { it.isNotNullOrEmptyOrBlank() }?.run {
            viewBinding.tvOrderVipSubTitle.isVisible = true
            viewBinding.tvOrderVipSubTitle.text = this
        } ?: let {
            viewBinding.tvOrderVipSubTitle.isVisible = false
        }
    }

    /**
     * Does nothing unless the parent is a ConstraintLayout. applyTo rewrites the parent's
     * constraints with the clone plus the new baseline link.
     */
    private fun alignBaseline(text1: TextView, text2: TextView) {
        val parent = text1.parent
        if (parent is ConstraintLayout) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(parent)
            //将text2的基线与text1的基线对齐，自己创建好约束后再调用此方法
            constraintSet.connect(text2.id, ConstraintSet.BASELINE, text1.id, ConstraintSet.BASELINE)
            constraintSet.applyTo(parent)
        }
    }

    private fun initVipTwoRightsCard(vipCardInfoList: List<VipCardInfoData>?) {
        viewBinding.vipRightsDoubleCardView.updateViewWithData(vipCardInfoList)
    }

    private fun initSloganText(slogan: String?) {
        with(viewBinding.tvVipSlogan) {
            if (slogan.isNullOrEmptyOrBlank()) {
                isVisible = false
            } else {
                isVisible = true
                text = slogan.getFTHtmlFormatValue()
            }
        }
    }

    private fun initVipCardBottomTipView(
        description: String?,
        autoSubscribeDesc: String?,
        renewalDescription: SpannedString?
    ) {
        //两个字段都没值 不显示
        if (description.isNullOrEmptyOrBlank() &&
            autoSubscribeDesc.isNullOrEmptyOrBlank()
        ) {
            // When both sources are blank, both tip views are hidden, even if a renewal text was
            // built.
            viewBinding.tvVipRenewalInstructions.isVisible = false
            viewBinding.tvVipPayAuthTips.isVisible = false
        } else {
            //是否显示 自动订阅的信息

            //1、需要先判断是否有自动订阅说明 有 下面需要隐藏
            if (autoSubscribeDesc.isNotNullOrEmptyOrBlank()) {
                // Auto-subscribe text takes precedence and hides the renewal text. The renewal
                // text can therefore appear only when description is non-blank and
                // autoSubscribeDesc is blank.
                viewBinding.tvVipRenewalInstructions.isVisible = false
                viewBinding.tvVipPayAuthTips.isVisible = true
                viewBinding.tvVipPayAuthTips.text = autoSubscribeDesc
            } else {//2、都没有
                viewBinding.tvVipPayAuthTips.isVisible = false
                viewBinding.tvVipRenewalInstructions.apply {
                    // A null renewal text, which occurs when vipConfigPriceInfo is null, hides the
                    // view.
                    renewalDescription?.run {
                        isVisible = true
                        text = renewalDescription
                    }

                    ?: let {
                        isVisible = false
                    }
                }
            }
        }
    }

    private fun initAllRightsLayoutData(data: VipRightsInfoData?) {
        viewBinding.vipAllRightsView.updateViewWithData(data)

        //没有数据的话,默认 不显示
        viewBinding.tvViewMoreRights.isVisible = data?.run {
            !privilegeDetail.isNullOrEmpty() || !couponPackagePrivilege?.couponList.isNullOrEmpty()
        } ?: false
    }

    fun setOrderVipCardClickListener(listener: OrderVipCardClickListener) {
        this.listener = listener
    }

    fun setAcceptDefaultSelectedAction(isAccept: Boolean) {
        // Feeds isDisplayVipFreeTrialDialog: once the default is accepted, the free-trial dialog
        // flag is false.
        hasAcceptDefaultSelectedAction = isAccept
    }

    fun toRequestParams(builder: OrderRequestEntity.Builder): OrderRequestEntity.Builder {
        // Only a visible, selected card writes prime fields; otherwise the builder comes back
        // untouched.
        if (isVisible && viewBinding.ivOrderVipSelect.isSelected) {
            viewData?.orderVipData?.run {
                // Writes the same three values as getSelectedVipRequest(true), taken from the
                // first price entry and the coupon package.
                builder.setSelectPrime(
                    vipConfigPriceInfo?.configId,
                    vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.primeType,
                    vipConfigPrivilegeInfo?.couponPackagePrivilege?.couponPackageId
                )

                builder.setDisplayVipFreeTrialDialog(isDisplayVipFreeTrialDialog())
            }
        }
        return builder
    }

    private fun isDisplayVipFreeTrialDialog(): Boolean {
        // Returns true only when the card is not gone, the model has a free-trial model, the first
        // bind selected the card, and the default was not accepted. Example: with the card
        // selected by default, desc present and nothing accepted, the result is true; calling
        // setAcceptDefaultSelectedAction(true) turns it false.
        if (isGone) {
            return false
        }
        if (viewData?.desc == null) {
            return false
        }

        if (isDefaultSelected == null) {
            return false
        }
        if (!isDefaultSelected!!) {
            return false
        }
        return !hasAcceptDefaultSelectedAction
    }

    /**
     * 根据是否选中构建 vip 请求参数，未选中时返回空参数
     */
    private fun getSelectedVipRequest(isSelected: Boolean): VipRequestParams {
        // An unselected request, or missing order data, yields default params whose
        // selectedPrimeType is -1.
        if (isSelected && viewData?.orderVipData != null) {
            viewData!!.orderVipData!!.run {
                return VipRequestParams(
                    vipConfigPriceInfo?.configId,
                    vipConfigPriceInfo?.vipConfigPrices?.firstOrNull()?.primeType,
                    vipConfigPrivilegeInfo?.couponPackagePrivilege?.couponPackageId
                )
            }
        } else {
            return VipRequestParams()
        }
    }

    fun isSelectedVip() = viewBinding.ivOrderVipSelect.isSelected

    /**
     * Changes which tag key the next initViewTag reads, so each shipping type keeps its own
     * last-selected flag.
     */
    fun updateShippingType(shippingType: Int) {
        this.shippingType = shippingType
    }

    //配送方式
    private var shippingType = 1

    /**
     * Null until initIvVipSelect first runs; after that it keeps that first selection for the life
     * of the view.
     */
    private var isDefaultSelected: Boolean? = null

    //是否已接受默认选中操作
    private var hasAcceptDefaultSelectedAction = false

    //更新会员券包选中状态的 tag
    fun updateMemberCouponSelectedTag(isSelected: Boolean) {
        // Lets callers preset the stored flag for the current shipping type. Storing false before
        // a bind that selects the card makes initViewTag show the dialog or toast.
        setTag(getSelectedTagId(), isSelected)
    }

    /**
     * Plain integer addition: shippingType 2 gives the resource id plus 2.
     */
    private fun getSelectedTagId() =
        shippingType + R.id.order_coupons_member_last_selected

    private fun showMemberPackageSelectedDialog() {
        PromptDialog.Builder()
            .hiddenTitle()
            .setContent(resources.getString(R.string.member_coupon_package_selected_dialog_desc))
            .setLeftButton(resources.getString(R.string.dialogBtn_cancel)) { _, dialog ->
                dialog.dismiss()
            }
            .setRightButton(resources.getString(R.string.dialog_go_use)) { _, dialog ->
                dialog.dismiss()
                // Fires only if the model carries a coupon; the dialog is dismissed either way.
                viewData?.coupon?.let { listener?.onVipCouponIsActivate(it) }
            }
            .build(context)
            .showDialog()
    }

    companion object {
        //最多展示的卡片个数
        const val VIP_RIGHTS_CARD_MAX = 2
    }

}
