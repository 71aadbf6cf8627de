// Stand-in for Braintree 5's core module (com.braintreepayments.api:core 5, not served): the address a
// PayPal account nonce carries. The stand-ins never hand out a nonce, so it only holds what it is given.
package com.braintreepayments.api.core

class PostalAddress(
    var recipientName: String? = null,
    var phoneNumber: String? = null,
    var streetAddress: String? = null,
    var extendedAddress: String? = null,
    var locality: String? = null,
    var region: String? = null,
    var postalCode: String? = null,
    var countryCodeAlpha2: String? = null,
)
