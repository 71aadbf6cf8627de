/*
 * Two reward states, and each constant uses its own name as its status string.
 */
package com.ca.jalvabex.model.vip

enum class VipRetentionRewardsStatus(val status: String) {
    INIT("INIT"),
    CLAIM("CLAIM")
}
