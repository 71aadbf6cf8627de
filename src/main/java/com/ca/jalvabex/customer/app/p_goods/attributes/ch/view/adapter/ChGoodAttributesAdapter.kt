/*
 * Builds a multi-type list adapter for goods attribute rows. Each GoodAttributesUIModel is routed
 * to one of five row providers by the numeric type of its attributesType, and list updates are
 * diffed with ChGoodAttributesItemCallback. The providers are created with the adapter and kept
 * for its lifetime, so any state a provider holds, such as a click listener, lasts as long as the
 * adapter. Only the single-choice provider takes a click listener from outside.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter

import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider.ChAttributesGoodsAttrListener
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider.ChAttributesGoodsNormalListener
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider.ChAttributesNormalMultiListener
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider.ChAttributesNormalSingleListener
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider.ChAttributesTitleListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodAttributesClickListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.AttributesType
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.jalvabex.ca.dapter.differ.BaseMultiItemDifferAdapter

class ChGoodAttributesAdapter :
    BaseMultiItemDifferAdapter<GoodAttributesUIModel>(ChGoodAttributesItemCallback()) {

    /**
     * One provider instance per row type; these fields are the same objects registered in init,
     * which is what lets later calls reach a registered provider.
     */
    private var titleProvider: ChAttributesTitleListener = ChAttributesTitleListener()
    private var normalSingleProvider: ChAttributesNormalSingleListener =
        ChAttributesNormalSingleListener()
    private var normalMultiProvider: ChAttributesNormalMultiListener =
        ChAttributesNormalMultiListener()
    private var goodsNormalProvider: ChAttributesGoodsNormalListener =
        ChAttributesGoodsNormalListener()
    private var goodsAttrProvider: ChAttributesGoodsAttrListener = ChAttributesGoodsAttrListener()

    init {
        // Registers the providers by type value, then maps a position to its view type by reading
        // that row's attributesType from the current list, so an item with TITLE_TYPE binds
        // through titleProvider wherever it sits.
        addItemType(AttributesType.TITLE_TYPE.type, titleProvider)
            .addItemType(AttributesType.NORMAL_SINGLE_TYPE.type, normalSingleProvider)
            .addItemType(AttributesType.NORMAL_MULTI_TYPE.type, normalMultiProvider)
            .addItemType(AttributesType.GOODS_NORMAL_TYPE.type, goodsNormalProvider)
            .addItemType(AttributesType.GOODS_ATTR_TYPE.type, goodsAttrProvider)
            .onItemViewType { position, list ->
                list[position].attributesType.type
            }
    }

    /**
     * Forwards the listener to the single-choice provider only; the other four providers never
     * receive it.
     */
    fun setChGoodAttributesClickListener(listener: GoodAttributesClickListener?) {
        normalSingleProvider.setChGoodAttributesClickListener(listener)
    }
}
