/*
 * Nullable holder of orderSn, businessType and entranceSource; equality compares all three.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class PublishEvaluationLinkModel(val orderSn: String?, val businessType: String?, val entranceSource: String?)
