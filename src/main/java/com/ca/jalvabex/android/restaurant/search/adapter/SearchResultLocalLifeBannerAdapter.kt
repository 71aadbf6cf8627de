/*
 * Fills a RecyclerView with mixed banner rows, picking each row's layout from the bean's banner
 * view type. Local ad rows use the post card holder defined here, and group product rows reuse the
 * product list holder. getItemViewType and onBindViewHolder both read getBannerViewType, so a
 * bean's type must match the holder created for it. setNewData replaces the whole list and redraws
 * every row. Clicks on either kind of row go to the optional listener with the position and the
 * bean.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.CommonRecommendGoodsDineInLayoutChBinding
import ca.jalvabex.android.restaurant.databinding.SearchResultLocalLifeBannerAdapterLayoutBinding
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTagStyleEnum
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerItemInfoBean
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerType
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class SearchResultLocalLifeBannerAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter and changed only by setNewData, so positions used in the click handlers
     * index into its current contents.
     */
    private val dataList: ArrayList<SearchResultLocalLifeTopBannerItemInfoBean> = ArrayList()
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private var listener: SearchResultLocalLifeBannerItemClickListener? = null
    override fun getItemViewType(position: Int): Int {
        return dataList[position].getBannerViewType()
    }

    /**
     * Any view type other than LOCAL_AD gets a product holder, so an unknown type still inflates a
     * product row, which onBindViewHolder then leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SearchResultLocalLifeTopBannerType.LOCAL_AD.type) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_local_life_banner_adapter_layout, parent, false)
            return BannerPostItemViewHolder(view)
        } else {
            val view = CommonRecommendGoodsDineInLayoutChBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
            return ProductListAdapter.ProductViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val type = bean.getBannerViewType()

        when (type) {
            SearchResultLocalLifeTopBannerType.LOCAL_AD.type -> {
                // A holder of the other kind is not bound. A null advertisementVo also leaves
                // whatever the recycled view showed before.
                if (holder !is BannerPostItemViewHolder) return
                bean.advertisementVo?.let { holder.bindData(it) }

            }


            SearchResultLocalLifeTopBannerType.GROUP_PRODUCT.type -> {
                if (holder !is ProductListAdapter.ProductViewHolder) return
                bean.groupProductVo?.let {
                    holder.bindGoodsData(it)
                }
                // This lambda captures the position at bind time and is replaced on every bind.
                // The post card holder instead reads absoluteAdapterPosition when the click
                // happens.
                holder.itemView.setOnClickListener {
                    listener?.onItemClick(position, bean)
                }

            }
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class BannerPostItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Set once per holder, so it reads the position at click time. NO_POSITION is returned
            // while the row is removed or not yet laid out, and such clicks are dropped.
            itemView.onNoDoubleClickListener {
                val pos = absoluteAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(
                        pos,
                        dataList[pos]
                    )
                }
            }
            // Built once per holder in init because the background does not depend on the bound
            // item.
            SearchResultLocalLifeBannerAdapterLayoutBinding.bind(itemView).apply {
                // Rounded top-right and bottom-left corners only
                tvPostDesc.background = shapeDrawable {
                    cornerRadii = floatArrayOf(
                        0f, 0f, 8f.dp2px(), 8f.dp2px(), 0f, 0f,
                        8f.dp2px(), 8f.dp2px()
                    )
                    color = itemView.context.getCompatColor(R.color.common_color_99000000)
                }
            }

        }

        /**
         * Sets or hides every view on each call, so a recycled holder keeps nothing from its
         * previous item.
         */
        fun bindData(bean: LocalLifePostDataBean) {
            SearchResultLocalLifeBannerAdapterLayoutBinding.bind(itemView).apply {

                ivPostPhoto.loadThumbnail(bean.coverImgUrl, options = getDefaultGoodsImageRequestOptions())

                tvPostName.text = bean.title
                // With a non-blank unit, the price is built from unit and originPrice; otherwise
                // the price string is shown as given.
                if (bean.unit.isNotNullOrEmptyOrBlank()) {
                    tvPostPrice.setPrice(bean.unit, bean.originPrice)
                } else {
                    tvPostPrice.text = bean.price
                }
                tvPostPriceMode.isVisible = bean.priceMode.isNotNullOrEmptyOrBlank()
                tvPostPriceMode.text = bean.priceMode

                tvPostDesc.isVisible = bean.desc.isNotNullOrEmptyOrBlank()
                tvPostDesc.text = bean.desc

                // The tag shows only when fullSpecialTag exists and its isShowTag() returns true.
                val info = bean.fullSpecialTag?.takeIf { it.isShowTag() }
                if (info != null) {
                    tvPostTag.isVisible = true
                    tvPostTag.text = info.text
                    setTagView(info.styleType, tvPostTag)
                } else {
                    tvPostTag.isVisible = false
                }

            }
        }

        /**
         * Only TAG_GREEN gets the 00C95A colours. Any other style type, null included, falls back
         * to the F3400D colours with the same shape and corner radius.
         */
        private fun setTagView(tagType: String?, textview: AppCompatTextView) {
            if (tagType == SearchResultLocalLifeTagStyleEnum.TAG_GREEN.type) {
                textview.setTextColor(
                    ContextCompat.getColor(
                        textview.context,
                        R.color.common_color_00C95A
                    )
                )
                textview.background = shapeDrawable {
                    setShape(GradientDrawable.RECTANGLE)
                    cornerRadius = 4f.dp2px()
                    setStroke(
                        0.5f.dp2px().toInt(),
                        ContextCompat.getColor(textview.context, R.color.common_color_3300C95A)
                    )
                }
            } else {
                textview.setTextColor(
                    ContextCompat.getColor(
                        textview.context,
                        R.color.common_color_F3400D
                    )
                )
                textview.background = shapeDrawable {
                    setShape(GradientDrawable.RECTANGLE)
                    cornerRadius = 4f.dp2px()
                    setStroke(
                        0.5f.dp2px().toInt(),
                        ContextCompat.getColor(textview.context, R.color.common_color_33F3400D)
                    )

                }
            }

        }
    }

    /**
     * Both click paths read the field when the click happens, so a new listener also applies to
     * rows already bound.
     */
    fun setBannerItemClickListener(listener: SearchResultLocalLifeBannerItemClickListener?) {
        this.listener = listener
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter;
     * notifyDataSetChanged then rebinds every row.
     */
    fun setNewData(data: List<SearchResultLocalLifeTopBannerItemInfoBean>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }
}
