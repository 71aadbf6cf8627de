/*
 * Turns product attribute data into display rows, applies tap and quantity changes to the selected
 * counts, enforces selection limits, and derives prices and summary text from those counts. The
 * two convert functions flatten each GoodsDetailAttrEntity into a title row followed by value
 * rows, using one layout for the Chinese UI and another for the English UI. Clicks go through
 * onAttributesItemClick, which checks calculateForbidAddState before changing ValuesBean.count
 * through the single or multi handlers, then notifies the listener. The price, summary and
 * validation functions all read the count fields that those handlers write.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodAttributesClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.AttributesType
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesTagStyle
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.NumberPriceUtils
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.good.ForbidAddState
import com.ca.jalvabex.model.good.GoodAttributesRequiredType
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean

import jalvabex.common.android.prompt.toast.FTToast

import java.math.BigDecimal

/**
 * Each non-null attribute gives one TITLE_TYPE row, then its value rows; a null receiver gives an
 * empty list. A plain single-choice attribute gives only one NORMAL_SINGLE_TYPE row, built without
 * a value argument, so it does not get one row per option as in the English layout.
 */
fun List<GoodsDetailAttrEntity?>?.convertToChGoodAttributesUIModel(): List<GoodAttributesUIModel> {
    return mutableListOf<GoodAttributesUIModel>().also { result ->
        if (this == null) return@also
        val realList = this.filterNotNull()
        realList.forEach loop@ { attr ->
            result.add(GoodAttributesUIModel(AttributesType.TITLE_TYPE, attr, null))
            // 属性菜品组
            if (attr.isGoodGroup) {
                // In goods groups, a value with nested attrs becomes GOODS_ATTR_TYPE and opens a
                // sub-selection when clicked; a value without nested attrs is a GOODS_NORMAL_TYPE
                // tile.
                attr.values.forEach { value ->
                    if (value.attrs.isNotEmpty()) {
                        result.add(GoodAttributesUIModel(AttributesType.GOODS_ATTR_TYPE, attr, value))
                    } else {
                        result.add(GoodAttributesUIModel(AttributesType.GOODS_NORMAL_TYPE, attr, value))
                    }
                }
                // Returning to the labelled loop acts like continue, so a goods group is never
                // also handled as a multi or single attribute.
                return@loop
            }
            // 普通多选属性
            if (attr.isMultiGroupType) {
                attr.values.forEach { value ->
                    result.add(GoodAttributesUIModel(AttributesType.NORMAL_MULTI_TYPE, attr, value))
                }
                return@loop
            }
            // 普通单选属性
            result.add(GoodAttributesUIModel(AttributesType.NORMAL_SINGLE_TYPE, attr))
        }
    }
}

/**
 * Same traversal as the Chinese variant, but every option gets its own row, including options of
 * single-choice attributes. Goods-group values are split into GOODS_SINGLE_ONE_TYPE and
 * GOODS_SINGLE_THREE_TYPE rows, and getEnGoodsAttributesSpanSize gives these different spans.
 */
fun List<GoodsDetailAttrEntity?>?.convertToEnGoodAttributesUIModel(): List<GoodAttributesUIModel> {
    return mutableListOf<GoodAttributesUIModel>().also { result ->
        if (this == null) return@also
        val realList = this.filterNotNull()
        realList.forEach loop@ { attr ->
            result.add(GoodAttributesUIModel(AttributesType.TITLE_TYPE, attr, null))
            // 属性菜品组
            if (attr.isGoodGroup) {
                val isMultiType = attr.isMultiGroupType
                attr.values.forEach { value ->
                    if (isMultiType || value.attrs.isNotEmpty()) {
                        result.add(GoodAttributesUIModel(AttributesType.GOODS_SINGLE_ONE_TYPE, attr, value))
                    } else {
                        result.add(GoodAttributesUIModel(AttributesType.GOODS_SINGLE_THREE_TYPE, attr, value))
                    }
                }
                return@loop
            }
            // 普通多选属性
            if (attr.isMultiGroupType) {
                attr.values.forEach { value ->
                    result.add(GoodAttributesUIModel(AttributesType.NORMAL_MULTI_TYPE, attr, value))
                }
                return@loop
            }
            // 普通单选属性
            attr.values.forEach { value ->
                result.add(GoodAttributesUIModel(AttributesType.NORMAL_SINGLE_TYPE, attr, value))
            }
        }
    }
}

/**
 *  菜品必选、属性是数量是1的情况下、单项点击状态改变
 *  数量只能是1、0切换
 */
fun onSingleItemSelectedChange(attributesData : GoodsDetailAttrEntity, position: Int){
    // Toggles the tapped option between 0 and 1. For example, with counts [1,0,0] in a single
    // group, tapping index 2 gives [0,0,1], and tapping it again gives [0,0,0]. If position is -1
    // (id not found), no index matches, so a single group is simply cleared.
    attributesData.values.forEachIndexed { index, valueData ->
        if (index == position) {
            valueData.count = if (valueData.count > 0) 0 else 1
        } else {
            // Only single-choice groups clear the other options; in other groups the remaining
            // counts are left unchanged.
            if (attributesData.isSingleGroupType) {
                valueData.count = 0
            }
        }
    }
    // 1、点击item  修改对应item的count 数量
    // 2、单选时，其余选项数量置为0

    attributesData.isCheckRequiredOptions = false
}

/**
 *  多选添加、数量状态改变
 */
fun onMultiAddClick(context: Context, attrData: GoodsDetailAttrEntity?, valueData: ValuesBean?): Boolean{
    // Returns true only when a count was actually increased, and callers notify the listener only
    // in that case.
    if (attrData == null || valueData == null) return false
    val state = valueData.calculateForbidAddState(attrData)
    // A sold-out value is blocked here as well, even though calculateForbidAddState reports it as
    // not forbidden, so the toast shows whatever message the default state holds.
    if (state.isForbidAdd || valueData.isSoldOut) {
        FTToast.showToast(context, state.forbidToastMsg)
    } else {
        // Adds nextAddCount rather than 1, so a single tap can step by more than one unit, and it
        // also clears the required-options error flag.
        valueData.count = valueData.count + valueData.nextAddCount
        attrData.isCheckRequiredOptions = false
        return true
    }
    return false
}

/**
 *  多选减少、数量状态改变
 */
fun onMultiReduceClick(attrData: GoodsDetailAttrEntity?, valueBean: ValuesBean?): Boolean {
    if (attrData == null || valueBean == null) return false
    // A value that is already at zero is rejected, so a reduction never makes a count negative and
    // never notifies the listener.
    if (valueBean.count <= 0) return false
    valueBean.count = valueBean.count - valueBean.nextReduceCount
    // nextReduceCount can be larger than the current count. For example, count 2 minus 3 gives -1,
    // which is clamped to 0.
    if (valueBean.count < 0) {
        valueBean.count = 0
    }
    attrData.isCheckRequiredOptions = false
    return true
}

/**
 *  计算是否能添加
 */
fun ValuesBean.calculateForbidAddState(
    attrData: GoodsDetailAttrEntity?
): ForbidAddState {
    // Single-choice groups and sold-out values are never limited here, because single selection is
    // handled by toggling in onSingleItemSelectedChange.
    if (attrData == null) return ForbidAddState(isForbidAdd = false)
    if (attrData.isSingleGroupType || this.isSoldOut) return ForbidAddState(isForbidAdd = false)

    val context = FTApplication.getApp()

    // specChecked is true when this value has no count yet, so adding to it would add a new kind
    // of option; this matters only for the maxSelects check below.
    val specChecked = this.count <= 0
    val addCount = this.nextAddCount

    // 总量
    if (this.count + addCount > this.maxAmount) {
        // The per-option limit is checked first. For example, count 2 plus nextAddCount 2 against
        // maxAmount 3 gives 4 > 3, so the add is forbidden.
        return ForbidAddState(isForbidAdd = true, forbidToastMsg = context.getString(R.string.good_attributes_up_total, this.maxAmount))
    }

    // 1、选择数量限制(不超过max量)
    val checkedCount = attrData.checkedCount()
    // Group total limit: with max 3, checkedCount 2 and addCount 2, the result is 4 > 3 and the
    // add is forbidden. A max of 9999 skips this check.
    val checkedCountAfter = checkedCount + addCount
    if (attrData.max != 9999 && checkedCountAfter > attrData.max) {
        return ForbidAddState(isForbidAdd = true, forbidToastMsg = context.getString(R.string.good_attributes_up_total, attrData.max))
    }

    // 2、选择种类限制（不超过maxSelects种）
    if (specChecked && attrData.maxSelects != 9999) {
        // Adding a new kind of option raises speciesCount by one. For example, with 2 kinds
        // already chosen and maxSelects 2, the result is 3 > 2 and the add is forbidden.
        val speciesCount = attrData.speciesCount()
        val maxSelectsAfter = speciesCount + 1
        if (maxSelectsAfter > attrData.maxSelects) {
            // When both max and maxSelects are 1, the total-count message is shown instead of the
            // options message.
            val itsMax = attrData.max == 1 && attrData.maxSelects == 1
            val toastMsg = if (itsMax) {
                context.getString(R.string.good_attributes_up_total, attrData.max)
            } else {
                context.getString(R.string.good_attributes_up_options, attrData.maxSelects)
            }
            return ForbidAddState(isForbidAdd = true, forbidToastMsg = toastMsg)
        }
    }

    return ForbidAddState(isForbidAdd = false)
}

/**
 * Returns (price, dash price): the good's own prices plus the selected cost of every non-null
 * attribute, with nested selections included. A null bean gives a pair of zeros.
 */
fun getGoodTotalPricePair(goodsDetailBean: GoodsDetailsBean?) : Pair<BigDecimal, BigDecimal>{
    if (goodsDetailBean == null) return BigDecimal.ZERO to BigDecimal.ZERO

    val currentGoodPrice = NumberPriceUtils.convert(goodsDetailBean.price.orEmpty(), "0.00")
    val currentDashPrice = NumberPriceUtils.convert(goodsDetailBean.dashPrice.orEmpty(), "0.00")

    // Each attribute pair is added element-wise, so the first element always holds price sums and
    // the second always holds dash-price sums.
    val attributesPricePair = goodsDetailBean.attrs.orEmpty().filterNotNull().fold(BigDecimal.ZERO to BigDecimal.ZERO) { sum, item ->
        val result = item.calculateTotalPricePair()
        sum.first.add(result.first) to sum.second.add(result.second)
    }

    return currentGoodPrice.add(attributesPricePair.first) to currentDashPrice.add(attributesPricePair.second)
}

/**
 * Sums only the values of this attribute that have a count above zero, because
 * calculateTotalPricePair(false) gives zero for unselected values.
 */
private fun GoodsDetailAttrEntity.calculateTotalPricePair() : Pair<BigDecimal, BigDecimal> {
    return this.values.fold(BigDecimal.ZERO to BigDecimal.ZERO) { sum, item ->
        val currentResult = item.calculateTotalPricePair(false)
        sum.first.add(currentResult.first) to sum.second.add(currentResult.second)
    }
}

/**
 * Recursive: price times count, plus the selected cost of every nested value, computed with
 * isIgnoreCount false. Nested prices are not multiplied by the parent's count.
 */
private fun ValuesBean.calculateTotalPricePair(isIgnoreCount: Boolean) : Pair<BigDecimal, BigDecimal> {
    // When isIgnoreCount is true, the zero-count shortcut is skipped, but the multiplication below
    // still uses the real count. A count of 0 therefore still gives 0 for the value's own price.
    if (!isIgnoreCount && this.count <= 0) return BigDecimal.ZERO to BigDecimal.ZERO

    var workPrice = this.priceBigDecimal
    var workDashPrice = this.dashPriceBigDecimalCompat

    // For example, price 5 with count 2 gives 10, and a selected nested option at 1.5 with count 1
    // adds 1.5, for a total of 11.5.
    val itemCount = BigDecimal.valueOf(this.count.toLong())
    workPrice = workPrice.multiply(itemCount)
    workDashPrice = workDashPrice.multiply(itemCount)

    // The recursion goes down through every nested attribute level, with no depth limit, following
    // the attrs and values links.
    this.attrs.forEach {
        it.values.forEach itemA@ { itemB ->
            val result = itemB.calculateTotalPricePair(false)
            workPrice = workPrice.add(result.first)
            workDashPrice = workDashPrice.add(result.second)
        }
    }

    return workPrice to workDashPrice
}

/**
 * @return Pair(1, 2)
 *          1是某一份的折扣价
 *          2是某一份的原始价格
 */
fun getGoodAndAttributesTotalPricePair(values: ValuesBean?) : Pair<BigDecimal, BigDecimal>{
    // With count 2, price 5 and a nested 1.5 this returns 11.5, so the price is scaled by count.
    // With count 0 it returns 1.5 + 5 = 6.5, because one unit price is added below.
    if (values == null) return BigDecimal.ZERO to BigDecimal.ZERO
    val resultPair = values.calculateTotalPricePair(true)
    var resultPrice = resultPair.first
    var resultDashPrice = resultPair.second
    // 计算主份商品原始价格
    if (values.count == 0) {
        // The count is 0 here, so the recursion added nothing for the value itself, and one unit
        // of its own price and dash price is added back.
        resultPrice = resultPrice.add(values.priceBigDecimal)
        resultDashPrice = resultDashPrice.add(values.dashPriceBigDecimalCompat)
    }

    return resultPrice to resultDashPrice
}

/**
 * Returns the combined selected cost of one attribute's values, including nested selections, as
 * (price, dash price).
 */
fun getGoodAttributesTotalPricePair(attr: GoodsDetailAttrEntity?) : Pair<BigDecimal, BigDecimal>{
    if (attr == null) return BigDecimal.ZERO to BigDecimal.ZERO
    val values = attr.values
    return values.fold(BigDecimal.ZERO to BigDecimal.ZERO) { sum, item ->
        val currentResultPair = item.calculateTotalPricePair(false)
        sum.first.add(currentResultPair.first) to sum.second.add(currentResultPair.second)
    }
}


/**
 *  获取已选中的规格范围【startIndex, count】
 */
fun List<GoodAttributesUIModel>.getSelectedAttrRangePair(valueData: ValuesBean?, attrData: GoodsDetailAttrEntity?): Pair<Int, Int> {
    // Returns (-1, 0) when either id is missing, so callers can tell that there is no range to
    // refresh.
    if (attrData?.id.isNullOrEmpty() || valueData?.id.isNullOrEmpty()) return -1 to 0
    // The rows for one attribute are taken as the span from its first to its last matching row, so
    // the converters must keep each attribute's rows next to each other.
    val startIndex = this.indexOfFirst { data -> data.attrData?.id == attrData.id }
    val endIndex = this.indexOfLast { data -> data.attrData?.id == attrData.id }

    if (endIndex == -1 || startIndex == -1 || endIndex < startIndex) return -1 to 0

    // Every row in the span is pointed at the given attrData. The clicked row gets valueData, and
    // the other rows pick up the instance with the same id from attrData.values, keeping their old
    // value if no id matches.
    for (i in startIndex..endIndex) {
        this[i].attrData = attrData
        if (this[i].valueData?.id == valueData.id) {
            this[i].valueData = valueData
            continue
        }
        this[i].valueData = attrData.values.firstOrNull{
            it.id == this[i].valueData?.id
        } ?: this[i].valueData
    }

    // For example, matching rows 4 through 7 give (4, 4).
    return startIndex to (endIndex - startIndex + 1)
}

/**
 * Returns the index of the first title row whose required attribute is unmet, with its prompt, or
 * (-1, "") when all are met. As a side effect it sets isCheckRequiredOptions on every required
 * attribute.
 */
fun List<GoodAttributesUIModel>.checkGoodsAttributesSelectedPosition(): Pair<Int, String> {
    val context = FTApplication.getApp()
    var firstInvalidIndex = -1
    var firstInvalidPromptMsg: String? = null
    this.forEachIndexed { index, model ->
        if (model.attributesType == AttributesType.TITLE_TYPE) {
            val attr = model.attrData ?: return@forEachIndexed
            // The flag is set on every required title, not just on the first invalid one, so every
            // unmet group can show its error state at once.
            if (attr.isRequiredAttribute()) {
                attr.isCheckRequiredOptions = true
            }
            // Once a message has been recorded, later titles no longer compete, so the first
            // invalid attribute in list order wins.
            if (attr.isRequiredAttribute() && attr.isShowErrorDesc && firstInvalidPromptMsg == null) {
                // 选项未满足要求时的提示语
                val promptMsg = when {
                    // Checks are made in order: nothing chosen, then too few kinds below
                    // minSelects, then too few units below min. For example, with 2 units of one
                    // kind and minSelects 2, the options message is shown.
                    attr.checkedCount() <= 0 -> context.getString(R.string.good_attributes_complete_options)
                    attr.speciesCount() < attr.minSelects -> context.getString(R.string.good_attributes_choose_options, attr.minSelects)
                    attr.checkedCount() < attr.min -> context.getString(R.string.good_attributes_choose_total, attr.min)
                    else -> ""
                }
                if (promptMsg.isNotNullOrEmptyOrBlank()) {
                    firstInvalidIndex = index
                    firstInvalidPromptMsg = promptMsg
                }
            }
        }
    }

    return if (firstInvalidIndex != -1) {
        firstInvalidIndex to firstInvalidPromptMsg!!
    } else {
        -1 to ""
    }
}


/**
 * Finds the attribute by attrId, then replaces the value that has the same id. Nothing changes if
 * the value is null or has no id, if the list is null, or if either lookup fails.
 */
fun List<GoodsDetailAttrEntity?>?.updateSelectedValuesBean(selectedValuesData: ValuesBean?, attrId: String?) {
    if (selectedValuesData == null || selectedValuesData.id.isNullOrEmpty()) return

    val attrIndex = this?.indexOfFirst {
        it?.id == attrId
    } ?: -1

    if (attrIndex == -1 || this == null) return

    this.getOrNull(attrIndex)?.also {
        val replaceIndex = it.values.indexOfFirst { item ->
            item.id == selectedValuesData.id
        }
        // Returning from the lambda leaves the whole function, because also is inline.
        if (replaceIndex == -1) return
        it.replaceValue(selectedValuesData)
    }
}

/**
 * Swaps in valueData at the position of the value with the same id through updateValues on a
 * copied list. For single-choice groups, every other value's count is then reset to 0.
 */
fun GoodsDetailAttrEntity.replaceValue(valueData: ValuesBean?) {
    if (valueData == null) return
    val replaceIndex = this.values.indexOfFirst {
        it.id == valueData.id
    }

    if (replaceIndex == -1) return
    // The change is made on a copy, and then handed to updateValues, so the existing values list
    // is never written to in place.
    val newList = this.values.toMutableList()
    newList[replaceIndex] = valueData

    this.updateValues(newList)
    if (this.isSingleGroupType) {
        // This iterates this.values after updateValues, so the reset applies to whatever list
        // updateValues has installed.
        this.values.forEachIndexed { index, bean ->
            if (index != replaceIndex) {
                bean.count = 0
            }
        }
    }
    this.isCheckRequiredOptions = false
}

/**
 * Copies the value and recursively copies its nested attributes, so count changes on the copy's
 * nested tree do not reach the original's nested tree.
 */
fun ValuesBean.deepCopy(): ValuesBean {
    return this.copy(_attrs = this.attrs.map { it.deepCopy() })
}

fun GoodsDetailAttrEntity.deepCopy(): GoodsDetailAttrEntity {
    return this.copy(_values = this.values.map { it.deepCopy() })
}

/**
 * The deep copy is made by writing the bean to a Parcel and reading a new instance back through
 * its CREATOR.
 */
fun GoodsDetailsBean.deepCopy(): GoodsDetailsBean {
    var parcel : Parcel? = null
    try {
        parcel = Parcel.obtain()
        this.writeToParcel(parcel, 0)
        // The read position must be reset to 0 after writing; otherwise createFromParcel would
        // start reading at the end of the data.
        parcel.setDataPosition(0)
        return GoodsDetailsBean.CREATOR.createFromParcel(parcel)
    } finally {
        // The finally block recycles the parcel whether or not the read throws.
        parcel?.recycle()
    }
}

/**
 * Returns an empty string for null, for a value that is not of the attributes type, or for a value
 * with nothing selected. Otherwise it returns the default label string followed by the selected
 * names joined with "、".
 */
fun ValuesBean?.getSelectedAttrsInfo(context: Context): String {
    if (this == null || !this.isAttributesType) return ""
    val attrsList = this.getSelectedAttrs()
    if (attrsList.isEmpty()) return ""
    return ContextCompat.getString(context, R.string.good_attributes_default) + attrsList.joinToString("、")
}

/**
 * Flattens all nested attributes' values into one list, keeps those with a count above zero, and
 * formats each one. For example, Ice with count 2 gives "Icex2", and Lemon with count 1 gives
 * "Lemon".
 */
fun ValuesBean.getSelectedAttrs(): List<String> {
    return this.attrs
        .fold(mutableListOf<ValuesBean>()) { sum, data ->
            sum.addAll(data.values)
            sum
        }
        .toList()
        .filter {
            it.count > 0
        }
        .toList()
        .map {
            val countInfo = if(it.count > 1) "x${it.count}" else ""
            it.name + countInfo
        }
}


/**
 * Chooses the text color, background and label for the required tag. PASS and FAIL add an icon
 * before the label text, and any other state shows the plain label.
 */
fun resolveTagStyle(context: Context, data: GoodsDetailAttrEntity): GoodAttributesTagStyle {
    val optionalTitle = ContextCompat.getString(context, R.string.good_attributes_required)
    return when (data.requiredType) {
        GoodAttributesRequiredType.PASS -> GoodAttributesTagStyle(
            ContextCompat.getColor(context, R.color.common_color_2F3232),
            tagPassDrawable,
            getOptionalTagInfo(R.mipmap.goods_attributes_choice_icon, optionalTitle)
        )
        GoodAttributesRequiredType.FAIL -> GoodAttributesTagStyle(
            ContextCompat.getColor(context, R.color.common_color_DE1135),
            tagFailDrawable,
            getOptionalTagInfo(R.mipmap.goods_attributes_exclamation_icon, optionalTitle)
        )
        else -> GoodAttributesTagStyle(
            ContextCompat.getColor(context, R.color.common_color_2F3232),
            tagNormalDrawable,
            optionalTitle
        )
    }
}

/**
 * Each tag background is created once on first access from the application context and is then
 * shared by every caller.
 */
val tagNormalDrawable: GradientDrawable by lazy {
    shapeDrawable {
        color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_F4F4F4)
        cornerRadius = 6f.dp2px()
    }
}

val tagPassDrawable: GradientDrawable by lazy {
    shapeDrawable {
        color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_EBFCFC)
        cornerRadius = 6f.dp2px()
    }
}

val tagFailDrawable: GradientDrawable by lazy {
    shapeDrawable {
        color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFF0EE)
        cornerRadius = 6f.dp2px()
    }
}


/**
 * Puts the icon in place of a leading no-break space, 10dp by 10dp, so the label reads as the icon
 * followed by the text.
 */
private fun getOptionalTagInfo(iconDrawable: Int, requiredInfo: String): CharSequence {
    val easyIcon = "\u00A0"
    val fakeImageText = "$easyIcon$requiredInfo"
    return SpannableString(fakeImageText).apply {
        // The span covers only the placeholder character at index 0, and SPAN_INCLUSIVE_EXCLUSIVE
        // lets text inserted at the start take the span while text after it does not.
        this.setSpan(
            CustomImageSpan(
                FTApplication.getApp(),
                iconDrawable,
                10.dp2px(),
                10.dp2px(),
                null,
                4.dp2px()
            ),
            0,
            easyIcon.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}


/**
 * Walks the attribute tree depth-first, together with inspectionDataInternal. Every attribute,
 * including nested ones, is checked by reportInvalidDataIfNeeded, with the restaurant and goods
 * ids attached to any report.
 */
fun inspectionAttrData(
    attrs: List<GoodsDetailAttrEntity?>?,
    restaurantId: String?,
    restaurantName: String?,
    goodsId: String?,
    goodName: String?
) {
    attrs?.orEmpty()?.filterNotNull()?.forEach {
        inspectionDataInternal(it, restaurantId, restaurantName, goodsId, goodName)
    }
}

/**
 * Handles a tap on a value row. Rows without both an attribute and a value are ignored. Each row
 * type decides between toggling, adding, opening a sub-group, or a toast, and the listener is
 * notified only after the state has changed.
 */
fun onAttributesItemClick(itemData: GoodAttributesUIModel, listener: GoodAttributesClickListener?) {
    val attributesData = itemData.attrData
    val valueData = itemData.valueData
    if (attributesData == null || valueData == null) return
    val context = FTApplication.getApp()
    when (itemData.attributesType) {
        AttributesType.NORMAL_SINGLE_TYPE -> {
            // When the cached language is Chinese, taps on single-choice rows do nothing here.
            if (InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())) {
                return
            } else {
                onSingleItemSelectedChange(attributesData, attributesData.values.indexOfFirst { it.id == valueData.id })
                listener?.onSingleClick(attrBean = attributesData, valuesBean = valueData)
            }
        }
        AttributesType.NORMAL_MULTI_TYPE -> {
            // Taps on an option that already has a count are ignored, so a row tap can only start
            // a selection at zero and never reduce one.
            val ignoreDecrementClick = valueData.count > 0
            if (ignoreDecrementClick) return
            if (onMultiAddClick(context, attributesData, valueData)) {
                listener?.onNumberClick(
                    data = attributesData,
                    valuesBean = valueData,
                    isClickAdd = true
                )
            }
        }
        AttributesType.GOODS_ATTR_TYPE -> {
            // A forbidden add still lets the user open an option that is already selected, so the
            // user can reduce it inside the sub-group; only sold-out options and unselected
            // forbidden ones are blocked.
            val forbidAddState = valueData.calculateForbidAddState(attributesData)
            // 不可加，允许减
            if (valueData.isSoldOut || (forbidAddState.isForbidAdd && valueData.count == 0)) {
                forbidAddState.forbidToastMsg.showToast()
                return
            }
            // Values of the goods-group type go to the goods-group screen, and all others go to
            // the attributes screen.
            if (valueData.isGoodsGroupType) {
                listener?.onSkipToGoodsGroup(attributesData, valueData)
            } else {
                listener?.onSkipToAttributesGroup(attributesData, valueData)
            }
        }
        AttributesType.GOODS_NORMAL_TYPE -> {
            // 不可加，允许减
            val forbidAddState = valueData.calculateForbidAddState(attributesData)
            if (valueData.isSoldOut || (forbidAddState.isForbidAdd && valueData.count == 0)) {
                forbidAddState.forbidToastMsg.showToast()
                return
            }
            // A plain goods tile toggles in single groups and adds in multi groups, after the same
            // sold-out and forbid checks.
            if (attributesData.isSingleGroupType) {
                onSingleItemSelectedChange(attributesData, attributesData.values.indexOfFirst { it.id == valueData.id })
                listener?.onSingleClick(attrBean = attributesData, valuesBean = valueData)
            } else {
                val ignoreDecrementClick = valueData.count > 0
                if (ignoreDecrementClick) return

                if (onMultiAddClick(context, attributesData, valueData)) {
                    listener?.onNumberClick(
                        data = attributesData,
                        valuesBean = valueData,
                        isClickAdd = true
                    )
                }
            }
        }
        AttributesType.GOODS_SINGLE_ONE_TYPE -> {
            // 不可加，允许减
            val forbidAddState = valueData.calculateForbidAddState(attributesData)
            if (valueData.isSoldOut || (forbidAddState.isForbidAdd && valueData.count == 0)) {
                forbidAddState.forbidToastMsg.showToast()
                return
            }
            // In the English layout, this row type covers both values with nested attrs, which
            // open the goods group, and multi-select values, which add directly.
            if (valueData.attrs.isNotEmpty()) {
                listener?.onSkipToGoodsGroup(attributesData, valueData)
            } else {
                if (attributesData.isSingleGroupType) {
                    onSingleItemSelectedChange(attributesData, attributesData.values.indexOfFirst { it.id == valueData.id })
                    listener?.onSingleClick(attrBean = attributesData, valuesBean = valueData)
                } else {
                    val ignoreDecrementClick = valueData.count > 0
                    if (ignoreDecrementClick) return

                    if (onMultiAddClick(context, attributesData, valueData)) {
                        listener?.onNumberClick(
                            data = attributesData,
                            valuesBean = valueData,
                            isClickAdd = true
                        )
                    }
                }
            }
        }
        // Only the sold-out check applies here, because these rows come only from single-select
        // groups, where calculateForbidAddState never forbids.
        AttributesType.GOODS_SINGLE_THREE_TYPE -> {
            if (valueData.isSoldOut) return
            onSingleItemSelectedChange(attributesData, attributesData.values.indexOfFirst { it.id == valueData.id })
            listener?.onSingleClick(attrBean = attributesData, valuesBean = valueData)
        }
        else -> {}
    }
}

/**
 * Reports problems in this attribute, then recurses into the nested attributes of each of its
 * values.
 */
private fun inspectionDataInternal(
    entity: GoodsDetailAttrEntity,
    restaurantId: String?,
    restaurantName: String?,
    goodsId: String?,
    goodName: String?
) {
    reportInvalidDataIfNeeded(entity, restaurantId, restaurantName, goodsId, goodName)

    for (valuesBean in entity.values) {
        inspectionAttrData(valuesBean.attrs, restaurantId, restaurantName, goodsId, goodName)
    }
}

/**
 *  根据属性配置获取可选菜品提示文案
 *  可全部为空
 *  可只有最小数，没有最大数
 *  可只有最大数，没有最小数
 *  可只有最大数，直接作为最小数
 *
 */
fun GoodsDetailAttrEntity.getPromptMessage() : String {
    // Builds the hint text for an attribute. Required attributes use min and minSelects, and
    // optional attributes use max and maxSelects, where a value of 9999 is treated as 0 so that
    // the text leaves that limit out.
    val context = FTApplication.getApp()
    val isRequired = this.isRequiredAttribute()

    var minCount = if (isRequired) this.min else this.max
    if (!isRequired && minCount == 9999) {
        minCount = 0
    }

    var minCategory = if (isRequired) this.minSelects else this.maxSelects
    if (!isRequired && minCategory == 9999) {
        minCategory = 0
    }

    // For example, a required attribute with min 2 and minSelects 1 gives the minimum-count text
    // with 2. An optional one with max 9999 and maxSelects 3 gives the maximum-category text with
    // 3.
    return when {
        // The first matching branch wins, so a single-kind requirement uses the count-only text
        // even when the category is also limited.
        minCount > 0 && minCategory == 1 && isRequired -> context.getString(R.string.good_attributes_min_count_choose, minCount)
        minCount == 1 && minCategory == 1 && !isRequired -> context.getString(R.string.good_attributes_max_count_choose, minCount)
        minCount > 0 && minCategory > 0 -> context.getString(
            if (isRequired) R.string.good_attributes_min_limit_choose else R.string.good_attributes_max_limit_choose,
            minCategory, minCount
        )

        minCount > 0 -> context.getString(
            if (isRequired) R.string.good_attributes_min_count_choose else R.string.good_attributes_max_count_choose,
            minCount
        )
        minCategory > 0 -> context.getString(
            if (isRequired) R.string.good_attributes_min_category_choose else R.string.good_attributes_max_category_choose,
            minCategory
        )
        else -> ""
    }
}

private fun isValidCount(valuesBean: ValuesBean):Boolean{
    if(valuesBean.count==0){
        return true
    }
    // minAmount 至少为 1
    val minAmount = valuesBean.minAmount.coerceAtLeast(1)
    // 高于 minAmount 的部分必须为 increment 的倍数，increment 小于 1 时按 1 处理
    val increment = valuesBean.increment.coerceAtLeast(1)
    if((valuesBean.count<minAmount)){
        return false
    }
    if((valuesBean.count - minAmount)%increment != 0){
        return false
    }
    return true
}

/**
 * Runs a list of consistency checks on multi-select attributes and sends one event listing every
 * rule that failed. Other attribute types are skipped.
 */
private fun reportInvalidDataIfNeeded(
    entity: GoodsDetailAttrEntity,
    restaurantId: String?,
    restaurantName: String?,
    goodsId: String?,
    goodName: String?
) {
    if (!entity.isMultiGroupType) return

    val errors = mutableListOf<String>()
    // The "completable" checks use only values that are not sold out, while the "data right"
    // checks count every value.
    val validValues = entity.values.filter { !it.isSoldOut }

    // valid
    if (entity.min < 0) {
        errors.add("attr.min < 0")
    }

    if (entity.max <= 0) {
        errors.add("attr.max <= 0")
    }

    if (entity.minSelects < 0) {
        errors.add("attr.minSelects < 0")
    }

    if (entity.maxSelects <= 0) {
        errors.add("attr.maxSelects <= 0")
    }

    if (entity.max != 9999 && entity.min > entity.max) {
        errors.add("attr.min > attr.max")
    }

    if (entity.maxSelects != 9999 && entity.minSelects > entity.maxSelects) {
        errors.add("attr.minSelects > attr.maxSelects")
    }

    entity.values.forEach { valuesBean ->
        val minAmount = valuesBean.minAmount.coerceAtLeast(1)
        if (valuesBean.count < 0) {
            errors.add("values.count < 0")
        }

        if (valuesBean.maxAmount <= 0) {
            errors.add("values.maxAmount <= 0")
        }

        if (valuesBean.count > valuesBean.maxAmount) {
            errors.add("values.count > values.maxAmount")
        }

        if (valuesBean.increment <= 0) {
            errors.add("values.increment <= 0")
        }

        if (valuesBean.minAmount <= 0) {
            errors.add("values.minAmount <= 0")
        }

        if (valuesBean.maxAmount < minAmount) {
            errors.add("values.maxAmount < values.minAmount")
        }

        if (valuesBean.isSoldOut && valuesBean.count > 0) {
            errors.add("values.soldOut but values.count > 0")
        }

        if (valuesBean.isGoodsGroupType && valuesBean.minAmount > 1) {
            errors.add("value.group.minAmount > 1")
        }

        if (valuesBean.isGoodsGroupType && valuesBean.increment > 1) {
            errors.add("value.group.increment > 1")
        }

        if (valuesBean.isGoodsGroupType && valuesBean.count > 1) {
            errors.add("value.group.count > 1")
        }
    }

    // completable
    if (entity.min > 0 && validValues.isEmpty()) {
        errors.add("all values sold out but attr.min > 0")
    }

    // If the maxAmount values of the available options add up to less than min, the required total
    // cannot be reached.
    val maxSatisfiableCount = validValues.fold(0) { sum, valuesBean ->
        sum + valuesBean.maxAmount
    }
    if (maxSatisfiableCount < entity.min) {
        errors.add("sum(values.maxAmount) < attr.min")
    }

    if (validValues.size < entity.minSelects) {
        errors.add("validValues.size < attr.minSelects")
    }

    val selectableSpeciesCount = validValues.count { it.maxAmount > 0 }
    if (selectableSpeciesCount < entity.minSelects) {
        errors.add("selectableSpecies < attr.minSelects")
    }

    // The fewest units needed to pick minSelects kinds: take the smallest minAmount values (each
    // at least 1). For example, minAmounts 1, 2 and 3 with minSelects 2 give 3, and with max 2
    // that is reported.
    val minSatisfiableCount = validValues
        .sortedBy { it.minAmount.coerceAtLeast(1) }
        .take(entity.minSelects)
        .fold(0) { sum, valuesBean ->
            sum + valuesBean.minAmount.coerceAtLeast(1)
        }
    if (entity.minSelects > 0 && entity.max != 9999 && minSatisfiableCount > entity.max) {
        errors.add("minSelects cannot satisfy attr.max")
    }

    val selectableValuesCount = validValues.count { it.maxAmount > 0 }
    if (entity.minSelects > selectableValuesCount) {
        errors.add("attr.minSelects > selectableValuesCount")
    }

    // data right
    val currentTotalCount = entity.values.sumOf { it.count }
    // These checks compare the current counts with the group limits, skipping any limit equal to
    // 9999.
    if (entity.max != 9999 && currentTotalCount > entity.max) {
        errors.add("currentTotalCount > attr.max")
    }

    val currentSpeciesCount = entity.values.count { it.count > 0 }
    if (entity.maxSelects != 9999 && currentSpeciesCount > entity.maxSelects) {
        errors.add("currentSpeciesCount > attr.maxSelects")
    }

    // No event is sent when every check passes.
    if (errors.isEmpty()) return

    val reason = errors.joinToString(separator = "\n")
    // The event holds all failed rules joined by newlines, plus restaurant and goods identifiers
    // and the attribute serialized as JSON, so the data can be checked later.
    SentryMetricsV2.captureEvent{
        module("GoodAttributes")
        eventKey("GoodAttributesInvalid")
        message {
            message("菜品规格数据异常：$reason")
        }
        eventTags(
            mapOf(
                "restaurantId" to (restaurantId.orEmpty()),
                "wechatId" to ApplicationMemory.getInstance().getWechatId().toString(),
            )
        )
        eventExtra(
            mapOf(
                "wechatId" to ApplicationMemory.getInstance().getWechatId().toString(),
                "restaurantId" to (restaurantId.orEmpty()),
                "restaurantName" to (restaurantName.orEmpty()),
                "goodsId" to (goodsId.orEmpty()),
                "goodName" to (goodName.orEmpty()),
                "message" to reason,
                "json" to (JsonParseUtils.parseObjectToJson(entity).orEmpty())
            )
        )

    }
}

private fun ValuesBean.getSafeMinAmount(): Int = minAmount.coerceAtLeast(1)

private fun ValuesBean.getSafeIncrement(): Int = increment.coerceAtLeast(1)

fun View.startShakeAnimation() {
    // Moves the view sideways through shrinking offsets and ends at 0, so the view returns to its
    // resting position after 450 ms.
    ObjectAnimator.ofFloat(
        this, "translationX",
        0f, -20f, 20f, -16f, 16f, -10f, 10f, -5f, 5f, 0f
    ).apply {
        duration = 450L
        start()
    }
}

/**
 * Span sizes for the Chinese layout. A single-choice row is 6, three times as wide as a goods tile
 * at 2, and a multi-choice row is 3. Title and unknown rows fall back to 6.
 */
fun GoodAttributesUIModel.getChGoodsAttributesSpanSize(): Int {
    return when (this.attributesType) {
        AttributesType.NORMAL_SINGLE_TYPE -> 6
        AttributesType.NORMAL_MULTI_TYPE -> 3
        AttributesType.GOODS_NORMAL_TYPE, AttributesType.GOODS_ATTR_TYPE -> 2
        else -> 6
    }
}

/**
 * Span sizes for the English layout. Most rows are 3, and GOODS_SINGLE_THREE_TYPE tiles are 1, so
 * three of them fill the width of one other row.
 */
fun GoodAttributesUIModel.getEnGoodsAttributesSpanSize(): Int {
    return when (this.attributesType) {
        AttributesType.NORMAL_SINGLE_TYPE, AttributesType.NORMAL_MULTI_TYPE, AttributesType.GOODS_SINGLE_ONE_TYPE -> 3
        AttributesType.GOODS_SINGLE_THREE_TYPE -> 1
        else -> 3
    }
}

/**
 *   从总价中减去当前选中规格的价格（包括 price 与 dashPrice）
 */
fun GoodAttributesPriceModel.getFinalPrice(valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?) : GoodAttributesPriceModel{
    // 计算选中的 规格价格
    if ((valuesData?.count ?: 0) > 0) {
        // A selected value's own total (price times count plus nested selections) is taken off
        // both totals, and the results are passed positionally to copy.
        val (currentPrice, currentDashPrice) = getGoodAndAttributesTotalPricePair(valuesData)
        val newPrice = totalPrice.subtract(currentPrice)
        val newDashPrice = totalDashPrice.subtract(currentDashPrice)
        return copy(newPrice, newDashPrice)
    } else if (attrData != null && attrData.isSingleGroupType) { //是单选
        val selectedValueBean = attrData.values.firstOrNull { it.count > 0 }
        val (currentPrice, currentDashPrice) = getGoodAndAttributesTotalPricePair(selectedValueBean)
        val newPrice = totalPrice.subtract(currentPrice)
        val newDashPrice = totalDashPrice.subtract(currentDashPrice)
        return copy(newPrice, newDashPrice)
    }
    return this
}


/**
 * Joins the selected first-level options with "、". For example, "Combo(Cola/Ice x 2 + Lemon) x 2"
 * comes from Combo with count 2, its Cola with count 1, and Cola's Ice with count 2 and Lemon with
 * count 1.
 */
fun GoodsDetailAttrEntity.getSelectedAttrsInfo(): String {
    return values
        .filter { it.count > 0 }
        .joinToString(separator = "、") {
            it.getFirstLevelSelectedInfo()
        }
}

/**
 * Second-level selections go inside parentheses after the name, and the count suffix follows the
 * closing parenthesis.
 */
private fun ValuesBean.getFirstLevelSelectedInfo(): String {
    // 第二层
    val secondLevelInfo = attrs.fold(mutableListOf<ValuesBean>()) { sum, data ->
        sum.addAll(data.values)
        sum
    }
        .filter { it.count > 0 }
        .joinToString(separator = "、") {
            it.getSecondLevelSelectedInfo()
        }
    return buildString {
        append(name)
        if (secondLevelInfo.isNotEmpty()) {
            append("(")
            append(secondLevelInfo)
            append(")")
        }
        appendCountIfNeeded(count)
    }
}

/**
 * Third-level selections are joined with " + " after a slash, and the count is added only when it
 * is above 1.
 */
private fun ValuesBean.getSecondLevelSelectedInfo(): String {
    // 第三层
    val thirdLevelInfo = attrs
        .fold(mutableListOf<ValuesBean>()) { sum, data ->
            sum.addAll(data.values)
            sum
        }
        .filter {
            it.count > 0
        }
        .joinToString(separator = " + ") {
            it.getThirdLevelSelectedInfo()
        }
    return buildString {
        append(name)
        if (thirdLevelInfo.isNotEmpty()) {
            append("/")
            append(thirdLevelInfo)
        }
        appendCountIfNeeded(count)
    }
}

private fun ValuesBean.getThirdLevelSelectedInfo(): String {
    return buildString {
        append(name)
        appendCountIfNeeded(count)
    }
}

/**
 * Adds " x N" only for counts above 1, so a single unit is shown as just the name.
 */
private fun StringBuilder.appendCountIfNeeded(count: Int) {
    if (count > 1) {
        append(" x ")
        append(count)
    }
}
