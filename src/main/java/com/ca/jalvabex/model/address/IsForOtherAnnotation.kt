/*
 * Marker annotation kept at runtime for parameters and properties; carries no values.
 */
package com.ca.jalvabex.model.address

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
)
annotation class IsForOtherAnnotation
