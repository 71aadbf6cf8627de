/*
 * Asks the user to confirm that they want to leave social sharing, with a "No" button that quits
 * and a "Share" button that goes back to sharing. The dialog is built through newInstance, which
 * stores the count in the arguments, and setListener, which gives it a callback for the result.
 * onCreateDialog builds a plain window that has no title and cannot be cancelled. onCreateView
 * then fills it, wires both buttons to log an analytics event and call the listener, and shows a
 * sub message only for large counts. onStart stretches the window to full width.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.res.ResourcesCompat
import com.talmetec.talmetec.R
import com.talmetec.talmetec.managers.AnalyticsManager
import unnamed.MakeSureGiveUpDialogLayoutBinding

class ReallyGiveUpShareDialogFragment : AppCompatDialogFragment() {

    lateinit var binding: MakeSureGiveUpDialogLayoutBinding

    private var listener: OnClickBottomListener? = null
    private var count = 0

    companion object {
        /**
         * The count is stored in the arguments under "count", and onCreateView reads it back from
         * there when it builds the sub message.
         */
        fun newInstance(count: Int): ReallyGiveUpShareDialogFragment {
            val args = Bundle()
            args.putInt("count", count)
            val fragment = ReallyGiveUpShareDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns the same instance, so the call can be chained straight after newInstance.
     */
    fun setListener(listener: OnClickBottomListener): ReallyGiveUpShareDialogFragment {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_radius_white,
                null
            )
        )
        // Back presses and taps outside the dialog do nothing, so only the two buttons can close
        // it.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MakeSureGiveUpDialogLayoutBinding.inflate(inflater)
        // The No button dismisses before it notifies the listener, while the Share button notifies
        // first and then dismisses.
        binding.btnCancel.setOnClickListener {
            dismiss()
            AnalyticsManager.trackEvent("Social sharing page - clicked X button to exit -> clicked No button to quit sharing")
            listener?.onNegativeClick()
        }
        binding.btnShare.setOnClickListener {
            AnalyticsManager.trackEvent("Social sharing page - clicked X button to exit -> clicked Share button to go back to sharing")
            listener?.onPositiveClick()
            dismiss()
        }
        // Missing arguments or a missing key both give 0, which hides the sub message. For
        // example, 199 hides it, while 200 shows the you_have_given text formatted with 200.
        count = arguments?.getInt("count", 0) ?: 0
        // The sub message is only shown once the count reaches 200
        if (count < 200) {
            binding.subMessage.visibility = View.GONE
        } else {
            binding.subMessage.text = requireActivity().getString(R.string.you_have_given, count)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width fills the screen and height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
}
