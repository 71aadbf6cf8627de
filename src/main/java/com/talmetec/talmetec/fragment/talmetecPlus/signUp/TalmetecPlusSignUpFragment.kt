/*
 * Shows the plus sign-up screen: it inflates a data-binding layout wired to
 * TalmetecPlusSignUpViewModel, sizes the header image to the screen width, hands the host activity
 * to the view model and forwards pay clicks and activity results to it. The view model drives the
 * rest through LiveData. An add-payment event opens a payment picker whose choice is written back
 * into selectedPaymentMethod. A membership event shows a non-cancelable congratulations dialog
 * whose button flags the shared repository for a subscriptions refresh, sets RESULT_OK and
 * finishes the activity. The repository is injected in onCreate and must not be touched before
 * then.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.BR
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.viewmodel.TalmetecViewModelFactory
import javax.inject.Inject
import unnamed.TalmetecPlusSignUpBinding

class TalmetecPlusSignUpFragment : BaseFragment2() {

    /**
     * Shared with other screens; its isRefreshSubscriptions flag is raised here once sign-up
     * succeeds.
     */
    @Inject
    lateinit var repository: Repository

    /**
     * Lazy, so the first access (in onCreateView) comes after attach, when requireActivity no
     * longer throws.
     */
    override val viewModel: TalmetecPlusSignUpViewModel by lazy {
        val viewModelFactory = TalmetecViewModelFactory(requireActivity().application, resources)
        ViewModelProvider(this, viewModelFactory).get(TalmetecPlusSignUpViewModel::class.java)
    }
    lateinit var binding: TalmetecPlusSignUpBinding

    /**
     * Height is 0.96 times the screen width less the large padding on both sides; e.g. 1080 px
     * width with 48 px padding gives 984, and 984 × 0.96 = 944.64 truncates to 944.
     */
    private fun adjustImageHeight() {
        var padding = resources.getDimensionPixelOffset(R.dimen.common_padding_large)
        var imgWidth = resources.displayMetrics.widthPixels - 2 * padding
        var height = (imgWidth * 0.96).toInt()
        binding.ivTalmetecPlusSignUp.layoutParams.apply {
            this.height = height
            // Assigning the params back, rather than only mutating them, makes the view request a
            // new layout with the new height.
            binding.ivTalmetecPlusSignUp.layoutParams = this
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The event carries no payload; each emission opens a fresh picker.
        viewModel.addPaymentEvent.observe(viewLifecycleOwner, Observer<Void> {
            var dialog = SelectPaymentMethodDialogFragment.newInstance(object : SelectPaymentMethodDialogFragment.OnPaymentUpdateListener {
                override fun onPaymentSelectListener(payment: TalmetecPaymentMethod) {
                    viewModel.selectedPaymentMethod.value = payment
                }

                // Deletion is ignored because the picker is opened in selection mode.
                override fun onPaymentDeleteListener(payment: TalmetecPaymentMethod) {}
            })
            dialog.setSelectionMode(true)
            dialog.show(requireActivity().supportFragmentManager, "Select payment")
        })

        // v is the chosen membership; its free-delivery minimum is formatted with two decimals
        // into the message.
        viewModel.membershipSelected.observe(viewLifecycleOwner, Observer { v ->
            TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity()).setTitle(R.string.talmetec_plus_congratulations)
                .setMessage(
                    getString(R.string.subs_detail_content_2, PriceFormatter.format(v.freeDeliveryMinimum, 2))
                )
                .setButtonTexts(arrayOf(getString(R.string.got_it)))
                .setButtonColors(arrayOf(ContextCompat.getColor(requireContext(), R.color.black)))
                .setButtonListeners(arrayListOf(View.OnClickListener {
                    // Observers of this flag, such as the subscriptions list, reload when it turns
                    // true.
                    repository.isRefreshSubscriptions.value = true
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }))
                .setCancelable(false).show()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and data go to the view model; resultCode is not passed on.
        viewModel.onPaymentResult(requestCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Falls back to false when there is no activity or the extra is absent.
        viewModel.setForceNewUser(activity?.intent?.getBooleanExtra("from_re_enroll_popup", false) ?: false)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_talmetec_plus_sign_up, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustImageHeight()
        // The view model needs the host activity for payment flows: it is handed over with the
        // first load, before any pay click.
        viewModel.loadDefaultPaymentMethod(requireActivity() as AppCompatActivity)
        binding.tvPayButton.setOnClickListener {
            // The fragment is passed as the caller; results that come back to it reach the view
            // model through onActivityResult above.
            viewModel.onEnrollClicked(this)
        }
    }
}
