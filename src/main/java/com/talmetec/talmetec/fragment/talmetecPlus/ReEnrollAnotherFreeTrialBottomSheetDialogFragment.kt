/*
 * A bottom sheet that offers a churned member another free trial. The show companion creates it,
 * attaches the listener, and displays it only when a FragmentManager is given. onCreate injects
 * SimplePreferences, which onDismiss later needs. Once the view exists, the description is set and
 * an impression event is logged. The trial button forwards to the listener, and any dismissal
 * resets the preferences state and logs a dismiss event.
 */
package com.talmetec.talmetec.fragment.talmetecPlus

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.SimplePreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.BottomSheetReEnrollAnotherFreeTrialBinding

class ReEnrollAnotherFreeTrialBottomSheetDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetReEnrollAnotherFreeTrialBinding

    @Inject
    lateinit var simplePreferences: SimplePreferences
    /**
     * When this is null, tapping the trial button only logs the event.
     */
    var listener: OnReEnrollAnotherFreeTrialListener? = null

    interface OnReEnrollAnotherFreeTrialListener {
        fun onClickGetFreeTrial()
    }

    /**
     * semiboldText receives both the full description and the bold substring, and its result goes
     * straight into the text view.
     */
    private fun setDescription() {
        val description = getString(R.string.txt_re_enroll_description)
        val termsOfUse = getString(R.string.txt_re_enroll_description_bold)

        binding.tvDescription.text = PriceFormatter.semiboldText(description, termsOfUse)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetReEnrollAnotherFreeTrialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        setupClickListeners()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Injection must run here, before any dismissal, because onDismiss reads the lateinit
     * simplePreferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = TalmetecApplication.getInstance()
        application.appComponent.inject(this)
    }

    private fun bindContent() {
        setDescription()

        AnalyticsManager.trackEvent("Browse Page:Churned member sees slide up plus trial modal")
    }

    /**
     * This runs on every dismissal path, including swipes and outside taps, not only the X icon.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        simplePreferences.resetState()

        AnalyticsManager.trackEvent("Browse Page:Churned member clicks dismiss on slide up modal")
    }

    private fun setupClickListeners() {
        // The button does not dismiss the sheet itself; closing it is left to the listener or the
        // user.
        binding.btnGetAnotherTrial.setOnClickListener {
            listener?.onClickGetFreeTrial()

            AnalyticsManager.trackEvent("Browse Page:Churned member clicks on Get 30 day free trial on slide up modal")
        }

        binding.ivDismiss.setOnClickListener {
            // Allowing state loss keeps dismissal from throwing if the host's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        val TAG: String = ReEnrollAnotherFreeTrialBottomSheetDialogFragment::class.java.name

        /**
         * With a null fragmentManager, the fragment is returned with its listener set but is never
         * shown. TAG is the tag it is added under.
         */
        fun show(
            fragmentManager: FragmentManager?,
            listener: OnReEnrollAnotherFreeTrialListener?,
        ): ReEnrollAnotherFreeTrialBottomSheetDialogFragment {
            val fragment = ReEnrollAnotherFreeTrialBottomSheetDialogFragment()
            fragment.listener = listener

            fragmentManager?.let {
                fragment.show(fragmentManager, TAG)
            }
            return fragment
        }
    }
}
