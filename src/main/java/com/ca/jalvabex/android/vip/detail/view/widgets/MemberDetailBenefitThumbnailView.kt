/*
 * Shows a list of benefit thumbnails as a four-column grid and hides itself when there is nothing
 * to show. createViewBinding inflates the layout, initViews creates the lateinit adapter and
 * attaches it with a grid layout manager, and initData sets visibility and submits the list.
 * initData reads the adapter, so initViews must have run first, or the lateinit access throws. The
 * nested adapter inflates one cell binding per item and fills the icon, title, new-benefit marker
 * and opacity on each bind.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitThumbnailAdapterLayoutBinding
import ca.jalvabex.android.login.databinding.MemberDetailBenefitThumbnailViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.vip.MemberBenefitsThumbnailInfo
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * The grade's benefit icons in rows of four: icon, name, a marker on new benefits, and locked
 * benefits dimmed. An empty list hides the view.
 */
class MemberDetailBenefitThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<MemberDetailBenefitThumbnailViewLayoutBinding, MemberDetailBenefitsSlidingViewModel<MemberBenefitsThumbnailInfo>>(
    context,
    attrs,
    defStyleAttr
) {

    // Made in initViews: the base class calls it from its constructor, before this class's fields are set
    private lateinit var thumbnailAdapter: ThumbnailAdapter

    override fun createViewBinding(): MemberDetailBenefitThumbnailViewLayoutBinding {
        // Inflates with this view as parent, so the layout's views become children of this
        // LinearLayout.
        return MemberDetailBenefitThumbnailViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        thumbnailAdapter = ThumbnailAdapter()
        // Four spans per row: for example, six benefits fill one row of four and a second row of
        // two.
        viewBinding.rvBenefitThumbnail.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        viewBinding.rvBenefitThumbnail.adapter = thumbnailAdapter
    }

    override fun initData(data: MemberDetailBenefitsSlidingViewModel<MemberBenefitsThumbnailInfo>?) {
        val dataList = data?.dataList
        // A null model, a null list and an empty list all give GONE, so the grid is never shown
        // blank.
        visibility = if (dataList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Called whether the view is shown or hidden, so the adapter always receives the latest
        // list, including null or empty.
        thumbnailAdapter.submitList(dataList)
    }

    private class ThumbnailAdapter :
        BaseQuickAdapter<MemberBenefitsThumbnailInfo, FTQuickViewHolderCompat<MemberDetailBenefitThumbnailAdapterLayoutBinding>>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): FTQuickViewHolderCompat<MemberDetailBenefitThumbnailAdapterLayoutBinding> {
            return FTQuickViewHolderCompat(
                MemberDetailBenefitThumbnailAdapterLayoutBinding.inflate(parent.context.getInflater(), parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: FTQuickViewHolderCompat<MemberDetailBenefitThumbnailAdapterLayoutBinding>,
            position: Int,
            item: MemberBenefitsThumbnailInfo?
        ) {
            // Null items are skipped without binding.
            item ?: return
            val binding = holder.viewBinding
            binding.ivBenefitThumbnail.load(item.icon, R.drawable.common_icon_default, R.drawable.common_icon_default)
            binding.tvBenefitName.text = item.title
            // Comparing with true makes a null flag hide the marker, the same as false.
            binding.ivBenefitNewMarker.isVisible = item.isNewBenefit == true
            // Both branches set alpha because holders are recycled: without the 1f branch, a cell
            // reused after a locked item would stay half transparent.
            binding.root.alpha = if (item.isLocked == true) LOCKED_ALPHA else 1f
        }
    }

    /**
     * SPAN_COUNT is the number of grid columns, and LOCKED_ALPHA is the opacity of locked cells,
     * where 0.5 is half transparent.
     */
    companion object {
        private const val SPAN_COUNT = 4
        private const val LOCKED_ALPHA = 0.5f
    }
}
