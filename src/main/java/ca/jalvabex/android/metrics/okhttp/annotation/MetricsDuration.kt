package ca.jalvabex.android.metrics.okhttp.annotation

/**
 * @description: 接口响应时长注解
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MetricsDuration(
    val duration: Long = 3000L,
    val enable: Boolean = true,
)
