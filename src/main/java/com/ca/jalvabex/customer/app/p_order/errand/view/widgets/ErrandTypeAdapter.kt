/*
 * Shows the two errand modes as selectable tags and holds the single current selection inside the
 * adapter. Each bind sets a tag's label from its string resource and picks the selected or
 * unselected text style, colour and pill background by comparing the tag with selectedType.
 * Clicking a different tag updates selectedType, redraws every row, and only then tells the
 * registered listener. A click on the tag that is already selected is ignored.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.ErrandLandingPageTypeItemViewBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

import org.jetbrains.anko.textColor

class ErrandTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list order fixes the positions: position 0 is DELIVERY and position 1 is PICKUP.
     */
    private val dataList = mutableListOf(ErrandType.DELIVERY, ErrandType.PICKUP)
    /**
     * Starts as DELIVERY, so that tag is highlighted before any click, and the listener is never
     * called for this initial value.
     */
    private var selectedType: ErrandType = ErrandType.DELIVERY
    private var listener:  OnErrandTypeItemClickListener ?= null
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ErrandTypeTagViewHolder(
            ErrandLandingPageTypeItemViewBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ErrandTypeTagViewHolder) {
            // getOrNull guards against a position outside the list. Such a row is left unbound and
            // gets no click handler.
            val data = dataList.getOrNull(position)
            if(data != null){
                holder.bindData(data)
                holder.setSelectedStyle(this.selectedType  == data)
                holder.viewBinding.root.onNoDoubleClickListener {
                    // Tapping PICKUP while DELIVERY is selected sets PICKUP, rebinds positions 0
                    // and 1 so their styles swap, then calls onclick(PICKUP). Tapping PICKUP again
                    // does nothing.
                    if(selectedType != data){
                        selectedType = data
                        // The whole range is refreshed because the row selected before must also
                        // lose its highlight, not just the tapped row.
                        notifyItemRangeChanged(0, dataList.size)
                        listener?.onclick(data)
                    }
                }
            }
        }
    }

    fun setOnErrandTypeItemClickListener(listener: OnErrandTypeItemClickListener?) {
        this.listener = listener
    }

    inner class ErrandTypeTagViewHolder(val viewBinding: ErrandLandingPageTypeItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(data: ErrandType) {
            viewBinding.tvErrandType.text =
                viewBinding.root.context.getString(data.desc)
        }

        fun setSelectedStyle(isSelected: Boolean) {
            val tvErrandType = viewBinding.tvErrandType
            if (isSelected) {
                tvErrandType.setTextStyleCompat(
                    TextStyleCompatEnum.MIDDLE
                )
                tvErrandType.textColor = tvErrandType.context.getCompatColor(R.color.common_color_FFFFFF)
                tvErrandType.background = selectedBg
            } else {
                tvErrandType.setTextStyleCompat(
                    TextStyleCompatEnum.NORMAL
                )
                tvErrandType.textColor =
                    tvErrandType.context.getCompatColor(R.color.common_color_000000)
                tvErrandType.background = unSelectedBg
            }
        }


        /**
         * Both pill backgrounds are built lazily per holder from that holder's context on first
         * use, then reused on every later rebind.
         */
        private val selectedBg by lazy {
            shapeDrawable {
                setColor(viewBinding.root.context.getCompatColor(R.color.common_color_000000))
                setCornerRadius(21f.dp2px())
            }
        }
        private val unSelectedBg by lazy {
            shapeDrawable {
                setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FFFFFF))
                setCornerRadius( (21f).dp2px())
                setStroke(1.dp2px(), viewBinding.root.context.getCompatColor(R.color.color_E7E7E7))
            }
        }
    }
    /**
     * Called only when the user switches to a different errand type.
     */
    interface OnErrandTypeItemClickListener{
        fun onclick(type: ErrandType)
    }
}
