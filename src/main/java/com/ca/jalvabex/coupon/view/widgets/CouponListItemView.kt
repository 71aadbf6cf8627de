/*
 * Renders one coupon card by handing the coupon to child card views in the view binding: initData
 * updates the name-and-price card, the rule-and-button card and the not-usable-reason card, then
 * chooses the card background and divider colour, then shows the used or expired seal.
 * initItemStyle reads the visibility of the rule-button and reason layouts, so it has to run after
 * those children are updated with the same data. Taps on the content area and on the rule card
 * button go to one listener set through setCouponListItemListener, and selection state is kept in
 * the name-and-price card.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponListItemLayoutBinding
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build
import com.ca.jalvabex.model.coupon.Coupon
import org.jetbrains.anko.backgroundResource

class CouponListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponListItemLayoutBinding, CouponListItemModule>(
    context,
    attrs,
    defStyleAttr
) {

    private var listener: CouponListItemListener? = null
    /**
     * Computed once, on first use, from the cached language, and true for any language not cached
     * as Chinese; a language change after that does not affect this instance.
     */
    private val isEn: Boolean by lazy {
        !InternationalLanguageManager.instance
            .isCachedChineseLanguage(context)
    }

    override fun createViewBinding(): CouponListItemLayoutBinding {
        // Inflates into this view itself, so the binding's views become children of this layout.
        return CouponListItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.apply {
            // Whatever the rule card passes is forwarded unchanged; before a listener is set the
            // tap is dropped.
            viewBinding.cardRuleButtonLayout.setCouponsItemButtonClickListener {
                listener?.onCouponsItemButtonClick(it)
            }

            // Reports the coupon of the currently bound data; nothing is sent if no data has been
            // bound yet.
            clCouponContent.onNoDoubleClickListener {
                viewData?.let {
                    listener?.onCouponsItemClick(it.coupon)
                }
            }
        }
    }

    override fun initData(data: CouponListItemModule?) {
        // A null module leaves every child showing whatever was bound before.
        data?.let {
            initCardNamePriceView(it)
            initCardRuleButtonView(it)
            viewBinding.cardNotUseReasonLayout.updateViewWithData(data.coupon)
            // Must follow the child updates above, because the styling reads the visibility of the
            // rule-button and reason layouts.
            initItemStyle(it.isCouponPackageStyle, data.coupon)
            initInvalidSeal(data.coupon)
        }
    }

    /**
     * Selection state lives only in the name-and-price card; this view keeps no copy.
     */
    fun updateCouponSelected(isSelected: Boolean) {
        viewBinding.cardNamePriceView.updateCouponSelected(isSelected)
    }

    fun isCouponSelected(): Boolean {
        return viewBinding.cardNamePriceView.isCouponSelected()
    }

    private fun initCardRuleButtonView(data: CouponListItemModule) {
        viewBinding.apply {
            // A null enableSelected counts as false.
            cardRuleButtonLayout.updateViewWithData(
                CouponListItemRuleAndButtonCardModel(
                    data.coupon, data.enableSelected == true
                )
            )
        }
    }

    private fun initCardNamePriceView(data: CouponListItemModule) {
        viewBinding.apply {
            cardNamePriceView.updateViewWithData(
                CouponListItemNameAndPriceCardModel(
                    data.coupon,
                    data.isSelected == true,
                    data.enableSelected == true,
                    data.isCouponPackageStyle
                )
            )
        }
    }

    /**
     * Ends in one of two styles: a grey unusable card when the coupon cannot be used and its
     * reason layout is showing, otherwise a background chosen by coupon item type.
     */
    private fun initItemStyle(isCouponPackageStyle: Boolean?, coupon: Coupon) {
        viewBinding.apply {
            //已有的蒙版需要隐藏
            couponCoverShadow.isVisible = !coupon.isCouponCanUse()
            // The rule shadow is hidden only when the coupon is usable and the rule-button card is
            // visible; a usable coupon with no rule card is still shaded.
            ruleCoverShadow.isVisible = !(coupon.isCouponCanUse() && cardRuleButtonLayout.isVisible)
            // Reset on every bind so a reused view does not keep the stacked background, which
            // only the deity pack branch can turn back on.
            ivBottomSuperpositionBg.isVisible = false
            //不可用优惠券，不准使用/不可用样式
            if (!coupon.isCouponCanUse() && cardNotUseReasonLayout.isVisible) {
                clCouponCardView.backgroundResource = R.drawable.coupon_list_normal_item_bg_shape
                dashLine.setDashDividerColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_EAEAEA
                    )
                )
                // Skips the type-based styling so an unusable coupon never gets the VIP or package
                // look.
                return
            }

            val couponItemType = coupon.couponItemType
            // Checks run in order, so a type that is both VIP and a package style gets the VIP
            // background.
            when {
                couponItemType?.isVipCouponStyle() == true || couponItemType?.isBuyVipCouponStyle() == true -> {
                    clCouponCardView.backgroundResource = R.drawable.coupon_list_vip_item_bg_shape
                    dashLine.setDashDividerColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.common_color_EFBF95
                        )
                    )
                }
                couponItemType?.isDeityPack() == true -> {
                    // A null flag is treated as the list style, not the package style.
                    if (isCouponPackageStyle == true) {
                        clCouponCardView.backgroundResource = R.drawable.coupon_list_order_deity_pack_item_bg_shape
                    } else {
                        clCouponCardView.backgroundResource = R.drawable.coupon_list_deity_pack_item_bg_shape
                    }
                    dashLine.setDashDividerColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.common_color_EAEAEA
                        )
                    )
                    //套餐样式不显示 底层的叠层背景
                    val quantity: Int = coupon.card?.quantity.toInt2()
                    // For example, quantity 3 in list style shows the stacked background, while
                    // quantity 1 or the package style hides it.
                    ivBottomSuperpositionBg.isVisible = quantity > 1 && viewData?.isCouponPackageStyle != true
                }
                couponItemType?.isCouponPackageStyle() == true -> {
                    clCouponCardView.backgroundResource = R.drawable.coupon_list_package_item_bg_shape
                    dashLine.setDashDividerColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.common_color_F4CDCD
                        )
                    )
                }
                else -> {
                    clCouponCardView.backgroundResource = R.drawable.coupon_list_normal_item_bg_shape
                    dashLine.setDashDividerColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.common_color_EAEAEA
                        )
                    )
                }
            }
        }
    }

    /**
     * 初始化已使用、已过期展示
     */
    private fun initInvalidSeal(coupon: Coupon) {
        // When a coupon is both used and expired, the used seal is shown because that branch is
        // checked first.
        viewBinding.tvInvalidSeal.isVisible = coupon.isCouponUsed() || coupon.isCouponExpired()
        if (coupon.isCouponUsed()) {
            viewBinding.tvInvalidSeal.text = if (isEn) {
                IconFonts.USED_EN
            } else {
                IconFonts.USED_CHS
            }.build()
        } else if (coupon.isCouponExpired()) {
            viewBinding.tvInvalidSeal.text = if (isEn) {
                IconFonts.EXPIRED_EN
            } else {
                IconFonts.EXPIRED_CHS
            }.build()
        }
    }

    fun setCouponListItemListener(listener: CouponListItemListener) {
        // Replaces any earlier listener; only one receives the taps.
        this.listener = listener
    }
}
