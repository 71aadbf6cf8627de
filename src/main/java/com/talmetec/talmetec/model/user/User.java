/*
 * Holds a user's profile as deserialized from the server, with public snake_case fields matching
 * the payload keys. Helpers look up saved addresses and test created_at. Dates are parsed through
 * DateUtils2.parseDate, and when a value cannot be parsed the date checks return false or skip
 * that record rather than throwing.
 */
package com.talmetec.talmetec.model.user;

import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.benefit.ReferralPromo;
import com.talmetec.talmetec.util.DateUtils2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class User extends BaseModel implements Serializable {
    public String first_name;
    public String last_name;

    public String provider;

    @Nullable
    public List<Address> addresses;

    @Nullable
    public String email;
    public String phone_number;

    public String car_model;

    public boolean verified;
    public String car_color;

    public String service_region_id;
    public boolean is_new_user;
    public boolean is_venmo_disabled;
    public String created_at;
    public boolean chinese;
    private ReferralPromo referralPromo;

    public boolean is_eligible_for_additional_free_trial;
    public int referral_count = 0;

    /** Whether the server turned Venmo off for this user (the payment list then offers none). */
    public boolean isVenmoDisabled() {
        return is_venmo_disabled;
    }

    public Address getAddressWithId(@Nullable String selectedId) {
        // Returns the first address whose id equals selectedId, or null for an empty id, an empty
        // address list or no match.
        if (selectedId == null || selectedId.isEmpty()) return null;
        if (addresses == null || addresses.isEmpty()) return null;

        for (Address address : addresses) {
            if (selectedId.equals(address.id)) return address;
        }
        return null;
    }

    @Nullable
    public Address getLatestCreateAddress() {
        if (addresses == null) return null;

        Address latestAddress = null;

        // Addresses with empty or unparsable created_at are skipped. A later entry replaces the
        // current pick only if strictly newer, so on ties the earlier list entry wins, and null
        // comes back when none parse.
        for (int i = 0; i < addresses.size(); ++i) {
            Address candidateAddress = addresses.get(i);
            if (candidateAddress.created_at == null || candidateAddress.created_at.isEmpty()) {
                continue;
            }

            Date candidateDate = DateUtils2.parseDate(candidateAddress.created_at);
            if (candidateDate == null) continue;

            if (latestAddress == null){
                latestAddress = candidateAddress;
            } else {
                // The current pick's date is parsed again on each pass rather than cached.
                Date latestDate = DateUtils2.parseDate(latestAddress.created_at);
                if (latestDate != null && candidateDate.after(latestDate)) {
                    latestAddress = candidateAddress;
                }
            }
        }
        return latestAddress;
    }

    @Nullable
    public ReferralPromo getReferralPromo() {
        return referralPromo;
    }

    public int getServiceIntegerId() {
        // Gives -1 when the id is empty or not an integer, so "12" yields 12 and "abc" yields -1.
        if (TextUtils.isEmpty(service_region_id)) {
            return -1;
        }

        try {
            return Integer.parseInt(service_region_id);
        } catch (Exception ignored) {
        }

        return -1;
    }

    @Nullable
    public String getUserFullName() {
        // Only a null last name is dropped; an empty last name still yields "Ann " with a trailing
        // space.
        if (last_name == null) {
            return first_name;
        } else {
            return String.format(Locale.getDefault(), "%s %s", first_name, last_name);
        }
    }

    public boolean isCreatedToday() {
        Date createdAt = DateUtils2.parseDate(created_at);
        if (createdAt == null) return false;

        // DateUtils.isToday compares against the device's current day in its default time zone.
        return DateUtils.isToday(createdAt.getTime());
    }

    public void setReferralPromo(ReferralPromo referralPromo) {
        this.referralPromo = referralPromo;
    }

    public boolean wasCreatedBefore(Date otherDate) {
        Date createdDate = DateUtils2.parseDate(created_at);
        if (createdDate == null) return false;

        // The test is strict: a creation time equal to otherDate returns false.
        return createdDate.before(otherDate);
    }
}
