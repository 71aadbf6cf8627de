package com.jalvabex.ca.common.location.config

/**
 * Dsl of builder of LocationConfig
 */
fun locationConfig(block: LocationConfigDsl.() -> Unit): LocationConfig {
    // Starts from the defaults, so any field the block leaves unset keeps its default value.
    val builder = LocationConfig()
    block.invoke(builder)
    return builder
}
