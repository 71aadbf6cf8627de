package com.ca.jalvabex.model.common

/**
 * Returns the entry whose value equals the string exactly, case included, or null if none does.
 */
fun findAppModuleEnums(value: String): AppModuleEnums? =
    AppModuleEnums.entries.find { it.value == value }
