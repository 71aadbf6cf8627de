/*
 * Read-only view of a region choice, given as a country id and a city id.
 */
package ca.jalvabex.android.payment.api;

public interface IAccountOption {
    String getCountryId();
    String getCityId();
}
