package com.jalvabex.ca.common.location

import com.jalvabex.ca.common.location.exception.LocationException
import com.jalvabex.ca.common.location.model.LocationResult

/**
 * 位置回调
 */
interface OnLocationListener {

    /**
     * request success
     */
    fun onSuccess(result: LocationResult)

    /**
     * request failed
     */
    fun onFail(exception: LocationException)

}
