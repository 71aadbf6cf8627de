/*
 * Helpers that turn an Order into display text, a menu type or yes/no eligibility flags, without
 * changing the order. Each function reads only the order's type, assignments, refund and timing
 * state, except the missing-items check. That check also loads the app config from the
 * application's repository and compares the current clock against the delivery completion time.
 */
package com.talmetec.talmetec.model.order

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.util.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object OrderKt {
    /**
     * Hours after delivery completion during which on-demand and preorder orders still allow a
     * missing-items request; grocery orders use the longer window below.
     */
    const val MISSING_ITEMS_HOURS_FOR_ON_DEMAND = 24
    const val MISSING_ITEMS_HOURS_FOR_ON_GROCERY = 72

    /**
     * Returns an empty string when created_at cannot be parsed; otherwise it joins the "MMM dd
     * yyyy" date and the "h:mma" time with " at ".
     */
    fun formattedCreatedAt(order: Order): String {
        val date = DateUtils2.parseDate(order.created_at) ?: return ""
        val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.US)
        val timeFormat = SimpleDateFormat("h:mma", Locale.US)
        return "${dateFormat.format(date)} at ${timeFormat.format(date)}"
    }

    // Only pickup orders whose restaurants are all still waiting to start preparing can be cancelled.
    fun canBeCancelled(order: Order): Boolean {
        if (order.getOrderType() != OrderType.PICKUP) return false
        // A missing pickup assignment or restaurant list gives false, but an empty restaurant list
        // makes `all` return true.
        return order.pickupAssignment?.getRestaurantAssignments()?.all { it.getPrep_state().equals("waiting", true) }
            ?: false
    }

    @JvmStatic
    fun getMenuTypeFromOrderType(orderType: OrderType): MenuType {
        // Preorders share the on-demand menu; the `when` is exhaustive, so a new OrderType will
        // not compile until it gets a branch here.
        return when (orderType) {
            OrderType.LUNCH -> {
                MenuType.LUNCH
            }
            OrderType.ON_DEMAND -> {
                MenuType.ON_DEMAND
            }
            OrderType.PREORDER -> {
                MenuType.ON_DEMAND
            }
            OrderType.PICKUP -> {
                MenuType.PICKUP
            }
            OrderType.GROCERY -> {
                MenuType.GROCERY
            }
            OrderType.DINE_IN -> {
                MenuType.DINE_IN
            }
        }
    }

    fun canAddressOrderStatus(order: Order): Boolean {
        return order.getOrderType() != OrderType.DINE_IN && order.getOrderType() != OrderType.PICKUP && !order.isRefunded() && order.isUpcomingOrder()
    }

    fun canAddressMissingItems(order: Order): Boolean {
        // No loaded app config, or self-service refunds switched off, makes every order
        // ineligible.
        val appConfig = TalmetecApplication.getInstance().appComponent.provideRepository().getAppConfig() ?: return false
        if (appConfig.isShouldDisableSelfServiceRefundRequests) {
            return false
        }

        val currentDate = Date()
        // Orders with no recorded delivery completion time are never eligible.
        val completedTime = order.deliveryAssignment?.deliveryCompletedAt() ?: return false

        return when (order.getOrderType()) {
            OrderType.ON_DEMAND, OrderType.PREORDER -> {
                val twentyFourHours = Calendar.getInstance()
                twentyFourHours.time = completedTime
                // Completed at 10:00 gives a deadline of 10:00 the next day, with the day rolling
                // over; `before` is strict, so exactly 10:00 is already too late.
                twentyFourHours.add(Calendar.HOUR_OF_DAY, MISSING_ITEMS_HOURS_FOR_ON_DEMAND)
                currentDate.before(twentyFourHours.time)
            }
            OrderType.GROCERY -> {
                val seventy2Hours = Calendar.getInstance()
                seventy2Hours.time = completedTime
                seventy2Hours.add(Calendar.HOUR_OF_DAY, MISSING_ITEMS_HOURS_FOR_ON_GROCERY)
                currentDate.before(seventy2Hours.time)
            }
            else -> {
                // Lunch, pickup and dine-in orders never get a missing-items request.
                false
            }
        }
    }
}
