/*
 * Holds the app's remote configuration as a Jackson-mapped bean, with each JSON key bound to a
 * Kotlin property. Readers get values through three kinds of accessor: plain properties that
 * return what was deserialized, getters that substitute a default for a missing or out-of-range
 * value, and Boolean views that pass string flags through GsonHelper.parseBoolean. A few getters
 * write their fallback back into the backing field, so the first read changes the object's state.
 * Setting the session timeout property also pushes the value into the SessionManager singleton.
 * Two time-window checks turn configured clock strings into show or hide decisions by way of
 * DateUtils2.isLateNight.
 */
package com.talmetec.talmetec.model.app

import android.text.TextUtils
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.managers.SessionManager
import com.talmetec.talmetec.model.benefit.CustomizedFortuneCookie
import com.talmetec.talmetec.model.restaurant.RestaurantCollectionSequence
import com.talmetec.talmetec.model.reward.WechatSharingContent
import com.talmetec.talmetec.model.search.SearchTrendingTerm
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.GsonHelper
import java.text.SimpleDateFormat
import java.util.Locale
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This holds the remote app config mapped through JsonProperty names. Several getters substitute
 * defaults, so reading a property does not always return what was deserialized. Some getters also
 * store their fallback in the field.
 */
class AppConfig {

    @JsonProperty("slogan")
    var slogan: String? = null

    @JsonProperty("ios_version")
    var iosVersion: String? = null

    @JsonProperty("android_version")
    var androidVersion: String? = null

    @JsonProperty("restaurant_ios_version")
    var restaurantIosVersion: String? = null

    @JsonProperty("driver_android_version")
    var driverAndroidVersion: String? = null

    @JsonProperty("driver_ios_version")
    var driverIosVersion: String? = null

    @JsonProperty("driver_ios_newest_version")
    var driverIosNewestVersion: String? = null

    @JsonProperty("location_request_distance")
    var locationRequestDistance: String? = null

    @JsonProperty("endpoint_url")
    var endpointUrl: String? = null

    @JsonProperty("3.1_endpoint_url")
    private var endpointUrl31: String? = null

    @JsonProperty("3.2_endpoint_url")
    private var endpointUrl32: String? = null

    /**
     * The version and endpoint values above are kept as raw strings, and this class does no
     * parsing or validation of them.
     */
    @JsonProperty("simplified_chinese_key")
    var simplifiedChineseKey: String? = null
        get() = if (TextUtils.isEmpty(field)) "/zh" else field

    @JsonProperty("american_liked_restaurant_key")
    var americanLikedRestaurantKey: List<List<Int>>? = null

    @JsonProperty("preparation_times")
    var preparationTimes: List<Int>? = null

    @JsonProperty("route_order_disable")
    var routeOrderDisable: String? = null

    @JsonProperty("on_demand_order_disable")
    var onDemandOrderDisable: String? = null

    @JsonProperty("late_night_delivery_start_time")
    var lateNightDeliveryStartTime: String? = null

    @JsonProperty("late_night_delivery_end_time")
    var lateNightDeliveryEndTime: String? = null

    @JsonProperty("route_order_tips_percentage")
    var routeOrderTipsPercentage: List<Float>? = null

    @JsonProperty("on_demand_order_tips_percentage")
    var onDemandOrderTipsPercentage: List<Float>? = null

    @JsonProperty("route_order_pickup_time_minutes")
    var routeOrderPickupTimeMinutes: String? = null

    /**
     * The distance is a non-null Float that starts at 0f, so a missing key and an explicit 0 look
     * the same.
     */
    @JsonProperty("route_lunch_enable_distance")
    var routeLunchEnableDistance: Float = 0f
        get() = if (field == 0f) 80000f else field

    @JsonProperty("route_dinner_enable_distance")
    var routeDinnerEnableDistance: String? = null

    @JsonProperty("number_banner_loops")
    var numberBannerLoops: Int = 0
        get() = if (field <= 0) 5 else field

    @JsonProperty("banner_stop_time")
    var bannerStopTime: Float = 0f
        get() = if (field <= 0) 5f else field

    @JsonProperty("driver_review_tags_1_to_4_star_en")
    var driverReviewTags1To4StarEn: ArrayList<String>? = null

    @JsonProperty("driver_review_tags_1_to_4_star_cn")
    var driverReviewTags1To4StarCn: ArrayList<String>? = null

    @JsonProperty("driver_review_tags_5_star_en")
    var driverReviewTags5StarEn: ArrayList<String>? = null

    @JsonProperty("driver_review_tags_5_star_cn")
    var driverReviewTags5StarCn: ArrayList<String>? = null

    @JsonProperty("customized_fortune_cookie")
    var customizedFortuneCookie: CustomizedFortuneCookie? = null

    @JsonProperty("should_allow_new_customer_incentive_promo_code")
    var shouldAllowNewCustomerIncentivePromoCode: String? = null

    @JsonProperty("trigger_seconds_for_new_customer_incentive_notification")
    var triggerSecondsForNewCustomerIncentiveNotification: Int? = null
        get() = if (field == null) 180 else field

    @JsonProperty("promo_code_for_new_customer_incentive")
    var promoCodeForNewCustomerIncentive: String? = null
        get() = if (TextUtils.isEmpty(field)) "FREEDELIV" else field

    @JsonProperty("mixpanel_flush_interval_seconds")
    var mixpanelFlushIntervalSeconds: Int? = null
        get() = if (field == null) 30 else field

    @JsonProperty("braintree_token_refresh_timer")
    var braintreeTokenRefreshTimer: String? = null

    @JsonProperty("3.1_braintree_token_refresh_timer")
    private var braintreeTokenRefreshTimer31: String? = null

    @JsonProperty("should_enable_location_tracking_in_braze")
    var shouldEnableLocationTrackingInBraze: Boolean? = null

    @JsonProperty("10_off_first_order_name")
    var tenOffFirstOrderName: String? = null
        get() = if (TextUtils.isEmpty(field)) "10% off first order" else field

    @JsonProperty("member_promo_strings")
    var isShouldRemoveMemberFromMemberPromoDiscounts: ArrayList<String>? = null

    @JsonProperty("reservation_date_format")
    var reservationDateFormat: String? = null

    @JsonProperty("waitlist_capable_restaurant_ids")
    var waitlistCapableRestaurantIds: ArrayList<String>? = null
        get() {
            if (field == null) {
                field = ArrayList()
            }
            return field
        }

    @JsonProperty("impression_minimum_visibility_fraction")
    var impressionMinimumVisibilityFraction: Float? = null
        get() = field ?: 0.8f

    @JsonProperty("should_disable_impression_tracking")
    var shouldDisableImpressionTracking: String? = null

    @JsonProperty("prioritized_reasons")
    var prioritizedReasons: ArrayList<String>? = null

    @JsonProperty("prioritized_reasons_chinese")
    var prioritizedChineseReasons: ArrayList<String>? = null

    @JsonProperty("unactive_service_region_ids")
    var unactiveServiceRegionIds: List<Int>? = null

    /**
     * Falls back to a list holding region "21" when the config has none.
     */
    @JsonProperty("canada_service_region_ids")
    var canadaServiceRegionIds: ArrayList<String>? = null
        get() {
            // A null list and an empty list are both treated as missing.
            if (field != null && field!!.isNotEmpty()) {
                return field
            }
            // The fallback is written into the field. Later reads return this stored one-element
            // list, and callers share it.
            field = ArrayList()
            field!!.add("21")
            return field
        }
        /**
         * The private setter stops other Kotlin code from assigning this list. Readers can still
         * mutate the returned list.
         */
        private set

    @JsonProperty("should_disable_nihao_in_canada")
    var shouldDisableNihaoInCanada: String? = null

    @JsonProperty("regions_enabled_for_shuttle")
    var regionsEnabledForShuttle: ArrayList<Int>? = null
        get() = field ?: ArrayList()

    @JsonProperty("regions_needing_to_show_commission")
    var regionsNeedingToShowCommission: ArrayList<Int>? = null
        get() = field ?: ArrayList()

    @JsonProperty("required_billing_address_fields")
    var requiredBillingAddressFields: String? = null
        get() = if (TextUtils.isEmpty(field)) "billing_address_fields_zip" else field

    @JsonProperty("should_enable_americanization_level_ordering_key")
    var shouldEnableAmericanizationLevelOrderingKey: String? = null

    @JsonProperty("should_enable_dinein_tutorial")
    var shouldEnableDineInTutorial: String? = null

    @JsonProperty("first_tab_name")
    var firstTabName: String? = null

    @JsonProperty("second_tab_name")
    var secondTabName: String? = null

    @JsonProperty("global_search_trending_terms")
    var globalSearchTrendingTerms: ArrayList<SearchTrendingTerm>? = null

    @JsonProperty("wechat_referral_sharing_url")
    var wechatReferralSharingUrl: String? = null

    @JsonProperty("wechat_referral_sharing_url_with_code")
    var wechatReferralSharingUrlWithCode: String? = null

    @JsonProperty("wechat_referral_sharing_title")
    var wechatReferralSharingTitle: String? = null

    @JsonProperty("wechat_referral_sharing_description")
    var wechatReferralSharingDescription: String? = null

    @JsonProperty("should_disable_new_customer_free_delivery_popup")
    var shouldDisableNewCustomerFreeDeliveryPopup: String? = null

    @JsonProperty("should_show_rewards_intro")
    var shouldShowRewardsIntro: String? = null

    @JsonProperty("referral_download_link")
    var referralDownloadLink: String? = null
        get() = if (field == null) "https://link.example/download" else field

    @JsonProperty("wechat_sharing_content")
    var wechatSharingContent: WechatSharingContent? = null

    @JsonProperty("restaurant_disclosure_url")
    var restaurantDisclosureUrl: String? = null
        get() = if (TextUtils.isEmpty(field)) AppConstants.RESTAURANT_DISCLOSURE_URL else field

    @JsonProperty("restaurant_app_download_url")
    var restaurantAppDownloadUrl: String? = null

    @JsonProperty("cutoff_alert_hours_after_cutoff_time")
    var cutoffAlertHoursAfterCutoffTime: String? = null

    @JsonProperty("default_dinner_view_time")
    var defaultDinnerViewTime: String? = null

    @JsonProperty("restaurant_remind_interval_minutes")
    var restaurantRemindIntervalMinutes: String? = null

    @JsonProperty("should_enable_reservations")
    var shouldEnableReservations: String? = null

    @JsonProperty("should_fetch_delivery_restaurant_sequence")
    var shouldFetchDeliveryRestaurantSequence: String? = null

    @JsonProperty("restaurant_sequencing")
    var restaurantCollectionSequences: ArrayList<RestaurantCollectionSequence>? = null

    @JsonProperty("dinein_banner_image_url_en")
    var dineInBannerImageUrlEn: String? = null

    @JsonProperty("dinein_banner_image_url_cn")
    var dineInBannerImageUrlCn: String? = null

    @JsonProperty("should_disable_multi_use_promo_popup_when_checking_deeplink")
    var shouldDisableMultiUsePromoPopupWhenCheckingDeeplink: String? = null

    @JsonProperty("grocery_banner_image_url_en")
    var groceryBannerImageUrlEn: String? = null

    @JsonProperty("grocery_banner_image_url_cn")
    var groceryBannerImageUrlCn: String? = null

    @JsonProperty("should_disable_voucher_purchase")
    var shouldDisableVoucherPurchase: String? = null

    @JsonProperty("should_disable_voucher_history")
    var shouldDisableVoucherHistory: String? = null

    @JsonProperty("breakfast_delivery_start_time")
    private var breakfastDeliveryStartTime: String? = null

    @JsonProperty("breakfast_delivery_end_time")
    private var breakfastDeliveryEndTime: String? = null

    @JsonProperty("ondemand_banner_image_url_for_non_member_en")
    var ondemandBannerImageUrlForNonMemberEN: String? = null

    @JsonProperty("ondemand_banner_image_url_for_non_member_cn")
    var ondemandBannerImageUrlForNonMemberCN: String? = null

    @JsonProperty("ondemand_banner_image_url_for_member_en")
    var ondemandBannerImageUrlForMemberEN: String? = null

    @JsonProperty("ondemand_banner_image_url_for_member_cn")
    var ondemandBannerImageUrlForMemberCN: String? = null

    @JsonProperty("popular_number_of_review")
    private var popularNumberOfReview: Int? = null

    /**
     * Exposed as a function rather than a property getter. A null backing value gives 30.
     */
    fun getPopularNumberOfReview(): Int = popularNumberOfReview ?: 30

    @JsonProperty("popular_number_of_review_dinner")
    var popularNumberOfReviewDinner: String? = null

    @JsonProperty("popular_rating")
    var popularRating: Float? = null
        get() = field ?: 4.5f

    @JsonProperty("popular_rating_dinner")
    var popularRatingDinner: String? = null

    @JsonProperty("background_minutes_until_new_session")
    var backgroundMinutesUntilNewSession: Int? = null
        set(value) {
            field = value
            // A null value still resets the session timeout, using 30 as the fallback.
            SessionManager.instance.updateSessionTimeout(value ?: 30)
        }

    @JsonProperty("3.1_popular_number_of_review")
    private var popularNumberOfReview31: String? = null

    @JsonProperty("3.1_popular_number_of_review_dinner")
    private var popularNumberOfReviewDinner31: String? = null

    @JsonProperty("grocery_store_position_in_delivery_tab")
    var groceryStorePositionInDeliveryTab: String? = null

    @JsonProperty("canChooseMoreThanOneRewardPerRestaurant")
    private var canChooseMoreThanOneRewardPerRestaurant: String? = null

    @JsonProperty("should_disable_25_reminder")
    var shouldDisable25Reminder: String? = null

    @JsonProperty("should_disable_talmetec_grocery_redesign")
    var shouldDisableTalmetecGroceryRedesign: String? = null

    @JsonProperty("should_disable_plus_popup_after_order")
    var shouldDisablePlusAfterOrder: String? = null

    @JsonProperty("should_disable_self_service_refund_requests")
    var shouldDisableSelfServiceRefundRequests: String? = null

    /**
     * The raw string property of the same name is passed to GsonHelper.parseBoolean, and that
     * helper alone decides how null or unusual text is read.
     */
    fun shouldAllowNewCustomerIncentivePromoCode(): Boolean {
        return GsonHelper.parseBoolean(shouldAllowNewCustomerIncentivePromoCode)
    }

    /**
     * All the Boolean views from here on are computed on each read from their string fields.
     * Changing a string property changes the matching flag right away, with no caching.
     */
    val isShouldDisableMultiUsePromoPopupWhenCheckingDeeplink: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableMultiUsePromoPopupWhenCheckingDeeplink)

    val isShouldDisableVoucherPurchase: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableVoucherPurchase)

    val isShouldDisableVoucherHistory: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableVoucherHistory)

    val isShouldShowRewardsIntro: Boolean
        get() = GsonHelper.parseBoolean(shouldShowRewardsIntro)

    val isShouldEnableReservations: Boolean
        get() = GsonHelper.parseBoolean(shouldEnableReservations)

    val isShouldFetchDeliveryRestaurantSequence: Boolean
        get() = GsonHelper.parseBoolean(shouldFetchDeliveryRestaurantSequence)

    val isShouldDisableImpressionTracking: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableImpressionTracking)

    val isCanChooseMoreThanOneRewardPerRestaurant: Boolean
        get() = GsonHelper.parseBoolean(canChooseMoreThanOneRewardPerRestaurant)

    val isShouldDisableTalmetecGroceryRedesign: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableTalmetecGroceryRedesign)

    val isShouldDisablePlusAfterOrder: Boolean
        get() = GsonHelper.parseBoolean(shouldDisablePlusAfterOrder)

    val isShouldDisableSelfServiceRefundRequests: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableSelfServiceRefundRequests)

    val isShouldDisableNihaoInCanada: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableNihaoInCanada)

    val isShouldEnableDineInTutorial: Boolean
        get() = GsonHelper.parseBoolean(shouldEnableDineInTutorial)

    val isShouldDisableNewCustomerFreeDeliveryPopup: Boolean
        get() = GsonHelper.parseBoolean(shouldDisableNewCustomerFreeDeliveryPopup)

    /**
     * Checks the breakfast delivery window (default 4:00 to 9:59) to decide whether
     * the breakfast collection is shown.
     */
    fun shouldShowBreakfastCollection(): Boolean {
        // Stays false unless both times parse and the window comparison succeeds, so any failure
        // hides the section.
        var shouldShowSection = false
        var startTime = breakfastDeliveryStartTime
        // An empty or null configured start means the default start of "4:00" is used.
        if (TextUtils.isEmpty(startTime)) startTime = "4:00"
        var endTime = breakfastDeliveryEndTime
        // The default end is "9:59", so the default window does not cross the h:mm rollover.
        if (TextUtils.isEmpty(endTime)) endTime = "9:59"

        try {
            // A new SimpleDateFormat is built on each call. The parsed Dates carry only the time
            // of day, on the formatter's base date, so before() compares clock times.
            val startTimeDate = SimpleDateFormat("h:mm", Locale.US).parse(startTime)
            val endTimeDate = SimpleDateFormat("h:mm", Locale.US).parse(endTime)
            if (startTimeDate != null && endTimeDate != null) {
                // Both times are reformatted with a 12-hour clock and an AM/PM marker, and that
                // text is what DateUtils2.isLateNight receives.
                val formatter = SimpleDateFormat("hh:mma", Locale.US)
                val startTimeStr = formatter.format(startTimeDate)
                val endTimeStr = formatter.format(endTimeDate)
                // An end earlier than the start means the window crosses midnight. In that case
                // either side of the window being met is enough, so the two checks are joined with
                // OR.
                shouldShowSection = if (endTimeDate.before(startTimeDate)) {
                    DateUtils2.isLateNight(
                        startTimeStr,
                    ) || !DateUtils2.isLateNight(
                        endTimeStr,
                    )
                } else {
                    // A window that does not cross midnight needs both checks, so they are joined
                    // with AND. With the default times, 4:00 and 9:59 parse in order, which takes
                    // this branch.
                    DateUtils2.isLateNight(
                        startTimeStr,
                    ) && !DateUtils2.isLateNight(
                        endTimeStr,
                    )
                }
            }
        } catch (e: Exception) {
            // DO NOTHING
        }

        return shouldShowSection
    }

    /**
     * Checks the late night delivery window (default 21:00 to 3:59) to decide whether
     * the late night delivery hint is shown.
     */
    val isShouldShowLateDelivery: Boolean
        get() {
            // Repeats the breakfast algorithm with different keys and defaults. A change to one
            // window check should be matched in the other.
            var shouldShowSection = false

            var startTime = lateNightDeliveryStartTime
            // The default start of "21:00" is parsed with the h:mm pattern, just like a configured
            // value.
            if (TextUtils.isEmpty(startTime)) startTime = "21:00"

            var endTime = lateNightDeliveryEndTime
            // Pairs with the default start to give a window that ends at 3:59.
            if (TextUtils.isEmpty(endTime)) endTime = "3:59"

            try {
                val startTimeDate = SimpleDateFormat("h:mm", Locale.US).parse(startTime)
                val endTimeDate = SimpleDateFormat("h:mm", Locale.US).parse(endTime)
                // A null from parse skips the comparison and leaves the result false.
                if (startTimeDate != null && endTimeDate != null) {
                    val formatter = SimpleDateFormat("hh:mma", Locale.US)
                    val startTimeStr = formatter.format(startTimeDate)
                    val endTimeStr = formatter.format(endTimeDate)
                    // With the default times, 3:59 comes before 21:00, so this crossing-midnight
                    // branch with OR is the one taken.
                    shouldShowSection = if (endTimeDate.before(startTimeDate)) {
                        DateUtils2.isLateNight(
                            startTimeStr,
                        ) || !DateUtils2.isLateNight(
                            endTimeStr,
                        )
                    } else {
                        // This branch is taken only when a configured end is at or after the
                        // start. Then both isLateNight checks must agree.
                        DateUtils2.isLateNight(
                            startTimeStr,
                        ) && !DateUtils2.isLateNight(
                            endTimeStr,
                        )
                    }
                }
            } catch (e: Exception) {
                // DO NOTHING
            }

            // Parse failures and null dates both lead here with the initial false, which hides the
            // late-night hint.
            return shouldShowSection
        }
}
