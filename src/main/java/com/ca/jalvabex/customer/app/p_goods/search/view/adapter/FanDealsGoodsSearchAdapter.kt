/*
 * Shows search results as a flat list of UI beans, where each bean's type picks the row layout:
 * empty, title, seckill or goods. Data comes in through setNewData, appendData or setEmptyView,
 * which replace, extend or clear goodsList. Seckill rows with time left get a CountDownTimer, kept
 * in countDownTimerArray by productId, when their view is attached to the window, and lose it when
 * the view is detached. Each tick finds the row by productId and pushes the remaining time into
 * its visible SeckillHolder, so setRecyclerView must be called first. Clicks go out through
 * FanDealsGoodsSearchClickCallback.
 */
package com.ca.jalvabex.customer.app.p_goods.search.view.adapter

import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchUIModuleBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FanDealsGoodsSearchItemEmptyLayoutBinding
import com.ca.jalvabex.customer.databinding.FanDealsGoodsSearchItemSeckillLayoutBinding
import com.ca.jalvabex.customer.databinding.FanDealsGoodsSearchItemTitleLayoutBinding
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsItemLayoutBinding

class FanDealsGoodsSearchAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Tick interval in milliseconds for SeckillCountDownTimer, so the countdown refreshes
         * about once a second.
         */
        const val INTERVAL_TIME = 1000L
        const val EMPTY_TYPE = 2
        const val TITLE_TYPE = 3
        const val SECKILL_TYPE = 4
        /**
         * RECOMMEND_GOODS_TYPE and RESULT_GOODS_TYPE have no branch of their own in
         * onCreateViewHolder; both reach the else branch and become a GoodsHolder that keeps the
         * type.
         */
        const val RECOMMEND_GOODS_TYPE = 1
        const val RESULT_GOODS_TYPE = 0
    }

    /**
     * Read only by SeckillCountDownTimer.onTick to find the visible holder; while it is null,
     * ticks update nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Maps productId to its running timer. onViewAttachedToWindow cancels any timer already stored
     * for that productId before storing a new one, so each product has at most one entry.
     */
    private val countDownTimerArray = HashMap<String, CountDownTimer>()
    private val goodsList = ArrayList<FanDealsGoodsSearchUIModuleBean>()
    private var itemClickCallback: FanDealsGoodsSearchClickCallback? = null

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun setNewData(goodsList: List<FanDealsGoodsSearchUIModuleBean>) {
        cancelAllCountDownTimers()
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        notifyDataSetChanged()
    }

    /**
     * Unlike setNewData, this keeps the running timers, because rows already on screen stay in the
     * list.
     */
    fun appendData(goodsList: List<FanDealsGoodsSearchUIModuleBean>) {
        this.goodsList.addAll(goodsList)
        notifyDataSetChanged()
    }

    fun setEmptyView() {
        cancelAllCountDownTimers()
        this.goodsList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_TYPE -> {
                EmptyHolder(FanDealsGoodsSearchItemEmptyLayoutBinding.inflate(parent.context.getInflater(), parent, false))
            }

            TITLE_TYPE -> {
                TitleHolder(FanDealsGoodsSearchItemTitleLayoutBinding.inflate(parent.context.getInflater(), parent, false))
            }

            SECKILL_TYPE -> {
                SeckillHolder(FanDealsGoodsSearchItemSeckillLayoutBinding.inflate(parent.context.getInflater(), parent, false))
            }

            else -> {
                // Any type other than the three above, for example 0 or 1, lands here, and the raw
                // viewType is kept as goodType for click reports.
                GoodsHolder(LandingFanDealsGoodsItemLayoutBinding.inflate(parent.context.getInflater(), parent, false), viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyHolder -> {
                holder.onBindViewHolder()
            }

            is TitleHolder -> {
                holder.onBindViewHolder()
            }

            is SeckillHolder -> {
                holder.onBindViewHolder(position)
                if(goodsList.checkPosition(position)){
                    // The lambda captures the bind-time position and reads goodsList[position]
                    // only when the click happens.
                    holder.itemView.onNoDoubleClickListener { itemClickCallback?.onSeckillItemClicked(goodsList[position].seckillData) }
                }
            }

            is GoodsHolder -> {
                holder.onBindViewHolder(position)
                if(goodsList.checkPosition(position)){
                    holder.itemView.onNoDoubleClickListener { itemClickCallback?.onGoodsItemClicked(goodsList[position].goodsDetailsData, false, goodsList[position].type) }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The bean's type is used as the view type as it is, so it must match one of the companion
        // constants.
        return goodsList[position].type
    }

    override fun getItemCount(): Int {
        return goodsList.size
    }

    /**
     * Built lazily once per adapter and shared by every TitleHolder. cornerRadii holds four x,y
     * pairs clockwise from top-left, so only the two bottom corners are rounded, by 12dp.
     */
    private val titleTopBg: GradientDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF))
            cornerRadii = floatArrayOf(
                0f,
                0f, //top left radius in px
                0f,
                0f, //top right radius in px
                12f.dp2px(),
                12f.dp2px(), //bottom right radius in px
                12f.dp2px(),
                12f.dp2px(), //bottom left radius in px
            )
        }
    }

    /**
     * Mirror of titleTopBg: only the two top corners are rounded, by 12dp.
     */
    private val titleBottomBg: GradientDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF))
            cornerRadii = floatArrayOf(
                12f.dp2px(),
                12f.dp2px(), //top left radius in px
                12f.dp2px(),
                12f.dp2px(), //top right radius in px
                0f,
                0f, //bottom right radius in px
                0f,
                0f, //bottom left radius in px
            )
        }
    }


    inner class GoodsHolder(private val viewBinding: LandingFanDealsGoodsItemLayoutBinding, val goodType: Int) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder(position: Int) {
            if (!goodsList.checkPosition(position)) return
            val goodBean = goodsList[position].goodsDetailsData
            if (goodBean != null) {
                viewBinding.leftView.bindData(goodBean)
                // A click on the right view reports isAutoBuy as true, while a click on the whole
                // row reports false.
                viewBinding.rightView.bindData(goodBean) { itemClickCallback?.onGoodsItemClicked(it, true, goodType) }
            }
        }
    }

    inner class SeckillHolder(private val viewBinding: FanDealsGoodsSearchItemSeckillLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder(position: Int) {
            if (!goodsList.checkPosition(position)) return
            goodsList[position].seckillData?.let {
                viewBinding.root.updateViewWithData(it)
            }
        }

        fun updateCountDownTime(countDownTime: Long) {
            viewBinding.root.updateCountDownTime(countDownTime)
        }
    }

    inner class TitleHolder(private val viewBinding: FanDealsGoodsSearchItemTitleLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder() {
            viewBinding.vSearchGoodsTopBg.background = titleTopBg
            viewBinding.vSearchGoodsBottomBg.background = titleBottomBg
        }
    }

    inner class EmptyHolder(viewBinding: FanDealsGoodsSearchItemEmptyLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder() {
        }
    }

    fun getAdapterData(): List<FanDealsGoodsSearchUIModuleBean> {
        return goodsList
    }

    fun setOnItemClickListener(itemClickCallback: FanDealsGoodsSearchClickCallback?) {
        this.itemClickCallback = itemClickCallback
    }

    private fun cancelAllCountDownTimers() {
        // Timers are cancelled before the map is cleared, so no timer keeps ticking once nothing
        // refers to it.
        countDownTimerArray.values.forEach { it.cancel() }
        countDownTimerArray.clear()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        cancelAllCountDownTimers()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // layoutPosition can be -1 or past the end after data changes, and the check below returns
        // early in those cases.
        val layoutPosition = holder.layoutPosition
        if (layoutPosition < 0 || layoutPosition >= goodsList.size) return

        // Only a row with seckill data and a positive seckillCountDownTime gets a timer; title,
        // empty and goods rows skip this.
        val seckillBean = goodsList[layoutPosition].seckillData?.takeIf { it.seckillCountDownTime > 0L }
        seckillBean?.let {
            val seckillCountDownTime = it.seckillCountDownTime
            val productId = it.productId

            // Each time the row attaches again, its timer restarts from the bean's
            // seckillCountDownTime. For example, with 60000 ms stored, scrolling away after 10 s
            // and back shows 60000 again rather than 50000.
            countDownTimerArray[productId]?.let { countDownTimer ->
                countDownTimer.cancel()
                countDownTimerArray.remove(productId)
            }

            val countDownTimer = SeckillCountDownTimer(seckillCountDownTime, it)
            countDownTimer.start()

            countDownTimerArray[productId] = countDownTimer
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val layoutPosition = holder.layoutPosition
        if (layoutPosition < 0 || layoutPosition >= goodsList.size) return

        val productId = goodsList[layoutPosition].seckillData
        // When the row leaves the window, its product's timer is cancelled and removed, so only
        // attached seckill rows tick.
        productId?.let { seckillBean ->
            countDownTimerArray[seckillBean.productId]?.let { countDownTimer ->
                countDownTimer.cancel()
                countDownTimerArray.remove(seckillBean.productId)
            }
        }
    }

    inner class SeckillCountDownTimer : CountDownTimer {
        private var itemBean: ProductListBean? = null

        /**
         * The tick interval is fixed to INTERVAL_TIME, and the bean is kept so onTick can find its
         * row by productId.
         */
        constructor(millisInFuture: Long, data: ProductListBean) : super(millisInFuture, INTERVAL_TIME) {
            this.itemBean = data
        }
        constructor(millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval)

        override fun onTick(millisUntilFinished: Long) {
            // The row is found by productId on every tick rather than by a stored position, so it
            // is still found after the list shifts; if it is gone, index is -1 and nothing
            // happens.
            val index = goodsList.indexOfFirst { it.seckillData?.productId == itemBean?.productId }
            if (index >= 0) {
                // Returns null for rows that are not laid out, so only visible seckill rows get
                // updated.
                val holder = recyclerView?.findViewHolderForLayoutPosition(index)
                if (holder is SeckillHolder) {
                    holder.updateCountDownTime(millisUntilFinished)
                }
            }
        }

        /**
         * Nothing happens at the end; the row keeps showing the value from the last tick.
         */
        override fun onFinish() {
        }


    }

}
