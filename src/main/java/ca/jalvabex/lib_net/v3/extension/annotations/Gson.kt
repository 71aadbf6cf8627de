/*
 * Marker annotation for functions, kept at runtime so reflection can read it while a request runs.
 */
package ca.jalvabex.lib_net.v3.extension.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Gson()
