/*
 * Collects meal and driver ratings for one order, validates and submits them, drives the
 * post-review app-rating prompt, and exposes subscription banner text. Meal ratings arrive through
 * the review listener into a map keyed by meal id. submitReview validates the ratings and records
 * analytics, then sends the driver review before the meal reviews. Driver ratings of 1 to 3 and
 * meal ratings of 1 to 3 are also forwarded as Intercom conversations after the matching Intercom
 * user is looked up or created. The banner LiveData values are chained maps over the user's
 * subscription state, and showRateDialogIfNeeded uses stored preferences to limit how often the
 * rating dialog appears.
 */
package com.talmetec.talmetec.activity.review

import android.app.Application
import android.content.res.Resources
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.volley.Response
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.intercom.CreateIntercomConversationRequest
import com.talmetec.talmetec.api.request.intercom.CreateIntercomUserRequest
import com.talmetec.talmetec.api.request.intercom.GetIntercomUserRequest
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.benefit.ReferralPromo
import com.talmetec.talmetec.model.intercom.IntercomCreateConversationResponse
import com.talmetec.talmetec.model.intercom.IntercomUser
import com.talmetec.talmetec.model.intercom.IntercomUserResponse
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.review.DriverReview
import com.talmetec.talmetec.model.review.MealReview
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ErrorReporter
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The order must be set before submitReview is called, because the submission does nothing without
 * an order and the message text reads its number, meals and type.
 */
class OrderReviewViewModel(application: Application, resources: Resources) : BaseViewModel(application, resources) {
    var order: Order? = null

    /**
     * Filled by the component injection in init, so it can be used by showRateDialogIfNeeded from
     * any later call.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences

    private val userProfileService = talmetecApplication.serviceManager.userProfileService
    private val reviewService = TalmetecApplication.getInstance().serviceManager.reviewService
    private val profileService = TalmetecApplication.getInstance().serviceManager.userProfileService

    /**
     * Each meal keeps only its latest review, because the listener below overwrites the entry
     * stored under the same meal id.
     */
    private val mealReviews = HashMap<String?, MealReview>()

    /**
     * Blocks a second submission while one is in flight. It is reset only by the meal-review
     * success and failure callbacks.
     */
    private var isSubmitting: Boolean = false
    var driverReview: DriverReview? = null
    override val errorMessage = MutableLiveData<String>()
    val submitted = SingleLiveEvent<Boolean>()
    val reviewFinished = SingleLiveEvent<Void?>()
    val rateDialogRequested = SingleLiveEvent<Boolean>()
    val appRateRequested = SingleLiveEvent<Boolean>()

    private val reviewUpdatedListener = ReviewMeal.OnReviewUpdatedListener { mealReview -> mealReviews[mealReview.mealId] = mealReview }

    val referralPromo: MutableLiveData<ReferralPromo?>

    val isActiveSubscriber: LiveData<Boolean>
    private val isNewTalmetecPlus: LiveData<Boolean>

    val bannerTitle: LiveData<String>
    val bannerSubtitle: LiveData<String>
    val bannerActionText: LiveData<String>

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
        // When the user is logged in, currentUser is assumed non-null, and its referral promo
        // seeds the LiveData. Otherwise the promo starts as null.
        val user: ReferralPromo? = if (userProfileService.isLoggedIn()) {
            val talmetecUser = userProfileService.currentUser
            talmetecUser!!.referralPromo
        } else {
            null
        }
        referralPromo = MutableLiveData(user)
        // This yields true for every state other than Active, including a null state.
        isActiveSubscriber = userProfileService.subscriptionState.map { subscriptionState: UserProfileService.UserSubscriptionState? ->
            subscriptionState != UserProfileService.UserSubscriptionState.Active
        }
        // The user counts as new when the state is BrandNew, or when the state is not Active and
        // the user is flagged as eligible for another free trial. For example, a Lapsed user with
        // that flag set maps to true.
        isNewTalmetecPlus = userProfileService.subscriptionState.map { subscriptionState ->
            val isNewTalmetecPlusUser = subscriptionState == UserProfileService.UserSubscriptionState.BrandNew ||
                (subscriptionState != UserProfileService.UserSubscriptionState.Active && userProfileService.currentUser?.is_eligible_for_additional_free_trial == true)

            // The impression is tracked as a side effect each time this map recomputes a value, so
            // it fires only while the banner LiveData chain is being observed.
            trackBannerImpression(subscriptionState, isNewTalmetecPlusUser)

            isNewTalmetecPlusUser
        }

        // All three banner texts derive from the same flag, so the title, subtitle and action
        // switch together between the free-trial wording and the rejoin wording.
        bannerTitle = isNewTalmetecPlus.map { isNewTalmetecPlus ->
            if (isNewTalmetecPlus!!) {
                resources.getString(R.string.start_your_free_trial_with_talmetec_plus)
            } else {
                resources.getString(R.string.talmetec_plus)
            }
        }
        bannerSubtitle = isNewTalmetecPlus.map { isNewTalmetecPlus ->
            if (isNewTalmetecPlus!!) {
                resources.getString(R.string.get_unlimited_free_delivery_and_more)
            } else {
                resources.getString(R.string.enjoy_unlimited_free_delivery)
            }
        }
        bannerActionText = isNewTalmetecPlus.map { isNewTalmetecPlus -> if (isNewTalmetecPlus!!) resources.getString(R.string.continue_button) else resources.getString(R.string.rejoin_plus_now) }
    }

    /**
     * Nothing is sent unless a user is logged in. The meal reviews are submitted as a snapshot
     * copy of the map's values.
     */
    private fun reviewMeals() {
        if (profileService.currentUser != null) {
            viewModelScope.launch(Dispatchers.IO) {
                reviewService.submitMealReviews(ArrayList(mealReviews.values))
                    .then(object : ThrowableCallback<Any?, Void?> {
                        override fun apply(o: Any?): Void? {
                            // On success, the submitting flag is cleared before the finished event
                            // fires, so a new submission is possible once the screen reacts.
                            isSubmitting = false
                            reviewFinished.call()

                            // update the user defaults
                            val app = TalmetecApplication.getInstance()
                            // The order id is stored as a flag under the key "REVIEW_ON_" followed
                            // by the order id, so other code can tell that this order was
                            // reviewed.
                            app.preferences.edit().putBoolean("REVIEW_ON_" + order?.id, true).apply()
                            return null
                        }
                    })
                    .fail(object : ThrowableCallback<VolleyError?, VolleyError?> {
                        override fun apply(error: VolleyError?): VolleyError? {
                            isSubmitting = false
                            // On failure, submitted is set back to false and the rate-dialog check
                            // still runs, passing false as the submitted result.
                            submitted.postValue(false)
                            ErrorReporter.report(error)
                              showRateDialogIfNeeded(false)
                            return error
                        }
                    })

                // Only driver ratings above 0 and at most 3 are forwarded to Intercom. For
                // example, a rating of 2 builds the driver message, while 4, 0 or a missing review
                // goes straight to the meal-review message.
                if (driverReview == null || (driverReview!!.getRate() > 3 || driverReview!!.getRate() <= 0)){
                    createMealReviewIntercomMessage()
                } else {
                    val resource = resources
                    // The base message is filled with the driver's first name, order number,
                    // user's full name and rating. The comment and tags are appended only when
                    // they are present.
                    var driverMessage: String? = resource?.getString(R.string.driver_review_message, order?.deliveryAssignment?.driver?.first_name, order?.number, profileService.currentUser?.userFullName, driverReview?.rate)
                    if (driverReview?.content?.isNotEmpty() == true) {
                        driverMessage += resource?.getString(R.string.driver_review_content, driverReview?.content)
                    }
                    if (driverReview?.tags?.isNotEmpty() == true) {
                        driverMessage += resource?.getString(R.string.driver_review_tags, TextUtils.join(",", driverReview!!.tags!!))
                    }

                    val message = driverMessage

                    TalmetecApplication.getRequestQueue().add(
                        GetIntercomUserRequest(
                            profileService.currentUser!!.id!!,
                            Response.Listener<IntercomUserResponse> { response ->
                                if (response?.users?.isNotEmpty() == true) {
                                    // The user whose externalId equals the current user id is
                                    // preferred, and the first returned user is the fallback. The
                                    // meal-review message is sent after the driver conversation is
                                    // requested.
                                    var intercomUser: IntercomUser? = response.users?.firstOrNull { u: IntercomUser? -> u?.externalId == profileService.currentUser?.id }
                                    intercomUser = intercomUser ?: response.users?.get(0)
                                    intercomUser?.id?.let { createIntercomConversation(it, message) }

                                    createMealReviewIntercomMessage()
                                } else {
                                    // With no users returned, or a failed lookup, the Intercom
                                    // user is created first. isDriverReview set to true makes that
                                    // path also send the meal-review message.
                                    createIntercomUser(message, isDriverReview = true)
                                }
                            },
                            Response.ErrorListener {
                                // Lookup failed: create the Intercom user instead
                                createIntercomUser(message, isDriverReview = true)
                            }
                        )
                    )
                }
            }
        }
    }

    private fun trackBannerImpression(subscriptionState: UserProfileService.UserSubscriptionState?, isNewTalmetecPlusUser: Boolean) {
        // Active subscribers are not tracked, which matches the banner flag being irrelevant for
        // them.
        if (subscriptionState == UserProfileService.UserSubscriptionState.Active) return

        val eventName = if (isNewTalmetecPlusUser) {
            EventName.SEES_NEW_TRIAL_PLUS_BANNER
        } else {
            EventName.SEES_RETURNING_MEMBER_PLUS_BANNER
        }
        // The event name joins the page prefix and the event text with a space, for example "Dish
        // Review Page: User sees new trial Plus banner".
        AnalyticsManager.trackEvent(EventName.TRACK_EVENT_PAGE_NAME.value + " " + eventName.value)
    }

    /**
     * The conversation request is fire-and-forget, since both of its listeners ignore their
     * results. A null user id skips it entirely.
     */
    private fun createIntercomConversation(intercomUserId: String?, message: String?) {
        if (intercomUserId != null) {
            viewModelScope.launch(Dispatchers.IO) {
                TalmetecApplication.getRequestQueue().add(
                    CreateIntercomConversationRequest(
                        intercomUserId,
                        message!!,
                        Response.Listener<IntercomCreateConversationResponse> { response -> },
                        Response.ErrorListener { error -> }
                        )
                )
            }
        }
    }

    /**
     * On success, the new user's id is used to open the conversation. The meal-review message
     * follows only when this call came from the driver-review path, so that path sends both
     * messages. Errors are ignored.
     */
    private fun createIntercomUser(message: String?, isDriverReview: Boolean) {
        if (profileService.currentUser != null) {
            viewModelScope.launch(Dispatchers.IO) {
                TalmetecApplication.getRequestQueue().add(
                    CreateIntercomUserRequest(
                        profileService.currentUser!!.id!!,
                        profileService.currentUser?.email,
                        profileService.currentUser!!.userFullName,
                        Response.Listener { response ->
                            if (response != null) {
                                createIntercomConversation(response.id, message)

                                if (isDriverReview) {
                                    createMealReviewIntercomMessage()
                                }
                            }
                        },
                        Response.ErrorListener {  }
                    )
                )
            }
        }
    }

    /**
     * Only meals rated above 0 and at most 3 contribute. For example, with ratings of 2 and 5,
     * only the 2-star meal is included, and with only 4s and 5s nothing is sent.
     */
    private fun createMealReviewIntercomMessage() {
        if (profileService.currentUser != null) {
            var message = ""
            var mealReviewContent = ""
            for (mealReview in mealReviews.values) {
                if (mealReview.getRate() <= 3 && mealReview.getRate() > 0) {
                    // Reviews whose meal id is not found in the order are skipped.
                    val meal = order?.getMealById(mealReview.mealId) ?: continue

                    // The text built so far is passed as the first format argument, so each
                    // low-rated meal's string receives the earlier entries. The restaurant name
                    // and foreign name fall back to "No restaurant" when the meal has no
                    // restaurant.
                    mealReviewContent = if (mealReview.content?.isNotEmpty() == true) {
                        resources.getString(
                            R.string.meal_review_with_comment,
                            mealReviewContent,
                            mealReview.getRate(),
                            meal.name,
                            meal.foreignName,
                            if (meal.restaurant == null)
                                "No restaurant"
                            else
                                meal.restaurant?.name,
                            if (meal.restaurant != null)
                                meal.restaurant?.foreignName
                            else
                                "No restaurant",
                            mealReview.content
                        )
                    } else {
                        resources.getString(
                            R.string.meal_review_no_comment,
                            mealReviewContent,
                            mealReview.getRate(),
                            meal.name,
                            meal.foreignName,
                            if (meal.restaurant == null)
                                "No restaurant"
                            else
                                meal.restaurant?.name,
                            if (meal.restaurant != null)
                                meal.restaurant?.foreignName
                            else
                                "No restaurant"
                        )
                    }
                }
            }

            // When no low-rated meal qualified, the message stays empty and no Intercom request is
            // made.
            if (mealReviewContent.isNotEmpty()) {
                val userName: String = profileService.currentUser?.userFullName ?: ""
                var typeOfOrder = ""

                // ON_DEMAND and PREORDER both read as delivery orders. Any other type, or a null
                // order, leaves the type line empty.
                when (order?.orderType) {
                    OrderType.ON_DEMAND, OrderType.PREORDER -> typeOfOrder = "This is a delivery order"
                    OrderType.PICKUP -> typeOfOrder = "This is a pickup order"
                    OrderType.DINE_IN -> typeOfOrder = "This is a dine-in order"
                    OrderType.GROCERY -> typeOfOrder = "This is a grocery order"
                    OrderType.LUNCH -> typeOfOrder = "This is a lunch order"
                    else -> {}
                }

                // The summary string is formatted with the accumulated content as an argument, and
                // the result is appended onto that same content.
                mealReviewContent += resources.getString(R.string.meal_review_message, order?.number, userName, mealReviewContent, typeOfOrder)

                message = mealReviewContent

                viewModelScope.launch(Dispatchers.IO) {
                    TalmetecApplication.getRequestQueue().add(
                        GetIntercomUserRequest(
                            profileService.currentUser!!.id!!,
                            Response.Listener<IntercomUserResponse> { response ->
                                if (response?.users?.isNotEmpty() == true) {
                                    // The user is chosen the same way as on the driver path: a
                                    // match on externalId first, then the first user in the list.
                                    // A missing or failed lookup falls back to creating the user,
                                    // without chaining another message.
                                    var intercomUser = response.users?.firstOrNull { u: IntercomUser? -> u?.externalId == profileService.currentUser?.id }
                                    intercomUser = intercomUser ?: response.users?.get(0)
                                    intercomUser?.id?.let { createIntercomConversation(it, message) }
                                } else {
                                    createIntercomUser(message, false)
                                }
                            },
                            Response.ErrorListener {
                                // Lookup failed: create the Intercom user instead
                                createIntercomUser(message, false)
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * The review screens hand this listener to each meal row, which is how mealReviews gets
     * filled.
     */
    fun getReviewUpdatedListener(): ReviewMeal.OnReviewUpdatedListener? {
        return reviewUpdatedListener
    }

    fun trackBannerClick() {
        // If the flag has not been computed yet, the click is tracked as a returning-member click.
        val eventName = if (isNewTalmetecPlus.value ?: false) EventName.CLICKS_NEW_TRIAL_PLUS_BANNER else EventName.CLICKS_RETURNING_MEMBER_PLUS_BANNER
        AnalyticsManager.trackEvent(EventName.TRACK_EVENT_PAGE_NAME.value + " " + eventName.value)
    }

    /**
     * Each value is joined after the page prefix to form the tracked event name. The two
     * returning-member values end with a space, which becomes part of the tracked name.
     */
    enum class EventName(val value: String) {
        TRACK_EVENT_PAGE_NAME("Dish Review Page:"),

        SEES_NEW_TRIAL_PLUS_BANNER("User sees new trial Plus banner"),
        CLICKS_NEW_TRIAL_PLUS_BANNER("User clicks new trial Plus banner"),

        SEES_RETURNING_MEMBER_PLUS_BANNER("User sees returning member Plus banner "),
        CLICKS_RETURNING_MEMBER_PLUS_BANNER("User clicks returning member Plus banner ");
    }

    fun showRateDialogIfNeeded(isSubmitted: Boolean) {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis

        // A missing timestamp defaults to 0. This makes the elapsed time huge on first use, so the
        // one-week check passes.
        val lastShowRateDialog = (simplePreferences.get("last_show_rate_dialog", 0L) as Number).toLong()

        val duration = now - lastShowRateDialog

        val showedAppStoreReview = simplePreferences.get("showed_app_store_review", false) as Boolean

        // show the rate dialog at most once a week, and never after the store review was shown
        if (showedAppStoreReview || duration < DateUtils.DAY_IN_MILLIS * 7) {
              appRateRequested.postValue(isSubmitted)
            return
        }

        // if the driver review or any of the meal reviews is not 5 stars,
        // continue the flow without the rate dialog
        if ((driverReview != null && driverReview!!.getRate() != 5.0f) || mealReviews.any { entry -> entry.value.rate != 5.0f }) {
              appRateRequested.postValue(isSubmitted)
            return
        }

        // The timestamp is saved only when the dialog is actually requested, which starts the next
        // seven-day window.
        simplePreferences.put("last_show_rate_dialog", now)

        rateDialogRequested.postValue(isSubmitted)
    }

    /**
     * Validation runs in a fixed order: nothing rated, then any unrated meal, then a driver
     * comment without a driver rating. Each failure posts an error message and returns before
     * anything is sent.
     */
    fun submitReview(driverComment: String, driverSelectedTagStrings: ArrayList<String>) {
        if (order != null) {
            if (mealReviews.isEmpty() && driverReview == null) {
                errorMessage.postValue(resources.getString(R.string.review_error_no_rate))
                return
            }
            for ((key, value) in mealReviews) {
                // A meal with a zero rating blocks submission. Its name is looked up from the
                // order's unique meals for the error text, and it stays empty if the id is not
                // found there.
                if (value.getRate() == 0f) {
                    var mealName = ""
                    for (meal in order!!.uniqueMeals()) {
                        if (meal.id != null && meal.id == key) {
                            mealName = meal.name ?: ""
                        }
                    }
                    errorMessage.postValue(String.format(Locale.US, resources.getString(R.string.txt_give_start_format), mealName))
                    return
                }
            }

            // A driver comment is rejected when no driver rating was given, because the comment is
            // stored on the driver review.
            if (driverComment.isNotEmpty() &&
                (driverReview == null || driverReview?.rate == 0f)) {
                errorMessage.postValue(resources.getString(R.string.review_error_missing_driver_rate))
                return
            }

            val analyticData = HashMap<String, Any>()
            if (driverReview != null) {
                driverReview?.setContent(driverComment)
                driverReview?.setTags(driverSelectedTagStrings)
                analyticData["result"] = "submitted with driver"
            } else {
                analyticData["result"] = "submitted without driver"
            }

            var totalRating = 0f
            var oneStar = 0
            var twoStar = 0
            var threeStar = 0
            var fourStar = 0
            var fiveStar = 0

            for ((_, value) in mealReviews) {
                // Ratings are bucketed by their integer part, so 4.5 counts as four stars. Values
                // outside 1 to 5 land in no bucket but are still added to the total.
                when (value.getRate().toInt()) {
                    1 -> oneStar++
                    2 -> twoStar++
                    3 -> threeStar++
                    4 -> fourStar++
                    5 -> fiveStar++
                }
                totalRating += value.getRate()
            }

            analyticData["one-star meal rating count"] = oneStar
            analyticData["two-star meal rating count"] = twoStar
            analyticData["three-star meal rating count"] = threeStar
            analyticData["four-star meal rating count"] = fourStar
            analyticData["five-star meal rating count"] = fiveStar

            if (mealReviews.isNotEmpty()) {
                // For example, ratings of 4, 5 and 3 give a total of 12, divided by 3 for an
                // average of 4.0. The guard avoids dividing by zero when only the driver was
                // rated.
                analyticData["average meal rating"] = totalRating / mealReviews.size
            }

            AnalyticsManager.trackEventWithProperties("rate meal and driver", analyticData)

            // The analytics event above is sent before this guard, so it is recorded on every call
            // that passes validation, even while a submission is running.
            if (isSubmitting) {
                return
            }
            isSubmitting = true

            submitted.postValue(true)

            viewModelScope.launch(Dispatchers.IO) {
                // Without a driver review, the condition short-circuits and the meal reviews are
                // submitted directly. Otherwise both the success and failure callbacks of the
                // driver submission call reviewMeals, so the meal reviews go out either way.
                if (driverReview == null || reviewService.submitDriverReview(driverReview!!)
                        .then(object : ThrowableCallback<Any?, Void?> {
                            override fun apply(o: Any?): Void? {
                                reviewMeals()
                                return null
                            }
                        })
                        .fail(object : ThrowableCallback<VolleyError?, VolleyError?> {
                            override fun apply(error: VolleyError?): VolleyError? {
                                reviewMeals()
                                return error
                            }
                        }) == null
                ) {
                    reviewMeals()
                }
            }
        }
    }

    companion object
}
