/*
 * Shows a payment picker in one of two states. With no payment method, only the add button is
 * visible. Once paymentMethod is set, the add button is hidden and the method's image, card text
 * and edit button are shown. Each assignment to paymentMethod re-renders at once. Clicks are
 * forwarded to whichever listener is attached at click time, so the listener can be set after
 * construction.
 */
package com.talmetec.talmetec.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import java.util.Locale
import unnamed.TalmetecPlusPaymentSelectionBinding

class TalmetecPlusPaymentSelectionView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {

  private val binding: TalmetecPlusPaymentSelectionBinding

  var paymentMethod: TalmetecPaymentMethod? = null
    set(value) {
      field = value
      // This runs on every assignment, including null, so clearing the method brings back the
      // add-button-only layout.
      updateView()
    }

  var listener: OnTalmetecPlusPaymentSelectionViewListener? = null

  init {
    binding = TalmetecPlusPaymentSelectionBinding.inflate(LayoutInflater.from(context), this)

    binding.btnAddPayment.setOnClickListener { listener?.onClickAddPayment() }
    binding.btnPaymentEdit.setOnClickListener { listener?.onClickEditPayment() }
  }

  private fun updateView() {
    if (paymentMethod != null) {
      gone(binding.btnAddPayment)
      visible(binding.ivPaymentMethod)
      visible(binding.btnPaymentEdit)
      visible(binding.tvPaymentMethodName)
      binding.ivPaymentMethod.setImageResource(paymentMethod!!.getImageResource(false))
      // Fills the card format string with the method's cardEndString, formatted with Locale.US.
      binding.tvPaymentMethodName.text = String.format(Locale.US, resources.getString(R.string.txt_card_format), paymentMethod!!.cardEndString)
    } else {
      visible(binding.btnAddPayment)
      gone(binding.ivPaymentMethod)
      gone(binding.btnPaymentEdit)
      gone(binding.tvPaymentMethodName)
    }
  }

  interface OnTalmetecPlusPaymentSelectionViewListener {
    fun onClickAddPayment()
    fun onClickEditPayment()
  }
}
