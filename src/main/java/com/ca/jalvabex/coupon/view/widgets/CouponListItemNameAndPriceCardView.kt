/*
 * Binds one coupon into a list row: corner marks, title and logo, expiry line, price block,
 * upgrade badges, threshold text, upgrade tips and a selection tick. initData calls the helpers in
 * a fixed order, and initItemCornerIcon must run before the text marker is laid out, because the
 * marker's margin and padding depend on the corner icon's final visibility. initCouponPrice picks
 * one of four price presentations, and each of them sets the same top padding, text size, dash
 * price, percent sign and swell layout. Because of that, rebinding a row does not keep the
 * previous coupon's price styling. The tick's isSelected flag is the only selection state:
 * initData sets it from the model and updateCouponSelected changes it later.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponListItemNameAndPriceCardLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.defaultRestaurantImageRequestOptions
import com.ca.jalvabex.coupon.module.getCouponCornerIcon
import com.ca.jalvabex.coupon.module.getDisplayFixed
import com.ca.jalvabex.coupon.module.getDisplayPrice
import com.ca.jalvabex.coupon.module.getSuperCouponPackageFirstUpgradeAmount
import com.ca.jalvabex.coupon.module.isShowChFreePercent
import com.ca.jalvabex.coupon.module.parseDisplayDecimalStyle
import com.ca.jalvabex.model.coupon.Coupon
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 * The layout inflated in createViewBinding becomes this view's content. The two generic arguments
 * tie the binding type to the model that initData receives, and initItemCornerIcon reads viewData
 * rather than that argument.
 */
class CouponListItemNameAndPriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponListItemNameAndPriceCardLayoutBinding, CouponListItemNameAndPriceCardModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Built once on first use and reused on every bind. In cornerRadii order the corners are
     * top-left 4dp, top-right 4dp, bottom-right 0 and bottom-left 4dp, so only the bottom-right
     * corner is square.
     */
    private val highestUpgradeDrawable by lazy {
        shapeDrawable {
            cornerRadii = floatArrayOf(
                dp2px(4f), dp2px(4f), dp2px(4f), dp2px(4f),
                dp2px(0f), dp2px(0f), dp2px(4f), dp2px(4f)
            )
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFE0E0
                )
            )

        }
    }

    override fun createViewBinding(): CouponListItemNameAndPriceCardLayoutBinding {
        // Passes this view as the parent, so the inflated layout is attached here instead of being
        // returned unattached.
        return CouponListItemNameAndPriceCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // Outline only: a 0.5dp orange stroke with 4dp corners and no fill colour, set once
        // because it does not depend on the coupon.
        viewBinding.tvUnExchangedLabel.background = shapeDrawable {
            setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(this@CouponListItemNameAndPriceCardView.context,R.color.common_color_FF7F0F))
            cornerRadius = dp2px(4f)
        }
    }

    /**
     * When data or its coupon is null, none of the helpers run and the row keeps whatever the
     * previous bind showed. The tick is still updated, so a null model leaves it unselected and
     * hidden.
     */
    override fun initData(data: CouponListItemNameAndPriceCardModel?) {
        data?.data?.apply {
            initItemCornerIcon(this)
            initCouponTitleAndLogo(this)
            initExpireTimeViews(this, data.enableSelected)
            initCouponPrice(this)
            initCouponSwellPrice(this)
            initCouponThreshold(this)
            initSuperCouponLimitDesc(this)
        }
        viewBinding.ivCouponSelect.apply {
            isSelected = data?.isSelected == true
            visibility = if (data?.enableSelected == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * 手动更新选中/未选中状态
     */
    fun updateCouponSelected(isSelected: Boolean) {
        // Changes only the view's flag, not the model. The next initData call resets the tick from
        // the model's isSelected.
        viewBinding.ivCouponSelect.isSelected = isSelected
    }

    /**
     * Reads the tick's current flag, which reflects initData or the latest updateCouponSelected
     * call, whichever came last.
     */
    fun isCouponSelected(): Boolean {
        return viewBinding.ivCouponSelect.isSelected
    }

    private fun initExpireTimeViews(data: Coupon, enableSelected: Boolean) {
        // The integral layout applies only when selection is enabled and the coupon is an integral
        // or point-swell coupon. apply returns the non-null coupon, so the elvis fallback to the
        // normal expiry line runs only when takeIf rejects it.
        data
            .takeIf {
                enableSelected &&
                        (data.isIntegralCoupon() || data.isPointSwellCoupon())
            }?.apply {
                initIntegralExpireTimeView(this.button?.tips)
            } ?: initCouponExpireTime(data)
    }

    private fun initIntegralExpireTimeView(tips: String?) {
        // Shows the unexchanged label. It clears the background and padding that
        // initCouponExpireTime may have set on an earlier bind, and uses the button tips as the
        // text.
        viewBinding.tvUnExchangedLabel.visibility = View.VISIBLE
        viewBinding.tvCouponExpireTime.apply {
            visibility = View.VISIBLE
            background = null
            horizontalPadding = 0
            text = tips
            textColor = ContextCompat.getColor(context, R.color.common_color_666666)
        }
    }

    private fun initCouponExpireTime(data: Coupon) {
        viewBinding.tvUnExchangedLabel.visibility = View.GONE
        viewBinding.tvCouponExpireTime.apply {
            // With no validityTimeContentColor, or blank content, the line is hidden and the
            // return exits initCouponExpireTime, so no background or colour is applied. The
            // unexchanged label was already hidden above.
            data.validityTimeContentColor?.takeIf {
                it.content.isNotNullOrEmptyOrBlank()
            }?.apply {
                visibility = View.VISIBLE
                text = content
            } ?: kotlin.run {
                visibility = View.GONE
                return
            }
            data.validityTimeContentColor?.apply {
                if (isHasBg) {
                    backgroundColor = bgColor.color()
                    // With a background, the text gets a 4dp rounded fill in bgColor and 4dp
                    // horizontal padding. Without one, the background and padding are cleared so a
                    // recycled view does not keep them.
                    background = shapeDrawable {
                        gradientType =  GradientDrawable.RECTANGLE
                        setColor(bgColor.color())
                        cornerRadius = dp2px(4f)
                    }
                    horizontalPadding = dp2px(4)
                } else {
                    background = null
                    horizontalPadding = 0
                }
                // When isHasTextColor is set, textColor is converted through color with the grey
                // passed as its argument. Otherwise the same grey is applied directly.
                viewBinding.tvCouponExpireTime.textColor = if (isHasTextColor) textColor.color(
                    ContextCompat.getColor(
                        context,
                        R.color.common_color_666666
                    )
                ) else ContextCompat.getColor(
                    context,
                    R.color.common_color_666666
                )

            }
        }

    }

    private fun initCouponTitleAndLogo(data: Coupon) {
        viewBinding.apply {
            // Restaurant-style coupons show the restaurant logo and name, plus a freight icon only
            // for freight coupon types. All other coupons hide the logo group and show the card
            // title.
            if (data.isRestaurantCouponStyle()) {
                //餐厅优惠券
                groupRestaurantLogoLayout.visibility = View.VISIBLE
                ivRestaurantFreightIcon.visibility =
                    if (data.couponItemType?.isFreightCouponType() == true) View.VISIBLE else View.GONE
                (ivRestaurantLogo as ImageLoadView).loadThumbnail(
                    data.restaurant?.logo,
                    options = defaultRestaurantImageRequestOptions
                )
                tvCouponName.text = data.restaurant?.restaurantName
            } else {
                //非餐厅优惠券
                groupRestaurantLogoLayout.visibility = View.GONE
                ivRestaurantFreightIcon.visibility =
                    View.GONE
                tvCouponName.text = data.card?.title
            }
        }
    }

    private fun initCouponPrice(coupon: Coupon) {
        // Branch order decides ties. For example, a coupon that is both buy-VIP style and meets
        // isShowChFreePercent shows the VIP price, because the first matching branch wins.
        when {
            coupon.couponItemType?.isBuyVipCouponStyle() == true -> {
                showBuyVipCouponPrice(coupon)
            }
            //超级优惠券,CH优惠券特殊处理
            coupon.isShowChFreePercent() -> {
                showChFreePrice()
            }
            //神券卡包展示膨胀金额
            coupon.isShowDeityPackExpansionPrice() -> {
                showDeityPackExpansionPrice(coupon)
            }
            else -> {
                showDiscountOrPrice(coupon)
            }
        }
    }

    /**
     * CH优惠券特殊处理百分比
     */
    private fun showChFreePrice() {
        viewBinding.apply {
            // Uses 15dp top padding and 22sp text, against 10dp and 32sp in the other three
            // branches, because the fixed percent-free string replaces the numeric price.
            llCouponFixedLayout.topPadding = dp2px(15)
            tvCouponPrice.text = context.getString(R.string.coupon_percent_free)
            tvCouponPrice.textSize = 22f
            tvCouponDashPrice.visibility = View.GONE
            tvCouponPercent.visibility = View.GONE
            clCouponSwellLayout.visibility = View.GONE
        }
    }

    private fun showDeityPackExpansionPrice(coupon: Coupon) {
        viewBinding.apply {
            clCouponSwellLayout.visibility = View.VISIBLE
            llCouponFixedLayout.topPadding = dp2px(10)
            tvCouponPrice.textSize = 32f
            // The main price is the first upgrade amount, formatted by parseDisplayDecimalStyle.
            // The swell line then shows currency followed by getDisplayFixed, for example currency
            // "$" and fixed "5" give "$5".
            tvCouponPrice.text = coupon.parseDisplayDecimalStyle(
                coupon
                    .getSuperCouponPackageFirstUpgradeAmount()
            )

            tvCouponDashPrice.visibility = View.GONE
            tvCouponSwellPrice.text = coupon.currency + coupon.getDisplayFixed()
            tvCouponPercent.visibility = View.GONE
        }
    }

    private fun showBuyVipCouponPrice(coupon: Coupon) {
        viewBinding.apply {
            clCouponSwellLayout.visibility = View.GONE
            llCouponFixedLayout.topPadding = dp2px(10)
            tvCouponPrice.textSize = 32f
            // Price and dash price both join the card currency with a membership value through
            // string concatenation.
            tvCouponPrice.text = coupon.card?.currency + coupon.card?.membershipInfo?.price
            val dashPrice = coupon.card?.membershipInfo?.dashPrice
            if (dashPrice.isNotNullOrEmptyOrBlank()) {
                // Adds the strike-through flag while keeping any paint flags set earlier.
                tvCouponDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                tvCouponDashPrice.text = coupon.card?.currency + dashPrice
                tvCouponDashPrice.visibility = View.VISIBLE
            } else {
                tvCouponDashPrice.visibility = View.GONE
            }
            tvCouponPercent.visibility = View.GONE
        }
    }

    private fun showDiscountOrPrice(coupon: Coupon) {
        viewBinding.apply {
            clCouponSwellLayout.visibility = View.GONE
            llCouponFixedLayout.topPadding = dp2px(10)
            tvCouponPrice.textSize = 32f
            tvCouponPrice.text = coupon.getDisplayPrice()
            tvCouponDashPrice.visibility = View.GONE
            // The percent sign shows only for percent coupons, next to the value that
            // getDisplayPrice returns.
            tvCouponPercent.visibility = if (coupon.isPercent()) View.VISIBLE else View.GONE
        }

    }

    private fun initCouponSwellPrice(coupon: Coupon) {
        viewBinding.apply {
            tvMaxSwell.text = coupon.card?.upgradeCoupon?.highestUpgradeAmountDesc
            // Shows the highest-upgrade text only when it is non-blank and the coupon is not in
            // the deity-pack expansion case, which shows its own swell layout instead.
            tvMaxSwell.visibility = if (coupon.card?.upgradeCoupon?.highestUpgradeAmountDesc.isNotNullOrEmptyOrBlank() && coupon.isShowDeityPackExpansionPrice().not()) View.VISIBLE else View.GONE
            tvMaxSwell.background = highestUpgradeDrawable
            tvSuperCouponReward.text = coupon.card?.upgradeCoupon?.merchantSubsidy
            // The subsidy badge's visibility follows whether merchantSubsidy is non-blank. Its
            // text is assigned before that check.
            blSuperCouponReward.visibility =
                if (coupon.card?.upgradeCoupon?.merchantSubsidy.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE

        }
    }

    private fun initCouponThreshold(coupon: Coupon) {
        viewBinding.tvCouponThreshold.text = coupon.card?.ruleString
        // The threshold rule shows only when it is non-blank, so coupons without a rule take no
        // space for it.
        viewBinding.tvCouponThreshold.visibility =
            if (coupon.card?.ruleString.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
    }

    private fun initItemCornerIcon(coupon: Coupon) {
        // Hiding type labels removes the icon, the quantity badge and the text marker, and
        // returns early.
        if (viewData?.isHideTypeLabel == true) {
            viewBinding.ivCouponCornerMark.visibility = View.GONE
            viewBinding.tvCouponNumber.visibility = View.GONE
            viewBinding.tvCouponTextMarker.visibility = View.GONE
            return
        } else {
            // getCouponCornerIcon may return null. apply returns the drawable, so the also block
            // runs whenever an icon exists, and the elvis branch hides both the icon and the
            // quantity badge when there is none.
            coupon.getCouponCornerIcon(context)?.apply {
                viewBinding.ivCouponCornerMark.backgroundDrawable = this
                viewBinding.ivCouponCornerMark.visibility = View.VISIBLE
            }?.also {
                if (coupon.isDeityPack()) {
                    viewBinding.tvCouponNumber.visibility =
                        if ((coupon.card?.quantity.toInt2()) > 1) View.VISIBLE else View.GONE
                    // The badge corners are top-left 0, top-right 2dp, bottom-right 10dp and
                    // bottom-left 0.
                    viewBinding.tvCouponNumber.background = shapeDrawable {
                        setColor(ContextCompat.getColor(context, R.color.common_color_FFE0E0))
                        cornerRadii = floatArrayOf(
                            0f, 0f,
                            dp2px(2f), dp2px(2f),
                            dp2px(10f), dp2px(10f),
                            0f, 0f
                        )
                    }
                    // Fills the format string with the raw quantity, or an empty string when it is
                    // null.
                    viewBinding.tvCouponNumber.text = String.format(
                        ContextCompat.getString(context, R.string.ui_deity_pack_number),
                        coupon.card?.quantity.orEmpty()
                    )
                } else {
                    viewBinding.tvCouponNumber.visibility = View.GONE
                }
            } ?: kotlin.run {
                viewBinding.ivCouponCornerMark.visibility = View.GONE
                viewBinding.tvCouponNumber.visibility = View.GONE
            }
        }
        // Runs after the icon branch so it reads the final ivCouponCornerMark visibility. The
        // early return for isHideTypeLabel skips this call, since that branch already hides
        // tvCouponTextMarker.
        initTextCornerMark(coupon)
    }

    private fun initTextCornerMark(coupon: Coupon) {
        viewBinding.tvCouponTextMarker.apply {
            // The text marker is used only for coupons that are not deity packs and have a
            // non-blank cornerMark. Deity packs show their quantity badge in its place.
            val isShowCornerMark = coupon.isDeityPack().not() && coupon.cornerMark.isNotNullOrEmptyOrBlank()
            if (isShowCornerMark) {
                visibility = View.VISIBLE
                text = coupon.cornerMark
                background = shapeDrawable {
                    setColor(ContextCompat.getColor(context, R.color.common_color_DEFCFC))
                    cornerRadii = floatArrayOf(
                        dp2px(12f), dp2px(12f),
                        0f, 0f,
                        dp2px(8f), dp2px(8f),
                        0f, 0f
                    )
                }
                // When the icon is visible, the marker moves 8dp left to overlap it and its
                // padding grows to 12dp. The text therefore starts 4dp after the marker's anchor
                // (−8 + 12), compared with 8dp when there is no icon.
                viewBinding.tvCouponTextMarker.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin =
                        if (viewBinding.ivCouponCornerMark.visibility == VISIBLE) dp2px(-8) else 0
                }
                leftPadding =
                    if (viewBinding.ivCouponCornerMark.visibility == VISIBLE) dp2px(12) else dp2px(
                        8
                    )
            } else {
                visibility = View.GONE
                return
            }
        }
    }


    private fun initSuperCouponLimitDesc(coupon: Coupon) {
        // Shows the upgrade tips only when they are non-blank, otherwise hides the view. The
        // binding field is nullable, so every access is a safe call and nothing happens when the
        // view is absent.
        coupon.card?.upgradeCoupon?.upgradeTips?.takeIf { it.isNotNullOrEmptyOrBlank() }?.apply {
            viewBinding.tvSuperCouponTipsDesc?.text = this
            viewBinding.tvSuperCouponTipsDesc?.visibility = View.VISIBLE
        } ?: kotlin.run {
            viewBinding.tvSuperCouponTipsDesc?.visibility = View.GONE
        }
    }

}
