package ca.jalvabex.lib_net.v3.extension.annotations

import java.util.concurrent.TimeUnit

/**
 * 网络接口请求配置注解
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HttpRequestConfig(
    // 连接超时
    val connectTimeOut: Int = 0,
    val connectTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    // 读超时
    val readTimeOut: Int = 0,
    val readTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    // 写超时
    val writeTimeOut: Int = 0,
    val writeTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
)
