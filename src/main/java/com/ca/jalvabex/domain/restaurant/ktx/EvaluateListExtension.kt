/*
 * Prepares review data for display. The convertEvaluateList extensions wrap each non-null review
 * in a RestaurantEvaluateViewTypeBean whose view type depends on the cached language, the
 * collect-type flag and the image count. The list is stored on the bean it came from, or in a new
 * GoodEvaluateBean. assembleHighLightContent turns #name# tags in a review's text into clickable
 * spans that report the tapped goods item to a callback.
 */
package com.ca.jalvabex.domain.restaurant.ktx

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.core.domain.R

import com.ca.jalvabex.model.restaurant.evaluate.GoodEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.GoodsEvaluateListBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean.ReviewInfoVosDTO
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

/**
 * @class: EvaluateListExtension
 * @description: 评论列表拓展实现
 *
 */
fun RestaurantEvaluateBean?.convertEvaluateList(context: Context?): RestaurantEvaluateBean? {
    this ?: return null
    // Mutates and returns the same bean. A null reviewInfoVos gives an empty list rather than
    // null.
    this.viewTypeList = this.reviewInfoVos?.convertEvaluateList(context) ?: arrayListOf()
    return this
}

/**
 * Accepts a null receiver and still returns a bean, with hasNext null and an empty list.
 */
fun GoodsEvaluateListBean?.convertEvaluateList(context: Context?): GoodEvaluateBean {
    return GoodEvaluateBean(
        this?.hasNext,
        this?.reviewInfoVos?.convertEvaluateList(context) ?: arrayListOf()
    )
}

//需要拼接的评价标签的资源
private const val IDENTIFIER: String = "#"

//相邻标签之间的##用# #隔开，保证每个标签都能以#为界限被匹配到
private const val IDENTIFIER_TEMP: String = "# #"

//查询评价标签返回数据中 UI显示#xxx#，所以我们需要在串中加上#
fun assembleHighLightContent(
    context: Context,
    userEvaluateInfo: String?,
    chosenGoodsList: List<ChosenGoodsListDTO?>?,
    clickGoodCallBack: (ChosenGoodsListDTO) -> Unit
): SpannedString? {
    if (userEvaluateInfo.isNullOrEmpty()) return null
    chosenGoodsList?.also {
        if (it.isNotEmpty()) {
            //这里需要将可能的##转换为# #，详见IDENTIFIER_TEMP上方描述
            val messageContent = userEvaluateInfo.replace("##", IDENTIFIER_TEMP)
            val content = SpannableStringBuilder()
            content.append(messageContent)
            //将商品标签替换为可点击的高亮文字
            it.filterNotNull().forEach { good ->
                good.goodsName?.also { goodsName ->
                    if (goodsName.isNotNullOrEmptyOrBlank()) {
                        val searchContent = getIdentifierContent(goodsName)
                        // Only the first occurrence is highlighted. A name that appears twice
                        // marks only its first range, and two goods with the same name both set
                        // spans on that same first range.
                        val nameIndexOf = indexOfPosition(messageContent, searchContent)
                        if (nameIndexOf != -1) {
                            val nameEndIndexOf = nameIndexOf + searchContent.length
                            //设置可点击文字
                            content.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    //点击后需要进行的处理
                                    clickGoodCallBack.invoke(good)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    // The style is read each time the span is drawn, so the colour
                                    // follows the cached language at draw time: one colour in
                                    // Chinese, and another colour with bold and underline
                                    // otherwise.
                                    val isCn = InternationalLanguageManager.instance
                                        .isCachedChineseLanguage(context)
                                    //自定义部分特性，比如字体颜色/是否有下划线/字体
                                    ds.color = ContextCompat.getColor(
                                        context,
                                        if (isCn) R.color.common_color_13C2C2 else R.color.common_color_1B1D1D
                                    )
                                    if (!isCn) {
                                        ds.isFakeBoldText = true//字体加粗
                                        ds.isUnderlineText = true//设置下划线
                                    }
                                    ds.isLinearText = false

                                }

                            }, nameIndexOf, nameEndIndexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
            // Returned even when no name matched, in which case the text still shows "# #" where
            // "##" stood.
            return SpannedString(content)
        }
    }
    // Reached when the goods list is null or empty. The text is then returned without spans and
    // without the "##" rewrite.
    return SpannedString(userEvaluateInfo)
}

private fun indexOfPosition(content: String, match: String): Int {
    return content.indexOf(match)
}

private fun getIdentifierContent(content: String): String {
    return "$IDENTIFIER$content$IDENTIFIER"
}

//评价返回的ViewType类型转换
private fun List<ReviewInfoVosDTO?>?.convertEvaluateList(context: Context?): List<RestaurantEvaluateViewTypeBean> {
    val evaluateListBeans = ArrayList<RestaurantEvaluateViewTypeBean>()
    this?.filterNotNull()?.forEach {
        //收藏类评价统一使用10，其余中文下按图片数量区分，英文下使用12
        val position = if (InternationalLanguageManager.instance
                .isCachedChineseLanguage(context)
        ) {
            // Only non-null attachments are counted. For example, a non-collect review with three
            // images gives type 3, and one with four or more gives 9.
            val imageSize: Int = it.attachmentsVoList?.filterNotNull()?.size ?: 0
            if (it.isCollectReviewType) 10 else when (imageSize) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 9
            }
        } else {
            if (it.isCollectReviewType) 10 else 12
        }
        evaluateListBeans.add(RestaurantEvaluateViewTypeBean(position, it))
    }
    return evaluateListBeans
}
