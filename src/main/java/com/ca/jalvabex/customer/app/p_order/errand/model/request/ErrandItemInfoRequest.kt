/*
 * Parcelable item details, a type string and an integer weight, built by setItemInfo.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrandItemInfoRequest(val itemType: String,
                            val itemWeight: Int) : Parcelable
