/*
 * Binds the title row of the group-purchase list from the row's title model. When there is no
 * title, the whole container is hidden. Otherwise the title is set and the icon is loaded through
 * Glide only when an icon URL exists. The subtitle view is shown only when its text is not blank.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import android.view.View
import android.widget.ImageView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ui.glide.GlideUtils
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewType
import com.ca.jalvabex.customer.utils.PictureUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class TitleViewProvider : BaseItemProvider<MultipleViewListModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return MultipleViewType.TYPE_TITLE.type
    }

    override fun layout(): Int {
        return R.layout.item_group_purchase_title_view
    }

    override fun convert(holder: BaseViewHolder, model: MultipleViewListModel?, position: Int) {

        // A null row leaves the recycled view as it was.
        if (model == null) return

        model.let {
            // With this adapter library's setGone, false hides the view and true shows it. A
            // missing or empty title hides the whole container and skips the rest.
            if (it.titleModel == null || it.titleModel?.title.isNullOrEmpty()) {
                holder.setGone(R.id.cl_title_view_container, false)
                return
            }
        }

        holder.setGone(R.id.cl_title_view_container, true)
        holder.getView<AppCompatTextView>(R.id.tv_title).apply {
            text = model.titleModel?.title
        }

        holder.getView<ImageView>(R.id.iv_icon).apply {
            // The icon is hidden for an empty URL so a recycled row drops its old icon.
            if (model.titleModel?.iconUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                GlideUtils.getInstance().loadContextBitmap(
                    mContext,
                    Utils.assembleImageUrl(model.titleModel?.iconUrl),
                    this,
                    PictureUtils.getPlaceholderPic(30, 30),
                    PictureUtils.getPlaceholderPic(30, 30)
                )
            }
        }

        holder.getView<AppCompatTextView>(R.id.tv_sub_title).apply {
            text = model.titleModel?.subTitle
        }

        // The subtitle text is always assigned, then the view is hidden when that text is null,
        // empty or blank.
        holder.setGone(R.id.tv_sub_title, model.titleModel?.subTitle.isNotNullOrEmptyOrBlank())
    }


    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }

}
