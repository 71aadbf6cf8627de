/*
 * Adapts a mixed list of title rows and restaurant rows for a RecyclerView, picking the layout
 * from each item's viewType. In normal mode, tapping a restaurant row navigates and then logs a
 * click event. In edit mode, a tap toggles the row in the selection, and the listener gets the
 * selected count and whether every selectable row is chosen. setNewData, setRestaurantEditMode and
 * setSelectAllMode each clear the selection and redraw the whole list. getSelectIds hands the
 * chosen ids back to the caller.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.en.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.widgets.RestaurantListTagFlowPackUpAdapterEn

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteListItemType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.TagsBeanConvertUtils
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.adapter.RestaurantFavouriteListSelectAllListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean
import com.ca.jalvabex.customer.databinding.RestaurantFavouriteItemLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantFavouriteItemTitleLayoutBinding
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

internal class RestaurantFavouriteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    //列表
    private val restaurantList = mutableListOf<RestaurantFavouriteUIModuleBean>()

    //已经选中的列表
    private val selectedRestaurantList = mutableListOf<RestaurantListItemBean>()

    //编辑模式
    private var editMode = false

    //全选总数
    private var selectAllCount = 0

    /**
     * Only setSelected notifies this listener; setSelectAllMode and the other bulk resets change
     * the selection without telling it.
     */
    private var selectAllListener: RestaurantFavouriteListSelectAllListener? = null

    fun setRestaurantFavouriteListListener(listener: RestaurantFavouriteListSelectAllListener) {
        this.selectAllListener = listener
    }


    /**
     * A null or empty list leaves the adapter empty with selectAllCount 0. For example, two titles
     * plus three restaurants, one of them with null data, gives a count of 2.
     */
    fun setNewData(list: List<RestaurantFavouriteUIModuleBean>?) {
        selectedRestaurantList.clear()
        restaurantList.clear()
        if (!list.isNullOrEmpty()) {
            restaurantList.addAll(list)
        }
        //记录全选数量
        selectAllCount = restaurantList.filter {
            it.viewType != RestaurantFavouriteListItemType.TYPE_TITLE.code && it.restaurant?.data != null
        }.size
        notifyDataSetChanged()
    }

    fun isSelectEditMode(): Boolean {
        return editMode
    }

    override fun getItemViewType(position: Int): Int {
        return restaurantList[position].viewType
    }

    /**
     * Restaurants with a null restaurantId are dropped here, so this list can be shorter than the
     * count the listener was given.
     */
    fun getSelectIds(): List<String> {
        return selectedRestaurantList.map { it.restaurantId }.filterNotNull()
    }

    /**
     * The selection is cleared whenever the mode changes, so check marks always start empty on
     * entering or leaving edit mode.
     */
    fun setRestaurantEditMode(mode: Boolean) {
        selectedRestaurantList.clear()
        editMode = mode
        notifyDataSetChanged()
    }

    /**
     * Passing true selects the data of every non-title row that has data, which matches
     * selectAllCount. Passing false just empties the selection.
     */
    fun setSelectAllMode(selectAllMode: Boolean) {
        selectedRestaurantList.clear()
        if (selectAllMode) {
            restaurantList.forEach {
                if (it.viewType != RestaurantFavouriteListItemType.TYPE_TITLE.code) {
                    it.restaurant?.data?.let { restaurant ->
                        selectedRestaurantList.add(restaurant)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Toggling uses contains and remove, so matching depends on RestaurantListItemBean equality.
     * With selectAllCount 3, going from 2 selected to 3 reports (3, true); tapping one again
     * reports (2, false).
     */
    private fun setSelected(itemBean: RestaurantListItemBean, position: Int) {
        if (selectedRestaurantList.contains(itemBean)) {
            selectedRestaurantList.remove(itemBean)
        } else {
            selectedRestaurantList.add(itemBean)
        }
        // All-selected is true only when the selected count equals the count taken in setNewData;
        // restaurant rows without data are left out of that count, since they cannot be selected.
        selectAllListener?.itemSelectAll(
            selectedRestaurantList.size,
            selectedRestaurantList.size == selectAllCount
        )
        // Only the tapped row is redrawn. The position comes from the bind-time capture in
        // RestaurantItemHolder.bindData.
        notifyItemChanged(position)
    }


    /**
     * Any viewType other than the title code gets the restaurant row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RestaurantFavouriteListItemType.TYPE_TITLE.code) {
            val viewBinding =
                RestaurantFavouriteItemTitleLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                )
            return TitleHolder(viewBinding)
        } else {
            val viewBinding =
                RestaurantFavouriteItemLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                )
            return RestaurantItemHolder(viewBinding)
        }
    }

    override fun getItemCount(): Int = restaurantList.size

    /**
     * Only the two holder types built in onCreateViewHolder exist, so each bound row takes one of
     * these branches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleHolder -> {
                holder.bindData(restaurantList[position].viewTitle)
            }
            is RestaurantItemHolder -> {
                holder.bindData(restaurantList[position], position)
            }
        }
    }

    internal inner class TitleHolder(val viewBinding: RestaurantFavouriteItemTitleLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Runs once per created holder, giving title rows a white background and a 10dp start
         * margin that recycled holders keep.
         */
        init {
            viewBinding.root.background = ContextCompat.getDrawable(viewBinding.root.context, R.color.common_color_FFFFFF)
            val titleLayout = viewBinding.tvRestaurantTypeTitle.layoutParams as ViewGroup.MarginLayoutParams
            titleLayout.marginStart = dp2px(10)
            viewBinding.tvRestaurantTypeTitle.layoutParams = titleLayout
        }

        fun bindData(title: String?) {
            viewBinding.tvRestaurantTypeTitle.text = title
        }
    }


    internal inner class RestaurantItemHolder(val viewBinding: RestaurantFavouriteItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * A recycled holder may have been collapsed to zero height by an earlier row without data.
         * Resetting to WRAP_CONTENT first keeps a restaurant row from staying hidden.
         */
        fun bindData(itemBean: RestaurantFavouriteUIModuleBean, position: Int) {
            viewBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemBean.restaurant?.data?.let { restaurantBean ->

                viewBinding.restaurantNameTv.text = restaurantBean.getRestaurantNameCompat(viewBinding.root.context)

                //餐厅图片标签
                initRestaurantPhoto(restaurantBean)

                //餐厅评价
                viewBinding.restaurantInfoView.updateView(
                    restaurantBean.restaurantRate,
                    restaurantBean.isShowETALogo,
                    restaurantBean.restaurantStateLabel
                )

                //标签列表
                initTagFlowLayout(itemBean.restaurant!!)

                // 编辑模式 选中标识
                viewBinding.ivCheck.isVisible = editMode
                // The check mark reflects membership in the selection list, so it survives
                // rebinding after notifyDataSetChanged or notifyItemChanged.
                viewBinding.ivCheck.isSelected = selectedRestaurantList.contains(restaurantBean)
                // The click listener is replaced on every bind and captures this item and
                // position. The data is read again through !! when the click fires.
                viewBinding.root.onNoDoubleClickListener {
                    if (editMode) {
                        setSelected(itemBean.restaurant?.data!!, position)
                    } else {
                        onRestaurantItemClick(viewBinding.root.context, itemBean.restaurant?.data!!, position)
                    }
                }
            } ?: run {
                // A row with no restaurant data collapses to zero height instead of being removed.
                viewBinding.root.layoutParams.height = 0
            }
        }

        private fun initRestaurantPhoto(data: RestaurantListItemBean) {
            //餐厅图片
            viewBinding.photoView.showRestaurantPhoto(data.headBanner)
            //餐厅Logo
            viewBinding.photoView.showRestaurantLogo(data.restaurantLogo)
            //餐厅角标
            viewBinding.photoView.showRestaurantRightLabel(data.rightCornerTag)
            //活动标签
            viewBinding.photoView.showPromotion(data.promoteType)
            //餐厅标签
            viewBinding.photoView.showRestaurantMarkView(data.restaurantStatusEntity)
        }


        /**
         * Hides both the tag flow and the arrow when there are no tags. Otherwise it restores the
         * collapsed or expanded state saved in isSelect on the bean, so a recycled row shows the
         * same expansion as before.
         */
        private fun initTagFlowLayout(restaurantUIBean: NormalRestaurantModuleBean) {
            val tagRestaurant = restaurantUIBean.data.tagList
            if (tagRestaurant.isNullOrEmpty()) {
                viewBinding.tagFlowLayout.isVisible = false
                viewBinding.tagArrowIv.isVisible = false
            } else {
                viewBinding.tagFlowView.setOnClickListener {
                    //有超过1行隐藏部分的情况下才显示箭头，可以展开收起
                    if (viewBinding.tagArrowIv.isVisible) {
                        restaurantUIBean.isSelect = !restaurantUIBean.isSelect
                        // The expanded state and the arrow's selected flag both follow the toggled
                        // state stored on the bean.
                        viewBinding.tagFlowLayout.setMinLines(if (restaurantUIBean.isSelect) Int.MAX_VALUE else 1)
                        viewBinding.tagArrowIv.isSelected = restaurantUIBean.isSelect
                    }
                }
                // The arrow's selected state is set from the bean before layout, so it matches the
                // restored expansion.
                viewBinding.tagArrowIv.isSelected = restaurantUIBean.isSelect
                //标签flow
                viewBinding.tagFlowLayout.setOnInvalidateFlowLayoutListener2 { allLines, isLimit ->
                    if (isLimit) {
                        // When the flow layout reports its line limit was reached, the arrow is
                        // shown so the row can expand. Otherwise the arrow keeps its space but
                        // becomes invisible once everything fits on one line.
                        viewBinding.tagArrowIv.isVisible = true
                    } else {
                        viewBinding.tagArrowIv.isInvisible = allLines <= 1
                    }
                }
                viewBinding.tagFlowLayout.isVisible = true
                // Int.MAX_VALUE lines means fully expanded, and 1 means collapsed to a single
                // line.
                viewBinding.tagFlowLayout.setMinLines(if (restaurantUIBean.isSelect) Int.MAX_VALUE else 1, false)
                viewBinding.tagFlowLayout.setTagFlowAdapter(
                    RestaurantListTagFlowPackUpAdapterEn(TagsBeanConvertUtils.styleTagsBeanConvertToTagsBean(tagRestaurant)),
                    -1
                )
            }
        }

        /**
         * Navigates only when the restaurant's wechat id is present and equals the app's current
         * one. A mismatch or missing id instead offers the address-change dialog, but only if the
         * restaurant has a non-blank wechatName and non-zero lat and lon; otherwise nothing opens.
         * The click event is logged in every case.
         */
        private fun onRestaurantItemClick(context: Context, data: RestaurantListItemBean, position: Int) {
            val currentWechatId = ApplicationMemory.getInstance().getWechatId()
            if (data.restaurantWechatId == null || currentWechatId != data.restaurantWechatId) {
                if (data.wechatName.isNotNullOrEmptyOrBlank() && data.lon != 0.0 && data.lat != 0.0) {
                    //跳转切换地址
                    LinkSkipHelper.getInstants().showChangeAddressDialog(
                        context, AppLinkAddress(
                            city = data.wechatName.orEmpty(),
                            lat = data.lat,
                            lng = data.lon
                        ), data.appLink
                    )
                }
            } else {
                // A non-blank appLink takes priority. Without one, the detail page is opened from
                // the restaurant id, shipping type, group config sn and trace id.
                if (data.appLink.isNotNullOrEmptyOrBlank()) {
                    LinkSkipActivityManager.skipActivity(context, data.appLink, data.shippingType.toString())
                } else {
                    RestaurantDetailRoute.instance.startRestaurantDetailActivity(
                        context, RestaurantDetailPageModel.Builder().apply {
                            setRestaurantId(data.restaurantId)
                            setShippingType(data.shippingType)
                            setFromAgainOrder(false)
                            setSn(data.restaurantGroupConfigSn)
                            setRTraceId(data.rTraceId)
                        }.build()
                    )
                }
            }
            //列表增加打点
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "3",
                    "",
                    data.shippingType.toString(),
                    data.restaurantId,
                    position.toString()
                )
            )
        }
    }


}
