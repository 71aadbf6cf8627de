/*
 * Header widget for a ranking list. It inflates its binding, pads the intro text below the status
 * bar, and fills the title, area, subtitle and rule text from a RankingListInfoBean. Clicking the
 * rule row opens the rule URL in a hybrid web page. Clicking the location row opens an area-choice
 * dialog. Choosing an area in that dialog passes the choice to the caller's listener, rewrites the
 * area label and flags the matching grid in the bean's own list, so the same bean carries the
 * selection into later dialog openings. updateAlpha fades the whole header out as the page
 * scrolls.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListInfoBean
import com.ca.jalvabex.customer.app.rankinglist.model.RestaurantGridsBean
import com.ca.jalvabex.customer.databinding.LayoutRankingListTopBinding

@SuppressLint("SetTextI18n")
class RankingListTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXCustomView<LayoutRankingListTopBinding>(context, attrs, defStyleAttr) {
    override fun createViewBinding() =
        LayoutRankingListTopBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView() {
        mViewBinding.apply {
            // The context must be an Activity, or this cast throws when the view initialises.
            NotchTools.getFullScreenTools()
                .setStatusBar(context as Activity, rankingListIntroduce, false)
        }
    }

    fun bindData(rankingListBean: RankingListInfoBean?, choiceAreaListener: ((RestaurantGridsBean?) -> Unit)? = null) {
        // A null bean leaves the earlier text and click listeners in place.
        if (rankingListBean == null) return
        mViewBinding.apply {
            rankingListIntroduce.text = rankingListBean.maintTitle
            rankingListArea.text = rankingListBean.areaName
            rankingListCategory.text = rankingListBean.subTitle

            rankingListRule.text = rankingListBean.ruleDes
            rankingListRuleView.visibility =
                if (rankingListBean.ruleDes.isHaveValue()) View.VISIBLE else View.GONE
            rankingListArrowRight.visibility =
                if (rankingListBean.ruleUrl.isHaveValue()) View.VISIBLE else View.GONE
            // The click handler captures this bean and checks ruleUrl again at click time, so a
            // row with text but no URL does nothing when tapped.
            rankingListRuleView.onNoDoubleClickListener {
                if (rankingListBean.ruleUrl.isHaveValue()) {
                    JustRouter.getInstance().path("app/skip/hybrid_web").apply {
                        withString("url", rankingListBean.ruleUrl)
                    }.navigation(context)
                }
            }

            rankingListLocationChoice.onNoDoubleClickListener {
                rankingListBean.restaurantGrids?.let {
                    if (it.isEmpty()) return@onNoDoubleClickListener
                    // All three widths are in pixels. At a density of 1, a 75px area label gives
                    // 75 + 16 + 12 = 103, which is more than 100, so the dialog is told it
                    // overflows and is anchored to the triangle.
                    val maxTextAreaWidth = 100.dp2px()
                    val areaNameWidth = rankingListArea.width + 16.dp2px() + 12.dp2px()
                    val isOverflowWidthLimit = areaNameWidth > maxTextAreaWidth
                    val areaChoiceDialog = AreaChoiceDialog(
                        context,
                        isOverflowWidthLimit,
                        it.filterNotNull()
                    ) { selectedData ->
                        choiceAreaListener?.invoke(selectedData)
                        // A null selection leaves the area label empty.
                        rankingListArea.text = selectedData?.gridName
                        //更新选中的状态
                        updateSelected(rankingListBean, selectedData)
                    }
                    areaChoiceDialog.asView(
                        if (isOverflowWidthLimit) rankingListTriangle else rankingListLocationChoice
                    )
                    areaChoiceDialog.showDialog()
                }
            }

        }
    }

    private fun updateSelected(
        rankingListBean: RankingListInfoBean?,
        data: RestaurantGridsBean?
    ) {
        rankingListBean?.restaurantGrids?.forEach {
            // Grids are matched by gridId. When data is null, every grid whose gridId is null is
            // marked selected and the rest are cleared.
            it?.isSelect = (it?.gridId == data?.gridId)
        }
    }

    fun updateCategoryName(name: String?) {
        mViewBinding.rankingListCategory.text = name ?: ""
    }

    /**
     * For example, with height 300 and minimumHeight 100, topHeight is 200. A scrollY of 50 gives
     * alpha 0.75, and any scrollY above 200 gives 0. A negative scrollY yields more than 1, which
     * is then clamped.
     */
    fun updateAlpha(scrollY: Double, minimumHeight: Int) {
        val topHeight = height - minimumHeight
        if (scrollY <= topHeight) {
            var alpha = 1.0f - scrollY.toFloat() / topHeight
            if (alpha > 1.0f) {
                alpha = 1.0f
            }
            setAlpha(alpha)
        } else {
            // Skips a repeated setAlpha call once the view is already fully transparent.
            if (this.alpha == 0f) {
                return
            }
            setAlpha(0f)
        }
    }
}
