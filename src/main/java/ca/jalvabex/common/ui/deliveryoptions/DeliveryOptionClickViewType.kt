/*
 * Names which part of a delivery option a click came from.
 */
package ca.jalvabex.common.ui.deliveryoptions

enum class DeliveryOptionClickViewType {
    ADDRESS_OPTION,
    ADDRESS_NOTES,
    ADDRESS_PHOTO
}
