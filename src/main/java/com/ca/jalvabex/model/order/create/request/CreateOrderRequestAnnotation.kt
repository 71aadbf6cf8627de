/*
 * Marker annotation kept at runtime, so reflection can detect it.
 */
package com.ca.jalvabex.model.order.create.request

@Retention(AnnotationRetention.RUNTIME)
annotation class CreateOrderRequestAnnotation
