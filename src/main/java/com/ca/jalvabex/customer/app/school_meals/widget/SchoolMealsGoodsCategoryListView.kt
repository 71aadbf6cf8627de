/*
 * A vertical list of delivery-schedule categories that highlights the selected row and its
 * neighbours, scrolls it toward the middle, and shows per-category purchased counts taken from a
 * cart. bindData must run first: it installs the layout manager, adapter, footer, click handler
 * and scroll listener, and selects row 0. Taps, moveToSelectedCategory and
 * updateCategoryNumberByShopCart all then work on that adapter's data list. Cart counts are
 * recomputed off the main thread and redrawn on it, and onDestroy cancels any work still pending.
 */
package com.ca.jalvabex.customer.app.school_meals.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.school_meals.adapter.SchoolMealsGoodsCategoryAdapter
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsDeliveryScheduleInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class SchoolMealsGoodsCategoryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Id of the currently selected category; moveToSelectedCategory compares against it to skip
     * repeat requests.
     */
    private var categoryId: String? = null
    /**
     * Starts with an empty list, so count updates or selections made before bindData touch no
     * rows.
     */
    private var goodsCategoryAdapter = SchoolMealsGoodsCategoryAdapter(ArrayList())
    /**
     * Holds the cart-count subscriptions so onDestroy can cancel them together.
     */
    private val disposable = CompositeDisposable()

    fun bindData(
        goodsCategoryList: MutableList<SchoolMealsDeliveryScheduleInfo?>?,
        clickCategoryListener: (String) -> Unit,
        scrollStateChangedListener: ((Boolean) -> Unit)? = null
    ) {
        // A null list and an empty list both hide the view and leave the previous adapter in
        // place.
        goodsCategoryList ?: run {
            visibility = View.GONE
            return
        }
        goodsCategoryList.takeIf { it.isNotEmpty() } ?: kotlin.run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        layoutManager = LinearLayoutManager(context)
        categoryId = goodsCategoryList[0]?.id.toString()
        goodsCategoryAdapter = SchoolMealsGoodsCategoryAdapter(goodsCategoryList.filterNotNull().toMutableList())
        // The footer's height, FOOTER_HEIGHT dp, is also used by moveToCenter when it works out
        // how far to scroll.
        goodsCategoryAdapter.addFooterView(getEmptyView(R.drawable.bg_category_grey))
        // A tap restyles the rows and scrolls first, then reports the tapped row's id to the
        // caller.
        goodsCategoryAdapter.setOnItemClickListener { _, _, position ->
            clickItemView(position)
            moveToCenter(position)
            goodsCategoryAdapter.getItem(position)?.let {
                clickCategoryListener.invoke(it.id.toString())
            }
        }
        adapter = goodsCategoryAdapter
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isNestedScrollingEnabled.not()) return
                // SCROLL_STATE_IDLE is 0, so the listener gets true while dragging or settling and
                // false once scrolling stops.
                scrollStateChangedListener?.invoke(newState != 0)
            }
        })
        // Selects the first row, matching the categoryId set from the first entry above.
        clickItemView(0)
    }

    private fun getEmptyView(@DrawableRes resId: Int): View {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FOOTER_HEIGHT.dp2px())
        view.setBackgroundResource(resId)
        return view
    }

    fun updateCategoryNumberByShopCart(data: MiniShopCartBean?) {
        data?.let {
            val disposable = updateCategoryNumber(it)
            this.disposable.add(disposable)
        }
    }

    /**
     * All counts are zeroed at once on the calling thread. The matching then runs on a new
     * single-thread executor, and the list is redrawn on the main thread when it completes.
     * Example: if a cart item with count 2 matches category A's start time and category B's end
     * time, both A and B receive 2.
     */
    private fun updateCategoryNumber(data: MiniShopCartBean): Disposable {
        val dataList = goodsCategoryAdapter.data.onEach {
            it?.purchasedCount = 0
        }
        return Observable.just(dataList)
            .map {
                // A cart item counts toward a category when either its start or its end time matches
                dataList.filterNotNull().forEach { dataBean ->
                    data.cardItems?.filterNotNull()?.forEach { item ->
                        if (item.deliveryStartTime == dataBean.deliveryStartTime?.toString() ||
                            item.deliveryEndTime == dataBean.deliveryEndTime?.toString()
                        ) {
                            dataBean.updateCategoryCount(item.count)
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {}, {
                goodsCategoryAdapter.notifyDataSetChanged()
            })
    }

    /**
     * Example with position 2: index 1 becomes TYPE_SELECTED_LAST, index 2 becomes TYPE_SELECTED,
     * index 3 becomes TYPE_SELECTED_NEXT, and every other index becomes TYPE_OTHER. The bounds
     * checks stop a neighbour style from being given to an index outside the list.
     */
    private fun clickItemView(position: Int) {
        goodsCategoryAdapter.data.filterNotNull().forEachIndexed { index, schoolMealsDeliveryScheduleInfo ->
            if (index + 1 < goodsCategoryAdapter.data.size && index + 1 == position) {
                schoolMealsDeliveryScheduleInfo.bgDrawableType = "TYPE_SELECTED_LAST"
            } else if (index == position) {
                schoolMealsDeliveryScheduleInfo.bgDrawableType = "TYPE_SELECTED"
            } else if (index - 1 >= 0 && index - 1 == position) {
                schoolMealsDeliveryScheduleInfo.bgDrawableType = "TYPE_SELECTED_NEXT"
            } else {
                schoolMealsDeliveryScheduleInfo.bgDrawableType = "TYPE_OTHER"
            }
        }
        goodsCategoryAdapter.notifyDataSetChanged()
    }

    fun moveToSelectedCategory(categoryId: String?) {
        // Requests that arrive while the list is moving are ignored, so an outside selection does
        // not fight a scroll already in progress.
        if (this.categoryId == categoryId || scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        this.categoryId = categoryId
        var position = 0
        // If several rows share the id, the last one wins; if none matches, position stays 0.
        goodsCategoryAdapter.data.forEachIndexed { index, schoolMealsDeliveryScheduleInfo ->
            if (categoryId == schoolMealsDeliveryScheduleInfo?.id) {
                position = index
            }
        }
        clickItemView(position)
        moveToCenter(position)
    }

    /**
     * Scroll amount = child top − (visible height − ITEM_HEIGHT)/2 + FOOTER_HEIGHT/2, all in px.
     * Example at 1px per dp: height 600, child top 300 → 300 − 277 + 64 = 87. A row that is off
     * screen has no child view, so its top is taken as 0.
     */
    private fun moveToCenter(position: Int) {
        when (val layoutManage = layoutManager) {
            is LinearLayoutManager -> {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                val center = rect.bottom - rect.top - ITEM_HEIGHT.dp2px()
                val child = getChildAt(position - layoutManage.findFirstVisibleItemPosition())
                val scrollY = child?.top ?: 0
                scrollBy(0, scrollY - center / 2 + FOOTER_HEIGHT.dp2px() / 2)
            }
        }
    }

    fun onDestroy() {
        if (!disposable.isDisposed) {
            // After this, any disposable added to the composite is disposed at once.
            disposable.dispose()
        }
    }

    companion object {
        /**
         * Both heights are in dp and are turned into px through dp2px wherever they are used.
         */
        const val FOOTER_HEIGHT = 128
        const val ITEM_HEIGHT = 46
    }
}
