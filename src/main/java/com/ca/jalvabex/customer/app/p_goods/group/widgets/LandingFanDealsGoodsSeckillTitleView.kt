/*
 * A vertical deals-page header that binds a title bean, forwards icon taps to a registered
 * listener and animates its search bar during scrolling. initData sets the visibility of the rule
 * link, search bar and title-or-logo, and fills in the subtitle, while showShareIcon separately
 * stores the share data that the share tap passes out. The host feeds scroll offsets to
 * translationUpAndDown, which fades the title block over 20dp and lifts and narrows the search bar
 * over 38dp.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.im.business.utils.ScreenUtils
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsSeckillTopLayoutBinding

class LandingFanDealsGoodsSeckillTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportLinearLayout<LandingFanDealsGoodsSeckillTopLayoutBinding, LandingFanDealsGoodsSeckillTitleBean>(
            context,
            attrs,
            defStyleAttr
        ) {

    override fun createViewBinding(): LandingFanDealsGoodsSeckillTopLayoutBinding =
        LandingFanDealsGoodsSeckillTopLayoutBinding.inflate(context.inflater, this)

    /**
     * 搜索框最大偏移距离
     */
    private val maxTranslateHeight by lazy { 38.dp2px() }

    /**
     * 标题信息渐变距离
     */
    private val alphaHeight by lazy { 20.dp2px() }

    /**
     * 搜索框变化宽度
     */
    private val searchChangeWith by lazy {
        // Evaluated once, on the first scroll with the search bar shown; later changes to the
        // title's width or visibility are not picked up.
        if (InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())) {
            if (viewBinding.tvLandingDealsGoodsTitle.isVisible) {
                viewBinding.tvLandingDealsGoodsTitle.measuredWidth + 37.dp2px()
            } else {
                100.dp2px()
            }
        } else {
            140.dp2px()
        }
    }

    private val screenWith by lazy { ScreenUtils.getScreenWidth(context) }

    private var iconClickListener: LandingFanDealsGoodsSeckillTitleClickListener? = null

    /**
     * Set only by showShareIcon and handed to the share callback as is, so it is null until that
     * call.
     */
    private var shareData : RestaurantShareEntity? = null

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        // Clicks before setOnIconClickListener are dropped because the listener is nullable.
        viewBinding.ivLandingDealsGoodsSeckillTopBack.onNoDoubleClickListener {
            iconClickListener?.onBackIconClicked()
        }

        viewBinding.clLandingDealsGoodsSeckillTopShare.onNoDoubleClickListener {
            iconClickListener?.onShareIconClicked(shareData)
        }

        viewBinding.tvLandingDealsGoodsSeckillTopRule.onNoDoubleClickListener {
            // Reads the current bean at tap time and opens the hybrid web view with the link as
            // the url extra; no link means no action.
            viewData?.activityRuleLink?.let { data ->
                val intent = Intent(context, CommonHybridWebView::class.java)
                intent.putExtra("url", data)
                context.startActivity(intent)
            }
        }

        viewBinding.llLandingDealsGoodsSearch.background = shapeDrawable {
            setCornerRadius(18f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setShape(GradientDrawable.RECTANGLE)
        }

        viewBinding.llLandingDealsGoodsSearch.onNoDoubleClickListener {
            iconClickListener?.onSearchViewClicked()
        }
    }

    override fun initData(data: LandingFanDealsGoodsSeckillTitleBean?) {
        viewBinding.tvLandingDealsGoodsSeckillTopRule.isVisible = data?.activityRuleLink.isNotNullOrEmptyOrBlank()
        viewBinding.tvLandingDealsGoodsSeckillTopTitle.text = data?.subTitle
        // A null hide flag leaves the search bar visible.
        viewBinding.llLandingDealsGoodsSearch.isVisible = !(data?.isHideSearchView ?: false)
        // Daily-special shows the text title instead of the logo; any other type, or null data,
        // shows the logo.
        if(data?.isFanDealsDailySpecialType() == true){ // 特惠每日
            viewBinding.tvLandingDealsGoodsTitle.isVisible = true
            viewBinding.tvLandingDealsGoodsTitle.text = data.title
            viewBinding.ivLandingDealsGoodsLogo.isVisible = false
        }else{
            viewBinding.ivLandingDealsGoodsLogo.isVisible = true
            viewBinding.tvLandingDealsGoodsTitle.isVisible = false
        }
    }

    fun setPadding(paddingTop: Int) {
        // Replaces all padding of the top container; left, right and bottom become 0.
        viewBinding.clLandingDealsGoodsTopView.setPadding(0,paddingTop,0,0)
    }

    fun showShareIcon(data: RestaurantShareEntity?) {
        shareData = data
        // A null entity hides the share button; the red-packet icon follows the entity's bubble
        // flag, false when null.
        viewBinding.clLandingDealsGoodsSeckillTopShare.isVisible = data != null
        viewBinding.ivLandingDealsGoodsSeckillTopRedPacket.showRedPacketIcon(data?.isShowShareBubbleContent() ?: false)
    }

    fun setOnIconClickListener(iconClickListener: LandingFanDealsGoodsSeckillTitleClickListener){
        this.iconClickListener = iconClickListener
    }

    fun getShareIconView() : View = viewBinding.ivLandingDealsGoodsSeckillTopShare

    fun translationUpAndDown(scrollY: Int) {
        // With the search bar hidden nothing moves, and the title alpha is not updated either.
        if (!viewBinding.llLandingDealsGoodsSearch.isVisible) {
            return
        }
        updateAddressAlpha(scrollY)
        // Offsets past 38dp are clamped, so both the lift and the shrink stop at their full
        // amount.
        translateViewY(if (scrollY > maxTranslateHeight) maxTranslateHeight else scrollY)//上下偏移
        translateViewX(if (scrollY > maxTranslateHeight) maxTranslateHeight else scrollY)
    }

    private fun translateViewX(scrollY: Int) {
        // Fraction of the 38dp range times the change width: for example, at 19dp with the 140dp
        // non-Chinese width the bar is 70dp narrower.
        val value = (scrollY.toFloat() / maxTranslateHeight * searchChangeWith)//view渐变的距离增加宽度
        val layoutParams = viewBinding.llLandingDealsGoodsSearch.layoutParams
        // Width is screen width minus 24dp minus that shrink; height is reset to 32dp on every
        // call.
        layoutParams.width = (screenWith - 24.dp2px() - value.toInt())
        layoutParams.height = 32.dp2px()
        viewBinding.llLandingDealsGoodsSearch.layoutParams = (layoutParams)
    }

    private fun translateViewY(itemTranslateY: Int) {
        val searchViewTranslate = -itemTranslateY.toFloat()
        viewBinding.llLandingDealsGoodsSearch.translationY = (searchViewTranslate)
    }

    /**
     *  更新标题信息透明度
     */
    fun updateAddressAlpha(scrollY: Int) {
        val clLandingDealsGoodsTitleInfo = viewBinding.clLandingDealsGoodsTitleInfo
        // Linear fade over 20dp: at 10dp the alpha is 0.5; a negative offset would exceed 1 and is
        // clamped.
        if (scrollY <= alphaHeight) {
            val alpha = 1 - scrollY.toFloat() / alphaHeight
            clLandingDealsGoodsTitleInfo.alpha = (if (alpha > 1) 1f else alpha)
        } else {
            // Once fully transparent, further scrolling skips the redundant assignment.
            if (clLandingDealsGoodsTitleInfo.alpha == 0f) {
                return
            }
            clLandingDealsGoodsTitleInfo.alpha = 0f
        }
    }
}
