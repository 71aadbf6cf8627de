package com.ca.jalvabex.customer.app.p_goods.attributes.common

import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean

/**
 * Every method has an empty default body, so an implementer overrides only the clicks it handles
 * and the rest are ignored.
 */
interface GoodAttributesClickListener {

    /**
     * 单选
     * data 当前数据
     * valuesBean 单选列表中当前选中的数据
     * */
    fun onSingleClick(attrBean: GoodsDetailAttrEntity?, valuesBean: ValuesBean?){

    }

    /**
     * 是否点击事件
     * data 当前被点击数据；
     * valuesBean 多选列表中当前被点击那条数据
     * */
    fun onNumberClick(data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?, isClickAdd: Boolean){

    }

    /**
     * 跳转商品页面
     * data 当前数据
     * valuesBean 商品列表中当前点击的item
     * */
    fun onSkipToGoodsGroup(data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?){

    }

    /**
     * 跳转属性页面
     * data 当前数据
     * valuesBean 商品列表中当前点击的item
     * */
    fun onSkipToAttributesGroup(data: GoodsDetailAttrEntity?, valuesBean: ValuesBean?){

    }
}
