/*
 * Shows a flash-sale block built from a list of event rounds: a four-column grid of round tabs,
 * and for the selected round a big auto-playing goods banner, a horizontal strip of small goods
 * and a row of dots that follow the banner page. initData hides the whole view when there are no
 * rounds; otherwise it registers the view as a lifecycle observer and builds the round tabs before
 * the goods views. The `isSelected` flags on the round and product beans are the shared selection
 * state: tapping a round, tapping a small item or moving the banner rewrites those flags and then
 * resets adapter data. A countdown for the first round refreshes its tab every second and asks the
 * listener to refresh when it ends. The countdown restarts on resume and is cancelled on stop and
 * on detach.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.bgabanner.BGABanner
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.setOnGroupClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsTrackUtils
import com.ca.jalvabex.customer.app.p_goods.common.extension.getSelectedProductListBean
import com.ca.jalvabex.customer.app.p_goods.group.adapter.LandingFanDealsGoodsSeckillSmallGoodsAdapter
import com.ca.jalvabex.customer.app.p_goods.group.adapter.LandingFanDealsGoodsSeckillTimeAdapter
import com.ca.jalvabex.customer.app.p_goods.group.model.EventRoundsBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSeckillBean
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsInfoSeckillLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class LandingFanDealsGoodsInfoSeckillView : KTXSupportConstraintLayout<LandingFanDealsGoodsInfoSeckillLayoutBinding, LandingFanDealsSeckillBean>, LifecycleEventObserver {

    companion object {

        /**
         * Banner auto-play interval in milliseconds, used only when a round has more than one
         * product.
         */
        const val BIG_GOODS_DURATION = 3000
        /**
         * Animation duration handed to the indicator helper when the dots switch.
         */
        const val INDICATOR_DURATION = 300
    }

    /**
     * Attached to the dot indicator in initMagicIndicatorView and told about each banner page in
     * onPageSelected.
     */
    private val mFragmentContainerHelper: FragmentContainerHelper by lazy { FragmentContainerHelper() }

    /**
     * Current countdown; it is cancelled before being replaced and on stop or detach.
     */
    private var countDownTimer: LandingFanDealsGoodsInfoSeckillDownTimer? = null
    private var listener: LandingFanDealsGoodsInfoSeckillListener? = null

    private val smallGoodsAdapter: LandingFanDealsGoodsSeckillSmallGoodsAdapter by lazy {
        LandingFanDealsGoodsSeckillSmallGoodsAdapter()
    }
    private val seckillTimeAdapter: LandingFanDealsGoodsSeckillTimeAdapter by lazy {
        LandingFanDealsGoodsSeckillTimeAdapter()
    }

    /**
     * Kept so the previous spacing decoration can be removed when the strip is rebuilt for another
     * round; otherwise offsets would be added once per rebuild.
     */
    private var smallGoodsDecaretion: RecyclerView.ItemDecoration? = null
    /**
     * Last end time given to startCountDownTimer, reused on ON_RESUME so the remaining time is
     * measured again from the current clock.
     */
    private var endTime: Long? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Passes banner item taps to the listener with the tapped product, which may be null.
     */
    inner class BigSeckillGoodsDelegate : BGABanner.Delegate<LandingFanDealsSeckillBigGoodsView, ProductListBean> {

        override fun onBannerItemClick(
            banner: BGABanner,
            itemView: LandingFanDealsSeckillBigGoodsView,
            model: ProductListBean?,
            position: Int
        ) {
            listener?.onClickGoodItem(model)
        }
    }

    /**
     * isInProgress is fixed per banner build, so every page shows the in-progress state of the
     * round that was selected when the banner was built.
     */
    inner class BigSeckillGoodsAdapter(val isInProgress: Boolean?) : BGABanner.Adapter<LandingFanDealsSeckillBigGoodsView, ProductListBean> {

        override fun fillBannerItem(
            banner: BGABanner,
            itemView: LandingFanDealsSeckillBigGoodsView,
            model: ProductListBean?,
            position: Int
        ) {
            itemView.updateViewWithData(LandingFanDealsSeckillBigGoodsViewModule(model, isInProgress))
        }
    }

    override fun createViewBinding(): LandingFanDealsGoodsInfoSeckillLayoutBinding {
        return LandingFanDealsGoodsInfoSeckillLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {

        // The first four radii round the top corners and the last four leave the bottom square;
        // the goods panel below uses the opposite order, so the two panels read as one rounded
        // card.
        viewBinding.clSeckillTime.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FFF8F7)
            cornerRadii = floatArrayOf(
                dp2px(10f), dp2px(10f), dp2px(10f), dp2px(10f),
                0f, 0f, 0f, 0f
            )
        }
        viewBinding.clSeckillGoodsView.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFF4F2)
            )
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                dp2px(10f), dp2px(10f), dp2px(10f), dp2px(10f)
            )
        }

        // Opens the more link of the bound data; with no data bound, a null link is passed.
        viewBinding.gpSeckillMore.setOnGroupClickListener { LinkSkipActivityManager.skipActivity(context, viewData?.moreLink) }

        viewBinding.miSeckillIndicator.background =
            shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = ContextCompat.getColor(context, R.color.common_color_FFDFCA)
                cornerRadius = dp2px(2f)
            }
    }

    override fun initData(data: LandingFanDealsSeckillBean?) {
        val eventRoundsList = data?.getEventRoudsList()?.takeIf { it.isNotEmpty() }
        // A null or empty round list hides the view and returns before observer registration and
        // timer setup.
        if (eventRoundsList == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        getLifecycleOwner()?.lifecycle?.addObserver(this)
        // The round tabs are built first because they flag the first round as selected when none
        // is, before the goods views read the rounds.
        initSeckillTimeView(eventRoundsList)
        initSeckillGoodsView(eventRoundsList)

        FanDealsGoodsTrackUtils.fanDealsTrack("LoadingFlashSaleView")
    }

    /**
     * One dot per product, so an empty or null list gives no dots; a new navigator is created on
     * every call, which replaces the dots when the round changes.
     */
    private fun initMagicIndicatorView(goodsList: List<ProductListBean>?) {
        val goodsSize = goodsList?.size ?: 0
        mFragmentContainerHelper.setDuration(INDICATOR_DURATION)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(MagicIndicatorAdapter(goodsSize))
        viewBinding.miSeckillIndicator.navigator = commonNavigator
        mFragmentContainerHelper.attachMagicIndicator(viewBinding.miSeckillIndicator)
    }

    // 大图下方商品小圆点导航
    inner class MagicIndicatorAdapter(
        private val goodsSize: Int,
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return goodsSize
        }

        /**
         * Each dot is a 5dp circle in a fixed colour, created with the application context.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return CircleNavigatorView(context.applicationContext).apply {
                val size = dp2px(5f)
                setCircleRadius(size, size)
                setCircleColor(ContextCompat.getColor(context, R.color.common_color_FF420B))
            }
        }

        /**
         * Returning null means no separate sliding indicator is drawn, only the per-item circles.
         */
        override fun getIndicator(context: Context?): IPagerIndicator? {
            return null
        }
    }

    /**
     * When the selected round has no bean or an empty productList1, this returns early and the
     * banner, strip and dots from the previous round stay on screen.
     */
    private fun initSeckillGoodsView(eventRoundsList: List<EventRoundsBean>) {
        val selectedProductListBean = eventRoundsList.getSelectedProductListBean()
        if (selectedProductListBean == null) {
            return
        }
        val goodsList = selectedProductListBean.productList1
        if (goodsList.isNullOrEmpty()) {
            return
        }
        initSeckilBiglGooodsView(goodsList, selectedProductListBean.isTimeCutDownInProgress)
        initSeckillSmallGoodsView(goodsList)
        initMagicIndicatorView(goodsList)
    }

    private fun initSeckillSmallGoodsView(goodsList: List<ProductListBean>) {

        viewBinding.rvSeckillSmallGoods.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Selects the first product when none is flagged, so the strip always has one
            // highlighted item.
            if (goodsList.firstOrNull { it.isSelected } == null) {
                goodsList.getOrNull(0)?.isSelected = true
            }
            // Drops the decoration added by the previous build before adding a new one.
            smallGoodsDecaretion?.apply { removeItemDecoration(this) }
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // 小图之间留间距，最后一项不留
                    val position = parent.getChildAdapterPosition(view)
                    // Right gap of 10dp after every item but the last; with three products,
                    // positions 0 and 1 get 10dp and position 2 gets 0.
                    outRect.right = if (position == goodsList.lastIndex) 0 else dp2px(10)
                }
            }.apply {
                smallGoodsDecaretion = this
                addItemDecoration(this)
            }
            // The cast requires the list to be a MutableList at runtime; the adapter gets the same
            // instance the banner uses, so flag changes show in both.
            smallGoodsAdapter.setNewData(goodsList as MutableList<ProductListBean>)

            // A tap selects the item, scrolls the strip and moves the banner; the banner's
            // onPageSelected then repeats the selection and also moves the dots.
            smallGoodsAdapter.setOnItemClickListener { _, position ->
                changeSmallGoodsSelected(goodsList, position)
                smallGoodsAdapterMoveToPosition(position)
                viewBinding.vSeckillBigGoods.currentItem = position
            }

            adapter = smallGoodsAdapter

            // Pauses banner auto-play while the strip is dragged or settling and resumes it once
            // the strip is idle.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> viewBinding.vSeckillBigGoods.startAutoPlay()

                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING ->
                            viewBinding.vSeckillBigGoods.stopAutoPlay()
                    }
                }
            })
        }
    }

    /**
     * Leaves exactly one product flagged; for example, position 2 of four gives false, false,
     * true, false. A position outside the list clears every flag.
     */
    private fun changeSmallGoodsSelected(goodsList: MutableList<ProductListBean>, position: Int) {
        goodsList.forEachIndexed { index, goodsBean ->
            goodsBean.isSelected = index == position
        }
        smallGoodsAdapter.setNewData(goodsList)
    }

    private fun smallGoodsAdapterMoveToPosition(position: Int) {
        val linearLayoutManager = viewBinding.rvSeckillSmallGoods.layoutManager as LinearLayoutManager
        // The offset is the gap between the strip's start edge and the item, so any item after the
        // first is placed 10dp in and the gap before it stays visible.
        linearLayoutManager.scrollToPositionWithOffset(position, if (position == 0) 0 else dp2px(10))
    }

    private fun initSeckillTimeView(eventRoundsList: List<EventRoundsBean>) {

        viewBinding.rvSeckillTime.apply {
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            // Selects the first round when none is flagged.
            if (eventRoundsList.firstOrNull { it.isSelected } == null) {
                eventRoundsList.getOrNull(0)?.isSelected = true
            }
            // Only the first round is ever counted down, and only while its
            // isTimeCutDownInProgress is true; onTick rebinds item 0 to match.
            if (eventRoundsList.isNotEmpty() && eventRoundsList[0].isTimeCutDownInProgress == true) {
                startCountDownTimer(eventRoundsList[0].endTime)
            }
            seckillTimeAdapter.setNewData(eventRoundsList as MutableList<EventRoundsBean>)

            // Tapping a valid, already selected round does nothing; any other tap moves the
            // selection and rebuilds the goods views for the new round.
            seckillTimeAdapter.setOnItemClickListener { _, position ->
                if (eventRoundsList.checkPosition(position) && eventRoundsList[position].isSelected) {
                    return@setOnItemClickListener
                }
                eventRoundsList.forEachIndexed { index, goodsBean ->
                    goodsBean.isSelected = index == position
                }
                seckillTimeAdapter.setNewData(eventRoundsList)

                initSeckillGoodsView(eventRoundsList)
            }

            adapter = seckillTimeAdapter

            val eventRoundsSize = eventRoundsList.size
            // Separator lines show with enough rounds: the first needs two, the second three, the
            // third four. With three rounds, only the third is hidden; isInvisible keeps its
            // layout space.
            viewBinding.ivSeckillLineFirst.isInvisible = eventRoundsSize <= 1
            viewBinding.ivSeckillLineSecond.isInvisible = eventRoundsSize <= 2
            viewBinding.ivSeckillLineThird.isInvisible = eventRoundsSize <= 3
        }
    }

    private fun initSeckilBiglGooodsView(goodsList: List<ProductListBean>, isInProgress: Boolean?) {

        viewBinding.vSeckillBigGoods.apply {

            setAdapter(BigSeckillGoodsAdapter(isInProgress))
            setData(R.layout.fan_deals_good_detail_seckill_big_goods_view_layout, goodsList, null)
            setDelegate(BigSeckillGoodsDelegate())

            setIndicatorVisibility(false)
            // Every build starts from the first page.
            currentItem = 0
            // Auto-play and swiping are enabled only with two or more products; a single product
            // stays still.
            if (goodsList.size > 1) {
                setAutoPlayInterval(BIG_GOODS_DURATION)
                setAutoPlayAble(true)
                setAllowUserScrollable(true)
                startAutoPlay()
            } else {
                setAutoPlayAble(false)
                setAllowUserScrollable(false)
            }
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Keeps the strip selection, strip scroll and dots in step with the banner,
                // whether the page changed by auto-play, by a swipe or by a strip tap.
                override fun onPageSelected(position: Int) {
                    changeSmallGoodsSelected(goodsList as MutableList<ProductListBean>, position)
                    smallGoodsAdapterMoveToPosition(position)
                    mFragmentContainerHelper.handlePageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    fun setLandingFanDealsGoodsInfoSeckillListener(listener: LandingFanDealsGoodsInfoSeckillListener) {
        this.listener = listener
    }

    private fun startCountDownTimer(endTime: Long?) {
        this.endTime = endTime
        // Remaining time is end minus now; a null end time gives a negative value, so no timer
        // starts. For example, an end time 90 seconds ahead gives a 90000ms timer ticking every
        // 1000ms.
        val timeDuration = (endTime ?: 0L) - System.currentTimeMillis()
        if (timeDuration > 0) {
            // Cancels the old timer first so two timers never tick at once.
            cancelCountDownTimer()
            countDownTimer = LandingFanDealsGoodsInfoSeckillDownTimer(timeDuration, 1000)
            countDownTimer?.start()
        }
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Resume restarts the countdown from the stored end time and stop cancels it, so no ticks run
     * while the screen is not visible.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startCountDownTimer(endTime)
            }
            Lifecycle.Event.ON_STOP -> {
                cancelCountDownTimer()
            }
            else -> {}
        }
    }

    /**
     * Unregisters from the lifecycle and stops the countdown so neither outlives the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
        cancelCountDownTimer()
    }

    inner class LandingFanDealsGoodsInfoSeckillDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Rebinds only the tab at position 0, the round whose end time started this timer, and
            // skips the rebind once the adapter has no data.
            if (millisUntilFinished > 0 && seckillTimeAdapter.getData().isNotEmpty()) {
                seckillTimeAdapter.notifyItemChanged(0)
            }
        }

        /**
         * When time runs out, the listener is asked to reload the block; with no listener set,
         * nothing happens.
         */
        override fun onFinish() {
            listener?.onRefreshSeckillView()
        }
    }
}
