/*
 * Renders a local-life post card from a LocalLifePostDataBean. initData passes the cover to the
 * embedded LocalLifeImageWidget as a LOCAL_LIFE item and styles the bottom block according to
 * whether that image is shown. It then fills the title, summary, fixed flag, tag flow and price. A
 * null bean leaves every view unchanged.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RecommendLocalLifePostCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.restaurant.search.adapter.RecommendLocalLifeTagListAdapter
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean

class LocalLifePostCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendLocalLifePostCardLayoutBinding, LocalLifePostDataBean>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): RecommendLocalLifePostCardLayoutBinding {
        return RecommendLocalLifePostCardLayoutBinding.inflate(
            LayoutInflater.from(context),
            this@LocalLifePostCardView,
            true
        )
    }

    override fun initViews() {

    }

    override fun initData(res: LocalLifePostDataBean?) {
        res?.let {
            // The project label text comes from a string resource rather than from the bean, and
            // the aspect ratio comes from the bean's imageRatioNum().
            viewBinding.imageWidget.updateViewWithData(
                LocalLifeImageWidgetModule(
                    photoUrl = it.coverImgUrl,
                    imageRatioNum = it.imageRatioNum(),
                    project = context.getString(R.string.restaurant_search_recommend_local_life_tag),
                    projectDesc = it.categoryName,
                    projectType = LocalLifeImageWidget.LOCAL_LIFE
                )
            )
            // This reads the image widget's visibility, so it must follow the update above. A GONE
            // image gives all four corners an 8dp radius. Otherwise only the bottom corners are
            // rounded, and return@shapeDrawable skips the cornerRadius assignment so the top edge
            // stays square.
            viewBinding.clBottom.background = shapeDrawable {
                color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                cornerRadius = with(viewBinding.imageWidget) {
                    if (this.visibility == GONE) {
                        dp2px(8f)
                    } else {
                        cornerRadii = floatArrayOf(
                            0f, 0f,
                            0f, 0f,
                            dp2px(8f), dp2px(8f),
                            dp2px(8f), dp2px(8f)
                        )
                        return@shapeDrawable
                    }
                }

            }
            viewBinding.tvTitle.text = it.title
            viewBinding.tvSummary.text = it.summaryInfo
            viewBinding.tvSummary.isVisible = it.summaryInfo.isNotNullOrEmptyOrBlank()
            viewBinding.tvFixedFlag.text = it.fixedResourceFlagContent
            viewBinding.tvFixedFlag.isVisible = it.fixedResourceFlagContent.isNotNullOrEmptyOrBlank()
            // toMutableList copies the tags into a new list, so the adapter never holds the bean's
            // own list.
            initTagListView(it.tagList?.toMutableList())
            initPriceView(it)
        }
    }

    /**
     * price and priceMode are shown as given, with no currency styling.
     */
    private fun initPriceView(res: LocalLifePostDataBean) {
        with(viewBinding) {
            tvAmount.text = res.price
            tvPriceMode.text = res.priceMode
        }
    }

    private fun initTagListView(tagList: MutableList<String>?) {
        with(viewBinding.tagFlow) {
            // A null or empty list hides the tag flow instead of attaching an adapter.
            if (tagList != null && tagList.isNotEmpty()) {
                isVisible = true
                setTagFlowAdapter(RecommendLocalLifeTagListAdapter(tagList), -1)
            } else {
                isVisible = false
            }
        }
    }


}
