/*
 * Models a JSON:API "meal_instance" menu item together with the customizations a user has chosen,
 * and computes what the UI shows from both. orderedCustomizedOptions maps each chosen option to
 * its count, and getFinalPrice adds those to the base price. The discount methods start from that
 * sum and use getEffectiveDiscount, which prefers the meal's own first discount over the
 * restaurant's. The reservation checks read the repository config and the dine-in MenuService, and
 * getReservation turns the chosen options into a Reservation. Several checks reach app-wide state
 * through TalmetecApplication, so the application must already be set up.
 */
package com.talmetec.talmetec.model.meal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.AppConstants;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.model.base.BaseNameModel;
import com.talmetec.talmetec.model.discount.Discount;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.MenuService;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import com.google.gson.reflect.TypeToken;
import com.github.jasminb.jsonapi.annotations.Relationship;

@com.github.jasminb.jsonapi.annotations.Type("meal_instance")
public class Meal extends BaseNameModel {
    /**
     * Value of designatedType that marks a designated one-dollar meal; isDesignated compares
     * against it.
     */
    public static final int DESIGNATED_ONE_DOLLAR = 1;
    public String description;
    public float score;
    public float average_rating;
    /**
     * Kept as a decimal string; getFinalPrice parses it and treats null or empty as 0.
     */
    public String price;
    /**
     * Defaults to Integer.MAX_VALUE, so a payload without a quantity still counts as in stock for
     * isAvailable.
     */
    public int quantity = Integer.MAX_VALUE;
    public String note;
    public String code;
    @Relationship("tags")
    public ArrayList<Tag> tags;
    @Relationship("discounts")
    public ArrayList<Discount> discounts;
    public String image_url;
    public int review_count;
    public boolean newly_created;
    public boolean can_customize;
    public boolean has_limited_capacity;

    /**
     * The user's choices, mapping each option to its count. It is not a JSON:API relationship and
     * starts empty; equals and all pricing read it, and copyOf shares this same map.
     */
    public Map<CustomizedOption, Integer> orderedCustomizedOptions = new HashMap<>();
    @Relationship("customized_options")
    public ArrayList<CustomizedOption> customizedOptions;
    @Relationship("customized_properties")
    public ArrayList<CustomizedProperty> customizedProperties;
    public int sequence;
    /**
     * Excluded from JSON, so it is 0 after parsing until code sets it; 1 means designated.
     */
    @JsonIgnore
    public int designatedType;
    @Relationship("category")
    @Nullable
    public Category category;
    @Relationship("restaurant")
    @Nullable
    public Restaurant restaurant;
    public @Nullable String preorder_start_at;
    public @Nullable String preorder_end_at;
    public int quota_percent;
    @JsonIgnore
    public boolean isReminderRequested = false;

    /**
     * Cache for getPinyinName: null means not computed yet, and an empty string means there is no
     * pinyin.
     */
    public String pinyinName = null;

    /**
     * Lazily computes the lowercase pinyin of the foreign name.
     *
     * @return pinyin name, or an empty string
     */
    @NonNull
    private String getPinyinName() {
        if (pinyinName == null) {
            if (TextUtils.isEmpty(getForeignName())) {
                pinyinName = "";
            } else {
                // Syllables are joined with spaces; isPinyinNameContains also tries the string
                // with the spaces removed.
                String pinyin = Pinyin.toPinyin(getForeignName(), " ");
                if (TextUtils.isEmpty(pinyin)) {
                    pinyinName = "";
                } else {
                    pinyinName = pinyin.toLowerCase();
                }
            }
        }
        return pinyinName;
    }

    public boolean isPinyinNameContains(@Nullable String name) {
        // A null or empty query never matches, even when the pinyin is empty.
        if (name == null || TextUtils.isEmpty(name)) {
            return false;
        }
        String pinyin = getPinyinName();
        String pinyinNoSpace = pinyin.replace(" ", "");

        // Lowercases the query and matches it against both the spaced and the unspaced pinyin, so
        // "beij" and "bei j" both hit "bei jing".
        return pinyin.contains(name.toLowerCase()) || pinyinNoSpace.contains(name.toLowerCase());
    }

    public String getFeaturedDishTagName() {
        if (newly_created) {
            // Only newly created meals get a tag, Chinese or English depending on LocaleManager;
            // other meals get null, not an empty string.
            return LocaleManager.isChinese() ? "新品尝鲜" : "new";
        }
        return null;
    }

    public String getRestaurantId() {
        // Returns an empty string, not null, when the restaurant is missing.
        return restaurant == null ? "" : restaurant.id;
    }

    public float getRating() {
        return average_rating;
    }

    public String getImageUrl() {
        return image_url;
    }

    public boolean isAvailable() {
        // Needs stock left and a valid category: quantity 0, or a category whose isValid is false,
        // makes the meal unavailable.
        return (quantity > 0) && isCategoryValid();
    }

    public boolean isCategoryValid() {
        // For meal has no category, we think it is valid.
        return category == null || category.isValid();
    }

    @Override
    public int hashCode() {
        // Wraps only the superclass hash; the ordered options that equals compares do not affect
        // it.
        return Objects.hash(super.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }
        Meal other = (Meal) obj;
        if (other.orderedCustomizedOptions.size() != orderedCustomizedOptions.size()) return false;

        // Counts entries of this map that have a counterpart in the other map with the same option
        // id and count; the maps must already be the same size. Example: {A:2, B:1} against {B:1,
        // A:2} reaches 2 and is equal.
        int equalsCount = 0;
        for (Map.Entry<CustomizedOption, Integer> entry1 : orderedCustomizedOptions.entrySet()) {
            for (Map.Entry<CustomizedOption, Integer> entry2 : other.orderedCustomizedOptions.entrySet()) {
                if (entry1.getKey().id.equals(entry2.getKey().id) && entry1.getValue().equals(entry2.getValue())) {
                    equalsCount++;
                    // Leaves the inner scan once the count reaches this map's size.
                    if (equalsCount == orderedCustomizedOptions.size()) break;
                }

            }
        }

        // Matching options are not enough on their own: both meals must also carry the same
        // non-null id.
        return (equalsCount == orderedCustomizedOptions.size()) && other.id != null && this.id.equals(other.id);
    }

    /**
     * Base price plus the price of every ordered customized option
     *
     * @return total price
     */
    public float getFinalPrice() {
        if (price == null || price.isEmpty()) {
            return 0;
        }
        // The base price is parsed from the string; a non-numeric value throws
        // NumberFormatException.
        float totalPrice = Float.parseFloat(price);

        if (orderedCustomizedOptions != null && !orderedCustomizedOptions.isEmpty()) {
            for (Map.Entry<CustomizedOption, Integer> entry : orderedCustomizedOptions.entrySet()) {
                if (entry.getKey() == null) continue;
                // Each option adds its price times its count, e.g. base 10.00 plus an option at
                // 1.50 ordered twice gives 13.00; null keys are skipped.
                totalPrice += entry.getKey().getPrice() * entry.getValue();
            }
        }
        return totalPrice;
    }

    @JsonIgnore
    public void clearOrderedCustomizedOptions() {
        if (orderedCustomizedOptions != null) {
            orderedCustomizedOptions.clear();
        }
    }

    @JsonIgnore
    @Nullable
    public Discount getEffectiveDiscount() {
        if (discounts == null || discounts.isEmpty()) {
            // With no meal-level discount, falls back to the restaurant's discount for this meal,
            // or null without a restaurant; otherwise only the first listed discount is used.
            return restaurant == null ? null : restaurant.getDiscountForMeal(this);
        } else {
            return discounts.get(0);
        }
    }

    @JsonIgnore
    @Nullable
    public Float getDiscountedPrice() {
        // Discounted price of a single unit, or null when there is no usable discount.
        return getDiscountPriceForCount(1);
    }

    @JsonIgnore
    @Nullable
    public Float getDiscountPriceForCount(int count) {
        Discount discount = getEffectiveDiscount();
        Float finalPrice = null;
        if (discount == null) {
            return null;
        }

        // A discount that applies once deducts for one item only, however many are bought.
        int itemCount = discount.canBeAppliedOnce() ? 1 : count;
        // Example with final price 10 and count 3: a 2.00 deduction amount gives 30 - 2*3 = 24, or
        // 28 if it applies once; a 0.2 ratio gives 30 - 10*0.2*3 = 24.
        float originalPrice = getFinalPrice() * count;
        // A deduction amount takes precedence over a ratio; with neither set the result is null.
        if (discount.get_deduction_amount() != null) {
            finalPrice = originalPrice - Float.parseFloat(discount.get_deduction_amount()) * itemCount;
        } else if (discount.get_deduction_ratio() != null) {
            finalPrice = (originalPrice - getFinalPrice() * Float.parseFloat(discount.get_deduction_ratio()) * itemCount);
        }

        if (finalPrice == null) {
            return null;
        } else {
            return finalPrice;
        }
    }

    @JsonIgnore
    public float getMainPriceExceptPlusDiscount() {
        // Member-only discounts are not folded in, so the main price stays the undiscounted final
        // price. Other discounts give the discounted price when one can be computed.
        final Discount discount = getEffectiveDiscount();
        if (discount != null) {
            if (discount.isIs_member_only()) {
                return getFinalPrice();
            } else {
                Float price = getDiscountedPrice();
                if (price != null) {
                    return price;
                }
            }
        }

        return getFinalPrice();
    }

    public boolean shouldHideOriginalPriceForPlusDiscount() {
        final Discount discount = getEffectiveDiscount();
        // Hides the original price when there is nothing to strike through, or when the discount
        // is member-only and the main price stays undiscounted.
        return discount == null || discount.isIs_member_only();
    }

    @JsonIgnore
    public String getMealDescriptionWithDiscount(Context context) {
        // Puts the discount description first, then a blank line, then the meal description;
        // returns null when both are empty.
        StringBuilder builder = new StringBuilder();

        if (getEffectiveDiscount() != null && !TextUtils.isEmpty(getEffectiveDiscount().getDescriptionForMeal(context, this))) {
            builder.append(getEffectiveDiscount().getDescriptionForMeal(context, this));
        }

        if (!TextUtils.isEmpty(description)) {
            if (builder.length() != 0) {
                builder.append("\n");
                builder.append("\n");
            }
            builder.append(description);
        }
        return builder.length() == 0 ? null : builder.toString();
    }

    @JsonIgnore
    public String getMoreDetailDialogTitle(Context context) {
        if (context == null || getMealDescriptionWithDiscount(context) == null) {
            return "";
        } else {
            // Picks the title from the parts getMealDescriptionWithDiscount would include: both,
            // only discounts, or only the description. It is empty when there is no context or
            // nothing to show.
            boolean hasDiscount = getEffectiveDiscount() != null && !TextUtils.isEmpty(getEffectiveDiscount().getDescriptionForMeal(context, this));
            boolean hasDescrition = !TextUtils.isEmpty(description);

            return context.getString(hasDiscount && hasDescrition ? R.string.description_and_discounts : hasDiscount ? R.string.discounts : R.string.description);
        }
    }

    public String getDiscountedPriceString(Context context) {
        final Float finalPrice = getDiscountedPrice();
        if (finalPrice == null) {
            return "";
        }
        // A zero discounted price shows the localized free text, otherwise dollars with two
        // decimals. The discount description is appended in parentheses when present, e.g. "$8.50
        // (desc)".
        String priceText = getDiscountedPrice() == 0 ?
                context.getString(R.string.free) : String.format(Locale.getDefault(), "$%.2f", getDiscountedPrice());

        String description = getEffectiveDiscount() == null ? "" : getEffectiveDiscount().getDescriptionForMeal(context, this);

        description = TextUtils.isEmpty(description) ? priceText : String.format(Locale.US, "%s (%s)", priceText, description);
        return description;
    }

    public boolean isDesignated() {
        return designatedType == DESIGNATED_ONE_DOLLAR;
    }

    @JsonIgnore
    public boolean isOrderedBefore() {
        // Reads a JSON array of meal ids stored under ORDERED_MEAL_IDS in the app's simple
        // preferences; a missing value or JSON null gives an empty list.
        String orderedMealIdsString = TalmetecApplication.getInstance().getAppComponent().provideSimplePreferences()
                .getString(AppConstants.ORDERED_MEAL_IDS, "");
        ArrayList<String> orderedMealIdsList = new ArrayList<>();
        if (!orderedMealIdsString.isEmpty()) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            orderedMealIdsList = new Gson().fromJson(orderedMealIdsString, type);
            if (orderedMealIdsList == null) orderedMealIdsList = new ArrayList<>();
        }

        return orderedMealIdsList.contains(id);
    }


    public boolean checkIfPossibleReservation() {
        // Checks only the category flag; checkIfValidReservation adds the config, property and
        // option checks.
        return category != null && category.isReservation();
    }

    public boolean checkIfValidReservation() {
        Repository repository = TalmetecApplication.getInstance().getAppComponent().provideRepository();
        // Reservations must be enabled in the repository config; a missing config disables them.
        if (repository.getConfig() == null || !repository.getConfig().isShouldEnableReservations()) {
            return false;
        }
        boolean isReservation = category != null && category.isReservation();
        if (!isReservation) {
            return false;
        }

        // Both customized properties and options are needed to look for a time property and a
        // party size property.
        if (customizedProperties == null || customizedProperties.isEmpty() || customizedOptions == null || customizedOptions.isEmpty()) {
            return false;
        }
        boolean hasReservationProperty = false;
        boolean hasQuantityProperty = false;

        // Looks for a time property through isTimeProperty and for a party size or head count
        // property by name, ignoring case; properties without a name are skipped.
        for (CustomizedProperty customizedProperty : customizedProperties) {
            if (TextUtils.isEmpty(customizedProperty.getName())) continue;
            if (!hasReservationProperty && customizedProperty.isTimeProperty()) {
                hasReservationProperty = true;
            }
            if (!hasQuantityProperty && (customizedProperty.getName() != null && customizedProperty.getName().toLowerCase().contains("party size")) || customizedProperty.getName().toLowerCase().contains("head count")) {
                hasQuantityProperty = true;
            }
        }

        // At least one option must map to a reservation date through the dine-in menu service.
        return hasReservationProperty && hasQuantityProperty &&
                customizedOptions.stream()
                        .anyMatch(option -> MenuService.forMenuType(MenuType.DINE_IN).getReservationDate(option) != null);
    }

    @Nullable
    public Reservation getReservation() {
        // Builds a reservation only for a valid reservation meal that has ordered options.
        if (!checkIfValidReservation()) {
            return null;
        }

        if (orderedCustomizedOptions == null || orderedCustomizedOptions.isEmpty()) {
            return null;
        }
        String partySize = null;
        Date reservationTime = null;

        // Takes the first digits-only option name as the party size and the first option with a
        // reservation date as the time, returning as soon as both are found. HashMap order decides
        // which wins when several options qualify.
        for (Map.Entry<CustomizedOption, Integer> entry : orderedCustomizedOptions.entrySet()) {
            CustomizedOption customizedOption = entry.getKey();
            if (customizedOption == null) continue;
            if (partySize == null && TextUtils.isDigitsOnly(customizedOption.getName())) {
                partySize = customizedOption.getName();
            }
            if (reservationTime == null) {
                reservationTime = MenuService.forMenuType(MenuType.DINE_IN).getReservationDate(customizedOption);
            }
            if (partySize != null && reservationTime != null) {
                try {
                    // A digits-only name can still overflow int; the party size is then reset so a
                    // later option can supply it.
                    int parsedPartySize = Integer.parseInt(partySize);
                    return new Reservation(parsedPartySize, reservationTime);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    partySize = null;
                }

            }
        }
        return null;
    }

    @JsonIgnore
    public String getFeaturedRatingString() {
        // New meals show "NEW". Otherwise a rating of 4.3 from 12 reviews gives "4.3★ (12)", and
        // below the thresholds the result is empty.
        if (newly_created) {
            return "NEW";
        } else {
            // Show the rating when
            // - average rating is > 4.0
            // - number of ratings > 10
            if (average_rating > 4.0 && review_count > 10) {
                return String.format(Locale.US, "%.1f★ (%d)", average_rating, review_count);
            }
        }

        return "";

    }

    @JsonIgnore
    public boolean isRiceOrDrink() {
        // Case-insensitive name check for "rice" or "drink", so any name containing either word
        // also matches.
        return !TextUtils.isEmpty(getName()) &&
                (getName().toLowerCase().contains("rice") || getName().toLowerCase().contains("drink"));
    }

    public boolean shouldShowPlusDiscountBanner() {
        final Discount discount = getEffectiveDiscount();
        // True only for a member-only effective discount, the same case in which the main price
        // stays undiscounted.
        return discount != null && discount.isIs_member_only();
    }

    @JsonIgnore
    public boolean isPopular() {
        Repository repository = TalmetecApplication.getInstance().getAppComponent().provideRepository();
        // Thresholds come from the config and default to a rating of 4.5 and 30 reviews; a meal
        // without a usable image is never popular.
        float popularRating = repository.getConfig() == null ? 4.5f : repository.getConfig().getPopularRating();
        int popularReviewNumber = repository.getConfig() == null ? 30 : repository.getConfig().getPopularNumberOfReview();
        return average_rating >= popularRating && review_count >= popularReviewNumber && !isInvalidImageUrl();
    }

    public boolean isInvalidImageUrl() {
        // Treats a null or empty URL, or any URL containing "missing", as having no image.
        return getImageUrl() == null || getImageUrl().isEmpty() || getImageUrl().contains("missing");
    }

    @JsonIgnore
    public Meal copyOf() {
        // Copies fields into a new Meal but shares the lists, the category, the restaurant and the
        // orderedCustomizedOptions map by reference, so option changes on the copy reach the
        // original. note, the preorder times, quota_percent, designatedType and
        // isReminderRequested are not copied.
        Meal meal = new Meal();
        meal.id = id;
        meal.review_count = review_count;
        meal.setName(getName());
        meal.price = price;
        meal.description = description;
        meal.score = score;
        meal.newly_created = newly_created;
        meal.category = category;
        meal.tags = tags;
        meal.restaurant = restaurant;
        meal.customizedOptions = customizedOptions;
        meal.customizedProperties = customizedProperties;
        meal.orderedCustomizedOptions = orderedCustomizedOptions;
        meal.average_rating = average_rating;
        meal.can_customize = can_customize;
        meal.code = code;
        meal.has_limited_capacity = has_limited_capacity;
        meal.setForeignName(getForeignName());
        meal.image_url = image_url;
        meal.discounts = discounts;
        meal.sequence = sequence;
        meal.quantity = quantity;
        return meal;
    }
}
