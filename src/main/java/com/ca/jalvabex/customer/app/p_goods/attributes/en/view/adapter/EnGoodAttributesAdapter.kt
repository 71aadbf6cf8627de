/*
 * Multi-type list adapter for attribute rows. Each of five AttributesType values is registered
 * with its own listener object. Each row's view type is read from its attributesType.type, so a
 * row is rendered by the listener registered for that type. List updates are diffed through
 * ChGoodAttributesItemCallback.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.AttributesType
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.ChGoodAttributesItemCallback
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider.EnAttributesGoodsSingleOneListener
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider.EnAttributesGoodsSingleThreeListener
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider.EnAttributesNormalMultiListener
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider.EnAttributesNormalSingleListener
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider.EnAttributesTitleListener
import com.jalvabex.ca.dapter.differ.BaseMultiItemDifferAdapter

/**
 * Des：属性多列表适配器
 */
class EnGoodAttributesAdapter : BaseMultiItemDifferAdapter<GoodAttributesUIModel>(ChGoodAttributesItemCallback()) {
    /**
     * One listener instance per type, created with the adapter and used for its whole lifetime.
     */
    private var goodsSingleOneListener = EnAttributesGoodsSingleOneListener()
    private var goodsSingleThreeListener = EnAttributesGoodsSingleThreeListener()
    private var normalMultiListener = EnAttributesNormalMultiListener()
    private var normalSingleListener = EnAttributesNormalSingleListener()
    private var titleListener = EnAttributesTitleListener()

    /**
     * The type ints given to addItemType must match what onItemViewType returns. A row whose
     * attributesType is not among these five has no registered listener.
     */
    init {
        addItemType(
            AttributesType.GOODS_SINGLE_ONE_TYPE.type,
            goodsSingleOneListener
        ).addItemType(
            AttributesType.GOODS_SINGLE_THREE_TYPE.type,
            goodsSingleThreeListener
        ).addItemType(
            AttributesType.NORMAL_MULTI_TYPE.type,
            normalMultiListener
        ).addItemType(
            AttributesType.NORMAL_SINGLE_TYPE.type,
            normalSingleListener
        ).addItemType(
            AttributesType.TITLE_TYPE.type,
            titleListener
        ).onItemViewType { position, list ->
            list[position].attributesType.type
        }
    }
}
