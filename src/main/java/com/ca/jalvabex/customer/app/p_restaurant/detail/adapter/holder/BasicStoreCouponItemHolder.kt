/*
 * Renders one coupon row in a RecyclerView list and routes taps on its receive button.
 * onBindViewHolder first lets the subclass style the row, then, if the row carries a coupon, fills
 * in the logo, price, description and date, the receive button and its status, and the upgrade
 * tips, in that order. The status step picks one of several private view-state methods. Each of
 * those sets the received icon, the receive button, the integral text and the arrow animation
 * together. Three gradient drawables are built once per holder and reused on every bind.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.StoreOffersAdapterImpl
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogCouponLayoutBinding
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

/**
 * 优惠券条目的公共渲染基类，不同种类的券 继承实现此基类
 * 处理的内容包括：
 * 1. 优惠券标签的渲染
 * 2. 价格 标题 描述
 * 3. 优惠券有效期时间
 * 4. 食物配送类型描述 ：Pickup  Delivery
 */
abstract class BasicStoreCouponItemHolder(
    private val viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
    private val couponClickBlock: ((storeOffersBean: StoreOffersBean) -> Unit)? = null
) : RecyclerView.ViewHolder(viewBinding.root), StoreOffersAdapterImpl {


    /**
     * Top-to-bottom gradient with 6dp corners, built from itemView's context when the holder is
     * created. It is the active button background for receivable, redeemable and membership-open
     * states.
     */
    private val receivedShapeDrawable: Drawable =
        shapeDrawable {
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setColors(
                intArrayOf(
                    ContextCompat.getColor(itemView.context, R.color.common_color_FF6600),
                    ContextCompat.getColor(itemView.context, R.color.common_color_FB4E44)
                )
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            setShape(GradientDrawable.RECTANGLE)
            cornerRadius = 6f.dp2px()
        }

    /**
     * Paler gradient with the same geometry. It marks the button for point coupons that cannot be
     * redeemed: the disabled platform-point state, and the unreceived integral state when
     * isRedeemable is not true.
     */
    private val integralShapeDrawable: Drawable =
        shapeDrawable {
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setColors(
                intArrayOf(
                    ContextCompat.getColor(itemView.context, R.color.common_color_FFB381),
                    ContextCompat.getColor(itemView.context, R.color.common_color_FDA7A2)
                )
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            setShape(GradientDrawable.RECTANGLE)
            cornerRadius = 6f.dp2px()
        }

    /**
     * Left-to-right gradient used only by the super-coupon unlock state in initCouponUnSwellView.
     */
    private val superCouponSwellDrawable: Drawable =
        shapeDrawable {
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setColors(
                intArrayOf(
                    ContextCompat.getColor(itemView.context, R.color.common_color_FF612A),
                    ContextCompat.getColor(itemView.context, R.color.common_color_FA2AB3)
                )
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            setShape(GradientDrawable.RECTANGLE)
            cornerRadius = 6f.dp2px()
        }

    /**
     * initCouponItemStyle runs even when couponItem is null. In that case only the subclass
     * styling is applied and none of the coupon views below are touched.
     */
    override fun onBindViewHolder(data: StoreOffersViewTypeBean) {
        initCouponItemStyle(this, data)
        data.couponItem?.run {
            initCouponLogo(viewBinding, this)
            initCouponPrice(viewBinding, this)
            initCouponDesc(viewBinding, this)
            initReceiveView(viewBinding, this)
            initSuperCouponLimitDesc(viewBinding, this)
        }
    }

    /**
     * Subclass hook that gets this holder and the whole row data before any coupon field is bound.
     */
    abstract fun initCouponItemStyle(
        holder: RecyclerView.ViewHolder,
        data: StoreOffersViewTypeBean
    )

    /**
     * 初始化 优惠券logo 图标.
     */
    open fun initCouponLogo(
        viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
        data: StoreOffersBean
    ) {
        // The mark is shown for every coupon. VIP-styled coupons use a bundled icon, and all
        // others go through load with markUrl.
        viewBinding.ivCouponMark.isVisible = true
        if (data.isVipCouponStyle()) {
            // A null couponItemType makes this comparison false, so such VIP coupons get the
            // normal VIP icon.
            if (data.couponItemType?.isSuperCouponStyle() == true) {
                viewBinding.ivCouponMark.setImageResource(
                    R.drawable.common_icon_coupon_list_corner_vip_super_coupon
                )
            } else {
                viewBinding.ivCouponMark.setImageResource(
                    R.drawable.coupon_list_corner_vip_normal_coupon_icon
                )
            }
        } else {
            viewBinding.ivCouponMark.load(data.markUrl)
        }
    }

    /**
     * 初始化 优惠券 价格
     * @param viewBinding
     * @param data 优惠券 的item实体
     */
    private fun initCouponPrice(
        viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
        data: StoreOffersBean
    ) {
        viewBinding.tvCouponPrice.text = data.getDisplayPrice()
        // The percent view is toggled on its own, so the price text and the percent sign are
        // controlled separately.
        viewBinding.tvCouponPercent.isVisible = data.isShowEnPercent()
    }

    /**
     * 初始化 数据源 优惠券 描述相关
     * @param viewBinding
     */
    private fun initCouponDesc(
        viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
        data: StoreOffersBean
    ) {

        viewBinding.tvCouponRule.text = data.rule
        viewBinding.couponTitleView.updateViewWithData(data)

        viewBinding.tvMostReduction.text = data.mostReduction
        // This is hidden when mostReduction is blank, but the membership override at the end of
        // this method can show it again with other text.
        viewBinding.tvMostReduction.isVisible = data.mostReduction.isNotNullOrEmptyOrBlank()

        // Platform point and point-redeem coupons with a non-blank cardReceive description show a
        // description block in place of the validity date. Every other coupon, and these types
        // with a blank description, get the date from initCouponDate, and the block is hidden.
        if (data.cardReceive?.isPlatformPointType() == true || data.cardReceive?.isPlatformPointRedeemType() == true) {
            //如果是平台积分券 需要 判断 是否需要展示 活动文案
            if (data.cardReceive?.description.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvDate.isVisible = false
                // The hint icon appears only when platformIconPrompt is non-empty, and the block's
                // clickable flag follows that icon's visibility.
                viewBinding.ivPointPromptIcon.isVisible =
                    data.platformIconPrompt.isNullOrEmpty().not()
                viewBinding.clPlatformPointDesc.isVisible = true
                viewBinding.clPlatformPointDesc.isClickable =
                    viewBinding.ivPointPromptIcon.isVisible == true
                viewBinding.clPlatformPointDesc.onNoDoubleClickListener {
                    // The dialog is built on the activity at the top of ActivityStackManager's
                    // stack, with one item per platformIconPrompt entry made from its title and
                    // desc.
                    HintDialog.Builder(ActivityStackManager.getInstance().stackTopActivity).apply {
                        setTitle(viewBinding.clPlatformPointDesc.context.getString(R.string.restaurant_detail_platform_point_redeem_dialog_title))
                        setButton(viewBinding.clPlatformPointDesc.context.getString(R.string.dialogBtn_iGotIt))
                        setItems(data.platformIconPrompt?.map { itemData ->
                            HintDialog.Builder.Item(itemData.title, itemData.desc)
                        })
                    }.show()
                }
                viewBinding.tvPointDesc.text = data.cardReceive?.description
            } else {
                initCouponDate(data)
                viewBinding.clPlatformPointDesc.isVisible = false
            }
        } else {
            initCouponDate(data)
            viewBinding.clPlatformPointDesc.isVisible = false
        }
        // This runs after the date and description decisions above, so it wins over them. For a
        // VIP coupon that still needs membership, a non-blank membership description goes into
        // tvMostReduction, and the date and point block are hidden. If that text is blank, the
        // earlier state stays.
        if (data.isVipCouponStyle() && data.isNeedPurchaseMembership()) {
            data.membershipInfo?.description?.text.run {
                if (this.isNotNullOrEmptyOrBlank()) {
                    viewBinding.tvMostReduction.isVisible = true
                    viewBinding.tvMostReduction.text = this
                    viewBinding.tvDate.isVisible = false
                    viewBinding.clPlatformPointDesc.isVisible = false
                }
            }
        }
    }

    /**
     * 设置 券详情的 有效期
     * @param data
     */
    private fun initCouponDate(data: StoreOffersBean) {
        // limitText from cardReceive takes priority over cardExpired content. Example: limitText
        // "A" with a cardExpired that has a background shows "A" with no background and the
        // default gray. A blank limitText with cardExpired content "B" and isHasBg set shows "B"
        // on a 4dp-rounded background.
        val limitText =
            data.cardReceive?.limitText.takeIf { it.isNotNullOrEmptyOrBlank() }
        val couponExpired =
            data.cardExpired.takeIf { it?.content.isNotNullOrEmptyOrBlank() }
        val displayLimitText = limitText ?: couponExpired?.content
        // The cardExpired styling is kept only when its content is the text shown. When limitText
        // wins, displayInfo is null and the text is drawn plain.
        val displayInfo = couponExpired.takeIf {
            limitText.isNullOrBlank()
        }
        val itemDateMainColor = ContextCompat.getColor(itemView.context, R.color.common_color_666666)
        viewBinding.tvDate.apply {
            // The date is hidden only when both limitText and the cardExpired content are empty.
            if (displayLimitText.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                text = displayLimitText
                // bgColor stays null unless displayInfo exists, isHasBg is set and bgColor is
                // present.
                val bgColor = displayInfo
                    ?.takeIf { it.isHasBg }
                    ?.bgColor
                    ?.color()
                // With no bgColor the background is set to null and the padding below to 0. This
                // clears styling a recycled view may carry from an earlier row.
                background = bgColor?.let {
                    shapeDrawable {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        setColor(it)
                        cornerRadius = 4f.dp2px()
                    }
                }
                horizontalPadding = if (bgColor != null) {
                    4.dp2px()
                } else {
                    0
                }
                // Without isHasTextColor the gray main color is used. Otherwise it is passed to
                // color() as the fallback for displayInfo's textColor.
                textColor = if (displayInfo?.isHasTextColor == true) {
                    displayInfo.textColor.color(itemDateMainColor)
                } else {
                    itemDateMainColor
                }
            }
        }
    }

    /**
     * 初始化 领取按钮 及 相关描述
     */
    private fun initReceiveView(
        viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
        data: StoreOffersBean
    ) {
        // For integral, platform point, point-redeem and point-recharge coupons, a tap does
        // nothing unless isRedeemable is exactly true, so null counts as not redeemable. Every
        // other tap goes to couponClickBlock when one was given. The listener captures this bind's
        // data and is set again on each bind.
        viewBinding.tvReceiveCoupon.onNoDoubleClickListener {
            if (data.cardReceive?.isIntegralType() == true
                || data.cardReceive?.isPlatformPointRedeemType() == true
                || data.cardReceive?.isPlatformPointType() == true
                || data.cardReceive?.isPointRecharge() == true
            ) {
                if (data.cardReceive?.isRedeemable != true) return@onNoDoubleClickListener
            }
            couponClickBlock?.invoke(data)
        }

        // Delegates to the single-argument overload, which chooses the button state.
        initReceiveStatus(viewBinding, data)

        //优惠券补充描述
        viewBinding.tvSuperCouponDesc.apply {
            // superCouponDesc is rendered through getFTHtmlFormatValue and hidden when blank.
            this.text = data.cardReceive?.superCouponDesc.getFTHtmlFormatValue()
            isVisible = data.cardReceive?.superCouponDesc.isNotNullOrEmptyOrBlank()
        }

        viewBinding.tvShippingDesc.apply {
            this.text = data.shippingTypeDesc
            // The shipping description is hidden when shippingTypeDesc is blank.
            isVisible = data.shippingTypeDesc.isNotNullOrEmptyOrBlank()
        }

        viewBinding.tvReceiveCount.apply {
            // The progress text is set even when hidden, because rateOfProgress is evaluated
            // either way.
            this.isVisible = data.isShowProgress()
            this.text = data.rateOfProgress(itemView.context)
        }
    }

    /**
     * 判断是否需要显示优惠券 状态数据
     */
    private fun initReceiveStatus(
        viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
        data: StoreOffersBean
    ) {
        initReceiveStatus(data)
    }

    /**
     * 更新优惠券的领取状态展示
     */
    private fun initReceiveStatus(
        data: StoreOffersBean
    ) {
        /*
            判断当前是否是会员券, 如果是会员券,需要走会员券的 UI 展示,不走正常优惠券UI 展示.
            1. 如果是 超级券体验 或者 超级券 解锁 需要走 vip 超级券展示.
            2. 其他类型走 普通优惠券的展示
         */
        if (data.isVipCouponStyle()) {
            // VIP-styled coupons of swell or enjoy type are settled by initVipCouponStatusView and
            // return early. Other VIP coupons continue into the general chain below.
            when {
                data.cardReceive?.isSuperCouponSwellType() == true || data.cardReceive?.isSuperCouponEnjoyType() == true -> {
                    initVipCouponStatusView(data)
                    return
                }
                else -> {

                }
            }
        }

        when {
            //1. 平台积分券，按是否可兑换区分两个UI状态
            data.cardReceive?.isPlatformPointType() == true -> {
                // The chain is checked from the top and the first match wins, so platform point
                // types are decided before any super-coupon or received check. A redeemable coupon
                // gets the swell-labelled active button, and any other gets the pale disabled one.
                if (data.cardReceive?.isRedeemable == true) {
                    initCouponUnSwellPlatformPointView(data)
                } else {
                    initCouponDisablePlatformPointView(data)
                }
            }
            // 2. 平台积分兑换券，按是否可兑换区分两个UI状态
            data.cardReceive?.isPlatformPointRedeemType() == true -> {
                // Point-redeem coupons work the same way, but the redeemable state uses the
                // exchange label.
                if (data.cardReceive?.isRedeemable == true) {
                    initCouponUnReceivedPlatformPointView(data)
                } else {
                    initCouponDisablePlatformPointView(data)
                }
            }
            //3. 超级券 可以解锁
            data.cardReceive?.isSuperCouponCanSwell() == true -> {
                // This is checked before the received flag, so a super coupon that can still swell
                // shows the unlock button even if it was already received.
                initCouponUnSwellView(data)
            }
            //4. 默认状态是需要 check下券是否领取的，没有领取就是领券状态
            data.isReceived().not() && data.cardReceive?.isIntegralType() != true && data.cardReceive?.isPointRecharge() != true -> {
                // This is the plain unreceived case, for coupons that are neither integral nor
                // point-recharge.
                initCouponUnReceivedView(data)
            }
            //5. 未领取，领取类型是积分
            data.isReceived().not() && (data.cardReceive?.isIntegralType() == true || data.cardReceive?.isPointRecharge() == true) -> {
                // Unreceived integral or point-recharge coupons get the exchange button plus the
                // description line.
                initCouponUnReceivedIntegralView(data)
            }
            //6. 超级券 已经解锁
            data.cardReceive?.isSuperCouponSwellType() == true -> {
                // This is reached only for received coupons, so a received swell-type coupon shows
                // the swelled icon.
                initCouponSwelledView(data)
            }
            //7. 默认是 已经领取的状态
            else -> {
                // Everything left, including received integral and point-recharge coupons, shows
                // the received icon.
                initCouponReceivedView(data)
            }
        }
    }

    /**
     * 更新展示VIP优惠券状态
     */
    private fun initVipCouponStatusView(
        data: StoreOffersBean
    ) {
        // When membership is needed, a super coupon that can swell gets the unlock button, and one
        // that cannot gets the membership-open button. When membership is not needed, the swelled
        // icon is shown instead of that button.
        if (data.isNeedPurchaseMembership()) {
            //需要开通VIP
            if (data.cardReceive?.isSuperCouponSwellType() == true
                || data.cardReceive?.isSuperCouponEnjoyType() == true
            ) {
                if (data.cardReceive?.isSuperCouponCanSwell() == true) {
                    initCouponUnSwellView(data)
                } else {
                    initNeedBuyVipSuperCouponView(data)
                }
            } else {
                //非超级券 需要开通Vip
                if (data.isReceived()) {
                    initCouponReceivedView(data)
                } else {
                    initCouponUnReceivedView(data)
                }
            }
        } else {
            //不需要开通VIP
            if (data.cardReceive?.isSuperCouponSwellType() == true
                || data.cardReceive?.isSuperCouponEnjoyType() == true
            ) {
                if (data.cardReceive?.isSuperCouponCanSwell() == true) {
                    initCouponUnSwellView(data)
                } else {
                    initCouponSwelledView(data)

                }
            } else {
                //非超级券不需要开通Vip
                initCouponReceivedView(data)
            }
        }
    }

    /**
     * 更新展示 需要购买Vip
     * 超级券特殊兼容显示- 需要购买Vip
     */
    private fun initNeedBuyVipSuperCouponView(
        data: StoreOffersBean
    ) {
        // This is the only state that shows the swelled icon and the receive button together. The
        // button has the membership-open label and its own text color.
        showLottieArrowView(false)
        viewBinding.ivReceived.apply {
            backgroundDrawable =
                ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ui_super_coupon_swelled_icon)
            isVisible = true
        }
        viewBinding.tvReceivedIntegral.isVisible = false
        viewBinding.tvReceiveCoupon.apply {
            isVisible = true
            text = viewBinding.root.context.getString(R.string.coupon_super_coupon_vip_go_open)
            background = receivedShapeDrawable
            textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFE9D6)
        }
    }

    /**
     * 更新展示未解锁的超级券！ 去解锁
     */
    private fun initCouponUnSwellView(
        data: StoreOffersBean
    ) {
        // This is the only state that shows and starts the arrow animation. All other states stop
        // it.
        viewBinding.ivReceived.isVisible = false
        viewBinding.tvReceiveCoupon.apply {
            isVisible = true
            text = viewBinding.root.context.getString(R.string.coupon_super_coupon_landing_free_upgrade_text)
            background = superCouponSwellDrawable
            textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF)
        }
        viewBinding.tvReceivedIntegral.isVisible = false
        showLottieArrowView(true)
    }

    /**
     * 积分兑换券 未领取状态
     */
    private fun initCouponUnReceivedIntegralView(
        data: StoreOffersBean
    ) {
        showLottieArrowView(false)
        viewBinding.ivReceived.isVisible = false
        viewBinding.tvReceiveCoupon.apply {
            isVisible = true
            text = context.getString(R.string.ui_get_coupon_exchange)
            // The same button turns active or pale depending on isRedeemable. tvReceivedIntegral
            // shows cardReceive's description.
            background =
                if (data.cardReceive?.isRedeemable == true) receivedShapeDrawable else integralShapeDrawable
        }
        viewBinding.tvReceivedIntegral.apply {
            isVisible = true
            text = data.cardReceive?.description
        }
    }

    /**
     * 平台积分券 可兑换状态
     */
    private fun initCouponUnSwellPlatformPointView(
        data: StoreOffersBean
    ) {
        showLottieArrowView(false)
        viewBinding.ivReceived.isVisible = false
        viewBinding.tvReceiveCoupon.apply {
            isVisible = true
            // The three platform-point states differ only in label and background. The arrow, the
            // received icon and the integral text are hidden in each.
            text = context.getString(R.string.ui_get_coupon_redeem_swell)
            background = receivedShapeDrawable
        }
        viewBinding.tvReceivedIntegral.isVisible = false
    }

    /**
     * 平台积分兑换券 可兑换状态
     */
    private fun initCouponUnReceivedPlatformPointView(
        data: StoreOffersBean
    ) {
        showLottieArrowView(false)
        viewBinding.ivReceived.isVisible = false
        viewBinding.tvReceiveCoupon.apply {
            isVisible = true
            text = context.getString(R.string.ui_get_coupon_exchange)
            background = receivedShapeDrawable
        }
        viewBinding.tvReceivedIntegral.isVisible = false
    }

    /**
     * 平台积分券 不可兑换状态
     */
    private fun initCouponDisablePlatformPointView(
        data: StoreOffersBean
    ) {
        showLottieArrowView(false)
        viewBinding.ivReceived.isVisible = false
        viewBinding.tvReceiveCoupon.apply {
            isVisible = true
            text = context.getString(R.string.ui_get_coupon_exchange)
            background = integralShapeDrawable
        }
        viewBinding.tvReceivedIntegral.isVisible = false
    }


    /**
     * 更新展示未领取的状态 未领取
     */
    private fun initCouponUnReceivedView(
        data: StoreOffersBean
    ) {
        showLottieArrowView(false)
        viewBinding.ivReceived.isVisible = false
        viewBinding.tvReceiveCoupon.apply {
            isVisible = true
            // VIP coupons that still need membership show the membership-open label, and all
            // others show the receive label. Text color is set explicitly to white.
            text =
                if (data.isVipCouponStyle() && data.isNeedPurchaseMembership())
                    context.getString(R.string.coupon_super_coupon_vip_go_open)
                else
                    context.getString(R.string.restaurant_receiveCoupon)

            background = receivedShapeDrawable
            textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF)
        }
        viewBinding.tvReceivedIntegral.isVisible = false
    }

    /**
     * 更新展示已经解锁超级券的状态！
     */
    private fun initCouponSwelledView(
        data: StoreOffersBean
    ) {
        showLottieArrowView(false)
        // For an unlocked super coupon the swelled icon replaces the button.
        viewBinding.ivReceived.apply {
            backgroundDrawable =
                ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ui_super_coupon_swelled_icon)
            isVisible = true
        }
        viewBinding.tvReceiveCoupon.isVisible = false
        viewBinding.tvReceivedIntegral.isVisible = false
    }

    /**
     * 更新展示已经领取的状态！
     */
    private fun initCouponReceivedView(
        data: StoreOffersBean
    ) {
        showLottieArrowView(false)
        // For a received coupon the received icon replaces the button. This is also the fallback
        // state for VIP coupons that need no membership.
        viewBinding.ivReceived.apply {
            backgroundDrawable =
                ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ui_icon_coupon_received)
            isVisible = true
        }
        viewBinding.tvReceiveCoupon.isVisible = false
        viewBinding.tvReceivedIntegral.isVisible = false
    }

    /**
     * 是否显示小箭头动画
     */
    private fun showLottieArrowView(isShow: Boolean) {
        // Every status method calls this, so a recycled holder that leaves the unlock state also
        // stops and hides the animation.
        if (isShow) {
            viewBinding.lottSwellArrow.run {
                isVisible = true
                playAnimation()
            }
        } else {
            viewBinding.lottSwellArrow.run {
                isVisible = false
                cancelAnimation()
            }
        }
    }

    /**
     * 展示超级券 升级提示
     */
    private fun initSuperCouponLimitDesc(
        viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
        data: StoreOffersBean
    ) {
        viewBinding.tvSuperCouponTipsDesc.apply {
            this.text = data.cardReceive?.upgradeTips
            // The tips are shown only when upgradeTips is non-blank. The text is assigned even
            // when it is hidden.
            this.isVisible = data.cardReceive?.upgradeTips.isNotNullOrEmptyOrBlank()
        }
    }

}
