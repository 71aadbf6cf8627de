package ca.jalvabex.common.anotation

/**
 * @Description: 注解用于标记接口方法，用于判断是否需要对token进行刷新操作
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TokenAutoRefresh(val enable:Boolean = true)
