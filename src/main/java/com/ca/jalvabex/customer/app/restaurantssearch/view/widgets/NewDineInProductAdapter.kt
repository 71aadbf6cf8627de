/*
 * Shows dine-in products in a RecyclerView, with one DineInProductGroupHolder row per item.
 * setNewData replaces the adapter's own list and redraws every row. Each holder binds its row from
 * that list. On a tap, the holder looks up its current position in the same list and passes that
 * item's productDetailLink to the listener set through setProductClickListener. Voucher-type
 * products get their own image outline and an extra voucher line built from their original price.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInProductTypeEnum
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInProductData
import com.ca.jalvabex.customer.databinding.DineInProductListItemGroupLayoutBinding

import org.jetbrains.anko.backgroundDrawable

class NewDineInProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setNewData copies the entries into this list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val inStoreProductList = mutableListOf<NewDineInProductData>()

    private var productClickListener: NewDineInProductClickListener? = null

    fun setProductClickListener(listener: NewDineInProductClickListener?) {
        productClickListener = listener
    }

    /**
     * A null or empty list clears the adapter, and notifyDataSetChanged then rebinds every visible
     * row.
     */
    fun setNewData(list: List<NewDineInProductData>?) {
        inStoreProductList.clear()
        if (!list.isNullOrEmpty()) {
            inStoreProductList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Items without a productType count as the package type. onCreateViewHolder inflates the
        // same layout for every type, so this value only separates the RecyclerView's recycling
        // pools.
        return inStoreProductList[position].productType ?: DineInProductTypeEnum.DINE_IN_PRODUCT_PACKAGE.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = DineInProductListItemGroupLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return DineInProductGroupHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = inStoreProductList[position]
        when (holder) {
            is DineInProductGroupHolder -> holder.onBindViewHolderData(data)
        }
    }

    override fun getItemCount(): Int {
        return inStoreProductList.size
    }

    inner class DineInProductGroupHolder(private val viewBinding: DineInProductListItemGroupLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The listener is registered once per holder, not on each bind, so the position is
            // read at tap time.
            viewBinding.root.onNoDoubleClickListener {
                val position = absoluteAdapterPosition
                // absoluteAdapterPosition is -1 (NO_POSITION) while the holder is unbound or being
                // removed. The range check ignores such taps and any stale position beyond a
                // shorter new list. The link passed on may be null.
                if (position >= 0 && position < inStoreProductList.size) {
                    productClickListener?.onProductClick(inStoreProductList[position].productDetailLink)
                }
            }
        }

        fun onBindViewHolderData(bean: NewDineInProductData?) {
            // A null bean leaves every view untouched.
            bean?.let {
                viewBinding.tvProductName.text = bean.productName
                // Each text view is hidden when its string is null, empty or blank, so a missing
                // discount, price or original price takes no space.
                viewBinding.tvDiscountTagView.visibility = if (bean.save.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                viewBinding.tvDiscountTagView.text = bean.save
                viewBinding.tvPrice.visibility = if (bean.priceHtml.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                // The price goes through getFTHtmlFormatValue rather than being set as the raw
                // string.
                viewBinding.tvPrice.text = bean.priceHtml.getFTHtmlFormatValue()
                viewBinding.tvDashPrice.visibility = if (bean.originalPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                viewBinding.tvDashPrice.text = bean.originalPrice
                // OR-ing the strike-through flag is idempotent, so rebinding a recycled holder
                // does not change it further, and the original price always shows struck through.
                viewBinding.tvDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                initImagePhoto(bean, viewBinding)
            }
        }

        private fun initImagePhoto(bean: NewDineInProductData, viewBinding: DineInProductListItemGroupLayoutBinding) {
            // ph_goods is used both while the image loads and when loading fails.
            viewBinding.ivProductImage.loadThumbnail(
                bean.image,
                placeHolder = R.mipmap.ph_goods,
                error = R.mipmap.ph_goods
            )
            // Any type other than voucher, including a null productType, gets the common outline.
            if (bean.productType != DineInProductTypeEnum.DINE_IN_PRODUCT_VOUCHER.type) {
                viewBinding.viewOutline.backgroundDrawable =
                    ContextCompat.getDrawable(viewBinding.root.context, R.drawable.resources_common_photo_outline_4_shape)
            } else {
                viewBinding.viewOutline.backgroundDrawable = ContextCompat.getDrawable(
                    viewBinding.root.context,
                    R.drawable.resources_dine_in_voucher_photo_outline_4_shape
                )
                viewBinding.tvVoucherContent.visibility = if (bean.originalPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                // The dine_in_voucher format string is filled with originalPrice. The elvis stops
                // a null price from being formatted as the text "null", though the line is hidden
                // in that case anyway.
                viewBinding.tvVoucherContent.text = String.format(
                    viewBinding.root.context.resources.getString(R.string.dine_in_voucher),
                    bean.originalPrice ?: ""
                )
            }
        }
    }
}
