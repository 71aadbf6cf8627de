/*
 * A JSON:API "category" resource for a menu that carries its ordering fields and optional
 * time-limited availability through its category hours, plus flags that mark client-built
 * sections. The static factories each build one such section with a fixed name, a fixed foreign
 * name and exactly one flag set. isValid relies on getAvailableHours, while getHoursString
 * separately keeps only today's hours and sorts them by start time. equals and hashCode add the
 * name and sequence to the base model's own comparison.
 */
package com.talmetec.talmetec.model.meal.category;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.model.base.BaseNameModel;
import com.talmetec.talmetec.model.restaurant.RestaurantHour;
import com.talmetec.talmetec.util.DateUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("category")
public class Category extends BaseNameModel {

    /**
     * Part of equals and hashCode, so changing it on a category already stored in a hash set or
     * map makes it unfindable there.
     */
    public int sequence;
    public int display_level;
    public String description;

    /**
     * Only read when has_limited_availability is true; otherwise every hours method ignores it.
     */
    @Relationship("category_hours")
    public ArrayList<CategoryHour> categoryHours;
    public boolean has_limited_availability;
    public String image_url;

    /**
     * These flags default to false and, in the code shown, are set only by the matching factory
     * method below.
     */
    public boolean isPopular = false;
    public boolean isOrderAgain = false;
    public boolean isNew = false;
    public boolean isDiscount = false;
    public boolean isPreOrder = false;
    public boolean isVoucher = false;

    public static Category discount() {
        Category category = new Category();
        category.setName("Special Offers");
        category.setForeignName("特价专区");
        category.isDiscount = true;
        return category;
    }

    public static Category newDish() {
        Category category = new Category();
        category.setName("New Dishes");
        category.setForeignName("新品尝鲜");
        category.isNew = true;
        return category;
    }

    public static Category orderAgain() {
        Category category = new Category();
        category.setName("Order Again");
        category.setForeignName("再点一次");
        category.isOrderAgain = true;
        return category;
    }

    public static Category popular() {
        Category category = new Category();
        category.setName("Popular");
        category.setForeignName("人气热卖");
        category.isPopular = true;
        return category;
    }

    public static Category preOrder() {
        Category category = new Category();
        category.setName("Pre-Order");
        category.setForeignName("预定");
        category.isPreOrder = true;
        return category;
    }

    public static Category voucher() {
        Category category = new Category();
        category.setName("Dine-in Voucher");
        category.setForeignName("堂食优惠券");
        category.isVoucher = true;
        return category;
    }

    /**
     * Returns null when availability is unlimited or no hours exist, and an empty list when hours
     * exist but none qualify; callers must handle both. An hour qualifies if it has started or
     * isNotStarted returns TRUE, and a null from isNotStarted counts as not qualifying.
     */
    public ArrayList<CategoryHour> getAvailableHours() {
        if (!has_limited_availability) {
            return null;
        }
        if (categoryHours == null || categoryHours.isEmpty()) {
            return null;
        }

        ArrayList<CategoryHour> availableCategoryHours = new ArrayList<>();
        for (CategoryHour categoryHour : categoryHours) {
            if (categoryHour.isStarted() || (categoryHour.isNotStarted() != null && categoryHour.isNotStarted())) {
                availableCategoryHours.add(categoryHour);
            }
        }

        return availableCategoryHours;
    }

    /**
     * Null when availability is unlimited, no hours exist, or none fall within today; otherwise
     * today's ranges in start order joined by ", ".
     */
    @Nullable
    public String getHoursString() {
        if (!has_limited_availability) {
            return null;
        }
        if (categoryHours == null || categoryHours.isEmpty()) {
            return null;
        }

        ArrayList<CategoryHour> hours = new ArrayList<>();

        for (CategoryHour h : categoryHours) {
            if (h.isInToday()) {
                hours.add(h);
            }
        }
        if (hours.isEmpty()) {
            return null;
        }
        // Unparseable start dates sort after parseable ones, so an hour starting at 11:00 comes
        // before one starting at 17:00 and both come before one whose start is null.
        Collections.sort(hours, (h1, h2) -> {
            Date d1 = DateUtils2.parseDate(h1.getStart_at());
            Date d2 = DateUtils2.parseDate(h2.getStart_at());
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

        StringBuilder builder = new StringBuilder();
        for (CategoryHour h : hours) {
            builder.append(h.timeRangeString());
            // Compares by reference with the last element, so the separator goes between entries
            // and not after the final one.
            if (h != hours.get(hours.size() - 1)) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * Unlimited categories are always valid; limited ones are valid only while getAvailableHours
     * returns a non-empty list.
     */
    public boolean isValid() {
        if (!has_limited_availability) {
            return true;
        }
        if (categoryHours == null || categoryHours.isEmpty()) {
            return false;
        }
        if (getAvailableHours() == null || getAvailableHours().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isReservation() {
        // Matches the name case-insensitively, so "Reservation" and "RESERVATION" both return
        // true, and a null or empty name returns false.
        return !TextUtils.isEmpty(getName()) && getName().equalsIgnoreCase("reservation");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Category)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        Category category = (Category) o;

        // Two categories are equal only if the base model considers them equal and they also share
        // sequence and name.
        return sequence == category.sequence &&
                Objects.equals(getName(), category.getName());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal categories always give equal hash
        // codes.
        return Objects.hash(super.hashCode(), getName(), sequence);
    }
}
