package com.ca.jalvabex.customer.app.p_restaurant.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 加减购物车 Growing IO 上报参数
 * @param compType 	String	否 	组件类型	1. big_activity 大活动
 * @param isFanDealsGoods 	Boolean		是否	Fan Deals商品
 * @param sourceType        string		订单来源 goods列表、套餐详情页、Choose Options弹窗、Quantity update弹窗
 *                                              [goods_list or bundle_detail or choose_option_pop or quantity_update_pop]
 */
@Parcelize
data class AddOrReduceGioModule(
    val compType: String?,
    val isFanDealsGoods: Boolean?,
    val sourceType: String?,
) : Parcelable {

    /**
     * Private so that only Builder.build creates an instance through this path; every field left
     * unset stays null.
     */
    private constructor(builder: Builder) : this(
        compType = builder.compType,
        isFanDealsGoods = builder.isFanDealsGoods,
        sourceType = builder.sourceType
    )

    /**
     * Mutable holder for Java-style or DSL construction; set any subset of fields, then call
     * build.
     */
    class Builder {
        var compType: String? = null

        @JvmSynthetic fun setCompType(compType: String?) = apply { this.compType = compType }
        var isFanDealsGoods: Boolean? = null
        var sourceType: String? = null
        @JvmSynthetic fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun build() = AddOrReduceGioModule(this)
    }
}
