package ca.jalvabex.android.net.extension.annotations

/**
 * key 对域名的标识，在配置域名时指定key和域名的对应关系
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class Domain(val domainKey: String)
