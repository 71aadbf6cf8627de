/*
 * Declares two private string type tags, visible only within this file.
 */
package com.ca.jalvabex.model.order.detail

private const val TYPE_FIXED: String = "FIXED"

private const val TYPE_CUSTOM: String = "CUSTOM"
