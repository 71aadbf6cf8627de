package ca.jalvabex.lib_net.v3.extension.annotations

/**
 * 模拟数据接口
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Mock(
    val url: String
)
