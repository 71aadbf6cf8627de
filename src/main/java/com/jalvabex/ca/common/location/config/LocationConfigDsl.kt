/*
 * Chainable setters for location configuration; each returns a LocationConfigDsl, so calls can be
 * strung together.
 */
package com.jalvabex.ca.common.location.config

import android.location.Criteria

interface LocationConfigDsl {
    fun setTime(time: Long): LocationConfigDsl

    fun setCriteria(criteria: Criteria): LocationConfigDsl

    fun setDebug(isDebug: Boolean): LocationConfigDsl

    fun setLocationChangeObserver(observer: LocationChangeObserver): LocationConfigDsl
}
