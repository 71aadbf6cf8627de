/*
 * Defines one source page kind, REVIEW, whose type string matches its name.
 */
package com.ca.jalvabex.model.restaurant.evaluate

enum class SourcePageType(val type: String) {
	REVIEW("REVIEW")
}
