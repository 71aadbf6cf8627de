/*
 * Holds the string resources for the postal-code help dialog in each country: a title, a subtitle
 * and two item rows of title and description. US has its own title and subtitle, while CA and GB
 * share theirs and differ only in the first item's description. All three entries use the same
 * item titles and the same second description. There is no fallback entry, so
 * PaymentStripeZipCodeDialog chooses CA itself for null or unmatched codes. Each value is passed
 * straight to Context.getString.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import ca.jalvabex.android.payment.R

internal enum class ZipCodeDialogInfo(
    val title: Int,
    val subTitle: Int,
    val itemTitle1:Int,
    val itemDesc1:Int,
    val itemTitle2:Int,
    val itemDesc2:Int
) {
    US(
        title = R.string.payment_stripe_add_card_zip_code_dialog_title_us,
        subTitle = R.string.payment_stripe_add_card_zip_code_dialog_sub_title_us,
        itemTitle1 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_title_1,
        itemDesc1 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_desc_1_us,
        itemTitle2 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_title_2,
        itemDesc2 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_desc_2
    ),
    CA(
        title = R.string.payment_stripe_add_card_zip_code_dialog_title,
        subTitle = R.string.payment_stripe_add_card_zip_code_dialog_sub_title,
        itemTitle1 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_title_1,
        itemDesc1 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_desc_1_ca,
        itemTitle2 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_title_2,
        itemDesc2 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_desc_2
    ),
    GB(
        title = R.string.payment_stripe_add_card_zip_code_dialog_title,
        subTitle = R.string.payment_stripe_add_card_zip_code_dialog_sub_title,
        itemTitle1 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_title_1,
        itemDesc1 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_desc_1_gb,
        itemTitle2 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_title_2,
        itemDesc2 = R.string.payment_stripe_add_card_zip_code_dialog_sub_item_desc_2
    )
}
