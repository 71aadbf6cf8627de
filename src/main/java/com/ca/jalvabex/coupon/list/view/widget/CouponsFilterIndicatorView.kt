/*
 * Shows the coupon filter tabs as a horizontal list without item animations and keeps a single tab
 * selected. initCouponsSortTypeList loads the tabs into indicatorData, which is the list handed to
 * the adapter, and selects none of them. setCurrentFilter, called by the caller or by a tap, flips
 * the isSelected flags on those shared items, rebinds the two changed rows and reports the new tab
 * to the listener. The inner adapter styles each row from its item: wider padding for the all tab,
 * an icon-font title for the super coupon tab, and bold text with the ivSelect image when the tab
 * is selected.
 */
package com.ca.jalvabex.coupon.list.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponListMagicIndicatorItemLayoutBinding
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

import org.jetbrains.anko.setHorizontalPadding
import org.jetbrains.anko.textColor

/**
 * description: 滑动切换 view
 */
class CouponsFilterIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val couponsFilterAdapter: CouponsFilterIndicatorAdapter by lazy { CouponsFilterIndicatorAdapter() }

    private var indicatorData: MutableList<CouponListMagicIndicatorData> = mutableListOf()

    /**
     * This value is computed once, on first use, from the cached language, so a later language
     * change does not alter the super coupon label for this view.
     */
    private val isEn by lazy {
        !InternationalLanguageManager.instance.isCachedChineseLanguage(context)
    }
    private var listener: OnCouponsFilterIndicatorClickListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        couponsFilterAdapter.setOnItemClickListener { _, _, position ->
            setCurrentFilter(position)
        }
        // 取消item 动画
        itemAnimator = null
        adapter = couponsFilterAdapter
    }

    fun setOnCouponsFilterClickListener(listener: OnCouponsFilterIndicatorClickListener) {
        this.listener = listener
    }

    /**
     * The items are added by reference, and any selection flags already set on them stay as they
     * are; this method does not select any tab.
     */
    fun initCouponsSortTypeList(filterList: List<CouponListMagicIndicatorData>) {
        indicatorData.clear()
        indicatorData.addAll(filterList)
        couponsFilterAdapter.submitList(indicatorData)
    }

    /**
     * Out-of-range positions and an empty list are ignored. Example: tab 0 is selected and tab 2
     * is tapped, so tab 0 is cleared and rebound, tab 2 is set and rebound, and the listener
     * receives tab 2. Tapping tab 2 again returns early with no callback.
     */
    fun setCurrentFilter(position: Int) {
        if (indicatorData.isNotEmpty() && position >= 0 && position < indicatorData.size) {

            //1.取消之前的选中
            var index = indicatorData.indexOfFirst {
                it.isSelected
            }

            if (index == position) return// 重复点击的情况

            // indexOfFirst gives -1 when nothing is selected yet, as right after the first load,
            // so this check skips the deselect step.
            if (index in 0 until indicatorData.size) {
                val info = indicatorData[index]
                info.isSelected = false
                couponsFilterAdapter.notifyItemChanged(index)
            }

            //2、选中要选中的
            indicatorData[position].isSelected = true
            couponsFilterAdapter.notifyItemChanged(position)

            //3、回调点击事件
            listener?.onCouponFilterClick(indicatorData[position])
        }
    }

    inner class CouponsFilterIndicatorAdapter :
            BaseQuickAdapter<CouponListMagicIndicatorData,
                    CouponsFilterIndicatorAdapter.ViewHolder>() {
        inner class ViewHolder(viewBinding: CouponListMagicIndicatorItemLayoutBinding) : FTQuickViewHolderCompat<CouponListMagicIndicatorItemLayoutBinding>(viewBinding) {
            /**
             * The padding from the inflated layout is kept so that a recycled holder that was
             * widened for the all tab can be put back for the other tabs.
             */
            val defaultPaddingLeft = viewBinding.tvTitle.paddingLeft
            val defaultPaddingRight = viewBinding.tvTitle.paddingRight
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                    CouponListMagicIndicatorItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)

            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, item: CouponListMagicIndicatorData?) {
            item?.apply {
                //全部优惠券 特殊处理
                if (isAllFilterTag()) {
                    holder.viewBinding.tvTitle.setHorizontalPadding(
                        resources.getDimension(R.dimen.coupon_list_indicator_all_tag_horizontal_padding).toInt()
                    )
                } else {
                    holder.viewBinding.tvTitle.setPadding(
                        holder.defaultPaddingLeft,
                        holder.viewBinding.tvTitle.paddingTop,
                        holder.defaultPaddingRight,
                        holder.viewBinding.tvTitle.paddingBottom
                    )
                }

                //Super coupon特殊处理
                if (isSuperCouponTag()) {
                    holder.viewBinding.tvTitle.visibility = View.VISIBLE
                    // setTextSize(float) takes sp, so the icon-font label is drawn at 22 while
                    // normal titles use 16.
                    holder.viewBinding.tvTitle.setTextSize(22f)
                    holder.viewBinding.tvTitle.text = if (isEn) {
                        IconFonts.SUPER_COUPON_EN
                    } else {
                        IconFonts.SUPER_COUPON_ZH
                    }.build()
                } else {
                    holder.viewBinding.tvTitle.text = this.title
                    holder.viewBinding.tvTitle.setTextSize(16f)
                    holder.viewBinding.tvTitle.visibility = View.VISIBLE
                }

                // Style, colour and the ivSelect image are set in both branches, so a recycled row
                // never keeps the selected look of the previous item.
                if (isSelected) {//选中展示的图片及勾图
                    holder.viewBinding.tvTitle.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                    holder.viewBinding.tvTitle.textColor = ContextCompat.getColor(context, R.color.common_color_1B1D1D)
                    holder.viewBinding.ivSelect.visibility = View.VISIBLE
                } else {//没选中
                    holder.viewBinding.tvTitle.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                    holder.viewBinding.tvTitle.textColor = ContextCompat.getColor(context, R.color.common_color_454A4A)
                    holder.viewBinding.ivSelect.visibility = View.GONE
                }
            }
        }
    }
}
