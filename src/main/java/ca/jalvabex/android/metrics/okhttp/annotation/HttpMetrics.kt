package ca.jalvabex.android.metrics.okhttp.annotation

/**
 * @description: HttpMetrics
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpMetrics(
    val enable: Boolean = true,
    val filter: IntArray = [],
)
