/*
 * Shows a local-life service authorization popup and sends the user's choice to the backend.
 * initViews styles the card and both buttons, and wires each button to submitLocalLifeAuthorize
 * with its own status. initData fills in the texts from ActivityPopupAuthorizeData and reports a
 * popup view. A click reports a popup click, then runs AuthLocalServiceUseCase with the chosen
 * status and the channel from viewData. Success, business error and API error all end by
 * dismissing the dialog.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.html.FTHtmlCompat
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupAuthorizeData
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupGioTracker
import ca.jalvabex.common.ui.databinding.UiActivityPopupAuthLocalServiceViewBinding
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository
import com.ca.jalvabex.domain.home.AuthLocalServiceRequest
import com.ca.jalvabex.domain.home.AuthLocalServiceUseCase
import jalvabex.common.android.prompt.toast.FTToast

/**
 *  本地生活服务授权弹窗
 *
 */
class ActivityPopupAuthLocalServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseActivityPopupTypeView<UiActivityPopupAuthLocalServiceViewBinding, ActivityPopupAuthorizeData>(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the use case is first built on a button click, and getLifecycleOwner() is read only
     * then, not while the view is constructed.
     */
    private val authLocalServiceUseCase: AuthLocalServiceUseCase by lazy {
        AuthLocalServiceUseCase(getLifecycleOwner(), HomePageApiRepository())
    }

    override fun createViewBinding() =
        UiActivityPopupAuthLocalServiceViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        viewBinding.activityPopupAuthLocalServiceContent.setBackground(shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(12F).toFloat()
            // On API 29 and above the stops are placed at 0 and 0.25, so the first colour fades
            // into the second within the top quarter of the card. Older versions lack that
            // overload, so the two colours spread evenly over the whole height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setColors(
                    intArrayOf(
                        context.getCompatColor(R.color.common_color_D2FFF6),
                        context.getCompatColor(R.color.common_color_FFFFFF)
                    ),
                    floatArrayOf(0F, 0.25F)
                )
            } else {
                colors = intArrayOf(
                    context.getCompatColor(R.color.common_color_D2FFF6),
                    context.getCompatColor(R.color.common_color_FFFFFF)
                )
            }
        })
        viewBinding.activityPopupAuthLocalServiceReject.apply {
            background = shapeDrawable {
                setColor(context.getCompatColor(R.color.common_color_F1F1F1))
                // A 34dp radius gives rounded ends to any button up to 68dp tall.
                cornerRadius = dp2px(34F).toFloat()
            }
            setOnClickListener {
                submitLocalLifeAuthorize(AuthLocalServicesStatus.REJECT)
            }
        }
        viewBinding.activityPopupAuthLocalServiceAgree.apply {
            background = shapeDrawable {
                setColor(context.getCompatColor(R.color.common_color_00C6C4))
                cornerRadius = dp2px(34F).toFloat()
            }
            setOnClickListener {
                submitLocalLifeAuthorize(AuthLocalServicesStatus.ALLOW)
            }
        }
    }

    override fun initData(data: ActivityPopupAuthorizeData?) {
        // Without data the views keep their layout defaults, and no view event is reported.
        if (data == null) {
            return
        }
        viewBinding.activityPopupAuthLocalServiceTitle.text = data.title
        viewBinding.activityPopupAuthLocalServiceDesc.text =
            FTHtmlCompat.fromHtml(data.content, 0, null, null)
        viewBinding.activityPopupAuthLocalServiceReject.text = data.buttonRejectText
        viewBinding.activityPopupAuthLocalServiceAgree.text = data.buttonText
        // If meta is null, a null id and kind are passed to the tracker.
        ActivityPopupGioTracker.reportPopupView(meta?.id,meta?.kind,
            ActivityPopupType.AUTHORIZE.value
        )
    }

    private fun submitLocalLifeAuthorize(status: AuthLocalServicesStatus) {
        ActivityPopupGioTracker.reportPopupClick(meta?.id,meta?.kind,
            ActivityPopupType.AUTHORIZE.value
        )
        authLocalServiceUseCase.ktxExecute2Inner(UseCaseExecuteOption<AuthLocalServiceRequest, Any, ExtraData>().apply {
            // status.status is sent as its toString form. viewData?.channel may be null, in which
            // case the request carries a null channel.
            request = AuthLocalServiceRequest(status.status.toString(), viewData?.channel)
            onSuccess = {
                if (it?.message.isNotNullOrEmptyOrBlank()) {
                    FTToast.showToast(context, it?.message!!)
                }
                dismissDialog()
            }
            // Errors are not shown to the user. The popup just closes, so one failed submit ends
            // the flow without a retry.
            businessError = { _, _, _ -> dismissDialog() }
            apiError = { _, _, _ -> dismissDialog() }
        })
    }
}
