/*
 * Holds the shared log tag string used by the router code.
 */
package ca.jalvabex.android.router;

public final class Constants {

    public static final String TAG = "JustRouter";
}
