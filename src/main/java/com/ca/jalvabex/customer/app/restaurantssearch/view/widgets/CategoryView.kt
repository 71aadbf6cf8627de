/*
 * Shows a horizontal, single-select strip of category chips and reports which one is chosen.
 * bindData hides the strip for a null or empty list; otherwise it builds a new CategoryAdapter
 * over a copy of the list and wires up clicks. A click marks the chosen item, notifies the
 * CategoryViewListener and scrolls that item toward the middle. itemsList and the adapter share
 * the same ItemsBean objects, so flags set through itemsList (selected, simpleState) appear after
 * notifyDataSetChanged. getSelectedData reads the selection back as filter items, and simpleState
 * can be toggled before or after binding.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.view.KTXCustomView
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.CategoryAdapter
import com.ca.jalvabex.customer.databinding.LayoutCategoryViewBinding
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.jalvabex.utils.phone.ScreenUtil

class CategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<LayoutCategoryViewBinding>(context, attrs, defStyleAttr) {
    private var adapter: CategoryAdapter? = null
    /**
     * The bound list; the adapter holds a copy of the list but the same elements, so changing
     * entries here is what the adapter renders.
     */
    private var itemsList: List<ItemsBean>? = null
    override fun createViewBinding(): LayoutCategoryViewBinding {
        return LayoutCategoryViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {
        mViewBinding.categoryRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bindData(itemsList: List<ItemsBean>?, selectedPosition: Int?, gioListener: (() -> Unit)?) {
        // A null or empty list hides the view and returns early, leaving any earlier itemsList and
        // adapter as they were.
        if (itemsList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // Stamps the current simpleState onto each new item so a toggle made before binding is
        // kept.
        this.itemsList = itemsList.onEach { it.simpleState = isSimpleState }
        visibility = VISIBLE
        adapter = CategoryAdapter(this.itemsList?.toMutableList())
        mViewBinding.categoryRv.adapter = adapter
        // Click positions are checked against itemsList before use; then the selection, the
        // listener callback and the scroll happen in that order.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (CollectionUtils.checkPositionInCollection(this.itemsList, position)) {
                selectedItem(this.itemsList?.get(position))
                listener?.onItemClick(position)
                moveToCenter(position)
            }
        }
        // Centering waits until layout; gioListener runs afterwards, once for each non-empty bind.
        initToCenter(selectedPosition)
        gioListener?.invoke()
    }

    private fun moveToCenter(position: Int) {
        if (mViewBinding.categoryRv.layoutManager is LinearLayoutManager) {
            // Converts the adapter position to a child index: with first visible item 2 and
            // position 5, the child is at index 3; positions outside the laid-out children give
            // null.
            val first = mViewBinding.categoryRv.getChildAt(
                position -
                        ((mViewBinding.categoryRv.layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition()
            )
            if (first != null) {
                // Scrolls so the point 35dp left of the item's right edge lands at the list's
                // horizontal middle; e.g. right=500px, width=800px and 35dp=105px give a scroll of
                // -5px.
                val moveTo = (first.right - mViewBinding.categoryRv.width / 2 - dp2px(35))
                mViewBinding.categoryRv.smoothScrollBy(moveTo, 0)
            } else {
                // Item not laid out yet: estimate its offset from the fixed item width
                val moveToV2 = position * dp2px(70f) -
                        (ScreenUtil.getScreenWidthPx(context) / 2f) +
                        dp2px(35f) / 2f
                mViewBinding.categoryRv.smoothScrollBy(moveToV2.toInt(), 0)
            }
        }
    }

    private fun initToCenter(selectedPosition: Int?) {
        if (selectedPosition != null) {
            mViewBinding.categoryRv.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removes itself first so the scroll runs only on the first layout pass
                        // after binding, when children exist for getChildAt.
                        mViewBinding.categoryRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        moveToCenter(selectedPosition)
                    }
                }
            )
        }
    }

    private fun selectedItem(itemsBean: ItemsBean?) {
        this.itemsList?.forEach {
            // Every item whose id equals the clicked item's id becomes selected and all others are
            // cleared, then the whole list is redrawn.
            it?.selected = it?.id == itemsBean?.id
        }
        adapter?.notifyDataSetChanged()
    }

    fun getSelectedData(): MutableList<RestaurantListSelectedFilterItems> {
        var result: RestaurantListSelectedFilterItems? = null
        this.itemsList?.forEach {
            if (it?.isSelected() == true) {
                // If several items are selected, the last one in list order wins.
                result = RestaurantListSelectedFilterItems(it.code, listOfNotNull(it.id), it.parameter)
            }
        }
        // Returns zero or one element: empty when nothing is selected or no list was bound.
        return mutableListOf<RestaurantListSelectedFilterItems>().also {
            if (result != null) {
                it.add(result!!)
            }
        }
    }

    private var isSimpleState = false

    var simpleState: Boolean
        get() = isSimpleState
        set(value) {
            // Only a real change touches the items and redraws the list.
            if (isSimpleState != value) {
                isSimpleState = value
                itemsList?.forEach {
                    it?.simpleState = isSimpleState

                }
                adapter?.notifyDataSetChanged()
            }
        }

    private var listener: CategoryViewListener? = null

    fun setCategoryViewListener(listener: CategoryViewListener) {
        this.listener = listener
    }

    interface CategoryViewListener {
        fun onItemClick(position: Int)
    }
}
