/*
 * Address suggestion with three address strings, a nested AddressDetailVo that splits the address
 * into lines, country, state, city and postal code, and a nested Location whose lat and lon are
 * kept as Strings, not numbers.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentSuggestAddressBean extends PaymentBaseEntity {
    public String businessAddress;
    public String fullAddress;
    public String detailAddress;
    public AddressDetailVo addressDetailVo;
    public Location location;

    public static class AddressDetailVo extends PaymentBaseEntity {
        public String line1;
        public String line2;
        public String country;
        public String state;
        public String city;
        public String postalCode;
    }

    public static class Location extends PaymentBaseEntity {
        public String lat;
        public String lon;
    }
}
