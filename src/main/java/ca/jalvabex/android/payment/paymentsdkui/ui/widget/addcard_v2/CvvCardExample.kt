/*
 * Describes the two CVV example cards, AMEX and DEFAULT, each bundling resource ids for a title,
 * an example card image, a normal and a light description, and a brand icon with its size.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.payment.R

/**
 * The width and height are computed by dp2px once, when the enum constants are initialized, and
 * then stay fixed.
 */
enum class CvvCardExample(
    val title: Int,
    val cvvCard: Int,
    val desc: Int,
    val descLight: Int,
    val brandIcon: Int,
    val brandIconWidth: Int,
    val brandIconHeight: Int,
) {
    AMEX(
        title = R.string.payment_stripe_add_card_cvv_dialog_item_amex,
        cvvCard = R.drawable.payment_ic_card_example_cvv_amex,
        desc = R.string.payment_stripe_add_card_cvv_dialog_desc_amex,
        descLight = R.string.payment_stripe_add_card_cvv_dialog_desc_amex_light,
        brandIcon = R.drawable.payment_ic_card_example_brand_amex,
        brandIconWidth = 96.dp2px(),
        brandIconHeight = 28.dp2px()
    ),
    /**
     * Used for every card brand other than AMEX.
     */
    DEFAULT(
        title = R.string.payment_stripe_add_card_cvv_dialog_item_default,
        cvvCard = R.drawable.payment_ic_card_example_cvv_default,
        desc = R.string.payment_stripe_add_card_cvv_dialog_desc_default,
        descLight = R.string.payment_stripe_add_card_cvv_dialog_desc_default_light,
        brandIcon = R.drawable.payment_ic_card_example_brand_default,
        brandIconWidth = 130.dp2px(),
        brandIconHeight = 13.dp2px()
    )
}
