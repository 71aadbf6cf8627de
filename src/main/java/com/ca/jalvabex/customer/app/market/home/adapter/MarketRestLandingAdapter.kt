/*
 * Renders a list of landing cards, each pairing a left and a right market activity with a title
 * and two featured goods per side. Data enters through the constructor list or setNewData, which
 * triggers notifyDataSetChanged. AdapterLinearlayout then calls onCreateView and onBindView for
 * each position. onCreateView returns no view for rows missing either side, and onBindView returns
 * early on a null view, so only complete rows are bound. Taps on either half pass that side's
 * activity id and type to the callback registered with setViewClick.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.MarketRestMiddleGoodsBean
import com.ca.jalvabex.customer.databinding.MarketRestLandingCardItemLayoutBinding

import org.jetbrains.anko.textColor

class MarketRestLandingAdapter(
    private var data: MutableList<MarketRestMiddleGoodsBean>
) : AdapterLinearlayout.Adapter() {
    /**
     * Stays null until setViewClick is called, so taps before then do nothing.
     */
    private var itemClick: ((id: String, type: String) -> Unit)? = null

    fun setViewClick(itemClick: (id: String, type: String) -> Unit) {
        this.itemClick = itemClick
    }

    /**
     * Clears and refills the same list object given to the constructor, so a caller still holding
     * that list sees its contents change too.
     */
    fun setNewData(data: List<MarketRestMiddleGoodsBean>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A row gets a card only when both leftActivity and rightActivity are present; otherwise null
     * is returned and no view is inflated.
     */
    override fun onCreateView(layout: AdapterLinearlayout, position: Int): View? {
        val item = data[position]
        if (item.leftActivity ==null || item.rightActivity ==null){
            return null
        }
        return LayoutInflater.from(layout.context).inflate(R.layout.market_rest_landing_card_item_layout,null)
        }

    override fun onBindView(layout: AdapterLinearlayout, view: View?, position: Int) {
        // A null view here comes from an incomplete row, so binding is skipped and the !! reads in
        // convertExpenseView are never reached for it.
        view ?: return
        convertExpenseView(data[position],view)

    }
    private fun convertExpenseView(data: MarketRestMiddleGoodsBean,view: View){
        val binding = MarketRestLandingCardItemLayoutBinding.bind(view)
        // These !! reads depend on onCreateView having already filtered out rows where either side
        // is null.
        binding.tvLeftTitle.text = data.leftActivity!!.title
        binding.tvRightTitle.text = data.rightActivity!!.title

        // Only the first two goods are shown: with three goods, indexes 0 and 1 fill the left and
        // right slots, and the third is ignored. With zero or one goods, this side's images and
        // prices keep their inflated state.
        if (data.leftActivity!!.goodsMarketInfoDtos != null && data.leftActivity!!.goodsMarketInfoDtos.isNotEmpty()&&data.leftActivity!!.goodsMarketInfoDtos.size>=2){
            binding.ivLeftImageLeft.setErrorHolder(R.mipmap.ph_goods).setPlaceHolder(R.mipmap.ph_goods)
                .loadImageByUrl(data.leftActivity!!.goodsMarketInfoDtos[0].photo)
            binding.leftGoodsSpecialIconLeft.bindData(data.leftActivity!!.goodsMarketInfoDtos[0].specialIconUrl)

            binding.ivLeftImageRight.setErrorHolder(R.mipmap.ph_goods).setPlaceHolder(R.mipmap.ph_goods)
                .loadImageByUrl(data.leftActivity!!.goodsMarketInfoDtos[1].photo)
            binding.leftGoodsSpecialIconRight.bindData(data.leftActivity!!.goodsMarketInfoDtos[1].specialIconUrl)

            binding.tvLeftPriceLeft.text = data.leftActivity!!.goodsMarketInfoDtos[0].realPrice
            binding.tvLeftPriceLeft.textColor = data.leftActivity!!.goodsMarketInfoDtos[0].priceColor

            binding.tvLeftPriceRight.text = data.leftActivity!!.goodsMarketInfoDtos[1].realPrice
            binding.tvLeftPriceRight.textColor = data.leftActivity!!.goodsMarketInfoDtos[1].priceColor
        }

        if (data.rightActivity!!.goodsMarketInfoDtos != null && data.rightActivity!!.goodsMarketInfoDtos.isNotEmpty()&&data.rightActivity!!.goodsMarketInfoDtos.size>=2){
            binding.ivRightImageLeft.setErrorHolder(R.mipmap.ph_goods).setPlaceHolder(R.mipmap.ph_goods)
                .loadImageByUrl(data.rightActivity!!.goodsMarketInfoDtos[0].photo)
            binding.rightGoodsSpecialIconLeft.bindData(data.rightActivity!!.goodsMarketInfoDtos[0].specialIconUrl)

            binding.ivRightImageRight.setErrorHolder(R.mipmap.ph_goods).setPlaceHolder(R.mipmap.ph_goods)
                .loadImageByUrl(data.rightActivity!!.goodsMarketInfoDtos[1].photo)
            binding.rightGoodsSpecialIconRight.bindData(data.rightActivity!!.goodsMarketInfoDtos[1].specialIconUrl)

            binding.tvRightPriceLeft.text = data.rightActivity!!.goodsMarketInfoDtos[0].realPrice
            binding.tvRightPriceLeft.textColor = data.rightActivity!!.goodsMarketInfoDtos[0].priceColor

            binding.tvRightPriceRight.text = data.rightActivity!!.goodsMarketInfoDtos[1].realPrice
            binding.tvRightPriceRight.textColor = data.rightActivity!!.goodsMarketInfoDtos[1].priceColor
        }

        // The lambda reads the activity when the view is tapped; a null activityId or type reaches
        // the callback as an empty string.
        binding.clLeft.onNoDoubleClickListener {
            itemClick?.invoke(data.leftActivity!!.activityId.orEmpty(), data.leftActivity!!.type.orEmpty())
        }

        binding.clRight.onNoDoubleClickListener {
            itemClick?.invoke(data.rightActivity!!.activityId.orEmpty(), data.rightActivity!!.type.orEmpty())
        }
    }
}
