/*
 * Checks that orderListConvertToListUIModule turns order rows into list cards, one card per row of
 * a known business type, in row order. Rows are built from JSON through Gson and converted. The
 * test then compares the cards' order numbers, UI types, business types and card-model fields with
 * expected lists, and the row of type 9 yields no card. The second test shows that an empty or
 * null list gives null, not an empty list.
 */
package com.ca.jalvabex.domain.orders.ktx

import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListRowsBean
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderListExtensionTest {

    private val gson = Gson()

    private fun takeOut(json: String) = gson.fromJson(json, OrderListTakeOutModel::class.java)

    /**
     * Rows carry the business type's numeric code rather than the enum, which lets the last row
     * use a bare 9.
     */
    private fun row(type: OrderBusinessType, json: String) = OrderListRowsBean(type.type, takeOut(json))

    @Test
    fun rowsBecomeCardsByBusinessTypeAndStatus() {
        val localLife = gson.fromJson("""{"oderSn":"D1","title":"Tea house","photo":"tea.png","orderStatus":1}""", OrderListLocalLifeModel::class.java)
        val rows = listOf(
            OrderListRowsBean(OrderBusinessType.DP_BUSINESS_TYPE.type, localLife),
            // unpaid is checked before express delivery
            row(OrderBusinessType.WM_BUSINESS_TYPE, """{"sn":"W1","status":-5,"photo":"w1.png","unit":"$","price":"12.50","shippingType":1,"restaurant":{"restaurantName":"Noodles"},"expressDelivery":{}}"""),
            // an express order is a goods card tagged WM even when the row is PT
            row(OrderBusinessType.PT_BUSINESS_TYPE, """{"sn":"P1","status":1,"shippingType":2,"expressDelivery":{}}"""),
            // the rest are map cards of the row's own type
            row(OrderBusinessType.PT_BUSINESS_TYPE, """{"sn":"P2","status":1,"shippingType":2,"takeNumber":"A17","unit":"$","price":"8","photo":"p2.png"}"""),
            // a finished old pickup-and-delivery WM order is a single restaurant card tagged PT
            row(OrderBusinessType.WM_BUSINESS_TYPE, """{"sn":"W2","status":9,"shippingType":3}"""),
            OrderListRowsBean(9, takeOut("""{"sn":"X"}"""))
        )

        val cards = rows.orderListConvertToListUIModule()!!

        // Six rows give five cards: the type-9 row is dropped and the others keep their order.
        assertEquals(listOf("D1", "W1", "P1", "P2", "W2"), cards.map { it.getOrderSn() })
        assertEquals(
            listOf(OrderListUIType.SINGLE_RESTAURANT_TYPE, OrderListUIType.UNPAID_TYPE, OrderListUIType.RESTAURANT_AND_GOODS_TYPE, OrderListUIType.MAP_TYPE, OrderListUIType.SINGLE_RESTAURANT_TYPE),
            cards.map { it.orderUIType }
        )
        // A card's orderType can differ from its row's: P1 came from a PT row but is WM, and W2
        // came from a WM row but is PT.
        assertEquals(
            listOf(OrderBusinessType.DP_BUSINESS_TYPE, OrderBusinessType.WM_BUSINESS_TYPE, OrderBusinessType.WM_BUSINESS_TYPE, OrderBusinessType.PT_BUSINESS_TYPE, OrderBusinessType.PT_BUSINESS_TYPE),
            cards.map { it.orderType }
        )
        assertEquals("tea.png", cards[0].getOrderListSingleRestaurantCardModel()!!.photo)

        // the cards carry the order's own values
        val unpaid = cards[1].getOrderListUnpaidCardModel()!!
        // The unpaid card's name comes from the nested restaurant.restaurantName, and the price
        // stays the string 12.50.
        assertEquals(listOf("Noodles", "w1.png", "$", "12.50"), listOf(unpaid.name, unpaid.photo, unpaid.unit, unpaid.price))
        val map = cards[3].getOrderListMapCardModel()!!
        assertEquals(listOf("A17", "$", "8", "p2.png"), listOf(map.takeNumber, map.unit, map.price, map.photo))
        // P2 is at index 3 in both the rows and the cards, and its position is 3.
        assertEquals(3, map.position)
    }

    @Test
    fun noRowsGiveNoList() {
        assertNull(emptyList<OrderListRowsBean>().orderListConvertToListUIModule())
        assertNull(null.orderListConvertToListUIModule())
    }
}
