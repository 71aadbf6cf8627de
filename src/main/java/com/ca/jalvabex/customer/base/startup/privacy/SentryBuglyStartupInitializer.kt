/*
 * Sets up the app logger and then Sentry monitoring at startup. SentryMetricsV2 receives one hook
 * object that answers each setting on demand: DSN and environment from build config, the current
 * user, common parameters taken from request headers with token and signing fields stripped, a
 * sampling filter for events, version data, a logger that routes Sentry's own messages to
 * FtLogger, and trace sample rates. Because the hooks are getters and functions, user and
 * parameter values are read again each time they are asked for, not captured once at startup.
 */
package com.ca.jalvabex.customer.base.startup.privacy

import android.content.Context
import android.text.TextUtils
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.metrics.hook.EventInterceptor
import ca.jalvabex.android.metrics.hook.SentryCommonParamsHook
import ca.jalvabex.android.metrics.hook.SentryConfigHook
import ca.jalvabex.android.metrics.hook.SentryUserHook
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.WxAppIdInitiate
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.DeviceUtils
import com.ca.jalvabex.domain.logic.request.RequestUtils
import io.sentry.ILogger
import io.sentry.SentryLevel

/**
 * 初始化日志与 Sentry 监控
 */
class SentryBuglyStartupInitializer : BasicStartupInitializer<Boolean>() {

    /**
     * Names the cache initializer by its fully qualified class name as a string, so moving or
     * renaming that class must be mirrored here; the compiler does not check the match.
     */
    override fun dependenciesByName(): List<String> {
        return listOf("com.ca.jalvabex.customer.base.startup.preload.CacheLibStartupInitializer")
    }

    override fun create(context: Context): Boolean {
        // Runs before SentryMetricsV2.init, which is given a logger hook that writes through
        // FtLogger.
        FtLogger.init(WxAppIdInitiate.isOpenLog())
        SentryMetricsV2.init(
            FTApplication.getApp(),
            BuildConfigDelegate.isDebug(),
            object : SentryConfigHook {
                override val dns: String get() {
                    return BuildConfigDelegate.SENTRY_DSN
                }

                override val environment: String get() {
                    // Chosen by official-version status, not by the debug flag passed to init
                    // above.
                    return if (BuildConfigDelegate.isOfficialVersion()) "release" else "debug"
                }

                override fun configUser(): SentryUserHook {
                    return object : SentryUserHook {
                        override val userId: String get() {
                            // Each user property falls back to "N/A" when no user info bean is
                            // held, so Sentry always gets a non-null string.
                            return UserInfoHolder.getmInstance().userInfoBean?.userId ?: "N/A"
                        }

                        override val userName: String get() {
                            return UserInfoHolder.getmInstance().userInfoBean?.nickname ?: "N/A"
                        }

                        override val userEmail: String get() {
                            return UserInfoHolder.getmInstance().userInfoBean?.email ?: "N/A"
                        }

                        override val extras: Map<String, String>?
                            get() {
                                // Returns null when there is no user. Otherwise it returns a map
                                // in which an empty or null mobile or email is replaced by "N/A".
                                // The return inside let exits the getter, so the trailing null is
                                // reached only without user info.
                                UserInfoHolder.getmInstance().userInfoBean?.let { userInfo ->
                                    return buildMap {
                                        val mobile = userInfo.contactMobile
                                        put(
                                            "mobile", if (TextUtils.isEmpty(mobile)) {
                                                "N/A"
                                            } else {
                                                userInfo.contactMobile
                                            }
                                        )
                                        val email = userInfo.email
                                        put("email", if (!TextUtils.isEmpty(email)) userInfo.email else "N/A")
                                    }
                                }
                                return null
                            }
                    }
                }

                override fun configParams(): SentryCommonParamsHook {
                    return object : SentryCommonParamsHook {
                        override fun params(): Map<String, String> {
                            return buildMap {
                                // The keys are removed after putAll, so idToken, sign, nonce and
                                // refreshtoken from the request headers never reach the returned
                                // map; moving the removals earlier would let them through.
                                // deviceID and appStoreChannel overwrite any header entries with
                                // the same name.
                                putAll(RequestUtils.assembleRequestHeaders())
                                put("deviceID", DeviceUtils.getUuid(FTApplication.getApp()))
                                put("appStoreChannel", BuildConfigDelegate.CHANNEL)
                                remove("idToken")
                                remove("sign")
                                remove("nonce")
                                remove("refreshtoken")
                            }
                        }
                    }
                }

                override fun eventInterceptor(): EventInterceptor {
                    // The second argument is ignored; the verdict comes only from
                    // SentryEventSampleFilter.shouldDrop.
                    return EventInterceptor { sentryEvent, _ ->
                        SentryEventSampleFilter.shouldDrop(sentryEvent)
                    }
                }

                override val versionCode: String get() {
                    return "${BuildConfigDelegate.VERSION_CODE}"
                }

                override val applicationId: String get() {
                    return BuildConfigDelegate.APPLICATION_ID
                }

                override fun logger(): ILogger {
                    return object : ILogger {
                        /**
                         * Reports every level as enabled, and none of the log overloads below uses
                         * the level.
                         */
                        override fun isEnabled(level: SentryLevel?): Boolean {
                            return true
                        }

                        override fun log(
                            level: SentryLevel,
                            message: String,
                            vararg args: Any?,
                        ) {
                            // Logs at verbose level without applying args, so format placeholders
                            // in message stay as written.
                            FtLogger.v("SentryMetrics", message)
                        }

                        override fun log(
                            level: SentryLevel,
                            message: String,
                            throwable: Throwable?,
                        ) {
                            // Both throwable overloads log at error level whatever the Sentry
                            // level is.
                            FtLogger.e("SentryMetrics", message, throwable)
                        }

                        override fun log(
                            level: SentryLevel,
                            throwable: Throwable?,
                            message: String,
                            vararg args: Any?,
                        ) {
                            FtLogger.e("SentryMetrics", message, throwable)
                        }
                    }
                }

                // Fixed at 1.0 for every build.
                override val tracesSampleRate: Double get() {
                    return 1.0
                }

                override val tracesSampler: Double get() {
                    return 1.0
                }

            })
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

}
