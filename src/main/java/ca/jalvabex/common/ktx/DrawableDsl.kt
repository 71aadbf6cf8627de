/*
 * Marks DSL builder types so that, inside nested lambdas, outer receivers can't be used
 * implicitly.
 */
package ca.jalvabex.common.ktx

@DslMarker
annotation class DrawableDsl
