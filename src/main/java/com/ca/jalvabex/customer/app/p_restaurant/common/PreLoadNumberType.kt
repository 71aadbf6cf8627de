/*
 * Holds two fixed preload counts, one for restaurants and one for order lists.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common

enum class PreLoadNumberType(val number:Int){
    RESTAURANT_NUMBER(15),ORDER_LIST_NUMBER(3)
}
