/*
 * Shows the deliverer's photo thumbnail and remark in a padded white card, and hides the card when
 * both are blank. Binding sets the title and shows or hides the photo and the remark separately.
 * Tapping the photo opens a full-screen viewer through XPopup.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailDeliveryOptionCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.glide.ImageLoader

import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryOptionCardBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader

class OrderDetailDeliveryOptionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayout<OrderDetailDeliveryOptionCardLayoutBinding, OrderDetailDeliveryOptionCardBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderDetailDeliveryOptionCardLayoutBinding {
        return OrderDetailDeliveryOptionCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        setPadding(12.dp2px(), 14.dp2px(), 12.dp2px(), 14.dp2px())
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
        // The listener is set once, but viewData is read at tap time, so the latest bound bean is
        // used; the viewer opens delivererUploadImgUrl, not the displayPhotoUrl shown as the
        // thumbnail.
        viewBinding.photo.onNoDoubleClickListener {
            viewData?.delivererUploadImgUrl?.let {
                preview(it)
            }
        }
    }

    override fun initData(data: OrderDetailDeliveryOptionCardBean?) {
        // Example: a blank photo URL with a remark present shows the card with only the title and
        // remark; both blank, or a null bean, hides the card.
        data?.takeIf {
            it.displayPhotoUrl.isNotNullOrEmptyOrBlank() || it.delivererRemark.isNotNullOrEmptyOrBlank()
        }?.let {
            visibility = View.VISIBLE
            viewBinding.title.text = it.title
            it.displayPhotoUrl?.takeIf { url -> url.isNotNullOrEmptyOrBlank() }?.let { url ->
                viewBinding.photo.loadThumbnail(url)
                viewBinding.photo.visibility = View.VISIBLE
            } ?: kotlin.run {
                viewBinding.photo.visibility = View.GONE
            }
            it.delivererRemark.takeIf { remark -> remark.isNotNullOrEmptyOrBlank() }?.let { remark ->
                viewBinding.desc.visibility = View.VISIBLE
                viewBinding.desc.text = remark
            } ?: kotlin.run {
                viewBinding.desc.visibility = View.GONE
            }
            // Leaves initData, so the GONE below applies only when the check above fails.
            return
        }
        visibility = View.GONE
    }

    private fun preview(photo: String) {
        // Empty strings stop here; a null URL never gets this far, because the click handler skips
        // it.
        if (TextUtils.isEmpty(photo)) return
        // The viewer is shown without a save button.
        XPopup.Builder(context).asImageViewer(null, photo, ImageLoader() as XPopupImageLoader)
                .isShowSaveButton(false)
                .show()
    }
}
