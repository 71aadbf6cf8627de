/*
 * Renders a store announcement card from a data model. It hides itself when there are no remarks;
 * otherwise it shows an optional title, one text row per non-blank remark, an optional bordered
 * tag and a "more" indicator. When popup info is present, clicking the card builds a prompt entity
 * from the popup items and passes it to the callback registered through setRemarkCardClickBlock.
 * The callback is read at click time, so it can be registered before or after initData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity
import com.ca.jalvabex.customer.databinding.RestaurantRemarkInfoCardLayoutBinding

/**
 * 店铺公告
 */
class RestaurantRemarkInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantRemarkInfoCardLayoutBinding, RestaurantRemarkInfoDataModel>(context, attrs, defStyleAttr){

    /**
     * Handler for card clicks; while null, a click still builds the prompt but nothing receives
     * it.
     */
    private var remarkCardClickBlock: ((entity: PromptDescEntity) -> Unit)? = null

    override fun createViewBinding(): RestaurantRemarkInfoCardLayoutBinding {
        // Inflating with this as parent attaches the layout's views directly to this card.
        return RestaurantRemarkInfoCardLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.bg_restaurant_detail_remark_info_card)
        setPadding(8.dp2px(),7.dp2px(),8.dp2px(),7.dp2px())
    }

    override fun initData(data: RestaurantRemarkInfoDataModel?) {
        // Null data, null card info or an empty remark list hides the whole card. A list
        // containing only blank remarks still shows the card, just with no content rows.
        if (data?.remarkCardInfo == null || data.remarkCardInfo!!.remarks.isEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        // 1. title
        data.remarkCardInfo!!.titleDesc.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.apply {
                tvRemarkInfoTitle.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }?:kotlin.run {
            // Hidden explicitly so that a later call with a blank title does not leave an earlier
            // title visible.
            viewBinding.apply {
                tvRemarkInfoTitle.visibility = View.GONE
            }
        }

        // 2.内容
        viewBinding.llContentRemark.removeAllViews()
        // Blank contents are skipped, so for example three remarks with one blank give two rows.
        // The container is cleared just above, so repeated calls do not stack rows.
        data.remarkCardInfo!!.remarks.forEach { remark ->
            remark.content.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { content->
                addContentTextView(content)
            }
        }

        // 3. lookMore 点击事件
        data.remarkPopupInfo?.let {popup->
            isShowMore(true)

            // The listener is set only when popup info exists. The prompt is built on each click
            // from the popup captured here, with one dialog item per popup item.
            onNoDoubleClickListener {
                val prompt = PromptDescEntity(
                    popup.remarkTitle,
                    popup.remarkItemInfoList.map {popupItemInfo->
                        HintDialog.Builder.Item(
                            popupItemInfo.title,
                            popupItemInfo.content,
                            popupItemInfo.originAmount,
                            popupItemInfo.icon
                        )
                    },
                    resources.getString(R.string.dialogBtn_iGotIt)
                )
                remarkCardClickBlock?.invoke(prompt)
            }
        }?: kotlin.run {
            // Without popup info, the "more" indicator is hidden and the card is marked not
            // clickable.
            isShowMore(false)
        }

        // 4.tag
        addTagTextView(data.tagInfo)
    }

    /**
     * A null tag hides the tag view. Any non-null value, even an empty one, shows it with a 0.5dp
     * stroked border and 3dp corners.
     */
    private fun addTagTextView(tagInfo: String?) {
        viewBinding.tvRemarkInfoTag.apply {
            tagInfo?.let {
                val drawable = shapeDrawable {
                    setStroke(0.5f.dp2px().toInt(),ContextCompat.getColor(context,R.color.common_color_CC8500))
                    setCornerRadius(3f.dp2px())
                }

                visibility = View.VISIBLE
                text = it
                background = drawable
            }?:kotlin.run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Each remark row is limited to a single line of 10sp text, and longer text is cut with a
     * trailing ellipsis.
     */
    private fun addContentTextView(text:String) {
        val  tv = TextView(context).apply {
            maxLines = 1
            setText(text)
            setTextColor(context.getCompatColor(R.color.common_color_6B462E))
            textSize = 10f
            ellipsize = TextUtils.TruncateAt.END
        }

        // After addView, the container has assigned layout params, and the cast below depends on
        // them. Setting the margin before adding the view would find no params.
        viewBinding.llContentRemark.addView(tv)

        // 每行公告之间的顶部间距
        (tv.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = 2.dp2px()
        }
    }
    
    
    /**
     * Keeps the indicator's visibility and the card's clickable flag in step.
     */
    private fun isShowMore(isShow: Boolean) {
        viewBinding.tvRemarkInfoMore.visibility = if (isShow) View.VISIBLE else View.GONE
        isClickable = isShow
    }

    fun setRemarkCardClickBlock(remarkCardClickBlock: ((entity: PromptDescEntity) -> Unit)?) {
        this.remarkCardClickBlock = remarkCardClickBlock
    }

}
