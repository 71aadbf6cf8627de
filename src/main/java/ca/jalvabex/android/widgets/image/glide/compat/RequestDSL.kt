package ca.jalvabex.android.widgets.image.glide.compat

/**
 * DSL Marker
 *
 * @see DslMarker
 */
@DslMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestDSL
