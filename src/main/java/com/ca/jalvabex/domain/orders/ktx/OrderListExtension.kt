/*
 * Turns server order-list rows into UI card models for the main order list, the search results and
 * the evaluation list. Each entry point walks the rows, keeps those whose business type and
 * orderInfo class match, picks a card type and calls the matching converter, storing the source
 * model beside the built card. The converters fill a card Builder from a take-out or local-life
 * model and share helpers. Those helpers filter status buttons to allowed action types, join order
 * text into lines and map shipping type codes to icons. Nothing is shared between calls; each call
 * builds fresh lists.
 */
package com.ca.jalvabex.domain.orders.ktx

import androidx.annotation.DrawableRes
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.core.domain.R
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.order.common.DPOrderOptType
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListGoodsModule
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListMapCardModel
import com.ca.jalvabex.model.order.list.OrderListMarkerModule
import com.ca.jalvabex.model.order.list.OrderListRestaurantAndGoodsCardModel
import com.ca.jalvabex.model.order.list.OrderListRowsBean
import com.ca.jalvabex.model.order.list.OrderListSingleGoodModule
import com.ca.jalvabex.model.order.list.OrderListSingleRestaurantCardModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.ca.jalvabex.model.order.list.OrderListUnPaidCardModel
import com.ca.jalvabex.model.order.list.OrderStatusButtonsModule

/**
 * A null or empty input gives null rather than an empty list, but if every row is skipped the
 * result is an empty list. Only DP and WM rows are kept here, so PT rows never appear in search
 * results.
 */
fun List<OrderListRowsBean>?.searchOrderResultConvertToListUIModule(): List<OrderListUIModel>? {
    val list = this
    if (list.isNullOrEmpty()) {
        return null
    }
    val outList = mutableListOf<OrderListUIModel>()
    for (row in list) {
        if (row.businessType != OrderBusinessType.DP_BUSINESS_TYPE.type
            && row.businessType != OrderBusinessType.WM_BUSINESS_TYPE.type
        ) {
            continue
        }
        if (row.businessType == OrderBusinessType.DP_BUSINESS_TYPE.type) {
            // The safe cast drops a DP row whose orderInfo is not a local-life model instead of
            // failing.
            val localLifeModel = row.orderInfo as? OrderListLocalLifeModel ?: continue
            outList.add(
                OrderListUIModel(
                    OrderBusinessType.DP_BUSINESS_TYPE,
                    OrderListUIType.SINGLE_RESTAURANT_TYPE,
                    orderListUIData = localLifeModel.convertToSingleRestaurantCardModel(OrderBusinessType.DP_BUSINESS_TYPE),
                    orderListSourceData = localLifeModel
                )
            )
        } else {
            // In search results every WM row uses the restaurant-and-goods card, whatever its
            // history, unpaid or express state.
            val takeOutModel = row.orderInfo as? OrderListTakeOutModel ?: continue
            outList.add(
                OrderListUIModel(
                    OrderBusinessType.WM_BUSINESS_TYPE,
                    OrderListUIType.RESTAURANT_AND_GOODS_TYPE,
                    orderListUIData = takeOutModel.convertToRestaurantAndGoodsCardModel(),
                    orderListSourceData = takeOutModel
                )
            )
        }
    }
    return outList
}

/**
 * Returns null for null or empty input. Business types other than DP, WM and PT match no branch
 * and add nothing. Take-out rows go through three checks in order: history, then unpaid, then
 * express. Any row that is not history, unpaid or express ends as a map card.
 */
fun List<OrderListRowsBean>?.orderListConvertToListUIModule(): List<OrderListUIModel>? {
    val list = this
    if (list.isNullOrEmpty()) {
        return null
    }
    val outList = mutableListOf<OrderListUIModel>()
    list.forEachIndexed { index, row ->
        when (row.businessType) {
            OrderBusinessType.DP_BUSINESS_TYPE.type -> {
                // Returning from the lambda label skips only this row, acting as continue.
                val localLifeModel = row.orderInfo as? OrderListLocalLifeModel ?: return@forEachIndexed
                outList.add(
                    OrderListUIModel(
                        OrderBusinessType.DP_BUSINESS_TYPE,
                        OrderListUIType.SINGLE_RESTAURANT_TYPE,
                        orderListUIData = localLifeModel.convertToSingleRestaurantCardModel(OrderBusinessType.DP_BUSINESS_TYPE),
                        orderListSourceData = localLifeModel
                    )
                )
            }
            OrderBusinessType.WM_BUSINESS_TYPE.type,
            OrderBusinessType.PT_BUSINESS_TYPE.type -> {
                val takeOutModel = row.orderInfo as? OrderListTakeOutModel  ?: return@forEachIndexed
                // For history orders, a WM row gets the goods card unless isOldPickupAndDelivery
                // is true. PT rows, and WM rows where that check is true, get the single
                // restaurant card.
                if (takeOutModel.isHistoryOrder()) {  //history order, pt use restaurant card
                    if (row.businessType == OrderBusinessType.WM_BUSINESS_TYPE.type && !takeOutModel.isOldPickupAndDelivery()){ //wm use goods list card
                        outList.add(
                            OrderListUIModel(
                                OrderBusinessType.WM_BUSINESS_TYPE,
                                OrderListUIType.RESTAURANT_AND_GOODS_TYPE,
                                orderListUIData = takeOutModel.convertToRestaurantAndGoodsCardModel(),
                                orderListSourceData = takeOutModel
                            )
                        )
                    } else {
                        // This card is tagged PT_BUSINESS_TYPE even when the row is WM, which
                        // turns off the WM arrow rule in convertToSingleRestaurantCardModel.
                        outList.add(
                            OrderListUIModel(
                                OrderBusinessType.PT_BUSINESS_TYPE,
                                OrderListUIType.SINGLE_RESTAURANT_TYPE,
                                orderListUIData = takeOutModel.convertToSingleRestaurantCardModel(OrderBusinessType.PT_BUSINESS_TYPE),
                                orderListSourceData = takeOutModel
                            )
                        )
                    }
                } else {
                    // Active orders keep the row's own type for the card tag and the converters.
                    val businessType = if (row.businessType == OrderBusinessType.WM_BUSINESS_TYPE.type){
                        OrderBusinessType.WM_BUSINESS_TYPE
                    } else {
                        OrderBusinessType.PT_BUSINESS_TYPE
                    }
                    // Unpaid is tested before express info, so an unpaid express order still gets
                    // the unpaid card.
                    if (takeOutModel.isUnPaidOrder()) {  //unpaid order
                        outList.add(
                            OrderListUIModel(
                                businessType,
                                OrderListUIType.UNPAID_TYPE,
                                orderListUIData = takeOutModel.convertToUnPaidCardModel(businessType),
                                orderListSourceData = takeOutModel
                            )
                        )
                    } else {
                        // Any non-null express info gives the goods card tagged WM, even for a PT
                        // row.
                        if(takeOutModel.getExpressDeliveryInfo() != null){ //express order
                            outList.add(
                                OrderListUIModel(
                                    OrderBusinessType.WM_BUSINESS_TYPE,
                                    OrderListUIType.RESTAURANT_AND_GOODS_TYPE,
                                    orderListUIData = takeOutModel.convertToRestaurantAndGoodsCardModel(),
                                    orderListSourceData = takeOutModel))
                        } else{ //map card
                            // The index passed is the row's position in the input list, not in
                            // outList. For example, if row 0 is skipped and row 1 becomes a map
                            // card, its position is 1 while it sits at index 0 of the output.
                            outList.add(
                                OrderListUIModel(
                                    businessType,
                                    OrderListUIType.MAP_TYPE,
                                    orderListUIData = takeOutModel.convertToMapCardModel(businessType, index),
                                    orderListSourceData = takeOutModel
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    return outList
}

/** restaurant and goods card */
fun OrderListTakeOutModel.convertToRestaurantAndGoodsCardModel() =
    OrderListRestaurantAndGoodsCardModel.Builder().apply {

        // Inside apply, bare names resolve to the builder first and then to the order model, so
        // properties only the model has read from the order.
        photo = restaurant?.restaurantMiniPhoto
        name = restaurant?.restaurantName
        statusInfo = statusString

        // The status line is used only when subTitle or subDesc has text. Because apply returns
        // its non-null receiver, the run branch runs only when the status is missing or both texts
        // are blank.
        restaurant?.restaurantStatus?.takeIf {
            it.subTitle.isNotNullOrEmptyOrBlank() || it.subDesc.isNotNullOrEmptyOrBlank()
        }?.apply {
            restaurantStatusModule =
                RestaurantItemStatusModule(
                    leftInfo = subTitle,
                    rightInfo = subDesc,
                    styleType = styleType,
                )
        } ?: run{
            // Discount tags stand in for the status line and stay null when the restaurant or its
            // tag list is null.
            val list = restaurant?.miniPhotoStyleTags?.filterNotNull()

            restaurantDiscountTagsList = list
        }
        // A null or empty goods list sets neither goods module.
        goodsList?.takeIf { it.isNotEmpty() }?.apply {
            // The branch is chosen on the raw list size, before null entries are removed for the
            // multi-goods module.
            if (this.size == 1) { //use single goods module
                singleGoodModule =
                    OrderListSingleGoodModule(
                        unit,
                        price,
                        goodsCount,
                        this[0]
                    )
            } else { //more than one goods
                goodsListModule =
                    OrderListGoodsModule(
                        unit,
                        price,
                        goodsCount,
                        this.filterNotNull()
                    )
            }
        }
        // Only buttons whose action type is in the take-out set are kept.
        buttonsModule = OrderStatusButtonsModule(convertStatusButtonsModel())
        extraLabelList = labelTips?.filterNotNull()
        dineInModule = inStorePromotion
        expressDeliveryModule = getExpressDeliveryInfo()
        orderStatus = status
        // The arrow is hidden only for shipping type 30; a null shipping type shows it.
        isShowRestaurantArrow = shippingType != 30
        // The labelled receiver calls the order model rather than the builder's property of the
        // same name, which would win inside apply. The same holds for slotInfo.
        isExpressDelivery = this@convertToRestaurantAndGoodsCardModel.isExpressDelivery()
        slotInfo = this@convertToRestaurantAndGoodsCardModel.slotInfo
    }.build()

/** single restaurant card */
fun OrderListTakeOutModel.convertToSingleRestaurantCardModel(orderType: OrderBusinessType) =
    OrderListSingleRestaurantCardModel.Builder().apply {
        this.orderType = orderType
        // A null shipping type is treated as 0 and gets the pickup icon.
        logo = getShippingTypeIconRes(shippingType ?: 0)
        photo = this@convertToSingleRestaurantCardModel.photo
        name = restaurant?.restaurantName
        orderInfo = getOrderInfo()
        buttonsModule = OrderStatusButtonsModule(convertStatusButtonsModel())
        statusInfo = statusString
        // DP always shows the arrow, PT never does, and WM shows it unless the shipping type is 2,
        // 3 or 30. Every take-out caller in this file passes PT_BUSINESS_TYPE, so these cards show
        // no arrow.
        isShowRestaurantArrow =
            orderType == OrderBusinessType.DP_BUSINESS_TYPE || (orderType == OrderBusinessType.WM_BUSINESS_TYPE && shippingType != 2 && shippingType != 3 && shippingType != 30)
        dineInModule = inStorePromotion
    }.build()

fun OrderListTakeOutModel.convertToUnPaidCardModel(orderType: OrderBusinessType) =
    OrderListUnPaidCardModel.Builder().apply {
        this.orderType = orderType
        // School-meal orders show the order's own name; all other orders show the restaurant name,
        // which may be null.
        name =
            if (isSchoolMeals()) {
                this@convertToUnPaidCardModel.name
            } else {
                this@convertToUnPaidCardModel.restaurant?.restaurantName
            }
        logo = getShippingTypeIconRes(shippingType ?: 0)
        photo = this@convertToUnPaidCardModel.photo
        // The pay countdown is copied from countdownTimeInterval.
        payTime = countdownTimeInterval
        goodsInfo = orderContent
        buttonsModule =
            OrderStatusButtonsModule(
                convertStatusButtonsModel()
            )
        orderTime = orderCreateTimeText
        deliveryCode = confirmationCode
        extraLabelList = labelTips?.filterNotNull()
        goodsTotal = goodsCount
        unit = this@convertToUnPaidCardModel.unit
        price = this@convertToUnPaidCardModel.price
        // This uses the same arrow rule as the single restaurant card, applied here to the row's
        // own WM or PT type.
        isShowRestaurantArrow = orderType == OrderBusinessType.DP_BUSINESS_TYPE || (orderType == OrderBusinessType.WM_BUSINESS_TYPE && shippingType != 2 && shippingType != 3 && shippingType != 30)
    }.build()

fun OrderListTakeOutModel.convertToMapCardModel(orderType: OrderBusinessType, position: Int) =
    OrderListMapCardModel.Builder().apply {
        this.orderType = orderType
        // position is the input-row index supplied by orderListConvertToListUIModule.
        this.position = position
        logo = getShippingTypeIconRes(shippingType ?: 0)
        name = restaurant?.restaurantName
        goodsInfo = orderDesContent
        orderTime = orderCreateTimeText
        price = this@convertToMapCardModel.price
        buttonsModule = OrderStatusButtonsModule(convertStatusButtonsModel())
        // The marker is built from the order's location only.
        markerModule = OrderListMarkerModule(locationInfoBean = location)
        deliveryCode = confirmationCode
        takeNumber = this@convertToMapCardModel.takeNumber
        goodsTotal = goodsCount
        unit = this@convertToMapCardModel.unit
        statusInfo = statusString
        extraLabelList = labelTips?.filterNotNull()
        guideInfo = this@convertToMapCardModel.guideInfo
        photo = this@convertToMapCardModel.photo
        isShowRestaurantArrow = shippingType != 30
    }.build()

/**
 * Null buttons and buttons with action types outside the take-out set are dropped, and the order
 * is kept. The original button objects are reused, not copied.
 */
private fun OrderListTakeOutModel.convertStatusButtonsModel():List<StatusOptButton>{
    val list = mutableListOf<StatusOptButton>()
    buttons?.filterNotNull()?.forEach {
        if (isStatusButtonContainsTakeOut(it.actionType)) {
            list.add(it)
        }
    }
    return list
}

/** action types of take-out buttons shown in the order list */
private fun isStatusButtonContainsTakeOut(type: Int?): Boolean {
    // A null action type is always rejected; the set is built again on every call.
    return type != null && type in setOf(
        3,
        5,
        1,
        23,
        8,
        0,
        10,
        2,
        14,
        17,
        9,
        24,
        25
    )
}

private fun OrderListTakeOutModel.getOrderInfo(): String {
    // Joins up to three lines with " \n": content, price and creation time.
    val builder = StringBuilder("")
    builder.append(orderContent ?: "")
    // For example, content "2 items" with price "$5" and time "12:00" gives "2 items \n$5
    // \n12:00". Content of only spaces skips the price, but it still makes the builder non-empty,
    // so the time is appended after the spaces.
    if (orderContent.isNotNullOrEmptyOrBlank()) {
        builder.append(" \n")
        builder.append(priceText)
    }
    // When the content is null or empty, nothing is written, so the time is left out too. A null
    // content is appended as an empty string, so the builder stays empty.
    if (builder.isNotEmpty()) {
        builder.append(" \n")
        builder.append(orderCreateTimeText)
    }
    return builder.toString()
}

/** single restaurant card */
fun OrderListLocalLifeModel.convertToSingleRestaurantCardModel(orderType: OrderBusinessType) =
    OrderListSingleRestaurantCardModel.Builder().apply {
        // Local-life cards take a logo URL and a merchant-detail link instead of a drawable icon.
        // They always show the arrow.
        this.orderType = orderType
        restaurantDetailLink = link?.merchantDetail
        logoUrl = icon
        photo = this@convertToSingleRestaurantCardModel.photo
        name = title
        orderInfo = getOrderInfo()
        buttonsModule = OrderStatusButtonsModule(convertStatusButtonsModel())
        statusInfo = status
        isShowRestaurantArrow = true
    }.build()

private fun OrderListLocalLifeModel.convertStatusButtonsModel():List<StatusOptButton>{
    val list = mutableListOf<StatusOptButton>()
    // Null buttons are dropped, and each kept button is copied into a new StatusOptButton, mapping
    // name to title and type to actionType.
    buttons?.filterNotNull()?.forEach {
        if (isStatusButtonContainsLocalLife(it.type)) {
            list.add(StatusOptButton(title = it.name, actionType = it.type, style = it.style, integralDesc = it.integralDesc, platformPoint = it.platformPoint))
        }
    }

    return list
}

private fun isStatusButtonContainsLocalLife(type: Int?): Boolean {
    // Only these six DPOrderOptType values pass; a null type is rejected.
    return type != null && type in setOf(
        DPOrderOptType.PAYMENT.value,
        DPOrderOptType.AGAIN.value,
        DPOrderOptType.COUPON_PACK.value,
        DPOrderOptType.REVIEW.value,
        DPOrderOptType.VIEW_REVIEW.value,
        DPOrderOptType.TIPS.value,
    )
}

private fun OrderListLocalLifeModel.getOrderInfo(): String {
    val builder = StringBuilder("")
    // Nulls are removed first, so the last-index check uses the filtered size. For example, ["A",
    // null, "B"] gives "A \nB" with no trailing separator. Null or empty details give "".
    val detailList = details?.filterNotNull()
    detailList?.forEachIndexed { index: Int, detail: String ->
        if (index == detailList.size - 1) {
            builder.append(detail)
        } else {
            builder.append(detail)
            builder.append(" \n")
        }
    }
    return builder.toString()
}

/** icon for the order's shipping type code */
@DrawableRes
private fun getShippingTypeIconRes(shippingType: Int) = when (shippingType) {
    // Codes not listed, such as 30, fall back to the same delivery icon as 1 and 2.
    0 -> R.drawable.common_icon_order_list_pickup
    1, 2 -> R.drawable.common_icon_order_list_delivery
    3, 4, 34 -> R.drawable.common_icon_order_list_help_me_buy
    12, 13 ->  R.drawable.common_icon_order_list_share_delivery
    else -> R.drawable.common_icon_order_list_delivery
}

/**
 * Null rows are removed before the empty check, so a list holding only nulls returns null. DP rows
 * get the local-life card. Every other business type, even an unknown code, is treated as take-out
 * if its orderInfo casts; there is no unpaid, express or map handling. The index is ignored.
 */
fun List<OrderListRowsBean?>?.convertOrderEvaluateToUIModule(): List<OrderListUIModel>? {
    val list = this?.filterNotNull()
    if (list.isNullOrEmpty()) {
        return null
    }
    val outList = mutableListOf<OrderListUIModel>()
    list.forEachIndexed { _, row ->
        when (row.businessType) {
            OrderBusinessType.DP_BUSINESS_TYPE.type -> {
                val localLifeModel = row.orderInfo as? OrderListLocalLifeModel ?: return@forEachIndexed
                outList.add(
                    OrderListUIModel(
                        OrderBusinessType.DP_BUSINESS_TYPE,
                        OrderListUIType.SINGLE_RESTAURANT_TYPE,
                        orderListUIData = localLifeModel.convertToSingleRestaurantCardModel(OrderBusinessType.DP_BUSINESS_TYPE),
                        orderListSourceData = localLifeModel
                    )
                )
            }
            else -> {
                val takeOutModel = row.orderInfo as? OrderListTakeOutModel  ?: return@forEachIndexed
                // This is the same split as the history branch of orderListConvertToListUIModule:
                // WM rows that are not old pickup and delivery get the goods card, and all others
                // get a PT-tagged single restaurant card.
                if (row.businessType == OrderBusinessType.WM_BUSINESS_TYPE.type && !takeOutModel.isOldPickupAndDelivery()){
                    outList.add(
                        OrderListUIModel(
                            OrderBusinessType.WM_BUSINESS_TYPE,
                            OrderListUIType.RESTAURANT_AND_GOODS_TYPE,
                            orderListUIData = takeOutModel.convertToRestaurantAndGoodsCardModel(),
                            orderListSourceData = takeOutModel
                        )
                    )
                }else{
                    outList.add(
                        OrderListUIModel(
                            OrderBusinessType.PT_BUSINESS_TYPE,
                            OrderListUIType.SINGLE_RESTAURANT_TYPE,
                            orderListUIData = takeOutModel.convertToSingleRestaurantCardModel(OrderBusinessType.PT_BUSINESS_TYPE),
                            orderListSourceData = takeOutModel
                        )
                    )
                }
            }
        }
    }
    return  outList
}
