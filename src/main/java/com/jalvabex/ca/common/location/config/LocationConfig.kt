/*
 * Mutable holder of location settings that implements LocationConfigDsl: each setter assigns one
 * field and returns this same instance, so calls chain on one object. The defaults are a time of
 * 3000, coarse-accuracy criteria that allow cost and high power, debug off, and an observer that
 * ignores every event.
 */
package com.jalvabex.ca.common.location.config

import android.location.Criteria

/**
 * @description Holds config for location use cases
 */
class LocationConfig : LocationConfigDsl {
    var time: Long = 3000L
    var criteria: Criteria = Criteria().apply {
        accuracy = Criteria.ACCURACY_COARSE
        isAltitudeRequired = false
        isBearingRequired = false
        isCostAllowed = true
        powerRequirement = Criteria.POWER_HIGH
    }
    var debug: Boolean = false
    var locationChangeObserver: LocationChangeObserver = object : LocationChangeObserver {}

    override fun setTime(time: Long): LocationConfigDsl =
        this.apply { this@LocationConfig.time = time }

    override fun setCriteria(criteria: Criteria): LocationConfigDsl =
        this.apply { this@LocationConfig.criteria = criteria }

    override fun setDebug(isDebug: Boolean): LocationConfigDsl {
        this.apply { this@LocationConfig.debug = isDebug }
        return this@LocationConfig
    }

    override fun setLocationChangeObserver(observer: LocationChangeObserver): LocationConfigDsl =
        this.apply { this@LocationConfig.locationChangeObserver = observer }

    companion object {
        /**
         * One shared mutable instance, so changes made through its public vars affect every user
         * of it.
         */
        val DEFAULT_CONFIG = LocationConfig()
    }
}
