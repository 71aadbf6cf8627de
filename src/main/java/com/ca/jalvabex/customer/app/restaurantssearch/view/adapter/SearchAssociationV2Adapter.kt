/*
 * Renders search-suggestion results in a RecyclerView with four row kinds, chosen from each item's
 * klass string: plain keywords, restaurants, restaurant activity goods and search commands.
 * setNewData replaces the whole backing list and refreshes every row. Each inner view holder binds
 * one SearchAssociativeData and sends row taps to the block given through
 * setSearchAssociationItemClick. The fragment given to the constructor is passed to keyword icon
 * loading.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.parseAsFTHtml
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestResultStatusSkinType
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchAssociativeData
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultRestaurantStatus
import com.ca.jalvabex.customer.databinding.ItemSearchAssociationDailySpecialOfferLayoutBinding
import com.ca.jalvabex.customer.databinding.ItemSearchAssociationKeywordsLayoutBinding
import com.ca.jalvabex.customer.databinding.ItemSearchAssociationNormalLayoutBinding
import com.ca.jalvabex.customer.databinding.ItemSearchAssociationRestaurantLayoutBinding
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

class SearchAssociationV2Adapter(
    val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; any klass
     * that matches none of them maps to NORMAL_TYPE.
     */
    companion object {
        //普通关键字
        private const val NORMAL_TYPE: Int = 0

        //商户类型
        private const val RESTAURANT_TYPE: Int = 1

        //商户活动商品类型
        private const val RESTAURANT_DAILY_SPECIAL_OFFER: Int = 2

        //搜索联想词
        private const val SEARCH_KEY_WORD: Int = 3
    }

    /**
     * Null until set; until then taps on any row do nothing, because every holder calls it through
     * a safe call.
     */
    private var itemClickBlock: ((SearchAssociativeData) -> Unit)? = null
    private val searchAssociationList = mutableListOf<SearchAssociativeData>()
    fun setSearchAssociationItemClick(block: ((SearchAssociativeData) -> Unit)) {
        itemClickBlock = block
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not appear until setNewData is called again. notifyDataSetChanged then rebinds every row.
     */
    fun setNewData(data: List<SearchAssociativeData>) {
        searchAssociationList.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * klass is matched exactly and case-sensitively: "restaurant" gives RESTAURANT_TYPE, while
     * "Restaurant" or null falls through to NORMAL_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            "restaurant" == searchAssociationList[position].klass -> RESTAURANT_TYPE
            "restaurant_activity_goods" == searchAssociationList[position].klass -> RESTAURANT_DAILY_SPECIAL_OFFER
            "searchCommand" == searchAssociationList[position].klass -> SEARCH_KEY_WORD
            else -> NORMAL_TYPE
        }
    }

    /**
     * Each type inflates its own binding with attachToParent false, as RecyclerView expects. The
     * else branch covers NORMAL_TYPE and any unknown type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RESTAURANT_TYPE -> {
                val viewBinding = ItemSearchAssociationRestaurantLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent, false
                )
                return RestaurantResultHolder(viewBinding)
            }
            RESTAURANT_DAILY_SPECIAL_OFFER -> {
                val viewBinding = ItemSearchAssociationDailySpecialOfferLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent, false
                )
                return DailySpecialOfferResultHolder(viewBinding)
            }
            SEARCH_KEY_WORD -> {
                val viewBinding = ItemSearchAssociationKeywordsLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent, false
                )
                return SearchKeywordsResultHolder(viewBinding)
            }
            else -> {
                val viewBinding = ItemSearchAssociationNormalLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent, false
                )
                return KeywordResultHolder(viewBinding)
            }
        }
    }

    /**
     * Dispatches by holder class rather than view type. Holders are created one-to-one from the
     * types above, so each branch receives the item its layout was inflated for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = searchAssociationList[position]
        when (holder) {
            is KeywordResultHolder -> {
                holder.bindData(data)
            }
            is RestaurantResultHolder -> {
                holder.bindData(data)
            }
            is DailySpecialOfferResultHolder -> {
                holder.bindData(data)
            }
            is SearchKeywordsResultHolder -> {
                holder.bindData(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return searchAssociationList.size
    }

    /**
     * 普通关键字搜索
     */
    inner class KeywordResultHolder(val viewBinding: ItemSearchAssociationNormalLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The click listener is set again on every bind, so it captures this bind's item and not
         * one from an earlier position.
         */
        fun bindData(itemData: SearchAssociativeData) {
            viewBinding.root.onClick {
                itemClickBlock?.invoke(itemData)
            }
            //搜索名称商户或商品或分类名称
            viewBinding.tvSearchName.run {
                setSearchTextView(
                    itemData,
                    this
                )
            }
            //商户状态标签
            viewBinding.tvSearchGuide.run {
                // linkDesc wins over resultTotal. If both are set, only linkDesc shows, in 333333.
                // resultTotal alone shows in the lighter 868686. If neither is set, the guide view
                // is removed from layout.
                if (itemData.linkDesc != null) {
                    visibility = View.VISIBLE
                    text = itemData.linkDesc
                    this.textColor =
                        this.context.getCompatColor(R.color.common_color_333333)
                } else if (itemData.resultTotal != null) {
                    visibility = View.VISIBLE
                    text = itemData.resultTotal
                    this.textColor = this.context.getCompatColor(R.color.common_color_868686)
                } else {
                    visibility = View.GONE
                }
            }
            //商户图标
            viewBinding.ivSearchIcon.run {
                // A null, empty or blank icon URL hides the icon without starting a load.
                if (itemData.iconUrl.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    viewBinding.ivSearchIcon.loadThumbnail(
                        fragment,
                        itemData.iconUrl
                    )
                } else {
                    visibility = View.GONE
                }
            }

        }

        /**
         * Styles 2 and 3 always show displayName; style 2 is dark bold italic with a trailing
         * space added, and style 3 is red normal text. Only other values use spannableString, and
         * they fall back to displayName when the span is null or empty.
         */
        private fun setSearchTextView(itemData: SearchAssociativeData, textview: AppCompatTextView) {
            textview.apply {
                when (itemData.textStyle) {
                    //副标题
                    2 -> {
                        setTextColor(
                            ActivityCompat.getColor(
                                context,
                                R.color.common_color_333333
                            )
                        )
                        setTextStyleCompat(TextStyleCompatEnum.BOLD_ITALIC)
                        text = itemData.displayName + " "
                    }
                    //热门搜索
                    3 -> {
                        setTextColor(
                            ActivityCompat.getColor(
                                context,
                                R.color.common_color_FE3333
                            )
                        )
                        setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                        text = itemData.displayName
                    }
                    else -> {
                        setTextColor(
                            ActivityCompat.getColor(
                                context,
                                R.color.common_color_333333
                            )
                        )
                        setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                        // When spannableString is null or empty the plain display name is shown
                        // instead.
                        if (!itemData.spannableString.isNullOrEmpty()) {
                            text = itemData.spannableString
                        } else {
                            text = itemData.displayName
                        }
                    }
                }
            }

        }

    }

    /**
     * 商户搜索结果
     */
    inner class RestaurantResultHolder(val viewBinding: ItemSearchAssociationRestaurantLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Divider and background drawables are built once per holder from its root context and
         * reused across binds. The dividers are 1dp wide and are green or gray to match the status
         * skin.
         */
        private val dividerGreenDrawable = shapeDrawable {
            setSize(dp2px(1), -1)
            setColor(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_67D6AA)
            )
        }
        private val dividerGrayDrawable = shapeDrawable {
            setSize(dp2px(1), -1)
            setColor(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_575859)
            )
        }
        private val greenBackground = shapeDrawable {
            setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_1A41CC95))
            setCornerRadius(dp2px(4f))
        }

        private val grayBackground = shapeDrawable {
            setColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_F1F1F1))
            setCornerRadius(dp2px(4f))
        }

        init {
            // Stroke width is 0.4dp truncated to whole pixels, but never below 1. On a 2x screen
            // 0.8 truncates to 0 and is raised to 1px; on a 3x screen 1.2 truncates to 1.
            viewBinding.tvRestaurantDiscountTag.background = shapeDrawable {
                setStroke(
                    dp2px(0.4f).toInt().coerceAtLeast(1),
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FDC9C6)
                )
                setCornerRadius(dp2px(4f))
            }
        }

        fun bindData(itemData: SearchAssociativeData) {
            viewBinding.root.onClick {
                itemClickBlock?.invoke(itemData)
            }

            //搜索名称
            viewBinding.tvSearchName.run {
                // The name row always shows spannableString, not displayName.
                text = itemData.spannableString
            }
            //商户状态
            itemData.suggestShop?.restaurantStatus?.apply {
                viewBinding.llRestaurantStatusLayout.run {
                    visibility = View.VISIBLE
                    viewBinding.tvRestaurantInfo.visibility = View.GONE
                    setRestResultStatusData(this@apply)
                }
            } ?: run {
                //商户状态与商户配送信息互斥
                viewBinding.llRestaurantStatusLayout.visibility = View.GONE

                itemData.suggestShop?.restaurantStateLabel?.apply {
                    viewBinding.tvRestaurantInfo.run {
                        visibility = View.VISIBLE
                        viewBinding.tvRestaurantInfo.text = this@apply.parseAsFTHtml()
                    }
                } ?: run {
                    viewBinding.tvRestaurantInfo.visibility = View.GONE
                }
            }
            //商户活动标签
            itemData.suggestShop?.styleTag?.apply {
                this.title?.apply {
                    viewBinding.tvRestaurantDiscountTag.run {
                        visibility = View.VISIBLE
                        viewBinding.tvRestaurantDiscountTag.text = this@apply
                    }
                    // Returns from bindData itself, because apply is inline. So the hide below
                    // runs only when there is no styleTag or its title is null.
                    return
                }
            }
            viewBinding.tvRestaurantDiscountTag.visibility = View.GONE
        }

        /**
         * Any styleType other than GRAY_TYPE's value gets the green look. Both paths then set the
         * same divider padding and middle dividers on the status layout.
         */
        private fun setRestResultStatusData(data: SearchResultRestaurantStatus) {
            //根据样式类型设置状态颜色与背景
            if (data.styleType == RestResultStatusSkinType.GRAY_TYPE.type) {
                viewBinding.tvRestaurantStatus.textColor =
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_575859)
                viewBinding.tvRestaurantStatusDesc.textColor =
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_575859)
                viewBinding.llRestaurantStatusLayout.background = grayBackground
                viewBinding.llRestaurantStatusLayout.dividerDrawable = dividerGrayDrawable
            } else {
                viewBinding.tvRestaurantStatus.textColor =
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_67D6AA)
                viewBinding.tvRestaurantStatusDesc.textColor =
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_67D6AA)
                viewBinding.llRestaurantStatusLayout.background = greenBackground
                viewBinding.llRestaurantStatusLayout.dividerDrawable = dividerGreenDrawable
            }
            viewBinding.llRestaurantStatusLayout.dividerPadding = dp2px(3)
            viewBinding.llRestaurantStatusLayout.showDividers =
                LinearLayout.SHOW_DIVIDER_MIDDLE

            // A subtitle or description that is null, empty or blank is hidden rather than shown
            // empty, and each of the two texts is decided on its own.
            data.subTitle?.takeIf {
                it.isNotNullOrEmptyOrBlank()
            }?.apply {
                viewBinding.tvRestaurantStatus.run {
                    visibility = View.VISIBLE
                    text = this@apply
                }
            } ?: run {
                viewBinding.tvRestaurantStatus.visibility = View.GONE
            }

            data.subDesc?.takeIf {
                it.isNotNullOrEmptyOrBlank()
            }?.apply {
                viewBinding.tvRestaurantStatusDesc.text = this
                viewBinding.tvRestaurantStatusDesc.visibility = View.VISIBLE
            } ?: run {
                viewBinding.tvRestaurantStatusDesc.visibility = View.GONE
            }
        }
    }

    /**
     * 搜索联想词
     */
    inner class SearchKeywordsResultHolder(val viewBinding: ItemSearchAssociationKeywordsLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(itemData: SearchAssociativeData) {
            viewBinding.root.run {
                onClick {
                    itemClickBlock?.invoke(itemData)
                }
            }
            // Shows only spannableString; displayName is not used for this row kind.
            viewBinding.tvSearchKeywords.run {
                text = itemData.spannableString
            }
        }
    }

    /**
     * 日抢单搜索结果
     */
    inner class DailySpecialOfferResultHolder(val viewBinding: ItemSearchAssociationDailySpecialOfferLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The tap overwrites the item's appLink with the goods' jumpAppLink before calling the
         * block, even when jumpAppLink is null. When no block is set, the item is left unchanged.
         */
        fun bindData(itemData: SearchAssociativeData) {
            viewBinding.root.onClick {
                itemClickBlock?.let { block ->
                    itemData.appLink = itemData.suggestGoods?.jumpAppLink
                    block.invoke(itemData)
                }
            }
            viewBinding.tvSearchName.text = itemData.spannableString
            // suggestGoods is passed through even when null; the offer view decides what to show.
            viewBinding.dailySpecialOfferView.updateViewWithData(itemData.suggestGoods)
        }
    }
}
