/*
 * Supplies the review filter tags to a MaterialTagFlowLayout and keeps at most one of them
 * selected, with negative tags using a separate layout. A click toggles the selection and repaints
 * every child's selected state through the layout captured in onCreateView. It then reports the
 * selected tag's commentTagId to the listener, or null after deselecting.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewFilterInfoBean

class RestaurantInStoreReviewTagAdapter constructor(
    private val filterList: List<ChRestaurantInStoreReviewFilterInfoBean>
) : MaterialTagFlowLayout.TagFlowAdapter() {
  private var tagClickListener: RestaurantInStoreReviewTagClickListener? = null
  /**
   * The single selected tag, matched with equals; null means no filter.
   */
  private var selectInfoBean: ChRestaurantInStoreReviewFilterInfoBean? = null
  private var rootView: MaterialTagFlowLayout? = null

  override fun onCreateView(context: Context?, parnet: MaterialTagFlowLayout?, position: Int): View {
    // Kept so that a click can restyle all tag views without rebinding them.
    rootView = parnet
    return filterList[position].let {
      if (it.isNegative()) {
        LayoutInflater.from(context)
            .inflate(R.layout.restaurant_in_store_negative_review_filter_item_adapter, null)
            .apply { (this as TextView).text = it.content }
      } else {
        LayoutInflater.from(context)
            .inflate(R.layout.restaurant_in_store_review_filter_item_adapter, null)
            .apply { (this as TextView).text = it.content }
      }
    }
  }

  override fun onBindView(view: View, position: Int) {
    // Rebinding restores the selected state from selectInfoBean.
    view.isSelected = filterList[position] == selectInfoBean
  }

  override fun getCount(): Int {
    return filterList.size
  }

  fun setRestaurantInStoreReviewTagClickListener(listener: RestaurantInStoreReviewTagClickListener?) {
    tagClickListener = listener
  }

  override fun onViewClicked(view: View, pos: Int) {
    super.onViewClicked(view, pos)
    // Example: with tag 1 selected, clicking tag 1 clears it and sends null, while clicking tag 2
    // selects it and sends its id.
    val clickTag = selectInfoBean == filterList[pos]
    if (clickTag) {
      //点击之前已选中的，则置空
      selectInfoBean = null
    } else {
      //点击未选中状态的
      selectInfoBean = filterList[pos]
    }
    //更新界面选中状态
    updateViewStatus()
    tagClickListener?.tagSelected(selectInfoBean?.commentTagId)
  }

  private fun updateViewStatus() {
    rootView?.let { rootView ->
      val count = rootView.childCount
      for (index in 0 until count) {
        val tagView = rootView.getChildAt(index)
        // Children beyond the list size are left untouched.
        if (index < filterList.size) {
          tagView.isSelected = filterList.getOrNull(index) == selectInfoBean
        }
      }
    }
  }
}
