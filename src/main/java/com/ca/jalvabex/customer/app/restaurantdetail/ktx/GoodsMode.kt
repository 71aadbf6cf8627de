/*
 * Source-only IntDef annotation that lets lint limit annotated Int properties, parameters and
 * types to the two GoodsModeValue constants.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(GoodsModeValue.NORMAL, GoodsModeValue.MODIFY)
annotation class GoodsMode
