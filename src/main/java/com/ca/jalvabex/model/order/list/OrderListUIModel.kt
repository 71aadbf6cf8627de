/*
 * Represents one order list row. The business type and UI type pick the layout, the UI data drives
 * binding, and the source data supplies order details to callers. Accessors narrow the source data
 * to a take-out or local-life model, and the UI data to one card model, by type check, returning
 * null on a mismatch. Status, creation time and order number come from whichever source model is
 * present, with take-out checked first. Equality and hashing compare the banner model for banner
 * rows and the UI data otherwise, and ignore the source data.
 */
package com.ca.jalvabex.model.order.list

import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.OrderLocalLifeStatusEnums
import com.ca.jalvabex.model.order.common.OrderStatusEnums

/**
 * 该类是应用于 OrderListFragment 或 OrderListAdapter 和类似的布局
 */
data class OrderListUIModel constructor(
    val orderType: OrderBusinessType, // 订单业务类型；此字段是主数据源
    val orderUIType: OrderListUIType, // 订单列表UI类型用于索引布局；此字段是主数据源
    private var orderListUIData: OrderListUIData?, // 应用于实际数据的绑定，此字段与orderUIType相关；此字段是实际数据
    private val orderListSourceData: OrderInfoBaseInfo?, // 应用于给业务方使用的数据源（OrderListTakeOutModel+OrderListTakeOutTagModel/OrderListLocalLifeModel）,此字段可能为空
    private val marketingAdsBannerDataModel: MarketingAdsBannerDataModel? = null // wm营销横额模型
) {
    /**
     * Rows match only when business type and UI type match. After that, only the field that drives
     * the layout is compared: the banner model for banner rows and the UI data for all others. Two
     * rows with the same card but different source orders therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListUIModel) return false
        if (other.orderType != orderType) return false
        if (other.orderUIType != orderUIType) return false
        if (orderUIType == OrderListUIType.MARKETING_ADS_BANNER_TYPE)
            return other.marketingAdsBannerDataModel == marketingAdsBannerDataModel
        return other.orderListUIData == orderListUIData
    }

    /**
     * Hashes the same fields that equals compares, so equal rows get equal hashes. In Kotlin,
     * hashCode on a null value returns 0.
     */
    override fun hashCode(): Int {
        var result = orderType.hashCode()
        result = 31 * result + orderUIType.hashCode()
        result = 31 * result + if (orderUIType == OrderListUIType.MARKETING_ADS_BANNER_TYPE) {
            (marketingAdsBannerDataModel.hashCode())
        } else {
            (orderListUIData.hashCode())
        }
        return result
    }

    /**
     * 是否是历史订单
     */
    fun isHistoryOrder(): Boolean {
        // Take-out and PT orders count as history when their status equals one of three
        // OrderStatusEnums values. Every other business type is checked against four
        // OrderLocalLifeStatusEnums values.
        if (orderType == OrderBusinessType.WM_BUSINESS_TYPE || orderType == OrderBusinessType.PT_BUSINESS_TYPE)
            return getStatus() == OrderStatusEnums.STATUS_ENUM_9.value || getStatus() == OrderStatusEnums.STATUS_ENUM_M1.value || getStatus() == OrderStatusEnums.STATUS_ENUM_M2.value
        return getStatus() == OrderLocalLifeStatusEnums.STATUS_ENUM_9.status || getStatus() == OrderLocalLifeStatusEnums.STATUS_ENUM_20.status || getStatus() == OrderLocalLifeStatusEnums.STATUS_ENUM_30.status || getStatus() == OrderLocalLifeStatusEnums.STATUS_ENUM_40.status
    }

    /**
     * Take-out rows supply orderCreateTimeText and local-life rows supply createTime. The result
     * is null when the source data is neither.
     */
    fun getOrderCreateTimeText(): String? = when {
        getOrderTakeOutModel() != null -> getOrderTakeOutModel()?.orderCreateTimeText
        getOrderLocalLifeModel() != null -> getOrderLocalLifeModel()?.createTime
        else -> null
    }

    private fun getStatus(): Int? = when {
        getOrderTakeOutModel() != null -> getOrderTakeOutModel()?.status
        getOrderLocalLifeModel() != null -> getOrderLocalLifeModel()?.orderStatus
        else -> null
    }

    /**
     * Uses the banner model id only when no order number is found, so banner rows, which carry no
     * order source, are identified by their banner id.
     */
    fun getId(): String? = getOrderSn() ?: getMarkingAdsBannerModel()?.id
    fun getOrderSn(): String? = when {
        getOrderTakeOutModel() != null -> getOrderTakeOutModel()?.sn
        // The local-life order number is read from the oderSn property.
        getOrderLocalLifeModel() != null -> getOrderLocalLifeModel()?.oderSn
        else -> null
    }

    /**
     * 是餐馆和商品类型订单
     */
    fun isRestaurantAndGoodsType(): Boolean =
        this.orderUIType == OrderListUIType.RESTAURANT_AND_GOODS_TYPE

    /**
     * 是无登录类型订单
     */
    fun isUnpaidType(): Boolean =
        this.orderUIType == OrderListUIType.UNPAID_TYPE

    /**
     * 是地图类型订单
     * 这种类型的数据只支持Wm外卖
     */
    fun isMapType(): Boolean =
        this.orderUIType == OrderListUIType.MAP_TYPE

    /**
     * 是单餐厅类型订单
     * 这种类型的数据只支持Wm外卖
     */
    fun isSingleRestaurantType(): Boolean =
        this.orderUIType == OrderListUIType.SINGLE_RESTAURANT_TYPE

    /**
     * 是营销横额模型订单
     * 这种类型的数据只支持Wm外卖
     */
    fun isBannerType(): Boolean =
        this.orderType == OrderBusinessType.WM_BUSINESS_TYPE && this.orderUIType == OrderListUIType.MARKETING_ADS_BANNER_TYPE && marketingAdsBannerDataModel != null

    /**
     * The smart cast on the private val returns the source data as the take-out model. Any other
     * type, or null, gives null.
     */
    fun getOrderTakeOutModel(): OrderListTakeOutModel? =
        if (orderListSourceData is OrderListTakeOutModel) orderListSourceData else null

    fun getOrderLocalLifeModel(): OrderListLocalLifeModel? =
        if (orderListSourceData is OrderListLocalLifeModel) orderListSourceData else null

    /**
     * Each card getter gives null unless orderListUIData holds that exact card class, whatever
     * orderUIType says.
     */
    fun getOrderListUnpaidCardModel(): OrderListUnPaidCardModel? =
        orderListUIData as? OrderListUnPaidCardModel

    fun getOrderListMapCardModel(): OrderListMapCardModel? =
        orderListUIData as? OrderListMapCardModel

    fun getOrderListRestaurantAndGoodsCardModel(): OrderListRestaurantAndGoodsCardModel? =
        orderListUIData as? OrderListRestaurantAndGoodsCardModel

    fun getOrderListSingleRestaurantCardModel(): OrderListSingleRestaurantCardModel? =
        orderListUIData as? OrderListSingleRestaurantCardModel

    fun getMarkingAdsBannerModel(): MarketingAdsBannerDataModel? = marketingAdsBannerDataModel

}
