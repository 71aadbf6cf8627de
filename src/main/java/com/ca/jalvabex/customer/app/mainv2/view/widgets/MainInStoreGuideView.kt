/*
 * Shows a translucent in-store pay guide overlay that only becomes visible when it receives a
 * model carrying in-store pay data. It inflates its binding into itself and starts hidden.
 * `initData` fills the embedded pay card in GUIDE mode, sets the guide text, and moves the card
 * block to the given vertical position. A tap records that the guide was shown and then detaches
 * the view from its parent.
 */
package com.ca.jalvabex.customer.app.mainv2.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineInStorePayCardTypeEnum
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineInStorePayCardViewModel
import com.ca.jalvabex.customer.databinding.HomeInStorePayGuideViewBinding
import com.ca.jalvabex.datastore.user.MineInStoreGuideCacheUtil
import com.ca.jalvabex.model.user.MainInStorePayGuideModel
import org.jetbrains.anko.backgroundColor
import androidx.core.content.ContextCompat

class MainInStoreGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<HomeInStorePayGuideViewBinding, MainInStorePayGuideModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): HomeInStorePayGuideViewBinding =
        HomeInStorePayGuideViewBinding.inflate(context.inflater, this)

    override fun initViews() {
        // Tapping the overlay marks the guide as shown and removes it
        onNoDoubleClickListener {
            // The shown flag is written before the view is removed, so it is saved even though the
            // view is gone afterwards.
            MineInStoreGuideCacheUtil.instance.setInStoreGuideShowed()
            (parent as? ViewGroup)?.removeView(this)
        }
        backgroundColor = ContextCompat.getColor(context, R.color.color_33000000)
        // The overlay starts hidden, so it only appears once `initData` gets a non-null in-store
        // pay model.
        visibility = View.GONE
    }

    override fun initData(data: MainInStorePayGuideModel?) {
        // Once the overlay is visible, later data is ignored, so the card and text keep their
        // first values until the view is removed.
        if (visibility == View.VISIBLE) return
        val inStorePayModel = data?.inStorePayModel
        if (inStorePayModel != null) {
            visibility = View.VISIBLE
            viewBinding.mainInStorePay.updateViewWithData(
                MineInStorePayCardViewModel(
                    data.inStorePayModel,
                    MineInStorePayCardTypeEnum.GUIDE
                )
            )
            viewBinding.tvGuide.text = inStorePayModel.guidanceText
            // The card block sits 6f.dp2px() above `positionY`; for example, `positionY` 300 with
            // a conversion of 12 puts it at y = 288.
            viewBinding.llMainInStorePay.y = data.positionY - 6f.dp2px()
        } else {
            visibility = View.GONE
        }
    }
}
