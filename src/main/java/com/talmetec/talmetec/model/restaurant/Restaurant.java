/*
 * Holds one restaurant as read through the JSON:API "restaurant" type, with its address, tags,
 * hours and featured-meal selections as relationships, and derives open, closed, cutoff, discount
 * and display text from them. Opening logic reads restaurantHours, or a copy of deliveryGroupHours
 * when that list is empty, and checks it against the dtd_blacked_out_until blackout and the
 * delivery group's cutoff. Some state depends on call order: calculateValidCutoffDeliveryTimes
 * must run after setDeliveryGroupHours before cutoff text can appear, and setDiscounts should come
 * before setFeaturedMeals, which sorts meals by their discounts. Many methods read app-wide
 * services through TalmetecApplication.getInstance().
 */
package com.talmetec.talmetec.model.restaurant;

import android.content.Context;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.AppConstants;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.model.base.BaseNameModel;
import com.talmetec.talmetec.model.coupon.CouponList;
import com.talmetec.talmetec.model.delivery.DeliveryGroup;
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour;
import com.talmetec.talmetec.model.discount.Discount;
import com.talmetec.talmetec.model.meal.FeaturedMealSelection;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.model.user.BaseAddress;
import com.talmetec.talmetec.model.user.Coordinate;
import com.talmetec.talmetec.model.voucher.Deal;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.TagRepository;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.DateUtils2;
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.google.gson.reflect.TypeToken;

@SuppressWarnings("FieldCanBeLocal")
@com.github.jasminb.jsonapi.annotations.Type("restaurant")
public class Restaurant extends BaseNameModel {
    public String language;
    public String description;
    public String subtitle;
    public String image_url;
    public String created_at;

    /**
     * Parsed with DateUtils2.parseDate by isBlockedOut; while the current time is before this
     * moment, the restaurant counts as closed, not open later today, and not taking orders.
     */
    public String dtd_blacked_out_until;
    public String phone_number;
    public String prioritized_reason;
    public boolean is_grocery;
    public boolean has_preorder;
    public boolean newly_created;
    public float average_rating;
    public int review_count;
    /**
     * Any value above zero marks the restaurant as offering rewards, for both the REWARD filter
     * and hasReward.
     */
    public int spending_per_point;

    public boolean social_sharing_enabled;
    public boolean use_new_grocery_design;

    @JsonIgnore
    public CouponList couponList;

    @Relationship("address")
    public Address address;

    @Relationship("tags")
    public ArrayList<Tag> tags;

    @Relationship("restaurant_hours")
    public ArrayList<RestaurantHour> restaurantHours;

    @Relationship("featured_meal_selections")
    public ArrayList<FeaturedMealSelection> featuredMealSelections;
    /**
     * Not filled by JSON:API; it drives the BUNDLED_RESTAURANTS filter, the cutoff branch of
     * getDeliveryTimeString and the cutoff check in isCurrentlyClosed.
     */
    @JsonIgnore
    public DeliveryGroup deliveryGroup;
    public boolean checked;
    public float distanceFromUser;
    @JsonIgnore
    public int couponCount;
    /**
     * Maps a JWT token to whether featured meals were shown for that session; written only by
     * setShowFeaturedMeals and read by isShowFeaturedMeals.
     */
    private final Map<String, Boolean> showFeaturedMeal = new HashMap<>();
    private ArrayList<Meal> featuredMeals = new ArrayList<>();
    private ArrayList<Discount> discounts = new ArrayList<>();
    /**
     * Fallback hours used by every open/closed check when restaurantHours is null or empty.
     */
    private ArrayList<DeliveryGroupHour> deliveryGroupHours = new ArrayList<>();
    /**
     * Rebuilt only by calculateValidCutoffDeliveryTimes; it stays empty until that method runs,
     * even after setDeliveryGroupHours.
     */
    private ArrayList<DeliveryGroupHour> validCutoffDeliveryTimes = new ArrayList<>();
    private boolean hasCutoff;
    /**
     * Cache of repository-resolved tags filled by getTags; null means it has not been resolved
     * yet.
     */
    @Nullable
    private ArrayList<Tag> filteredTags = null;
    @JsonIgnore
    public ArrayList<Deal> vouchers;
    @JsonIgnore
    @Nullable
    public RestaurantLabel restaurantLabel;

    public Restaurant() {
    }

    /**
     * Hides the rating below 50 reviews, shows the exact count below 500, and otherwise shows the
     * count rounded down to hundreds with a plus sign. For example, 4.62 with 120 reviews gives
     * "4.6★(120)", and 4.62 with 1234 reviews gives 1234 / 100 * 100 = 1200, so "4.6★(1200+)".
     */
    @JsonIgnore
    private String getRatingString() {
        if (review_count < 50) {
            return "";
        } else if (review_count < 500) {
            return String.format(Locale.US, "%.1f★(%d)", average_rating, review_count);
        } else {
            // Integer division drops the last two digits before multiplying back.
            long reviewNum = review_count / 100 * 100;
            return String.format(Locale.US, "%.1f★(%d+)", average_rating, reviewNum);
        }
    }

    @JsonIgnore
    private ArrayList<RestaurantHour> getRestaurantHoursForRestaurant() {
        if (restaurantHours != null && !restaurantHours.isEmpty()) {
            return restaurantHours;
        }

        return new ArrayList<>(deliveryGroupHours);
    }

    /**
     * A date counts as blocked out only if it falls strictly before the parsed blackout end; a
     * null date, an empty field or a value that does not parse all mean not blocked.
     */
    private boolean isBlockedOut(@Nullable Date date) {
        if (date == null) {
            return false;
        }
        if (TextUtils.isEmpty(dtd_blacked_out_until)) {
            return false;
        }
        Date dateBlockedOutUntil = DateUtils2.parseDate(dtd_blacked_out_until);
        if (dateBlockedOutUntil == null) {
            return false;
        }
        return date.before(dateBlockedOutUntil);
    }

    @JsonIgnore
    private boolean isCurrentlyBlockedOut() {
        return isBlockedOut(new Date());
    }

    @JsonIgnore
    private boolean isHighRating() {
        return review_count > 100 && average_rating + 0.05 >= 4.7;
    }

    /**
     * Returns the largest deduction ratio across all discounts, or -1 when the list is null or
     * empty, so callers can tell that no discount exists.
     */
    public float getHighestDeductionRatio() {
        float v = -1;
        if (discounts != null && discounts.size() > 0) {
            for (Discount d : discounts) {
                float amount = d.getDeductionRatio();
                if (amount > v) {
                    v = amount;
                }
            }
        }
        return v;
    }

    @JsonIgnore
    public boolean availableForFilters(MenuType menuType, Set<RestaurantFilter> filterSet) {
        String badgeString = null;
        TalmetecApplication application = TalmetecApplication.getInstance();
        if (application == null) {
            return false;
        }

        switch (menuType) {
            case ON_DEMAND:
                badgeString = getDeliveryTimeString(application);
                break;
            case DINE_IN:
                badgeString = getPickupDineInString(application, false);
                break;
            case PICKUP:
                badgeString = getPickupDineInString(application, true);
                break;
        }

        for (RestaurantFilter filter : filterSet) {
            boolean valid = true;

            switch (filter.getType()) {
                case BUNDLED_RESTAURANTS:
                    // A bundle needs a delivery group that holds more than one restaurant.
                    if (deliveryGroup == null || deliveryGroup.restaurants == null || deliveryGroup.restaurants.size() <= 1) {
                        valid = false;
                    }
                    break;
                case MEMBERSHIP_ONLY_DISCOUNT:
                    valid = hasContainsMembershipDiscount();
                    break;
                case OPEN_NOW:
                    valid = TextUtils.isEmpty(badgeString);
                    break;
                case OVER_4_POINT_5:
                    // The 0.05 lets ratings that round up to 4.5 or more pass, and the non-empty
                    // rating string also requires at least 50 reviews. For example, 4.46 with 60
                    // reviews passes, but 4.46 with 30 reviews fails.
                    valid = average_rating + 0.05 > 4.5 && !TextUtils.isEmpty(getRatingString());
                    break;
                case REWARD:
                    valid = spending_per_point > 0;
                    break;
                case CUSTOM: {
                    // A custom filter with no restaurant IDs places no limit on the restaurant.
                    if (filter.hasRestaurantIds())  {
                        valid = filter.getRestaurantIds().contains(id);
                    }
                    break;
                }
            }

            if (!valid) {
                return false;
            }
        }

        return true;
    }

    /**
     * hasCutoff becomes true if any delivery-group hour has a cutoff date, even when none of them
     * qualifies. Only hours that start today and still have a valid cutoff are kept.
     */
    public void calculateValidCutoffDeliveryTimes() {
        hasCutoff = false;
        validCutoffDeliveryTimes = new ArrayList<>();
        if (deliveryGroupHours.isEmpty()) {
            return;
        }

        // Collecting into a HashSet drops equal hours but loses list order, which is why
        // getValidCutoffDeliveryTimesSorted sorts by cutoff date again.
        Set<DeliveryGroupHour> hours = new HashSet<>();
        for (DeliveryGroupHour time : deliveryGroupHours) {
            if (time.getCutoffDate() != null) {
                hasCutoff = true;

                if (time.isStartTimeInToday() && time.isValidCutoffTime()) {
                    hours.add(time);
                }
            }
        }

        validCutoffDeliveryTimes = new ArrayList<>(hours);
    }

    @NonNull
    public ArrayList<DeliveryGroupHour> getDeliveryGroupHours() {
        return deliveryGroupHours;
    }

    public void setDeliveryGroupHours(@NonNull ArrayList<DeliveryGroupHour> deliveryGroupHours) {
        this.deliveryGroupHours = deliveryGroupHours;
    }

    @JsonIgnore
    public String getDeliveryTimeString(Context context) {
        if (context == null) {
            return "";
        }

        String ret = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mma", Locale.US);
        if (isGrocery()) {
            if (getExpectFirstStartTime() != null) {
                ret = context.getResources().getString(R.string.open_at, simpleDateFormat.format(getExpectFirstStartTime()));
            } else if (isClosedForTodayButOpenTomorrow()) {
                ret = context.getResources().getString(R.string.grocery_open_tomorrow);
            } else if (isClosedToday()) {
                ret = context.getResources().getString(R.string.grocery_closed);
            }
        } else if (deliveryGroup != null && !TextUtils.isEmpty(deliveryGroup.cutoff_time) && deliveryGroup.getCutOffDate() != null) {
            if (deliveryGroup.isCutOffTimePassed()) {
                ret = context.getResources().getString(R.string.cut_off_time_passed);
            } else if (!validCutoffDeliveryTimes.isEmpty()) {
                // Takes the cutoff that comes soonest; hours without a cutoff date sort last.
                DeliveryGroupHour time = getValidCutoffDeliveryTimesSorted().get(0);
                ret = context.getResources().getString(
                        R.string.cut_off_time,
                        time.getCutoffFormattedDateString(),
                        time.getDeliveryTimeRangeAsString()
                );
            }
        } else if (isCurrentlyClosed()) {
            if (getExpectFirstStartTime() != null) {
                ret = context.getResources().getString(R.string.open_at, simpleDateFormat.format(getExpectFirstStartTime()));
            } else if (isClosedForTodayButOpenTomorrow()) {
                ret = context.getString(R.string.open_tomorrow);
            } else {
                ret = context.getResources().getString(R.string.currently_closed);
            }
        }

        return ret;
    }

    @JsonIgnore
    @Nullable
    public Discount getDiscountForMeal(@Nullable Meal meal) {
        if (meal == null) {
            return null;
        }

        for (Discount discount : discounts) {
            if (meal.getIntegerId() == -1) {
                continue;
            }

            if (discount.get_required_meal_instance_id() == meal.getIntegerId()) {
                return discount;
            }
        }

        return null;
    }

    @JsonIgnore
    public ArrayList<Discount> getDiscounts() {
        return discounts;
    }

    @JsonIgnore
    @NonNull
    public ArrayList<Discount> getDiscountsCanBeDisplayed() {
        UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
        ArrayList<Discount> ret = new ArrayList<>();
        Set<Integer> usedRestrictions = new HashSet<>();

        for (Discount discount : discounts) {
            boolean isFreeDelivery = discount.isFreeDelivery() && userProfileService.isActiveSubscriber();
            if (discount.shouldBeDisplayed() &&
                    discount.get_required_meal_instance_id() == 0 &&
                    !discount.isFirstTime10PercentOff() &&
                    !isFreeDelivery &&
                    !usedRestrictions.contains(discount.getRestriction_group())) {
                ret.add(discount);
                if (discount.getRestriction_group() != null) {
                    usedRestrictions.add(discount.getRestriction_group());
                }
            }
        }

        return ret;
    }

    @JsonIgnore
    public ArrayList<Discount> getDiscountsRequireMeal() {
        ArrayList<Discount> ret = new ArrayList<>();
        for (Discount discount: discounts) {
            if (discount!= null && discount.get_required_meal_instance_id() != 0 ) {
                ret.add(discount);
            }
        }

        return ret;
    }

    @JsonIgnore
    public Date getEndTime() {
        return getRestaurantHoursForEndTime().getEndDate();
    }

    @JsonIgnore
    public Date getExpectFirstStartTime() {
        if (isCurrentlyBlockedOut()) {
            return null;
        }
        return getFirstAvailableHour();
    }

    @JsonIgnore
    public ArrayList<Meal> getFeaturedMeals() {
        return featuredMeals;
    }

    @Nullable
    public Date getFirstAvailableHour() {
        ArrayList<RestaurantHour> hours = getRestaurantHoursForRestaurant();
        if (hours == null || hours.isEmpty()) {
            return null;
        }

        Date minDate = null;
        for (RestaurantHour hour : hours) {
            if (hour.isStarted()) {
                return null;
            } else if (hour.isNotStarted() == null || hour.isNotStarted()) {
                Date d = DateUtils2.parseDate(hour.getStart_at());
                if (d != null) {
                    Calendar timeForHour = Calendar.getInstance();
                    timeForHour.setTime(d);
                    if (timeForHour.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE)) {
                        if (minDate == null || minDate.after(d)) {
                            minDate = d;
                        }
                    }
                }
            }
        }

        return minDate;
    }

    @Nullable
    public RestaurantHour getFirstAvailableHourForTomorrow() {
        ArrayList<RestaurantHour> hours = getRestaurantHoursForRestaurant();
        for (RestaurantHour h : hours) {
            if (h.isInTomorrow() && !isBlockedOut(h.getStartDate())) {
                return h;
            }
        }
        return null;
    }

    @Nullable
    public Date getFirstAvailableStartHourForTomorrow() {
        RestaurantHour h = getFirstAvailableHourForTomorrow();
        if (h == null) {
            return null;
        }
        return h.getStartDate();
    }

    @NonNull
    public String getPhoneNumberInfo() {
        if (TextUtils.isEmpty(phone_number)) {
            return "";
        }

        return String.format("Tel: %s", phone_number);
    }

    @JsonIgnore
    public String getPickupDineInString(Context context, boolean forPickup) {
        if (context == null) {
            return "";
        }

        String ret = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mma", Locale.US);
        if (isCurrentlyClosed()) {
            if (getExpectFirstStartTime() != null) {
                ret = String.format(Locale.US, context.getResources().getString(forPickup ? R.string.open_at_pick_you_order : R.string.open_at_dine_in), simpleDateFormat.format(getExpectFirstStartTime()));
            } else if (isClosedForTodayButOpenTomorrow()) {
                ret = context.getString(R.string.open_tomorrow);
            } else {
                ret = context.getResources().getString(R.string.currently_closed);
            }
        }

        return ret;
    }

    @NonNull
    public String getRestaurantAddressWithCity() {
        if (address == null) {
            return "";
        }

        return address.getAddressWithCity();
    }

    @JsonIgnore
    public RestaurantHour getRestaurantHoursForEndTime() {
        ArrayList<RestaurantHour> hours = getRestaurantHoursForRestaurant();
        RestaurantHour ret = null;
        if (hours == null || hours.isEmpty()) {
            return ret;
        }

        for (RestaurantHour restaurantHour : hours) {
            Date d = DateUtils2.parseDate(restaurantHour.getEnd_at());
            if (d == null) {
                continue;
            }

            Calendar timeForHour = Calendar.getInstance();
            timeForHour.setTime(d);
            if (timeForHour.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                if (ret == null || d.after(ret.getEndDate()))
                    ret = restaurantHour;
            } else {
                // Hours that start today and end tomorrow (past midnight) also count.
                Date sd = DateUtils2.parseDate(restaurantHour.getStart_at());
                if (sd == null) {
                    continue;
                }

                Calendar startTime = Calendar.getInstance();
                startTime.setTime(sd);
                Calendar tomorrowTime = Calendar.getInstance();
                tomorrowTime.add(Calendar.DAY_OF_YEAR, 1);
                if (startTime.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                    if (timeForHour.get(Calendar.DAY_OF_YEAR) == tomorrowTime.get(Calendar.DAY_OF_YEAR)) {
                        if (ret == null || d.after(ret.getEndDate())) {
                            ret = restaurantHour;
                        }
                    }
                }
            }
        }

        return ret;
    }

    @JsonIgnore
    public SpannableStringBuilder getRestaurantSubtitle(boolean includingDistance) {
        ArrayList<String> strings = new ArrayList<>();

        if (!LocaleManager.isForeignLanguage() && isCanShowForeignName()) {
            strings.add(AppUtils.toTitleCase(getForeignName()));
        }

        Tag cuisine = null;
        Tag country = null;
        // The first Cuisines tag wins and stops the scan; without one, the last Country tag seen
        // is used.
        Iterator<Tag> it = getTags().iterator();
        while (it.hasNext()) {
            Tag tag = it.next();
            if (tag.group_name.equals("Cuisines")) {
                cuisine = tag;
                break;
            } else if (tag.group_name.equals("Country")) {
                country = tag;
            }
        }

        Tag tag = cuisine == null ? country : cuisine;
        String tagDisplayName = tag == null ? null : AppUtils.toTitleCase(tag.getDisplayName());
        // Title case would turn "bbq" into "Bbq", so the name is forced back to upper case.
        if (tagDisplayName != null && tagDisplayName.equalsIgnoreCase("bbq")) {
            tagDisplayName = "BBQ";
        }

        if (!TextUtils.isEmpty(tagDisplayName)) {
            strings.add(tagDisplayName);
        }

        if (includingDistance) {
            strings.add(getPickupMileString());
        }

        String ratingString = getRatingString();
        if (!TextUtils.isEmpty(ratingString)) {
            strings.add(ratingString);
        }

        String text = !strings.isEmpty() ? TextUtils.join(" · ", strings) : "";
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        if (text.isEmpty()) {
            return ssb;
        }

        if (isHighRating()) {
            // Uses the first occurrence of the rating text, which is the rating itself because it
            // is always the last part added.
            int startIndex = text.indexOf(ratingString);
            if (startIndex != -1) {
                ssb.setSpan(new ForegroundColorSpan(TalmetecApplication.getInstance().getResources().getColor(R.color.reddit_deep_orange)), startIndex, startIndex + ratingString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return ssb;
    }

    @JsonIgnore
    public String getPickupMileString() {
        BaseAddress userAddress = TalmetecApplication.getInstance().getUserService().getDinnerMenuService().getSelectedAddress();
        Location userLocation = new Location("delivery");
        if (userAddress == null) {
            Coordinate coordinate = TalmetecApplication.getInstance().getUserService().getLocationService().getCoordinate();
            userLocation.setLatitude(coordinate.getLatitude());
            userLocation.setLongitude(coordinate.getLongitude());
        } else {
            userLocation.setLatitude(userAddress.latitude);
            userLocation.setLongitude(userAddress.longitude);
        }

        Location restaurantLocation = new Location("restaurant");
        double distance = 0.0; // mile

        if (this.address != null && this.address.latitude != null && this.address.longitude != null) {
            restaurantLocation.setLatitude(this.address.latitude);
            restaurantLocation.setLongitude(this.address.longitude);
            distance = userLocation.distanceTo(restaurantLocation) / 1609.34; // meters & mile
        }

        return String.format(Locale.US, "%.2fmi", distance);
    }

    public Map<String, Boolean> getShowFeaturedMeal() {
        return showFeaturedMeal;
    }

    public ArrayList<Discount> getSortedDiscountsCanBeDisplayed() {
        ArrayList<Discount> discounts = getDiscountsCanBeDisplayed();
        // Member-only discounts come first. Collections.sort is stable, so discounts within each
        // group keep the order from getDiscountsCanBeDisplayed.
        Collections.sort(discounts, (o1, o2) -> Boolean.compare(o1.isIs_member_only(), o2.isIs_member_only()) * -1);
        return discounts;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Builds "first tag · rating★ · reward label", leaving out any part that is missing and adding
     * a separator only between parts. A zero rating is treated as no rating.
     */
    public String getSubtitleStringForSearchResult() {
        StringBuilder ssb = new StringBuilder();
        ArrayList<Tag> tags = getTags();
        if (!tags.isEmpty()) {
            Tag tag = tags.get(0);
            if (!TextUtils.isEmpty(tag.getDisplayName())) {
                ssb.append(tag.getDisplayName());
            }
        }

        if (average_rating != 0) {
            if (ssb.length() != 0) {
                ssb.append(" · ");
            }
            ssb.append(String.format(Locale.US, "%.1f★", average_rating));
        }

        if (hasReward()) {
            if (ssb.length() != 0) {
                ssb.append(" · ");
            }
            ssb.append(TalmetecApplication.getInstance().getResources().getString(R.string.reward_point));
        }

        return ssb.toString();
    }

    @JsonIgnore
    public ArrayList<Tag> getTags() {
        if (filteredTags != null) {
            return filteredTags;
        }

        ArrayList<Tag> tags = new ArrayList<>();
        TagRepository tagRepository = TalmetecApplication.getInstance().getUserService().getTagRepository();
        if (this.tags != null && !this.tags.isEmpty()) {
            for (Tag t : this.tags) {
                for (Tag rt : tagRepository.getTags()) {
                    if (t.id.equals(rt.id)) {
                        tags.add(rt);
                    }
                }
            }
            filteredTags = tags;
        }
        return tags;
    }

    @NonNull
    public ArrayList<DeliveryGroupHour> getValidCutoffDeliveryTimes() {
        return validCutoffDeliveryTimes;
    }

    @NonNull
    public ArrayList<DeliveryGroupHour> getValidCutoffDeliveryTimesSorted() {
        ArrayList<DeliveryGroupHour> list = new ArrayList<>(validCutoffDeliveryTimes);
        Collections.sort(list, (o1, o2) -> {
            Date d1 = o1.getCutoffDate();
            Date d2 = o2.getCutoffDate();

            if (d1 == null && d2 == null) {
                return 0;
            } else if (d1 == null) {
                return 1;
            } else if (d2 == null) {
                return -1;
            } else {
                return d1.compareTo(d2);
            }
        });

        return list;
    }

    @JsonIgnore
    public boolean hasContainsMembershipDiscount() {
        for (Discount discount : discounts) {
            if (discount.shouldBeDisplayed() && discount.get_required_meal_instance_id() == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCutoff() {
        return hasCutoff;
    }

    @JsonIgnore
    public boolean hasNewDish() {
        for (FeaturedMealSelection selection : featuredMealSelections) {
            if (selection.isNew()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasReward() {
        return spending_per_point > 0;
    }

    @JsonIgnore
    public boolean hasTag(Tag tag) {
        if (tag == null) {
            return false;
        }
        if (this.tags != null && !this.tags.isEmpty()) {
            for (Tag t : tags) {
                if (Objects.equals(tag.id, t.id)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Restaurant)) return false;
        if (!super.equals(o)) return false;
        Restaurant that = (Restaurant) o;
        return is_grocery == that.is_grocery &&
                has_preorder == that.has_preorder &&
                newly_created == that.newly_created &&
                review_count == that.review_count &&
                Float.compare(that.average_rating, average_rating) == 0 &&
                spending_per_point == that.spending_per_point &&
                social_sharing_enabled == that.social_sharing_enabled &&
                checked == that.checked &&
                Float.compare(that.distanceFromUser, distanceFromUser) == 0 &&
                couponCount == that.couponCount &&
                hasCutoff == that.hasCutoff &&
                Objects.equals(showFeaturedMeal, that.showFeaturedMeal) &&
                Objects.equals(language, that.language) &&
                Objects.equals(description, that.description) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(image_url, that.image_url) &&
                Objects.equals(created_at, that.created_at) &&
                Objects.equals(dtd_blacked_out_until, that.dtd_blacked_out_until) &&
                Objects.equals(phone_number, that.phone_number) &&
                Objects.equals(prioritized_reason, that.prioritized_reason) &&
                Objects.equals(couponList, that.couponList) &&
                Objects.equals(address, that.address) &&
                Objects.equals(tags, that.tags) &&
                Objects.equals(restaurantHours, that.restaurantHours) &&
                Objects.equals(featuredMealSelections, that.featuredMealSelections) &&
                Objects.equals(deliveryGroup, that.deliveryGroup) &&
                Objects.equals(featuredMeals, that.featuredMeals) &&
                Objects.equals(discounts, that.discounts) &&
                Objects.equals(deliveryGroupHours, that.deliveryGroupHours) &&
                Objects.equals(validCutoffDeliveryTimes, that.validCutoffDeliveryTimes) &&
                Objects.equals(filteredTags, that.filteredTags);
    }

    @Nullable
    public RestaurantHour getCurrentAvailableHour() {
        ArrayList<RestaurantHour> hours = getRestaurantHoursForRestaurant();
        if (hours == null || hours.isEmpty()) {
            return null;
        }

        RestaurantHour maxHour = null;
        for (RestaurantHour hour : hours) {
            if (hour.isStarted() && hour.isStartTimeInToday()) {
                if (maxHour == null || maxHour.compare(hour) < 0) {
                    maxHour = hour;
                }
            }
        }

        return maxHour;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(),
                showFeaturedMeal,
                language,
                description,
                subtitle,
                image_url,
                created_at,
                dtd_blacked_out_until,
                phone_number,
                prioritized_reason,
                is_grocery,
                has_preorder,
                newly_created,
                review_count,
                average_rating,
                spending_per_point,
                couponList,
                social_sharing_enabled,
                address,
                tags,
                restaurantHours,
                featuredMealSelections,
                deliveryGroup,
                checked,
                distanceFromUser,
                couponCount,
                featuredMeals,
                discounts,
                deliveryGroupHours,
                validCutoffDeliveryTimes,
                hasCutoff,
                filteredTags);
    }

    @JsonIgnore
    public Boolean ifBelongToMultipleDeliveryGroup() {
        int count = 0;
        for (DeliveryGroup group : TalmetecApplication.getInstance().getUserService().getDinnerMenuService().getDeliveryGroups()) {
            for (Restaurant r : group.restaurants) {
                if (r.id.equals(id)) {
                    count++;
                }
            }
        }

        return count > 1;
    }

    /**
     * These three helpers share getFirstAvailableHourForTomorrow, so a blackout that covers
     * tomorrow's start also counts as closed tomorrow.
     */
    public boolean isClosedForTodayAndTomorrow() {
        return isClosedToday() && getFirstAvailableHourForTomorrow() == null;
    }

    public boolean isClosedForTodayButOpenTomorrow() {
        return isClosedToday() && getFirstAvailableHourForTomorrow() != null;
    }

    public boolean isClosedForTomorrow() {
        return getFirstAvailableHourForTomorrow() == null;
    }

    @JsonIgnore
    public boolean isClosedToday() {
        if (isCurrentlyBlockedOut()) {
            return true;
        }

        RestaurantHour lastHour = getRestaurantHoursForEndTime();
        if (lastHour != null) {
            return lastHour.isPassed();
        }

        return true;
    }

    @JsonIgnore
    public boolean isCurrentlyClosed() {
        if (isCurrentlyBlockedOut()) {
            return true;
        }
        if (deliveryGroup != null && deliveryGroup.isCutOffTimePassed()) {
            return true;
        }

        ArrayList<RestaurantHour> rhs = getRestaurantHoursForRestaurant();
        if (rhs == null || rhs.isEmpty()) {
            return true;
        }

        for (RestaurantHour hour : rhs) {
            if (hour.isStarted()) {
                return false;
            }
        }

        return true;
    }

    @JsonIgnore
    public boolean isExistedInDeliveryGroups(ArrayList<DeliveryGroup> groups) {
        for (DeliveryGroup dg : groups) {
            if (deliveryGroup == null || dg == null || TextUtils.isEmpty(dg.id)) {
                continue;
            }

            if (dg.id.equals(deliveryGroup.id)) {
                return true;
            }
        }

        return false;
    }

    @JsonIgnore
    public boolean isGrocery() {
        return is_grocery;
    }

    @JsonIgnore
    public boolean isNotOpenYet() {
        Date firstStartTime = getExpectFirstStartTime();
        if (firstStartTime == null) {
            return false;
        }

        Calendar timeForHour = Calendar.getInstance();
        timeForHour.setTime(firstStartTime);
        if (timeForHour.get(Calendar.DATE) != Calendar.getInstance().get(Calendar.DATE)) {
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mma", Locale.US);
        String startTimeString = sdf.format(firstStartTime);
        return !isClosedToday() && !DateUtils2.isTimePassed(startTimeString);
    }

    @JsonIgnore
    public boolean isNeedLoadFeatureDishes() {
        return true;
    }

    @JsonIgnore
    public boolean isOrderedBefore() {
        // The preference holds a JSON array of restaurant IDs; a missing value leaves the list
        // empty, so the answer is false.
        String dataInPrefs = TalmetecApplication.getInstance().getAppComponent().provideSimplePreferences().getString(AppConstants.PREF_ORDERED_RESTAURANTS, "");
        ArrayList<String> orderedRestaurantsInMemory = new ArrayList<>();
        if (!dataInPrefs.isEmpty()) {
            @SuppressWarnings("serial")
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            orderedRestaurantsInMemory = new Gson().fromJson(dataInPrefs, type);
            if (orderedRestaurantsInMemory == null) {
                return false;
            }
        }

        return orderedRestaurantsInMemory.contains(id);
    }

    @JsonIgnore
    public boolean isShowFeaturedMeals(String jwtToken) {
        if (jwtToken == null) {
            return false;
        }
        // A token with no entry counts as not shown.
        return showFeaturedMeal.get(jwtToken) == null ? false : showFeaturedMeal.get(jwtToken);
    }

    /**
     * Takes orders when not blacked out and either open now, closed today but open tomorrow, or
     * still to open later today.
     */
    public boolean isTakingOrder() {
        return !isCurrentlyBlockedOut() && (
                !isCurrentlyClosed() ||
                isClosedForTodayButOpenTomorrow() ||
                getExpectFirstStartTime() != null);
    }

    @JsonIgnore
    public boolean isWaitlist() {
        return TalmetecApplication.getInstance().getUserService().getWaitlistService().isInWaitlist(this);
    }

    @JsonIgnore
    public ArrayList<Restaurant> otherRestaurantsInSameDeliveryGroup() {
        if (deliveryGroup == null) {
            return new ArrayList<>();
        }

        ArrayList<Restaurant> rs = new ArrayList<>();
        for (Restaurant r : deliveryGroup.restaurants) {
            if (!r.id.equals(id))
                rs.add(r);
        }
        return rs;
    }


    @JsonIgnore
    public void setDiscounts(ArrayList<Discount> discounts) {
        this.discounts = discounts;
    }

    @JsonIgnore
    public void setFeaturedMeals(ArrayList<Meal> featuredMeals) {
        if (featuredMeals == null || featuredMeals.isEmpty()) {
            return;
        }

        ArrayList<String> mealIds = new ArrayList<>();
        ArrayList<Meal> meals = new ArrayList<>();
        for (Meal meal : featuredMeals) {
            if (!mealIds.contains(meal.id)) {
                mealIds.add(meal.id);
                meals.add(meal);
            }
        }

        ArrayList<Meal> ret = new ArrayList<>();
        ArrayList<Meal> hasDiscountMeals = new ArrayList<>();
        ArrayList<Meal> hasNewOrPopularMeals = new ArrayList<>();
        ArrayList<Meal> soldOutMeals = new ArrayList<>();
        ArrayList<Meal> toReturnMeals = new ArrayList<>();
        // Sorts each meal into one group. Meals with a restaurant discount from getDiscountForMeal
        // come first, in input order, and only these get meal.restaurant set. Next come meals with
        // their own discounts, in input order. Then meals without discounts, in shuffled groups:
        // featured-tag meals, then available meals, then sold-out meals. setDiscounts must already
        // have run, or the first group will be empty.
        for (Meal meal : meals) {
            for (FeaturedMealSelection selection : featuredMealSelections) {
                if (meal.id.equals(selection.getMeal_instance_id())) {
                    Discount discount = getDiscountForMeal(meal);
                    if (discount != null) {
                        meal.restaurant = this;
                        ret.add(meal);
                        break;
                    } else if (meal.discounts == null || meal.discounts.isEmpty()) {
                        if (meal.getFeaturedDishTagName() != null) {
                            hasNewOrPopularMeals.add(meal);
                        } else if (!meal.isAvailable()) {
                            soldOutMeals.add(meal);
                        } else {
                            toReturnMeals.add(meal);
                        }
                        break;
                    } else {
                        hasDiscountMeals.add(meal);
                        break;
                    }
                }
            }
        }

        Collections.shuffle(hasNewOrPopularMeals);
        Collections.shuffle(toReturnMeals);
        Collections.shuffle(soldOutMeals);
        ret.addAll(hasDiscountMeals);
        ret.addAll(hasNewOrPopularMeals);
        ret.addAll(toReturnMeals);
        ret.addAll(soldOutMeals);
        this.featuredMeals = ret;
    }

    @JsonIgnore
    public void setShowFeaturedMeals(String jwtToken) {
        if (jwtToken == null) {
            return;
        }
        showFeaturedMeal.put(jwtToken, true);
    }

    /**
     * Java applies && before ||, so this reads as (closed today, open tomorrow, and no cutoff) or
     * closed today and tomorrow or blacked out now.
     */
    public boolean showSmallUIForRestaurantForOnDemand() {
        return isClosedForTodayButOpenTomorrow() && !hasCutoff || isClosedForTodayAndTomorrow() || isCurrentlyBlockedOut();
    }
}
