/*
 * Binds PackagesModel items into coupon-pack rows showing description, face value, quantity, rule,
 * price and an optional struck-through dash price, followed by either a break-even label or a
 * discount summary. The break-even label takes precedence, and the discount summary is only set up
 * when the label is hidden. Whether each label fits without ellipsis is measured once by a
 * self-removing pre-draw listener, and the answer is cached on the model so later binds skip
 * measuring. The choice icon's selected state comes from the model, while lastSelectedPosition,
 * set from outside through updateLastSelectedPosition, drives the arrow and
 * getSelectedPackagesModel.
 */
package com.ca.jalvabex.coupon.view.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.OrderCreateDeityPackItemLayoutBinding
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.coupon.module.getQuantityNumber
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.PackagesModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * Only an explicit true shows the triangle arrow on the selected row; null and false remove it
 * from layout.
 */
class OrderDeityPackAdapter(val isShowSelectedArrow: Boolean? = null) : BaseQuickAdapter<PackagesModel, OrderDeityPackAdapter.ViewHolder>() {
    /**
     * Index into items of the selected pack; -1 means none, which makes getSelectedPackagesModel
     * return null.
     */
    private var lastSelectedPosition: Int = -1

    companion object {
        const val KEY_DEITY_PACK_SELECTED = "KEY_DEITY_PACK_SELECTED"
    }

    inner class ViewHolder(viewBinding: OrderCreateDeityPackItemLayoutBinding) : FTQuickViewHolderCompat<OrderCreateDeityPackItemLayoutBinding>(viewBinding) {
        /**
         * These backgrounds do not depend on the item, so they are built once per holder instead
         * of on every bind.
         */
        init {
            viewBinding.llDeityPackInfo.background = shapeDrawable {
                setStroke(2.dp2px(), ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FFEEEB))
                cornerRadius = 12f.dp2px()
            }
            viewBinding.tvCouponExplain.background = shapeDrawable {
                color = ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FFEEEB)
                // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
                // only the bottom two corners are rounded by 6dp.
                cornerRadii = floatArrayOf(0f, 0f,
                        0f, 0f,
                        6f.dp2px(), 6f.dp2px(),
                        6f.dp2px(), 6f.dp2px())
            }
            viewBinding.tvOrderDeityBreakEvenLabel.background = shapeDrawable {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FE713D), ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FF3648))
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4f.dp2px()
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(OrderCreateDeityPackItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: PackagesModel?) {
        // A null item updates nothing, so a recycled row keeps whatever the previous bind showed.
        item?.apply {
            holder.viewBinding.tvCouponExplain.text = desc
            // The face value uses the item's own currency, while the pack price below uses the
            // app-wide price unit.
            holder.viewBinding.tvCouponPrice.text = getEstimatePrice(currency, fixed, 14, 24)
            holder.viewBinding.tvCouponNumber.text = getQuantityNumber(context)
            holder.viewBinding.tvCouponRule.text = rule
            holder.viewBinding.tvOrderDeityPackPrice.text = getEstimatePrice(ApplicationMemory.getInstance().getPriceUnit(), price, 12, 18)

            if (dashPrice.isNotNullOrEmptyOrBlank()) {
                holder.viewBinding.tvOrderDeityPackDashPrice.visibility = View.VISIBLE
                holder.viewBinding.tvOrderDeityPackDashPrice.text = ApplicationMemory.getInstance().getPriceUnit() + dashPrice
                // Adds strike-through to the existing paint flags, keeping the others such as
                // anti-aliasing.
                holder.viewBinding.tvOrderDeityPackDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            } else {
                // GONE, so the absent dash price takes no space.
                holder.viewBinding.tvOrderDeityPackDashPrice.visibility = View.GONE
            }

            //初始化BreakEvenLabel和Discount
            initBreakEvenLabelView(holder, this)

            // The icon state comes from the model, not from lastSelectedPosition, so the icon and
            // the arrow can disagree.
            holder.viewBinding.ivOrderDeityPackMultipleChoice.isSelected = getSelected()

            holder.viewBinding.ivCouponTriangle.apply {
                if (isShowSelectedArrow == true) {
                    // INVISIBLE keeps the arrow's space on unselected rows so their layout matches
                    // the selected one.
                    visibility = if (position == lastSelectedPosition) View.VISIBLE else View.INVISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun initBreakEvenLabelView(holder: ViewHolder, packagesModel: PackagesModel) {
        // The break-even label is only offered in Chinese; every other language falls straight
        // through to the discount summary.
        val isCachedChineseLanguage: Boolean = InternationalLanguageManager.instance.isCachedChineseLanguage(holder.itemView.context)
        if (packagesModel.breakEvenLabel.isNotNullOrEmptyOrBlank() && isCachedChineseLanguage) {
            val tvOrderDeityBreakEvenLabel = holder.viewBinding.tvOrderDeityBreakEvenLabel
            tvOrderDeityBreakEvenLabel.text = packagesModel.breakEvenLabel
            // Null means not yet measured: the label is made visible so it gets laid out, and the
            // check runs just before the next draw.
            if (null == packagesModel.isShowBreakEvenLabel) {
                tvOrderDeityBreakEvenLabel.visibility = View.VISIBLE
                tvOrderDeityBreakEvenLabel.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener is removed first so the check runs once; otherwise it would
                        // fire before every frame.
                        tvOrderDeityBreakEvenLabel.viewTreeObserver.removeOnPreDrawListener(this)
                        // Ellipsis on the last line means the text was cut, e.g. a count of 3
                        // hides the label; a missing layout counts as 0 and the label stays.
                        val ellipsisCount = tvOrderDeityBreakEvenLabel.layout?.getEllipsisCount((tvOrderDeityBreakEvenLabel.layout?.lineCount
                                ?: 0) - 1) ?: 0
                        if (ellipsisCount > 0) {
                            // Caching false on the model lets later binds of this item skip
                            // measuring and go straight to the cached branches below.
                            packagesModel.isShowBreakEvenLabel = false
                            tvOrderDeityBreakEvenLabel.visibility = View.GONE
                            //初始化Discount
                            initDiscountView(holder, packagesModel)
                        } else {
                            packagesModel.isShowBreakEvenLabel = true
                            tvOrderDeityBreakEvenLabel.visibility = View.VISIBLE
                            holder.viewBinding.tvOrderDeityPackDiscount.visibility = View.GONE
                        }
                        // False cancels this draw so the frame is redone with the new visibility
                        // instead of showing the old state.
                        return false
                    }
                })
            } else if (packagesModel.isShowBreakEvenLabel == true) {
                tvOrderDeityBreakEvenLabel.visibility = View.VISIBLE
                holder.viewBinding.tvOrderDeityPackDiscount.visibility = View.GONE
            } else {
                // Cached as not fitting: fall back to the discount summary.
                tvOrderDeityBreakEvenLabel.visibility = View.GONE
                //初始化Discount
                initDiscountView(holder, packagesModel)
            }
        } else {
            holder.viewBinding.tvOrderDeityBreakEvenLabel.visibility = View.GONE
            //初始化Discount
            initDiscountView(holder, packagesModel)
        }
    }

    /**
     * Shows the discount summary when it is non-blank and fits, using the same
     * measure-once-then-cache scheme as the break-even label, and styles it by language.
     */
    fun initDiscountView(holder: ViewHolder, packagesModel: PackagesModel) {
        val tvOrderDeityPackDiscount = holder.viewBinding.tvOrderDeityPackDiscount
        if (packagesModel.discountSummary.isNotNullOrEmptyOrBlank()) {
            tvOrderDeityPackDiscount.text = packagesModel.discountSummary
            // Unmeasured: visibility is left as it is until the pre-draw check decides, and the
            // result is cached in isShowDiscountSummary.
            if (null == packagesModel.isShowDiscountSummary) {
                tvOrderDeityPackDiscount.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        tvOrderDeityPackDiscount.viewTreeObserver.removeOnPreDrawListener(this)
                        val ellipsisCount = tvOrderDeityPackDiscount.layout?.getEllipsisCount((tvOrderDeityPackDiscount.layout?.lineCount
                                ?: 0) - 1) ?: 0
                        if (ellipsisCount > 0) {
                            packagesModel.isShowDiscountSummary = false
                            tvOrderDeityPackDiscount.visibility = View.GONE
                        } else {
                            packagesModel.isShowDiscountSummary = true
                            tvOrderDeityPackDiscount.visibility = View.VISIBLE
                        }
                        return false
                    }
                })
            } else if (packagesModel.isShowDiscountSummary == true) {
                tvOrderDeityPackDiscount.visibility = View.VISIBLE
            } else {
                tvOrderDeityPackDiscount.visibility = View.GONE
            }

            val isCachedChineseLanguage: Boolean = InternationalLanguageManager.instance.isCachedChineseLanguage(holder.itemView.context)
            // This styling runs before the pre-draw callback, so the measurement sees the final
            // text size and padding; Chinese gets 11sp grey text on a flat tint, other languages
            // get 10sp white text on a gradient with 3dp side padding.
            if (isCachedChineseLanguage) {
                tvOrderDeityPackDiscount.setPadding(0, 0, 0, 0)
                tvOrderDeityPackDiscount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.common_color_8F9494))
                tvOrderDeityPackDiscount.textSize = 11f
                tvOrderDeityPackDiscount.background = shapeDrawable {
                    color = ContextCompat.getColor(holder.itemView.context, R.color.common_color_FFEEEB)
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 4f.dp2px()
                }
            } else {
                tvOrderDeityPackDiscount.setPadding(3.dp2px(), 0, 3.dp2px(), 0)
                tvOrderDeityPackDiscount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.common_color_FFFFFF))
                tvOrderDeityPackDiscount.textSize = 10f
                tvOrderDeityPackDiscount.background = shapeDrawable {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    colors = intArrayOf(ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FE713D), ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FF3648))
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 4f.dp2px()
                }
            }
        } else {
            // For a blank or missing summary the view is hidden and nothing is cached.
            tvOrderDeityPackDiscount.visibility = View.GONE
        }
    }

    /**
     * Only stores the index; nothing is redrawn here, so the caller must refresh the old and new
     * rows for the arrow to move.
     */
    fun updateLastSelectedPosition(lastSelectedPosition: Int) {
        this.lastSelectedPosition = lastSelectedPosition
    }

    /**
     * getOrNull yields null for -1 and for an index left past the end after the list shrinks.
     */
    fun getSelectedPackagesModel(): PackagesModel? {
        return items.getOrNull(lastSelectedPosition)
    }
}
