/*
 * Shows a restaurant ranking tag as a rounded, tinted pill with an optional left icon, a title and
 * an arrow, styled from the bound bean's red-book and must-eat flags. The base layout creates the
 * binding and calls initViews and initData. initData hides the whole view unless the title has
 * text. The three update methods all test the red-book flag before the must-eat flag, so a bean
 * with both flags gets the red-book width, colours and background together.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListRankTagViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.spi.ServiceRegistry
import org.json.JSONObject

/**
 * 饭团必吃榜样式，餐厅排名样式
 */
class RestaurantRankTagView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<RestaurantListRankTagViewBinding, RestaurantRankTagBean>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): RestaurantListRankTagViewBinding {
        // The three-argument inflate attaches the tag layout's root under this view as it is
        // created.
        return RestaurantListRankTagViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
        onNoDoubleClickListener {
            viewData?.apply {
                if (isCanClick()) {
                    // Uses the first main-feature provider found by the service registry; if none
                    // is registered the link is not opened, but the analytics call below still
                    // runs.
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
                        ?.startLinkSkip(context, viewData?.alertLink.orEmpty())
                    // Reads the flag from viewData, the bean bound most recently, not from the
                    // bean that was bound when the listener was set.
                    rankTagViewClickEvent(viewData?.isMustEatRankTag)
                }
            }
        }
    }

    /**
     * 餐厅排名样式
     */
    override fun initData(data: RestaurantRankTagBean?) {
        // A blank title counts as no data, so a bean whose title is "  " hides the view just as a
        // null bean does.
        val rankData = data.takeIf { it?.title.isNotNullOrEmptyOrBlank() }
        if (data == null || rankData == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            updateRankIcon(data)
            updateRankDesc(data)
            updateRankView(data)
        }
    }

    private fun rankTagViewClickEvent(isMustEatRankTag: Boolean?) {
        // Only the must-eat tag is logged; red-book and plain tags send no event on click.
        if (isMustEatRankTag == true) {   //饭团必吃榜
            AnalyticsManager.growingIOServer.event(HOME_MUST_EAT_LIST_CLICK, JSONObject().apply {
                put("deviceType", 0)
            })
        }
    }

    /**
     * 判断是否显示左边的图标
     */
    private fun updateRankIcon(data: RestaurantRankTagBean) {
        viewBinding.ivRankIcon.run {
            if (data.leftIcon.isNotNullOrEmptyOrBlank()) {
                visibility = VISIBLE
                var params = layoutParams
                // Red-book icons are 74dp wide and must-eat icons 54dp; any other icon wraps its
                // own width, while the height stays fixed at 20dp.
                params.width = when {
                    data.isRedBookRankTag -> 74.dp2px()
                    data.isMustEatRankTag -> 54.dp2px()
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                params.height = 20.dp2px()
                // Assigning the params back makes the view lay itself out again with the new size.
                layoutParams = params
                load(data.leftIcon)
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * 更新排名描述
     */
    private fun updateRankDesc(data: RestaurantRankTagBean) {
        //设置文字颜色
        val colorRes = when {
            data.isRedBookRankTag -> R.color.common_color_1B1D1D
            data.isMustEatRankTag -> R.color.common_color_401E70
            else -> R.color.common_color_995C0D
        }
        // The same resolved colour also tints the arrow below, so the arrow always matches the
        // title text.
        val color = context.getColor(colorRes)
        viewBinding.tvRank.run {
            text = data.title
            setTextColor(color)
        }

        viewBinding.ivRankArrow.run {
            if (data.isCanClick()) {
                visibility = VISIBLE
                // Mutating the wrapped drawable keeps the tint off other views that share the same
                // drawable resource.
                var drawable = DrawableCompat.wrap(this.drawable).mutate()
                DrawableCompat.setTint(drawable, color)
                this.setImageDrawable(drawable)
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * 更新排名布局背景色
     */
    private fun updateRankView(data: RestaurantRankTagBean) {
        //设置背景
        viewBinding.root.background = with(viewBinding.root) {
            shapeDrawable {
                setColor(
                    context.getColor(
                        when {
                        data.isRedBookRankTag -> R.color.common_color_FFF1F4
                        data.isMustEatRankTag -> R.color.common_color_FAF5FF
                        else -> R.color.common_color_FFF6E3
                    })
                )
                // The 4dp corner radius is converted to pixels, since the shape drawable takes its
                // radius in pixels.
                setCornerRadius(4f.dp2px())
            }
        }
    }

    companion object {
        /**
         * 今日推荐-必吃点击
         */
        const val HOME_MUST_EAT_LIST_CLICK = "HomeMustEatListClick"

        /**
         * 餐厅详情-餐厅排名
         */
        const val REST_LIST_RANKING_TAG_CLICK = "RestListRankingTagClick"
    }
}
