/*
 * Declares the click entry points for adding, reducing and choosing attributes of goods;
 * AddOrReduceGoodDelegate implements them.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface AddOrReduceGoodInterface {
    /**
     * Unlike reduce, add requires an animation; callBack defaults to null, and the delegate then
     * uses its shared fallback.
     */
    fun onGoodAddClick(
        context: Context?,
        module: AddOrReduceGoodModule,
        addGoodsAnimation: () -> Unit,
        callBack: AddOrReduceGoodCallBack? = null
    )

    fun onGoodReduceClick(context: Context?, module: AddOrReduceGoodModule, callBack: AddOrReduceGoodCallBack? = null)

    /**
     * Only the goods detail and the finish callback are optional; the attribute page is opened
     * through the given FragmentManager.
     */
    fun onGoodAttributesClick(
        context: Context?,
        manager: FragmentManager,
        module: AddOrReduceGoodModule,
        goodsAttributeUiModel: GoodsAttributeUIModel,
        goodsDetailBean: GoodsDetailsBean? = null,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null
    )
}
