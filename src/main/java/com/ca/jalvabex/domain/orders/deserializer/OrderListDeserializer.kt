/*
 * Gson deserializer for order-list rows that picks the orderInfo model class from businessType. WM
 * and PT types map to OrderListTakeOutModel, DP maps to OrderListLocalLifeModel, and any other
 * type is dropped. A missing or null field, a non-object orderInfo, an unknown type or any parsing
 * exception yields null, so one bad row never aborts the surrounding parse.
 */
package com.ca.jalvabex.domain.orders.deserializer

import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.list.OrderInfoBaseInfo
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListRowsBean
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * 订单列表解析器, 根据不同的OrderInfo结构，映射不同的data类
 */
class OrderListDeserializer : JsonDeserializer<OrderListRowsBean> {

    /**
     * A default Gson with no custom adapters, used only to parse the nested orderInfo object.
     */
    private val gson: Gson = GsonBuilder().create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrderListRowsBean? {
        try {
            val jsonObject: JsonObject = json.asJsonObject
            // A missing or JSON-null businessType returns null. A non-numeric value makes asInt
            // throw, which the catch turns into null.
            val businessType = jsonObject["businessType"]?.takeIf {
                it.isJsonNull.not()
            }?.asInt ?: return null
            val orderInfoJsonObject = jsonObject["orderInfo"]?.takeIf {
                it.isJsonNull.not() and it.isJsonObject
            }?.asJsonObject ?: return null

            val orderInfo: OrderInfoBaseInfo = when (businessType) {
                OrderBusinessType.WM_BUSINESS_TYPE.type -> {
                    OrderListTakeOutModel::class.java
                }
                OrderBusinessType.PT_BUSINESS_TYPE.type -> {
                    OrderListTakeOutModel::class.java
                }
                OrderBusinessType.DP_BUSINESS_TYPE.type -> {
                    OrderListLocalLifeModel::class.java
                }
                else -> {
                    //不需要Unknown非法订单数据
                    null
                }
            }?.let {
                // This only runs for the three known types, because the else branch gives null and
                // skips the parse.
                gson.fromJson(orderInfoJsonObject, it)
            } ?: return null
            return OrderListRowsBean(businessType, orderInfo)
        } catch (e: Exception) {
            // For example, businessType "abc" throws NumberFormatException here and the row
            // becomes null.
            return null
        }
    }
}
