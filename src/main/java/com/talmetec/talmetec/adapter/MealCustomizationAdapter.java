/*
 * Builds the option picker for one meal as a flat list: each customization property becomes a
 * header row followed by its options, and one extra trailing row holds the meal quantity. setMeal
 * fills the rows and can restore earlier choices, but it sends no change notice, so the caller
 * must refresh the list afterwards. Option holders write into selectedOptionCounts, enforce the
 * property's limits on taps, and clear sibling choices in single-select properties. Every change
 * calls the listener, after which the host reads getMealCount and getOrderedCustomizedOptions.
 */
package com.talmetec.talmetec.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.CustomizedProperty;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.MenuService;
import com.talmetec.talmetec.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.MealCountSelectionBinding;
import unnamed.OptionItemBinding;
import unnamed.PropertyTextBinding;

public class MealCustomizationAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private final Context context;
    /**
     * Holds header and option rows only. The meal-count row is not stored; it sits at position
     * items.size().
     */
    private final ArrayList<CustomPropertyOptionItem> items = new ArrayList<>();
    private final OnOptionSelectedChangedListener listener;
    /**
     * Maps each option to its chosen count. applySelection removes an option when its count drops
     * to zero.
     */
    private Map<CustomizedOption, Integer> selectedOptionCounts = new HashMap<>();
    private int mealCount = 1;

    public MealCustomizationAdapter(Context context, OnOptionSelectedChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Rows are rebuilt in property order by matching each option's property id to each property,
     * ignoring case. If the meal has no properties, the method returns right after clearing,
     * leaving mealCount and the selections as they were.
     */
    public void setMeal(Meal meal, int mealCount, boolean shouldRestoreCount) {
        items.clear();
        if (meal.customizedProperties == null) {
            return;
        }

        for (CustomizedProperty property : meal.customizedProperties) {
            items.add(new CustomPropertyOptionItem(null, property));
            for (CustomizedOption option : meal.customizedOptions) {
                if (option.getCustomized_property_id().equalsIgnoreCase(property.id)) {
                    CustomizedOption customizationOption = new CustomPropertyOptionItem(option, null);
                    // Options of a meal that can be a reservation show no price. Those under a
                    // time property also show a reservation time instead of a name.
                    if (meal.checkIfPossibleReservation()) {
                        ((CustomPropertyOptionItem)customizationOption).isReservationProperty = true;
                        if (property.isTimeProperty()) {
                            ((CustomPropertyOptionItem)customizationOption).showReservationTimeForCustomizeOption = true;
                        }
                    }
                    items.add((CustomPropertyOptionItem)customizationOption);
                }
            }
        }

        // Restoring assigns the meal's own map rather than a copy, so later selections also change
        // the meal's orderedCustomizedOptions.
        if (shouldRestoreCount) {
            this.selectedOptionCounts = meal.orderedCustomizedOptions;
        }
        this.mealCount = mealCount;
    }

    @Override
    public int getItemCount() {
        // One extra row for the meal count follows all header and option rows.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the count row. Any other row is a header when it has a property,
        // and an option otherwise.
        if (position == items.size()) {
            return CustomizationViewType.MEAL_COUNT.ordinal();
        } else {
            return (items.get(position).property != null ? CustomizationViewType.PROPERTY : CustomizationViewType.OPTION).ordinal();
        }
    }

    public int getMealCount() {
        return mealCount;
    }

    public Map<CustomizedOption, Integer> getOrderedCustomizedOptions() {
        return selectedOptionCounts;
    }

    enum CustomizationViewType {
        PROPERTY,
        OPTION,
        MEAL_COUNT
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == CustomizationViewType.PROPERTY.ordinal()) {
            return new PropertyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.property_text, parent, false));
        } else if (viewType == CustomizationViewType.OPTION.ordinal()) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.option_with_multiple_choice_plus_minus, parent, false));
        } else {
            return new MealCountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_count_selection_layout, parent, false));
        }
    }

    // MealCountViewHolder

    public class MealCountViewHolder extends BaseRecyclerViewHolder {
        private final MealCountSelectionBinding binding;

        public MealCountViewHolder(View itemView) {
            super(itemView);
            binding = MealCountSelectionBinding.bind(itemView);
        }

        /**
         * Stores the new quantity in the adapter, then tells the listener so the host can
         * recompute.
         */
        private void onCountChanged(int newCount) {
            mealCount = newCount;
            if (listener != null) {
                listener.onOptionSelectedChanged();
            }
        }

        @Override
        public void bind(int position) {
            // The count is restored before the listener is attached, so the new listener is not in
            // place during that set.
            binding.countSelector.setCount(mealCount, false);
            binding.countSelector.setListener(count -> onCountChanged(count));
        }
    }

    // PropertyViewHolder

    public class PropertyViewHolder extends BaseRecyclerViewHolder {
        private final PropertyTextBinding binding;

        public PropertyViewHolder(View itemView) {
            super(itemView);
            binding = PropertyTextBinding.bind(itemView);
        }

        @Override
        public void bind(int position) {
            CustomPropertyOptionItem row = items.get(position);

            if (row.property == null) {
                return;
            }

            String customizePropertyText;
            // The heading is the title-cased name, followed by the foreign name when that is
            // allowed.
            if (row.property.isCanShowForeignName()) {
                customizePropertyText = String.format(Locale.getDefault(), "%s %s", AppUtils.toTitleCase(row.property.getName()), row.property.getForeignName());
            } else {
                customizePropertyText = String.format(Locale.getDefault(), "%s", AppUtils.toTitleCase(row.property.getName()));
            }

            // For a mandatory property, the at_least_operator string formats the minimum count
            // plus a wording chosen by it: the required string when the minimum is 1, and
            // required_2 otherwise.
            if (row.property.isMandatory()) {
                customizePropertyText = String.format(Locale.getDefault(),
                        "%s " + context.getResources().getString(R.string.at_least_operator),
                        customizePropertyText,
                        row.property.getMin_selected_option(),
                        row.property.getMin_selected_option() == 1 ? context.getResources().getString(R.string.required) : context.getResources().getString(R.string.required_2)
                );
            }
            binding.titleText.setText(customizePropertyText);
        }
    }

    // OptionViewHolder

    public class OptionViewHolder extends BaseRecyclerViewHolder {
        private final OptionItemBinding binding;

        public OptionViewHolder(View itemView) {
            super(itemView);
            binding = OptionItemBinding.bind(itemView);
        }

        /**
         * Decides whether one more unit of this option may be added. It first totals, over this
         * option's property, how many distinct options are chosen and their summed quantity. Each
         * of the three limits below is skipped when it is null or 0.
         */
        private boolean canSelectOption(CustomizedOption option) {
            Integer selectedCount = selectedOptionCounts.get(option);
            int totalPropertySelectedOptions = 0;
            int totalPropertySelectedQuantity = 0;

            for (Map.Entry<CustomizedOption, Integer> entry : selectedOptionCounts.entrySet()) {
                CustomizedOption key = entry.getKey();
                if (key.getCustomized_property_id().equals(option.getCustomized_property_id())) {
                    totalPropertySelectedOptions++;
                    totalPropertySelectedQuantity += entry.getValue();
                }
            }

            // Property-wide quantity cap: with a max of 5 and chosen counts of 2 and 3, no option
            // of that property can be raised.
            boolean totalQuantityReached = option.getCustomized_property().getMax_selected_quantity() != null
                    && option.getCustomized_property().getMax_selected_quantity() != 0
                    && totalPropertySelectedQuantity >= option.getCustomized_property().getMax_selected_quantity();
            // The distinct-option cap applies only when this option is not chosen yet. With a max
            // of 2 and options A and B chosen, tapping C is refused, while A can still be raised.
            boolean totalOptionCountReached = (selectedCount == null || selectedCount == 0)
                    && option.getCustomized_property().getMax_selected_option() != null
                    && option.getCustomized_property().getMax_selected_option() != 0
                    && totalPropertySelectedOptions >= option.getCustomized_property().getMax_selected_option();
            // Per-option cap: with a max of 3 and this option already at 3, it cannot be raised.
            boolean totalCurrentOptionCountReached = selectedCount != null
                    && option.getCustomized_property().getMax_quantity_per_option() != null
                    && option.getCustomized_property().getMax_quantity_per_option() != 0
                    && selectedCount >= option.getCustomized_property().getMax_quantity_per_option();

            return !(totalQuantityReached || totalOptionCountReached || totalCurrentOptionCountReached);
        }

        /**
         * Sold out wins over selection: gray when sold out, red when selected, black otherwise.
         */
        private void updateColors(boolean isSoldOut, boolean isSelected) {
            int color = 0;
            if (isSoldOut) {
                color = ResourcesCompat.getColor(context.getResources(), R.color.gray_five, context.getTheme());
            } else {
                color = ResourcesCompat.getColor(context.getResources(),
                        isSelected ? R.color.red : android.R.color.black,
                        context.getTheme());
            }

            binding.titleText.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
            binding.titleText.setTextColor(color);
            binding.foreignNameText.setTextColor(color);
            binding.priceText.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
            binding.priceText.setTextColor(color);
        }

        /**
         * The single entry point for every count change. A count of 0 removes the option, so the
         * map holds only chosen options. Then sibling single-select choices are cleared, this row
         * is recolored, and the host is told.
         */
        private void applySelection(CustomizedOption option, int position, int count) {
            if (count == 0) {
                selectedOptionCounts.remove(option);
            } else {
                selectedOptionCounts.put(option, count);
            }

            clearOtherSingleSelections(position);
            updateColors(false, count > 0);
            if (listener != null) {
                listener.onOptionSelectedChanged();
            }
        }

        /**
         * Changes from the counter control go straight to applySelection, without the
         * canSelectOption check that row taps use.
         */
        private void onValueChanged(CustomPropertyOptionItem row, int position, int newCount) {
            applySelection(row.option, position, newCount);
        }

        /**
         * Handles row taps; sold-out options ignore them. In single-select mode a tap toggles
         * between 0 and 1. Otherwise it adds one if canSelectOption allows it, and logs an
         * analytics event when it does not.
         */
        private void onItemClick(CustomPropertyOptionItem row, int position, View v) {
            if (row.option.isSoldOut()) {
                return;
            }

            boolean singleSelect = binding.counter.isSingleSelect();
            int count;
            if (singleSelect) {
                count = binding.counter.getCount() > 0 ? 0 : 1;
            } else {
                if (!canSelectOption(row.option)) {
                    AnalyticsManager.logEvent("user try to add invalid option");
                    return;
                }
                count = binding.counter.getCount() + 1;
            }
            // The counter is animated to the new value, and the selection is stored under the
            // position captured at bind.
            binding.counter.setCountForAnimation(count);
            applySelection(row.option, position, count);
        }

        /**
         * Runs only for single-select properties. It removes every other option of the same
         * property from the selections and rebinds that option's row so it shows 0.
         */
        private void clearOtherSingleSelections(int selectionPosition) {
            CustomizedOption option = items.get(selectionPosition).option;
            if (!option.getCustomized_property().isSingleSelect()) {
                return;
            }

            for (int i = 0; i < items.size(); i++) {
                CustomPropertyOptionItem row = items.get(i);
                if (row.option == null) {
                    continue;
                }
                if (!row.option.getCustomized_property_id().equals(option.getCustomized_property_id())) {
                    continue;
                }
                if (row.option.id.equals(option.id)) {
                    continue;
                }

                selectedOptionCounts.remove(row.option);
                notifyItemChanged(i);
            }
        }

        @Override
        public void bind(int position) {
            CustomPropertyOptionItem row = items.get(position);
            if (row.option == null) {
                return;
            }

            binding.titleText.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
            // A reservation time option shows a formatted time instead of a name: just the time
            // for today, for example 6:30PM, and otherwise weekday, month, day and time, always in
            // US English.
            if (row.showReservationTimeForCustomizeOption) {
                Date pickupTime = MenuService.forMenuType(MenuType.DINE_IN).getReservationTime(row.option);
                String title = "";
                if (pickupTime != null) {
                    String pattern = DateUtils.isToday(pickupTime.getTime()) ? "h:mma" : "EEEE MMMM d h:mma";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
                    title = dateFormat.format(pickupTime);
                }
                binding.titleText.setText(title);
                binding.foreignNameText.setVisibility(View.GONE);
            } else if (row.option.isCanShowForeignName() && LocaleManager.isChinese()) {
                binding.titleText.setText(row.option.getForeignName());
                binding.foreignNameText.setVisibility(View.GONE);
            } else {
                binding.titleText.setText(AppUtils.toTitleCase(row.option.getName()));
                if (row.option.isCanShowForeignName()) {
                    binding.foreignNameText.setText(row.option.getForeignName());
                    binding.foreignNameText.setVisibility(View.VISIBLE);
                } else {
                    binding.foreignNameText.setText("");
                    binding.foreignNameText.setVisibility(View.GONE);
                }
            }

            // Reservation options hide the price. Others show it as an add-on; for example, 1.5
            // gives "+ 1.50".
            if (row.isReservationProperty) {
                binding.priceText.setText("");
            } else {
                binding.priceText.setText(String.format(Locale.getDefault(), "+ %.2f", row.option.getPrice()));
            }

            binding.counter.setSingleSelect(row.option.getCustomized_property().isSingleSelect());
            // A missing entry means 0. The counter and the colors are set from the stored count
            // without animation.
            Integer selectedCount = selectedOptionCounts.get(row.option);
            if (selectedCount != null) {
                binding.counter.setCount(selectedCount, false);
            } else {
                binding.counter.setCount(0, false);
            }
            updateColors(row.option.isSoldOut(), selectedCount != null && selectedCount > 0);

            // Listeners are reattached on each bind and capture this row and position.
            // clearOtherSingleSelections rebinds sibling rows through notifyItemChanged.
            binding.counter.setValueChangeListener(count -> {
                onValueChanged(row, position, count);
            });
            itemView.setOnClickListener(v -> {
                onItemClick(row, position, v);
            });
        }
    }

    // CustomPropertyOptionItem

    public class CustomPropertyOptionItem extends CustomizedOption {
        /**
         * setMeal sets one of option or property and leaves the other null, which is how
         * getItemViewType and both bind methods tell rows apart.
         */
        private final CustomizedOption option;
        private final CustomizedProperty property;
        /**
         * Set by setMeal for reservation meals and read by OptionViewHolder.bind.
         */
        private boolean showReservationTimeForCustomizeOption = false;
        private boolean isReservationProperty = false;

        public CustomPropertyOptionItem(CustomizedOption option, CustomizedProperty property) {
            this.option = option;
            this.property = property;
        }
    }

    // OnOptionSelectedChangedListener

    public interface OnOptionSelectedChangedListener {
        /**
         * Called after every option or quantity change. It carries no data, so the host reads the
         * adapter's getters.
         */
        void onOptionSelectedChanged();
    }
}
