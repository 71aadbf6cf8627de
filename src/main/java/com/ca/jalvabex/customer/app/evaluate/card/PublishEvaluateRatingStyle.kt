/*
 * Chooses the star size of a rating row: SMALE or BIG.
 */
package com.ca.jalvabex.customer.app.evaluate.card

enum class PublishEvaluateRatingStyle {
    SMALE, BIG
}
