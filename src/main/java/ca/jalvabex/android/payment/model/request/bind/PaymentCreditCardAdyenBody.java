/*
 * Adyen card-binding payload: four card fields named as encrypted values, a nested billing Address
 * and an int config id.
 */
package ca.jalvabex.android.payment.model.request.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentCreditCardAdyenBody extends PaymentBaseEntity {

    public String encryptedCardNumber;
    public String encryptedExpiryMonth;
    public String encryptedExpiryYear;
    public String encryptedSecurityCode;
    public Address address;
    public int configId;


    /**
     * Billing address nested in the Adyen body; its field names differ from the Braintree Address,
     * so the two are not interchangeable.
     */
    public static class Address extends PaymentBaseEntity {


        public String country;
        public String stateOrProvince;
        public String city;
        public String postalCode;
        public String street;
        public String houseNumberOrName;

    }


}
