/*
 * Shows an image-type activity popup that loads one image and reports tracking events around it.
 * When data is bound, it loads the image at a fixed size and sends loading, show and view events.
 * A tap on the image sends two click events and then navigates to the data's linkTo. Both the view
 * and click events use meta's id when present and fall back to popularizePlanId.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupImageData
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupGioTracker
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupTracker
import ca.jalvabex.common.ui.databinding.UiActivityPopupImageViewBinding

/**
 * Description: 图片类型的活动弹框
 */
class ActivityPopupImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActivityPopupShareView<UiActivityPopupImageViewBinding, ActivityPopupImageData>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): UiActivityPopupImageViewBinding {
        return UiActivityPopupImageViewBinding.inflate(context.getInflater(), this)
    }

    /**
     * The tap does nothing while viewData is null.
     */
    override fun initViews() {
        viewBinding.activityPopupImage.setOnClickListener {
            viewData?.apply {
                ActivityPopupGioTracker.reportPopupClick(meta?.id
                        ?: popularizePlanId, meta?.kind, ActivityPopupType.IMAGE.value, linkTo)
                ActivityPopupTracker.reportTrackerClickEvent(popularizePlanId, popularizePlanType,
                        materialId, bannerType)
                skipToLink(linkTo)
            }
        }
    }

    /**
     * Null data leaves the image empty and sends no tracking events.
     */
    override fun initData(data: ActivityPopupImageData?) {
        if (data != null) {
            // The image request is sized to a fixed 285 by 333 dp box.
            viewBinding.activityPopupImage.loadThumbnail(
                data.image,
                options = createRequestOption {
                    override(dp2px(285), dp2px(333))
                }
            )
            // Loading and show are both reported right after the load is requested, so they do not
            // wait for the image to arrive.
            ActivityPopupTracker.reportTrackerLoadingEvent(data.popularizePlanId, data.popularizePlanType, data.materialId, data.bannerType)
            ActivityPopupTracker.reportTrackerShowEvent(data.popularizePlanId, data.popularizePlanType, data.materialId, data.bannerType)
            ActivityPopupGioTracker.reportPopupView(
                    meta?.id ?: data.popularizePlanId, meta?.kind, ActivityPopupType.IMAGE.value, data.linkTo)
        }
    }
}
