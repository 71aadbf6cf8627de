/*
 * Shows coupon packages as a series of cards inside this LinearLayout. On construction it inflates
 * its own layout into itself, lets optional XML attributes override the default backgrounds,
 * colors, icon, divider and item type, and sets a divider between the cards. updateView hides the
 * view for a null or empty list; otherwise it rebuilds every card from the current style fields
 * and each coupon's data. changeItemResource only changes those fields, so its effect appears when
 * updateView next builds the cards.
 */
package com.ca.jalvabex.customer.app.couponsV2.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.ConfirmOrderCouponsPackageItemViewBinding
import com.ca.jalvabex.customer.databinding.CouponsPackageExhibitionLayoutBinding
import com.ca.jalvabex.model.coupon.CouponsListDTO

/**
 * @Description: 优惠券包的展示view
 */
class CouponsPackageExhibitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: CouponsPackageExhibitionLayoutBinding

    private lateinit var inflater: LayoutInflater

    /**
     * Kept so that initView, which takes no attributes parameter, can read the XML attributes.
     */
    private var mAttrs: AttributeSet? = null

    //具体样式
    private var leftBg = R.mipmap.bg_coupons_package_item_left
    private var rightBg = R.mipmap.bg_coupons_package_item_right
    /**
     * The color fields hold color resource IDs, not resolved colors; getCompatColor resolves them
     * each time a card is bound.
     */
    private var leftTextColor: Int = R.color.color_FF4640
    private var rightTextColor = R.color.color_FFFFFF
    private var multiIcon = R.mipmap.icon_multi_red
    /**
     * Read only in initView, so changeItemResource cannot change the divider.
     */
    private var itemDivider = R.drawable.common_divider_10dp

    //item类型，1使用大号样式
    private var itemType = 0


    init {
        // Must run before initView, because initView checks mAttrs to decide whether to read
        // styled attributes.
        this.mAttrs = attrs
        initView(context)
    }

    fun initView(context: Context) {
        inflater = LayoutInflater.from(context)
        viewBinding = CouponsPackageExhibitionLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        if (null != mAttrs) {
            // Each fallback equals the field's initial value, so an attribute left out of XML
            // keeps the default look.
            val typedArray = context.obtainStyledAttributes(mAttrs, R.styleable.CouponPackageItemView)
            leftBg = typedArray.getResourceId(R.styleable.CouponPackageItemView_item_left_bg, R.mipmap.bg_coupons_package_item_left)
            rightBg = typedArray.getResourceId(R.styleable.CouponPackageItemView_item_right_bg, R.mipmap.bg_coupons_package_item_right)
            leftTextColor = typedArray.getResourceId(R.styleable.CouponPackageItemView_item_left_text_color, R.color.color_FF4640)
            rightTextColor = typedArray.getResourceId(R.styleable.CouponPackageItemView_item_right_text_color, R.color.color_FFFFFF)
            multiIcon = typedArray.getResourceId(R.styleable.CouponPackageItemView_item_multi_icon, R.mipmap.icon_multi_red)
            itemDivider = typedArray.getResourceId(R.styleable.CouponPackageItemView_item_divider_refer, R.drawable.common_divider_10dp)
            // Only the value 1 switches to the large card style; any other value keeps the normal
            // size.
            itemType = typedArray.getInt(R.styleable.CouponPackageItemView_item_type, 0)
            typedArray.recycle()
        }
        // SHOW_DIVIDER_MIDDLE draws the divider only between cards, so a single card has no
        // divider.
        viewBinding.llContentLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        viewBinding.llContentLayout.dividerDrawable = ContextCompat.getDrawable(context, itemDivider)
    }

    fun updateView(couponsList: List<CouponsListDTO>?) {
        // The old cards are not removed here; the whole view is only hidden.
        if (couponsList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        addCouponView(couponsList)
    }

    /**
     * 把优惠券view增加到布局中
     */
    private fun addCouponView(couponsList: List<CouponsListDTO>) {
        // Clears the earlier cards so that repeated calls replace the content rather than add to
        // it.
        viewBinding.llContentLayout.removeAllViews()
        // Null entries are dropped, and getCouponView returns null only for null data, so each
        // remaining coupon gives one card.
        couponsList.filterNotNull().forEach {
            val itemView = getCouponView(it)
            if (itemView != null) {
                viewBinding.llContentLayout.addView(itemView)
            }
        }
    }

    /**
     * 设置优惠券数据
     */
    private fun getCouponView(data: CouponsListDTO?): View? {
        // Inflated with no parent, so the root's XML layout params are not applied; addView later
        // gives it the container's default params.
        val inflate = inflater.inflate(R.layout.confirm_order_coupons_package_item_view, null)
        val itemViewBinding = ConfirmOrderCouponsPackageItemViewBinding.bind(inflate)
        if (null == data) return null
        itemViewBinding.tvCouponsPrice.text = data.displayPrice
        // The percent sign and the price unit are exclusive, so exactly one of them is shown.
        itemViewBinding.tvCouponsPercent.visibility = if (data.isPercent) VISIBLE else GONE
        itemViewBinding.tvPriceUnit.visibility = if (data.isPercent) GONE else VISIBLE
        itemViewBinding.tvPriceUnit.text = ApplicationMemory.getInstance().getPriceUnit()
        itemViewBinding.tvCouponsNum.text = data.num.toString()
        itemViewBinding.llContentLeft.setBackgroundResource(leftBg)
        itemViewBinding.tvCouponsRules.setBackgroundResource(rightBg)
        itemViewBinding.ivMulti.setBackgroundResource(multiIcon)
        itemViewBinding.tvCouponsRules.setTextColor(context.getCompatColor(rightTextColor))
        itemViewBinding.tvCouponsNum.setTextColor(context.getCompatColor(leftTextColor))
        itemViewBinding.tvCouponsPrice.setTextColor(context.getCompatColor(leftTextColor))
        itemViewBinding.tvCouponsPercent.setTextColor(context.getCompatColor(leftTextColor))
        itemViewBinding.tvCouponsUnit.setTextColor(context.getCompatColor(leftTextColor))
        itemViewBinding.tvPriceUnit.setTextColor(context.getCompatColor(leftTextColor))
        // Runs after the colors are set and changes only sizes, so the large style keeps the
        // chosen colors.
        if (itemType == 1) {
            useBigItemStyle(itemViewBinding)
        }
        if (!data.rules.isNullOrEmpty()) {
            // Lines are joined with newlines and null entries are skipped; for example, ["a",
            // null, "b"] becomes "a\nb". When rules is null or empty, the rules text is left as
            // the layout defines it.
            itemViewBinding.tvCouponsRules.text = data.rules.withIndex().filter { it.value != null }.joinToString("") {
                if (it.index == data.rules!!.size - 1) it.value!! else it.value + "\n"
            }
        }
        return inflate
    }

    /**
     * Each default is the current value, so callers pass only the resources they want to change.
     * Cards already on screen keep their look until updateView runs again.
     */
    fun changeItemResource(
        leftBg: Int = this.leftBg, rightBg: Int = this.rightBg,
        leftTextColor: Int = this.leftTextColor, rightTextColor: Int = this.rightTextColor,
        multiIcon: Int = this.multiIcon
    ) {
        this.leftBg = leftBg
        this.rightBg = rightBg
        this.leftTextColor = leftTextColor
        this.rightTextColor = rightTextColor
        this.multiIcon = multiIcon
    }

    private fun useBigItemStyle(itemViewBinding: ConfirmOrderCouponsPackageItemViewBinding) {
        val params1 = itemViewBinding.llContentLeft.layoutParams
        // dp2px turns density-independent sizes into pixels; here the left part becomes 186 by 76
        // dp and the rules part 140 by 76 dp.
        params1.height = dp2px(76)
        params1.width = dp2px(186)
        itemViewBinding.llContentLeft.layoutParams = params1

        val params2 = itemViewBinding.tvCouponsRules.layoutParams
        params2.height = dp2px(76)
        params2.width = dp2px(140)
        itemViewBinding.tvCouponsRules.layoutParams = params2

        val params3 = itemViewBinding.ivMulti.layoutParams
        params3.height = dp2px(13)
        params3.width = dp2px(13)
        itemViewBinding.ivMulti.layoutParams = params3

        // The textSize property sets sizes in sp, so these values follow the user's font scale.
        itemViewBinding.tvCouponsRules.textSize = 16f
        itemViewBinding.tvPriceUnit.textSize = 14f
        itemViewBinding.tvCouponsUnit.textSize = 14f
        itemViewBinding.tvCouponsPercent.textSize = 14f
        itemViewBinding.tvCouponsPrice.textSize = 28f
        itemViewBinding.tvCouponsNum.textSize = 28f
    }
}
