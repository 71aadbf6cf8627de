/*
 * Draws a collapsible title bar for the fan-deals landing page, with a back icon, a share icon, a
 * logo and a subtitle inflated from one layout binding. `initView` builds the view once: it sets
 * the padding, attaches the background and click handlers, and prepares white-tinted icon
 * drawables, then starts in the fully faded state. The host then drives the bar with
 * `changeTitleStyle` for fading and `changeIconStatus` for swapping icons. `bindData` and
 * `showShareIcon` feed it content, and icon taps are forwarded to the listener set through
 * `setOnIconClickListener`.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsTopLayoutBinding
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.topPadding

/**
 * Inflation happens in `init`, so `viewBinding` is ready before any public method can be called.
 */
class LandingFanDealsGoodsTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: LandingFanDealsGoodsTopLayoutBinding

    private var mBackDrawable: Drawable? = null

    private var mShareDrawable: Drawable? = null

    /**
     * Kept so that a later share tap hands back the same entity last passed to `showShareIcon`.
     */
    private var shareData: RestaurantShareEntity? = null

    private var iconClickListener: LandingFanDealsGoodsTitleClickListener? = null

    companion object {
        const val MAX_ALPHA = 255
        const val COLOR_WHITE_STRING = "#FFFFFFFF"
        const val TITLE_BAR_HEIGHT = 64f
    }

    init {
        initView()
    }

    private fun initView() {
        // Passing `this` as the parent attaches the inflated layout directly into this
        // `LinearLayout`.
        viewBinding = LandingFanDealsGoodsTopLayoutBinding.inflate(LayoutInflater.from(context), this)

        val statusBarHeight = NotchStatusBarUtils.getStatusBarHeight(context)
        // Pads the content below the status bar plus 2dp, so the icons sit under the notch or
        // status bar.
        val paddingTop = statusBarHeight + 2.dp2px()
        topPadding = paddingTop

        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_landing_fan_deals_goods_title)
        // Being clickable lets the bar consume taps on its empty areas rather than passing them to
        // views beneath it.
        isClickable = true

        viewBinding.ivBack.onNoDoubleClickListener {
            iconClickListener?.onBackIconClicked()
        }

        viewBinding.ivShare.onNoDoubleClickListener {
            iconClickListener?.onShareIconClicked(shareData)
        }

        // The subtitle drawable is mutated before tinting so the white tint stays on this instance
        // and does not change the cached resource state.
        getSubTitleTintDrawable()?.mutate()?.let {
            ColorUtils.tintDrawable(it, Color.parseColor(COLOR_WHITE_STRING))
        }?.let {
            viewBinding.tvTitleSubTitle.backgroundDrawable = it
        }

        // Both collapsed-state icons are tinted once here and reused by `changeIconStatus`,
        // instead of being rebuilt on each toggle.
        mShareDrawable = initTitleShareTintDrawable()
        mBackDrawable = initTitleBackTintDrawable()

        // An input of 1 gives a cap of 0, so the bar starts with a transparent background and a
        // hidden logo and subtitle.
        changeTitleStyle(1f)
    }

    fun bindData(data: LandingFanDealsBean?) {
        viewBinding.tvTitleSubTitle.text = data?.subTitle
        // A null, empty or blank subtitle hides the label instead of showing an empty badge.
        viewBinding.tvTitleSubTitle.isVisible = data?.subTitle.isNotNullOrEmptyOrBlank()
    }

    /**
     * Fades inversely to `alpha`: 0 gives a fully opaque bar, and 0.4 gives a cap of 0.6, which is
     * view alpha 0.6 and background alpha 153 (0.6 × 255, truncated).
     */
    fun changeTitleStyle(alpha: Float) {
        val cap = (1 - alpha)
        val backgroundAlpha = cap * MAX_ALPHA

        viewBinding.ivLogo.alpha = cap
        viewBinding.tvTitleSubTitle.alpha = cap

        val bg = viewBinding.root.background
        // `mutate` keeps the alpha change on this background, so other users of the same drawable
        // resource are unaffected.
        bg?.mutate()?.alpha = backgroundAlpha.toInt()
    }

    /**
     * When collapsed, the icons use the pre-tinted drawables; otherwise they fall back to the
     * black semi-transparent mipmaps.
     */
    fun changeIconStatus(isCollapsed: Boolean) {
        if (isCollapsed) {
            viewBinding.ivBack.backgroundDrawable = mBackDrawable
            viewBinding.ivShare.backgroundDrawable = mShareDrawable
        } else {
            viewBinding.ivBack.backgroundResource = R.mipmap.ic_restaurant_back_icon_black_transparency
            viewBinding.ivShare.backgroundResource = R.mipmap.ic_restaurant_share_icon_black_transparency
        }
    }

    /**
     * A null entity hides the share icon. The red-packet badge appears only when
     * `isShowShareBubbleContent` is true, and a null entity counts as false.
     */
    fun showShareIcon(data: RestaurantShareEntity?) {
        shareData = data
        viewBinding.ivShare.visibility = if (data == null) {
            GONE
        } else {
            VISIBLE
        }
        viewBinding.ivShareRedPacket.showRedPacketIcon(data?.isShowShareBubbleContent ?: false)
    }

    fun getShareIconView(): View {
        return viewBinding.ivShare
    }

    fun setOnIconClickListener(iconClickListener: LandingFanDealsGoodsTitleClickListener) {
        this.iconClickListener = iconClickListener
    }

    private fun getSubTitleTintDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.mipmap.bg_home_fan_deals_goods_subtitle)?.let {
            DrawableCompat.wrap(it)
        }
    }

    private fun getBackTintDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.mipmap.icon_fan_deals_back_collapsed)?.let {
            DrawableCompat.wrap(it)
        }
    }

    private fun getShareTintDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.mipmap.icon_fan_deals_share_collapsed)?.let {
            DrawableCompat.wrap(it)
        }
    }

    /**
     * Returns null if the mipmap cannot be loaded, which leaves the collapsed back icon without a
     * background.
     */
    private fun initTitleBackTintDrawable(): Drawable? {
        return getBackTintDrawable()?.let {
            ColorUtils.tintDrawable(it, Color.parseColor(COLOR_WHITE_STRING))
        }
    }

    private fun initTitleShareTintDrawable(): Drawable? {
        return getShareTintDrawable()?.let {
            ColorUtils.tintDrawable(it, Color.parseColor(COLOR_WHITE_STRING))
        }
    }

}
