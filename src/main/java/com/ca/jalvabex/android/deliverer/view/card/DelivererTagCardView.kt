/*
 * Shows a white card with rounded corners that holds a label and the deliverer's tags in a
 * two-column grid, filled from a DelivererTagUiModel. initData hides the card when the model is
 * null or has no tags. Otherwise it sets the label and installs a new TagAdapter over the tag
 * list. Each adapter holder gives its tag its own rounded, fixed-colour background.
 */
package com.ca.jalvabex.android.deliverer.view.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDelivererTagCardItemLayoutBinding
import ca.jalvabex.android.order.databinding.OrderDelivererTagCardLayotuBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
class DelivererTagCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<OrderDelivererTagCardLayotuBinding, DelivererTagUiModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderDelivererTagCardLayotuBinding {
        return OrderDelivererTagCardLayotuBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            cornerRadius = 6F.dp2px()
        }
        // Stacks the inflated children from top to bottom.
        setOrientation(VERTICAL)

        viewBinding.tagListView.apply {
            // Keeps the grid out of any scrolling parent's nested scrolling.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            // Two spans per row, so five tags fill three rows, and the last row holds one tag.
            layoutManager = GridLayoutManager(context, 2)
        }
    }

    override fun initData(data: DelivererTagUiModel?) {

        // A model without tags is treated like no model: the card is hidden.
        if (data?.tags.isNullOrEmpty()) {
            null
        } else {
            data
        }?.also {
            visibility = View.VISIBLE
            with(viewBinding) {
                // A null label leaves the TextView empty.
                labelTv.text = it.label
                // Each bind installs a new adapter, so the previous tags are replaced as a whole
                // rather than diffed.
                tagListView.adapter = TagAdapter(it.tags)
            }
        } ?: kotlin.run {
            // This runs only when the if-expression yields null, because also returns its non-null
            // receiver unchanged.
            visibility = View.GONE
        }
    }

    /**
     * An inner class, so it can use the card's context to get its inflater.
     */
    private inner class TagAdapter(private val tagList: List<String>?) :
        RecyclerView.Adapter<TagAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding =
                OrderDelivererTagCardItemLayoutBinding.inflate(
                    context.getInflater(),
                    parent,
                    false
                )
            return Holder(binding)
        }

        override fun getItemCount(): Int {
            // A null list counts as zero items.
            return tagList?.size ?: 0
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            tagList?.also {
                holder.bindView(it[position])
            }
        }

        private inner class Holder(val viewBinding: OrderDelivererTagCardItemLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

            fun bindView(tag: String) {
                viewBinding.tagView.apply {
                    text = tag
                    // A new drawable is built on every bind, so recycled holders never share one
                    // background.
                    background = shapeDrawable {
                        setShape(GradientDrawable.RECTANGLE)
                        setColor(Color.parseColor("#E6F8FF"))
                        cornerRadius = 4F.dp2px()
                    }
                }
            }
        }
    }
}
