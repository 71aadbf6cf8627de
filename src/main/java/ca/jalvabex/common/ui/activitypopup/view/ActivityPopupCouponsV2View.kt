/*
 * Shows a popup made of a header image and a vertical coupon list. It reports the popup's display
 * and each coupon click to ActivityPopupGioTracker under the COUPONS_V2 type. createViewBinding
 * inflates the layout into this view. initViews connects the list to an adapter that lasts as long
 * as the view, and initData picks the header and passes the items to that adapter. Both reports
 * take id and kind from meta, so they pass null when meta is null.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupCouponsV2Data
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupGioTracker
import ca.jalvabex.common.ui.databinding.UiActivityPopupCouponsV2ViewBinding

/**
 * Description: 优惠券列表类型的活动弹框
 */
class ActivityPopupCouponsV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActivityPopupShareView<UiActivityPopupCouponsV2ViewBinding, ActivityPopupCouponsV2Data>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Created with the view and reused, so initData replaces its items instead of building a new
     * adapter.
     */
    private val couponsAdapter = CouponsV2Adapter()

    /**
     * The two-argument inflate attaches the layout's children directly to this view.
     */
    override fun createViewBinding(): UiActivityPopupCouponsV2ViewBinding =
        UiActivityPopupCouponsV2ViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // The default orientation is vertical, so coupons stack one per row.
        viewBinding.activityPopupCouponsList.layoutManager = LinearLayoutManager(context)
        viewBinding.activityPopupCouponsList.adapter = couponsAdapter
        // A tapped coupon reports the click with its link, then follows that link.
        couponsAdapter.setOnItemClickListener { toLink ->
            ActivityPopupGioTracker.reportPopupClick(meta?.id, meta?.kind, ActivityPopupType.COUPONS_V2.value, toLink)
            skipToLink(toLink)
        }
    }

    override fun initData(data: ActivityPopupCouponsV2Data?) {
        // A null payload leaves the header and list unchanged and reports no view.
        data ?: return
        // The header is the fallback image when the launcher could not preload the title picture,
        // the title picture when there is one, and the default header otherwise.
        val headerRes = data.normalHeaderImagerRes
        val titlePicUrl = meta?.titlePicUrl
        if (headerRes != null) {
            viewBinding.activityPopupCouponsV2HeaderImage.setImageResource(headerRes)
        } else if (titlePicUrl.isNotNullOrEmptyOrBlank()) {
            viewBinding.activityPopupCouponsV2HeaderImage.load(titlePicUrl)
        } else {
            viewBinding.activityPopupCouponsV2HeaderImage.setImageResource(R.drawable.ui_activity_popup_coupon_header_image_default)
        }
        // A null item list clears the list instead of keeping the earlier items.
        couponsAdapter.setNewData(data.items ?: emptyList())
        // Reported only after the content is set, once for each non-null initData call.
        ActivityPopupGioTracker.reportPopupView(meta?.id, meta?.kind, ActivityPopupType.COUPONS_V2.value)
    }
}
