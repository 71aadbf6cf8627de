/*
 * A full-screen dialog where the user picks customization options and a count for a meal, and the
 * add-to-cart button shows the live price and is enabled only when the selection is complete.
 * newInstance stores the meal, quantity and read-only flag directly in fields. onCreateView
 * inflates the binding, wires both buttons and calls bindMeal, which builds the adapter and runs a
 * first updatePrice. The adapter calls back through onOptionSelectedChanged, which reruns
 * updatePrice. confirm writes the adapter's selection onto the meal, passes it and the count to
 * the finish listener, then dismisses.
 */
package com.talmetec.talmetec.fragment.meal;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.MealCustomizationAdapter;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.base.BaseDialogFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.CustomizedProperty;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.util.ColorTextSpan;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import unnamed.MealCustomizationDialogBinding;

public class MealCustomizationDialogFragment extends BaseDialogFragment implements MealCustomizationAdapter.OnOptionSelectedChangedListener {
  private Meal meal;
  /**
   * The starting meal count handed to the adapter; the adapter's count is the one used for price
   * and confirm.
   */
  private int quantity = 1;
  private boolean readOnly;
  private OnFinishMealCustomizationListener listener;
  private MealCustomizationAdapter adapter;

  private MealCustomizationDialogBinding binding;

  /**
   * Total is the base price plus each ordered option's price times its ordered count, then times
   * the meal count. For example, base "10" plus one option at 2.5 ordered twice gives 15, and a
   * count of 3 gives 45.
   */
  private void updatePrice() {
    Map<CustomizedOption, Integer> customizedOptions = adapter.getOrderedCustomizedOptions();

    float price = 0;
    // An unparsable base price leaves the base at 0, so only option prices count.
    try {
      price = Float.parseFloat(meal.price);

    } catch (Exception e) {
      e.printStackTrace();
    }

    for (Map.Entry<CustomizedOption, Integer> entry: customizedOptions.entrySet()) {
      price += entry.getKey().getPrice() * entry.getValue();
    }

    price *= adapter.getMealCount();
    // The selection is assigned to the copy from copyOf to read the discount, so meal itself only
    // receives the selection in confirm.
    Meal tempMeal = meal.copyOf();
    tempMeal.orderedCustomizedOptions = adapter.getOrderedCustomizedOptions();
    String discountedPriceString = "";
    if (tempMeal.getDiscountedPrice() != null) {
      // The discount shown comes from the copy with the current selection; a zero discount shows
      // the free label.
      discountedPriceString = String.format(Locale.getDefault(), " %s" ,
              tempMeal.getDiscountedPrice() == 0 ? this.binding.addToCartButton.getContext().getString(R.string.free) : String.format(Locale.getDefault(), "%.2f" , tempMeal.getDiscountedPrice()));
    }

    SpannableString spannableString;
    // An exact zero total shows the free label, with no discount text or spans.
    if (price == 0) {
      spannableString = new SpannableString(this.binding.addToCartButton.getContext().getString(R.string.add_to_cart_free));
    } else {
      // "#.##" drops trailing zeros, so 45.0 shows as "45" and 12.5 as "12.5", while the discount
      // uses two fixed decimals.
      DecimalFormat formatter = new DecimalFormat("#.##");
      // The add_to_cart format receives three arguments: the formatted total, an empty string and
      // the discount text.
      String string = String.format(Locale.getDefault(), this.binding.addToCartButton.getContext().getString(R.string.add_to_cart), formatter.format(price), "", discountedPriceString);
      spannableString = new SpannableString(string);
      // Spans apply only when the total is found and a discount exists. Text before the total is
      // semibold, the total up to the discount is regular and struck through, and the discount to
      // the end is semibold.
      int startIndex = string.indexOf(formatter.format(price));
      if (startIndex != -1 && !discountedPriceString.isEmpty()) {
        spannableString.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getSemiboldTypeface()), 0, startIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int endIndex = string.indexOf(discountedPriceString);
        if (endIndex != -1) {
          spannableString.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          spannableString.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          spannableString.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getSemiboldTypeface()), endIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
      }
    }

    binding.addToCartButton.setText(spannableString);

    // Enabled only when every mandatory property has at least its minimum number of selected options
    boolean enabled = true;

    ArrayList<CustomizedProperty> customizedProperties = meal.customizedProperties;
    if (customizedProperties != null) {
      for (CustomizedProperty customizedProperty:customizedProperties) {
        if (customizedProperty.isMandatory()) {
          // Counts distinct selected options whose property id matches, ignoring case; an option
          // ordered several times counts once. With a minimum of 2 and a single option ordered
          // three times, the count is 1 and the button stays disabled.
          CustomizedOption[] array = new CustomizedOption[customizedOptions.size()];
          customizedOptions.keySet().toArray(array);
          int selectedCount = 0;
          for (int i = 0; i < array.length; i++) {
            CustomizedOption customizedOption = array[i];
            if (customizedOption.getCustomized_property_id().equalsIgnoreCase(customizedProperty.id)) {
              selectedCount += 1;
            }
          }

          enabled = selectedCount >= customizedProperty.getMin_selected_option();
          if (!enabled) break;
        }
      }
    }

    binding.addToCartButton.setEnabled(enabled);
  }

  private void bindMeal() {
    Context context = getContext();
    // Nothing is bound while detached from a context or when no meal was given.
    if (context == null || meal == null) return;

    // The foreign name becomes the main name only when the meal allows it and the locale asks for
    // it. Otherwise the regular name shows, with the foreign name below it if the meal allows it.
    if (meal.isCanShowForeignName() && LocaleManager.shouldShowForeignName()) {
      binding.nameTextView.setText(meal.getForeignName());
      binding.foreignNameTextView.setVisibility(View.GONE);
    } else {
      binding.nameTextView.setText(meal.getName());
      if (meal.isCanShowForeignName()) {
        binding.foreignNameTextView.setText(meal.getForeignName());
        binding.foreignNameTextView.setVisibility(View.VISIBLE);
      } else {
        binding.foreignNameTextView.setVisibility(View.GONE);
      }
    }

    binding.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new MealCustomizationAdapter(getContext(), this);
    adapter.setMeal(meal, quantity, readOnly);
    binding.optionsRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // Turning off change animations keeps rows from cross-fading each time an option update
    // redraws them.
    if (binding.optionsRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator)binding.optionsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    // The button starts disabled, and updatePrice then decides its real state.
    binding.addToCartButton.setEnabled(false);

    updatePrice();
  }

  private void onConfirmClicked(View view) {
    confirm();
  }

  private void onCancelClicked(View view) {
    dismiss();
  }

  public static MealCustomizationDialogFragment newInstance(Meal meal, int quantity, boolean readOnly) {
    MealCustomizationDialogFragment fragment = new MealCustomizationDialogFragment();
    fragment.meal = meal;
    fragment.quantity = quantity;
    fragment.readOnly = readOnly;
    return fragment;
  }

  public void confirm() {
    // Does nothing without a listener or while the button is disabled, so a direct call cannot
    // skip the mandatory-option check.
    if (listener != null && binding.addToCartButton.isEnabled()) {
      meal.orderedCustomizedOptions = adapter.getOrderedCustomizedOptions();
      listener.onFinishCustomization(meal, adapter.getMealCount());
      this.dismiss();
    }
  }

  public void setOnFinishListener(OnFinishMealCustomizationListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No title bar, with the full-screen dialog style.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = MealCustomizationDialogBinding.inflate(inflater, container, false);
    binding.addToCartButton.setOnClickListener(this::onConfirmClicked);
    binding.closeButton.setOnClickListener(this::onCancelClicked);
    bindMeal();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding is released with the view; onCreateView creates it again.
    binding = null;
  }

  @Override
  public void onOptionSelectedChanged() {
    updatePrice();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reports the screen on every resume, not just the first.
    AnalyticsManager.trackScreen("Meal customization");
  }

  /**
   * Receives the meal carrying the chosen options and the adapter's meal count.
   */
  public interface OnFinishMealCustomizationListener {
    void onFinishCustomization(Meal meal, int quantity);
  }
}
