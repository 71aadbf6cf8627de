/*
 * Shows a titled grid of cooperation entries, four per row, taken from a UserMineCooperationModel.
 * initViews creates the MineCooperationAdapter and attaches it to a non-scrolling grid. initData
 * filters the model's entries and submits the result to that adapter. When AuditSwitchManager
 * reports merchant settlement as hidden, the entry whose track matches that page type is dropped.
 * The whole card hides itself when nothing is left.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionPageType
import com.ca.jalvabex.customer.app.mine_v3.view.adapter.MineCooperationAdapter
import com.ca.jalvabex.customer.databinding.MineFragmentCooperationCardViewLayoutBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.user.UserMineCooperationBean
import com.ca.jalvabex.model.user.UserMineCooperationModel

class MineCooperationCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MineFragmentCooperationCardViewLayoutBinding, UserMineCooperationModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Created in initViews; initData reaches it through a safe call, so a submit before initViews
     * has run does nothing.
     */
    private var cooperationAdapter: MineCooperationAdapter? = null

    override fun createViewBinding(): MineFragmentCooperationCardViewLayoutBinding {
        return MineFragmentCooperationCardViewLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {

        // Lets children draw outside this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false

        cooperationAdapter = MineCooperationAdapter(context)
        viewBinding.rvMineCooperation.apply {
            // Vertical scrolling and nested scrolling are both off, so the grid never scrolls by
            // itself.
            layoutManager = object : GridLayoutManager(this.context, 4) {
                override fun canScrollVertically(): Boolean = false
            }
            // With no item animator, list changes from submitList appear without change
            // animations.
            itemAnimator = null
            isNestedScrollingEnabled = false
            adapter = cooperationAdapter
        }

    }

    override fun initData(data: UserMineCooperationModel?) {
        val itemList = mutableListOf<UserMineCooperationBean>()
        data?.entranceItems?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach {
                // Example: three entries, one with the merchant-settlement track while the switch
                // hides it, leave two items; null entries are removed before this check.
                if (AuditSwitchManager.instance.isHiddenMerchantSettlement() &&
                    it.track == MineOptionPageType.MERCHANT_SETTLEMENT.type.toString()) {
                    //隐藏入驻商家
                } else {
                    itemList.add(it)
                }
            }
        }

        // An empty result, including null data or a null entries list, hides the card and leaves
        // the adapter's previous list in place.
        if (itemList.isNotEmpty()) {
            visibility = View.VISIBLE
            viewBinding.tvCooperationTitle.text = data?.title
            cooperationAdapter?.submitList(itemList)
        } else {
            visibility = View.GONE
        }
    }

}
