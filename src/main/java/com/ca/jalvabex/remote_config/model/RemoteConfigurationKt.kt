/*
 * Matches an input against an optional StringConditions list. A null list accepts everything and
 * an empty list rejects everything. Otherwise the first matching condition stops the scan with
 * true.
 */
@file:JvmName("RemoteConfigurationKt")

package com.ca.jalvabex.remote_config.model

import com.ca.jalvabex.remote_config.condition.StringConditions

/**
 * 条件集合 predicate
 *
 * 集合为 null 时认为全匹配，空列表不匹配，否则任一条件匹配即可
 */
internal fun List<StringConditions>?.predicate(input: String) =
    when {
        this == null -> true
        this.isEmpty() -> false
        else -> {
            var match = false
            for (sc in this) {
                if (sc.predicate(input)) {
                    match = true
                    break
                }
            }
            match
        }
    }
