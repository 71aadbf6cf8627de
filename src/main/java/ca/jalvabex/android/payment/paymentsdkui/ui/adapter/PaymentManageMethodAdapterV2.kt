/*
 * Shows the user's bound payment methods in a RecyclerView: setNewData replaces the backing list
 * and redraws every row, and each row shows the method's name and icon, a marker for CARD methods
 * and a delete button. For a method with verifications, the row parses the first verification form
 * from JSON, and a tap fills in the card number fields and passes the form on. Both callbacks go
 * through paymentCardItemClickListener, which is read at tap time, so it can be set or replaced
 * after rows are bound.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.adapter

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemManagePaymentMethodInfoBinding
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean
import ca.jalvabex.android.payment.model.response.bind.PaymentBindPaymentMethod
import ca.jalvabex.android.payment.util.GsonUtils

class PaymentManageMethodAdapterV2 : RecyclerView.Adapter<PaymentManageMethodAdapterV2.Holder>() {

	/**
	 * The adapter keeps its own list; setNewData copies the elements in, so later changes to the
	 * caller's list do not show until setNewData is called again.
	 */
	private val paymentMethodList = ArrayList<PaymentBindPaymentMethod>()
	var paymentCardItemClickListener: PaymentCardItemClickListener? = null

	fun setNewData(list: MutableList<PaymentBindPaymentMethod>?) {
		paymentMethodList.clear()
		if (list != null && list.isNotEmpty()) {
			paymentMethodList.addAll(list)
		}
		notifyDataSetChanged()
	}

	inner class Holder(val viewBinding: PaymentItemManagePaymentMethodInfoBinding) : RecyclerView.ViewHolder(viewBinding.root)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		return Holder(PaymentItemManagePaymentMethodInfoBinding.inflate(parent.context.inflater, parent, false))
	}

	override fun onBindViewHolder(holder: Holder, position: Int) {
		val bean = paymentMethodList[position]
		holder.viewBinding.run {
			paymentItemManagePaymentMethodNum.text = bean.name
			paymentItemManagePaymentMethodBg.load(bean.icon, R.drawable.payment_bg_default, R.drawable.payment_bg_default)

			paymentItemManagePaymentMethodPoint.isVisible = bean.type == "CARD"
			paymentItemManagePaymentMethodDelete.onNoDoubleClickListener { paymentCardItemClickListener?.deleteClick(bean) }

			// methods with pending verification open the pre-auth form
			if (bean.verificationList?.isNotEmpty() == true) {
				paymentItemManageCardAuth.isVisible = true
				// Only the first verification entry is used; if parsing gives null, the tap
				// handler below does nothing.
				val authHolder = GsonUtils.fromJson(bean.verificationList[0].form, PaymentCardVerifyFormBean::class.java)
				// This listener is set only in this branch and cleared otherwise, so a recycled
				// row does not keep the tap handler from a previous bean.
				root.onNoDoubleClickListener {
					authHolder?.run {
						this.cardNo = bean.cardNo
						this.cardPre = bean.cardNoPre
						paymentCardItemClickListener?.preAuthCardViewClick(this)
					}
				}
			} else {
				paymentItemManageCardAuth.isVisible = false
				root.setOnClickListener(null)
			}
		}
	}

	override fun getItemCount(): Int {
		return paymentMethodList.size
	}
}
