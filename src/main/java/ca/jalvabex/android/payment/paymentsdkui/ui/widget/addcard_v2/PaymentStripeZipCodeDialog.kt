/*
 * Shows a bottom-sheet dialog that explains the postal code field for one country, opened through
 * the companion's showDialog. configXPopup turns off dragging and lets a touch outside or the back
 * button close the sheet. initView binds the content layout, picks a ZipCodeDialogInfo from the
 * country code, sets the title and subtitle, and appends two item rows built by
 * addCardCvvExampleView. The confirm view only closes the dialog and passes nothing back to the
 * caller.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.graphics.Color
import android.view.View

import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentDialogStripeCardZipCodeItemsLayoutBinding
import ca.jalvabex.android.payment.databinding.PaymentDialogStripeCardZipCodeLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog

import com.lxj.xpopup.XPopup

import java.util.Locale

class PaymentStripeZipCodeDialog(context: Context,val countryId:String?) : CustomBottomDialog(context) {
    companion object {
        fun showDialog(context: Context,countryId: String?) {
            PaymentStripeZipCodeDialog(context,countryId).showDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .navigationBarColor(Color.WHITE)
    }

    override fun getLayoutId(): Int {
        return R.layout.payment_dialog_stripe_card_zip_code_layout
    }

    override fun initView() {
        val contentLayout = findViewById<View>(R.id.content_layout)
        val viewBinding = PaymentDialogStripeCardZipCodeLayoutBinding.bind(contentLayout)
        viewBinding.tvCardZipCodeDialogSure.onNoDoubleClickListener{
            dismissDialog()
        }
        // Both sides are lowercased, so "us", "Us" and "US" all pick US; a null code or any other
        // code, such as "FR", falls through to the CA texts.
        val dialogInfo: ZipCodeDialogInfo = when (countryId?.lowercase(Locale.ROOT)) {
            "US".lowercase(Locale.ROOT) -> ZipCodeDialogInfo.US
            "CA".lowercase(Locale.ROOT) -> ZipCodeDialogInfo.CA
            "GB".lowercase(Locale.ROOT) -> ZipCodeDialogInfo.GB
            else -> {
                ZipCodeDialogInfo.CA
            }
        }
        viewBinding.tvCardZipCodeDialogTitle.text = context.getString(dialogInfo.title)
        viewBinding.tvCardZipCodeDialogSubTitle.text = context.getString(dialogInfo.subTitle)
        //使用代码添加控件
        viewBinding.llCardZipCodeDialogDescLayout.addView(addCardCvvExampleView(dialogInfo.itemTitle1,dialogInfo.itemDesc1))
        // The rows are appended in this order, so item 1 always sits above item 2 below any views
        // the layout already holds.
        viewBinding.llCardZipCodeDialogDescLayout.addView(addCardCvvExampleView(dialogInfo.itemTitle2,dialogInfo.itemDesc2))
    }

    /**
     * Each call inflates a new item binding with no parent and fills its title and description
     * from the two string resources; the caller adds the returned root to the container.
     */
    private fun addCardCvvExampleView(titleRes:Int, descRes:Int):View{
        val itemLayout = PaymentDialogStripeCardZipCodeItemsLayoutBinding.inflate(context.getInflater())
        itemLayout.tvZipCodeItemTitle.text = context.getString(titleRes)
        itemLayout.tvZipCodeItemDesc.text = context.getString(descRes)
        return itemLayout.root
    }
}
