/*
 * Backs the order review screen: it collects driver and per-meal ratings, checks them on submit,
 * sends them through the review service and reports low ratings as Intercom conversations.
 * submitReview is the entry point; it validates input, logs rating analytics, then submits the
 * driver review before calling reviewMeals, which sends the meal reviews and starts the Intercom
 * messaging. A rating above 0 and at most 3 counts as low; the driver message is queued first and
 * the meal message is started after it. Results reach the UI as single-shot events, and
 * requestAppReview picks between the in-app rate dialog and the store review prompt. The Plus
 * banner's visibility and texts are derived from the user's subscription state.
 */
package com.talmetec.talmetec.fragment.review

import android.app.Application
import android.content.res.Resources
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.request.intercom.CreateIntercomConversationRequest
import com.talmetec.talmetec.api.request.intercom.CreateIntercomUserRequest
import com.talmetec.talmetec.api.request.intercom.GetIntercomUserRequest
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.review.DriverReview
import com.talmetec.talmetec.model.review.MealReview
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderReviewViewModel(
    application: Application,
    resources: Resources
) : BaseViewModel(application, resources) {
    /**
     * Both this and profileService resolve to serviceManager.userProfileService, one through
     * talmetecApplication and one through getInstance().
     */
    private val userProfileService = talmetecApplication.serviceManager.userProfileService
    /**
     * Despite its name, this is the review service; it submits both driver and meal reviews.
     */
    private val intercomService = TalmetecApplication.getInstance().serviceManager.reviewService
    private val profileService = TalmetecApplication.getInstance().serviceManager.userProfileService

    var order: Order? = null
    var driverReview: DriverReview? = null
    /**
     * Keyed by mealId, so a later update for the same meal replaces the earlier one; it is filled
     * only through reviewUpdatedListener.
     */
    private val mealReviews = HashMap<String, MealReview>()
    /**
     * Guards against a second submit while one is in flight; it is set in submitReview and cleared
     * by both meal-review callbacks in reviewMeals.
     */
    var isSubmitting = false
    val submitResult = SingleLiveEvent<Boolean>()
    val reviewSavedEvent = SingleLiveEvent<Void?>()
    val rateDialogRequest = SingleLiveEvent<Boolean>()
    val appStoreReviewRequest = SingleLiveEvent<Boolean>()
    val reviewUpdatedListener = object : ReviewMeal.OnReviewUpdatedListener {
        override fun onReviewUpdated(review: MealReview) {
            mealReviews[review.mealId] = review
        }
    }

    /**
     * Read once at construction; the !! assumes a current user exists whenever hasReferralPromo()
     * is true.
     */
    val referralPromo = MutableLiveData(if (userProfileService.hasReferralPromo()) userProfileService.getCurrentUser()!!.referralPromo else null)
    val plusBannerVisible = userProfileService.subscriptionState.map(SubscriptionNotActiveMapper::apply)
    private val isNewTalmetecPlus = userProfileService.subscriptionState.map {
        // A trial offer is shown to brand-new users, or to any user who is not Active but is
        // flagged eligible for another free trial.
        val trialOffer = it == UserProfileService.UserSubscriptionState.BrandNew ||
                (it != UserProfileService.UserSubscriptionState.Active && userProfileService.getCurrentUser()?.is_eligible_for_additional_free_trial == true)
        // The impression is logged inside the mapping, so it fires each time this map runs on a
        // new subscription state.
        trackBannerImpression(it, trialOffer)
        trialOffer
    }
    val bannerTitle = isNewTalmetecPlus.map(TrialBannerButtonMapper(resources)::apply)
    val bannerSubtitle = isNewTalmetecPlus.map(TrialBannerSubtitleMapper(resources)::apply)
    val bannerButtonText = isNewTalmetecPlus.map(TrialBannerTitleMapper(resources)::apply)

    /**
     * Filled by the inject call in init; requestAppReview reads it and needs that injection to
     * have run.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Sends the meal reviews, then decides which Intercom messages to send. It does nothing when
     * there is no current user.
     */
    private fun reviewMeals() {
        if (profileService.getCurrentUser() != null) {
            viewModelScope.launch(Dispatchers.IO) {
                intercomService.submitMealReviews(ArrayList(mealReviews.values))
                    .then {
                        isSubmitting = false
                        reviewSavedEvent.call()

                        // Marks this order as reviewed under the key REVIEW_ON_<order id>; a null
                        // order gives the literal key REVIEW_ON_null.
                        TalmetecApplication.getInstance().appPreferences.edit()
                            .putBoolean("REVIEW_ON_${order?.id}",true)
                            .apply()
                        null
                    }
                    .fail {
                        isSubmitting = false
                        submitResult.postValue(false)
                        ErrorMessages.report(it)

                        // Only the failure path offers the app review prompt here.
                        requestAppReview(false)
                        it
                    }

                // Only a driver rating in (0, 3] is reported. For example, a rate of 2 builds a
                // message, while a rate of 4 or 0 goes straight to the meal conversation.
                if  (driverReview != null && driverReview!!.rate <= 3 && driverReview!!.rate > 0) {
                    val message = with(driverReview) {
                        val message = resources.getString(R.string.message_driver_review,
                            order?.deliveryAssignment?.driver?.first_name, order?.number, profileService.getCurrentUser()?.userFullName,
                            driverReview?.rate)
                        // The optional comment and tag sections are appended only when present;
                        // tags are joined with commas.
                        message +
                                (if (this?.content != null && this.content.isNotEmpty()) {
                                    resources.getString(R.string.message_driver_review_content, this.content)
                                } else "") +
                                (if (this?.tags?.isNotEmpty() == true) resources.getString(R.string.message_driver_review_tags, TextUtils.join(",", this.tags)) else "")
                    }

                    TalmetecApplication.getRequestQueue().add(
                        GetIntercomUserRequest(
                            profileService.getCurrentUser()!!.id!!, { response ->
                                val users = response?.users
                                if (users != null && users.isNotEmpty()) {
                                    // With one match that user is used. Otherwise the user whose
                                    // externalId equals the current user id is chosen, falling
                                    // back to the first entry.
                                    val user = if (users.size == 1) users[0] else users.firstOrNull { it.externalId == profileService.getCurrentUser()?.id } ?: users[0]
                                    createIntercomConversation(user?.id, message)

                                    // The meal conversation is started after the driver one. The
                                    // create-user path below does the same through its true flag.
                                    createMealReviewIntercomConversation()
                                } else {
                                    // No Intercom user exists yet, so one is created. The
                                    // request's error callback takes the same route.
                                    createIntercomUser(message, true)
                                }
                            }, {
                                createIntercomUser(message, true)
                            }
                        )
                    )
                } else {
                    createMealReviewIntercomConversation()
                }
            }
        }
    }

    private fun trackBannerImpression(status: UserProfileService.UserSubscriptionState, showingNewPlusTrialBanner: Boolean) {
        if (status == UserProfileService.UserSubscriptionState.Active) return

        AnalyticsManager.trackEvent(EventName.TRACK_EVENT_PAGE_NAME.value + " " + (if (showingNewPlusTrialBanner) EventName.SEES_NEW_TRIAL_PLUS_BANNER else EventName.SEES_RETURNING_MEMBER_PLUS_BANNER).value)
    }

    /**
     * A null Intercom user id sends nothing. Both callbacks are empty, so the outcome of the
     * conversation request is ignored.
     */
    private fun createIntercomConversation(intercomUserId: String?, message: String) {
        intercomUserId?.let { userId ->
            viewModelScope.launch(Dispatchers.IO) {
                TalmetecApplication.getRequestQueue().add(
                    CreateIntercomConversationRequest(
                        userId, message, {

                        }, {

                        })
                )
            }
        }
    }

    /**
     * Creates the Intercom user from the current profile, then posts the message to them. When the
     * flag is true, the meal conversation is started afterwards as well.
     */
    private fun createIntercomUser(message: String, createDriverReviewConversation: Boolean) {
        if (profileService.getCurrentUser() != null) {
            viewModelScope.launch(Dispatchers.IO) {
                TalmetecApplication.getRequestQueue().add(
                    CreateIntercomUserRequest(
                        profileService.getCurrentUser()!!.id!!, profileService.getCurrentUser()?.email, profileService.getCurrentUser()!!.userFullName, { user ->
                            user?.let {
                                createIntercomConversation(user.id, message)

                                if (createDriverReviewConversation) {
                                    createMealReviewIntercomConversation()
                                }
                            }
                        }, {
                        })
                )
            }
        }
    }

    private fun createMealReviewIntercomConversation() {
        if (profileService.getCurrentUser() != null) {
            // Each low-rated meal formats the text built so far into its template, so the message
            // grows meal by meal. Reviews whose meal is not found in the order are skipped.
            val message = mealReviews.values.fold("") { message, mealReview ->
                if (mealReview.rate <= 3 && mealReview.rate > 0) {
                    val meal = order?.getMealById(mealReview.mealId)
                    if (meal != null) {
                        if (mealReview.content != null && mealReview.content.isNotEmpty()) {
                            // Used when the review has text; a meal without a restaurant shows "No
                            // restaurant" for both names.
                            resources.getString(
                                R.string.message_meal_feedback_content,
                                message,
                                mealReview.rate,
                                meal.name,
                                meal.foreignName,
                                if (meal.restaurant == null) "No restaurant" else meal.restaurant!!.name,
                                if (meal.restaurant == null) "No restaurant" else meal.restaurant!!.foreignName,
                                mealReview.content
                            )
                        } else {
                            resources.getString(
                                R.string.message_meal_feedback,
                                message, mealReview.rate,
                                meal.name, meal.foreignName,
                                if (meal.restaurant == null) "No restaurant" else meal.restaurant!!.name,
                                if (meal.restaurant == null) "No restaurant" else meal.restaurant!!.foreignName
                            )
                        }
                    } else {
                        message
                    }
                } else {
                    message
                }
            }

            // An empty message means no meal had a low rating, so nothing is sent to Intercom.
            if (message.isNotEmpty()) {
                val userName = profileService.getCurrentUser()?.let { it.userFullName } ?: ""
                // PREORDER and ON_DEMAND both count as delivery; any other or null type adds no
                // description.
                val orderType = when (order?.orderType) {
                    OrderType.PREORDER, OrderType.ON_DEMAND -> "This is a delivery order"
                    OrderType.PICKUP -> "This is a pickup order"
                    OrderType.GROCERY -> "This is a grocery order"
                    OrderType.DINE_IN -> "This is a dine-in order"
                    OrderType.LUNCH -> "This is a lunch order"
                    else -> ""
                }
                // The closing template receives the order number, the user name, the meal text and
                // the order type, and its result is appended to the meal text.
                val fullMessage = message + resources.getString(R.string.message_end, order?.number, userName, message, orderType)

                viewModelScope.launch(Dispatchers.IO) {
                    TalmetecApplication.getRequestQueue().add(
                        GetIntercomUserRequest(
                            profileService.getCurrentUser()!!.id!!, { response ->
                                val users = response?.users
                                if (users != null && users.isNotEmpty()) {
                                    // Chooses the Intercom user the same way as the driver flow.
                                    val user = if (users.size == 1) users[0] else users.firstOrNull { it.externalId == profileService.getCurrentUser()?.id } ?: users[0]
                                    createIntercomConversation(user?.id, fullMessage)
                                } else {
                                    createIntercomUser(fullMessage, false)
                                }
                            }, {
                                createIntercomUser(fullMessage, false)
                            })
                    )
                }
            }
        }
    }

    /**
     * Nothing happens when order is null. Each validation failure posts an error message and stops
     * before analytics or submission.
     */
    fun submitReview(driverComment: String, driverSelectedTagStrings: ArrayList<String>) {
        order?.run {
            if (this@OrderReviewViewModel.mealReviews.isEmpty() && this@OrderReviewViewModel.driverReview == null) {
                errorMessage.postValue(resources.getString(R.string.MealReviewFragment_options_error))
                return
            }

            for ((mealId, mealReview) in this@OrderReviewViewModel.mealReviews) {
                // Every meal that has a review entry must carry a non-zero rating. The error names
                // the first unrated meal found, or uses an empty name if it is not in the order.
                if (mealReview.rate == 0.0f) {
                    val mealName = this.uniqueMeals()
                        .firstOrNull { it.id != null && it.id == mealId }?.name ?: ""
                    errorMessage.postValue(java.lang.String.format(Locale.US, resources.getString(R.string.txt_give_start_format), mealName))
                    return
                }
            }

            // A driver comment needs a driver rating; a missing review or a rate of 0 is rejected.
            if (driverComment.isNotEmpty() && (this@OrderReviewViewModel.driverReview == null || this@OrderReviewViewModel.driverReview?.rate == 0.0f)) {
                errorMessage.postValue(resources.getString(R.string.ordereview_driver_rating_alert))
                return
            }

            val attributes = HashMap<String, Any>()

            if (this@OrderReviewViewModel.driverReview != null) {
                attributes["result"] = "submitted with driver"

                // The comment and tags are written onto the driver review only here, just before
                // submission.
                this@OrderReviewViewModel.driverReview!!.content = driverComment
                this@OrderReviewViewModel.driverReview!!.setTags(driverSelectedTagStrings)
            } else {
                attributes["result"] = "submitted without driver"
            }

            var averageMealRatingSum = 0.0f
            var oneStarCount = 0
            var twoStarCount = 0
            var threeStarCount = 0
            var fourStarCount = 0
            var fiveStarCount = 0

            // Buckets use the integer part of the rate, so 4.5 counts as four-star. Rates outside
            // 1 to 5 are summed but not bucketed.
            this@OrderReviewViewModel.mealReviews.forEach { (_, mealReview) ->
                when (mealReview.rate.toInt()) {
                    1 -> oneStarCount++
                    2 -> twoStarCount++
                    3 -> threeStarCount++
                    4 -> fourStarCount++
                    5 -> fiveStarCount++
                }

                averageMealRatingSum += mealReview.rate
            }

            attributes["one-star meal rating count"] = oneStarCount
            attributes["two-star meal rating count"] = twoStarCount
            attributes["three-star meal rating count"] = threeStarCount
            attributes["four-star meal rating count"] = fourStarCount
            attributes["five-star meal rating count"] = fiveStarCount

            if (this@OrderReviewViewModel.mealReviews.isNotEmpty()) {
                // Average of all meal rates; for example, rates 4 and 5 give 9 / 2 = 4.5. The size
                // check avoids dividing by zero.
                attributes["average meal rating"] = averageMealRatingSum / this@OrderReviewViewModel.mealReviews.size
            }

            AnalyticsManager.trackEvent("rate meal and driver", attributes)

            // The duplicate-submit guard comes after validation and analytics, so those still run
            // on a repeated tap.
            if (this@OrderReviewViewModel.isSubmitting) return
            this@OrderReviewViewModel.isSubmitting = true

            // Posting true tells the UI the submission has started; false is posted later if the
            // meal submission fails.
            submitResult.postValue(true)

            viewModelScope.launch(Dispatchers.IO) {
                var submitted = false
                if (this@OrderReviewViewModel.driverReview != null) {
                    // reviewMeals runs from both the success and the failure callback, so meal
                    // reviews are sent whatever the driver result is.
                    val hasError = this@OrderReviewViewModel.intercomService.submitDriverReview(this@OrderReviewViewModel.driverReview!!)
                        .then {
                            reviewMeals()
                            null
                        }.fail {
                            reviewMeals()
                            it
                        }
                    if (hasError != null) {
                        submitted = true
                    }
                }

                if (!submitted) {
                    reviewMeals()
                }
            }
        }
    }

    fun trackPlusBannerClick() {
        // Uses the banner variant current at click time; a null value counts as the
        // returning-member banner.
        AnalyticsManager.trackEvent(EventName.TRACK_EVENT_PAGE_NAME.value + " " + (if (isNewTalmetecPlus.value == true) EventName.CLICKS_NEW_TRIAL_PLUS_BANNER else EventName.CLICKS_RETURNING_MEMBER_PLUS_BANNER).value)
    }

    // track order rate dialog
    fun requestAppReview(isMainScreenRequest: Boolean) {
        // The in-app rate dialog is shown at most once every 7 days, and only while the store
        // review flag is unset. Any other outcome requests the store review prompt.
        val now: Long = Calendar.getInstance().timeInMillis
        val lastTimeShowRateDialog = (simplePreferences.get("last_show_rate_dialog", 0L) as Number).toLong()
        val diff = now - lastTimeShowRateDialog
        val showedAppStoreReview = simplePreferences.get("showed_app_store_review", false) as Boolean

        if (!showedAppStoreReview && diff >= DateUtils.DAY_IN_MILLIS * 7) {
            // Any driver rating other than 5 sends the user to the store review prompt instead of
            // the dialog.
            if (driverReview != null && driverReview!!.rate != 5.0f) {
                appStoreReviewRequest.postValue(isMainScreenRequest)
                return
            }

            // forEach is inline, so this return leaves requestAppReview as soon as one meal rating
            // is not 5.
            this@OrderReviewViewModel.mealReviews.forEach { (_, review) ->
                if (review.rate != 5.0f) {
                    appStoreReviewRequest.postValue(isMainScreenRequest)
                    return
                }
            }

            // The timestamp is recorded only when the dialog is actually requested, which starts
            // the next 7-day wait. For example, if the dialog was last shown 3 days ago, diff is
            // below 7 days and the store prompt is chosen.
            simplePreferences.put("last_show_rate_dialog", now)
            rateDialogRequest.postValue(isMainScreenRequest)
        } else {
            appStoreReviewRequest.postValue(isMainScreenRequest)
        }
    }

    /**
     * Each value is appended after TRACK_EVENT_PAGE_NAME and a space to build the analytics event
     * name.
     */
    enum class EventName(val value: String) {
        TRACK_EVENT_PAGE_NAME("Dish Review Page:"),
        SEES_NEW_TRIAL_PLUS_BANNER("User sees new trial Plus banner"),
        CLICKS_NEW_TRIAL_PLUS_BANNER("User clicks new trial Plus banner"),
        SEES_RETURNING_MEMBER_PLUS_BANNER("User sees returning member Plus banner "),
        CLICKS_RETURNING_MEMBER_PLUS_BANNER("User clicks returning member Plus banner ");
    }
}
