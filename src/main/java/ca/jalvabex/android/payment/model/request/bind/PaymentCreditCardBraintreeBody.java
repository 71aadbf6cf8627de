/*
 * Braintree card-binding request: a client nonce, a config id kept as a string, device data, and a
 * nested billing Address. The Address has many optional contact and location fields, all public
 * and null by default, and it extends PaymentBaseEntity, while the outer body extends
 * PaymentBaseRequest.
 */
package ca.jalvabex.android.payment.model.request.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest;

public class PaymentCreditCardBraintreeBody extends PaymentBaseRequest {

    public String nonceFromClient;
    public String configId;
    public Address address;
    public String deviceData;


    public static class Address extends PaymentBaseEntity {


        public String region;
        /**
         * phoneNumber and phone are separate fields; setting one does not fill the other.
         */
        public String phoneNumber;
        public String countryCodeAlpha2;
        public String firstName;
        public String postalCode;
        public String streetAddress;
        public String userName;
        public String phone;
        public String email;
        public String lastName;
        public String recipientName;
        public String locality;
        public String extendedAddress;
        public String country;


    }
}
