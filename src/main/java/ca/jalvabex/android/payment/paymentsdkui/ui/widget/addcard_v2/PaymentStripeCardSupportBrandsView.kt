/*
 * Shows a tip text and a brand-icon image for supported card brands, and hides the whole view when
 * neither child is visible. initViews first fills the tip from a default string resource. initData
 * then replaces the tip, preferring text over a resource id, and the icon, preferring a URL over a
 * resource id; a part the config leaves empty keeps its current state. Every setter first sets its
 * child's visibility and then calls updateVisibility, so the container's visibility follows its
 * two children.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardSupportBrandsBinding
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

/**
 * 卡片支持品牌区域，对外暴露的设置方法按需选用。
 *
 * - [setSupportTip] 设置支持品牌提示文案（可选）（CharSequence）
 * - [setSupportTip] 设置支持品牌提示文案（资源 id）（可选）
 * - [setBrandIconsImage] 设置支持品牌图标图片（资源 id）（可选）
 * - [setBrandIconsImageUrl] 设置支持品牌图标图片（URL）（可选）
 *
 */

class PaymentStripeCardSupportBrandsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentKTXConstraintLayoutSupportLayout<
        PaymentViewStripeCardSupportBrandsBinding,
        PaymentStripeCardSupportBrandsConfig
>(context, attrs, defStyleAttr) {

    // Inflates the layout with this view as its parent.
    override fun createViewBinding(): PaymentViewStripeCardSupportBrandsBinding =
        PaymentViewStripeCardSupportBrandsBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // Gives the view a visible tip before any config arrives.
        setSupportTip(R.string.payment_stripe_add_card_support_brands_tip)
    }

    override fun initData(data: PaymentStripeCardSupportBrandsConfig?) {
        // A null config keeps the defaults set in initViews.
        data ?: return
        // The resource id is used only when tip is null; a blank tip such as "" still wins and
        // hides the tip instead of falling back to tipResId.
        data.tip
            ?.let { setSupportTip(it) }
            ?: data.tipResId?.let { setSupportTip(it) }

        val brandIconsUrl = data.brandIconsUrl
        val brandIconsImageResId = data.brandIconsResId
        // A blank URL falls back to the resource id; with neither set, the icon keeps whatever
        // image and visibility it already had.
        if (!brandIconsUrl.isNullOrBlank()) {
            setBrandIconsImageUrl(brandIconsUrl)
        } else {
            if (brandIconsImageResId != null) {
                setBrandIconsImage(brandIconsImageResId)
            }
        }
        updateVisibility()
    }

    /**
     * 设置支持品牌提示文案；传入空白文字时隐藏提示区域
     */
    fun setSupportTip(text: CharSequence?) {
        with(viewBinding.tvSupportBrandsTip) {
            this.text = text
            // Whitespace-only text such as "  " is still assigned, but the tip is hidden.
            isVisible = !text.isNullOrBlank()
        }
        updateVisibility()
    }

    /**
     * 设置支持品牌提示文案（资源 id）
     */
    fun setSupportTip(@StringRes tipResId: Int) {
        setSupportTip(context.getString(tipResId))
    }

    /**
     * 设置支持品牌图标图片（资源 id）；始终显示该区域
     */
    fun setBrandIconsImage(@DrawableRes iconResId: Int) {
        with(viewBinding.ivSupportBrands) {
            setImageResource(iconResId)
            // A resource icon is always shown, unlike the URL setter, which can hide it.
            isVisible = true
        }
        updateVisibility()
    }

    /**
     * 设置支持品牌图标图片（URL）；传入空白 URL 时隐藏该区域
     */
    fun setBrandIconsImageUrl(url: String?) {
        with(viewBinding.ivSupportBrands) {
            if (url.isNullOrBlank()) {
                setImageDrawable(null)
                isVisible = false
            } else {
                // The same default drawable is passed for both drawable arguments.
                load(
                    url,
                    R.drawable.payment_ic_payment_method_default,
                    R.drawable.payment_ic_payment_method_default
                )
                isVisible = true
            }
        }
        updateVisibility()
    }

    /**
     * 仅当提示区 / 品牌图区任一可见时显示组件
     */
    private fun updateVisibility() {
        val hasTipVisible = viewBinding.tvSupportBrandsTip.isVisible
        val hasIconVisible = viewBinding.ivSupportBrands.isVisible
        // For example, a hidden tip with a visible icon keeps the view visible; only both hidden
        // hides it.
        isVisible = hasTipVisible || hasIconVisible
    }
}
