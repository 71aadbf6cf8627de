/*
 * Renders one order's status inside a vertical LinearLayout, in one of two panels. For dine-in
 * orders it shows a message with the pickup number and a call button. For other orders it shows
 * the expected time, per-restaurant status rows, a step indicator and an info dialog. bind is the
 * entry point: on each call it clears the rows, resets title and arrow visibility, then branches
 * on order type; addRestaurantRows builds rows through createStatusRow and returns a date that can
 * replace the pickup expected time. The expanded flag is shared by bind, toggleExpanded and
 * updateExpandedState, but the arrow that toggles it only becomes visible when a bundled title is
 * shown.
 */
package com.talmetec.talmetec.view.orderhistory;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.BaseActivity;
import com.talmetec.talmetec.fragment.order.OrderInfoDialogFragment;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.order.OrderType;
import com.talmetec.talmetec.model.order.PickupAssignment;
import com.talmetec.talmetec.model.order.RestaurantAssignment;
import com.talmetec.talmetec.util.DateUtils2;
import com.talmetec.talmetec.view.CHOTextView;
import com.talmetec.talmetec.view.FontUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.ViewUpcomingOrderStatusBinding;

public class UpcomingOrderStatusView extends LinearLayout {

    /**
     * Callbacks raised from the learn-more button, the expand arrow and the dine-in call button;
     * the listener passed to bind may be null, and every call site checks for that.
     */
    public interface UpdateStatusViewListener {
        void onClickLearnMore();
        void onExpandChange(boolean isExpanded);
        void onClickCallDineInRestaurant();
    }
    /**
     * Created once in initLayout from the constructor, so it is non-null before bind or any click
     * handler runs.
     */
    private ViewUpcomingOrderStatusBinding binding;
    /**
     * Set by bind from the caller's value and flipped by arrow taps; it only reaches the views
     * through updateExpandedState.
     */
    private boolean expanded = false;

    /**
     * The only constructor takes attributes, so the view is built from XML; the layout is inflated
     * here, before any bind call.
     */
    public UpcomingOrderStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    //region Click Listeners
    private void toggleExpanded(UpdateStatusViewListener listener, View view) {
        expanded = !expanded;
        updateExpandedState();
        if (listener != null) {
            listener.onExpandChange(expanded);
        }
    }

    /**
     * Only opens the dialog when the view's context is a BaseActivity, because the fragment
     * manager comes from it; with any other context a tap does nothing.
     */
    private void showInfoDialog(View view) {
        Context context = getContext();
        if (!(context instanceof BaseActivity)) {
            return;
        }
        FragmentActivity act = (BaseActivity) context;
        OrderInfoDialogFragment.newInstance().show(act.getSupportFragmentManager(), null);
    }
    //endregion

    private void initLayout() {
        setOrientation(VERTICAL);
        // Passing this as the root attaches the inflated children straight into this layout, and
        // the vertical orientation set first stacks them.
        binding = ViewUpcomingOrderStatusBinding.inflate(LayoutInflater.from(getContext()), this);
    }


    /**
     * The arrow is turned 180 degrees when the rows are shown and back to 0 when they are hidden.
     */
    private void updateExpandedState() {
        if (expanded) {
            binding.layoutStatusRows.setVisibility(VISIBLE);
            binding.ivExpandArrow.setRotation(180);
        } else {
            binding.layoutStatusRows.setVisibility(GONE);
            binding.ivExpandArrow.setRotation(0);

        }
    }

    /**
     * A null order returns before any reset, so the previous content stays on screen; a null
     * expanded value counts as collapsed.
     */
    public void bind(Order order, Boolean expanded, UpdateStatusViewListener listener) {
        if (order == null) {
            return;
        }

        this.expanded = expanded == null ? false : expanded;
        // The view can be bound many times, and both row-adding paths only add, so old rows would
        // pile up without this clear; rows start visible and the arrow hidden unless the
        // bundled-title path changes them.
        binding.layoutStatusRows.removeAllViews();
        binding.layoutStatusRows.setVisibility(View.VISIBLE);
        binding.tvBundledTitle.setVisibility(View.GONE);
        binding.ivExpandArrow.setVisibility(View.GONE);

        if (order.getOrderType() != OrderType.DINE_IN) {
            binding.layoutDineIn.setVisibility(View.GONE);
            binding.layoutDeliveryPickup.setVisibility(View.VISIBLE);

            // Delivery-style types get the delivered or expected label depending on isDelivered;
            // any other non-dine-in type, such as PICKUP, gets the pickup-time label.
            if (order.getOrderType() == OrderType.ON_DEMAND || order.getOrderType() == OrderType.LUNCH || order.getOrderType() == OrderType.GROCERY || order.getOrderType() == OrderType.PREORDER) {
                binding.tvExpectedTimeLabel.setText(order.isDelivered() ? R.string.order_confirmation_order_delivery_time : R.string.order_confirmation_order_expected);
            } else {
                binding.tvExpectedTimeLabel.setText(R.string.order_confirmation_order_pickup_time);
            }
            // Stays null unless addRestaurantRows runs and returns a date.
            Date soonestRestaurantReady = null;
            // Rows related to the restaurant
            if (order.getPrepareState().equals("ready") &&
                    (order.getOrderType() == OrderType.DINE_IN || order.getOrderType() == OrderType.PICKUP || !order.getDeliveryState().equals("unstarted"))) {
                String text = "";
                switch (order.getOrderType()) {
                    case PICKUP:
                        text = getContext().getString(R.string.order_status_pickup_ready);
                        break;
                    case DINE_IN:
                        text = getContext().getString(R.string.order_status_pickup_ready_dine_in);
                        break;
                    case ON_DEMAND:
                    case LUNCH:
                    case GROCERY:
                    case PREORDER:
                        if (order.deliveryAssignment != null) {
                            // An "unstarted" delivery leaves the text empty so no row is added;
                            // any state other than started, arrived or unstarted shows the
                            // at-restaurant text.
                            switch (order.deliveryAssignment.getDelivery_state()) {
                                case "started":
                                    text = getContext().getString(R.string.order_status_delivery_dropoff);
                                    break;
                                case "arrived":
                                    text = getContext().getString(R.string.order_status_delivery_arrived);
                                    break;
                                case "unstarted":
                                    break;
                                default:
                                    text = getContext().getString(R.string.order_status_delivery_at_restaurant);
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }

                if (!TextUtils.isEmpty(text)) {
                    binding.layoutStatusRows.addView(createStatusRow(text, null, false));
                }
            } else {
                // estimated time of the last restaurant row that was added
                 soonestRestaurantReady = addRestaurantRows(order);
            }

            // The arrow listener is replaced on each bind, so taps report to the listener from the
            // latest bind.
            this.binding.ivExpandArrow.setOnClickListener(view -> toggleExpanded(listener, view));

            String expectedTimeLabelString = order.deliveryTimeString();
            // For pickup orders with a date, the order's delivery time string is replaced by the
            // finish time in US format; for example 14:05 shows as "2:05PM".
            if (order.getOrderType() == OrderType.PICKUP && soonestRestaurantReady != null) {
                SimpleDateFormat format = new SimpleDateFormat("h:mma", Locale.US);
                expectedTimeLabelString = format.format(soonestRestaurantReady);
            }

            this.binding.tvExpectedTime.setText(expectedTimeLabelString);

            // Delivery-style orders get the step indicator, driven by the pair returned from the
            // order, and a tappable expected time with an info icon at the end; the learn-more
            // listener is attached even though the button is hidden.
            if (order.isDeliveryTypeOrderType()) {
                binding.btnLearnMore.setVisibility(GONE);
                binding.btnLearnMore.setOnClickListener((v) -> {
                    if (listener != null) {
                        listener.onClickLearnMore();
                    }
                });
                binding.orderStepView.setVisibility(VISIBLE);
                Pair<Integer, Boolean> pair = order.getDeliveryOrderStepState();
                binding.orderStepView.setStepState(pair.first, pair.second);
                binding.tvExpectedTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.order_ic_info, 0);
                binding.tvExpectedTime.setOnClickListener((v) -> showInfoDialog(v));
            } else {
                // The icon and click listener are cleared here so a view bound earlier to a
                // delivery order does not keep them.
                binding.layoutDeliveryInfo.setVisibility(GONE);
                binding.orderStepView.setVisibility(GONE);
                binding.tvExpectedTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                binding.tvExpectedTime.setOnClickListener(null);
            }
        } else {
            binding.layoutDeliveryPickup.setVisibility(View.GONE);
            binding.layoutDineIn.setVisibility(View.VISIBLE);
            String fullMessage = getResources().getString(R.string.order_call_the_restaruant_to_pickup);
            // Only the first restaurant assignment's contact is used; if any link in that chain is
            // missing or the list is empty, the generic call-the-restaurant text stays.
            if (order.pickupAssignment != null && order.pickupAssignment.getRestaurantAssignments() != null && !order.pickupAssignment.getRestaurantAssignments().isEmpty() && order.pickupAssignment.getRestaurantAssignments().get(0).getContact() != null) {
                fullMessage = String.format(Locale.US, "%s %s", getResources().getString(R.string.order_pick_up_number), order.pickupAssignment.getRestaurantAssignments().get(0).getContact().getDisplayName());
            }
            binding.tvDineInMessage.setText(fullMessage);

            binding.btnCallRestaurant.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickCallDineInRestaurant();
                }
            });
        }
    }

    /**
     * Adds a status row per restaurant for orders that are not ready yet, or ready while the delivery is unstarted.
     * Returns the estimated time of the last row added.
     */
    private Date addRestaurantRows(Order order) {
        PickupAssignment assignment;
        // Pickup and dine-in orders read their restaurants from the pickup assignment; all other
        // types read them from the delivery assignment.
        if (order.getOrderType() == OrderType.DINE_IN || order.getOrderType() == OrderType.PICKUP) {
            // If pickup then order should have a pickup assignment
            assignment = order.pickupAssignment;
        } else {
            // Deliver has a delivery assignment for the status!
            assignment = order.deliveryAssignment;
        }
        // Returning null here leaves the caller's expected time as the order's own delivery time
        // string.
        if (assignment == null || assignment.getRestaurantAssignments() == null || assignment.getRestaurantAssignments().isEmpty()) {
            return null;
        }

        // Collect the prep states and asap flags of all restaurants
        Set<String> prepStates = new HashSet<>();
        // A Boolean set holds at most two values, so containing both true and false means the
        // order mixes ASAP and preorder restaurants.
        Set<Boolean> asapStateSet = new HashSet<>();
        for (RestaurantAssignment restaurantAssignment : assignment.getRestaurantAssignments()) {
            if (!TextUtils.isEmpty(restaurantAssignment.getPrep_state())) {
                prepStates.add(restaurantAssignment.getPrep_state());
            }
            asapStateSet.add(restaurantAssignment.isAsap());
        }

        // Mark as arrived if any restaurant's delivery has arrived
        if (order.deliveryAssignment != null && order.deliveryAssignment.getRestaurantAssignments() != null) {
            for (RestaurantAssignment restaurantAssignment : order.deliveryAssignment.getRestaurantAssignments()) {
                String deliveryState = restaurantAssignment.getDelivery_state();
                if ("arrived".equals(deliveryState)) {
                    prepStates.add(deliveryState);
                    break;
                }
            }
        }

        boolean isBundledOrder = order.isBundledOrder();

        // The bundled checks run in order and the first match wins. For example, order states
        // {"cooking","ready"} hit the ready-with-more-than-one test, so the cooking test is never
        // reached. {"ready"} alone passes neither the ready nor the cooking test and gets the
        // preparing description.
        if (isBundledOrder) {
            int title = 0;
            int description = 0;
            Set<String> statuses = order.getRestaurantDeliveryStates();
            Set<String> orderStatuses = order.getRestaurantOrderStates();
            if (statuses.contains("arrived") || statuses.contains("started")) {
                description = R.string.order_status_bundled_delivery_on_the_way_description;
            } else if (orderStatuses.contains("waiting") && orderStatuses.size() == 1) {
                if (asapStateSet.contains(true) && asapStateSet.contains(false)) {
                    title = R.string.order_status_bundled_delivery_at_restaurant_with_asap_with_preorder;
                } else if (asapStateSet.contains(true)) {
                    description = R.string.order_status_bundled_delivery_at_restaurant_description_with_asap;
                } else {
                    description = R.string.order_status_waiting_driver_accept;
                }
            } else if (orderStatuses.contains("ready") && orderStatuses.size() > 1) {
                title = R.string.order_status_bundled_delivery_ready_for_pickup;
            } else if ((orderStatuses.contains("cooking") && orderStatuses.size() > 1)
                    || (orderStatuses.contains("cooking") && orderStatuses.size() == 1)) {
                title = R.string.order_status_bundled_delivery_at_restaurant;
            } else {
                description = R.string.order_status_bundled_delivery_preparing_description;
            }

            // A title shows the collapsible header and then falls through, so the per-restaurant
            // rows are added under it. A description adds one summary row and returns null, so no
            // restaurant rows are added and no pickup time is returned.
            if (title != 0) {
                binding.tvBundledTitle.setText(getContext().getString(title));
                binding.tvBundledTitle.setVisibility(VISIBLE);
                binding.ivExpandArrow.setVisibility(VISIBLE);
                updateExpandedState();
            } else if (description != 0) {
                binding.layoutStatusRows.addView(createStatusRow(getContext().getString(description), null, false));
                return null;
            }
        }

        Date soonestRestaurantReadyDate = null;
        // Restaurants without a contact display name get no row at all.
        for (RestaurantAssignment assign : assignment.getRestaurantAssignments()) {
            Date prepFinishAtDate = null;
            if (assign.getContact() == null || TextUtils.isEmpty(assign.getContact().getDisplayName())) {
                continue;
            }
            String contactName = assign.getContact().getDisplayName();
            String deliveryState;
            String text = null;
            // A null prep state is mapped to an empty string so the switch can run; any state
            // other than ready, cooking or waiting adds no row.
            switch (assign.getPrep_state() == null ? "" : assign.getPrep_state()) {
                case "ready":
                case "cooking":
                    deliveryState = assign.getDelivery_state();
                    if (TextUtils.isEmpty(deliveryState)) {
                        continue;
                    }
                    // Checked in order. A non-bundled order that is cooking with a started
                    // delivery shows on-the-way. A bundled order in the same state falls through
                    // to the preparing text, because its on-the-way check needs ready. An arrived
                    // delivery matches nothing and adds no row.
                    if ("ready".equals(assign.getPrep_state()) && "unstarted".equals(deliveryState)) {
                        int resId = isBundledOrder ? R.string.order_status_delivery_not_dispatched_but_other
                                : R.string.order_status_delivery_not_dispatched;
                        text = String.format(Locale.US, getContext().getString(resId), contactName);
                    } else if (!isBundledOrder && ("cooking".equals(assign.getPrep_state()) || "ready".equals(assign.getPrep_state())) && "started".equals(deliveryState)) {
                        text = getContext().getString(R.string.order_status_bundled_delivery_on_the_way_description);
                    } else if (isBundledOrder && "ready".equals(assign.getPrep_state()) && "started".equals(deliveryState)) {
                        text = getContext().getString(R.string.order_status_bundled_delivery_on_the_way_description);
                    } else if (!"arrived".equals(deliveryState)) {
                        int resId = order.isDeliveryTypeOrderType() ? R.string.order_status_preparing_for_delivery
                                : R.string.order_status_preparing_for_pickup;
                        text = String.format(Locale.US, getContext().getString(resId), contactName);
                        // Only the preparing text carries an estimate; it needs both a parsed
                        // start time and a non-zero duration.
                        Date prepStartedAt = DateUtils2.parseDate(assign.getRestaurant_started_at());
                        long prepDuration = assign.getRestaurant_prep_duration();
                        if (prepDuration != 0 && prepStartedAt != null) {
                            // The duration is in seconds and is scaled to milliseconds in long
                            // arithmetic; for example, a 12:00:00 start with 900 seconds gives
                            // 12:15:00.
                            prepFinishAtDate = new Date(prepStartedAt.getTime() + (prepDuration * 1000));
                        }
                    }
                    break;
                case "waiting":  // for prepare_state, "waiting" means still waiting
                    // Pickup-type orders get the restaurant-accept text. Delivery-style orders are
                    // checked for ASAP before bundling, so an ASAP restaurant in a bundled order
                    // gets the ASAP text.
                    if (!order.isDeliveryTypeOrderType()) {
                        text = String.format(Locale.US, getContext().getString(R.string.order_status_waiting_accept), contactName);
                    } else if (assign.isAsap()) {
                        // WAITING FOR DRIVER & ASAP
                        text = String.format(Locale.US, getContext().getString(R.string.order_status_waiting_driver_accept_with_asap), contactName);
                    } else if (order.isBundledOrder()) {
                        // WAITING FOR DRIVER & bundled order
                        text = String.format(Locale.US, getContext().getString(R.string.order_status_bundled_delivery_waiting_driver_accept), contactName);
                    } else {
                        // other states
                        text = getContext().getString(R.string.order_status_waiting_driver_accept);
                    }
                    break;
            }
            if (!TextUtils.isEmpty(text)) {
                binding.layoutStatusRows.addView(createStatusRow(text, prepFinishAtDate, isBundledOrder));
                // Overwritten for every row added, including with null, so the method returns the
                // last row's date rather than the earliest.
                soonestRestaurantReadyDate = prepFinishAtDate;
            }
        }

        return soonestRestaurantReadyDate;
    }

    /**
     * row in expanded layout for each restaurant statuses
     */
    private View createStatusRow(String text, Date estimatedDate, boolean isSelected) {
        // Inflated against the rows container for its layout params but not attached; the caller
        // adds the row.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.li_order_status, binding.layoutStatusRows, false);
        CHOTextView titleTextView = rowView.findViewById(R.id.tv_status_title);
        titleTextView.setText(text);
        TextView descriptionText = rowView.findViewById(R.id.tv_status_description);
        ImageView imgSuccess = rowView.findViewById(R.id.img_success);

        // With no date the description line is hidden; otherwise it shows the estimate formatted
        // as h:mma in US locale.
        if (estimatedDate == null) {
            descriptionText.setVisibility(GONE);
        } else {
            descriptionText.setVisibility(VISIBLE);
            SimpleDateFormat format = new SimpleDateFormat("h:mma", Locale.US);
            descriptionText.setText(String.format(Locale.US, getResources().getString(R.string.prep_estimated_time), format.format(estimatedDate)));
        }

        // Bundled-order rows show the success image in the regular font; all other rows use
        // semi-bold with the image hidden.
        if (isSelected) {
            imgSuccess.setVisibility(VISIBLE);
            titleTextView.setFont(FontUtil.CHOFont.PROXIMA_NOVA_FONT_REGULAR);

        } else {
            titleTextView.setFont(FontUtil.CHOFont.PROXIMA_NOVA_FONT_SEMI_BOLD);
            imgSuccess.setVisibility(GONE);
        }

        return rowView;
    }

}
