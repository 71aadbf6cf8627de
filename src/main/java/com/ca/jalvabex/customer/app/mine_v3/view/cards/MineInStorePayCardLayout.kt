/*
 * Shows an in-store pay card with a title, the user's points text and discount tags. initData
 * hides the card unless a pay model with a non-blank link exists and the audit switch is not
 * hiding the map view. A tap on the root is tracked and follows the pay link, except when
 * viewData's pageFrom is GUIDE.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.mine_v3.view.adapter.MineInStorePayTagListAdapter
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MineInStorePayCardLayoutBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.user.UserCenterEvent

import org.jetbrains.anko.verticalPadding
import org.json.JSONObject

class MineInStorePayCardLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : KTXSupportConstraintLayout<MineInStorePayCardLayoutBinding, MineInStorePayCardViewModel>(
        context,
        attrs,
        defStyle
) {
    override fun createViewBinding(): MineInStorePayCardLayoutBinding {
        return MineInStorePayCardLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        // Adds 12dp of padding at both the top and the bottom of the card.
        verticalPadding = dp2px(12)
        viewBinding.root.onNoDoubleClickListener {
            // On the guide page, taps do nothing: no event is sent and no navigation happens.
            if (viewData?.pageFrom == MineInStorePayCardTypeEnum.GUIDE) return@onNoDoubleClickListener
            UserCenterEventTracker.instance.sendEvent(UserCenterEvent.ACCOUNT_PAGE_PAY_CODE_CLICK.mark, JSONObject())
            toLink()
        }
    }

    override fun initData(data: MineInStorePayCardViewModel?) {
        val inStorePayModel = data?.payModel?.takeIf {
            // takeIf turns a blank link, or the audit switch hiding the map view, into null. The
            // check below then hides the card.
            it.ftLink.isNotNullOrEmptyOrBlank() && !AuditSwitchManager.instance.isHiddenMapView()
        }
        if (inStorePayModel == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvInStoreTitle.text = inStorePayModel.title
        // The points text is shown in its HTML-formatted form, not as raw text.
        viewBinding.tvInStoreContent.text = inStorePayModel.userPointsInfo.getFTHtmlFormatValue()
        val list = inStorePayModel.discountInfoList
        // A null or empty discount list hides the tag row, so no empty space is left for it.
        if(list.isNullOrEmpty()){
            viewBinding.flowInStoreTagList.visibility = View.GONE
        }else{
            viewBinding.flowInStoreTagList.visibility = View.VISIBLE
            viewBinding.flowInStoreTagList.setTagFlowAdapter(MineInStorePayTagListAdapter(list), -1)
        }
    }

    private fun toLink() {
        // Reads the link from viewData again at tap time. A blank or missing link means the tap
        // does nothing.
        viewData?.payModel?.ftLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            LinkSkipActivityManager.skipActivity(context, it)
        }
    }
}
