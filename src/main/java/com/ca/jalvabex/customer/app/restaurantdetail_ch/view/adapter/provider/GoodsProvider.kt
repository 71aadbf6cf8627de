/*
 * Fills in one goods row of a restaurant goods list from a GoodsListViewTypeBean that wraps a
 * GoodsDetailsBean. convert unwraps the goods and runs a fixed series of init helpers. Each helper
 * owns one part of the row layout and sets both its content and its visibility on every bind,
 * because holders are reused. Two settings shared by all rows, the search keyword and
 * couldCommitOrder, are read only at bind time, so a change reaches rows only when they are bound
 * again. Clicks go to the optional OnGoodsViewClickListener, and subclasses can override
 * isOnSaleGoods and onMaskClick to show goods that are off sale behind a clickable mask.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceView
import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.GoodsRankingListRankingView
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantGoodsListTagsView
import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.preload.GoodsImagePreLoader
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsModule
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.GoodCutDownView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RecommendGoodsCardView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.VipLabelModule
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.VipLabelView
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * Open so that subclasses can override isOnSaleGoods and onMaskClick; the listener can be given
 * here or set later with setOnGoodsViewClickListener.
 */
open class GoodsProvider(
    private var goodsViewClickListener: OnGoodsViewClickListener? = null
) : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {

    /**
     * When not null or blank, initGoodsNameAndDesc highlights it inside the raw name plus the
     * price description instead of using getGoodNamesCompat.
     */
    private var keyword: String? = null
    /**
     * Starts as true and is passed on each bind to AddGoodsModule and RecommendGoodsCardView.
     */
    private var couldCommitOrder = true

    /**
     * The add view and the recommend card get the listener instance during bind, so bound rows
     * keep the old one until they are bound again; the tag, selling-time and item clicks read this
     * field when they fire.
     */
    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener?) {
        goodsViewClickListener = listener
    }

    /**
     * The adapter sends items of view type 3 to this provider.
     */
    override fun viewType(): Int = 3

    override fun layout(): Int = R.layout.restaurant_ch_goods_layout

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

    /**
     * Returns without touching the holder when the bean or its goods are missing, so the row then
     * keeps whatever an earlier bind put there.
     */
    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        if (data == null) return
        val goodsData = data.getGoodsData() ?: return
        initBackgroundColor(helper, data.isJustWatched)
        initLabelView(helper, data.isRankingList, goodsData)
        initGoodsPhotoView(helper, goodsData)
        initGoodsRankingView(helper, data.isRankingList, position)
        initGoodsNameAndDesc(helper, goodsData)
        initVipPriceLabel(helper, goodsData)
        initGoodsPrice(helper, goodsData)
        initGoodsTagLayout(helper, goodsData)
        initGoodsAddLayout(helper, goodsData, position, data.isJustWatched)
        initGoodSaleTime(helper, goodsData)
        initRecommendGoods(helper, goodsData)
        initEstimatedPrice(helper, goodsData)
        initGoodsSpecialIcon(helper, goodsData)
        initNoOnSaleOrSoldOutView(helper, goodsData)
        initGoodCutDownView(helper, goodsData)
    }

    /**
     * Empty in this class; it is only called from the mask that initNoOnSaleOrSoldOutView shows
     * when isOnSaleGoods is false.
     */
    open fun onMaskClick(context: Context?, data: GoodsDetailsBean) {}

    /**
     * With true, the mask stays hidden for goods that are not sold out and the selling-time banner
     * can show; a subclass that returns false switches the whole list to off-sale mode.
     */
    open fun isOnSaleGoods() = true

    /**
     * Only rows bound after this call use the new keyword.
     */
    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    /**
     * Only main goods are forwarded, together with the start location that getStartLocation gives
     * for the add_icon view; other goods get only the base class handling.
     */
    override fun onClick(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        super.onClick(helper, data, position)
        if (data == null) return

        data.getGoodsData()?.let {
            if (it.isMainGoods) {
                val startLocation = (helper.getView<ImageView?>(R.id.add_icon)).getStartLocation(helper.itemView.context)
                goodsViewClickListener?.onGoodsItemViewClick(helper.itemView, data.goodsData, position, startLocation)
            }
        }
    }

    /**
     * 初始化商品已看
     */
    private fun initBackgroundColor(helper: BaseViewHolder, isJustWatched: Boolean) {
        // Both branches set the background, so a recycled row does not keep the just-watched look
        // from an earlier item.
        val mask = helper.getView<View>(R.id.goods_empty_v)
        if (isJustWatched) {
            mask.visibility = View.VISIBLE
            helper.itemView.setBackgroundResource(R.drawable.bg_goods_just_watched)
        } else {
            mask.visibility = View.GONE
            helper.itemView.setBackgroundResource(R.drawable.bg_white)
        }
    }

    private fun initLabelView(helper: BaseViewHolder, isRankingList: Boolean, data: GoodsDetailsBean) {
        val tv_label: AppCompatTextView? = helper.getView(R.id.tv_label)

        // Null when there is no tag, when the row is in a ranking list, or when the title is
        // blank; for example, a ranking-list row whose tag title is "New" shows no label.
        val iconTag =
            data.iconTag.takeIf { it != null && !isRankingList && it.title.isNotNullOrEmptyOrBlank() }
        if (iconTag == null) {
            tv_label?.visibility = View.GONE
        } else {
            tv_label?.visibility = View.VISIBLE
            // Flash-delivery tags get white text with an icon on a rounded orange background, and
            // other tags use the colours and drawable that come with the tag.
            if (iconTag.tagType == GoodTagsStyle.FLASH_DELIVERY.type) {
                tv_label?.text =
                    buildIconSpanText(helper.itemView.context, iconTag.title)
                tv_label?.setTextColor(
                    ContextCompat.getColor(
                        helper.itemView.context, R.color.common_color_FFFFFF
                    )
                )
                tv_label?.background = shapeDrawable {
                    setColor(
                        ContextCompat.getColor(
                            helper.itemView.context, R.color.common_color_FF6200
                        )
                    )
                    setCornerRadius(dp2px(4f))
                }
            } else {
                tv_label?.text = iconTag.title
                tv_label?.setTextColor(iconTag.textColor)
                tv_label?.background = iconTag.getTagBackgroundDrawable(helper.itemView.context)
            }
        }
    }

    /**
     * Puts an en space (U+2002) first as a one-character placeholder, then covers index 0 to 1
     * with the icon span, so the icon comes before the title without hiding any of its letters.
     */
    private fun buildIconSpanText(context: Context, text: String): SpannedString {
        val spannableString = SpannableStringBuilder()
        val iconSpan = CustomImageSpan(
            context, R.drawable.common_icon_flash_delivery_white, dp2px(8), dp2px(12), marginRight = dp2px(2)
        )
        spannableString.apply {
            append("\u2002")
            append(text)
            setSpan(iconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Returns an immutable copy of the builder.
        return SpannedString(spannableString)
    }

    /* == 商品主图设置 == */
    private fun initGoodsPhotoView(helper: BaseViewHolder, data: GoodsDetailsBean) {
        // The ph_goods image is both the placeholder and the error image, and the same URL is also
        // passed to GoodsImagePreLoader.
        val photo = data.photo
        helper.getView<GlideImageViewCompat>(R.id.goods_photo).apply {
            loadThumbnail(photo, placeHolder = R.mipmap.ph_goods, error = R.mipmap.ph_goods)
            GoodsImagePreLoader.preload(context, photo)
        }
    }

    //商品排行
    private fun initGoodsRankingView(helper: BaseViewHolder, isRankingList: Boolean, position: Int) {
        val goodsRanking: GoodsRankingListRankingView = helper.getView(R.id.v_ranking_view)
        if (isRankingList) {
            goodsRanking.visibility = View.VISIBLE
            // Gets the raw adapter position from convert, not a rank stored in the bean.
            goodsRanking.updateViewWithData(position)
        } else {
            goodsRanking.visibility = View.GONE
        }
    }

    /* === 商品名字和描述 === */
    private fun initGoodsNameAndDesc(helper: BaseViewHolder, data: GoodsDetailsBean) {
        // Adds a leading space only when a description exists, so "Tea" with "500ml" gives "Tea
        // 500ml" and with no description gives just "Tea".
        val priceDesc: String = if (data.goodsPriceDescText.isNotNullOrEmptyOrBlank()) {
            " " + data.goodsPriceDescText
        } else ""
        //设置关键字颜色
        val nameStr: CharSequence = if (keyword.isNotNullOrEmptyOrBlank()) {
            // This branch uses data.name directly and takes the highlight colour from the
            // application context, not from the row.
            Utils.highlight(
                "${data.name}${priceDesc}", keyword, ContextCompat.getColor(
                    FTApplication.getApp(), R.color.common_color_13C2C2
                )
            )
        } else {
            val goodsName = data.getGoodNamesCompat(mContext)
            SpannableStringBuilder().apply {
                append(goodsName)
                append(priceDesc)
            }.let { SpannedString(it) }
        }
        helper.setText(R.id.goods_name, nameStr)
    }

    private fun initVipPriceLabel(helper: BaseViewHolder, data: GoodsDetailsBean) {
        // Passes both the VIP price tag info and the VIP limit into one module for the label view.
        helper.getView<VipLabelView>(R.id.vip_price_label)
            .updateViewWithData(VipLabelModule(data.vipPriceTagInfo, data.vipLimit))
    }

    /* == 价格 == */
    private fun initGoodsPrice(helper: BaseViewHolder, data: GoodsDetailsBean) {
        helper.getView<AppCompatTextView>(R.id.goods_price).apply {
            text = data.getSpannablePrice(11, 18)
            setTextColor(data.priceColor)
        }

        helper.getView<AppCompatTextView>(R.id.goods_dash_price).apply {
            // The strike-through flag is ORed in, so the paint's other flags stay as they were.
            if (data.displayDashPrice.isHaveValue()) {
                visibility = View.VISIBLE
                text = data.displayDashPrice
                paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }

            } else {
                visibility = View.GONE
            }
        }
        // The suffix follows isDisplayEstimatedLabel on its own, separate from the estimated-price
        // view.
        helper.getView<AppCompatTextView>(R.id.tv_goods_price_suffix).visibility =
            if (data.isDisplayEstimatedLabel) View.VISIBLE else View.GONE
    }

    /* == 商品标签 == */
    private fun initGoodsTagLayout(helper: BaseViewHolder, item: GoodsDetailsBean) {
        // Ranking tag clicks are sent to the listener together with this row's goods.
        helper.getView<RestaurantGoodsListTagsView>(R.id.goods_tags_layout)
            .bindData(item.goodsTags, skipToRankingList = {
                goodsViewClickListener?.onSkipToRankingListClick(it, item)
            }, isAiGoodsDesc = item.isAiGoodsDesc)
    }

    /**
     *  商品的营业时间
     */
    private fun initGoodSaleTime(helper: BaseViewHolder, data: GoodsDetailsBean) {
        val appoint_time_ll: LinearLayoutCompat = helper.getView(R.id.ll_appoint_time)
        //可下单的时间
        if (data.isAppointTimeGood || data.isShowGoodSellingTime && isOnSaleGoods()) {
            appoint_time_ll.visibility = View.VISIBLE
            // The appoint-time text wins when both flags are set.
            helper.getView<TextView>(R.id.tv_appoint_time_warning).text = helper.itemView.context.getString(
                if (data.isAppointTimeGood) R.string.appoint_time_war else R.string.appoint_time_selling
            )

            // Set again on each bind, which replaces the listener of the earlier goods.
            appoint_time_ll.setOnClickListener { goodsViewClickListener?.onGoodsAppointTimeClick(data) }
        } else {
            appoint_time_ll.visibility = View.GONE
        }
    }

    private fun initGoodsAddLayout(helper: BaseViewHolder, data: GoodsDetailsBean, position: Int, isJustWatched: Boolean) {
        val view = helper.getView<AddGoodsView>(R.id.add_layout)
        // Puts the goods, position, the shared couldCommitOrder flag and the just-watched state
        // together for the add button.
        val module = AddGoodsModule(data, position, couldCommitOrder, isJustWatched)
        view.setOnGoodsViewClickListener(goodsViewClickListener)
        view.updateViewWithData(module)
    }

    private fun initRecommendGoods(helper: BaseViewHolder, data: GoodsDetailsBean) {
        val recommendLayout: FrameLayout? = helper.getView(R.id.recommend_layout)
        val recommend = data.recommend
        // True when recommend is null as well as when its title is null or empty.
        if (recommend?.title.isNullOrEmpty()) {
            recommendLayout?.visibility = View.GONE
            return
        }
        recommendLayout?.visibility = View.VISIBLE
        // A new card is built on every bind, not reused from the holder.
        val cardView = RecommendGoodsCardView(helper.itemView.context)
        cardView.updateViewWithData(recommend, couldCommitOrder, goodsViewClickListener)
        // the holder is recycled, so drop the card added by an earlier bind
        recommendLayout?.removeAllViews()
        recommendLayout?.addView(cardView)
    }

    /**
     * 显示预估价格 绑定数据
     * 如果设置了商品不显示到手价则隐藏掉
     */
    fun initEstimatedPrice(helper: BaseViewHolder, data: GoodsDetailsBean) {
        // Public, unlike the other helpers, and looks the view up with findViewById instead of the
        // holder's view cache.
        helper.itemView.findViewById<CouponAppliedPriceView>(R.id.goods_coupon_applied_view).run {
            // Hidden when the goods set isGoneEstimated or when isShowEstimated is false;
            // otherwise the data is bound before the view becomes visible.
            if (data.isGoneEstimated || data.isShowEstimated.not()) {
                visibility = View.GONE
            } else {
                updateViewWithData(
                        CouponAppliedPriceViewModel(
                        data.currency,
                        data.estimatedPrice,
                        11,
                        17,
                        data.isCouponAppliedPriceShowVipColor,
                        data.priceTitle
                    )
                )
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * 商品 Icon 角标
     */
    private fun initGoodsSpecialIcon(helper: BaseViewHolder, data: GoodsDetailsBean) {
        // The icon URL is handed to the widget as it is.
        helper.itemView.findViewById<GoodsSpecialIconWidget>(R.id.goods_special_icon).apply { bindData(data.specialIconUrl) }
    }

    /* == 售空或者不在可下单时间 == */
    private fun initNoOnSaleOrSoldOutView(helper: BaseViewHolder, data: GoodsDetailsBean) {
        helper.itemView.findViewById<View>(R.id.mask_view).apply {
            // Sold out is checked first, so sold-out goods in an off-sale list get a mask that
            // cannot be clicked, not the onMaskClick one.
            when {
                data.isSellOut -> {
                    visibility = View.VISIBLE
                    isClickable = false
                }
                !isOnSaleGoods() -> {
                    visibility = View.VISIBLE
                    isClickable = true
                    // Debounced through onNoDoubleClickListener and set again on every bind for
                    // the current goods.
                    onNoDoubleClickListener {
                        onMaskClick(helper.itemView.context, data)
                    }
                }
                else -> {
                    visibility = View.GONE
                    isClickable = false
                }
            }
        }

        // ll_no_sale_time depends only on isOnSaleGoods, while iv_no_sale_time also needs a
        // non-empty businessVO.
        helper.setGone(R.id.ll_no_sale_time, !isOnSaleGoods())
        helper.setGone(R.id.iv_no_sale_time, !isOnSaleGoods() && !data.businessVO.isNullOrEmpty())
    }

    private fun initGoodCutDownView(helper: BaseViewHolder, data: GoodsDetailsBean) {
        // The cut-down view gets the whole bean and decides for itself what to show.
        helper.getView<GoodCutDownView>(R.id.v_good_cut_down).updateViewWithData(data)
    }

}
