/*
 * Binds the bottom part of a restaurant review card from a ReviewInfoVosDTO: the
 * recommended-dishes box, the like icon and count, the restaurant's reply and the translate
 * button. initData hands the same review to each private helper in turn. Whether the reply needs
 * an unfold button is measured once and stored on the review through setShowReplayUnfoldBtn. A
 * later initData with the same review reuses that stored value instead of measuring again. Tapping
 * unfold sets the stored value to false, so the reply also binds expanded afterwards.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateBottomInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

class ChRestaurantEvaluateBottomInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<RestaurantEvaluateBottomInfoCardLayoutBinding, RestaurantEvaluateBean.ReviewInfoVosDTO>(
    context,
    attrs,
    defStyleAttr,
) {

    override fun createViewBinding() =
        RestaurantEvaluateBottomInfoCardLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // Sets the stored flag to false, so a later initData for this review takes the "already
        // decided" branch and shows the full reply with no button, rather than collapsing it
        // again.
        viewBinding.tvEvaluateUnfold.onNoDoubleClickListener {
            viewData?.let { reviewInfo ->
                reviewInfo.setShowReplayUnfoldBtn(false)
                viewBinding.tvEvaluateUnfold.visibility = GONE
                // Integer.MAX_VALUE lifts the one-line limit set while the reply is collapsed.
                viewBinding.tvEvaluateRestaurantReplay.maxLines = Integer.MAX_VALUE
            }
        }
    }

    override fun initData(data: RestaurantEvaluateBean.ReviewInfoVosDTO?) {
        data?.let {
            //---------------推荐菜品---------------
            if (it.likeGoodsNameStr.isNotNullOrEmptyOrBlank()) {
                viewBinding.vEvaluateRecommondGoodsInfo.visibility = VISIBLE
                // Gives the box a pale fill with 8dp rounded corners; the drawable is built again
                // on every bind.
                viewBinding.vEvaluateRecommondGoodsInfo.background = shapeDrawable {
                    setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_ECFDFD
                        )
                    )
                    setCornerRadius(dp2px(8f))
                }
                viewBinding.tvEvaluateRecommendGoodsInfo.text=it.likeGoodsNameStr
            } else {
                viewBinding.vEvaluateRecommondGoodsInfo.visibility = GONE
            }
            //---------------更新点击赞状态---------------
            updateEvaluateLikeStatus(it.isByMeLike())
            //---------------更新点赞数量状态---------------
            updateEvaluateLikeNumber(it.up)
            //---------------------展示餐厅回复和展开全部--------------
            initRestaurantReplay(it)
            //---------------------是否展示翻译按钮--------------------
            initTranslationBtn(it)
        }
    }

    /**
     * 更新点击赞状态
     */
    private fun updateEvaluateLikeStatus(isByMeLike: Boolean) {
        viewBinding.ivEvaluateLike.setImageResource(
            if (isByMeLike) R.drawable.common_icon_give_a_like else
                R.drawable.common_icon_dislike
        )
    }

    /**
     * 更新点赞数量
     */
    private fun updateEvaluateLikeNumber(upNumber: Int) {
        // Only a positive count is shown: up = 3 shows "3", while 0 or a negative value hides the
        // number.
        if (upNumber > 0) {
            viewBinding.tvEvaluateNumber.visibility = VISIBLE
            viewBinding.tvEvaluateNumber.text = upNumber.toString()
        } else {
            viewBinding.tvEvaluateNumber.visibility = GONE
        }
    }

    /**
     *
     * 展示餐厅回复和处理展开逻辑， 整体逻辑
     *
     * 1、判断是否有餐厅回复，无则直接隐藏餐厅回复布局；有，则进入第二步
     *
     * 2、判断[RestaurantEvaluateBean.ReviewInfoVosDTO.showReplayUnfoldBtn]是否为空或者null；
     *
     *    2.1、如果是第一次进入，则为空或者null需要手动计算并给属性赋值
     *    2.2、判断是否展示展开按钮；不需要展开按钮，直接给餐厅回复赋值并显示；再则按照属性值来
     *    展示（展开/合并效果）
     *
     * 3、更新[RestaurantEvaluateBean.ReviewInfoVosDTO.showReplayUnfoldBtn]是否展示展开全文按钮，
     *    更新UI
     */
    private fun initRestaurantReplay(data: RestaurantEvaluateBean.ReviewInfoVosDTO) {
        val restaurantReply = data.restaurantReply
        val tvEvaluateRestaurantReplay = viewBinding.tvEvaluateRestaurantReplay
        if (restaurantReply.isNotNullOrEmptyOrBlank()) {
            tvEvaluateRestaurantReplay.visibility = VISIBLE
            // Null means the unfold decision has not been made yet; it can only be made after
            // layout shows whether one line truncates the reply.
            if (data.isShowReplayUnfoldBtn() == null) {
                tvEvaluateRestaurantReplay.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first, so the measurement runs once per
                        // bind.
                        tvEvaluateRestaurantReplay.viewTreeObserver.removeOnPreDrawListener(this)
                        tvEvaluateRestaurantReplay.maxLines = 1
                        tvEvaluateRestaurantReplay.text =
                            getRestaurantReplyInfo(data.restaurantReplyTitle, restaurantReply!!)
                        val ellipsisCount = tvEvaluateRestaurantReplay.layout?.getEllipsisCount(
                            (tvEvaluateRestaurantReplay.layout?.lineCount ?: 0) - 1
                        ) ?: 0
                        if (ellipsisCount > 0) {
                            data.setShowReplayUnfoldBtn(true)
                            viewBinding.tvEvaluateUnfold.visibility = VISIBLE
                        } else {
                            data.setShowReplayUnfoldBtn(false)
                            viewBinding.tvEvaluateUnfold.visibility = GONE
                        }
                        // Returning false cancels this frame's draw, so the next frame already has
                        // the new maxLines and button visibility.
                        return false
                    }
                })
            } else {
                // A stored true keeps the reply to one line with the button shown; a stored false
                // shows every line with the button hidden.
                tvEvaluateRestaurantReplay.maxLines =
                    if (data.isShowReplayUnfoldBtn() == true) 1 else Integer.MAX_VALUE
                tvEvaluateRestaurantReplay.text =
                    getRestaurantReplyInfo(data.restaurantReplyTitle, restaurantReply!!)
                viewBinding.tvEvaluateUnfold.visibility =
                    if (data.isShowReplayUnfoldBtn() == true) VISIBLE else GONE
            }
        } else {
            // With a null or blank reply, both the reply and its unfold button are hidden.
            tvEvaluateRestaurantReplay.visibility = GONE
            viewBinding.tvEvaluateUnfold.visibility = GONE
        }
    }

    //获取 餐厅回复信息
    fun getRestaurantReplyInfo(title: String?, reply: String): SpannedString {
        val builder = SpannableStringBuilder()
        // 餐厅回复 标题头部，以灰色显示
        if (title.isNotNullOrEmptyOrBlank()) {
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_8F9494
                )
            )
            val start: Int = builder.length
            builder.append(title)
            builder.append("\u2003")
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the grey
            // colour, while text added after its end, such as the reply, does not.
            builder.setSpan(colorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        builder.append(reply)
        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(builder)
    }

    /**
     *
     * 设置翻译按钮展示
     *
     */
    private fun initTranslationBtn(data: RestaurantEvaluateBean.ReviewInfoVosDTO) {
        val tvEvaluateTranslate = viewBinding.tvEvaluateTranslate
        // isShowTranslate decides whether the button appears; showTranslate only picks its label,
        // the translate-back string when true and the translate string when false.
        if (data.isShowTranslate) {
            tvEvaluateTranslate.visibility = VISIBLE
            tvEvaluateTranslate.text = tvEvaluateTranslate.context.getString(
                if (data.showTranslate)
                    R.string.evaluate_translate_back_text
                else R.string.evaluate_translate_text
            )
        } else {
            tvEvaluateTranslate.visibility = GONE
        }
    }

    /**
     * Changes visibility only and leaves the label as it is; the next initData sets visibility
     * again from isShowTranslate.
     */
    fun isShowEvaluateTranslateBtn(isShowTranslate: Boolean) {
        viewBinding.tvEvaluateTranslate.visibility = if (isShowTranslate) VISIBLE else GONE
    }

}
