/*
 * Models an order mapped from a JSON:API resource of type "order" and derives its display state
 * from raw fields instead of storing one. The delivery assignment, the pickup assignment and their
 * restaurant assignments supply prep and delivery state strings. getPrepareState,
 * getDeliveryState, getOrderStatusPercentage, getDeliveryOrderStepState and
 * getImageResourceForDeliveryOrder fold those strings into a state name, a percentage, a step
 * index or an icon, and each of them branches on getOrderType. Line-item helpers group, count and
 * deduplicate meals and restaurants. Time helpers compare est_delivery_end_at with the device
 * clock, so the same order can report a different state later in the day.
 */
package com.talmetec.talmetec.model.order;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.model.app.ServiceRegion;
import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.payment.PaymentInfo;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RewardOffer;
import com.talmetec.talmetec.model.reward.RewardTransaction;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.DateUtils2;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.github.jasminb.jsonapi.annotations.Type;
import com.github.jasminb.jsonapi.annotations.Relationship;

@Type("order")
public class Order extends BaseModel implements Serializable {

    /**
     * Builds one flat set from the delivery assignment's own delivery state, the prep states of
     * its restaurant assignments, and the prep states of the pickup assignment's restaurants.
     * Restaurant-level delivery states are not included here; they come from
     * getRestaurantDeliveryStates. Because prep and delivery strings share one set, callers test
     * membership and never rely on order or count.
     */
    private Set<String> getOrderStates() {
        Set<String> orderStates = new HashSet<>();
        if (deliveryAssignment != null) {
            if (!TextUtils.isEmpty(deliveryAssignment.getDelivery_state())) {
                orderStates.add(deliveryAssignment.getDelivery_state());
            }
            Set<String> deliveryOrderStatesSet = getRestaurantOrderStates(deliveryAssignment);
            if (deliveryOrderStatesSet != null) {
                orderStates.addAll(deliveryOrderStatesSet);
            }
        }
        Set<String> pickupOrderStatesSet = getRestaurantOrderStates(pickupAssignment);
        if (pickupOrderStatesSet != null) {
            orderStates.addAll(pickupOrderStatesSet);
        }
        return orderStates;
    }

    /**
     * Collects the distinct non-empty prep states of the given assignment's restaurants. It
     * returns null, not an empty set, when the assignment or its restaurant list is missing, so
     * callers must check for null before calling addAll. An assignment whose restaurants all have
     * empty prep states yields an empty set.
     */
    @Nullable
    private Set<String> getRestaurantOrderStates(@Nullable PickupAssignment pickupAssignment) {
        if (pickupAssignment != null && pickupAssignment.getRestaurantAssignments() != null) {
            Set<String> orderStates = new HashSet<>();
            for (RestaurantAssignment restaurantAssignment : pickupAssignment.getRestaurantAssignments()) {
                if (!TextUtils.isEmpty(restaurantAssignment.getPrep_state())) {
                    orderStates.add(restaurantAssignment.getPrep_state());
                }
            }
            return orderStates;
        } else {
            return null;
        }
    }

    public enum OnDemandOrderSubtype {
        @JsonProperty("asap")
        ASAP,
        @JsonProperty("pre_order")
        PRE_ORDER,
        @JsonProperty("scheduled_for_later")
        SCHEDULED_FOR_LATER,
        @JsonProperty("cutoff")
        CUTOFF
    }

    /**
     * Uses the pickup scale, where the least advanced stage present wins: one waiting restaurant
     * gives 25 even if another is ready. When no prep state matches, for example because there are
     * no assignments, it returns 100, which reads as finished.
     */
    @IntRange(from = 0, to = 100)
    private int getPickupOrderStatusPercentage() {
        Set<String> orderStates = getOrderStates();
        if (orderStates.contains(RestaurantAssignment.PREP_STATE_WAITING)) {
            return 25;
        } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_COOKING)) {
            return 50;
        } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_READY)) {
            return 99;
        } else {
            return 100;
        }
    }

    /**
     * Lets a delivered order still count as upcoming for a configured window after the delivery
     * completion time. The window length is read from an integer resource on every call. It is
     * false when the order is not delivered, has no delivery assignment, or has no completion
     * time.
     */
    private boolean isDeliveredRecently() {
        if (isDelivered() && deliveryAssignment != null) {
            Date completedAt = deliveryAssignment.deliveryCompletedAt();
            if (completedAt != null) {
                int expiredHours = TalmetecApplication.getInstance().getResources().getInteger(R.integer.show_order_as_pending_after_hours);
                Date expireDate = new Date(completedAt.getTime() + TimeUnit.MINUTES.toMillis(expiredHours));
                return (new Date().before(expireDate));
            }
        }
        return false;
    }

    /**
     * A dine-in order counts as expired as soon as its prep state is ready. getDeliveryState then
     * reports it as completed, and isUpcomingOrder drops it.
     */
    private boolean isDineInExpired() {
        return getOrderType() == OrderType.DINE_IN && getPrepareState() != null && getPrepareState().equals(RestaurantAssignment.PREP_STATE_READY);
    }

    /**
     * True only when every restaurant on the line items is a grocery. An order with no resolvable
     * restaurants is not a grocery. getOrderType uses this to split on-demand orders into GROCERY
     * and ON_DEMAND.
     */
    private boolean isGrocery() {
        ArrayList<Restaurant> restaurants = getRestaurants();
        if (restaurants.isEmpty()) return false;
        for (Restaurant r : restaurants) {
            if (r != null && !r.isGrocery()) return false;
        }
        return true;
    }

    /**
     * Raw server fields are kept as strings; dates are parsed on demand through
     * DateUtils2.parseDate.
     */
    public String note_content;

    /**
     * The start and end of the estimated delivery window. The end value drives every expiry and
     * same-day check below.
     */
    public String est_delivery_start_at;

    public String number;

    public String est_delivery_end_at;

    /**
     * Server class name such as "PickupOrder", mapped to OrderType by getOrderType.
     */
    public String type;

    /**
     * Payment state string, compared case-insensitively with "paid", "unauthorized" and
     * "refunded".
     */
    public String state;

    @JsonProperty("is_shareable")
    public boolean isShareable;

    public String sharing_cash_back;

    public boolean is_cancellable;

    public String created_at;

    /**
     * Holds the shared delivery state and its restaurant assignments. It is passed wherever a
     * PickupAssignment is expected, so it extends that type.
     */
    @Nullable
    public DeliveryAssignment deliveryAssignment;

    /**
     * Used for pickup and dine-in orders, where each restaurant assignment carries its own prep
     * state.
     */
    @Nullable
    public PickupAssignment pickupAssignment;

    /**
     * Starts as UNKNOWN and is narrowed to STRIPE or ALIPAY by updateUnauthorizedPaymentType. It
     * only matters while state is unauthorized.
     */
    public UnauthorizedPaymentType unauthorizedPaymentType = UnauthorizedPaymentType.UNKNOWN;

    /**
     * Defaults to SUCCESS, so an order whose payment result was never set passes
     * isPaymentProcessSuccess.
     */
    public OrderPaymentProcessResult paymentProcessResult = OrderPaymentProcessResult.SUCCESS;

    @JsonProperty("sub_type")
    public OnDemandOrderSubtype onDemandOrderSubtype;

    @Nullable
    public String payment_uri;

    /**
     * Parses the cash-back string on each call. A null or non-numeric value throws, and the catch
     * turns that into Float.MIN_VALUE, the smallest positive float rather than a negative number.
     */
    public float getSharingCashBack() {
        try {
            return Float.parseFloat(sharing_cash_back);
        } catch (Exception e) {
            return Float.MIN_VALUE;
        }
    }

    @Relationship("address")
    public Address address;

    @Relationship("line_items")
    public ArrayList<LineItem> lineItems;

    @Relationship("financial_disclosures")
    public ArrayList<FinancialDisclosure> financialDisclosures;

    public ArrayList<Amount> amounts;

    @Relationship("amount_deductions")
    public ArrayList<AmountDeduction> amountDeductions;

    public ArrayList<RewardTransaction> rewardTransactions;

    @Relationship("fortune_cookie")
    public FortuneCookie fortune_cookie;

    /**
     * Maps meal instance ids to display names, matching each requested id at most once per time it
     * appears in the input. The copy keeps the caller's list intact while matched ids are removed.
     * Example: input ["a","a"] with three line items for "a" yields two names. Line items without
     * a meal or an instance id are skipped. lineItems must be non-null.
     */
    @JsonIgnore
    public ArrayList<String> getMealNamesByIds(ArrayList<String> meals) {
        ArrayList<String> ids = new ArrayList<>(meals);
        ArrayList<String> mealNames = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null || TextUtils.isEmpty(lineItem.getMeal_instance_id())) {
                continue;
            }
            if (ids.contains(lineItem.getMeal_instance_id())) {
                mealNames.add(lineItem.getMeal().getDisplayName());
                ids.remove(lineItem.getMeal_instance_id());
            }
        }
        return mealNames;
    }

    /**
     * Keeps the first occurrence of each meal by equals, in line-item order. The nested loop is
     * quadratic in the number of line items. Items with no meal are skipped.
     */
    public ArrayList<Meal> uniqueMeals() {
        ArrayList<Meal> uniqueMeals = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null) continue;
            boolean canAdd = true;
            for (Meal meal : uniqueMeals) {
                if (meal.equals(lineItem.getMeal())) {
                    canAdd = false;
                    break;
                }
            }
            if (canAdd) uniqueMeals.add(lineItem.getMeal());
        }
        return uniqueMeals;
    }

    /**
     * Returns the distinct restaurant ids in order of first appearance. getRestaurants uses this
     * list as a checklist.
     */
    @JsonIgnore
    public ArrayList<String> getRestaurantIds() {
        ArrayList<String> restaurantIds = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null || lineItem.getMeal().restaurant == null)
                continue;
            String restaurantId = lineItem.getMeal().restaurant.id;
            if (!restaurantIds.contains(restaurantId)) {
                restaurantIds.add(restaurantId);
            }
        }
        return restaurantIds;
    }

    /**
     * This is the only line-item helper that tolerates a null or empty lineItems list. Addresses
     * are deduplicated with Address.equals.
     */
    public ArrayList<Address> getRestaurantsAddresses() {
        ArrayList<Address> addresses = new ArrayList<>();
        if (lineItems == null || lineItems.isEmpty()) return addresses;
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null || lineItem.getMeal().restaurant == null || lineItem.getMeal().restaurant.address == null)
                continue;
            Address address = lineItem.getMeal().restaurant.address;
            if (!addresses.contains(address)) {
                addresses.add(address);
            }
        }
        return addresses;
    }

    /**
     * Picks one Restaurant object per id: the first line item seen for an id supplies the
     * instance, and that id is then crossed off the copied list. Later items from the same
     * restaurant are ignored even when they hold a different instance.
     */
    @JsonIgnore
    public ArrayList<Restaurant> getRestaurants() {
        ArrayList<Restaurant> restaurants = new ArrayList<>();
        ArrayList<String> restaurantIds = getRestaurantIds();
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null || lineItem.getMeal().restaurant == null)
                continue;
            String restaurantId = lineItem.getMeal().restaurant.id;
            if (restaurantIds.contains(restaurantId)) {
                restaurants.add(lineItem.getMeal().restaurant);
                restaurantIds.remove(restaurantId);
            }
        }
        return restaurants;
    }

    /**
     * Collects distinct, non-empty meal instance ids. Unlike the other helpers, it keeps line
     * items whose meal object is null.
     */
    @JsonIgnore
    public ArrayList<String> getMealIds() {
        ArrayList<String> mealIds = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            if (lineItem == null) continue;
            if (!TextUtils.isEmpty(lineItem.getMeal_instance_id()) && !mealIds.contains(lineItem.getMeal_instance_id())) {
                mealIds.add(lineItem.getMeal_instance_id());
            }
        }
        return mealIds;
    }

    public String getFormattedCreatedAt() {
        return OrderKt.INSTANCE.formattedCreatedAt(this);
    }

    /**
     * Searches the deduplicated meals by id and returns null when none matches. mealId must be
     * non-null only if a meal's id is null, since the comparison calls equals on the meal's id.
     */
    public Meal getMealById(String mealId) {
        for (Meal meal : uniqueMeals()) {
            if (meal.id.equals(mealId)) return meal;
        }
        return null;
    }

    /**
     * Matches a line item whose meal instance id equals the given meal's id, and returns its
     * quantity, or 0. As a side effect it attaches the passed meal to that line item.
     */
    public int getMealsCount(Meal meal) {
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || TextUtils.isEmpty(lineItem.getMeal_instance_id())) continue;
            if (lineItem.getMeal_instance_id().equals(meal.id)) {
                lineItem.setMeal(meal);
                return lineItem.getQuantity();
            }
        }
        return 0;
    }

    /**
     * Changes the quantity of the first line item whose meal equals the given one. The stored
     * value is clamped at zero, but the unclamped value is returned: quantity 0 with increment
     * false stores 0 and returns -1. It returns 0 when no line item matches.
     */
    @JsonIgnore
    public int updateMealAccount(Meal meal, boolean increment) {
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null) continue;
            if (meal.equals(lineItem.getMeal())) {
                int quantity = lineItem.getQuantity();
                if (increment) {
                    quantity++;
                } else {
                    quantity--;
                }
                lineItem.setQuantity(Math.max(0, quantity));
                return quantity;
            }
        }
        return 0;
    }

    /**
     * Sums quantities per meal, using Meal.equals and hashCode as the key. Two line items for the
     * same meal, with quantities 2 and 3, give one entry of 5. The null check on the fetched
     * quantity only guards a key that maps to null.
     */
    @JsonIgnore
    public Map<Meal, Integer> getMealCountMap() {
        Map<Meal, Integer> mealsMap = new HashMap<>();
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null) continue;
            if (mealsMap.containsKey(lineItem.getMeal())) {
                Integer quantity = mealsMap.get(lineItem.getMeal());
                if (quantity == null) quantity = 0;
                mealsMap.put(lineItem.getMeal(), quantity + lineItem.getQuantity());
            } else {
                mealsMap.put(lineItem.getMeal(), lineItem.getQuantity());
            }
        }
        return mealsMap;
    }

    /**
     * Groups line items by their meal's restaurant, using Restaurant.equals and hashCode. Lists
     * keep line-item order, while the map itself has no order.
     */
    @JsonIgnore
    @NonNull
    public Map<Restaurant, ArrayList<LineItem>> getRestaurantLineItemsMap() {
        Map<Restaurant, ArrayList<LineItem>> mealsMap = new HashMap<>();
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null || lineItem.getMeal().restaurant == null)
                continue;

            if (mealsMap.containsKey(lineItem.getMeal().restaurant)) {
                mealsMap.get(lineItem.getMeal().restaurant).add(lineItem);
            } else {
                ArrayList<LineItem> arrayList = new ArrayList<>();
                arrayList.add(lineItem);
                mealsMap.put(lineItem.getMeal().restaurant, arrayList);
            }
        }
        return mealsMap;
    }

    /**
     * Totals quantities only for line items that carry a meal.
     */
    public int getAllMealsCount() {
        int total_count = 0;
        for (LineItem lineItem : lineItems) {
            if (lineItem == null || lineItem.getMeal() == null) continue;
            total_count += lineItem.getQuantity();
        }
        return total_count;
    }

    /**
     * Like getRestaurantOrderStates(PickupAssignment) but collects each restaurant's delivery
     * state. It returns null when the assignment or its list is missing.
     */
    @Nullable
    private Set<String> getRestaurantDeliveryStates(@Nullable PickupAssignment pickupAssignment) {
        if (pickupAssignment != null && pickupAssignment.getRestaurantAssignments() != null) {
            Set<String> states = new HashSet<>();
            for (RestaurantAssignment restaurantAssignment : pickupAssignment.getRestaurantAssignments()) {
                if (!TextUtils.isEmpty(restaurantAssignment.getDelivery_state())) {
                    states.add(restaurantAssignment.getDelivery_state());
                }
            }
            return states;
        } else {
            return null;
        }
    }

    /**
     * Never null: it merges restaurant delivery states from both assignments and returns an empty
     * set when neither has any.
     */
    @NonNull
    public Set<String> getRestaurantDeliveryStates() {
        Set<String> states = new HashSet<>();
        Set<String> pickupStates = getRestaurantDeliveryStates(pickupAssignment);
        if (pickupStates != null) {
            states.addAll(pickupStates);
        }
        Set<String> deliveryStates = getRestaurantDeliveryStates(deliveryAssignment);
        if (deliveryStates != null) {
            states.addAll(deliveryStates);
        }
        return states;
    }

    /**
     * Never null: it merges the prep states of restaurants under both assignments. Unlike
     * getOrderStates, it leaves out the delivery assignment's own delivery state.
     */
    @NonNull
    public Set<String> getRestaurantOrderStates() {
        Set<String> states = new HashSet<>();
        Set<String> pickupStates = getRestaurantOrderStates(pickupAssignment);
        if (pickupStates != null) {
            states.addAll(pickupStates);
        }
        Set<String> deliveryStates = getRestaurantOrderStates(deliveryAssignment);
        if (deliveryStates != null) {
            states.addAll(deliveryStates);
        }
        return states;
    }

    /**
     * Returns the current delivery step index and whether the order has reached the final step.
     */
    public Pair<Integer, Boolean> getDeliveryOrderStepState() {

        // Pickup, dine-in and lunch orders have no delivery steps, so they always sit at step 0,
        // not final.
        if (!isDeliveryTypeOrderType()) return new Pair<>(0, false);

        Set<String> orderStates = getOrderStates();
        // A bundled order that has not started delivery is staged from its restaurants alone. Only
        // waiting gives 0. Any cooking, or ready mixed with another state, gives 1. Otherwise, for
        // example all ready, it gives 2. With {ready, waiting}, size 2 makes it 1; with {ready} it
        // is 2.
        if (isBundledOrder() && deliveryAssignment != null) {
            if (DeliveryAssignment.DELIVERY_STATE_UNSTARTED.equals(deliveryAssignment.getDelivery_state())) {

                Set<String> restaurantStates = getRestaurantOrderStates();
                if (restaurantStates.contains(RestaurantAssignment.PREP_STATE_WAITING) && restaurantStates.size() == 1) {
                    return new Pair<>(0, false);
                } else {
                    if (restaurantStates.contains(RestaurantAssignment.PREP_STATE_READY) && restaurantStates.size() > 1 ||
                            restaurantStates.contains(RestaurantAssignment.PREP_STATE_COOKING)) {
                        return new Pair<>(1, false);
                    } else {
                        return new Pair<>(2, false);
                    }
                }
            }
        }

        // The checks run in priority order. Any waiting restaurant keeps the order at 0. A
        // restaurant whose delivery has started moves it to 2 ahead of the cooking check. If
        // nothing matches, as with a completed delivery, the result is final step 4.
        if (orderStates.contains(RestaurantAssignment.PREP_STATE_WAITING)) {
            return new Pair<>(0, false);
        } else if ((orderStates.contains(DeliveryAssignment.DELIVERY_STATE_UNSTARTED) || orderStates.contains(DeliveryAssignment.DELIVERY_STATE_STARTED))
                && getRestaurantDeliveryStates().contains(DeliveryAssignment.DELIVERY_STATE_STARTED)) {
            return new Pair<>(2, false);
        } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_COOKING)) {
            return new Pair<>(1, false);
        } else if (orderStates.contains(DeliveryAssignment.DELIVERY_STATE_UNSTARTED)
                || orderStates.contains(DeliveryAssignment.DELIVERY_STATE_STARTED)) {
            return new Pair<>(2, false);
        } else if (orderStates.contains(DeliveryAssignment.DELIVERY_STATE_ARRIVED)) {
            return new Pair<>(3, false);
        } else {
            return new Pair<>(4, true);
        }
    }


    /**
     * Only GROCERY, ON_DEMAND and PREORDER are treated as delivered to the customer.
     */
    public boolean isDeliveryTypeOrderType() {
        OrderType orderType = getOrderType();
        return orderType == OrderType.GROCERY || orderType == OrderType.ON_DEMAND || orderType == OrderType.PREORDER;
    }

    /**
     * Pickup orders use the pickup scale. Other orders map the least advanced stage present to 25
     * waiting, 50 cooking, 60 unstarted, 80 started, 90 arrived, 99 ready, and otherwise 100.
     * Example: {ready, started} gives 80, because started is tested before ready.
     */
    @IntRange(from = 0, to = 100)
    public int getOrderStatusPercentage() {
        Set<String> orderStates = getOrderStates();
        if (getOrderType() == OrderType.PICKUP) {
            return getPickupOrderStatusPercentage();
        } else {
            if (orderStates.contains(RestaurantAssignment.PREP_STATE_WAITING)) {
                return 25;
            } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_COOKING)) {
                return 50;
            } else if (orderStates.contains(DeliveryAssignment.DELIVERY_STATE_UNSTARTED)) {
                return 60;
            } else if (orderStates.contains(DeliveryAssignment.DELIVERY_STATE_STARTED)) {
                return 80;
            } else if (orderStates.contains(DeliveryAssignment.DELIVERY_STATE_ARRIVED)) {
                return 90;
            } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_READY)) {
                return 99;
            } else {
                return 100;
            }
        }
    }

    /**
     * Pickup and dine-in orders report the first restaurant's prep state, or completed once
     * expired or when there are no restaurants. Every other type is completed once its end date is
     * before today, or has no end date. Otherwise it returns the delivery assignment's state,
     * falling back to unstarted when that is missing or the order is refunded.
     */
    public String getDeliveryState() {
        if (getOrderType() == OrderType.PICKUP) {
            if (isPickupOrderExpired() || pickupAssignment == null || pickupAssignment.getRestaurantAssignments() == null || pickupAssignment.getRestaurantAssignments().isEmpty()) {
                return DeliveryAssignment.DELIVERY_STATE_COMPLETED;
            }
            return pickupAssignment.getRestaurantAssignments().get(0).getPrep_state();
        }
        if (getOrderType() == OrderType.DINE_IN) {
            if (isDineInExpired() || pickupAssignment == null || pickupAssignment.getRestaurantAssignments() == null || pickupAssignment.getRestaurantAssignments().isEmpty()) {
                return DeliveryAssignment.DELIVERY_STATE_COMPLETED;
            }
            return pickupAssignment.getRestaurantAssignments().get(0).getPrep_state();
        }
        if (isBeforeToday())
            return DeliveryAssignment.DELIVERY_STATE_COMPLETED;

        if (deliveryAssignment != null && deliveryAssignment.getDelivery_state() != null && !isRefunded())
            return deliveryAssignment.getDelivery_state();
        else
            return DeliveryAssignment.DELIVERY_STATE_UNSTARTED;
    }

    /**
     * An unauthorized Stripe order is always waiting, whatever its assignments say.
     */
    public String getPrepareState() {
        if (isUnverifiedStripe()) return RestaurantAssignment.PREP_STATE_WAITING;
        if (getOrderType() == OrderType.PICKUP) {
            // A missing pickup assignment, an expired pickup or an empty restaurant list is
            // treated as ready.
            if (pickupAssignment == null) return RestaurantAssignment.PREP_STATE_READY;
            if (isPickupOrderExpired()) return RestaurantAssignment.PREP_STATE_READY;
            if (pickupAssignment.getRestaurantAssignments() == null || pickupAssignment.getRestaurantAssignments().isEmpty()) {
                return RestaurantAssignment.PREP_STATE_READY;
            }
            Set<String> states = new HashSet<>();
            for (RestaurantAssignment restaurantAssignment : pickupAssignment.getRestaurantAssignments()) {
                if (!TextUtils.isEmpty(restaurantAssignment.getPrep_state()))
                    states.add(restaurantAssignment.getPrep_state());
            }

            //for pickup order, if one restaurant is in ready state, the order counts as ready
            if (states.contains(RestaurantAssignment.PREP_STATE_READY)) {
                return RestaurantAssignment.PREP_STATE_READY;
            } else if (states.contains(RestaurantAssignment.PREP_STATE_COOKING)) {
                return RestaurantAssignment.PREP_STATE_COOKING;
            } else {
                return RestaurantAssignment.PREP_STATE_WAITING;
            }
        } else if (getOrderType() == OrderType.DINE_IN) {
            //different from on demand order, always use the first state of the pickup assignment
            if (pickupAssignment == null || pickupAssignment.getRestaurantAssignments() == null || pickupAssignment.getRestaurantAssignments().isEmpty()) {
                return RestaurantAssignment.PREP_STATE_READY;
            } else {
                return pickupAssignment.getRestaurantAssignments().get(0).getPrep_state();
            }
        }
        // Delivery-type orders from a past day, or with no end date, are reported ready.
        if (isBeforeToday()) return RestaurantAssignment.PREP_STATE_READY;

        if (deliveryAssignment == null || deliveryAssignment.getRestaurantAssignments() == null) return RestaurantAssignment.PREP_STATE_READY;

        // A single cooking restaurant makes the whole delivery order cooking.
        for (RestaurantAssignment restaurantAssignment : deliveryAssignment.getRestaurantAssignments()) {
            if (restaurantAssignment.getPrep_state() != null && restaurantAssignment.getPrep_state().equals(RestaurantAssignment.PREP_STATE_COOKING)) {
                return restaurantAssignment.getPrep_state();
            }
        }

        // Restaurants with a null prep state are ignored, so an empty list, or one holding only
        // nulls, also counts as ready. Any other non-ready state, such as waiting, gives waiting.
        boolean isReady = true;
        for (RestaurantAssignment restaurantAssignment : deliveryAssignment.getRestaurantAssignments()) {
            if (restaurantAssignment.getPrep_state() == null) continue;
            if (!restaurantAssignment.getPrep_state().equals(RestaurantAssignment.PREP_STATE_READY)) {
                isReady = false;
                break;
            }
        }
        if (isReady) return RestaurantAssignment.PREP_STATE_READY;

        return RestaurantAssignment.PREP_STATE_WAITING;
    }


    /**
     * Chooses a stage icon for delivery-type orders and returns 0 for the others. The three states
     * are computed once up front, because each getter walks the assignments again.
     */
    @DrawableRes
    public int getImageResourceForDeliveryOrder() {
        if (isDeliveryTypeOrderType()) {
            int image = 0;
            String prepareState = getPrepareState();
            String deliveryState = getDeliveryState();
            Set<String> deliveryStates = getRestaurantDeliveryStates();
            // In the bundled, unstarted path, a started or arrived restaurant delivery wins first.
            // The remaining branches mirror getDeliveryOrderStepState. When no branch matches,
            // image stays 0 and is returned as 0.
            if (isBundledOrder() && DeliveryAssignment.DELIVERY_STATE_UNSTARTED.equals(deliveryState)) {

                Set<String> orderStates = getRestaurantOrderStates();
                if (deliveryStates.contains("arrived") || deliveryStates
                        .contains(DeliveryAssignment.DELIVERY_STATE_STARTED)) {
                    return R.drawable.on_the_way_stage_icon;
                } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_WAITING) && orderStates.size() == 1) {
                    return R.drawable.order_pending_stage_icon;
                } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_READY) && orderStates.size() > 1 ||
                        orderStates.contains(RestaurantAssignment.PREP_STATE_COOKING)) {
                    return R.drawable.preparing_stage_icon;
                } else if (orderStates.contains(RestaurantAssignment.PREP_STATE_READY) && orderStates.size() == 1) {
                    return R.drawable.meal_prepared_stage_icon;
                }
            } else {

                // In the single-restaurant path, a started restaurant delivery shows on the way
                // while the order-level delivery is still unstarted. Otherwise the icon follows
                // the prep state, and a completed delivery shows delivered. A started or arrived
                // order-level delivery that is not ready leaves 0.
                if (RestaurantAssignment.PREP_STATE_WAITING.equals(prepareState)) {
                    image = R.drawable.order_pending_stage_icon;
                } else if ((RestaurantAssignment.PREP_STATE_COOKING.equals(prepareState) || RestaurantAssignment.PREP_STATE_READY.equals(prepareState)) &&
                        DeliveryAssignment.DELIVERY_STATE_UNSTARTED.equals(deliveryState) &&
                        deliveryStates.contains(DeliveryAssignment.DELIVERY_STATE_STARTED)) {
                    image = R.drawable.on_the_way_stage_icon;
                } else if (RestaurantAssignment.PREP_STATE_COOKING.equals(prepareState)) {
                    image = R.drawable.preparing_stage_icon;
                } else if (RestaurantAssignment.PREP_STATE_READY.equals(prepareState) && DeliveryAssignment.DELIVERY_STATE_UNSTARTED.equals(deliveryState) &&
                        deliveryStates.contains(DeliveryAssignment.DELIVERY_STATE_UNSTARTED)) {
                    image = R.drawable.meal_prepared_stage_icon;
                } else if (DeliveryAssignment.DELIVERY_STATE_COMPLETED.equals(deliveryState)) {
                    image = R.drawable.order_delivered_icon;
                }
            }
            return image;
        } else {
            return 0;
        }
    }


    public Boolean canAddressOrderStatus() {
        return OrderKt.INSTANCE.canAddressOrderStatus(this);
    }

    public Boolean canAddressMissingItems() {
        return OrderKt.INSTANCE.canAddressMissingItems(this);
    }


    /**
     * The estimated window strings are parsed first and then may be replaced. While delivering
     * with a live ETA, both ends become that ETA.
     */
    public String deliveryTimeString() {
        Date nextOrderEstDeliveryStartAt = DateUtils2.parseDate(est_delivery_start_at);
        Date nextOrderEstDeliveryEndAt = DateUtils2.parseDate(est_delivery_end_at);

        if (isDelivering() && deliveryAssignment != null && deliveryAssignment.getRealTimeEtaAsDate() != null) {
            nextOrderEstDeliveryStartAt = deliveryAssignment.getRealTimeEtaAsDate();
            nextOrderEstDeliveryEndAt = deliveryAssignment.getRealTimeEtaAsDate();
        } else if ((deliveryAssignment != null) && (isDelivering() || isDelivered())) {
            Date date = deliveryAssignment.deliveryCompletedAt();
            if (date != null) {
                return new SimpleDateFormat("h:mma", Locale.US).format(date);
            }
        }

        // For delivery-type orders, a window end already in the past is pushed forward in 5-minute
        // steps until it is no earlier than now. End 12:00 with now 12:12 becomes 12:15. With a
        // live ETA, the start then matches the adjusted end, so a single time is shown.
        if (nextOrderEstDeliveryEndAt != null && getOrderType() != OrderType.DINE_IN && getOrderType() != OrderType.PICKUP) {
            while (nextOrderEstDeliveryEndAt.getTime() < Calendar.getInstance().getTimeInMillis()) {
                // Add 5 mins to the end time to get greater than now
                nextOrderEstDeliveryEndAt = new Date(nextOrderEstDeliveryEndAt.getTime() + 5 * 60 * 1000);
            }

            // Show ETA as delivery time if on the way
            if (isDelivering() && deliveryAssignment != null && deliveryAssignment.getRealTimeEtaAsDate() != null) {
                nextOrderEstDeliveryStartAt = nextOrderEstDeliveryEndAt;
            }
        }


        // Today's times use "h:mma", and other days are prefixed with the weekday, as in "Monday
        // 6:00PM". Equal ends give one time, otherwise "start-end", for example "6:00PM-6:30PM".
        // It returns an empty string when either end is missing.
        if (nextOrderEstDeliveryStartAt != null && nextOrderEstDeliveryEndAt != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE h:mma", Locale.US);
            SimpleDateFormat formatter = new SimpleDateFormat("h:mma", Locale.US);
            String dateString = dateFormat.format(nextOrderEstDeliveryStartAt);
            if (android.text.format.DateUtils.isToday(nextOrderEstDeliveryStartAt.getTime())) {
                dateString = formatter.format(nextOrderEstDeliveryStartAt);
            }
            if (nextOrderEstDeliveryStartAt.compareTo(nextOrderEstDeliveryEndAt) == 0) {
                return dateString;
            } else {
                dateString += "-";
                dateString += formatter.format(nextOrderEstDeliveryEndAt);
                return dateString;
            }
        }
        return "";
    }

    /**
     * Adds up every deduction's applied amount. An entry that cannot be parsed is logged and
     * skipped rather than failing the total.
     */
    public float getSavedAmount() {
        float total_amount = 0.0f;
        if (amountDeductions == null) return total_amount;
        for (AmountDeduction amountDeduction : amountDeductions) {
            try {
                total_amount += Float.parseFloat(amountDeduction.getAmountApplied());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return total_amount;
    }

    /**
     * An unauthorized order whose payment method has not been set through
     * updateUnauthorizedPaymentType.
     */
    public boolean isInUnknownPaymentState() {
        return isUnauthorized() && unauthorizedPaymentType == UnauthorizedPaymentType.UNKNOWN;
    }

    public boolean isPaid() {
        return !TextUtils.isEmpty(state) && state.equalsIgnoreCase("paid");
    }

    public boolean isUnauthorized() {
        return !TextUtils.isEmpty(state) && state.equalsIgnoreCase("unauthorized");
    }

    /**
     * Unauthorized with a Stripe method. getPrepareState forces such an order to waiting.
     */
    public boolean isUnverifiedStripe() {
        return isUnauthorized() && unauthorizedPaymentType == UnauthorizedPaymentType.STRIPE;

    }

    public boolean isUnpaidAlipay() {
        return isUnauthorized() && unauthorizedPaymentType == UnauthorizedPaymentType.ALIPAY;
    }

    /**
     * Each of the three success results counts; any other result, or a null one, does not.
     */
    public boolean isPaymentProcessSuccess() {
        return paymentProcessResult == OrderPaymentProcessResult.SUCCESS
                || paymentProcessResult == OrderPaymentProcessResult.STRIPE_PAYMENT_SUCCESS
                || paymentProcessResult == OrderPaymentProcessResult.ALIPAY_SUCCESS;
    }

    /**
     * A null payment info leaves the type unchanged. Stripe is checked before Alipay, so Stripe
     * wins if both report true. Neither matching leaves the previous value.
     */
    public void updateUnauthorizedPaymentType(@Nullable PaymentInfo paymentInfo) {
        if (paymentInfo == null) return;
        if (paymentInfo.isStripePay()) {
            unauthorizedPaymentType = UnauthorizedPaymentType.STRIPE;
        } else if (paymentInfo.isAliPay()) {
            unauthorizedPaymentType = UnauthorizedPaymentType.ALIPAY;
        }
    }

    /**
     * True only strictly after the window end. A missing or unparsable end never expires.
     */
    public boolean isOrderExpired() {
        Date endDate = DateUtils2.parseDate(est_delivery_end_at);
        return endDate != null && Calendar.getInstance().getTimeInMillis() - endDate.getTime() > 0;
    }

    /**
     * Only pickup orders expire, and only when more than two hours have passed since the window
     * end.
     */
    public boolean isPickupOrderExpired() {
        Date endDate = DateUtils2.parseDate(est_delivery_end_at);
        final int DELTA = 1000 * 60 * 60 * 2;//two hours
        return getOrderType() == OrderType.PICKUP && endDate != null && Calendar.getInstance().getTimeInMillis() - endDate.getTime() > DELTA;
    }

    /**
     * A missing end date counts as before today, which getDeliveryState and getPrepareState read
     * as finished. It compares year, then day of year, in the device's default time zone.
     */
    public boolean isBeforeToday() {
        Date endDate = DateUtils2.parseDate(est_delivery_end_at);
        if (endDate == null) return true;
        Calendar currentCal = Calendar.getInstance();
        Calendar orderCal = Calendar.getInstance();
        orderCal.setTime(endDate);
        return (orderCal.get(Calendar.YEAR) < currentCal.get(Calendar.YEAR) ||
                (orderCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) && orderCal.get(Calendar.DAY_OF_YEAR) < currentCal.get(Calendar.DAY_OF_YEAR)));
    }

    /**
     * A missing end date is never today, the opposite of isBeforeToday's choice.
     */
    public boolean isInToday() {
        Date endDate = DateUtils2.parseDate(est_delivery_end_at);
        if (endDate == null) return false;
        return android.text.format.DateUtils.isToday(endDate.getTime());
    }

    /**
     * Needs a single deduction that is both free delivery and a member discount. Two separate
     * deductions do not count.
     */
    public boolean hasMemberOnlyFreeDelivery() {
        if (amountDeductions != null) {
            for (AmountDeduction amountDeduction : amountDeductions) {
                if (amountDeduction.isFreeDelivery() && amountDeduction.isMemberDiscount())
                    return true;
            }
        }
        return false;

    }

    /**
     * These three wrap getDeliveryState, so for pickup and dine-in orders they test prep state
     * strings against delivery state names.
     */
    public boolean isUnstarted() {
        return getDeliveryState().equals(DeliveryAssignment.DELIVERY_STATE_UNSTARTED);
    }

    public boolean isDelivering() {
        return getDeliveryState().equals(DeliveryAssignment.DELIVERY_STATE_STARTED) || getDeliveryState().equals(DeliveryAssignment.DELIVERY_STATE_ARRIVED);
    }

    public boolean isDelivered() {
        return getDeliveryState().equals(DeliveryAssignment.DELIVERY_STATE_COMPLETED);
    }

    /**
     * Unauthorized orders are never upcoming. Pickup stays upcoming until it expires or is
     * refunded, and dine-in until its prep state is ready. Delivery orders stay upcoming for the
     * window after delivery, then until they are delivered or refunded.
     */
    public boolean isUpcomingOrder() {
        if (isUnauthorized()) return false;
        if (getOrderType() == OrderType.PICKUP) {
            return !isPickupOrderExpired() && !isRefunded();
        }
        if (getOrderType() == OrderType.DINE_IN) {
            return !isDineInExpired();
        }
        if (isDeliveredRecently()) return true;
        return !isDelivered() && !isRefunded();
    }

    /**
     * Any free-delivery deduction counts, member-only or not.
     */
    public boolean isAppliedFreeDeliveryAccount() {
        if (amountDeductions == null) return false;
        for (AmountDeduction amountDeduction : amountDeductions) {
            if (amountDeduction.isFreeDelivery())
                return true;
        }
        return false;
    }

    /**
     * Returns the first deduction whose source is exactly "coupon", or null.
     */
    public AmountDeduction whichCouponUse() {
        if (amountDeductions == null) return null;
        for (int i = 0; i < amountDeductions.size(); i++) {
            if ("coupon".equals(amountDeductions.get(i).getDeductionSource())) {
                return amountDeductions.get(i);
            }
        }
        return null;
    }

    /**
     * Bundled means the delivery assignment serves more than one restaurant.
     */
    public boolean isBundledOrder() {
        return (deliveryAssignment != null &&
                deliveryAssignment.getRestaurantAssignments() != null &&
                deliveryAssignment.getRestaurantAssignments().size() > 1);
    }

    /**
     * A pickup or dine-in order spread over two or more restaurants.
     */
    public boolean isMultipleNonDeliverableOrder() {
        return (getOrderType() == OrderType.DINE_IN || getOrderType() == OrderType.PICKUP) &&
                (pickupAssignment != null && pickupAssignment.getRestaurantAssignments() != null && pickupAssignment.getRestaurantAssignments().size() >= 2);
    }

    public boolean isOrderAsap() {
        // The delivery assignment is preferred whenever it exists. If its restaurant list is null,
        // the pickup assignment is not consulted and the result is false.
        PickupAssignment assignment = deliveryAssignment != null ? deliveryAssignment : pickupAssignment;
        if (assignment == null || assignment.getRestaurantAssignments() == null) {
            return false;
        }

        for (RestaurantAssignment restaurantAssignment : assignment.getRestaurantAssignments()) {
            if (restaurantAssignment.isAsap()) {
                return true;
            }
        }
        return false;
    }

    public boolean canBeCancelled() {
        return OrderKt.INSTANCE.canBeCancelled(this);
    }

    /**
     * A case-insensitive match that is also safe when state is null.
     */
    public boolean isRefunded() {
        return "refunded".equalsIgnoreCase(this.state);
    }

    /**
     * type must be non-null, because a switch on a null String throws a NullPointerException.
     * Unrecognized names fall back to LUNCH, the same as "RouteOrder".
     */
    public OrderType getOrderType() {
        switch (type) {
            case "DineInOrder":
                return OrderType.DINE_IN;
            case "PreorderOrder":
                return OrderType.PREORDER;
            case "PickupOrder":
                return OrderType.PICKUP;
            case "RouteOrder":
                return OrderType.LUNCH;
            case "OnDemandOrder":
                if (isGrocery()) return OrderType.GROCERY;
                return OrderType.ON_DEMAND;
        }
        return OrderType.LUNCH;
    }

    /**
     * Takes the offer from each reward transaction, skipping transactions that have none. A null
     * list gives an empty result.
     */
    public ArrayList<RewardOffer> getRewardOffers() {
        ArrayList<RewardOffer> rewardOffers = new ArrayList<>();
        if (rewardTransactions != null && !rewardTransactions.isEmpty()) {
            for (RewardTransaction t : rewardTransactions) {
                if (t.getOffer() != null) rewardOffers.add(t.getOffer());
            }
        }
        return rewardOffers;
    }

    /**
     * Returns the first amount with an exactly matching name, or 0 when none matches. amounts must
     * be non-null.
     */
    public float getAmountWithName(String name) {
        for (Amount amount : amounts) {
            if (amount != null && amount.getName() != null && amount.getName().equals(name)) {
                return amount.getAmount();
            }
        }
        return 0f;
    }

    /**
     * Matches on meal id rather than Meal.equals, and returns null when none matches.
     */
    public LineItem getLineItemByMeal(Meal meal) {
        for (LineItem lineItem : lineItems) {
            if (lineItem != null && lineItem.getMeal() != null && lineItem.getMeal().id.equals(meal.id)) {
                return lineItem;
            }
        }
        return null;
    }

    /**
     * Disclosures are returned only when the current service region's id is in the app config's
     * commission list. That returns the stored list itself, which may be null. A missing region or
     * config, or a region not in the list, gives a new empty list.
     */
    public ArrayList<FinancialDisclosure> getValidateFinancialDisclosures() {
        ServiceRegion serviceRegion = TalmetecApplication.getInstance().getAppComponent().provideServiceRegionManager().getCurrentServiceRegion();
        if (serviceRegion == null) return new ArrayList<>();
        Repository repository = TalmetecApplication.getInstance().getAppComponent().provideRepository();
        if (repository.getAppConfig() == null) return new ArrayList<>();
        if (repository.getAppConfig().getRegionsNeedingToShowCommission().contains(serviceRegion.getId())) {
            return financialDisclosures;
        }
        return new ArrayList<>();
    }

}
