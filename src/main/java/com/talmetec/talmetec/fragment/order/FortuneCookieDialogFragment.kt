package com.talmetec.talmetec.fragment.order

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.talmetec.talmetec.fragment.base.BaseDialogFragment
import com.talmetec.talmetec.model.order.FortuneCookie

/**
 * An order's fortune cookie, opened from the orders list: its message, closed with OK.
 */
class FortuneCookieDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_OPENED = "opened"

        /** [opened]: the orders list passes true; no caller states what false would change. */
        @JvmStatic
        fun newInstance(opened: Boolean, fortuneCookie: FortuneCookie): FortuneCookieDialogFragment =
            FortuneCookieDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_OPENED, opened)
                    putString(ARG_MESSAGE, fortuneCookie.message)
                }
            }
    }
}
