package com.talmetec.talmetec.view.phonenumberview;

/**
 * The countries of the service regions (a region's locale is the US's or Canada's), by their ISO 3166 code, with the
 * dial code their numbers take in E.164 form.
 */
public enum Country {
    UNITED_STATES("US", "+1"),
    CANADA("CA", "+1");

    private final String countryCode;
    private final String dialCode;

    Country(String countryCode, String dialCode) {
        this.countryCode = countryCode;
        this.dialCode = dialCode;
    }

    /** The country of that code ("CA"); the US for any other, as a region without a known country is the US. */
    public static Country fromCountryCode(String countryCode) {
        for (Country country : values()) {
            if (country.countryCode.equalsIgnoreCase(countryCode)) return country;
        }
        return UNITED_STATES;
    }

    public String getDialCode() {
        return dialCode;
    }
}
