/*
 * Turns a contact's name and labelled phone numbers into an entry for a DiffUtil-driven list. It
 * normalises each number against the service region's country and rejects contacts with no usable
 * number or with the signed-in user's own number. createRewardContact is the checked path; the
 * four-argument constructor takes prepared values, and the single-string constructor builds a
 * "Manual" entry from a typed number. selectedPhoneNumber is mutable and left out of equals and
 * hashCode, so changing it does not make DiffUtil see new contents.
 */
package com.talmetec.talmetec.model.reward;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.util.PriceFormatter;
import com.talmetec.talmetec.view.phonenumberview.Country;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class RewardContact {

    /**
     * Items match by id alone, so two manual entries, which both have id "Manual", count as the
     * same item. Contents are compared with equals.
     */
    public static DiffUtil.ItemCallback<RewardContact> COMPARATOR = new DiffUtil.ItemCallback<RewardContact>() {
        @Override
        public boolean areItemsTheSame(@NonNull final RewardContact oldItem, @NonNull final RewardContact newItem) {
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull final RewardContact oldItem, @NonNull final RewardContact newItem) {
            return oldItem.equals(newItem);
        }
    };
    public static final String MANUAL_TYPE = "Manual";

    private final String id;
    private final String name;
    private final Map<String, String> phoneNumbers;
    private String formattedPhoneNumberList;
    private String selectedPhoneNumber;

    /**
     * Returns null instead of throwing when the name is empty, when no number yields a non-empty
     * display form, or when any number contains the user's own number. Callers must handle null.
     */
    public static RewardContact createRewardContact(final String id, final String name, final Map<String, String> phoneNumbers) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        // A null map counts as no numbers, which ends in the empty-list null return below.
        final Map<String, String> initPhoneNumbers = phoneNumbers == null ? new HashMap<>() : phoneNumbers;

        final TalmetecApplication application = TalmetecApplication.getInstance();
        final ServiceRegionManager manager = application.getAppComponent().provideServiceRegionManager();
        final User user = application.getUserService().getCurrentUser();

        // The region locale, not the device locale, decides both how numbers are parsed to E.164
        // and which dial code is kept.
        final Locale current = manager.getRegionLocale();
        Country country = Country.fromCountryCode(current.getCountry());

        final ArrayList<String> formattedNumbers = new ArrayList<>();
        final Map<String, String> numberMap = new HashMap<>();
        for (Map.Entry<String, String> entry : initPhoneNumbers.entrySet()) {
            // Entries that cannot be turned into E.164 for the region's country are skipped
            // entirely.
            String e164 = PhoneNumberUtils.formatNumberToE164(entry.getValue(), current.getCountry());
            if (TextUtils.isEmpty(e164)) {
                continue;
            }
            // Keep only numbers of the region's country and drop their dial code.
            if (PhoneNumberUtils.isGlobalPhoneNumber(e164)) {
                // String.replace removes every occurrence of the dial code text, not just the
                // leading one.
                if (!e164.startsWith(country.getDialCode())) continue;
                e164 = e164.replace(country.getDialCode(), "");
            }
            // One number containing the user's own number rejects the whole contact. Because
            // contains is used, a longer number that includes the user's number also matches.
            if (user != null && !TextUtils.isEmpty(user.phone_number) && e164.contains(user.phone_number)) return null;
            // The number is stored before its display form is checked, so phoneNumbers can hold
            // entries that do not appear in the formatted list.
            numberMap.put(entry.getKey(), e164);
            // The display text comes from the raw value, not from the normalised e164 value.
            final String formattedNumber = PriceFormatter.formatPhoneNumber(entry.getValue());
            if (TextUtils.isEmpty(formattedNumber)) {
                continue;
            }
            formattedNumbers.add(formattedNumber);
        }

        if (formattedNumbers.isEmpty()) {
            return null;
        }

        // Puts one number per line; two numbers "a" and "b" become "a\nb".
        final String formattedPhoneNumberList = TextUtils.join("\n", formattedNumbers);

        return new RewardContact(id, name, numberMap, formattedPhoneNumberList);
    }

    public RewardContact(String id, String name, final Map<String, String> phoneNumbers, String formattedPhoneNumberList) {
        this.id = id;
        this.name = name;
        this.phoneNumbers = phoneNumbers;
        this.formattedPhoneNumberList = formattedPhoneNumberList;
    }

    /**
     * Both the id and the phone key are "Manual" and the name is empty. The formatted list stays
     * null, and the typed value is stored as entered and preselected.
     */
    public RewardContact(String value) {
        this.id = MANUAL_TYPE;
        this.name = "";
        this.phoneNumbers = new HashMap<>();
        phoneNumbers.put(MANUAL_TYPE, value);
        this.selectedPhoneNumber = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RewardContact that = (RewardContact) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(phoneNumbers, that.phoneNumbers)
                && Objects.equals(formattedPhoneNumberList, that.formattedPhoneNumberList);
    }

    public String getFormattedPhoneNumberList() {
        return formattedPhoneNumberList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getSelectedPhoneNumber() {
        return selectedPhoneNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, phoneNumbers, formattedPhoneNumberList);
    }

    public void setSelectedPhoneNumber(String selectedPhoneNumber) {
        this.selectedPhoneNumber = selectedPhoneNumber;
    }
}
