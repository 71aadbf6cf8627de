/*
 * Shows the details of a voucher and its deal, and lets the user start checkout for it. In
 * onCreate it copies the voucher, the deal and a presence flag from the activity-scoped view model
 * into its own view model. Observers then fill in the image, names, HTML text, prices and QR code,
 * and switch between the order-detail layout and the place-order button. The checkout button and
 * view model events lead to the order screen, to phone verification, or to the intro login
 * activity. A RESULT_OK from either activity also leads to the order screen. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.talmetec.talmetec.fragment.voucher.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.IntroActivity
import com.talmetec.talmetec.activity.VerifyUserPhoneNumberActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.voucher.VoucherActivityViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.RoundedCornersTransformation
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.toQRCodeBitmap as toBitmap
import com.talmetec.talmetec.util.ktExt.visible
import unnamed.DimensionUtils
import unnamed.FragmentVoucherDetailBinding
import unnamed.GlideOptions

class VoucherDetailFragment : BaseFragment2() {
    override val viewModel: VoucherDetailViewModel by viewModels()
    private var binding: FragmentVoucherDetailBinding? = null
    private val activityViewModel: VoucherActivityViewModel by activityViewModels()


    /**
     * Non-null access to the binding; it throws if read before onCreateView or after onDestroyView
     * has cleared it.
     */
    private val requireBinding: FragmentVoucherDetailBinding
        get() = binding!!
    /**
     * Does nothing when no deal is loaded; otherwise the current deal is passed as the argument of
     * the openOrder direction.
     */
    private fun navigateToOrder() {
        viewModel.deal.value?.let {
            val action = VoucherDetailFragmentDirections.openOrder(it)
            RestaurantNavigator.navigate(findNavController(), action)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The flag picks one of two layouts. True shows the voucher order block and the total and
        // hides the place-order button; false does the reverse. Its first value comes from
        // onCreate.
        viewModel.checkoutLoading.observe(viewLifecycleOwner) { isOrderDetail ->
            if(isOrderDetail){
                requireBinding.clVoucherOrder.visible()
                requireBinding.viewTotal.visible()
                requireBinding.clPlaceOrder.gone()
            } else {
                requireBinding.clVoucherOrder.gone()
                requireBinding.viewTotal.gone()
                requireBinding.clPlaceOrder.visible()
            }
        }

        // Corners are 12dp converted to pixels and rounded to an int. CenterCrop runs before the
        // rounding, so the corners are cut on the cropped image.
        viewModel.imageUrl.observe(viewLifecycleOwner) {
            Glide.with(requireContext())
                .load(it)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCornersTransformation(DimensionUtils.roundToInt(TalmetecApplication.getInstance().dpToPx(12f)), 0)
                    )
                )
                .transition(GlideOptions.defaultOptions())
                .into(requireBinding.ivDeal)
        }

        viewModel.englishChineseName.observe(viewLifecycleOwner) {
            requireBinding.tvDealName.text = it
        }

        viewModel.restaurantName.observe(viewLifecycleOwner) {
            requireBinding.tvRestaurantName.text = it
        }

        viewModel.richContent.observe(viewLifecycleOwner) {
            // A null value leaves whatever text the view already shows; otherwise the HTML is
            // parsed in legacy mode.
            it?.let {
                requireBinding.tvVoucherDetail.setText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
        }

        viewModel.loadingDealDetail.observe(viewLifecycleOwner) {
            if(it) {
                requireBinding.pbLoadingDetail.visible()
            } else {
                requireBinding.pbLoadingDetail.gone()
            }
        }

        // A null voucher leaves the order number, code, expiry, QR image and total untouched.
        viewModel.voucher.observe(viewLifecycleOwner) { voucher ->
            voucher?.let {
                requireBinding.tvOrderNumber.setText(getString(R.string.voucher_order_number, it.orderNumber))
                requireBinding.tvVoucherNumber.setText(getString(R.string.voucher_code, it.number))
                requireBinding.tvExpired.setText(getString(R.string.voucher_expire_date, it.getExpiredDateString()))
                // The QR code string is turned into an image only when it is present and converts
                it.qrcode?.also {
                    it.toBitmap()?.also {
                        requireBinding.ivQrCode.setImageBitmap(it)
                    }
                }
                requireBinding.viewTotal.displayVoucher(voucher, false)
            }
        }

        // A missing deal or deal price is shown as an amount of 0.
        viewModel.deal.observe(viewLifecycleOwner) { deal ->
            requireBinding.tvOrderNowWithDiscountPrice.setText(getString(R.string.deal_price, PriceFormatter.formatAmount(deal?.dealPrice ?: 0f)))
            // Inside run, return@observe leaves the whole observer after the struck-through
            // original price is shown, so gone() runs only when the deal or its original price is
            // null.
            kotlin.run {
                deal?.originalPrice?.also {
                    requireBinding.tvOriginalPrice.visible()
                    val originalPrice = requireBinding.tvOriginalPrice
                    originalPrice.text = PriceFormatter.formatAmount(it.toFloat())
                    // Original price is shown struck through
                    originalPrice.paint.flags = originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    return@observe
                }
                requireBinding.tvOriginalPrice.gone()
            }
        }

        viewModel.checkoutEvent.observe(viewLifecycleOwner) {
            navigateToOrder()
        }

        // Opens phone verification instead of the order screen; onActivityResult continues to the
        // order screen if verification returns RESULT_OK.
        viewModel.verificationEvent.observe(viewLifecycleOwner) {
            val intent = Intent(requireContext(), VerifyUserPhoneNumberActivity::class.java)
            startActivityForResult(intent, VERIFY_PHONE_NUMBER_RETURN_CODE)
            AnalyticsManager.logEvent("Press checkout button but not verified")
        }

        // Opens the intro activity with the login_from_main_app extra under the same request code,
        // so a successful login there also continues to the order screen.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            val intent = Intent(requireContext(), IntroActivity::class.java)
            intent.putExtra("login_from_main_app", true)
            startActivityForResult(intent, VERIFY_PHONE_NUMBER_RETURN_CODE)
        }
    }

    override fun setupClickListeners() {
        requireBinding.clPlaceOrder.setOnClickListener {
            viewModel.checkout()
            AnalyticsManager.logEvent("user presses checkout button in voucher detail page")
        }
    }

    /**
     * Any other request code or result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == VERIFY_PHONE_NUMBER_RETURN_CODE && resultCode == Activity.RESULT_OK) {
            navigateToOrder()
        }
    }

    /**
     * Values are seeded here, before any view exists. Observers registered later with
     * viewLifecycleOwner receive the current values when they start. Every onCreate, including
     * after recreation, overwrites these with the activity view model's values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkoutLoading.value = activityViewModel.voucherPresent
        viewModel.deal.value = activityViewModel.deal
        viewModel.voucher.value = activityViewModel.originalVoucher
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentVoucherDetailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logScreen("voucher details page")
    }

    /**
     * Clearing the binding stops the fragment holding destroyed views; observers tied to
     * viewLifecycleOwner stop receiving updates at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The same code is used for both the verification launch and the login launch, so
         * onActivityResult treats them alike.
         */
        private const val VERIFY_PHONE_NUMBER_RETURN_CODE = 1100
    }
}
