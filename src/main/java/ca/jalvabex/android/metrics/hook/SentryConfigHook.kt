package ca.jalvabex.android.metrics.hook

import io.sentry.ILogger

/**
 * @description: Sentry配置接口
 */
interface SentryConfigHook {
    /**
     *  Sentry Data Source Name
     * */
    val dns: String

    /**
     * The version code
     * */
    val versionCode: String

    /**
     * Discover the application identifier
     * */
    val applicationId: String

    /**
     * Discover the environment
     * */
    val environment: String

    /**
     * Get tracesSampleRate
     * */
    val tracesSampleRate: Double

    /**
     * Get tracesSampler
     * */
    val tracesSampler: Double

    /**
     * Set an interceptor for events.
     * */
    fun eventInterceptor(): EventInterceptor? = null

    /**
     * Set an interceptor to modify breadcrumb before storing it.
     * */
    fun breadcrumbInterceptor(): BreadcrumbInterceptor? = null

    /**
     * Provide the user info.
     * */
    fun configUser(): SentryUserHook? = null

    /**
     * Provide the common params.
     * */
    fun configParams(): SentryCommonParamsHook? = null


    /**
     * Optional logger; null by default, like the other hooks here, so implementers only override
     * what they need.
     */
    fun logger(): ILogger? = null
}
