package ca.jalvabex.android.payment.model.request.bind

/**
 * 绑卡请求DSL的作用域注解
 */
@DslMarker
@Retention(AnnotationRetention.RUNTIME)
internal annotation class StripeBindCardRequestAnnotation
