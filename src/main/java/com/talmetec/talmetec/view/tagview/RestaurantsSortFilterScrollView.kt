package com.talmetec.talmetec.view.tagview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantFilter
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantLoader

/**
 * The bar above a restaurant list: a tag for its sort (the sort in force) and one for its cuisine (the cuisine picked);
 * a tap on either is told to the listener, which opens the choice.
 */
class RestaurantsSortFilterScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnRestaurantsSortFilterScrollViewListener {
        fun onSortTagClicked(view: RestaurantSortFilterTagView)
        fun onCuisineSortTagClicked(view: RestaurantSortFilterTagView)
    }

    private val sortTag = RestaurantSortFilterTagView(context)
    private val cuisineTag = RestaurantSortFilterTagView(context)
    private var loader: RestaurantLoader? = null
    private var listener: OnRestaurantsSortFilterScrollViewListener? = null
    private val sortObserver = Observer<RestaurantFilter> { sortTag.setText(it.sortType.label) }

    init {
        isHorizontalScrollBarEnabled = false
        addView(LinearLayout(context).apply {
            addView(sortTag)
            addView(cuisineTag)
        })
        sortTag.setOnClickListener { listener?.onSortTagClicked(sortTag) }
        cuisineTag.setOnClickListener { listener?.onCuisineSortTagClicked(cuisineTag) }
    }

    /** Shows the list's sort and cuisine, and follows its sort while on screen. */
    fun bind(loader: RestaurantLoader) {
        this.loader?.restaurantFilter?.removeObserver(sortObserver)
        this.loader = loader
        cuisineTag.updateFilter(loader.cuisineFilter)
        loader.restaurantFilter.value?.let { sortTag.setText(it.sortType.label) }
        if (isAttachedToWindow) loader.restaurantFilter.observeForever(sortObserver)
    }

    fun setFilterSource(loader: RestaurantLoader) = bind(loader)

    fun setOnRestaurantsSortFilterScrollViewListener(listener: OnRestaurantsSortFilterScrollViewListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loader?.restaurantFilter?.observeForever(sortObserver)
    }

    override fun onDetachedFromWindow() {
        loader?.restaurantFilter?.removeObserver(sortObserver)
        super.onDetachedFromWindow()
    }
}
