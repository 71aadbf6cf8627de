/*
 * Callback that receives an option's address text, photos and guide image url.
 */
package ca.jalvabex.common.ui.deliveryoptions

/**
 * 点击查看引导
 */
fun interface OnDisplayGuideListener {
    fun onDisplayGuide(address: String?, photo: List<String>?, openGuideImageUrl: String?)
}
