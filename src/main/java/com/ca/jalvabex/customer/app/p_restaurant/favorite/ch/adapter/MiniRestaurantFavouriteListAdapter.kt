/*
 * Shows a flat list of title rows and restaurant rows; a row whose bean has no restaurant is kept
 * in the list but collapsed to zero height. In edit mode a tap toggles the row in
 * selectedRestaurantList and reports the new count to the select-all listener; otherwise a tap
 * goes through clickRestaurantItem. setNewData, setRestaurantEditMode and setSelectAllMode each
 * clear the selection and rebind every row, and getSelectIds hands the caller the ids of the
 * selected rows.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemModule
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantScoreAndStatusAndRankModule
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ScorePosition
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantFavouriteUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteListItemType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.databinding.RestaurantFavouriteItemTitleLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantFavouriteMiniItemLayoutBinding
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule

class MiniRestaurantFavouriteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; each row's viewType picks its holder, title rows use viewTitle and
     * the others use restaurant.
     */
    private val restaurantList: MutableList<MiniRestaurantFavouriteUIModuleBean> = ArrayList()
    /**
     * Membership is checked with contains and remove, so it depends on the beans' equals.
     */
    private val selectedRestaurantList: MutableList<MiniRestaurantItemBean> = ArrayList()
    /**
     * Decides whether check icons show and whether a row tap selects or opens.
     */
    private var editMode = false
    private var selectAllListener: RestaurantFavouriteListSelectAllListener? = null
    /**
     * Recomputed only in setNewData; setSelected compares the selection size against it.
     */
    private var selectAllCount = 0

    fun setRestaurantFavouriteListListener(listener: RestaurantFavouriteListSelectAllListener?) {
        this.selectAllListener = listener
    }

    /**
     * Replaces all rows; a null or empty list leaves the adapter empty. Example: a title, two
     * restaurant rows and one row with a null restaurant give a selectAllCount of 2.
     */
    fun setNewData(list: List<MiniRestaurantFavouriteUIModuleBean>?) {
        selectedRestaurantList.clear()
        restaurantList.clear()
        if (!list.isNullOrEmpty()) {
            restaurantList.addAll(list)
        }
        // Select-all target counts non-title rows that hold a restaurant, so neither a title row nor
        // a hidden row blocks "all selected" from becoming true.
        selectAllCount = restaurantList.filter { it.viewType != RestaurantFavouriteListItemType.TYPE_TITLE.code && it.restaurant != null }.size
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return restaurantList[position].viewType
    }

    /**
     * Beans whose restaurantId is null are dropped, so this list can be shorter than the count
     * reported to the listener.
     */
    fun getSelectIds(): List<String> {
        return selectedRestaurantList.mapNotNull { it.restaurantId }
    }

    /**
     * Entering or leaving edit mode drops the selection, but the listener is not called here.
     */
    fun setRestaurantEditMode(mode: Boolean) {
        selectedRestaurantList.clear()
        this.editMode = mode
        notifyDataSetChanged()
    }

    /**
     * False just clears the selection; true selects every restaurant row. Neither case calls the
     * listener.
     */
    fun setSelectAllMode(selectAllMode: Boolean) {
        selectedRestaurantList.clear()
        if (selectAllMode) {
            restaurantList.forEach {
                if (it.viewType != RestaurantFavouriteListItemType.TYPE_TITLE.code) {
                    // Rows without a restaurant are skipped; selectAllCount leaves them out too.
                    it.restaurant?.let { bean -> selectedRestaurantList.add(bean) }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Toggles one bean. Example: with selectAllCount 3 and two selected, tapping the third reports
     * (3, true), and tapping it again reports (2, false).
     */
    private fun setSelected(itemBean: MiniRestaurantItemBean, position: Int) {
        if (selectedRestaurantList.contains(itemBean)) {
            selectedRestaurantList.remove(itemBean)
        } else {
            selectedRestaurantList.add(itemBean)
        }
        selectAllListener?.itemSelectAll(selectedRestaurantList.size,
            selectedRestaurantList.size == selectAllCount)
        // Rebinds only this row so its check icon follows the new state.
        notifyItemChanged(position)
    }

    /**
     * Any view type other than the title code gets a restaurant holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RestaurantFavouriteListItemType.TYPE_TITLE.code) {
            val viewBinding = RestaurantFavouriteItemTitleLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
            return TitleHolder(viewBinding)
        } else {
            val viewBinding = RestaurantFavouriteMiniItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
            return RestaurantItemHolder(viewBinding)
        }
    }

    override fun getItemCount(): Int {
        return restaurantList.size
    }

    /**
     * Dispatches by holder class, so the holder chosen in onCreateViewHolder decides which bind
     * runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            holder.bindData(restaurantList[position].viewTitle)
        } else if (holder is RestaurantItemHolder) {
            holder.bindData(restaurantList[position], position)
        }
    }

    inner class TitleHolder(val viewBinding: RestaurantFavouriteItemTitleLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.getRoot()) {
        init {
            // Set once when the holder is created, because the holder is reused for every title
            // row after that.
            viewBinding.root.setPadding(12.dp2px(), 0, 0, 0)
        }
        
        fun bindData(title: String?) {
            viewBinding.tvRestaurantTypeTitle.text = title
        }
    }

    inner class RestaurantItemHolder(val viewBinding: RestaurantFavouriteMiniItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.getRoot()) {

        fun bindData(itemBean: MiniRestaurantFavouriteUIModuleBean, position: Int) {
            // A recycled holder may have been collapsed to zero height by an earlier empty row;
            // without this reset a restaurant row bound to it would stay invisible.
            viewBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val data = itemBean.restaurant
            if (null != data) {
                // Set again on every bind so the callbacks use this row's current bean and
                // position.
                viewBinding.restaurantItemLabelsView.setRestaurantItemLabelsListener(object :
                    RestaurantItemLabelsListener {
                    override fun onRestaurantItemClick() {
                        clickRestaurantItem(viewBinding.root.context, data, position)
                    }

                    override fun onTagArrowClick(isSelected: Boolean) {
                        // Stored on the bean so that the next bind builds the module with the same
                        // expanded state.
                        data.isTagFlowSelected = isSelected
                    }

                })
                // The module is built from the bean each time, using the saved tag-flow state.
                val restaurantItemModule = data.getRestaurantItemModule(data.isTagFlowSelected)
                initPhotoView(restaurantItemModule.photoModule)
                initRestaurantName(restaurantItemModule.nameModule)
                initInformationView(restaurantItemModule.informationModule)
                initRestaurantScoreAndStatusAndRankView(restaurantItemModule)
                initLabelsView(restaurantItemModule.labelsModule)

                // The check icon shows only in edit mode, and it is marked selected when this bean
                // is in the selection.
                viewBinding.ivCheck.isVisible = editMode
                viewBinding.ivCheck.isSelected = selectedRestaurantList.contains(data)
                // The same tap selects in edit mode and opens the restaurant outside it.
                viewBinding.root.onNoDoubleClickListener { view ->
                    if (editMode) {
                        setSelected(data, position)
                    } else {
                        clickRestaurantItem(viewBinding.root.context, itemBean.restaurant, position)
                    }
                }
            } else {
                // 未找到item实体，说明需要隐藏
                viewBinding.root.apply {
                    layoutParams.height = 0
                }
            }
        }

        private fun initPhotoView(data: RestaurantItemPhotoModule) {
            // The unlike reason is blanked on the module itself before it is shown.
            data.userUnlikeReason = ""
            viewBinding.restaurantItemPhoto.updateViewWithData(data)
        }

        private fun initRestaurantName(data: RestaurantItemNameModule) {
            // The feedback function is turned off on the name module before binding.
            data.showFeedbackFunction = false
            viewBinding.restaurantItemNameView.updateViewWithData(data)
        }

        private fun initInformationView(data: RestaurantItemInformationModule) {
            viewBinding.restaurantItemInformation.updateViewWithData(data)
        }

        private fun initRestaurantScoreAndStatusAndRankView(data: RestaurantItemModule) {
            // The last argument is true only when showScorePlace is the same object as
            // ScorePosition.STATUS_OR_RANK.
            val creatRestaurantScoreAndStatusAndRankModule = RestaurantScoreAndStatusAndRankModule(
                data.statusModule,
                data.styleTagsList,
                data.informationModule.restaurantRate,
                data.showScorePlace === ScorePosition.STATUS_OR_RANK
            )
            viewBinding.restaurantItemRankAndPropagateView.updateViewWithData(
                creatRestaurantScoreAndStatusAndRankModule
            )
        }

        private fun initLabelsView(data: RestaurantItemLabelsModule) {
            viewBinding.restaurantItemLabelsView.updateViewWithData(data)
        }
    }

    /**
     * Does nothing for a null bean. When the bean's wechatId is null or differs from the one in
     * ApplicationMemory, it shows the change-address dialog, but only if wechatName is non-blank
     * and lat and lon are both present; otherwise it calls the bean's own clickRestaurantItem. In
     * every non-null case the click is then tracked.
     */
    internal fun clickRestaurantItem(
        context: Context,
        data: MiniRestaurantItemBean?,
        positon: Int
    ) {
        if (null != data) {
            val currentWechatId = ApplicationMemory.getInstance().getWechatId()
            if (null == data.wechatId || currentWechatId != data.wechatId) {
                if ((data.wechatName).isNotNullOrEmptyOrBlank()
                    && null != data.lat && null != data.lon) {
                    // The force-unwrap holds because wechatName was checked non-blank just above.
                    val chAddress = AppLinkAddress(data.wechatName!!, lat = data.lat, lng = data.lon)
                    LinkSkipHelper.getInstants()
                        .showChangeAddressDialog(context, chAddress, data.appLink)
                }
            } else {
                data.clickRestaurantItem(context)
            }
            // The shipping type and position are sent as strings, and the restaurant id is passed
            // as it is.
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "3",
                    "",
                    "${data.currentShippingType}",
                    data.restaurantId,
                    "${positon}"
                )
            )
            // Sends an extra report when the bean's rTraceId is null, empty or blank.
            if (data.rTraceId.isNullOrEmptyOrBlank()) {
                RestaurantDetailReportRTraceIdEmptyEvent.instance.reportFavoriteEvent()
            }
        }
    }

}
