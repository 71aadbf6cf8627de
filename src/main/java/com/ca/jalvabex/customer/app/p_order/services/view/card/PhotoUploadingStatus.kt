/*
 * Integer codes stored as view tags for each photo's upload state.
 */
package com.ca.jalvabex.customer.app.p_order.services.view.card

enum class PhotoUploadingStatus(val code: Int) {
    START(0),
    UPLOADING(1),
    SUCCESS(2),
    FAILED(3),
}
