/*
 * Holds the Google Maps package name that GoogleLauncher returns.
 */
package com.jalvabex.ca.map_launcher

const val GOOGLE_MAP_PKG = "com.google.android.apps.maps"
