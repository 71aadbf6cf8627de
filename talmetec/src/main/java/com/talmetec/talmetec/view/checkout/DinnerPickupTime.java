/*
 * Shows one pickup or delivery time for the cart and keeps the chosen DeliveryGroupHour for the
 * order request. loadDeliveryTimes picks a day (the first pre-order day, or today), fetches that
 * day's times for the cart items, keeps the first one and tells both listener kinds whether the
 * load came back empty or failed. A tap on a pre-order cart opens PreOrderTimeDialog with the same
 * days, the cart and the shown text, and the dialog writes each pick straight back through
 * setDeliveryTime. menuType, ON_DEMAND until setDeliveryType changes it, picks the MenuService
 * that loading and tapping both read.
 */
package com.talmetec.talmetec.view.checkout;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.api.promise.ThrowableCallback;
import com.talmetec.talmetec.api.response.delivery.GetDeliveryTimesResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.service.MenuService;
import com.talmetec.talmetec.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The checkouts' pickup/delivery time row (on-demand, pickup, grocery): loads the delivery times of the cart's meals
 * (their day, or the pre-order meal's first day) and shows the first one; on a pre-order, a tap hands the screen a
 * bottom dialog with the pre-order days and their times (DoubleListView) to choose from.
 */
public class DinnerPickupTime extends LinearLayout {
    /**
     * The same day key is used for the request's day and for every pre-order day handed to the
     * dialog, so the two always match in form.
     */
    private static final String DAY_FORMAT = "yyyy-MM-dd";

    /** The old checkout's form: told whether the times failed to load (none, or an error). */
    public interface OnLoadFinishedTimesListener {
        void onLoadFinished(boolean hasError);
    }

    public interface OnDinnerPickupTimeListener {
        void onShowPreorderBottomDialog(@NonNull DialogFragment preOrderDialog);

        void onLoadFinishedDeliveryTimes(boolean isEmpty);
    }

    private final TextView titleView;
    private final TextView timeView;
    private MenuType menuType = MenuType.ON_DEMAND;
    private OnLoadFinishedTimesListener loadListener;
    /**
     * Both listeners are optional and independent: notifyLoaded calls each one that is set, and
     * the tap dialog opens only when this one is set.
     */
    private OnDinnerPickupTimeListener listener;
    /**
     * The last loaded or picked time; null before any load and after an empty or failed one.
     */
    @Nullable
    private DeliveryGroupHour deliveryTime;

    public DinnerPickupTime(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        timeView = new TextView(context);
        addView(titleView);
        addView(timeView);
        setOnClickListener(v -> showPreOrderDialog());
    }

    public void setDeliveryType(MenuType menuType) {
        this.menuType = menuType;
        // Only PICKUP gets the pickup title; every other menu type shows the delivery title.
        titleView.setText(menuType == MenuType.PICKUP ? R.string.dinner_pickup_time : R.string.dinner_delivery_time);
    }

    public void setListener(OnLoadFinishedTimesListener listener) {
        loadListener = listener;
    }

    public void setListener(OnDinnerPickupTimeListener listener) {
        this.listener = listener;
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The chosen time's start as the order request takes it ("yyyy-MM-dd'T'HH:mm:ssZ"); null until times are loaded.
     */
    @Nullable
    public String getDeliveryDateAndTime() {
        Date start = deliveryTime == null ? null : deliveryTime.getStartDate();
        return start == null ? null : DateUtils2.format(start, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public void loadDeliveryTimes() {
        MenuService menuService = MenuService.getMenuService(menuType);
        List<String> days = preOrderDays(menuService);
        // Without a pre-order window the request asks for today's times; otherwise it asks for the
        // window's first day, whatever today is.
        String day = days.isEmpty() ? DateUtils2.format(new Date(), DAY_FORMAT) : days.get(0);
        TalmetecApplication.getInstance().getServiceManager().getPreOrderService()
                .getDeliveryTimes(day, menuService.getCartItems())
                .then((ThrowableCallback<GetDeliveryTimesResponse, Object>) response -> {
                    // Only the first returned time is kept, and it is shown with its own range
                    // text because no override text is passed.
                    setDeliveryTime(response.data.isEmpty() ? null : response.data.get(0), null);
                    notifyLoaded(response.data.isEmpty());
                    return null;
                })
                .fail((ThrowableCallback<Object, Object>) error -> {
                    // A failed request clears any earlier time and reports as empty, so listeners
                    // cannot tell a failure from a day with no times.
                    setDeliveryTime(null, null);
                    notifyLoaded(true);
                    return null;
                });
    }

    private void setDeliveryTime(@Nullable DeliveryGroupHour hour, @Nullable String text) {
        deliveryTime = hour;
        timeView.setText(text != null ? text : hour == null ? "" : hour.getDeliveryTimeRangeAsString());
    }

    private void notifyLoaded(boolean empty) {
        if (loadListener != null) {
            loadListener.onLoadFinished(empty);
        }
        if (listener != null) {
            listener.onLoadFinishedDeliveryTimes(empty);
        }
    }

    /** Each day ("yyyy-MM-dd") of the cart's pre-order window; none without a pre-order. */
    private static List<String> preOrderDays(MenuService menuService) {
        List<String> days = new ArrayList<>();
        Meal meal = menuService.getPreOrderMeal();
        Date start = meal == null ? null : DateUtils2.parseDate(meal.preorder_start_at);
        Date end = meal == null ? null : DateUtils2.parseDate(meal.preorder_end_at);
        // A missing meal or a missing bound means there is no window, and loadDeliveryTimes then
        // falls back to today.
        if (start == null || end == null) {
            return days;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        // The loop compares full timestamps. A start at 10:00 and an end at 09:00 two days later
        // gives only two days, because the third step lands after the end.
        while (!day.getTime().after(end)) {
            days.add(DateUtils2.format(day.getTime(), DAY_FORMAT));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void showPreOrderDialog() {
        MenuService menuService = MenuService.getMenuService(menuType);
        // Taps are ignored without the screen listener or when the cart is not a pre-order, so a
        // plain row stays inert.
        if (listener == null || !menuService.isPreOrder()) {
            return;
        }
        PreOrderTimeDialog dialog = new PreOrderTimeDialog();
        // These fields are set directly rather than through arguments, so they do not survive the
        // dialog being recreated. The row's current text goes in as the starting selection.
        dialog.days = preOrderDays(menuService);
        dialog.meals = menuService.getCartItems();
        dialog.selection = timeView.getText().toString();
        dialog.row = this;
        listener.onShowPreorderBottomDialog(dialog);
    }

    /** The pre-order days and their times; each choice is shown in the row at once. */
    public static class PreOrderTimeDialog extends BottomSheetDialogFragment {
        List<String> days = new ArrayList<>();
        ArrayList<Meal> meals;
        String selection;
        DinnerPickupTime row;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_preorder_time, container, false);
            if (row == null) {
                // recreated without its row: nothing to choose for
                dismiss();
                return view;
            }
            DoubleListView listView = view.findViewById(R.id.double_list_view);
            listView.setMeals(meals);
            listView.setCallback(text -> {
                // Each pick updates the row at once with the list's selected hour and the picked
                // text, which takes the place of the hour's own range string.
                row.setDeliveryTime(listView.getSelectDeliveryGroupHour(), text);
                // The callback is a Kotlin function type, so the Java lambda has to return Unit.
                return kotlin.Unit.INSTANCE;
            });
            listView.setDaysAndTime(days, selection);
            return view;
        }
    }
}
