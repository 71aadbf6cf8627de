package com.talmetec.talmetec.model.user

import java.io.Serializable

/**
 * A point on the map, in degrees.
 */
data class Coordinate(val latitude: Double, val longitude: Double) : Serializable
