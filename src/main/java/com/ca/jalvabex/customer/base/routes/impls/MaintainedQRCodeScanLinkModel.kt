/*
 * Holds the url and source query values of a QR-scan link.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class MaintainedQRCodeScanLinkModel(
    val url: String?,
    val source: String?,
)
