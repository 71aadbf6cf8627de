/*
 * Renders one meal row of a checkout list: image, name, quantity, line price, an optional discount
 * price, the ordered customization options and an editable note. The constructor inflates the
 * layout, hides the note and +/- controls when readOnly, starts the image load and calls
 * updateViews. updateViews takes count and price from the MenuService cart for menuType, or from
 * the order's line items when the row is readOnly and has an order. Plus and minus clicks go
 * through changeCount, which changes the cart, redraws the quantity and price, reapplies the
 * order's amount deductions and reports the new count to the optional OnMealItemListener.
 */
package com.talmetec.talmetec.view.checkout;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.order.AmountDeduction;
import com.talmetec.talmetec.model.order.LineItem;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.service.MenuService;
import com.talmetec.talmetec.util.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import unnamed.GlideOptions;

/**
 * Built in code rather than from XML; the meal, order and menu type are fixed at construction,
 * except that setMeal swaps the meal.
 */
public class MealItem extends ConstraintLayout {

    /**
     * onMealCountChangeListener receives the cart quantity after each +/- press;
     * onClickMealCustomizationListener receives the meal when the edit button is pressed.
     */
    public interface OnMealItemListener {
        void onMealCountChangeListener(int count);

        void onClickMealCustomizationListener(Meal meal);
    }

    private View contentView;
    TextView foreignNameText;
    TextView nameText;
    private TextView quantityText;
    private TextView priceText;
    private TextView discountText;
    EditText noteInput;
    private TextView editButton;

    ImageButton minusButton;
    ImageButton plusButton;
    private Meal meal;
    private Order order;
    private OnMealItemListener listener;

    /**
     * When true the row shows the order's recorded quantity and price and hides every control that
     * could change them.
     */
    boolean readOnly;

    /**
     * Selects which MenuService instance holds the cart quantities this row reads and changes.
     */
    private MenuType menuType;
    private boolean showFullDetails;
    /**
     * Kept so the next updateViews call can remove the old watcher before adding a new one;
     * otherwise each setMeal would add another watcher to noteInput.
     */
    private TextWatcher noteWatcher;

    /**
     * Form without a listener; one can be attached later with setOnMealItemListener.
     */
    public MealItem(Context context, Meal meal, Order order, MenuType menuType, boolean showFullDetails, boolean readOnly) {
        this(context, meal, order, menuType, null, showFullDetails, readOnly);
    }

    public MealItem(Context context,
                    Meal meal,
                    Order order,
                    MenuType menuType,
                    OnMealItemListener listener, boolean showFullDetails, boolean readOnly) {
        // Null attributes, since the row is only built from code with these arguments.
        super(context, null);

        this.readOnly = readOnly;
        this.menuType = menuType;
        this.meal = meal;
        this.order = order;
        this.listener = listener;
        this.showFullDetails = showFullDetails;

        // With this view as the root the layout is attached to it and inflate returns the root, so
        // contentView is this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_meals_item, this);
        quantityText = contentView.findViewById(R.id.quantity_text);
        foreignNameText = contentView.findViewById(R.id.foreign_name_text);
        nameText = contentView.findViewById(R.id.name_text);
        noteInput = contentView.findViewById(R.id.note_input);
        setBackgroundResource(R.drawable.bg_white_bottom_corner_8dp);
        setFocusableInTouchMode(true);

        minusButton = contentView.findViewById(R.id.minus_button);
        plusButton = contentView.findViewById(R.id.plus_button);

        // A read-only row has no note, no +/- buttons and no separator line; the edit button is
        // hidden later by updateViews.
        if (readOnly) {
            noteInput.setVisibility(View.GONE);
            minusButton.setVisibility(View.GONE);
            plusButton.setVisibility(View.GONE);
            contentView.findViewById(R.id.horizontal_line).setVisibility(View.GONE);


        } else {
            contentView.findViewById(R.id.horizontal_line).setVisibility(View.VISIBLE);
            noteInput.setVisibility(View.VISIBLE);
        }

        priceText = contentView.findViewById(R.id.price_text);
        discountText = contentView.findViewById(R.id.discount_text);
        editButton = contentView.findViewById(R.id.edit_button);
        quantityText.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        discountText.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        priceText.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        foreignNameText.setTypeface(TalmetecApplication.getInstance().getChineseTypeface());
        nameText.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());

        nameText.setText(meal.getName());
        // When the meal does not allow it, the foreign name view keeps the layout's own text.
        if (meal.isCanShowForeignName()) {
            foreignNameText.setText(meal.getForeignName());
        }

        plusButton.setOnClickListener(this::onPlusClicked);
        minusButton.setOnClickListener(this::onMinusClicked);

        ImageView imageView = contentView.findViewById(R.id.meal_imageView);

        // Loads through the application context, so the request follows the application's
        // lifecycle rather than this view's. The image is center-cropped with a 5dp corner radius:
        // only the top-left corner is rounded when there is no order, both left corners otherwise.
        // A failed load shows the default meal image.
        Glide.with(TalmetecApplication.getInstance())
            .load(meal.getImageUrl())
            .apply(new RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCornersTransformation(Math.round(TalmetecApplication.getInstance().dpToPx(5)),
                        0, order == null ?
                        RoundedCornersTransformation.CornerType.TOP_LEFT :
                        RoundedCornersTransformation.CornerType.LEFT))
                .error(R.drawable.default_meal_image))
            .transition(GlideOptions.defaults())
            .into(imageView);


        updateViews();
    }

    /**
     * The cart is changed before the analytics event is sent.
     */
    private void onPlusClicked(View v) {
        changeCount(true);
        AnalyticsManager.trackEvent("Press + button in checkout");

    }

    private void onMinusClicked(View v) {
        changeCount(false);
        AnalyticsManager.trackEvent("Press - button in checkout");
    }

    private void onEditClicked(View v) {
        if (listener != null) {
            listener.onClickMealCustomizationListener(meal);
        }
        AnalyticsManager.trackEvent("user press edit button for meal customization in checkout page");
    }

    /**
     * Needs a non-null order; only called from the read-only branch of updateViews, where the
     * order is checked first.
     */
    private int getMealCount(Meal meal) {
        return order.getMealsCount(meal);
    }

    /**
     * Recomputes all displayed values; repeated calls are expected, since setMeal goes through
     * here. Example: an editable row with final price 4.50 and cart quantity 2 shows "X 2" and
     * "$9.00".
     */
    private void updateViews() {
        int count = 0;
        float totalPrice = 0;

        // Three cases: editable with an order (cart quantity plus discount check), read-only with
        // an order (the order's recorded line), and no order (cart quantity without any discount
        // check).
        if (order != null) {

            if (!readOnly) {
                count = MenuService.getInstance(menuType).getQuantity(meal);
                totalPrice = meal.getFinalPrice() * count;
                updateDiscount(count);
            } else {
                // A read-only row uses the line item's final price, so it shows what was charged
                // rather than the meal's current price. With no matching line item the price is
                // $0.00.
                count = getMealCount(meal);
                LineItem lineItem = order.getLineItemByMeal(meal);
                totalPrice = lineItem == null ? 0 : lineItem.getFinalPrice() * count;
            }
        } else {
            count = MenuService.getInstance(menuType).getQuantity(meal);
            totalPrice = meal.getFinalPrice() * count;
        }

        quantityText.setText(String.format(Locale.getDefault(), "X %d", count));
        priceText.setText(String.format(Locale.getDefault(), "$%.2f", totalPrice));
        // Hidden first, then shown again only when the meal has options and the row is editable.
        editButton.setVisibility(GONE);
        // The option list is cleared before it is rebuilt, so repeated calls do not duplicate
        // rows. Rows follow the map's iteration order, and null entries are skipped.
        if (meal.orderedCustomizedOptions != null && !meal.orderedCustomizedOptions.isEmpty()) {
            contentView.findViewById(R.id.customization_options).setVisibility(VISIBLE);
            LinearLayout optionList = (LinearLayout) contentView.findViewById(R.id.option_list);
            optionList.removeAllViews();
            int padding = getResources().getDimensionPixelOffset(R.dimen.space_medium);
            optionList.setPadding(0, padding, 0, padding);
            for (Map.Entry<CustomizedOption, Integer> customizationOption : meal.orderedCustomizedOptions.entrySet()) {
                if (customizationOption == null) {
                    continue;
                }
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_meal_customized_option_item, optionList, false);
                TextView optionCount = rootView.findViewById(R.id.option_count);
                optionCount.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
                // The map value is the ordered quantity of that option, shown beside its name.
                optionCount.setText(String.valueOf(customizationOption.getValue()));
                TextView optionName = rootView.findViewById(R.id.option_name);
                optionName.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
                optionName.setText(customizationOption.getKey().getName());
                TextView optionForeignName = rootView.findViewById(R.id.option_foreign_name);
                if (customizationOption.getKey().isCanShowForeignName()) {
                    optionForeignName.setText(customizationOption.getKey().getForeignName());
                } else {
                    optionForeignName.setText("");
                }
                optionList.addView(rootView);
            }

            if (!readOnly) {
                editButton.setVisibility(VISIBLE);
                // The listener is attached here, so the edit button only responds once options
                // exist.
                editButton.setOnClickListener(this::onEditClicked);
            }
        } else {
            ((LinearLayout) contentView.findViewById(R.id.option_list)).removeAllViews();
            contentView.findViewById(R.id.customization_options).setVisibility(GONE);
        }

        // Each call replaces the TextWatcher; since setText below fires it, the note is written
        // back to meal.note on every call.
        if (!readOnly) {
            noteInput.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
            if (noteWatcher != null) {
                noteInput.removeTextChangedListener(noteWatcher);
            }
            noteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the meal field when the text changes, so after setMeal edits go to the
                    // new meal.
                    meal.note = s.toString();
                }
            };
            noteInput.addTextChangedListener(noteWatcher);

            noteInput.setText(meal.note);
        }
    }

    /**
     * Scans every amount deduction on the order; when several match this meal's id, the last one
     * wins. The discounted price is the full line price minus amountApplied. Example: price 4.50,
     * count 2, applied 3.00 gives $6.00; applied 9.00 gives 0, which shows the free-meal text.
     * Float.parseFloat throws NumberFormatException for a non-numeric amount.
     */
    private void updateDiscount(int count) {
        if (this.order == null) {
            return;
        }

        // -1 marks "no matching deduction", so a computed result of -1 or less is handled the same
        // way as no match.
        float discountAmount = -1;
        ArrayList<AmountDeduction> deductions = order.amountDeductions;

        for (int i = 0; i < deductions.size(); i++) {
            AmountDeduction deduction = deductions.get(i);
            if (meal.id.equals(deduction.getAssociatedMealId())) {
                discountAmount = (meal.getFinalPrice() * count) - Float.parseFloat(deduction.getAmountApplied());
            }
        }

        if (discountAmount > -1) {
            // The full price stays visible but struck through beside the discount.
            priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountText.setVisibility(VISIBLE);
            if (discountAmount == 0) {
                discountText.setText(R.string.free_meal);
            } else {
                discountText.setText(String.format(Locale.getDefault(), "$%.2f", discountAmount));
            }
            // Gold text when the meal's effective discount is member-only, red otherwise.
            discountText.setTextColor(ResourcesCompat.getColor(discountText.getResources(),meal.getEffectiveDiscount().isIs_member_only()?R.color.gold_discount_text_color:R.color.red_error_color,null));
        } else {
            // The flag is cleared explicitly, because a row whose deduction disappears keeps its
            // earlier paint flags.
            priceText.setPaintFlags(priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            discountText.setVisibility(GONE);
        }
    }

    /**
     * Changes the cart first and then reads the quantity back, so the display shows what
     * MenuService stored rather than a local counter. Example: quantity 1 and plus gives "X 2" at
     * twice the final price. The listener receives that same stored count.
     */
    private void changeCount(boolean increase) {
        MenuService cartManager = MenuService.getInstance(menuType);

        if (increase) {
            cartManager.addMeal(meal);
        } else {
            cartManager.removeMeal(meal);
        }
        int count = cartManager.getQuantity(meal);
        quantityText.setText(String.format(Locale.getDefault(), "X %d", count));

        priceText.setText(String.format(Locale.getDefault(), "$%.2f", meal.getFinalPrice() * count));

        updateDiscount(count);
        if (listener != null) {
            listener.onMealCountChangeListener(count);
        }
    }

    public Meal getMeal() {
        return meal;
    }

    /**
     * Re-renders with the new meal; see updateViews about the note watcher being replaced.
     */
    public void setMeal(Meal meal) {
        this.meal = meal;

        updateViews();
    }

    /**
     * Replaces any earlier listener; edit clicks and count changes go to the newest one.
     */
    public void setOnMealItemListener(OnMealItemListener listener) {
        this.listener = listener;
    }


}
