/*
 * Interface constants giving the library's numeric version code and its display name.
 */
package ca.jalvabex.android.payment.api;

public interface PaymentVersion {
    int VersionCode = 4;
    String VersionName = "1.1.0";
}
