/*
 * Latitude and longitude pair; either coordinate defaults to 0.0 when omitted.
 */
package com.jalvabex.ca.map_launcher

data class PointLocation(val latitude: Double = 0.0, val longitude: Double = 0.0)
