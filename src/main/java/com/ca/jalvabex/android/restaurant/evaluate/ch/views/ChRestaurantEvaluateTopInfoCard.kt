/*
 * Binds the top part of a review card from a ReviewInfoVosDTO: author avatar and name, identity
 * tags, star rating, date, a high-quality badge and the review text. Dish names inside the text
 * are made clickable by assembleHighLightContent. The stored listener is the path by which these
 * clicks leave the view: tag clicks reach it through OptionsTagAdapter, and dish clicks reach it
 * through the content callback.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateTopInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.android.restaurant.evaluate.common.adapter.OptionsTagAdapter
import com.ca.jalvabex.domain.restaurant.ktx.assembleHighLightContent
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

class ChRestaurantEvaluateTopInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<RestaurantEvaluateTopInfoCardLayoutBinding, RestaurantEvaluateBean.ReviewInfoVosDTO>(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Set this before initData, because the tag adapter receives the value it has at bind time.
     */
    private var listener: RestaurantEvaluateInfoCardListener? = null

    override fun createViewBinding() =
        RestaurantEvaluateTopInfoCardLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {

    }

    override fun initData(data: RestaurantEvaluateBean.ReviewInfoVosDTO?) {
        data?.let {
            //初始化用户头像
            viewBinding.ivEvaluateUserHead.load(
                Utils.assembleImageUrl(it.authorAvatar), R.drawable
                    .common_icon_default_header,
                R.drawable
                    .common_icon_default_header,
            )
            viewBinding.tvEvaluateUserName.text = it.authorName
            //-----------设置用户点评标签-----------
            val tagFlowLayout = viewBinding.vTagListFlow
            // filterNotNull drops null entries, so a null list, an empty list or an all-null list
            // hides the tag row.
            val authorIdentityList = it.authorIdentityList?.filterNotNull()
            if (authorIdentityList.isNullOrEmpty()) {
                tagFlowLayout.visibility = GONE
            } else {
                tagFlowLayout.visibility = VISIBLE
                // The listener is passed now, so setting it after this bind leaves the adapter
                // with the earlier value until the next initData.
                val optionsTagAdapter = OptionsTagAdapter(authorIdentityList, listener)
                tagFlowLayout.setTagFlowAdapter(optionsTagAdapter, 2)
            }
            // The rating is converted to a whole number with toInt before it is shown.
            viewBinding.vEvaluateScore.setRating(it.rate.toInt().toFloat())
            // A null or blank date is shown as an empty string, which also clears text left over
            // from a previous bind.
            viewBinding.tvEvaluateDate.text = if (it.createdAt.isNotNullOrEmptyOrBlank()) {
                it.createdAt
            } else {
                ""
            }
            //-----------设置是否是高质量点评标签-----------
            viewBinding.ivHighQualityEvaluate.visibility = if (it.isTop()) VISIBLE else GONE
            //-----------处理点评内容------------
            val tvEvaluateContent = viewBinding.tvEvaluateContent
            // The dish-click lambda reads listener when the click happens, so it uses whatever
            // listener is set at that moment.
            val contents = assembleHighLightContent(
                tvEvaluateContent.context,
                it.userEvaluateInfo,
                it.chosenGoodsList
            ) { chosenGoodsVOSDTO ->
                listener?.onSkipToGoodDetail(chosenGoodsVOSDTO)
            }
            if (contents?.isNotEmpty() == true) {
                tvEvaluateContent.visibility = VISIBLE
                // LinkMovementMethod is required for the clickable spans in the content to react
                // to taps.
                tvEvaluateContent.movementMethod = LinkMovementMethod.getInstance()
                tvEvaluateContent.text = contents
            } else {
                // Null or empty content hides the text view completely.
                tvEvaluateContent.visibility = GONE
            }
        }
    }

    fun setRestaurantEvaluateInfoCardListener(listener: RestaurantEvaluateInfoCardListener) {
        this.listener = listener;
    }

}
