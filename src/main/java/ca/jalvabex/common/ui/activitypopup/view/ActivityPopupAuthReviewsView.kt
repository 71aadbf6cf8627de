/*
 * A popup view that shows server content as HTML, a list of perks and two buttons. Either button
 * sends its status together with the data's channel, and the popup closes on success or on either
 * error callback. initViews wires the clicks, initData fills the views and reports a view event,
 * and submitReviewsAuthorize reports the click and runs the use case. The clicks read viewData and
 * the events read meta, both of which come from the base class.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.html.FTHtmlCompat
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupRedNoteAuthData
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupGioTracker
import ca.jalvabex.common.ui.databinding.UiActivityPopupAuthReviewsViewBinding
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository
import com.ca.jalvabex.domain.home.AuthReviewsRequest
import com.ca.jalvabex.domain.home.AuthReviewsUseCase

/**
 *  评价授权弹窗
 */
class ActivityPopupAuthReviewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseActivityPopupTypeView<UiActivityPopupAuthReviewsViewBinding, ActivityPopupRedNoteAuthData>(context, attrs, defStyleAttr) {

    /**
     * Created on the first submit rather than at construction, so getLifecycleOwner is only called
     * at that point.
     */
    private val authReviewsUseCase: AuthReviewsUseCase by lazy {
        AuthReviewsUseCase(getLifecycleOwner(), HomePageApiRepository())
    }

    /**
     * One adapter for the life of the view; initData passes it the items.
     */
    private val perksAdapter = AuthReviewsPerksAdapter()

    override fun createViewBinding() =
        UiActivityPopupAuthReviewsViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        viewBinding.activityPopupPerksList.layoutManager = LinearLayoutManager(context)
        viewBinding.activityPopupPerksList.adapter = perksAdapter
        viewBinding.activityPopupRedNoteReject.setOnClickListener {
            submitReviewsAuthorize(AuthReviewsStatus.REJECT)
        }
        viewBinding.activityPopupRedNoteAgree.setOnClickListener {
            submitReviewsAuthorize(AuthReviewsStatus.ALLOW)
        }
        // The detail text and its arrow both open the detail link and leave the popup open.
        viewBinding.activityPopupRedNoteDetail.setOnClickListener { skipToPage(viewData?.detailLink) }
        viewBinding.activityPopupRedNoteDetailArrow.setOnClickListener { skipToPage(viewData?.detailLink) }
    }

    override fun initData(data: ActivityPopupRedNoteAuthData?) {
        // Null data leaves the views as inflated and reports no view event.
        data ?: return
        // A flags value of 0 is the HtmlCompat legacy mode.
        viewBinding.activityPopupContent.text = FTHtmlCompat.fromHtml(data.content, 0, null, null)
        perksAdapter.setNewData(data.keyPerks ?: emptyList())
        viewBinding.activityPopupRedNoteDetail.text = data.detailText
        viewBinding.activityPopupRedNoteReject.text = data.buttonRejectText
        viewBinding.activityPopupRedNoteAgree.text = data.buttonText
        // Reported from initData, so every bind with non-null data reports a view event.
        ActivityPopupGioTracker.reportPopupView(meta?.id, meta?.kind, ActivityPopupType.RED_NOTE_AUTH.value)
    }

    /**
     * The click is reported first; every outcome of the request closes the popup.
     */
    private fun submitReviewsAuthorize(status: AuthReviewsStatus) {
        ActivityPopupGioTracker.reportPopupClick(meta?.id, meta?.kind, ActivityPopupType.RED_NOTE_AUTH.value)
        authReviewsUseCase.ktxExecute2Inner(UseCaseExecuteOption<AuthReviewsRequest, Any, ExtraData>().apply {
            // status.status is sent in its string form; the channel is null whenever viewData is
            // null.
            request = AuthReviewsRequest(status.status.toString(), viewData?.channel)
            onSuccess = { dismissDialog() }
            businessError = { _, _, _ -> dismissDialog() }
            apiError = { _, _, _ -> dismissDialog() }
        })
    }
}
