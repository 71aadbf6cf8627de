/*
 * Shows recommended goods as a vertical list inside a RecyclerView and passes the user's taps on
 * that list to one OnGoodsViewClickListener. initView must run first, because it creates the
 * adapter, wires the item and child click handlers, adds the decoration and attaches the adapter.
 * setNewData, notifyDataSetChanged and getDataList all work through that adapter: before initView
 * the first two do nothing and getDataList returns an empty list. The listener is read only when a
 * tap happens, so it may be set before or after initView. Taps on the appointment-time, mask and
 * day-limit views open dialogs here instead of reaching the listener.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.en.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodSellingTimeModel
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.widget.EvaluateRecommendGoodsViewFunction
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnGoodsListNormalGoodsItemListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnRestaurantGoodsListAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.EnRestaurantGoodsListItemDecoration
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendViewEn
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class EnEvaluateRecommendGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), EvaluateRecommendGoodsViewFunction {
    /**
     * Stays null until initView builds it, which is why every later use goes through a safe call.
     */
    private var restaurantGoodsListAdapter: EnRestaurantGoodsListAdapter? = null
    /**
     * Every forwarded tap calls this through a safe call, so taps made before a listener is set
     * are dropped.
     */
    private var goodsViewClickListener: OnGoodsViewClickListener? = null

    override fun initView(pageModel: EvaluateRecommendGoodsModule) {
        // The list never scrolls itself, and nested scrolling is turned off just below, so the
        // view shows every row and an enclosing scroll container handles the scrolling.
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        isNestedScrollingEnabled = false
        // A missing couldCommitOrder counts as true before it is passed to the adapter.
        val couldCommitOrder = pageModel?.couldCommitOrder ?: true
        restaurantGoodsListAdapter = EnRestaurantGoodsListAdapter(couldCommitOrder)
        restaurantGoodsListAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.items.getOrNull(position)
            // only item types 3 and 4 open the goods details
            if (bean != null && (bean.type == 3 || bean.type == 4)) {
                // The list's own position is passed on, with null as the last argument.
                goodsViewClickListener?.onGoodsItemViewClick(view, bean.goodsData, position, null)
            }
        }
        restaurantGoodsListAdapter?.addOnItemChildClickListener(
            R.id.ll_appoint_time
        ) { adapter, view, position ->
            val bean = adapter.items[position] as GoodsListViewTypeBean
            bean.goodsData?.let {
                // The dialog opens only when getGoodTimeModel returns a model for this goods item;
                // otherwise the tap does nothing.
                val timeModel = getGoodTimeModel(context, it)
                timeModel?.let { timeModel ->
                    GoodShowTimeDialog(context, timeModel).showDialog()
                }
            }
        }
        restaurantGoodsListAdapter?.addOnItemChildClickListener(
            R.id.mask_view
        ) { adapter, view, position ->

            val bean = adapter.items[position] as GoodsListViewTypeBean
            bean.goodsData?.let {
                // Same as the appointment-time handler, but builds the model with
                // getGoodSellingTimeModel for taps on the mask view.
                val timeModel = getGoodSellingTimeModel(context, it)
                timeModel?.let { timeModel ->
                    GoodShowTimeDialog(context, timeModel).showDialog()
                }
            }
        }
        restaurantGoodsListAdapter?.addOnItemChildClickListener(
            R.id.ll_day_limit
        ) { adapter, view, position ->

            val bean = adapter.items[position] as GoodsListViewTypeBean
            // The day-limit prompt appears only when both alertTitle and alertContent are
            // non-blank, and that check is what lets the !! reads below go through.
            bean.goodsData?.let { goodsBean ->
                goodsBean.dayLimit?.let { dayLimit ->
                    dayLimit.takeIf { dayLimit.alertTitle?.isNotNullOrEmptyOrBlank() == true &&
                            dayLimit.alertContent?.isNotNullOrEmptyOrBlank() == true }?.let {
                        showDayLimitDialog(context, goodsBean.dayLimit!!.alertTitle!!,
                            goodsBean.dayLimit!!.alertContent!!)
                    }
                }
            }
        }
        restaurantGoodsListAdapter?.addOnItemChildClickListener(
            R.id.iv_minus_sign
        ) { adapter, view, position ->
            val bean = adapter.items[position] as GoodsListViewTypeBean
            bean.goodsData?.let {
                goodsViewClickListener?.onGoodsReduceClick(view, it, position)
            }
        }

        restaurantGoodsListAdapter?.addOnItemChildClickListener(
            R.id.iv_plus_sign
        ) { adapter, view, position ->
            val bean = adapter.items[position] as GoodsListViewTypeBean
            bean.goodsData?.let {
                // Goods with attributes go to the attribute callback and the rest go to a direct
                // add. Both receive the tap's start point from getStartLocation.
                if (it.isHasGoodsAttribute) {
                    goodsViewClickListener?.onGoodsAttributesClick(view, it, position,
                        getStartLocation(view))
                } else {
                    goodsViewClickListener?.onGoodsAddClick(view, it, position,
                        getStartLocation(view))
                }
            }
        }

        this.restaurantGoodsListAdapter?.setEnGoodsListNormalGoodsItemListener(object :
            EnGoodsListNormalGoodsItemListener {
            override fun onSkipToRankingList(styleType: String?, data: GoodsDetailsBean?) {
                goodsViewClickListener?.onSkipToRankingListClick(styleType, data)
            }
        })

        // Rows from the recommendation card carry no list position, so these callbacks always pass
        // 0, and the minus callback passes a null view.
        restaurantGoodsListAdapter?.setOnRecommendGoodsClickListener(object :
            RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener {
            override fun onItemClick(goodsData: GoodsDetailsBean) {
                goodsViewClickListener?.onGoodsItemViewClick(null,
                    goodsData, 0, null)
            }

            override fun onPlusSignClick(view: View, goodsData: GoodsDetailsBean) {
                if (goodsData.isHasGoodsAttribute) {
                    goodsViewClickListener?.onGoodsAttributesClick(view, goodsData, 0,
                        getStartLocation(view))
                } else {
                    goodsViewClickListener?.onGoodsAddClick(view, goodsData, 0,
                        getStartLocation(view))
                }
            }

            override fun onMinusSignClick(goodsData: GoodsDetailsBean) {
                goodsViewClickListener?.onGoodsReduceClick(null, goodsData, 0)
            }
        })
        // The !! holds because the adapter was assigned earlier in this method.
        addItemDecoration(EnRestaurantGoodsListItemDecoration(context, restaurantGoodsListAdapter!!))
        adapter = restaurantGoodsListAdapter
    }

    private fun showDayLimitDialog(context: Context, title: String, message: String) {
        PromptDialog.Builder().setTitle(title).setContent(message)
            .setContentGravity(Gravity.START)
            .setRightButton(context.getString(R.string.dialogBtn_iGotIt)) { _, basePopupView ->
                basePopupView.dismiss()
            }
            .build(context).showDialog()
    }

    /**
     * Returns the window coordinates of a 22dp square centred on the view, using integer division.
     * For example, with 22dp = 66px, a view at x=100 with width 60 gives 100 + (60 - 66) / 2 = 97.
     * A null view gives [0, 0].
     */
    private fun getStartLocation(view: View?): IntArray {
        val startLocation = IntArray(2)
        if (view != null) {
            view.getLocationInWindow(startLocation)
            startLocation[0] += (view.width - 22.dp2px()) / 2
            startLocation[1] += (view.height - 22.dp2px()) / 2
        }
        return startLocation
    }

    override fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        goodsViewClickListener = listener
    }

    override fun setNewData(recommendGoodsBean: List<GoodsListViewTypeBean>?) {
        // Passes the list straight to the adapter, so any diffing or null handling comes from the
        // adapter's submitList.
        restaurantGoodsListAdapter?.submitList(recommendGoodsBean)
    }

    /**
     * Rebinds every row through the adapter, for example after counts on the shared goods beans
     * change elsewhere.
     */
    override fun notifyDataSetChanged() {
        restaurantGoodsListAdapter?.notifyDataSetChanged()
    }

    override fun getDataList(): MutableList<GoodsListViewTypeBean> {
        // toMutableList makes a new list, so callers can change the result without changing the
        // adapter's items. Before initView the result is an empty list.
        return restaurantGoodsListAdapter?.items?.toMutableList() ?: mutableListOf()
    }
}
