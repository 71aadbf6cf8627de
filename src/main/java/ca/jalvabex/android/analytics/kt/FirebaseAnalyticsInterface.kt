/*
 * Joins the shared analytics contract for FirebaseConfiguration with Firebase user properties.
 */
package ca.jalvabex.android.analytics.kt

interface FirebaseAnalyticsInterface :
    AnalyticsInterface<FirebaseConfiguration>,
    FirebaseExtensionInterface
