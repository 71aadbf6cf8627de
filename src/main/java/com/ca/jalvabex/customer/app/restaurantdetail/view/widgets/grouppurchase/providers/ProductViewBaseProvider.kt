/*
 * Binds one group-purchase product row in a multi-type list. Each convert call first decides
 * whether the row is shown, collapsing hidden rows to zero size. For shown rows it then fills the
 * title, description, discount tag, prices and snap-up card from the row's product model. Taps go
 * to the one stored listener: the snap-up button sends the order link, and the whole row sends the
 * product link. Subclasses supply only the view type and the layout.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.parseAsFTHtml
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseDiscountTagView
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseSnapUpCardView
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseSnapUpCardViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

abstract class ProductViewBaseProvider : BaseItemProvider<MultipleViewListModel, BaseViewHolder>() {

    /**
     * The listener is read when a tap happens, so setting it after rows are bound still routes
     * later taps; while it is null, taps are dropped.
     */
    private var listener: OnProductClickListener? = null

    /**
     * A null row skips both blocks and binds nothing. Subclass layouts must contain every view id
     * looked up here.
     */
    override fun convert(holder: BaseViewHolder, data: MultipleViewListModel?, position: Int) {

        // 不需要显示的条目隐藏并收起尺寸
        data?.let {
            // Holders are recycled, so a shown row must restore the visibility, size and 10dp top
            // gap that a previously hidden row may have zeroed.
            if (it.isShow) {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 10.dp2px()
            } else {
                // Width, height and top margin are zeroed along with GONE so the row keeps no size
                // or gap. The return skips all binding. The cast assumes the item sits in a
                // RecyclerView.
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams.height = 0
                holder.itemView.layoutParams.width = 0
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
                return
            }
        }

        data?.productModel?.let { productModel ->
            productModel.productName?.let {
                holder.setText(R.id.tv_title, it)
            }

            productModel.productDesc?.let {
                holder.setText(R.id.tv_desc, it)
            }

            holder.getView<GroupPurchaseDiscountTagView>(R.id.cus_discount_tag_view).apply {

                // The tag appears only when the product has a discount style; otherwise it is
                // hidden so a recycled row shows no stale tag.
                productModel.discountStyle?.let { style ->
                    visibility = View.VISIBLE
                    setData(style)
                } ?: run {
                    visibility = View.GONE
                }
            }

            holder.getView<AppCompatTextView>(R.id.tv_real_price).apply {
                productModel.priceInfo?.let {
                    text = it.parseAsFTHtml()
                }
            }

            // price info
            productModel.originalPriceInfo?.let {
                // The original price is drawn struck through; when there is none, the text is
                // cleared so a recycled row shows no old price.
                holder.getView<TextView>(R.id.tv_dash_price).apply {
                    paintFlags =
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = it
                }
            } ?: holder.setText(R.id.tv_dash_price, "")

            // snap up button
            holder.getView<GroupPurchaseSnapUpCardView>(
                R.id.cl_snap_up_container
            ).apply {
                updateViewWithData(
                    GroupPurchaseSnapUpCardViewModel(
                        productModel.snapUpButtonText,
                        productModel.saleQuantity
                    )
                )
                // The block passes the link, type, merchant id and product id on only when
                // createOrderLink is present and a listener is set.
                bindSnapUpBtnClickBlock {
                    productModel.createOrderLink?.let { link ->
                        listener?.let {
                            it.onSnapUpClick(link, productModel.productType, productModel.merchantId, productModel.productId)
                        }
                    }
                }
            }
        }

    }

    override fun createViewHolder(view: View?): BaseViewHolder {
        return BaseViewHolder(view)
    }


    /**
     * A tap on the whole row runs the base handling, then forwards productLink and productType;
     * rows without a link do nothing more.
     */
    override fun onClick(
        helper: BaseViewHolder?,
        data: MultipleViewListModel?,
        position: Int
    ) {
        super.onClick(helper, data, position)
        data?.productModel?.let { productModel ->
            productModel.productLink?.let {
                listener?.onItemClick(it, productModel.productType)
            }
        }
    }

    fun setListener(listener: OnProductClickListener) {
        this.listener = listener
    }

    abstract override fun viewType(): Int

    abstract override fun layout(): Int

}
