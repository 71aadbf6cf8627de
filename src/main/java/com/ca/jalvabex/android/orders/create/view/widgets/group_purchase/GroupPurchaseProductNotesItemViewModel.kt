/*
 * Data for GroupPurchaseProductNotesItemView; a null notesList makes that view hide itself.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

data class GroupPurchaseProductNotesItemViewModel(
    val notesIconFont: String?,
    val notesTitle: String?,
    val notesList: List<String>?
)
