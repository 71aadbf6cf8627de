/*
 * An activity that lets the user choose which restaurants are delivered together with a restaurant
 * passed in the launching intent, then submits that choice and returns RESULT_OK. onCreate asks
 * RestaurantSelectionViewModel for today's or tomorrow's candidates, preselects some and puts the
 * initial restaurant at index 0 of selectedRestaurants. Each tap on a row reaches
 * didSelectRestaurant, which toggles the item through selectRestaurant or deselectRestaurant; some
 * selections first need the user to confirm in a dialog. The confirm button runs submitSelection,
 * which may ask before replacing an existing delivery group and then calls finishWithResult, which
 * submits through DinnerMenuViewModel and finishes.
 */
package com.talmetec.talmetec.activity.restaurantDeliveryGroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.BaseActivity;
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter;
import com.talmetec.talmetec.adapter.RestaurantSelectionAdapter;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.model.delivery.Banner;
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.voucher.Deal;
import com.talmetec.talmetec.service.DinnerMenuService;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.DateUtils2;
import com.talmetec.talmetec.viewmodel.DinnerMenuViewModel;
import com.talmetec.talmetec.viewmodel.RestaurantSelectionViewModel;
import com.talmetec.talmetec.viewmodel.ViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.RestaurantSelectionDetailBinding;
import unnamed.TalmetecDialogBuilder;

/**
 * Of the adapter listener callbacks, only didSelectRestaurant acts; every other callback below is
 * empty.
 */
public class RestaurantSelectionDetailActivity extends BaseActivity implements RestaurantSelectionItemAdapter.OnRestaurantSelectionItemAdapterListener{
    private RestaurantSelectionDetailBinding binding;
    private RestaurantSelectionAdapter adapter;
    /**
     * onCreate inserts initialRestaurant at index 0, and both submitSelection and the empty-list
     * path in onCreate read get(0) to decide whether the existing delivery group is kept.
     */
    private ArrayList<Restaurant> selectedRestaurants;
    private Restaurant initialRestaurant;
    private RestaurantSelectionViewModel viewModel;
    private boolean isPreorder;
    /**
     * Holds the picks that are closed today but open tomorrow, made while the initial restaurant
     * is open today. When this list is non-empty, selectRestaurant treats the whole group as
     * tomorrow's.
     */
    private final ArrayList<Restaurant> tomorrowRestaurants = new ArrayList<>();
    /**
     * Taken from the application's user service when the activity object is built. It supplies the
     * existing delivery groups and their count, and continueSubmit clears its selection.
     */
    private final DinnerMenuService deliveryService = TalmetecApplication.getInstance().getUserService().
            getDinnerMenuService();

    /**
     * Filled by the inject call in onCreate and read only in finishWithResult, so injection has to
     * happen before any result is submitted.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Deselect restaurant from current delivery group
     */
    private void deselectRestaurant(@NonNull Restaurant item) {
        // Removal uses the same condition under which the item was added to tomorrowRestaurants.
        // This keeps the two lists in step, so deselecting the last tomorrow pick switches the
        // group back to today.
        if (initialRestaurant != null && !initialRestaurant.isClosedToday() && item.isClosedForTodayButOpenTomorrow()) {
            tomorrowRestaurants.remove(item);
        }
        // Only the flag is cleared here; didSelectRestaurant refreshes the adapter afterwards.
        selectedRestaurants.remove(item);
        item.checked = false;
        Map<String, String> dict = new HashMap<>();
        dict.put("restaurant", item.getFullName());
        AnalyticsManager.trackEventWithParams("User deselects a restaurant", dict);
    }

    /**
     * Select restaurant for current delivery group
     */
    private void selectRestaurant(@NonNull Restaurant item) {
        AnalyticsManager.trackEvent("User selects restaurant to deliver together");
        boolean hasTomorrowSelectedRestaurants = !tomorrowRestaurants.isEmpty();
        // The group counts as tomorrow's if the initial restaurant opens only tomorrow or any
        // tomorrow pick already exists. For example, with the initial restaurant open today and
        // one tomorrow pick made, this is true.
        boolean currentGroupIsTomorrow = hasTomorrowSelectedRestaurants
                || initialRestaurant.isClosedForTodayButOpenTomorrow();

        // The second argument is true when the group is today's, so the cutoff is computed for the
        // same day that the item's hour is taken from below.
        Date deliveryGroupCutoffDate = viewModel.getCutoffDate(selectedRestaurants, !currentGroupIsTomorrow);
        final Date restaurantDate = currentGroupIsTomorrow
                ? item.getFirstAvailableStartHourForTomorrow()
                : item.getFirstAvailableHour();

        // This is true only when both dates are known and the item's first hour falls at or before
        // the group cutoff. For example, a cutoff of 6:00PM and a first hour of 5:30PM give true,
        // while a missing date gives false.
        final boolean closeToDeliveryGroupCutoffTime = deliveryGroupCutoffDate != null && restaurantDate != null && DateUtils2.isBeforeOrEqual(restaurantDate, deliveryGroupCutoffDate);
        // These are false when the view model reports the item as a member of the current group or
        // of tomorrow's group, respectively.
        boolean canNotTodayJoinGroup = !viewModel.isInCurrentGroup(item);
        boolean canNotTomorrowJoinGroup = !viewModel.isInTomorrowGroup(item);

        // With Locale.US this pattern formats times such as 5:30PM.
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mma", Locale.US);

        // Today's group, an item not in tomorrow's group, and the date condition together open a
        // non-cancelable dialog. The first listener selects the item and the second only logs the
        // cancel; the listener list is in the same order as the button labels.
        if (!currentGroupIsTomorrow && canNotTomorrowJoinGroup && closeToDeliveryGroupCutoffTime) {
            // Stays empty when the item has no first available hour, so the message is still
            // formatted.
            String firstAvailableTime = "";
            if (item.getFirstAvailableHour() != null) {
                firstAvailableTime = dateFormat.format(item.getFirstAvailableHour());
            }

            // When the cutoff falls tomorrow, a fixed string replaces the formatted cutoff time in
            // the message.
            String message = getString(2131886831,
                    DateUtils2.isTomorrow(deliveryGroupCutoffDate) ? getString(2131886845) : dateFormat.format(deliveryGroupCutoffDate), firstAvailableTime);

            ArrayList<View.OnClickListener> clickListeners = new ArrayList<>();
            clickListeners.add(v -> selectRestaurantNotOpenYet(item, v));
            clickListeners.add(v -> {
                Map<String, String> dict = new HashMap<>();
                dict.put("result","cancel");
                AnalyticsManager.trackEventWithParams("not open yet restaurant alert", dict);
            });
            new TalmetecAlertDialogFragment.AlertDialogBuilder(this)
                    .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                    .setTitle(2131886832)
                    .setMessage(message)
                    .setButtons(new String[]{getString(2131887413), getString(2131887341)})
                    .setButtonColors(new Integer[]{Color.WHITE, getResources()
                            .getColor(R.color.colorLink)})
                    .setButtonIcons(new Integer[]{2131230906, 0})
                    .setDefaultButton(1)
                    .setClickListeners(clickListeners)
                    .setCancelable(false)
                    .show();
        } else if (currentGroupIsTomorrow && canNotTodayJoinGroup && closeToDeliveryGroupCutoffTime) {
            // This branch mirrors the one above for a tomorrow group, using the item's first slot
            // for tomorrow.
            String firstAvailableTime = "";
            Date tomorrowDate = item.getFirstAvailableStartHourForTomorrow();
            if (tomorrowDate != null) {
                firstAvailableTime = dateFormat.format(tomorrowDate);
            }
            // deliveryGroupCutoffDate cannot be null here, because closeToDeliveryGroupCutoffTime
            // is only true when it is non-null.
            String message = getString(2131886833,
                    dateFormat.format(deliveryGroupCutoffDate), firstAvailableTime);

            ArrayList<View.OnClickListener> clickListeners = new ArrayList<>();
            clickListeners.add(v -> selectRestaurantWithDeliveryTime(item, v));
            clickListeners.add(v -> {
                Map<String, String> dict = new HashMap<>();
                dict.put("result","cancel");
                AnalyticsManager.trackEventWithParams("not open yet restaurant alert", dict);
            });
            new TalmetecAlertDialogFragment.AlertDialogBuilder(this)
                    .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                    .setTitle(2131886832)
                    .setMessage(message)
                    .setButtons(new String[]{getString(2131887413), getString(2131887341)})
                    .setButtonColors(new Integer[]{Color.WHITE, getResources()
                            .getColor(R.color.colorLink)})
                    .setButtonIcons(new Integer[]{2131230906, 0})
                    .setDefaultButton(1)
                    .setClickListeners(clickListeners)
                    .setCancelable(false)
                    .show();
        } else if (!initialRestaurant.isClosedToday() && item.isClosedForTodayButOpenTomorrow() && (closeToDeliveryGroupCutoffTime || tomorrowRestaurants.isEmpty())) {
            // The initial restaurant is open today and the item opens only tomorrow. The first
            // such pick always asks before the group moves to tomorrow, because
            // tomorrowRestaurants is still empty; later picks ask only when the date condition
            // holds.
            ArrayList<View.OnClickListener> clickListeners = new ArrayList<>();
            // Confirming adds the item to selectedRestaurants and to tomorrowRestaurants.
            clickListeners.add(v -> selectRestaurantForTomorrow(item, v));
            clickListeners.add(v -> {
                Map<String, String> dict = new HashMap<>();
                dict.put("result","cancel");
                AnalyticsManager.trackEventWithParams("change to tomorrow's delivery time alert", dict);
            });
            new TalmetecAlertDialogFragment.AlertDialogBuilder(this)
                    .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                    .setTitle(2131886755)
                    .setMessage(2131886754)
                    .setButtons(new String[]{getString(2131887413), getString(2131887341)})
                    .setButtonColors(new Integer[]{Color.WHITE, getResources()
                            .getColor(R.color.colorLink)})
                    .setButtonIcons(new Integer[]{2131230906, 0})
                    .setDefaultButton(1)
                    .setClickListeners(clickListeners)
                    .setCancelable(false)
                    .show();
        } else if (!initialRestaurant.isClosedToday() && item.isClosedForTodayButOpenTomorrow()) {
            // A tomorrow pick after one was already confirmed is added without a dialog, and it is
            // tracked in tomorrowRestaurants so deselecting it stays consistent.
            tomorrowRestaurants.add(item);
            selectedRestaurants.add(item);
            item.checked = true;
            adapter.notifyDataSetChanged();
        } else {
            // All remaining cases add the item directly.
            selectedRestaurants.add(item);
            item.checked = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on confirming the first dialog. It adds the item to selectedRestaurants only, so the
     * group keeps its day.
     */
    private void selectRestaurantNotOpenYet(Restaurant item, View v) {
        selectedRestaurants.add(item);
        item.checked = true;
        adapter.notifyDataSetChanged();
        Map<String, String> dict = new HashMap<>();
        dict.put("result","select");
        AnalyticsManager.trackEventWithParams("not open yet restaurant alert", dict);
    }

    /**
     * Runs on confirming the tomorrow-group dialog. It behaves the same as
     * selectRestaurantNotOpenYet, leaving tomorrowRestaurants untouched.
     */
    private void selectRestaurantWithDeliveryTime(Restaurant item, View v) {
        selectedRestaurants.add(item);
        item.checked = true;
        adapter.notifyDataSetChanged();
        Map<String, String> dict = new HashMap<>();
        dict.put("result","select");
        AnalyticsManager.trackEventWithParams("not open yet restaurant alert", dict);
    }

    /**
     * Runs on confirming the move to tomorrow. Adding the item to tomorrowRestaurants makes later
     * selections treat the group as tomorrow's.
     */
    private void selectRestaurantForTomorrow(Restaurant item, View v) {
        tomorrowRestaurants.add(item);
        selectedRestaurants.add(item);
        item.checked = true;
        adapter.notifyDataSetChanged();
        Map<String, String> dict = new HashMap<>();
        dict.put("result","select");
        AnalyticsManager.trackEventWithParams("change to tomorrow's delivery time alert", dict);
    }

    /**
     * Restaurant is preselected or not
     */
    private boolean isPreselected(@NonNull Restaurant item) {
        // With no initial restaurant, nothing is preselected.
        if (initialRestaurant == null) {
            return false;
        }
        // When the initial restaurant opens only tomorrow, members of the current group are
        // preselected. Otherwise tomorrow-only items are never preselected, and other items are
        // preselected only if they are in tomorrow's group and taking orders.
        if (initialRestaurant.isClosedForTodayButOpenTomorrow()) {
            return viewModel.isInCurrentGroup(item);
        } else {
            if (item.isClosedForTodayButOpenTomorrow()) {
                return false;
            } else {
                return viewModel.isInTomorrowGroup(item) && item.isTakingOrder();
            }
        }
    }

    private void onConfirmClick(View v) {
        submitSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inject
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        // Setup content view
        binding = RestaurantSelectionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The value is returned unchanged in the result intent by finishWithResult.
        isPreorder = getIntent().getBooleanExtra("isPreorder", false);
        viewModel = new ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(RestaurantSelectionViewModel.class);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.confirmButton.setOnClickListener(this::onConfirmClick);

        // Read as a Serializable extra. When it is null, the else branch hides the top message and
        // finishes without setting a result.
        initialRestaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");
        if (initialRestaurant != null) {
            ArrayList<Restaurant> otherRestaurants = initialRestaurant.otherRestaurantsInSameDeliveryGroup();
            viewModel.setRestaurants(initialRestaurant, otherRestaurants);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(AppUtils.toTitleCase(initialRestaurant.getDisplayName()));
            }

            ArrayList<Restaurant> restaurants;
            // The candidate list follows the initial restaurant's day: tomorrow's list if it opens
            // only tomorrow, otherwise today's list.
            if (initialRestaurant.isClosedForTodayButOpenTomorrow()) {
                restaurants = new ArrayList<>(viewModel.getTomorrowRestaurants());
            } else {
                restaurants = new ArrayList<>(viewModel.getTodayRestaurants());
            }
            selectedRestaurants = new ArrayList<>();
            // Every listed item gets its checked flag set or cleared here, so flags left on shared
            // Restaurant objects from earlier use are reset.
            for (Restaurant item : restaurants) {
                if (isPreselected(item)) {
                    item.checked = true;
                    selectedRestaurants.add(item);
                } else {
                    item.checked = false;
                }
            }
            // The initial restaurant goes first, ahead of the preselected items, because later
            // code reads index 0.
            selectedRestaurants.add(0, initialRestaurant);

            // The number shown is the count of candidates in the list; the initial restaurant is
            // not counted.
            binding.messageTopTextView.setText(String.format(Locale.US, getResources().getString(2131886193), restaurants.size()));

            // With no candidates, the screen is skipped: only the initial restaurant is submitted.
            // The group is kept only when that restaurant appears in the existing groups and the
            // group count is non-zero.
            if (restaurants.isEmpty()) {
                boolean shouldKeepDeliveryGroup = selectedRestaurants.get(0).isExistedInDeliveryGroups(deliveryService.getDeliveryGroups()) && deliveryService.getDeliveryGroupCount() != 0;
                finishWithResult(selectedRestaurants, shouldKeepDeliveryGroup);
                finish();
                return;
            }

            final String message = getString(2131886191);
            final String hightlight = getString(2131886192);
            // If the highlight text is not found inside the message, the message is shown
            // uncoloured.
            int startIndex = message.indexOf(hightlight);
            SpannableString spannableString = new SpannableString(message);
            if (startIndex != -1) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorLink)),
                        startIndex, startIndex + hightlight.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            binding.descriptionTextView.setText(spannableString);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // The adapter shares the same Restaurant objects whose checked flags the selection
            // methods change, which is why those methods only need notifyDataSetChanged.
            adapter = new RestaurantSelectionAdapter(restaurants, this);
            binding.restaurantsRecyclerView.setAdapter(adapter);
            binding.restaurantsRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            binding.messageTopTextView.setVisibility(View.GONE);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen tracking needs the initial restaurant's name, so it is skipped when there is
        // none.
        if (initialRestaurant == null) {
            return;
        }
        Map<String, String> dict = new HashMap<>();
        dict.put("initial restaurant", initialRestaurant.getFullName());
        AnalyticsManager.trackScreenWithParams("restaurant delivery group", dict);
    }

    void submitSelection() {
        boolean shouldKeepDeliveryGroup;
        // The user is asked only when the initial restaurant is not in any existing group while
        // groups exist. Positive runs continueSubmit; negative only records that the group was not
        // confirmed, and the screen stays open.
        if (!selectedRestaurants.get(0).isExistedInDeliveryGroups(deliveryService.getDeliveryGroups()) && deliveryService.getDeliveryGroupCount() != 0) {
            // Ask before replacing the existing delivery group
            new TalmetecDialogBuilder(this)
                    .setTitle(2131887472)
                    .setMessage(2131887595)
                    .setMessageColor(2131099841)
                    .setCancelable(true)
                    .setPositiveButtonText(getString(2131887113))
                    .setPositiveButtonBackgroundColor(2131099840)
                    .setPositiveButtonTextColor(2131100520)
                    .setNegativeButtonText(getString(2131886726))
                    .setNegativeButtonBackgroundColor(2131099838)
                    .setNegativeButtonTextColor(2131100520)
                    .setPositiveButtonClick(this::continueSubmit)
                    .setNegativeButtonClick(() -> AnalyticsManager.setDeliveryGroupConfirmed(false))
                    .show();
        } else {
            // This is the same test as the empty-list path in onCreate. For example, a group count
            // of 0 gives false, so no existing group is kept.
            shouldKeepDeliveryGroup = selectedRestaurants.get(0).isExistedInDeliveryGroups(deliveryService.getDeliveryGroups()) && deliveryService.getDeliveryGroupCount() != 0;
            viewModel.reset();
            finishWithResult(selectedRestaurants, shouldKeepDeliveryGroup);
        }
    }

    private void continueSubmit() {
        // The existing selection is cleared before submitting with keepDeliveryGroup false, so the
        // new group replaces it.
        deliveryService.clearSelection();
        viewModel.reset();
        finishWithResult(selectedRestaurants, false);
        AnalyticsManager.setDeliveryGroupConfirmed(true);
    }

    @Override
    public void didSelectRestaurant(@NonNull Restaurant item) {
        // The checked flag decides the direction of the toggle.
        if (item.checked) {
            deselectRestaurant(item);
        } else {
            selectRestaurant(item);
        }
        // When a dialog is shown, the selection happens later in its listener, which refreshes the
        // adapter itself; this refresh covers the direct paths and deselection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickSearch() {
        // Do nothing!
    }

    @Override
    public void onClickFeaturedMeal(Meal meal) {
        // Do nothing!
    }

    @Override
    public void onClickVoucherDeal(String source, Deal deal) {
        // Do nothing!
    }

    @Override
    public void onClickPreorderMeal(String source, Meal meal) {
        // Do nothing!
    }

    @Override
    public void onClickBanner(Banner banner) {
        // Do nothing!
    }

    @Override
    public void onClickPickupBanner() {
        // Do nothing!
    }

    @Override
    public void onClickDeliveryCutoffTimeIndicator(@NonNull ArrayList<DeliveryGroupHour> groupHours) {
        // Do nothing!
    }

    @Override
    public void onCuisineSelected(int position, Tag tag) {
        // Do nothing!
    }

    @Override
    public void onClickJoinWaitList(Restaurant item) {
        // Do nothing!
    }

    @Override
    public void onClickPickupMap(ArrayList<Restaurant> pickupRestaurants) {
        // Do nothing!
    }

    @Override
    public void onClickDineInBanner() {
        // Do nothing!
    }

    public void finishWithResult(ArrayList<Restaurant> restaurants, boolean keepDeliveryGroup) {
        // The view model is built from the injected factory. The three null arguments are passed
        // through to submitDeliveryGroup as they are.
        DinnerMenuViewModel dinnerMenuViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(DinnerMenuViewModel.class);
        dinnerMenuViewModel.submitDeliveryGroup(restaurants, null, null, null, keepDeliveryGroup);
        Intent intent = new Intent();
        intent.putExtra("isPreorder", isPreorder);
        // RESULT_OK is set for every submitted selection, including the one with no candidates.
        // The only extra carried back is isPreorder.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
