/*
 * Defines the Room row stored in table "tracker", keyed by sessionId, with each map field saved as
 * JSON through MapConverter.
 */
package ca.jalvabex.android.tracker.meta

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * The map fields start null until the processors fill them.
 */
@Entity(tableName = "tracker")
@TypeConverters(MapConverter::class)
data class TrackerEvent(
    @PrimaryKey val sessionId: String,
    val eventKey: String,
    val timestamp: Long,
    var eventData: Map<String, String>? = null,
    var os: Map<String, String>? = null,
    var extra: Map<String, String>? = null,
    var user: Map<String, String>? = null,
    var app: Map<String, String?>? = null
) : java.io.Serializable
