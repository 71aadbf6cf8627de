/*
 * Holds a list of restaurant beans for a RecyclerView and binds each one to a
 * NormalRestaurantWidget row. Row taps go to a single click callback, while long presses and
 * feedback taps open the feedback view through RestaurantFeedbackManager. Each bean keeps its own
 * tag expand state. The feedback view reports back through a listener that either removes a row
 * from the backing list or clears its dislike reason, and then refreshes the adapter.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.adapter

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.app.restaurants.Constants
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantWidget

/**
 *
 * 追风食神数据适配器
 */
class EnPursuitRestaurantLandingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; if it is never set, row taps do nothing.
     */
    private var itemClick: ((data: RestaurantListItemBean) -> Unit)? = null

    /**
     * Single backing list for every read and write in the adapter, including removals made by the
     * feedback listener.
     */
    private val mRestaurantList: MutableList<RestaurantListItemBean> = mutableListOf()

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter what is
     * displayed but reach the RecyclerView only after a notify call.
     */
    fun getData(): MutableList<RestaurantListItemBean> = mRestaurantList

    fun setItemClickListener(itemClick: (data: RestaurantListItemBean) -> Unit) {
        this.itemClick = itemClick
    }

    /**
     * Replaces all contents and redraws every row; an empty list clears the screen.
     */
    fun setNewData(restList: List<RestaurantListItemBean>) {
        mRestaurantList.clear()
        mRestaurantList.addAll(restList)
        notifyDataSetChanged()
    }

    /**
     * 追加数据
     */
    fun appendNewData(restList: List<RestaurantListItemBean>) {
        // Adds to the end and refreshes every row, not just the appended range.
        mRestaurantList.addAll(restList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pursuit_restaurant_landing_item_layout, parent, false)
        // Every row uses one layout, and bindData casts its root view to NormalRestaurantWidget,
        // so that layout's root must be that widget.
        return RestaurantHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener is attached again on each bind, so a recycled holder reports the bean
        // at its current position.
        val bean = mRestaurantList[position]
        // item点击
        holder.itemView.onNoDoubleClickListener {
            itemClick?.invoke(bean)
        }
        (holder as? RestaurantHolder)?.bindData(bean)
    }

    override fun getItemCount(): Int {
        return mRestaurantList.size
    }


    /**
     * isTagsSpread 标签是否展开，
     * openFeedback 反馈功能是否开启
     */
    inner class RestaurantHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(data: RestaurantListItemBean) {

            val bean = NormalRestaurantModuleBean(
                data,
                Constants.InformationFlowItemType.NORMAL_RESTAURANT.typeName,
                "",
                null
            )
            // The feedback switch is read from ApplicationMemory on each bind and stored on the
            // bean, so the long-press check below sees the current setting.
            bean.data?.isOpenFeedback = ApplicationMemory.getInstance().isOpenFeedback()

            // Restores the expand state that the tag arrow callback at the end of this method
            // writes back to the bean, so a recycled row keeps the state the user left it in.
            bean.isSelect = data.isTagsSpread//是否展开
            //长按显示反馈view
            itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    val moduleData = bean.data
                    // Returning false leaves the long press unconsumed when there is no data or
                    // feedback is off.
                    if (null == moduleData || !moduleData.isOpenFeedback) {
                        return false
                    }
                    itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS) //震动1下
                    val mediaContainer: View = itemView.findViewById(R.id.fl_media_container)
                    // A long press passes null where the feedback tap below passes the widget's
                    // flag; each call creates a new listener instance bound to this adapter.
                    RestaurantFeedbackManager.instance.showEnFeedbackFunctionView(
                        mediaContainer,
                        data,
                        layoutPosition,
                        null,
                        ISimilarMerchantAdapterListener()
                    )
                    return true
                }
            })
            (itemView as? NormalRestaurantWidget)?.bindData(bean)
            //点击反馈事件
            (itemView as? NormalRestaurantWidget)?.setOnRestaurantFeedbackClick { flag ->
                val mediaContainer: View = itemView.findViewById(R.id.fl_media_container)
                RestaurantFeedbackManager.instance.showEnFeedbackFunctionView(
                    mediaContainer,
                    data,
                    layoutPosition,
                    flag,
                    ISimilarMerchantAdapterListener()
                )
            }
            //收起/展开
            (itemView as NormalRestaurantWidget).setOnRestaurantTagArrowClick { isTagsSpread ->
                data.isTagsSpread = isTagsSpread
            }
        }
    }

    private inner class ISimilarMerchantAdapterListener :
        SimilarMerchantAdapterListener<RestaurantListItemBean> {

        override fun removeRestaurantItem(view: View?, position: Int) {
            // Out-of-range positions, such as a layoutPosition of -1 for a row no longer laid out,
            // are ignored.
            if (position < 0 || position >= getData().size) return
            getData().removeAt(position)
            notifyDataSetChanged()
        }

        override fun cancelRestaurantDislike(data: RestaurantListItemBean?, position: Int) {
            // Clears the reason to an empty string and refreshes only that row; a null bean still
            // triggers the refresh.
            data?.userUnlikeReason = ""
            notifyItemChanged(position)
        }
    }
}
