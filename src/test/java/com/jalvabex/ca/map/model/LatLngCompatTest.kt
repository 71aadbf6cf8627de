/*
 * Checks that angleWithLocation gives compass bearings 0, 90, 180 and 270 from the origin, and
 * that centerWithLocation averages both coordinates, e.g. (43+45)/2 = 44.
 */
package com.jalvabex.ca.map.model

import org.junit.Assert.assertEquals
import org.junit.Test

class LatLngCompatTest {

    @Test
    fun bearingIsMeasuredClockwiseFromNorth() {
        // fromLngLat takes longitude first; the constructor takes latitude first.
        val origin = LatLngCompat.fromLngLat(0.0, 0.0)
        assertEquals(0.0, origin.angleWithLocation(LatLngCompat(1.0, 0.0)), 1e-9)
        assertEquals(90.0, origin.angleWithLocation(LatLngCompat(0.0, 1.0)), 1e-9)
        assertEquals(180.0, origin.angleWithLocation(LatLngCompat(-1.0, 0.0)), 1e-9)
        assertEquals(270.0, origin.angleWithLocation(LatLngCompat(0.0, -1.0)), 1e-9)
    }

    @Test
    fun centerIsTheMidpointOfBothCoordinates() {
        val center = centerWithLocation(LatLngCompat(43.0, -79.0), LatLngCompat(45.0, -75.0))
        assertEquals(LatLngCompat(44.0, -77.0), center)
    }
}
