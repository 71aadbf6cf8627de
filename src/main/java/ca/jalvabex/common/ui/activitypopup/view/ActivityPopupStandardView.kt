/*
 * Renders the standard popup, a card with title, description, an optional image and a primary
 * button. initViews styles the card and button and wires the click. initData fills in fields,
 * hides empty ones and fires load, show and view tracking. A click reports tracking and then hands
 * the link to skipToLink from the share base.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupStandardData
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupGioTracker
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupTracker
import ca.jalvabex.common.ui.databinding.UiActivityPopupStandardViewBinding

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class ActivityPopupStandardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActivityPopupShareView<UiActivityPopupStandardViewBinding, ActivityPopupStandardData>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The two-argument inflate uses this view as the parent, so the layout is placed directly
     * inside it.
     */
    override fun createViewBinding(): UiActivityPopupStandardViewBinding =
        UiActivityPopupStandardViewBinding.inflate(getInflater(context), this)

    override fun initViews() {
        // The radius is given in dp and converted with dp2px, so the card and button corners scale
        // with screen density.
        viewBinding.activityPopupStandardContent.background = shapeDrawable {
            setColor(getCompatColor(context, R.color.common_color_FFFFFF))
            cornerRadius = 16f.dp2px()
        }
        viewBinding.activityPopupPrimaryBtn.background = shapeDrawable {
            setColor(getCompatColor(context, R.color.common_color_13C2C2))
            cornerRadius = 8f.dp2px()
        }
        viewBinding.activityPopupPrimaryBtn.setOnClickListener {
            // If no data has been bound, the click does nothing. The tracker id falls back to
            // popularizePlanId when meta or its id is null.
            viewData?.let {
                ActivityPopupGioTracker.reportPopupClick(meta?.id ?: it.popularizePlanId, meta?.kind, ActivityPopupType.STANDARD.value, it.linkTo)
                ActivityPopupTracker.reportTrackerClickEvent(
                    it.popularizePlanId,
                    it.popularizePlanType,
                    it.materialId,
                    it.bannerType
                )
                skipToLink(it.linkTo)
            }
        }
    }

    override fun initData(data: ActivityPopupStandardData?) {
        // Null data leaves the views as they were and sends no tracking events.
        data ?: return

        viewBinding.activityPopupTitle.text = data.title
        // Text is set even when blank; only the visibility hides it, so " " shows nothing.
        viewBinding.activityPopupTitle.isVisible = data.title.isNotNullOrEmptyOrBlank()

        viewBinding.activityPopupDescription.text = data.explanation
        viewBinding.activityPopupDescription.isVisible = data.explanation.isNotNullOrEmptyOrBlank()

        viewBinding.activityPopupPrimaryBtn.text = data.buttonText
        viewBinding.activityPopupPrimaryBtn.isVisible = data.buttonText.isNotNullOrEmptyOrBlank()

        // A null or blank image hides the view. Otherwise the image is capped at 240dp wide, keeps
        // its source height and is fit-centered.
        if (data.image.isNullOrBlank()) {
            viewBinding.activityPopupImage.isVisible = false
        } else {
            viewBinding.activityPopupImage.isVisible = true
            viewBinding.activityPopupImage.load(
                data.image, RequestOptions()
                    .override(240.dp2px(), Target.SIZE_ORIGINAL)
                    .fitCenter(),
            )
        }

        // The loading and show events both fire on every initData call, so binding again reports
        // both again.
        ActivityPopupTracker.reportTrackerLoadingEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType
        )
        ActivityPopupTracker.reportTrackerShowEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType
        )
        // The id uses the same meta-first fallback as the click report, so view and click events
        // carry the same id.
        ActivityPopupGioTracker.reportPopupView(meta?.id ?: data.popularizePlanId, meta?.kind, ActivityPopupType.STANDARD.value, data.linkTo)
    }
}
