/*
 * Shows a horizontal strip of category items that behaves as a single choice. bindData hides the
 * view when there are no non-null items. Otherwise it stores the listener, submits the items with
 * the current simple-state flag, and after the next layout scrolls the preselected position toward
 * the middle. A tap selects the matching item, redraws, scrolls it toward the middle and then
 * notifies the listener. setSimpleState pushes a new flag to every item, and only does so when the
 * flag changes.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.EnRestaurantsListCategoryAdapter
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import com.jalvabex.utils.phone.ScreenUtil

class EnRestaurantsListCategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):RecyclerView(context,attrs,defStyleAttr){
    /**
     * Created lazily, so initView, which runs from init, builds the one adapter instance that all
     * later calls share.
     */
    private val categoryAdapter by lazy {
        EnRestaurantsListCategoryAdapter()
    }
    private var listener: EnRestaurantsListCategoryListener? = null
    /**
     * Kept here so that items submitted later in bindData get the flag that was set before they
     * arrived.
     */
    private var isSimpleState: Boolean = false

    init {
        initView()
    }
    private fun initView(){
        layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        isNestedScrollingEnabled = false
        adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            if(position in 0 until adapter.items.size){
                val itemData = adapter.items.getOrNull(position)
                adapter.items.forEach {
                    // Selection is by id, so every item sharing the tapped id is marked. If the
                    // tapped item has a null id, items with null ids are selected.
                    it.selected = itemData?.id == it.id
                }
                adapter.notifyDataSetChanged()
                moveToCenter(position)
                listener?.onCategoryItemClick(position,itemData)
            }
        }
    }

    fun bindData(categoryBean: CategoryBean?,listener:EnRestaurantsListCategoryListener){
        if (categoryBean?.items?.filterNotNull()?.isNotEmpty() == true) {
            visibility = View.VISIBLE
            // The listener is replaced only when there is data to show; a call with empty data
            // keeps the previous listener.
            this.listener = listener
            categoryAdapter.submitList(categoryBean.items?.filterNotNull()?.onEach { it.simpleState = isSimpleState })
            // Scrolling waits for layout because before it there are no child views to measure; a
            // null position skips the scroll.
            initToCenter(categoryBean.getSelectedPosition())
        } else visibility = View.GONE
    }

    fun setSimpleState(simpleState: Boolean) {
        if (isSimpleState != simpleState){
            this.isSimpleState = simpleState
            categoryAdapter.items.forEach {
                it.simpleState = isSimpleState
            }
            adapter?.notifyDataSetChanged()
        }
    }
    private fun initToCenter(position: Int?){
        if(position != null){
            viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removed first so the scroll runs once, not on every later layout pass.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    moveToCenter(position)
                }
            })
        }
    }

    private fun moveToCenter(position: Int){
        val mLayoutManager = layoutManager as? LinearLayoutManager
        if(mLayoutManager != null){
            // Turns the adapter position into a child index. It returns null when the item is not
            // laid out, for example position 12 when only positions 0 to 6 are visible.
            val view = getChildAt(position -mLayoutManager.findFirstVisibleItemPosition() )
            if(view != null){
                // Scrolls so that the child's right edge lands 35dp right of the middle. When the
                // item is off screen, it estimates from 70dp per item. For example, at density 3
                // on a 1080px screen, position 10 scrolls by 2100 - 540 + 52.5, which truncates to
                // 1612px.
                smoothScrollBy(view.right - width/2 - 35.dp2px(),0)
            }else smoothScrollBy(((70f.dp2px() * position)-ScreenUtil.getScreenWidthPx(context)/2f + 35f.dp2px()/2).toInt(),0)
        }


    }
}
