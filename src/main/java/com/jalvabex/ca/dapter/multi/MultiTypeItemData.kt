/*
 * Pairs an adapter view-type code with its item payload for multi-type lists.
 */
package com.jalvabex.ca.dapter.multi

data class MultiTypeItemData<T>(val type: Int, val data: T)
