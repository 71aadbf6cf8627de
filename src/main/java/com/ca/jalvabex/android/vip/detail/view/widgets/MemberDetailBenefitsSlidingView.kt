/*
 * Defines an abstract horizontal strip of benefits: a RecyclerView whose adapter comes from a
 * subclass, plus a scroll indicator. XML attributes read at construction set the number of items
 * per screen, the item padding, width and spacing, and the spacing mode. initViews installs an
 * item decoration that computes the gaps and a scroll listener that moves the indicator. initData
 * shows or hides the strip, creates the adapter once, passes in the list and decides whether the
 * indicator is needed.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitSlidingViewLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout

abstract class MemberDetailBenefitsSlidingView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportLinearLayout<MemberDetailBenefitSlidingViewLayoutBinding, MemberDetailBenefitsSlidingViewModel<T>>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * DEFAULT_MARGIN is in dp and is subtracted from the screen width in adapter mode.
     * SPACE_TYPE_LIMIT and SPACE_TYPE_ADAPTER are the values read from the spaceType attribute.
     */
    companion object {
        const val DEFAULT_ITEM_SPACE = 0f
        const val DEFAULT_MAX_ITEM_SHOW = 3
        const val DEFAULT_MARGIN = 24
        const val SPACE_TYPE_LIMIT = 0
        const val SPACE_TYPE_ADAPTER = 1
    }

    private var maxItemShow = DEFAULT_MAX_ITEM_SHOW // 页面一次性展示的item数量
    private var itemPadding = 0f//当前item的内边距
    private var itemWidth = 0f// item的宽度
    private var itemSpace = DEFAULT_ITEM_SPACE//item的间距
    private var spaceType = SPACE_TYPE_ADAPTER//间距的计算方式
    var slideAdapter: MemberDetailBenefitsSlidingViewAdapter<T>? = null
    private val screenWidth: Int

    init {
        initAttrs(attrs)
        // The width is taken from the application screen, not measured from this view. The gap
        // calculation therefore assumes the strip spans the screen minus DEFAULT_MARGIN.
        screenWidth = BaseApplication.getApplication().getScreenWidthPx
    }

    override fun createViewBinding(): MemberDetailBenefitSlidingViewLayoutBinding {
        val viewBinding =
            MemberDetailBenefitSlidingViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        return viewBinding
    }

    /**
     * With null attrs nothing is read and all fields keep their defaults. The TypedArray is
     * recycled once it has been read.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(
                this,
                R.styleable.BaseMemberDetailBenefitsSlidingView,
                0,
                0
            )
            maxItemShow = typedArray.getInteger(R.styleable.BaseMemberDetailBenefitsSlidingView_item_max_num, DEFAULT_MAX_ITEM_SHOW)
            itemPadding = typedArray.getDimension(R.styleable.BaseMemberDetailBenefitsSlidingView_item_padding, 0f)
            itemWidth = typedArray.getDimension(R.styleable.BaseMemberDetailBenefitsSlidingView_item_width, 0f)
            itemSpace = typedArray.getDimension(R.styleable.BaseMemberDetailBenefitsSlidingView_item_space, 0f)
            spaceType = typedArray.getInt(R.styleable.BaseMemberDetailBenefitsSlidingView_spaceType, SPACE_TYPE_ADAPTER)
            typedArray.recycle()
        }
    }

    override fun initViews() {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(-1, -2)
        gravity = Gravity.CENTER_HORIZONTAL
        viewBinding.rlBenefitThumbnail.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val size = state.itemCount
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // In limit mode every item gets a fixed right gap of itemSpace, except the last
                // item, which gets none.
                when (spaceType) {
                    SPACE_TYPE_LIMIT -> {
                        outRect.right = itemSpace.toInt()
                        if (childAdapterPosition == size - 1) {
                            outRect.right = 0
                        }
                    }
                    else -> {
                        // With fewer items than maxItemShow there is no spreading: each item,
                        // including the last, gets only itemSpace on its right.
                        if (size < maxItemShow) {
                            outRect.right = itemSpace.toInt()
                            return
                        }
                        // Example: screen 1080px, 24dp = 72px, itemPadding 12, itemWidth 300,
                        // maxItemShow 3. spaceTotal = 1008 - 24 - 900 = 84, so each of the 2 gaps
                        // is 42 and each side gets 21. The first item has no left offset and the
                        // last has no right offset, so neighbours sit 42px apart and exactly three
                        // items fill the width.
                        val spaceTotal =
                            (screenWidth - DEFAULT_MARGIN.dp2px()).toFloat() - 2 * itemPadding - maxItemShow * itemWidth
                        outRect.left = (spaceTotal / (maxItemShow - 1) / 2).toInt()
                        outRect.right = outRect.left
                        if (childAdapterPosition == 0)
                            outRect.left = 0
                        if (childAdapterPosition == size - 1) {
                            outRect.right = 0
                        }
                    }
                }
            }
        })
        viewBinding.rlBenefitThumbnail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 计算总长度减去当前一屏的长度，算出总滑动距离
                val computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()//可见RecyclerView长度
                val computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange()//滑动的RecyclerView长度
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()//已滑过的距离
                // The offset is the fraction of the scrollable distance already covered. Example:
                // range 2000, extent 1000, offset 500 gives 0.5, so the indicator moves half of
                // the track's free width.
                val horizontalScrollOffSet = computeHorizontalScrollOffset * 1.0f / (computeHorizontalScrollRange - computeHorizontalScrollExtent)
                val translationPX = (viewBinding.rlIndicator.width - viewBinding.viewIndicator.width)
                viewBinding.viewIndicator.translationX = (translationPX * horizontalScrollOffSet)
            }
        })
    }

    override fun initData(data: MemberDetailBenefitsSlidingViewModel<T>?) {
        if(data?.dataList!=null && data.dataList.isNotEmpty()){
            visibility = View.VISIBLE
            // The adapter is created only on the first bind and then reused. The maxItemShow value
            // passed to it is the one in effect at that first bind.
            if (slideAdapter == null) {
                slideAdapter = createAdapter(maxItemShow)
                viewBinding.rlBenefitThumbnail.adapter = slideAdapter?.getAdapter()
            }
            setAdapterData(data)
            // The indicator appears only when there are more items than fit on one screen. For
            // example, with maxItemShow 3, three items hide it and four show it.
            viewBinding.rlIndicator.visibility = if (data?.dataList.isNullOrEmpty() || data?.dataList!!.size <= maxItemShow) View.GONE else View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * This is an open hook, so a subclass can change how the list reaches the adapter. By default
     * it passes the list through unchanged.
     */
    open fun setAdapterData(data: MemberDetailBenefitsSlidingViewModel<T>?) {
        slideAdapter?.setNewData(data?.dataList)
    }

    abstract fun createAdapter(maxItemNum: Int): MemberDetailBenefitsSlidingViewAdapter<T>

}
