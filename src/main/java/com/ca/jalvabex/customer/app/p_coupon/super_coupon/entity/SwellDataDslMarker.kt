/*
 * Declares a Kotlin DSL marker annotation, which is applied to createSwellData.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity

@DslMarker
annotation class SwellDataDslMarker
