/*
 * Source-only marker for Int values meant to hold MenuTypeValue constants.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class MenuType
