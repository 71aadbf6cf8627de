/*
 * Marks parameters that carry a log level; kept only in source.
 */
package ca.jalvabex.android.logger

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class LogLevelAnnotation
