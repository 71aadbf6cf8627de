/*
 * Binds subtitle rows in the multi-type goods list: long titles fold to two lines with an arrow,
 * and a tap unfolds them. The first bind of a subtitle measures it in a one-shot pre-draw callback
 * and stores the result in the bean's isHaveArrow and isArrowUnfoldState flags. Later binds and
 * taps draw from those flags through showSubTitleInfo. After each flag change, the optional
 * SubTitleItemListener is given the position and item.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding
import com.ca.jalvabex.model.restaurant.detail.GoodsSubTitleBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 *
 * Description:
 * 子标题
 *
 */
class EnGoodsListCategorySubTitleItemVHAdapterListener :BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListCategorySubTitleItemVH> {

    override fun onBind(
        holder: EnGoodsListCategorySubTitleItemVH,
        position: Int,
        item: GoodsListViewTypeBean?
    ) {
        item?.run {
            item.subTitleData?.run {
                val textView = holder.viewBinding.subTitleName
                // A non-null isHaveArrow means the overflow check has already run for this bean,
                // so the row is drawn straight from the stored flags.
                if (null != this.isHaveArrow) {
                    showSubTitleInfo(holder, this)
                } else {
                    textView.viewTreeObserver.addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // The listener removes itself first because pre-draw fires before
                            // every frame, and the measurement should happen only once.
                            textView.viewTreeObserver.removeOnPreDrawListener(this)
                            textView.maxLines = 2
                            textView.text = this@run.title.getFTHtmlFormatValue()
                            // Overflow is read from the ellipsis count of the last laid-out line.
                            // With no layout, the expression falls back to 0, so the title counts
                            // as fitting.
                            val isOverLay =
                                (textView.layout?.getEllipsisCount((textView.layout?.lineCount ?: 0) - 1) ?: 0) > 0
                            if (isOverLay) {
                                holder.viewBinding.ivSubTitleArrow.visibility = View.VISIBLE
                                // Only this branch sets isArrowUnfoldState, to false. The fitting
                                // branch leaves it null, which stops the click handler from
                                // toggling.
                                this@run.isHaveArrow = true
                                this@run.isArrowUnfoldState = false
                            } else {
                                holder.viewBinding.ivSubTitleArrow.visibility = View.GONE
                                this@run.isHaveArrow = false
                            }
                            listener?.updateSubTitleData(position, item)
                            // Returning false cancels this draw pass, so the next frame draws with
                            // the new text and arrow state.
                            return false
                        }
                    })
                }
                holder.itemView.onNoDoubleClickListener {
                    // Only titles measured as overflowing react to taps. Each tap flips between
                    // folded and unfolded, redraws the row and reports the change.
                    if (this@run.isHaveArrow == true && this@run.isArrowUnfoldState != null) {
                        this@run.isArrowUnfoldState = !this@run.isArrowUnfoldState!!
                        showSubTitleInfo(holder, this@run)
                        listener?.updateSubTitleData(position, item)
                    }
                }
            }
        }
    }

    /**
     * While this is null, flag changes stay only in the bean.
     */
    private var listener: SubTitleItemListener? = null
    public fun setSubTitleItemListener(listener: SubTitleItemListener) {
        this.listener = listener
    }

    /*处理显示子标题信息*/
    private fun showSubTitleInfo(
        holder: EnGoodsListCategorySubTitleItemVH,
        subTitleData: GoodsSubTitleBean
    ) {
        // When unfolded, the separate arrow image is hidden, the line limit is lifted and an
        // inline up-arrow is drawn after the text. When folded, the text is limited to two lines,
        // and the arrow image shows only if the title overflows.
        if (subTitleData.isArrowUnfoldState == true) {
            holder.viewBinding.ivSubTitleArrow.visibility = View.GONE
            holder.viewBinding.subTitleName.maxLines = Int.MAX_VALUE
            holder.viewBinding.subTitleName.text = getSubTitleWithArrow(holder.itemView.context, subTitleData.title.orEmpty())
        } else {
            holder.viewBinding.ivSubTitleArrow.visibility =
                if (subTitleData.isHaveArrow == true) View.VISIBLE else View.GONE
            holder.viewBinding.subTitleName.maxLines = 2
            holder.viewBinding.subTitleName.text = subTitleData.title.getFTHtmlFormatValue()
        }
    }

    // 带箭头返回
    private fun getSubTitleWithArrow(context: Context, subTitleInfo: String): SpannableString {
        // The appended em space gives the image span a final character to cover, so the arrow
        // replaces the space rather than the title's last letter.
        val string = SpannableString((subTitleInfo + "\u2003").getFTHtmlFormatValue())
        val imageSpan = CustomImageSpan(context,R.mipmap.ic_submit_arrow_up, dp2px(8), dp2px(8), dp2px(10))
        string.setSpan(imageSpan, string.length - 1, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnGoodsListCategorySubTitleItemVH {
        val binding  = RestaurantGoodsListItemCategorySubTitleItemLayoutEnBinding.inflate(LayoutInflater.from(context),parent,false)
        return EnGoodsListCategorySubTitleItemVH(binding)
    }
}
