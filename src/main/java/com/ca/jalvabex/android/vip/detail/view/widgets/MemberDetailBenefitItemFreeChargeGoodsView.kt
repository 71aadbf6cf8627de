/*
 * Shows a free-goods member benefit as a horizontal list of goods with a "see all" control.
 * updateView stores the benefit data and fills the list, or hides the view when given null. The
 * "see all" handler reads the stored data at tap time. It opens the link through the first
 * FeatureMainProvider found in ServiceRegistry, or shows the tips as a toast when there is no
 * link. The adapter is created in initViews, after the base class's own initViews has run.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemFreeChargeGoodsLayoutBinding
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.vip.detail.view.adapter.MemberDetailBenefitGoodsAdapter
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitFreeChargeGoodsInfo
import com.ca.jalvabex.spi.ServiceRegistry
import jalvabex.common.android.prompt.toast.FTToast

/**
 * Free-goods benefit: a horizontal list of the free goods and a "see all" entry that opens the
 * benefit's link, or shows its tips as a toast when there is no link.
 */
class MemberDetailBenefitItemFreeChargeGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<MemberDetailBenefitItemFreeChargeGoodsLayoutBinding, MemberBenefitFreeChargeGoodsInfo>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Holds the last non-null benefit. A null update hides the view but does not clear this field.
     */
    private var typeData: MemberBenefitFreeChargeGoodsInfo? = null
    // Made in initViews: the base class calls it from its constructor, before this class's fields are set
    private lateinit var goodsAdapter: MemberDetailBenefitGoodsAdapter

    override fun createViewBinding(): MemberDetailBenefitItemFreeChargeGoodsLayoutBinding {
        return MemberDetailBenefitItemFreeChargeGoodsLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // The base class's setup runs before the list is configured.
        super.initViews()
        viewBinding.rvBenefitFreeChargeGoodsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        goodsAdapter = MemberDetailBenefitGoodsAdapter()
        viewBinding.rvBenefitFreeChargeGoodsList.adapter = goodsAdapter
        viewBinding.tvBenefitFreeChargeGoodsAll.onNoDoubleClickListener {
            // A null, empty or blank link takes the tips branch.
            if (typeData?.link.isNotNullOrEmptyOrBlank()) {
                // Providers are looked up on every tap and the first one is used. If none is
                // registered, the tap does nothing.
                val featureMainProvider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
                // orEmpty only satisfies the type; the link was already checked for content above.
                featureMainProvider?.startLinkSkip(context, typeData?.link.orEmpty())
            } else {
                // With no link and no tips, the tap does nothing.
                typeData?.tips?.let { FTToast.showToast(context, it) }
            }
        }
    }

    override fun updateView(typeData: MemberBenefitFreeChargeGoodsInfo?) {
        if (typeData != null) {
            visibility = View.VISIBLE
            this.typeData = typeData
            // The title is used only as the content description of the title image.
            viewBinding.ivBenefitFreeChargeGoodsTitle.contentDescription = typeData.title
            // Null goods are dropped. A null freeGoods list passes null to submitList.
            goodsAdapter.submitList(typeData.freeGoods?.filterNotNull())
        } else {
            visibility = View.GONE
        }
    }
}
