/*
 * Builds location-failure exceptions whose message joins a numeric code, the client and source
 * names looked up from their int types, and a text description. Each companion factory takes the
 * typed client and source, keeps only their int `type` values, and pairs one code from
 * LocationExceptionCode with a fixed description. Only the failure factory forwards a cause.
 */
package com.jalvabex.ca.common.location.exception

import com.jalvabex.ca.common.location.LocationClientType
import com.jalvabex.ca.common.location.LocationResultSource
import com.jalvabex.ca.common.location.findLocationClientByType
import com.jalvabex.ca.common.location.findLocationSourceByType

/**
 * All fields are private, and the message is built once here, so later lookups of client or source
 * names never change it.
 */
class LocationException(
    private val code: Int,
    private val client: Int,
    private val source: Int,
    private val desc: String,
    throwable: Throwable? = null
) : Exception(
    "code:$code,client:${findLocationClientByType(client)},source:${
        findLocationSourceByType(
            source
        )
    },$desc", throwable
) {

    companion object {

        internal fun ofLocationNullException(
            client: LocationClientType,
            source: LocationResultSource
        ): LocationException {
            return LocationException(
                LocationExceptionCode.LOCATION_NULL,
                client.type,
                source.type,
                "获取定位数据为Null"
            )
        }

        /**
         * This is the only factory that chains a cause; the other four always pass null through
         * the default parameter.
         */
        internal fun ofLocationFailException(
            client: LocationClientType,
            source: LocationResultSource,
            throwable: Throwable?
        ): LocationException {
            return LocationException(
                LocationExceptionCode.LOCATION_FAIL,
                client.type,
                source.type,
                "进行定位失败",
                throwable
            )
        }

        internal fun ofLocationProviderException(
            client: LocationClientType,
            source: LocationResultSource
        ): LocationException {
            return LocationException(
                LocationExceptionCode.LOCATION_PROVIDER_NULL,
                client.type,
                source.type,
                "LocationProvider is empty"
            )
        }

        internal fun ofLocationCancelException(
            client: LocationClientType,
            source: LocationResultSource
        ): LocationException {
            return LocationException(
                LocationExceptionCode.LOCATION_CANCELED,
                client.type,
                source.type,
                "定位取消"
            )
        }

        internal fun ofLocationServerDisableException(
            client: LocationClientType,
            source: LocationResultSource
        ): LocationException {
            return LocationException(
                LocationExceptionCode.LOCATION_SERVER_DISABLE,
                client.type,
                source.type,
                "定位服务未开启"
            )
        }
    }
}
