/*
 * Drives a MarqueeMultiView that scrolls one label per DailySpecialDealsTitleBean in titleList.
 * getItemViewType turns each bean's activityType into a DailySpecialDealsStyle code, and
 * onCreateViewHolder turns that code back into one of five holder classes, so the two when
 * expressions must stay in step. Each holder sets its background once in init. On every bind,
 * BaseTitleViewHolder.bindData first resets the tag and the icon, and then the subclass sets the
 * text and colour. Each holder shows its icon either as an ImageView or as an image span over a
 * leading en space.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.DailySpecialDealsTagsItemBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.adapter.isCurrentLanguageCh
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.good.home.DailySpecialDealsStyle
import com.ca.jalvabex.model.good.home.DailySpecialDealsTitleBean
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum
import com.jalvabex.ca.common.widgets.marquee.MarqueeMultiView
import org.jetbrains.anko.textColor

internal class MarqueeMultiAdapter(val titleList: List<DailySpecialDealsTitleBean>) :
    MarqueeMultiView.MarqueeMultiViewAdapter<DailySpecialDealsTitleBean>() {

    /**
     * Positions given to getItemViewType and onBindViewHolder index straight into titleList, so
     * they must lie in 0 until count.
     */
    override val count: Int
        get() = titleList.size

    override fun getItemViewType(position: Int): Int {
        val item = titleList[position]
        // activityType is compared with each style string in turn. Any value other than the four
        // listed styles, FAN_DEALS's own style included, reaches else.
        return when (item.activityType) {
            DailySpecialDealsStyle.FLASH_SALE.style -> {
                DailySpecialDealsStyle.FLASH_SALE.code
            }
            DailySpecialDealsStyle.ONE_PEOPLE.style -> {
                DailySpecialDealsStyle.ONE_PEOPLE.code
            }
            DailySpecialDealsStyle.FLASH_DELIVERY.style -> {
                DailySpecialDealsStyle.FLASH_DELIVERY.code
            }
            DailySpecialDealsStyle.AD_VIEW.style -> {
                DailySpecialDealsStyle.AD_VIEW.code
            }
            else -> {
                // Both this fallback and the else in onCreateViewHolder lead to
                // FanDealsTitleViewHolder, so an unknown activityType still renders as a fan-deals
                // label.
                DailySpecialDealsStyle.FAN_DEALS.code
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseTitleViewHolder {
        // All five holder types share this one layout and differ only in how they fill it. Passing
        // parent with attachToParent false gives the inflated root its layout params without
        // adding it to parent.
        val viewBinding = DailySpecialDealsTagsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // viewType is the code returned by getItemViewType, so FLASH_SALE's code yields
        // FlashSaleTitleViewHolder. Any code not listed here falls back to
        // FanDealsTitleViewHolder.
        return when (viewType) {
            DailySpecialDealsStyle.FLASH_SALE.code -> {
                FlashSaleTitleViewHolder(viewBinding)
            }
            DailySpecialDealsStyle.ONE_PEOPLE.code -> {
                OnePeopleTitleViewHolder(viewBinding)
            }
            DailySpecialDealsStyle.FLASH_DELIVERY.code -> {
                FlashDeliveryTitleViewHolder(viewBinding)
            }
            DailySpecialDealsStyle.AD_VIEW.code -> {
                AdTitleViewHolder(viewBinding)
            }
            else -> {
                FanDealsTitleViewHolder(viewBinding)
            }
        }
    }

    /**
     * A holder that is not a BaseTitleViewHolder is left unbound, with no error.
     */
    override fun onBindViewHolder(holder: MarqueeMultiView.ViewHolder, position: Int) {
        (holder as? BaseTitleViewHolder)?.apply { bindData(titleList[position]) }
    }

    /**
     * Subclasses override view with the same binding they pass up, so base and subclass code read
     * the same views.
     */
    abstract inner class BaseTitleViewHolder(open val view: DailySpecialDealsTagsItemBinding) :
        MarqueeMultiView.ViewHolder(view.root) {

        /**
         * Every subclass calls this first. It tags the root with activityType and hides
         * ivLabelIcon, so the icon is visible afterwards only when AdTitleViewHolder shows it
         * again for a non-blank icon.
         */
        open fun bindData(data: DailySpecialDealsTitleBean) {
            view.root.tag = data.activityType
            view.ivLabelIcon.visibility = View.GONE
        }

        /**
         * Paints clTitleLabelView, not the root, with a left-to-right gradient from white to
         * translucent white and 4dp corners. Four holder types call it from init, so it runs once
         * per holder rather than once per bind.
         */
        fun initLabelTitleViewBg() {
            view.clTitleLabelView.background = shapeDrawable {
                cornerRadius = 4f.dp2px()
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    ContextCompat.getColor(
                        BaseApplication.getApplication(),
                        R.color.common_color_FFFFFF
                    ),
                    ContextCompat.getColor(
                        BaseApplication.getApplication(),
                        R.color.common_color_4DFFFFFF
                    )
                )
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                shape = GradientDrawable.RECTANGLE
            }
        }
    }

    /**
     * 首页活动标签、ad标签
     */
    inner class AdTitleViewHolder(override val view: DailySpecialDealsTagsItemBinding) :
        BaseTitleViewHolder(view) {
        /**
         * Text colour, font and background are set once here rather than in bindData. Unlike the
         * other holders, the gradient goes on the root view instead of clTitleLabelView.
         */
        init {
            view.tvTitleView.textColor = ContextCompat.getColor(
                view.root.context, R.color.common_color_1B1D1D
            )
            view.tvTitleView.setFontStyleCompat(FontStyleCompatEnum.EN_FONT)
            view.root.background = shapeDrawable {
                cornerRadius = 4f.dp2px()
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    ContextCompat.getColor(
                        BaseApplication.getApplication(),
                        R.color.common_color_FFEEEB
                    ),
                    ContextCompat.getColor(
                        BaseApplication.getApplication(),
                        R.color.common_color_00FFEEEB
                    )
                )
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                shape = GradientDrawable.RECTANGLE
            }
        }

        override fun bindData(data: DailySpecialDealsTitleBean) {
            super.bindData(data)
            // The image is loaded only for a non-blank icon. daily_special_deals_icon_ad is passed
            // for both drawable arguments of load.
            if (data.icon.isNotNullOrEmptyOrBlank()) {
                view.ivLabelIcon.visibility = View.VISIBLE
                view.ivLabelIcon.load(
                    data.icon,
                    R.drawable.daily_special_deals_icon_ad,
                    R.drawable.daily_special_deals_icon_ad,
                    null
                )
            }
            // The name is plain text here, because the icon lives in ivLabelIcon rather than in a
            // span.
            view.tvTitleView.text = data.name
        }
    }

    /**
     * 首页多人拼团标签，小店精选标签
     */
    inner class FanDealsTitleViewHolder(override val view: DailySpecialDealsTagsItemBinding) :
        BaseTitleViewHolder(view) {
        init {
            initLabelTitleViewBg()
        }

        override fun bindData(data: DailySpecialDealsTitleBean) {
            super.bindData(data)
            // The en space at index 0 is a placeholder. The span over [0, 1) draws
            // daily_special_deals_icon_group there, followed by a 2dp right margin, and the name
            // follows from index 1. The icon is 16dp wide when isCurrentLanguageCh is true and
            // 45dp otherwise. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over
            // neighbouring text.
            view.tvTitleView.text = SpannedString(
                SpannableStringBuilder().also { textBuilder ->
                    textBuilder.append("\u2002")
                    textBuilder.append(data.name)
                    textBuilder.setSpan(

                        CustomImageSpan(
                            context = view.root.context,
                            drawableId = R.drawable.daily_special_deals_icon_group,
                            width = if (view.root.context.isCurrentLanguageCh())
                                16.dp2px() else 45.dp2px(),
                            height =
                            if (view.root.context.isCurrentLanguageCh())
                                16.dp2px() else 16.dp2px(),
                            marginRight = 2.dp2px()
                        ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            // The text colour is set on every bind. FlashSale and OnePeople use the same colour,
            // so only FlashDelivery differs among the gradient-background holders.
            view.tvTitleView.setTextColor(
                ContextCompat.getColor(
                    view.root.context,
                    R.color.common_color_931901
                )
            )
        }
    }

    /**
     * 首页 Flash Sale / 小店Flash Sale标签
     */
    inner class FlashSaleTitleViewHolder(override val view: DailySpecialDealsTagsItemBinding) :
        BaseTitleViewHolder(view) {
        init {
            initLabelTitleViewBg()
        }

        override fun bindData(data: DailySpecialDealsTitleBean) {
            super.bindData(data)
            // A null activityNextTime is passed as 0. The result goes to getCutDownTimeInfo
            // together with the name, so this label's text is rebuilt from activityNextTime on
            // each bind.
            val cutDownInfo = getTimeInterval(data.activityNextTime ?: 0)
            view.tvTitleView.text = getCutDownTimeInfo(view.root.context, data.name, cutDownInfo)
            view.tvTitleView.setTextColor(
                ContextCompat.getColor(view.root.context, R.color.common_color_931901)
            )
        }
    }

    /**
     *首页 Flash Delivery, 小店Flash Delivery标签
     */
    inner class FlashDeliveryTitleViewHolder(override val view: DailySpecialDealsTagsItemBinding) :
        BaseTitleViewHolder(view) {
        init {
            initLabelTitleViewBg()
        }

        override fun bindData(data: DailySpecialDealsTitleBean) {
            super.bindData(data)
            // This is the same placeholder-span pattern as FanDeals, but with the lightning
            // drawable at a fixed 16dp by 16dp whatever the language.
            view.tvTitleView.text = SpannedString(
                SpannableStringBuilder().also { textBuilder ->
                    textBuilder.append("\u2002")
                    textBuilder.append(data.name)
                    textBuilder.setSpan(
                        CustomImageSpan(
                            context = view.root.context,
                            drawableId = R.drawable.daily_special_deals_icon_lightning,
                            width = 16.dp2px(),
                            height = 16.dp2px(),
                            marginRight = 2.dp2px()
                        ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            // FlashDelivery is the only label using common_color_FF6200. The others in this group
            // use common_color_931901.
            view.tvTitleView.setTextColor(
                ContextCompat.getColor(
                    view.root.context, R.color.common_color_FF6200
                )
            )
        }
    }

    /**
     *首页 One People标签, 小店One People标签
     */
    inner class OnePeopleTitleViewHolder(override val view: DailySpecialDealsTagsItemBinding) :
        BaseTitleViewHolder(view) {
        init {
            initLabelTitleViewBg()
        }

        override fun bindData(data: DailySpecialDealsTitleBean) {
            super.bindData(data)
            // The one-people icon is 34dp wide when isCurrentLanguageCh is true and 29dp
            // otherwise, always 16dp high, and it again replaces the leading en space.
            view.tvTitleView.text = SpannedString(
                SpannableStringBuilder().also { textBuilder ->
                    textBuilder.append("\u2002")
                    textBuilder.append(data.name)
                    textBuilder.setSpan(
                        CustomImageSpan(
                            context = view.root.context,
                            drawableId = R.drawable.daily_special_deals_icon_one_people,
                            width =
                            if (view.root.context.isCurrentLanguageCh()) 34.dp2px()
                            else 29.dp2px(),
                            height =
                            if (view.root.context.isCurrentLanguageCh()) 16.dp2px()
                            else 16.dp2px(),
                            marginRight = 2.dp2px()
                        ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            // The text colour matches FanDeals and FlashSale, and it is reapplied on each bind
            // just as the text is.
            view.tvTitleView.setTextColor(
                ContextCompat.getColor(
                    view.root.context, R.color.common_color_931901
                )
            )
        }
    }
}
