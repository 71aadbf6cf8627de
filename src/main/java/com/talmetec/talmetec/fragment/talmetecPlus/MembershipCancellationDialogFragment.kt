package com.talmetec.talmetec.fragment.talmetecPlus

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.callbacks.OnCancelMembershipListener
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem

/**
 * Asks why the membership is cancelled: one of the server's reasons and an optional text; confirming hands both to the
 * listener, which sends the cancellation. Nothing is sent until a reason is chosen.
 */
class MembershipCancellationDialogFragment : DialogFragment() {

    private var options: ArrayList<CancellationOptionItem> = ArrayList()
    private var listener: OnCancelMembershipListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (listener == null) {
            // Recreated by the system without its reasons and listener: a cancellation confirmed here would reach
            // nobody, so the dialog closes.
            dismissAllowingStateLoss()
            return Dialog(requireContext())
        }
        var chosen = -1
        val additionalText = EditText(requireContext())
        val content = LinearLayout(requireContext())
        content.addView(additionalText, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.subscription_cancellation_title)
            .setSingleChoiceItems(options.map { it.value.orEmpty() }.toTypedArray(), -1) { d, which ->
                chosen = which
                (d as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
            }
            .setView(content)
            .setPositiveButton(R.string.confirm) { _, _ ->
                listener?.onMembershipCancellationConfirmed(options[chosen], additionalText.text.toString())
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = chosen >= 0 }
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(options: ArrayList<CancellationOptionItem>?, listener: OnCancelMembershipListener): MembershipCancellationDialogFragment {
            val fragment = MembershipCancellationDialogFragment()
            fragment.options = options ?: ArrayList()
            fragment.listener = listener
            return fragment
        }
    }
}
