/*
 * English-layout ranking-list adapter on FTBaseMultiItemAdapter that binds rows of type 3 through
 * one EnGoodsListNormalGoodsItemVHAdapterListener and reads each row's view type from its type
 * field. Nothing is wired until setGoodsViewClickListener runs. That call connects the holder
 * listener's ranking-link and recommend-card callbacks, the whole-row click and the per-child
 * clicks to one OnGoodsViewClickListener. updateGoodsListData hands new rows to submitList. For
 * add and attribute clicks, getStartLocation turns the tapped view into a window coordinate, which
 * goes along with the event.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodSellingTimeModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnGoodsListNormalGoodsItemListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnGoodsListNormalGoodsItemVHAdapterListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendViewEn
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class EnGoodsRankingListAdapter(
    val couldCommitOrder: Boolean = true
) : FTBaseMultiItemAdapter<GoodsListViewTypeBean>(), GoodsRankingListBaseAdapter {

    /**
     * Built with the constructor's couldCommitOrder flag. The type registration in init and the
     * click wiring in setGoodsViewClickListener both use this one instance.
     */
    private val mNormalGoodsItemVHAdapterListener =
        EnGoodsListNormalGoodsItemVHAdapterListener(couldCommitOrder, true)

    init {
        // Only type 3 is registered, and the lambda returns each item's own type, so every row is
        // expected to carry type 3.
        addItemType(
            3,
            mNormalGoodsItemVHAdapterListener
        ).onItemViewType { position, list ->
            list[position].type
        }
    }

    override fun getGoodsListData(): List<GoodsListViewTypeBean> {
        return items
    }

    override fun setGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        // Forwards the holder's ranking-list link with its style type and goods data unchanged.
        mNormalGoodsItemVHAdapterListener.setEnGoodsListNormalGoodsItemListener(object : EnGoodsListNormalGoodsItemListener {

            override fun onSkipToRankingList(styleType: String?, data: GoodsDetailsBean?) {
                listener.onSkipToRankingListClick(styleType, data)
            }
        })
        // The recommend-card callbacks carry no row position, so they all report position 0. Item
        // and minus clicks also pass a null view.
        mNormalGoodsItemVHAdapterListener.setOnRecommendGoodsClickListener(object : RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener {
            override fun onItemClick(goodsData: GoodsDetailsBean) {
                listener.onGoodsItemViewClick(null, goodsData, 0, null)
            }

            override fun onPlusSignClick(view: View, goodsData: GoodsDetailsBean) {
                listener.onGoodsAddClick(view, goodsData, 0, getStartLocation(view))
            }

            override fun onMinusSignClick(goodsData: GoodsDetailsBean) {
                listener.onGoodsReduceClick(null, goodsData, 0)
            }

        })
        clickGoodsRankingListAdapterCallBack(listener)
    }

    override fun updateGoodsListData(goodsListBean: List<GoodsListViewTypeBean>) {
        submitList(goodsListBean)
    }

    private fun clickGoodsRankingListAdapterCallBack(listener: OnGoodsViewClickListener) {
        // Every handler except the day-limit one checks the position against the current items and
        // ignores a click outside that range, such as -1.
        setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < adapter.items.size) {
                listener.onGoodsItemViewClick(view, adapter.items[position].goodsData, position, null)
            }

        }
        addOnItemChildClickListener(R.id.ll_appoint_time) { adapter, _, position ->
            if (position >= 0 && position < adapter.items.size) {
                listener.onGoodsAppointTimeClick(adapter.items[position].goodsData)
            }
        }

        addOnItemChildClickListener(R.id.iv_minus_sign) { adapter, view, position ->
            if (position >= 0 && position < adapter.items.size) {
                listener.onGoodsReduceClick(view, adapter.items[position].goodsData, position)
            }
        }
        addOnItemChildClickListener(R.id.iv_plus_sign) { adapter, view, position ->
            if (position >= 0 && position < adapter.items.size) {
                val goodsData = adapter.items[position].goodsData
                // Goods with attributes go to the attribute callback instead of being added
                // directly. Both paths get the same start location.
                if (goodsData.isHasGoodsAttribute) {
                    listener.onGoodsAttributesClick(view, goodsData, position, getStartLocation(view))
                    return@addOnItemChildClickListener
                }
                listener.onGoodsAddClick(view, goodsData, position, getStartLocation(view))
            }
        }
        addOnItemChildClickListener(R.id.mask_view) { adapter, _, position ->
            if (position >= 0 && position < adapter.items.size) {
                val goods = adapter.items[position].goodsData
                goods?.let {
                    // The selling-time dialog opens only when a goods entry exists and
                    // getGoodSellingTimeModel returns a non-null model for it.
                    val sellingTimeModel = getGoodSellingTimeModel(context, it)
                    sellingTimeModel?.let { showTimeModel -> GoodShowTimeDialog(context, showTimeModel).showDialog() }
                }
            }
        }
        addOnItemChildClickListener(R.id.ll_day_limit) { adapter, _, position ->
            val goodsData = adapter.items[position].goodsData
            // The day-limit dialog appears only when the goods entry has a dayLimit whose alert
            // title and content are both non-blank.
            goodsData?.dayLimit?.takeIf { it.alertTitle.isNotNullOrEmptyOrBlank() && it.alertContent.isNotNullOrEmptyOrBlank() }?.also {
                showDayLimitDialog(context, it.alertTitle, it.alertContent)
            }
        }
    }

    /**
     * 限制购买弹窗
     */
    private fun showDayLimitDialog(context: Context, title: String, message: String) {
        // Shows the title and start-aligned content with a single right button that dismisses the
        // popup.
        PromptDialog.Builder()
            .setTitle(title)
            .setContent(message)
            .setContentGravity(Gravity.START)
            .setRightButton(context.getString(R.string.dialogBtn_iGotIt)) { _, basePopupView ->
                basePopupView.dismiss()
            }
            .build(context)
            .showDialog()
    }

    /**
     * Returns the window position of the top-left corner of a 22dp square centred in the view, or
     * [0, 0] for a null view. For example, take a 100x60 px view at (200, 500) and 22dp = 66 px.
     * The left padding is (100-66)/2 = 17 and the top padding is (60-66)/2 = -3, which gives (217,
     * 497).
     */
    fun getStartLocation(view: View?): IntArray {
        val startLocation = IntArray(2)
        view?.run {
            val viewW = view.width
            val viewH = view.height
            view.getLocationInWindow(startLocation)
            val leftPadding = (viewW - 22.dp2px()) / 2
            val topPadding = (viewH - 22.dp2px()) / 2
            startLocation[0] += leftPadding
            startLocation[1] += topPadding
        }
        return startLocation
    }

}
