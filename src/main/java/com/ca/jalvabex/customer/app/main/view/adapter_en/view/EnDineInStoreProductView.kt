/*
 * Shows a horizontally paged carousel of store pages over a background image, with a row of dot
 * indicators. initViews sets up the pager and ties page changes to the dots. initData either hides
 * the whole view, or loads the background, builds a new pager adapter with the current listener
 * and rebuilds the dots. The listener is captured when the adapter is created, so
 * setEnDineInStoreProductListener must be called before initData for the pages to receive it.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.DisplayUtil
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.EnDineInStoreProductViewLayoutBinding

class EnDineInStoreProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<EnDineInStoreProductViewLayoutBinding, EnDineInStoreProductModel>(
    context, attrs,
    defStyleAttr
) {
    /**
     * Passed to each new pager adapter; null until setEnDineInStoreProductListener is called.
     */
    private var listener: EnDineInStoreProductListener? = null
    override fun createViewBinding(): EnDineInStoreProductViewLayoutBinding {
        return EnDineInStoreProductViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        viewBinding.vpDineInStroeProduct.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the dot row in step with the selected page, whether it changed by
                    // swiping or from code.
                    changeIndicatorViewState(position)
                }
            })
            (getChildAt(0) as? RecyclerView)?.isNestedScrollingEnabled = false
        }
    }

    override fun initData(data: EnDineInStoreProductModel?) {
        (data?.takeIf {
            // Null data and an empty page list both hide the view, skipping the background, pages
            // and dots.
            it.pageList.isNotEmpty()
        })?.let {
            this.visibility = View.VISIBLE
            // 背景图
            initBgView(it)
            // 分页的数据
            initPageView(it)

            // 小圆点
            initIndicatorViews(it)
        } ?: run {
            this.visibility = View.GONE
        }
    }

    fun setEnDineInStoreProductListener(listener: EnDineInStoreProductListener) {
        this.listener = listener
    }

    private fun initBgView(data: EnDineInStoreProductModel) {
        viewBinding.bgDineInStroeProduct.load(data.bgUrl)
    }

    private fun initPageView(data: EnDineInStoreProductModel) {
        viewBinding.vpDineInStroeProduct.run {
            // A new adapter is created on every initData call, so it uses whatever listener is set
            // at that moment.
            val adapter = EnDineInStoreProductPagerAdapter(listener)
            adapter.submitList(data.pageList)
            setAdapter(adapter)
        }
    }

    private fun initIndicatorViews(data: EnDineInStoreProductModel) {
        viewBinding.indicatorContainer.run {
            // A single page shows no dots; with three pages, three dots are added and the first
            // starts selected.
            if (data.pageList.size > 1) {
                visibility = View.VISIBLE
                // Clearing first keeps dots from piling up when initData runs again with new data.
                removeAllViews()
                for (i in data.pageList.indices) {
                    val indicatorView = getIndicatorItemView(i == 0)
                    addView(indicatorView)
                }
                return
            }
            visibility = View.GONE
        }
    }

    private fun getIndicatorItemView(isSelected: Boolean): View {
        val itemView = ImageView(context)
        itemView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_banner_selector_point_black
            )
        )
        itemView.isSelected = isSelected
        // Selected dots are 6dp square and the others 4dp; at a density of 2 that is 12px and 8px.
        val width = DisplayUtil.dip2px(context, if (isSelected) 6f else 4f)
        val layoutParams = LinearLayout.LayoutParams(width, width)
        itemView.layoutParams = layoutParams
        return itemView
    }

    private fun changeIndicatorViewState(position: Int) {
        viewBinding.indicatorContainer.run {
            val pageCount = childCount
            // pageCount is the number of dots, so with one or none nothing is updated.
            if (pageCount > 1) {
                for (index in 0 until pageCount) {
                    val itemView = viewBinding.indicatorContainer.getChildAt(index)
                    itemView.isSelected = index == position
                    // Uses the same 6dp and 4dp sizes as getIndicatorItemView, so the dot for the
                    // new position grows while the others shrink.
                    val width = (if (index == position) 6 else 4).dp2px()
                    itemView.layoutParams = LinearLayout.LayoutParams(width, width)
                }
            }
        }
    }
}
