package ca.jalvabex.common.net.annotation

/**
 * 保持 url 不变化的注解
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class KeepUrlAnnotation
