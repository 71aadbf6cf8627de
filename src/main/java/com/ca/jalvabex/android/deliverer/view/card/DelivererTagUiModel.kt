/*
 * Carries a tag card's label and tags; null or empty tags hide the card.
 */
package com.ca.jalvabex.android.deliverer.view.card

data class DelivererTagUiModel(val label: String?, val tags: List<String>?)
