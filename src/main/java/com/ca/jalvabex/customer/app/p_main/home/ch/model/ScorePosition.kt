/*
 * Enumerates the positions a score can take, including NONE.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

enum class ScorePosition {
    INFORMATION,

    LEFT_PANEL,

    STATUS_OR_RANK,

    NONE
}
