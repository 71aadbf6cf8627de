/*
 * Hosts the benefits grid as a card. initViews creates the adapter and wires it into the
 * RecyclerView, and initData then shows or hides the card and submits the list. initData relies on
 * initViews having already set benefitAdapter.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.app.mine_v3.view.adapter.MyBenefitsAdapter
import com.ca.jalvabex.customer.databinding.MineFragmentBenefitsCardViewLayoutBinding

class MineBenefitCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<MineFragmentBenefitsCardViewLayoutBinding, MineBenefitsCardViewModel>(
        context,
        attrs,
        defStyleAttr
    ) {
    private var benefitAdapter: MyBenefitsAdapter? = null

    override fun createViewBinding(): MineFragmentBenefitsCardViewLayoutBinding {
        return MineFragmentBenefitsCardViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Turning off clipping lets child views draw outside their bounds.
        clipChildren = false
        clipToPadding = false

        benefitAdapter = MyBenefitsAdapter(context)
        viewBinding.rvMineBenefit.apply {
            layoutManager = BenefitsGridLayoutManager(context)
            // With no item animator, list changes show at once and are not animated.
            itemAnimator = null
            // Turning off nested scrolling leaves scrolling to the enclosing parent.
            isNestedScrollingEnabled = false
            adapter = benefitAdapter
        }
    }

    override fun initData(data: MineBenefitsCardViewModel?) {
        // A null model, a null list or an empty list all hide the whole card; for example,
        // benefits = emptyList() gives GONE.
        if (data?.benefits.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // Without an adapter the card stays hidden
        benefitAdapter?.submitList(data?.benefits) ?: run { visibility = View.GONE }
    }
}
