/*
 * Immutable holder for a possibly null body string and a length.
 */
package ca.jalvabex.common.monitor

internal data class ResSafeModel(val body: String?, val length: Long)
