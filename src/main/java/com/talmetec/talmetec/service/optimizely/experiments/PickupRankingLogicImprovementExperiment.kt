/*
 * Ranks pickup restaurants for an experiment and records its checkout and browsing analytics.
 * Activation happens only while the status is unactivated, and placing an order flags checkout and
 * sends two events. A companion-level set of distinct viewed restaurant ids is shared by every
 * instance and grows until clearRestaurantsViewed optionally logs its size and empties it. The
 * sort measures each restaurant's distance from the user, buckets it by distance band, then orders
 * each band by promo, closed status and distance.
 */
package com.talmetec.talmetec.service.optimizely.experiments

import android.location.Location
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.constants.EventKey
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseCheckoutExperiment
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet
import java.util.NoSuchElementException
import kotlin.ranges.ClosedFloatingPointRange

class PickupRankingLogicImprovementExperiment: BaseCheckoutExperiment() {
    override fun activate() {
        // Any status other than unactivated returns early, so repeated calls do not activate
        // again.
        if (status != ActivationStatus.UNACTIVATED) {
            return
        }
        val user = TalmetecApplication.getInstance().serviceManager.userProfileService.user
        // The id may be null here, since the user is read with a safe call.
        activateExperiment(experimentKey, user?.id)
    }

    override fun userDidPlaceOrder(amount: Float) {
        // Checkout is flagged before the events are sent, and the amount goes only with the order
        // amount event.
        didCheckout = true
        trackEvent(EventKey.PICKUP_ORDER_PLACE)
        trackEvent(EventKey.ORDER_AMOUNT, amount)
    }

    /**
     * Each mapIndex keys a bucket in sortRestaurantsDistanceAndPromos, and the entry declaration
     * order sets the order in which buckets are output.
     */
    private enum class DistanceRangesForPickup(val mapIndex: Int, val range: ClosedFloatingPointRange<Double>) {
        MILE_RANGE_0_TO_1(0, 0.0..1609.34), // Range in METERS
        MILE_RANGE_1_TO_3(1, 1609.35..4828.03),
        MILE_RANGE_3_TO_5(2, 4828.04..8046.72),
        MILE_RANGE_5_TO_10(3, 8046.73..16093.40),
        MILE_RANGE_MORE_THAN_10(4, -1.0..0.0),
    }

    companion object {
        const val experimentKey = "pickup_ranking_logic_improvement"

        /**
         * Being a set, a restaurant viewed twice counts once.
         */
        private val uniqueRestaurantsViewed = HashSet<String>()

        @JvmStatic
        fun clearRestaurantsViewed(shouldSendEvent: Boolean = false)  {
            // The set is emptied either way; only the logging depends on the flag.
            if (shouldSendEvent) {
                val messageBody = JSONObject()
                messageBody.put("number of restaurants browsed", uniqueRestaurantsViewed.size)
                AnalyticsManager.logEvent("Pickup restaurant selection analytics", messageBody)
            }
            uniqueRestaurantsViewed.clear()
        }

        @JvmStatic
        fun restaurantWasViewed(restaurant: Restaurant) {
            // Throws if the restaurant id is null.
            uniqueRestaurantsViewed.add(restaurant.id!!)
        }

        @JvmStatic
        fun sortRestaurantsDistanceAndPromos(restaurants: ArrayList<Restaurant>): ArrayList<Restaurant> {
            // Every band gets an empty list up front so the later lookups with !! find a list for
            // each index.
            val distanceMap = hashMapOf<Int, ArrayList<Restaurant>>()
            DistanceRangesForPickup.entries.forEach {
                distanceMap[it.mapIndex] = arrayListOf()
            }

            // Use the delivery address when it has coordinates, else the device's current location
            val address = TalmetecApplication.getInstance().serviceManager.dinnerMenuService.deliveryAddress
            val userLocation = Location("delivery")
            // Both coordinates must be present; with only one, the device location is used.
            if (address?.latitude != null && address.longitude != null) {
                userLocation.latitude = address.latitude!!.toDouble()
                userLocation.longitude = address.longitude!!.toDouble()
            } else {
                val currentLocation = TalmetecApplication.getInstance().serviceManager.geoLocationService.currentLocation
                userLocation.latitude = currentLocation.latitude
                userLocation.longitude = currentLocation.longitude
            }

            // Compute distances of all restaurants, and sort them into
            // distanceMap with distance ranges set in DistanceRangesForPickup
            restaurants.forEach { restaurant ->
                val distanceInRestaurant = Location("restaurant")
                distanceInRestaurant.latitude = restaurant.address.latitude!!.toDouble()
                distanceInRestaurant.longitude = restaurant.address.longitude!!.toDouble()
                val distanceInMeters = userLocation.distanceTo(distanceInRestaurant)
                // Stored on the restaurant because the sort within a promo group reads it back.
                restaurant.distanceFromUser = distanceInMeters

                // Branches are tried in order; for example, 2500 meters falls in the one to three
                // mile band, and any distance matching none of the four bounded ranges lands in
                // the last bucket.
                when (distanceInMeters) {
                    in DistanceRangesForPickup.MILE_RANGE_0_TO_1.range -> {
                        distanceMap[DistanceRangesForPickup.MILE_RANGE_0_TO_1.mapIndex]!!.add(restaurant)
                    }

                    in DistanceRangesForPickup.MILE_RANGE_1_TO_3.range -> {
                        distanceMap[DistanceRangesForPickup.MILE_RANGE_1_TO_3.mapIndex]!!.add(restaurant)
                    }

                    in DistanceRangesForPickup.MILE_RANGE_3_TO_5.range -> {
                        distanceMap[DistanceRangesForPickup.MILE_RANGE_3_TO_5.mapIndex]!!.add(restaurant)
                    }

                    in DistanceRangesForPickup.MILE_RANGE_5_TO_10.range -> {
                        distanceMap[DistanceRangesForPickup.MILE_RANGE_5_TO_10.mapIndex]!!.add(restaurant)
                    }

                    else -> {
                        distanceMap[DistanceRangesForPickup.MILE_RANGE_MORE_THAN_10.mapIndex]!!.add(restaurant)
                    }
                }
            }

            // Within each distance range, group by promo and move out-of-hour restaurants to the bottom.
            val distanceList = arrayListOf<Restaurant>()
            // Bands are read in enum order, nearest first, so every restaurant in a nearer band
            // precedes any in a farther one.
            DistanceRangesForPickup.entries.forEach {
                try {
                    // groupBy keeps first-seen key order, so ratios 0.2, 0.1, 0.2 sort to 0.2,
                    // 0.2, 0.1 and yield the 0.2 group first. Within a group both sorts are
                    // stable, so the last one rules: open restaurants come before closed ones, and
                    // each side stays ordered by distance.
                    distanceMap[it.mapIndex]!!
                        .sortedByDescending { it.highestDeductionRatio }
                        .groupBy { it.highestDeductionRatio }
                        .forEach { (_, restaurantsWithSamePromo) ->
                            distanceList.addAll(
                                restaurantsWithSamePromo
                                    .sortedBy { it.distanceFromUser }
                                    .sortedBy(Restaurant::isClosedToday)
                            )
                        }
                } catch (err: NoSuchElementException) {
                    // move onto the next list.
                }
            }
            return distanceList
        }
    }
}
