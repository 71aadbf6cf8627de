/*
 * Lets a customer review a past order: it reads the order from the launch intent, shows one review
 * cell per unique meal, an optional driver rating section, a Plus banner and a referral row, and
 * passes submission to OrderReviewViewModel. onCreate injects dependencies and inflates the
 * binding, then loadOrder wires every section, or finishes at once if the intent has no order
 * extra. LiveData observers on the view model show a submitting indicator, a rating prompt and an
 * app-store dialog. The dialog's buttons and appRateRequested close the screen through
 * finishWithResult, which returns the reviewed order number to the caller on success.
 */
package com.talmetec.talmetec.activity.review

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator as PlusSubscriptionHelper
import com.talmetec.talmetec.adapter.callbacks.OrderHistoryListener
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.helpSupport.SelfServiceDialog
import com.talmetec.talmetec.fragment.user.InviteFriendsDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.review.DriverReview
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.service.HomeScreenController
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.RoundedCornersTransformation
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import javax.inject.Inject
import unnamed.ActivityPastOrderReviewBinding
import unnamed.DimensionUtils as DensityUtils
import unnamed.GlideOptions

/**
 * An activity that let customers submit review for a past order.
 */
class OrderReviewActivity : BaseActivity(), OrderHistoryListener {

    /**
     * Filled by appComponent.inject in onCreate, and read only when the store page opens from the
     * rate dialog.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences
    /**
     * Assigned in the init block during construction, so it is ready before onCreate and every
     * observer can use it.
     */
    private val service: HomeScreenController

    /**
     * Set in onCreate before loadOrder; the setup methods and anchorView all read it, so calling
     * them earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPastOrderReviewBinding

    /**
     * Created on first access in loadOrder; ViewModelProvider keeps the same instance for this
     * activity across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(application, resources))[OrderReviewViewModel::class.java]
    }

    /**
     * Called last in loadOrder, after every section is built, so observers fire against a finished
     * layout.
     */
    private fun observeViewModel() {

        viewModel.errorMessage.observe(this) { errorMessage ->
            showError(errorMessage)
        }

        // true shows the shared submitting indicator and false hides it.
        viewModel.submitted.observe(this) { submitted ->
            when (submitted) {
                true -> service.showSubmitting(this)
                false -> service.hideSubmitting()
            }
        }

        viewModel.reviewFinished.observe(this) {
            val listener = View.OnClickListener {
                viewModel.showRateDialogIfNeeded(true)
            }
            service.showRatingPrompt(
                this,
                R.string.you_have_finished_review,
                R.string.help_us_to_make_us_better,
                R.string.later,
                listener
            )
        }

        // The emitted flag says whether the review succeeded; both buttons finish with it, so the
        // caller gets the same result whether or not the store opens.
        viewModel.rateDialogRequested.observe(this) { isFinishedSuccessfully ->
            AlertDialog.Builder(this)
                .setTitle(R.string.ratting_dialog_title)
                .setMessage(R.string.ratting_dialog_message)
                .setPositiveButton(R.string.ratting_dialog_positive) { _, _ ->
                    val uri: Uri = Uri.parse("market://details?id=com.talmetec.talmetec")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // If no app handles the market URI, startActivity throws, a toast is shown
                    // instead and the preference is not set; finally closes the screen in both
                    // cases.
                    try {
                        startActivity(goToMarket)
                        simplePreferences.putBoolean("showed_app_store_review", true)
                    } catch (e: Exception) {
                        Toast.makeText(this, R.string.cannot_be_opened, Toast.LENGTH_LONG).show()
                    } finally {
                        finishWithResult(isFinishedSuccessfully)
                    }
                    // Logged after the try block, whether or not the store opened.
                    AnalyticsManager.logEvent("prompt app store review")
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    finishWithResult(isFinishedSuccessfully)
                }
                .show()
        }

        // Finishes directly, with no store dialog.
        viewModel.appRateRequested.observe(this) { isFinishedSuccessfully ->
            finishWithResult(isFinishedSuccessfully)
        }
    }

    private fun loadOrder() {
        // With no order extra the screen finishes without building anything; an extra of another
        // type makes the cast throw.
        intent.getSerializableExtra(EXTRA_ORDER)?.let {
            val order = it as Order
            // Stored before the sections are built, because finishWithResult and the Get help
            // button read the order back from the view model.
            viewModel.order = order
            setupToolbar()
            observeReferral()
            addMealViews(order)
            setupDriverSection(order)
            setupPlusBanner()
            setupClickListeners()
            observeViewModel()

            // Marks the order as reviewed as soon as the screen opens, before any submit: id "123"
            // gives key "AUTO_REVIEW_ON_123". A null id is appended as "null".
            val prefs = TalmetecApplication.getInstance().sharedPreferences
            prefs.edit()
                .putBoolean(PAYMENT_MANAGER_AUTO_REVIEW_KEY + order.id, true)
                .apply()

        } ?: run {
            finish()
        }
    }

    /**
     * Finishes this activity, with a result indicating whether the current review was
     * submitted successfully.
     *
     * @param isFinishedSuccessfully <code>true</code> for a successful review
     */
    private fun finishWithResult(isFinishedSuccessfully: Boolean) {
        // On failure no result is set, so the caller receives the default RESULT_CANCELED.
        if (isFinishedSuccessfully) {
            val intent = Intent()
            //Let the calling activity know which order was reviewed
            val number = viewModel.order?.number ?: ""
            intent.putExtra(EXTRA_REVIEWED_ORDER_NUMBER, number)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Adds one view for each meal into the linear layout
     *
     * @param order [Order] that contains the meals
     */
    private fun addMealViews(order: Order) {
        for (meal in order.uniqueMeals()) {
            val cell = ReviewMeal(this)
            // A null order id is passed as an empty string; every cell reports changes through the
            // same listener from the view model.
            cell.bind(meal, order.id ?: "", viewModel.getReviewUpdatedListener())
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Bottom margin only, equal to the horizontal page margin, which spaces the stacked
            // cells apart.
            val margins = resources.getDimensionPixelOffset(R.dimen.page_margins_horizontal)
            params.setMargins(0, 0, 0, margins)
            binding.llMeals.addView(cell, params)
        }
    }

    private fun showPlusSubscription() {
        val userService = TalmetecApplication.getInstance().serviceManager.userProfileService
        val currentUser = userService.currentUser
        // Users eligible for another free trial get the trial offer; everyone else gets the
        // subscription screen.
        if (currentUser != null && currentUser.is_eligible_for_additional_free_trial) {
            PlusSubscriptionHelper.showTrialOffer(this)
        } else {
            val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
            // The flag is false only for UsedButNotActive; a null state value still compares
            // unequal and gives true.
            val subscriptionState = userProfileService.subscriptionState.value
            PlusSubscriptionHelper.showSubscription(
                this, subscriptionState != UserProfileService.UserSubscriptionState.UsedButNotActive
            )
        }
        // Tracked on both branches.
        viewModel.trackBannerClick()
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClickListener {
            // Only the comment text and tags are passed here; the driver star rating reaches the
            // view model earlier through driverReview.
            viewModel.submitReview(
                binding.etDriverComment.text.toString(),
                binding.flDriverTag.selectedTagStrings
            )
        }

        binding.llRefer.setOnClickListener {
            AnalyticsManager.logEvent("press referral button in review")
            InviteFriendsDialogFragment().show(supportFragmentManager, "Invite Friends")
        }

        binding.btnGetHelp.setOnClickListener {
            AnalyticsManager.logEvent("User clicks on ‘Get help’ on the dish review page")
            // Does nothing while the view model has no order.
            viewModel.order?.let {
                val selfServiceDialog = SelfServiceDialog.create(OrderImpl(it), this)
                selfServiceDialog.show(supportFragmentManager, "Self Service")
            }
        }
    }

    private fun setupDriverSection(order: Order) {
        val driver = order.deliveryAssignment?.driver
        // Hidden for pickup orders, missing drivers, or an integer id of -1. The early return
        // skips the rating listener, so driverReview stays unset.
        if (order.orderType == OrderType.PICKUP || driver == null || driver.getIntegerId() == -1) {
            binding.llDriver.visibility = View.GONE
            return
        }

        binding.etDriverComment.typeface = TalmetecApplication.getInstance().typeface

        val driverAvatar = order.deliveryAssignment?.driver?.avatar_url
        Glide.with(this)
            .load(driverAvatar)
            .apply(RequestOptions.circleCropTransform())
            .transition(GlideOptions.defaultOptions())
            .into(binding.ivDriverAvatar)

        // A rating of 0 clears the review to null. Any other value builds a DriverReview with an
        // empty comment, because the comment text is supplied later by submitReview.
        binding.rbDriverRating.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.driverReview = if (rating == 0f) null else
                DriverReview(driver.id, order.number, rating, "")
            // Passes the star value to the tag layout too.
            binding.flDriverTag.setRating(rating)
        }
    }

    private fun setupPlusBanner() {
        val width: Int = resources.displayMetrics.widthPixels
        val margins =
            resources.getDimensionPixelOffset(R.dimen.page_margins_horizontal) * 2
        val imageWidth = width - margins
        val layoutParams: ViewGroup.LayoutParams = binding.clPlusBanner.layoutParams
        // The height keeps a 0.42 ratio to the usable width: a 1080 px screen with 48 px margins
        // gives 984 px, so the height is 413 px.
        layoutParams.height = (imageWidth * 0.42f).toInt()
        binding.clPlusBanner.layoutParams = layoutParams
        Glide.with(this).load(R.drawable.paid_plus)
            .apply(
                RequestOptions().transform(
                    CenterCrop(), RoundedCornersTransformation(
                        DensityUtils.toPx(
                            TalmetecApplication.getInstance().dpToPx(12.0f)
                        ), 0
                    )
                )
            )
            .transition(
                GlideOptions.defaultOptions()
            )
            .into(binding.ivPlusBanner)

        // The banner is visible only while isActiveSubscriber is true.
        viewModel.isActiveSubscriber.observe(this) { isActiveSubscriber ->
            binding.clPlusBanner.visibility = if (isActiveSubscriber) View.VISIBLE else View.GONE
        }

        viewModel.bannerTitle.observe(this) { title ->
            binding.tvPlusTitle.text = title
        }

        viewModel.bannerSubtitle.observe(this) { subtitle ->
            binding.tvPlusDescription.text = subtitle
        }

        viewModel.bannerActionText.observe(this) { actionText ->
            binding.btnJoinPlus.text = actionText
        }

        // The banner and its button open the same flow.
        binding.clPlusBanner.setOnClickListener {
            showPlusSubscription()
        }

        binding.btnJoinPlus.setOnClickListener {
            showPlusSubscription()
        }
    }

    override val anchorView: View
        get() = binding.llMain

    private fun observeReferral() {
        // The referral row appears only for a non-null promo, with the formatted reward in its
        // text.
        viewModel.referralPromo.observe(this) { promo ->
            if (promo != null) {
                binding.llRefer.visibility = View.VISIBLE
                binding.tvRefer.text =
                    getString(R.string.app_override_referral, promo.formattedReferralRewardString)
            } else {
                binding.llRefer.visibility = View.GONE
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.review)
            setDisplayHomeAsUpEnabled(true)
        }
        // Up navigation logs a skip and finishes without setting a result.
        binding.toolbar.setNavigationOnClickListener {
            val params: MutableMap<String, String> = HashMap()
            params["result"] = "skip"
            AnalyticsManager.logEventWithParams("rate meal and driver", params)
            finish()
        }
    }

    /**
     * The order-history callbacks are required by OrderHistoryListener; this screen handles none
     * of them.
     */
    override fun onClickOrderAgain(order: Order?) = Unit

    override fun onClickMap(order: OrderImpl) = Unit

    override fun onClickNavigateAddress(address: Address) = Unit

    override fun onClickContactRestaurant(order: Order) = Unit

    override fun onClickContact(order: Order) = Unit

    override fun onClickViewReceipt(orderImpl: OrderImpl?) = Unit

    override fun onClickCancelUnpaidOrder(order: OrderImpl?) = Unit

    override fun onClickPay(orderImpl: OrderImpl?) = Unit

    override fun onClickGoToShare(orderNO: String) = Unit

    override fun onClickCancel(order: OrderImpl?) = Unit

    override fun onClickHelp(order: OrderImpl?) = Unit

    override fun didPressHelpButton(order: Order?) = Unit

    override fun onClickReview(order: Order) = Unit

    init {
        service = TalmetecApplication.getInstance().serviceManager.homeScreenController
    }

    /**
     * Injection runs before loadOrder because the rate dialog uses simplePreferences; the binding
     * must also exist before loadOrder touches any view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
        binding = ActivityPastOrderReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadOrder()
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, not just the first.
        AnalyticsManager.trackScreen("Review")
    }

    companion object {
        //Constants
        const val PAYMENT_MANAGER_AUTO_REVIEW_KEY = "AUTO_REVIEW_ON_"
        /**
         * Intent key for the Serializable Order this screen requires.
         */
        const val EXTRA_ORDER = "order"
        /**
         * Result key for the reviewed order's number, set only on a successful review.
         */
        const val EXTRA_REVIEWED_ORDER_NUMBER = "reviewed_order_number"
    }
}
