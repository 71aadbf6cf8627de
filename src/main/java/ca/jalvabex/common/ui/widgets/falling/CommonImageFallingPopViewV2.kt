/*
 * Shows the bean's imageFile as the whole popup, with ui_icon_placeholder passed for both drawable
 * arguments of load. The view-track callback fires during binding when mapUrl is non-null. Click
 * handling follows the text popup, except that every click dismisses the popup.
 */
package ca.jalvabex.common.ui.widgets.falling

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiImageFallingPopViewV2LayoutBinding
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2

@SuppressLint("ViewConstructor")
class CommonImageFallingPopViewV2(
    context: Context
) : BaseFallingPopView<UiImageFallingPopViewV2LayoutBinding, FallingPopViewBeanV2>(context) {

    override fun createViewBinding(rootView: ViewGroup): UiImageFallingPopViewV2LayoutBinding {
        return UiImageFallingPopViewV2LayoutBinding.inflate(context.getInflater(), rootView, false)
    }

    override fun initData(data: FallingPopViewBeanV2?) {
        data?.let {
            viewBinding.ivImage.load(
                it.imageFile,
                R.drawable.ui_icon_placeholder,
                R.drawable.ui_icon_placeholder
            )
            //展示
            it.mapUrl?.let { it1 -> fallingPopViewDcmViewTrackBlock?.invoke(it1) }

            // A true click-track result skips appLink. A false result, or no block at all, falls
            // through to a non-blank appLink.
            viewBinding.root.onNoDoubleClickListener { _ ->

                if (it.mapUrl != null) {
                    // DCM 点击上报已处理时不再跳转
                    if (fallingPopViewDcmClickTrackBlock?.invoke(it.mapUrl) != true) {
                        if (it.appLink.isNotNullOrEmptyOrBlank()) {
                            fallingPopViewClickBlock?.invoke(it.appLink!!)
                        }
                    }


                } else {
                    if (it.appLink.isNotNullOrEmptyOrBlank()) {
                        this@CommonImageFallingPopViewV2.fallingPopViewClickBlock?.invoke(it.appLink!!)
                    }
                }
                // This runs after either branch, so a click with a blank appLink, or a DCM click
                // marked as handled, still closes the popup.
                dismiss()

            }
        }

    }


}
