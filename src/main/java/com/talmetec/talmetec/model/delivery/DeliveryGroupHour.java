/*
 * A JSON:API "delivery_group_hour" resource: a RestaurantHour tagged with a restaurant id and a
 * cutoff_at time string. getCutoffDate parses cutoff_at as "HH:mm:ss", and isValidCutoffTime and
 * getCutoffFormattedDateString build on that result. equals and hashCode add both fields to the
 * superclass state, which lets DeliveryGroup merge duplicate hours in a set.
 */
package com.talmetec.talmetec.model.delivery;

import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.talmetec.talmetec.model.restaurant.RestaurantHour;
import com.talmetec.talmetec.util.DateUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("delivery_group_hour")
public class DeliveryGroupHour extends RestaurantHour {
    private String restaurant_id;
    private String cutoff_at;

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getCutoff_at() {
        return cutoff_at;
    }

    public void setCutoff_at(String cutoff_at) {
        this.cutoff_at = cutoff_at;
    }

    public Date getCutoffDate() {
        if (TextUtils.isEmpty(cutoff_at)) {
            return null;
        }

        // The parsed Date lies on the epoch day in the default time zone, since the pattern has no
        // date part.
        SimpleDateFormat formatterWithPeriod = new SimpleDateFormat("HH:mm:ss", Locale.US);
        try {
            return formatterWithPeriod.parse(cutoff_at);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isValidCutoffTime() {
        Date cutoff = getCutoffDate();
        // A missing or unparsable cutoff is treated as invalid, not as still open.
        if (cutoff == null) {
            return false;
        }

        return !DateUtils2.isInPast(cutoff);
    }

    @NonNull
    public String getCutoffFormattedDateString() {
        final Date cutoffDate = getCutoffDate();
        if (cutoffDate == null) {
            // Returns an empty string instead of null to keep the @NonNull contract.
            return "";
        }

        String pattern;
        // For "17:30:00" the result is "5:30" when isToday holds and "5:30PM" otherwise. Locale.US
        // fixes the AM/PM marker text.
        if (DateUtils.isToday(cutoffDate.getTime())) {
            pattern = "h:mm";
        } else {
            pattern = "h:mma";
        }

        return new SimpleDateFormat(pattern, Locale.US).format(cutoffDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeliveryGroupHour)) return false;
        if (!super.equals(o)) return false;
        DeliveryGroupHour that = (DeliveryGroupHour) o;
        return Objects.equals(this.getRestaurant_id(), that.getRestaurant_id()) &&
                Objects.equals(this.getCutoff_at(), that.getCutoff_at());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.getRestaurant_id(), this.getCutoff_at());
    }
}
