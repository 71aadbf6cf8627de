/*
 * Fills the text popup from a FallingPopViewBeanV2 with a title, an HTML-formatted subtitle, an
 * optional orange button and an optional icon. When the bean has a mapUrl, the view-track callback
 * fires while the content is bound. On click, that model is first offered to the click-track
 * callback, which can stop navigation to appLink.
 */
package ca.jalvabex.common.ui.widgets.falling

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiFallingPopViewV2LayoutBinding
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2

@SuppressLint("ViewConstructor")
class CommonFallingPopViewV2(context: Context) :
    BaseFallingPopView<UiFallingPopViewV2LayoutBinding, FallingPopViewBeanV2>(context) {


    /**
     * A rounded rectangle with 6 dp corners, built once per view and reused as the button
     * background.
     */
    private val buttonShapeDrawable: Drawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 6.0f.dp2px()
        color = ContextCompat.getColor(context, R.color.common_color_FF7A00)
    }


    override fun createViewBinding(rootView: ViewGroup): UiFallingPopViewV2LayoutBinding {
        return UiFallingPopViewV2LayoutBinding.inflate(context.getInflater(), rootView, false)
    }

    override fun initData(data: FallingPopViewBeanV2?) {
        data?.let {
            viewBinding.apply {
                tvTitle.text = it.title
                tvSubtitle.text = it.subTitle.getFTHtmlFormatValue()
                // The button shows only when its text is non-blank; otherwise it is hidden rather
                // than left empty.
                if (it.button.isNotNullOrEmptyOrBlank()) {
                    tvUse.isVisible = true
                    tvUse.background = buttonShapeDrawable
                    tvUse.text = it.button

                } else {
                    tvUse.isVisible = false
                }
                //图标
                if (it.icon.isNotNullOrEmptyOrBlank()) {
                    // The icon is loaded with common_icon_default passed for both drawable
                    // arguments of load.
                    ivTitle.isVisible = true
                    viewBinding.ivTitle.load(
                        it.icon,
                        R.drawable.common_icon_default,
                        R.drawable.common_icon_default
                    )
                } else {
                    ivTitle.isVisible = false
                }
                //展示
                it.mapUrl?.let { it1 -> fallingPopViewDcmViewTrackBlock?.invoke(it1) }

                // With a mapUrl, the click navigates only if the click-track result is not true,
                // so a missing block or a false result still opens a non-blank appLink. Without a
                // mapUrl, a non-blank appLink is opened and the popup dismissed. For example, a
                // mapUrl with a block that returns true gives no navigation.
                root.onNoDoubleClickListener { _ ->
                    if (it.mapUrl != null) {
                        // DCM 点击上报已处理时不再跳转
                        if (fallingPopViewDcmClickTrackBlock?.invoke(it.mapUrl) != true) {
                            if (it.appLink.isNotNullOrEmptyOrBlank()) {
                                fallingPopViewClickBlock?.invoke(it.appLink!!)
                            }
                        }
                    } else {
                        if (it.appLink.isNotNullOrEmptyOrBlank()) {
                            this@CommonFallingPopViewV2.fallingPopViewClickBlock?.invoke(it.appLink!!)
                            dismiss()
                        }
                    }
                }
            }
        }
    }



}
