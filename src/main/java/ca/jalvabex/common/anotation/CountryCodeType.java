/*
 * Source-retained annotation holding two-letter country code strings, used to mark String values
 * that take one of these codes.
 */
package ca.jalvabex.common.anotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CountryCodeType {
    /**
     * united kingdom
     */
    String GB = "GB";
    /**
     * america
     */
    String US = "US";
    /**
     * Canada
     */
    String CA = "CA";
    /**
     * aus
     */
    String AU = "AU";
    /**
     * china
     */
    String CN = "CN";
    /**
     * new zealand
     */
    String NZ = "NZ";
}
