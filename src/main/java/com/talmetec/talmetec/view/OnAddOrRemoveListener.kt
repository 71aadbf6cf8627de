/*
 * Callbacks MealCounterView fires before it adds or removes a meal.
 */
package com.talmetec.talmetec.view

interface OnAddOrRemoveListener {
    fun onAddClicked()
    fun onRemoveClicked()
}
