/*
 * Exposes the SOURCE_KEY string constant to Java callers through the class UDeskSourceEnumKt.
 */
@file:JvmName("UDeskSourceEnumKt")

package com.ca.jalvabex.model.common

const val SOURCE_KEY = "source"
