package com.ca.jalvabex.datastore.user

import android.util.Base64

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.cache.ApplicationMemory

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Reads the expiry claim from the second dot-separated segment of a JWT-style token and compares
 * it against a clock that includes the cached server time offset.
 */
object LoginTokenValidator {
    /**
     * return current time adjusted by the cached time difference
     * */
    private fun getCurrentTimeMillis(): Long {
        // timeDiff is in seconds, so it is scaled to milliseconds before being added; a timeDiff
        // of 30 shifts the clock forward by 30000 ms.
        return System.currentTimeMillis() + ApplicationMemory.getInstance().getTimeDiff() * 1000
    }

    /**
     * verify token is expired.
     *
     * @param token login token
     * @return true is expired, false is unexpired
     * */
    fun isExpired(token: String): Boolean {
        // A token whose expiry cannot be read is treated as already expired.
        val expireAt = getExpireAt(token) ?: return true
        return getCurrentTimeMillis() >= expireAt
    }

    /**
     * Verify if the token needs to be refreshed, which is determined by whether the token will expire after advanceSeconds seconds
     *
     * @param token login token
     * @param advanceSeconds the advance time(second), default 24 hours
     *
     * @return true is need refresh, false is no need refresh
     * */
    fun needRefresh(token: String, advanceSeconds: Long = TimeUnit.DAYS.toSeconds(1)): Boolean {
        val expireAt = getExpireAt(token) ?: return true
        // With an expiry at 100000000 ms and the default 86400 seconds, refresh starts at 13600000
        // ms.
        return getCurrentTimeMillis() >= expireAt - advanceSeconds * 1000
    }

    fun getExp(token: String): Long? {
        return try {
            val content = token.split(".")
            // At least a header and a payload segment are required; anything shorter yields null
            // without reporting an event.
            if (content.size < 2) return null

            // The payload is unpadded URL-safe Base64, so the flags must match that encoding or
            // decoding fails.
            val payload = String(Base64.decode(content[1], Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE))
            val payloadJson = JSONObject(payload)

            if (payloadJson.has("exp").not()) {
                SentryMetricsV2.captureEvent {
                    module("TokenRefresh")
                    eventKey("TokenValidator")

                    message {
                        message("id token not has exp field")
                    }
                }
                return null
            }

            // The exp value is in seconds; getExpireAt converts it to milliseconds.
            payloadJson.optLong("exp")
        } catch (e: Throwable) {
            SentryMetricsV2.captureEvent {
                module("TokenRefresh")
                eventKey("TokenValidator")
                throwable(e)
                
                message {
                    message("parse token failed")
                }
            }
            null
        }
    }

    /**
     * @return token expired time, unit in millisecond
     * */
    fun getExpireAt(token: String): Long? {
        return getExp(token)?.times(1000)
    }
}
