/*
 * Binds one goods card in the staggered list. convert unwraps goodsItemData and, when it is
 * present, runs a fixed chain of init helpers. Each helper fills one part of the Holder's cached
 * views: name, photo, icon label, tags, VIP label, price, estimated price, appointment row and
 * special icon. The listener and couldCommitOrder are provider-wide state set from outside. They
 * are read while binding by the add-goods view and the appointment row, and again in onClick, so
 * changing them affects rows bound or clicked afterwards.
 */
package com.ca.jalvabex.customer.app.market.home.adapter.provider

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceView
import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeAddGoodsLayout
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.getTagTitle
import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.preload.GoodsImagePreLoader
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.GoodsTagsView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.VipLabelModule
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.VipLabelView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.textColor

class MarketRestStaggeredGoodsProvider :
    BaseItemProvider<MarketRestStaggeredGoodsTypeBean, MarketRestStaggeredGoodsProvider.Holder>() {

    private var listener: OnGoodsViewClickListener? = null
    /**
     * Starts as true. It is handed to the add-goods view on every bind, so a change shows only on
     * rows bound after it.
     */
    private var couldCommitOrder: Boolean = true

    override fun layout(): Int {
        return R.layout.market_rest_home_category_goods_item_layout
    }

    fun setListener(goodsViewClickListener: OnGoodsViewClickListener? = null) {
        listener = goodsViewClickListener
    }

    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    override fun convert(holder: Holder, typeBean: MarketRestStaggeredGoodsTypeBean, position: Int) {
        // A row without goods data returns before any view is touched, so a recycled holder keeps
        // whatever it showed before.
        val goodsListData: GoodsDetailsBean = typeBean.goodsItemData ?: return

        initGoodsDesc(holder, goodsListData)
        initGoodsPhoto(holder, goodsListData)
        initGoodsLabel(holder, goodsListData)
        initGoodsTag(holder, goodsListData)
        initVipPriceLabel(holder, goodsListData)
        initGoodsPrice(holder, goodsListData, position)
        initEstimatedPrice(holder, goodsListData)
        initAppointTimeGood(holder, goodsListData)
        initGoodsSpecialIcon(holder, goodsListData)
    }

    /**
     * 菜品描述
     */
    private fun initGoodsDesc(
        holder: Holder, data: GoodsDetailsBean,
    ) {
        // The name is followed by the price description after one space, and only when that text
        // is not blank; for example "Noodles" and "500g" become "Noodles 500g".
        val goodsName = data.getGoodNamesCompat(mContext)
        val str = SpannableStringBuilder()
        str.append(goodsName)

        if (data.goodsPriceDescText.isNotNullOrEmptyOrBlank()) {
            str.append(" ${data.goodsPriceDescText}")
        }
        // The builder is copied into an immutable SpannedString before it is set on the view.
        val spannableString = SpannedString(str)
        holder.tvGoodsName.text = spannableString
    }

    /**
     * 菜品图
     */
    private fun initGoodsPhoto(
        holder: Holder, data: GoodsDetailsBean
    ) {
        val goodsPhoto = data.photo
        holder.ivGoodsPhoto.setPlaceHolder(R.mipmap.icon_default_goods)
            .setErrorHolder(R.mipmap.icon_default_goods)
            .loadThumbnail( goodsPhoto)
        // The preload runs on every bind, in addition to the thumbnail load above.
        GoodsImagePreLoader.preload(holder.ivGoodsPhoto.context, goodsPhoto)
    }

    /**
     * 标签
     */
    private fun initGoodsLabel(helper: Holder, data: GoodsDetailsBean) {
        val label = data.iconTag
        if (label != null) {
            helper.tvGoodsLabel.text = label.getTagTitle(helper.itemView.context)
            // getTagTitle is called again here, and a null title hides the label even though its
            // text was just set.
            helper.tvGoodsLabel.visibility =
                if (label.getTagTitle(helper.itemView.context) != null) View.VISIBLE else View.GONE
            helper.tvGoodsLabel.setTextColor(label.textColor)
            helper.tvGoodsLabel.background = label.getTagBackgroundDrawable(mContext)
        } else {
            // Without an icon tag the label is hidden, so the color and background from an earlier
            // bind stay on the view but are not seen.
            helper.tvGoodsLabel.visibility = View.GONE
        }
    }

    /**
     * 商品标签
     */
    private fun initGoodsTag(helper: Holder, data: GoodsDetailsBean) {
        helper.goodsTagLayout.updateGoodsTagsView(data.goodsTags)
    }

    /**
     * VIP label
     */
    private fun initVipPriceLabel(helper: BaseViewHolder, data: GoodsDetailsBean) {
        // This view is fetched through getView each time instead of being cached in Holder like
        // the others.
        helper.getView<VipLabelView>(R.id.vip_price_label)
            .updateViewWithData(VipLabelModule(data.vipPriceTagInfo, data.vipLimit))
    }

    /**
     * 价格
     */
    private fun initGoodsPrice(helper: Holder, data: GoodsDetailsBean, pos: Int) {
        // Besides the price texts, this method also hands pos, couldCommitOrder and the listener
        // to the add-goods view.
        helper.tvGoodsPrice.text = data.getSpannablePrice(13, 18)
        helper.tvGoodsPrice.textColor = data.priceColor
        helper.tvGoodsDasPrice.text = data.displayDashPrice
        // The struck-through price shows only when isHaveValue reports a value; otherwise it is
        // removed from layout.
        helper.tvGoodsDasPrice.visibility =
            if (data.displayDashPrice.isHaveValue()) View.VISIBLE else View.GONE

        helper.tvGoodsPriceSuffix.visibility =
                if (data.isDisplayEstimatedLabel) View.VISIBLE else View.GONE
        //加餐
        helper.addGoodsView.bindData(data, pos, couldCommitOrder, listener)
    }

    /**
     * 预估价
     */
    private fun initEstimatedPrice(helper: Holder, goodsList: GoodsDetailsBean) {
        // The view can end in three states. It is GONE when isGoneEstimated is set. Otherwise it
        // is filled and then VISIBLE or INVISIBLE depending on isShowEstimated.
        if (goodsList.isGoneEstimated) {
            helper.goodsCouponAppliedPriceView.visibility = View.GONE
        } else {
            helper.goodsCouponAppliedPriceView.updateViewWithData(
                CouponAppliedPriceViewModel(
                    goodsList.currency,
                    goodsList.estimatedPrice,
                    smallTextSize = 11,
                    bigTextSize = 17,
                    isShowVipColor = goodsList.isCouponAppliedPriceShowVipColor,
                    priceTitle = goodsList.priceTitle
                )
            )
            // INVISIBLE, unlike GONE, keeps the view's space in the card while hiding it.
            helper.goodsCouponAppliedPriceView.visibility =
                if (goodsList.isShowEstimated) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 预约时间
     */
    private fun initAppointTimeGood(
        holder: Holder, data: GoodsDetailsBean
    ) {
        // The warning text depends on isAppointTimeGood, choosing between the appoint_time_war and
        // appoint_time_selling strings.
        if (data.isShowGoodTime) {
            holder.llAppointTime.visibility = View.VISIBLE
            holder.tvAppointTimeWarning.text = holder.itemView.context?.getString(
                if (data.isAppointTimeGood) R.string.appoint_time_war
                else R.string.appoint_time_selling
            )
            // A new click handler replaces the old one on each bind and captures this row's data.
            // The listener is looked up when clicked, so a later setListener still takes effect.
            holder.llAppointTime.setOnClickListener {
                listener?.onGoodsAppointTimeClick(data)
            }
        } else {
            // The click handler set on an earlier bind stays attached, but the row is hidden.
            holder.llAppointTime.visibility = View.GONE
        }
    }

    /**
     * 特殊角标
     */
    private fun initGoodsSpecialIcon(holder: Holder, data: GoodsDetailsBean) {
        holder.goodsSpecialIconWidget.bindData(data.specialIconUrl)
    }

    override fun onClick(holder: Holder, data: MarketRestStaggeredGoodsTypeBean, position: Int) {
        // The base handling runs first, before the provider's own click logic.
        super.onClick(holder, data, position)
        data.goodsItemData?.let {
            // The start location comes from the add-goods view and is passed with the item view
            // and goods data. It is computed even when no listener is set.
            val startLocation: IntArray =
                holder.addGoodsView.getStartLocation(holder.itemView.context)
            listener?.onGoodsItemViewClick(holder.itemView, it, position, startLocation)
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    override fun viewType(): Int {
        return 0
    }

    /**
     * Every child view is looked up once when the holder is made. Because the fields have non-null
     * types, an id missing from the layout makes construction throw instead of yielding null.
     */
    class Holder(view: View): BaseViewHolder(view) {
        val ivGoodsPhoto: GlideImageView = view.findViewById(R.id.iv_goods_icon)
        val tvGoodsLabel: TextView = view.findViewById(R.id.tv_goods_label)
        val tvGoodsName: TextView = view.findViewById(R.id.tv_goods_name)
        val llAppointTime: LinearLayout = view.findViewById(R.id.ll_appoint_time)
        val tvGoodsPrice: TextView = view.findViewById(R.id.tv_goods_price)
        val tvGoodsDasPrice: TextView = view.findViewById(R.id.tv_goods_dash_price)
        val goodsCouponAppliedPriceView: CouponAppliedPriceView = view.findViewById(R.id.goods_coupon_applied_view)
        val goodsTagLayout : GoodsTagsView = view.findViewById(R.id.goods_tags_layout)
        val addGoodsView : MarketRestHomeAddGoodsLayout = view.findViewById(R.id.add_goods_view)
        val goodsSpecialIconWidget : GoodsSpecialIconWidget = view.findViewById(R.id.goods_special_icon)
        val tvAppointTimeWarning : TextView = view.findViewById(R.id.tv_appoint_time_warning)
        val tvGoodsPriceSuffix: AppCompatTextView =
            view.findViewById(R.id.tv_goods_price_suffix)
    }
}
