/*
 * Shows dine-in product cards and reports taps with the position and bean. setNewData copies a
 * list into the adapter's own ArrayList and redraws every row. onCreateViewHolder attaches a
 * double-click-guarded listener that reads the holder's position at tap time. onBindViewHolder
 * passes the bean to the holder, which fills in the photo, name, description, price, discount tag
 * and product-type tag. The click listener is set separately and may stay null, in which case taps
 * do nothing.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.CommonRecommendGoodsDineInLayoutChBinding
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.app.restaurants.model.DineInProductBean

class ProductListAdapter : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    private var adapterClickListener: ProductListAdapterClickListener? = null

    /**
     * The adapter owns this list. setNewData clears it and refills it with the elements passed in,
     * so the caller's list object is not kept.
     */
    private var productList: ArrayList<DineInProductBean> = arrayListOf()

    class ProductViewHolder(val viewBinding: CommonRecommendGoodsDineInLayoutChBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        // The product-type tag background depends on no bean, so it is built once per holder and
        // reused across binds.
        init {
            viewBinding.tvProductType.run {
                val productTypeBg = shapeDrawable {
                    // The radii come in x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left. So 5,5,0,0,5,5,0,0 rounds the top-left and bottom-right corners
                    // by 5dp and leaves the other two square.
                    setCornerRadii(
                        floatArrayOf(
                            dp2px(5f),
                            dp2px(5f),
                            dp2px(0f),
                            dp2px(0f),
                            dp2px(5f),
                            dp2px(5f),
                            dp2px(0f),
                            dp2px(0f),
                        )
                    )
                    setColor(getCompatColor(viewBinding.root.context, R.color.common_color_FF5151))
                }
                background = productTypeBg
            }
        }

        // Built on first use and then shared by every bind of this holder. The pairs
        // 0,0,0,0,6,6,6,6 leave the top corners square and round both bottom corners by 6dp.
        private val restaurantNameBg: GradientDrawable by lazy {
            shapeDrawable {
                setCornerRadii(
                    floatArrayOf(
                        dp2px(0f),
                        dp2px(0f),
                        dp2px(0f),
                        dp2px(0f),
                        dp2px(6f),// 6dp
                        dp2px(6f),// 6dp
                        dp2px(6f),// 6dp
                        dp2px(6f)// 6dp
                    )
                )
                setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_80000000
                    )
                )
            }
        }

        fun bindGoodsData(bean: DineInProductBean) {
            initGoodsPhoto(bean.photo)
            initGoodsName(bean.name)
            initRestaurantName(bean.goodsDesc)
            initPriceView(bean)
            initDiscountTag(bean.discountLabel)
            initProductType(bean)
        }

        private fun initProductType(dineInProductBean: DineInProductBean) {
            viewBinding.tvProductType.run {
                text = dineInProductBean.displayTag
                // The text is assigned before the visibility check, so a hidden tag may still hold
                // a blank value.
                visibility = if (dineInProductBean.displayTag.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }
        }

        private fun initDiscountTag(tag: String?) {
            if (tag.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvDiscountTag.run {
                    visibility = View.VISIBLE
                    // A new drawable is built on each bind that shows a tag. The 0.5dp stroke is
                    // converted to pixels and truncated, so at a density of 3 it becomes 1.5 and
                    // then 1px.
                    background = shapeDrawable {
                        setShape(GradientDrawable.RECTANGLE)
                        setCornerRadius(dp2px(4f))
                        setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(context, R.color.common_color_33F3400D))
                    }
                    text = tag
                }
            } else {
                // Hiding is enough here. The old text stays on the recycled view, but it is not
                // visible.
                viewBinding.tvDiscountTag.apply {
                    visibility = View.GONE
                }
            }
        }

        private fun initGoodsPhoto(photo: String?) {
            viewBinding.goodsPhoto.loadThumbnail(photo, 0, null, defaultGoodsImageRequestOptions)
        }

        private fun initGoodsName(name: String?) {
            viewBinding.goodsNameView.text = name
        }

        private fun initRestaurantName(name: String?) {
            viewBinding.restaurantNameView.apply {
                text = name

                background = restaurantNameBg

            }
        }

        private fun initPriceView(data: DineInProductBean) {
            viewBinding.priceView.setPrice(data.currency, data.price)
        }
    }

    //接口数据变换时通知
    fun setNewData(productList: List<DineInProductBean>) {
        // Clearing before adding means that passing an empty list removes every row.
        this.productList.clear()
        this.productList.addAll(productList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val context = parent.context
        val holder = ProductViewHolder(CommonRecommendGoodsDineInLayoutChBinding.inflate(context.inflater, parent, false))
        holder.viewBinding.root.onNoDoubleClickListener {
            // The position is read at tap time because holders are reused for different items. The
            // size check skips a tap that arrives after the list shrank but before the layout
            // caught up.
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION && position < productList.size) {
                adapterClickListener?.onItemClick(position, productList[position])
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindGoodsData(productList[position])
    }

    /**
     * Replaces any earlier listener. Taps made before this call do nothing.
     */
    fun setProductListAdapterClickListener(listener: ProductListAdapterClickListener) {
        adapterClickListener = listener
    }
}
