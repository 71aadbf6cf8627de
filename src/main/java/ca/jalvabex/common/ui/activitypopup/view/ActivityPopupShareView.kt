/*
 * Handles a popup link in one of two ways. A link that starts with the accept-order packet prefix
 * goes through the share-data use case; any other link opens a page and closes the dialog.
 * Subclasses call skipToLink from their click handlers. For a packet link, getTryYourLuck sends
 * the request and its success callback passes the data to doShareTryYourLuck. That method closes
 * the dialog and then chooses a share path.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.utils.AppUtil
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupSentry
import ca.jalvabex.common.ui.share.showShareDialog
import ca.jalvabex.common.ui.share.shareMiniProgram
import ca.jalvabex.common.ui.share.shareWxWebPage
import ca.jalvabex.common.ui.share.adapter.OrderBannerShareModelAdapter

import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.domain.hybrid.OrderBannerShareUseCase
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.order.list.OrderBannerShareBean

abstract class ActivityPopupShareView<V: ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseActivityPopupTypeView<V, D>(context, attrs, defStyleAttr) {


    /**
     * Built lazily, so getLifecycleOwner() is first called only when a packet link is clicked; the
     * use case is bound to that owner.
     */
    private val orderBannerShareUseCase: OrderBannerShareUseCase by lazy {
        OrderBannerShareUseCase(getLifecycleOwner(), HybridApiRepository())
    }

    /**
     * A null link falls to the else branch, and skipToPage ignores it, but the dialog still
     * closes. For example, "#/accept-order/packet?id=1" starts a request and keeps the dialog
     * open, while "#/home" navigates and then dismisses.
     */
    protected fun skipToLink(linkTo: String?) {
        if (linkTo != null && linkTo.startsWith("#/accept-order/packet")) {
            getTryYourLuck(linkTo)
        } else {
            skipToPage(linkTo)
            dismissDialog()
        }
    }

    private fun getTryYourLuck(link: String) {
        val requestParams = OrderBannerShareRequest(link)
        // Only onSuccess is set here: a null response or null data does nothing, so the dialog
        // stays open until the user closes it.
        orderBannerShareUseCase.ktxExecute2 {
            request = requestParams

            onSuccess = {
                val data  = it?.data
                data?.let { doShareTryYourLuck(it) }
            }
        }
    }

    /**
     * Every path dismisses the dialog before sharing; if no activity is available it reports the
     * problem and shares nothing.
     */
    private fun doShareTryYourLuck(data: OrderBannerShareBean) {
        val activity = getFragmentActivity()
        if (activity == null) {
            ActivityPopupSentry.reportActivityInvalidOnShare()
            dismissDialog()
            return
        }
        dismissDialog()

        // Without WeChat installed, fall back to the generic share dialog
        if (!AppUtil.isInstalled(context, "com.tencent.mm")) {
            data.showShareDialog(
                activity,
                context.getString(R.string.ui_share_copied_link),
                OrderBannerShareModelAdapter().createShareModel(data)
            )
            return
        }

        // isShareMini picks a mini-program share over a web-page share; both show the same success
        // text.
        if (data.isShareMini()) {
            data.shareMiniProgram(activity, context.getString(R.string.ui_share_success))
        } else {
            data.shareWxWebPage(activity, context.getString(R.string.ui_share_success))
        }
    }
}
