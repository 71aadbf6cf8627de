/*
 * Immutable region option passed to PaymentSDK.managePaymentMethods, implementing IAccountOption.
 */
package ca.jalvabex.android.payment.api.bean;

import android.text.TextUtils;

import ca.jalvabex.android.payment.api.IAccountOption;
import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public final class AccountOption extends PaymentBaseEntity implements IAccountOption {
    private final String countryId;
    private final String cityId;

    public AccountOption(String countryId, String cityId) {
        this.countryId = countryId;
        this.cityId = cityId;
    }

    @Override
    public String getCountryId() {
        // Null and empty both become "", so callers never get null. For example, new
        // AccountOption(null, "12").getCountryId() returns "".
        if (TextUtils.isEmpty(countryId)) return "";
        return countryId;
    }

    @Override
    public String getCityId() {
        if (TextUtils.isEmpty(cityId)) return "";
        return cityId;
    }
}
