/*
 * Shows the screen where the user reviews a finished order: one rating card per distinct meal and,
 * for delivered orders with a known driver, a driver rating with comment and tags. setUpScreen
 * gives the navigation argument's order to OrderReviewViewModel and builds the views. The meal
 * cards' shared listener and the driver rating callback write into view model state, and
 * submitReview adds the comment and tags when Submit is pressed. LiveData observers then show or
 * hide a loading dialog, show an error dialog, offer an app store rating prompt, and leave through
 * finishReview. finishReview passes the order number back to the previous screen only when the
 * review succeeded.
 */
package com.talmetec.talmetec.fragment.review

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.review.DriverReview
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.RoundedCornersTransformation
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.viewmodel.TalmetecViewModelFactory
import javax.inject.Inject

import unnamed.OrderReviewBinding
import unnamed.DimensionUtils
import unnamed.GlideOptions

class OrderReviewFragment : BaseFragment2(R.layout.order_review) {

    /**
     * Filled by appComponent.inject in onCreate, so it must not be read before onCreate has run.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences

    private val argsLazy by navArgs<OrderReviewFragmentArgs>() // Use Safe Args
    private val binding by viewBinding(OrderReviewBinding::bind)
    /**
     * The factory receives the application and resources; the order itself is assigned later, in
     * setUpScreen.
     */
    override val viewModel by viewModels<OrderReviewViewModel> {
        TalmetecViewModelFactory(TalmetecApplication.getInstance(), resources)
    }
    /**
     * Taken from the application singleton when the fragment is constructed; it drives both the
     * loading indicator and the error dialog below.
     */
    private val dialogManager = TalmetecApplication.getInstance().serviceManager.getAlertService()

    private fun registerBackNavigation() {
        // The callback is bound to this fragment's lifecycle, so it is removed with the fragment.
        // Back counts as a skip: it navigates up without storing the order number, so the previous
        // screen gets no reviewed-order result.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = {
            AnalyticsManager.logEventWithProperties("rate meal and driver", mapOf("result" to "skip"))
            findNavController().navigateUp()
        })
    }

    override fun setUpScreen() {
        // Assigned first so that later reads of viewModel.order, in finishReview and the Get help
        // button, see this order.
        viewModel.order = argsLazy.order
        registerBackNavigation()

        observeReferral()

        addMealViews(argsLazy.order)
        bindDriverSection(argsLazy.order)
        bindPlusBanner()
        setUpClickListeners()

        // Remember that the review screen has been shown for this order
        TalmetecApplication.getInstance().getAppPreferences()
            .edit().putBoolean("AUTO_REVIEW_ON_${argsLazy.order.id}", true)
            .apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate so simplePreferences is ready before any view
        // callback can use it.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    private fun finishReview(isFinishedSuccessfully: Boolean) {
        // Dialog and LiveData callbacks can arrive after the fragment is detached; returning early
        // avoids using the nav controller from a detached fragment.
        if (!isAdded) {
            return
        }

        // On success the order number goes into the previous back stack entry's savedStateHandle
        // under KEY_ORDER_REVIEW_NUMBER. If the number is null or the review failed, nothing is
        // stored and the screen only navigates up.
        if (isFinishedSuccessfully) {
            viewModel.order?.number?.let { orderNumber ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_ORDER_REVIEW_NUMBER, orderNumber)
            }
        }

        findNavController().navigateUp()
    }

    private fun addMealViews(order: Order) {
        // Each distinct meal gets its own card. The order id falls back to an empty string when
        // null, and every card reports to the same view model listener.
        order.uniqueMeals().forEach { m ->
            val w = ReviewMeal(requireContext())
            w.bindMeal(m, order.id.orEmpty(), viewModel.reviewUpdatedListener)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The bottom margin of one spacing unit separates each card from the next.
            lp.setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.spacing))
            binding.mealsContainer.addView(w, lp)
        }
    }

    private fun bindDriverSection(order: Order) {
        // The section is hidden for pickup orders, for a missing driver, or for a driver whose
        // integer id is -1. Only past this check are both deliveryAssignment and driver known to
        // be non-null.
        if (order.getOrderType() == OrderType.PICKUP || order.deliveryAssignment?.driver == null
            || order.deliveryAssignment?.driver?.getIntegerId() == -1
        ) {
            binding.llDriver.visibility = View.GONE
            return
        }
        val driver = order.deliveryAssignment!!.driver!!
        binding.etDriverComment.typeface = TalmetecApplication.getInstance().getSemiboldTypeface()

        Glide.with(this).load(order.deliveryAssignment?.driver?.avatar_url).apply(RequestOptions.circleCropTransform())
            .transition(GlideOptions.defaultTransition()).into(binding.ivDriverAvatar)
        // A rating of 0 clears driverReview to null. Any other value, for example 4.5, stores
        // DriverReview(driver.id, order.number, 4.5f, "") and refreshes the tag choices for that
        // rating.
        binding.rbDriverRating.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.driverReview = (
                if (rating == 0.0f) null else DriverReview(driver.id, order.number, rating, "")
            )
            binding.flDriverTag.updateForRating(rating)
        }
    }

    private fun bindPlusBanner() {
        // Width is the screen width minus one spacing on each side, and height is width times
        // BANNER_RATIO. Example: 1080px screen and 48px spacing give 984 * 0.42 = 413.28, which
        // truncates to 413px.
        val bannerWidth = resources.displayMetrics.widthPixels - 2 * resources.getDimensionPixelOffset(R.dimen.spacing)

        binding.clPlusBanner.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = (bannerWidth * BANNER_RATIO).toInt()
            this.layoutParams = layoutParams
        }
        // The cover is fit-centred and then given a 12dp corner radius, converted to pixels.
        Glide.with(this).load(R.drawable.plus_cover)
            .apply(RequestOptions().transform(FitCenter(), RoundedCornersTransformation(DimensionUtils.toPixels(TalmetecApplication.getInstance().dpToPx(12f)), 0)))
            .transition(GlideOptions.defaultTransition())
            .into(binding.ivPlusBanner)

        // Visibility and texts come only from view model LiveData, observed with
        // viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.plusBannerVisible.observe(viewLifecycleOwner, Observer {
            binding.clPlusBanner.setVisible(it)
        })

        viewModel.bannerTitle.observe(viewLifecycleOwner, Observer {
            binding.tvPlusTitle.text = it
        })

        viewModel.bannerSubtitle.observe(viewLifecycleOwner, Observer {
            binding.tvPlusDescription.text = it
        })

        viewModel.bannerButtonText.observe(viewLifecycleOwner, Observer {
            binding.btnJoinPlus.text = it
        })

        binding.clPlusBanner.setOnClickListener {
            onTalmetecPlusClicked()
        }

        // The whole banner and its button both lead to the same handler.
        binding.btnJoinPlus.setOnClickListener {
            onTalmetecPlusClicked()
        }
    }

    private fun onTalmetecPlusClicked() {
        // Returns when the fragment has no activity, because both branches below need one.
        activity ?: return

        val userService = TalmetecApplication.getInstance().serviceManager.userProfileService
        // Users eligible for an extra free trial start with the activity and true. Everyone else
        // starts from the fragment, with the flag false only when the subscription state is
        // UsedButNotActive.
        if (userService.getUser()?.is_eligible_for_additional_free_trial == true) {
            TalmetecPlusNavigator.start(requireActivity(), true)
        } else {
            val isSubscriptionInitial = userService.subscriptionState.value == UserProfileService.UserSubscriptionState.UsedButNotActive
            TalmetecPlusNavigator.start(this, !isSubscriptionInitial)
        }

        // The click is tracked in both branches, after navigation has started.
        viewModel.trackPlusBannerClick()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Despite the name, the flag only toggles the loading indicator: true shows it, false
        // hides it.
        viewModel.submitResult.observe(viewLifecycleOwner, Observer { shouldFinish ->
            if (shouldFinish) {
                dialogManager.showLoading(this@OrderReviewFragment.requireActivity())
            } else {
                dialogManager.hideLoading()
            }
        })

        // The button labelled retry only sets isSubmitting to true; no listener is passed for the
        // skip button.
        viewModel.reviewSavedEvent.observe(viewLifecycleOwner, Observer<Void?> {
            dialogManager.showErrorDialog(
                this@OrderReviewFragment.requireActivity(),
                R.string.review_order_submission_error,
                R.string.retry,
                R.string.review_save_error_skip,
                View.OnClickListener {
                    viewModel.isSubmitting = true
                },
            )
        })

        // Both buttons end the review through finishReview with the same flag the view model sent.
        viewModel.rateDialogRequest.observe(viewLifecycleOwner, Observer { shouldFinish ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_in_app_store_title)
                .setMessage(R.string.rate_in_app_store_message)
                .setPositiveButton(R.string.rate_in_app_store_positive) { _, _ ->
                    val uri = Uri.parse("market://details?id=com.talmetec.talmetec")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // finally makes finishReview run whether the market intent launches or throws,
                    // for example when no app handles market URIs. The preference is written only
                    // if startActivity returns normally.
                    try {
                        startActivity(goToMarket)
                        simplePreferences.put("showed_app_store_review", true)
                    } catch (e: Exception) {
                        showErrorMessage(getString(R.string.review_rating_error))
                    } finally {
                        finishReview(shouldFinish)
                    }
                    AnalyticsManager.logEvent("prompt app store review")
                }
                .setNegativeButton(R.string.skip) { _, _ ->
                    finishReview(shouldFinish)
                }
                .show()
        })

        // Here the review finishes directly, without showing the rating prompt.
        viewModel.appStoreReviewRequest.observe(viewLifecycleOwner, Observer { shouldFinish ->
            finishReview(shouldFinish)
        })
    }

    private fun setUpClickListeners(){
        binding.btnSubmit.setOnClickListener {
            // Comment text and selected tags are read from the views only at submit time; the
            // driver rating was stored earlier.
            viewModel.submitReview(binding.etDriverComment.text.toString(), binding.flDriverTag.selectedTagStrings)
        }

        binding.llRefer.setOnClickListener {
            // Navigates only when the user has a referral promo; its dollar reward is formatted
            // into the referral screen's subtitle.
            TalmetecApplication.getInstance().serviceManager.userProfileService.getUser()?.referralPromo?.let { referralPromo ->
                AnalyticsManager.logEvent("press referral button in review")
                val action = OrderReviewFragmentDirections.actionToReferral(
                    getString(R.string.referral_review_subtitle, referralPromo.getDollarReferralReward()))
                RestaurantNavigator.safeNavigate(findNavController(), action)
            }
        }

        binding.btnGetHelp.setOnClickListener {
            AnalyticsManager.logEvent("User clicks on \u2018Get help\u2019 on the dish review page")
            // The order is wrapped in OrderImpl for the dispute screen; nothing happens when the
            // view model has no order.
            viewModel.order?.let { order ->
                RestaurantNavigator.safeNavigate(
                    findNavController(),
                    OrderReviewFragmentDirections.actionToReviewDispute(OrderImpl(order))
                )
            }
        }
    }

    private fun observeReferral() {
        // The referral row is shown only while the promo is non-null, with its reward formatted
        // into the title.
        viewModel.referralPromo.observe(viewLifecycleOwner, Observer { referralPromo ->
            if (referralPromo != null) {
                binding.llRefer.visibility = View.VISIBLE
                binding.tvRefer.text = getString(R.string.referral_in_review_title, referralPromo.getFormattedReferralRewardString())
            } else {
                binding.llRefer.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the app store or other screens.
        AnalyticsManager.logScreenView("Review")
    }

    companion object {

        /**
         * Banner height as a fraction of banner width.
         */
        private const val BANNER_RATIO = 0.42f
        /**
         * Public so the previous screen can read the reviewed order number from its
         * savedStateHandle.
         */
        const val KEY_ORDER_REVIEW_NUMBER = "reviewed_order_number"
    }
}
