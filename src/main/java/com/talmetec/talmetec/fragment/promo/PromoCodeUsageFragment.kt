/*
 * Fills a fixed layout from the PromoCode and listener passed to newInstance and wires up its
 * confirm button. Nothing is loaded here: the fields show whatever the PromoCode holds when the
 * view is created.
 */
package com.talmetec.talmetec.fragment.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.benefit.PromoCode

/**
 * The first screen of the multi-usage promo code dialog: the code, what it takes off and how many uses are left;
 * confirming tells the listener and closes the dialog.
 */
class PromoCodeUsageFragment : Fragment() {
    /**
     * Both fields are plain properties set by newInstance, so a fragment the system recreates
     * shows an empty PromoCode and has no listener.
     */
    private var promoCode = PromoCode()
    private var listener: MultiUsagePromoCodeDialogFragment.OnMultiUsagePromoCodeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_promo_code_usage, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_promo_code).text = promoCode.code
        view.findViewById<TextView>(R.id.tv_promo_amount).text = promoCode.formattedAmountString
        // The remaining use count is formatted into the string resource.
        view.findViewById<TextView>(R.id.tv_promo_remaining).text =
            getString(R.string.txt_promo_code_remaining_usage, promoCode.remainingUsageCount)
        view.findViewById<View>(R.id.btn_promo_confirm).setOnClickListener {
            // The dismiss only happens when the parent fragment is a DialogFragment; hosted
            // anywhere else, confirming just notifies the listener.
            listener?.onConfirmedClicked()
            (parentFragment as? DialogFragment)?.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            promoCode: PromoCode,
            listener: MultiUsagePromoCodeDialogFragment.OnMultiUsagePromoCodeListener?
        ) = PromoCodeUsageFragment().also {
            it.promoCode = promoCode
            it.listener = listener
        }
    }
}
