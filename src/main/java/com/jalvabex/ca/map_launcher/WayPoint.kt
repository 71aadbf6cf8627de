/*
 * Route stop given by address, coordinates or both; location defaults to null.
 */
package com.jalvabex.ca.map_launcher

data class WayPoint(val address: String?, val location: PointLocation? = null)
