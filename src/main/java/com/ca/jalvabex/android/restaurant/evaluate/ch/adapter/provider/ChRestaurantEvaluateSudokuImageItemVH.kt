/*
 * Wraps the sudoku-image evaluation layout's binding, giving the adapter listener access to its
 * top card, image view and bottom views.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateSudokuImageItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChRestaurantEvaluateSudokuImageItemVH(viewBinding: RestaurantEvaluateSudokuImageItemLayoutBinding)
    : FTQuickViewHolderCompat<RestaurantEvaluateSudokuImageItemLayoutBinding>(viewBinding)
