/*
 * Builds the rows for the local-life result adapter: each listener object inflates a view binding
 * into a typed holder in onCreate and fills it from the item's data in onBind. Title, divider and
 * drainage card rows are set to full span, so they stretch across every column of a staggered
 * grid. Group commodity and post rows each take one column. Title and divider rows bind nothing,
 * and each binding row casts the item data to its own bean, returning early when the item is null
 * or holds another type.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RecommendResultGroupCommodityWaterFallItemViewBinding
import ca.jalvabex.android.restaurant.databinding.RecommendResultLocalLifeDrainageItemLayoutBinding
import ca.jalvabex.android.restaurant.databinding.RecommendResultLocalLifePostWaterFallItemLayoutBinding
import ca.jalvabex.android.restaurant.databinding.RecommendResultLocalLifeRecommendDividerItemLayoutBinding
import ca.jalvabex.android.restaurant.databinding.RecommendResultTopTitleDividerItemLayoutBinding
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendLocalLifeDrainageCardDataBean
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

import org.jetbrains.anko.backgroundDrawable

val recommendTopTitleVHItemAdapterListener =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultRecommendTopTitleViewHolder> {

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultRecommendTopTitleViewHolder {
            // The binding is inflated with attachToParent false because the RecyclerView adds the
            // row itself; the parent is passed so the root gets the right layout params.
            val viewBinding = RecommendResultTopTitleDividerItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            val viewHolder = ResultRecommendTopTitleViewHolder(viewBinding)
            // Full span makes the title cross all staggered grid columns instead of sitting in
            // one.
            viewHolder.asStaggeredGridFullSpan()
            return viewHolder
        }

        // Nothing is bound per item, so every title row shows the layout exactly as inflated.
        override fun onBind(
            holder: ResultRecommendTopTitleViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
        }
    }

internal val recommendLineVHItemAdapterListener =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultRecommendLineViewHolder> {

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultRecommendLineViewHolder {
            val viewBinding = RecommendResultLocalLifeRecommendDividerItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            val viewHolder = ResultRecommendLineViewHolder(viewBinding)
            // Full span, like the title, so the divider runs the whole grid width.
            viewHolder.asStaggeredGridFullSpan()
            return viewHolder
        }

        // Empty for the same reason as the title row: the divider takes no item data.
        override fun onBind(
            holder: ResultRecommendLineViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
        }
    }

internal val localLifeEntryVHItemAdapterListener =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultLocalLifeEntryViewHolder> {

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultLocalLifeEntryViewHolder {
            val viewBinding = RecommendResultLocalLifeDrainageItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            val viewHolder = ResultLocalLifeEntryViewHolder(viewBinding)
            // Full span so the drainage card covers every column.
            viewHolder.asStaggeredGridFullSpan()
            return viewHolder
        }

        override fun onBind(
            holder: ResultLocalLifeEntryViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
            // A null item or a non-drainage bean skips binding, which leaves whatever the recycled
            // holder showed last.
            val data = (item?.data as? RecommendLocalLifeDrainageCardDataBean) ?: return
            // The background is rebuilt on each bind as a filled shape with an 8 dp corner radius
            // and a 0.5 dp stroke, both passed through dp2px. The stroke width is truncated by
            // toInt, so if dp2px yields 1.5 the stroke is 1 px.
            holder.viewBinding.root.backgroundDrawable = shapeDrawable {
                color = ContextCompat.getColor(holder.itemView.context, R.color.common_color_F4FAFE)
                cornerRadius = 8f.dp2px()
                setStroke(
                    0.5f.dp2px().toInt(),
                    ContextCompat.getColor(holder.itemView.context, R.color.common_color_28A1F5)
                )
            }
            // Title and description are set on every bind, overwriting the text of any item the
            // holder showed before.
            holder.viewBinding.tvTitle.text = data.title
            holder.viewBinding.tvDesc.text = data.desc
        }
    }

val groupCommodityVHItemAdapterListener =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultGroupCommodityViewHolder> {

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultGroupCommodityViewHolder {
            val viewBinding = RecommendResultGroupCommodityWaterFallItemViewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // No full span call here, so commodity rows take one staggered column each.
            val viewHolder = ResultGroupCommodityViewHolder(viewBinding)
            return viewHolder
        }

        override fun onBind(
            holder: ResultGroupCommodityViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
            val data = (item?.data as? RecommendGroupCommodityDataBean) ?: return
            // The root view renders the whole bean through updateViewWithData; a null or
            // mismatched item returns first and leaves the row unchanged.
            holder.viewBinding.root.updateViewWithData(data)
        }
    }

val localLifePostVHItemAdapterListener =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultLocalLifePostViewHolder> {

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultLocalLifePostViewHolder {
            val viewBinding = RecommendResultLocalLifePostWaterFallItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // Like commodity rows, post rows stay one column wide.
            val viewHolder = ResultLocalLifePostViewHolder(viewBinding)
            return viewHolder
        }

        override fun onBind(
            holder: ResultLocalLifePostViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
            // The same early return as the other rows: a missing or mismatched bean skips
            // updateViewWithData.
            val data = (item?.data as? LocalLifePostDataBean) ?: return
            holder.viewBinding.root.updateViewWithData(data)
        }
    }
