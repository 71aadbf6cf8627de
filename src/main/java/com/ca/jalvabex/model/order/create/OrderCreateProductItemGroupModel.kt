/*
 * Holds one parcelable group of order-creation product items, with a nullable type, group name and
 * item list.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCreateProductItemGroupModel(val type:String?,
                                            val groupName:String?,
                                            val items:List<OrderCreateProductItem>?):Parcelable
