/*
 * Binds review entries into rows showing avatar, name, date, text, a like badge and the first
 * attached photo with a count badge. The like badge depends on goodId, which is set through
 * updateGoodId. The photo click is installed once per holder in onCreateViewHolder. It looks up
 * the item at click time and opens a viewer over all of that review's attachment URLs.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.GoodDetailEvaluateItemLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.glide.ImageLoader
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.app.restaurantdetail.preload.EvaluateImagePreLoader
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.lxj.xpopup.XPopup

/**
 * description：评论的列表的适配器
 */
class GoodDetailEvaluateListAdapter :
    BaseQuickAdapter<RestaurantEvaluateBean.ReviewInfoVosDTO, GoodDetailEvaluateListAdapter.ViewHolder>() {

    /**
     * Compared with each review's likeGoodsList to decide the like badge; it stays null until
     * updateGoodId is called.
     */
    private var goodId: String? = null

    /**
     * Only stores the id; rows that are already bound keep their badge until they are bound again.
     */
    fun updateGoodId(goodId: String?) {
        this.goodId = goodId
    }

    inner class ViewHolder(viewBinding: GoodDetailEvaluateItemLayoutBinding) :
        FTQuickViewHolderCompat<GoodDetailEvaluateItemLayoutBinding>(viewBinding)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            GoodDetailEvaluateItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        ).also { holder ->
            // 使用圆角需要代码修改左上角和右下角的圆角
            holder.viewBinding.tvEvaluateNumber.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = ContextCompat.getColor(context, R.color.common_color_B2000000)
                // The values are x/y radius pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so only the first and third corners get 6dp.
                cornerRadii = floatArrayOf(
                    dp2px(6f), dp2px(6f), 0f, 0f,
                    dp2px(6f), dp2px(6f), 0f, 0f
                )
            }
            // 点击图片跳出图片的列表的弹窗
            holder.viewBinding.ivEvaluatePhoto.onNoDoubleClickListener {
                // The position is read at click time because the holder is reused for other items.
                // NO_POSITION means the holder has no current adapter position, so the click is
                // ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // getOrNull guards a stale index. Null attachments are dropped, but null urls
                    // stay in the list.
                    val imageList = items.getOrNull(position)?.attachmentsVoList?.filterNotNull()
                        ?.map { file -> file.url } ?: emptyList()
                    showImageList(context, imageList)
                }
            }
        }
    }

    private fun showImageList(context: Context, browsePhotoList: List<String?>) {
        // Opens the viewer at index 0 with no source view, loading images through ImageLoader.
        XPopup.Builder(context)
            .asImageViewer(null, 0, browsePhotoList, null, ImageLoader())
            .show()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: RestaurantEvaluateBean.ReviewInfoVosDTO?
    ) {
        item?.run {
            holder.viewBinding.apply {
                ivEvaluateUserHead.load(
                    Utils.assembleImageUrl(authorAvatar) ,
                    R.drawable.common_icon_default_header,
                    R.drawable.common_icon_default_header
                )
                tvEvaluateUserName.text = authorName
                // The badge shows when any non-null liked entry has goodsId equal to goodId. For
                // example, goodId "A" and entries [A, null] give true, and a null list gives
                // false.
                val isRecommended = likeGoodsList?.filterNotNull()?.any { it.goodsId == goodId } ?: false
                ivEvaluateLikes.isVisible = isRecommended
                tvEvaluateZan.isVisible = isRecommended
                tvEvaluateDate.text = createdAt
                tvEvaluateDesc.text = review
                // 评论中的图片赋值
                val evaluateFirstUrl = attachmentsVoList?.filterNotNull()?.firstOrNull()?.url
                // Only the first non-null attachment is checked, so a blank url there hides the
                // photo even if later attachments have urls.
                if (evaluateFirstUrl?.isNotNullOrEmptyOrBlank() == true) {
                    ivEvaluatePhoto.isVisible = true
                    EvaluateImagePreLoader.preload(context, evaluateFirstUrl)
                    ivEvaluatePhoto.load(
                        evaluateFirstUrl,
                        R.drawable.common_icon_default,
                        R.drawable.common_icon_default
                    )
                    // 评论中的图片数量，大于 1 的时候才显示 图片数量
                    val evaluatePhotoSize = attachmentsVoList?.filterNotNull()?.size ?: 0
                    // With 3 attachments the badge shows "3"; with 1 it stays hidden, though its
                    // text is still set.
                    tvEvaluateNumber.isVisible = evaluatePhotoSize > 1
                    tvEvaluateNumber.text = evaluatePhotoSize.toString()
                } else {
                    // Both views are reset here because holders are recycled; otherwise a previous
                    // row's photo and count would stay visible.
                    ivEvaluatePhoto.isVisible = false
                    tvEvaluateNumber.isVisible = false
                }
            }
        }
    }
}
