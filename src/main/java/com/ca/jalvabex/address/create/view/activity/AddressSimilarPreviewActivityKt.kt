/*
 * Key of the extra carrying the chosen place id back to the caller.
 */
@file:JvmName("AddressSimilarPreviewActivityKt")

package com.ca.jalvabex.address.create.view.activity

internal const val RESULT_KEY_SELECTED_PLACE_ID = "RESULT_KEY_SELECTED_PLACE_ID"
