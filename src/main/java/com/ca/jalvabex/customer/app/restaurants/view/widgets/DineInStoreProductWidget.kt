/*
 * Renders one store and its products in a list entry from a DineInStoreProductData, and hides the
 * whole widget when the entry is null. The view binding is inflated in init, so it exists before
 * any public call. initData sets visibility and then hands each field to a helper, and most
 * helpers show or hide their own view depending on whether the field is null. Store and product
 * clicks reach the listener from setListener only when the link is non-blank; with no listener
 * set, clicks are dropped. The name helper must set the text before initStoreTag, because
 * initStoreTag rebuilds that text with a tag span in front.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInProductData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInStoreProductData
import com.ca.jalvabex.customer.app.restaurantssearch.model.TagData
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.MarkerViewSpan
import com.ca.jalvabex.customer.databinding.DineInStoreProductModuleLayoutBinding
import com.ca.jalvabex.customer.utils.PictureUtils

import org.jetbrains.anko.textColor

/**
 * Describe： 列表中的店铺信息及其商品模块
 */
class DineInStoreProductWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var viewBinding: DineInStoreProductModuleLayoutBinding
    private var mListener: DineInStoreProductWidgetListener? = null

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        viewBinding = DineInStoreProductModuleLayoutBinding.inflate(inflater, this, true)
    }

    fun setListener(listener: DineInStoreProductWidgetListener?) {
        mListener = listener
    }

    /**
     * Each call rewrites the store click handler, the product data and the field views, so a
     * reused widget shows the new entry.
     */
    fun initData(data: DineInStoreProductData?) {
        if(data != null){
            visibility = View.VISIBLE
            initDineStoreData(data)
            initDineProductData(data.products)
        }else{
            visibility = View.GONE
        }
    }

    private fun initDineProductData(data: List<DineInProductData>?) {
        // Product links that are null or blank are ignored, so the `!!` only runs after that check
        // has passed.
        viewBinding.dineInProductView.setData(data, object : DineInProductListView.DineInProductClickListener {
            override fun onProductClick(productLink: String?) {
                if (productLink.isNotNullOrEmptyOrBlank()){
                    mListener?.onProductClick(productLink!!)
                }
            }
        })
    }

    private fun initDineStoreData(data: DineInStoreProductData) {
        // The handler captures this data object, and calling initData again replaces it, so the
        // link always belongs to the latest entry.
        viewBinding.clProductViewContainer.setOnClickListener{
            data.merchantDetailLink?.let {link->
                if (link.isNotNullOrEmptyOrBlank()){
                    mListener?.onStoreClick(link)
                }
            }
        }
        data.let {
            initDineInStoreLogo(it.merchantLogo)
            initDineInStoreName(it.merchantName, it.tag)
            initDineInSoldCount(it.saleQuantity)
            initDineInScoreIntro(it)
            initDineInDistance(it.city, it.distance)
        }
    }

    /**
     * The city decides whether the area row shows at all, and the distance with its dot appears
     * only inside a shown row. For example, a null city hides the row even when a distance is set,
     * and city "X" with a null distance shows only "X".
     */
    private fun initDineInDistance(city: String?, distance: String?) {
        val dineInAreaInfoBinding = viewBinding.dineInAreaInfo
        if (city != null) {

            with(dineInAreaInfoBinding){
                dineInAreaInfoLayout.visibility = View.VISIBLE
                tvCityName.text = city

                if (distance != null){
                    vPointTag.visibility = View.VISIBLE
                    tvDistance.visibility = View.VISIBLE
                    tvDistance.text = distance
                }else{
                    vPointTag.visibility = View.GONE
                    tvDistance.visibility = View.GONE
                }
            }
        } else {
            dineInAreaInfoBinding.dineInAreaInfoLayout.visibility = View.GONE
        }
    }

    private fun initDineInScoreIntro(productData: DineInStoreProductData) {
        viewBinding.dineInScoreIntro.setData(productData.starLevel, productData.category, productData.perCapita)
    }

    private fun initDineInSoldCount(soldCount: String?) {
        if (soldCount != null) {
            viewBinding.tvDineInSoldCount.visibility = View.VISIBLE
            viewBinding.tvDineInSoldCount.text = soldCount
        } else {
            viewBinding.tvDineInSoldCount.visibility = View.GONE
        }
    }

    /**
     * Both the placeholder and the error image come from getPlaceholderPic(50, 50), and the
     * thumbnail is overridden to 100dp converted to pixels on each side.
     */
    private fun initDineInStoreLogo(url: String?) {
        viewBinding.ivDineInLogo
            .setErrorHolder(PictureUtils.getPlaceholderPic(50, 50))
            .setPlaceHolder(PictureUtils.getPlaceholderPic(50, 50))
            .setOverrideWith(Utils.dip2px(context, 100f))
            .setOverrideHeight(Utils.dip2px(context, 100f))
            .loadThumbnail(url)
    }

    /**
     * The tag is handled only inside the non-null branch, because it is drawn as part of the name
     * text.
     */
    private fun initDineInStoreName(merchantName: String?, tag: TagData?) {
        if (merchantName != null) {
            viewBinding.tvDineInMerchantName.visibility = View.VISIBLE
            viewBinding.tvDineInMerchantName.text = merchantName
            initStoreTag(tag)
        } else {
            viewBinding.tvDineInMerchantName.visibility = View.GONE
        }
    }

    private fun initStoreTag(tag: TagData?) {
        // A null tag, or a tag with a null or empty title, leaves the name text as it is.
        if (tag != null && !tag.title.isNullOrEmpty()) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.dine_in_store_name_tag_layout, null)
            val textTag = inflate.findViewById<TextView>(R.id.tv_tag)

            // Background and text colour are applied only when given; otherwise the layout's
            // defaults remain.
            tag.bgColor?.let { bgColor ->

                val backgroundDrawable = GradientDrawable()
                backgroundDrawable.cornerRadius = dp2px(2F)
                backgroundDrawable.setColor(bgColor.color())
                textTag.background = backgroundDrawable
            }
            tag.textColor?.let { textColor ->
                textTag.textColor = textColor.color()
            }
            textTag.text = tag.title
            // A single space is the placeholder character that MarkerViewSpan covers with the tag
            // view, so the tag appears before the name. The span covers exactly index 0 to 1, and
            // EXCLUSIVE_EXCLUSIVE keeps the name appended next from joining it.
            val builder = SpannableStringBuilder()
            builder.append(" ")
            builder.setSpan(MarkerViewSpan(textTag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This reads the name that initDineInStoreName set just before, so the result is the
            // space followed by the trimmed name, such as " Cafe".
            val trimText = viewBinding.tvDineInMerchantName.text.trim()
            builder.append(trimText)
            viewBinding.tvDineInMerchantName.text = builder
        }
    }


    /**
     * Both callbacks receive only links that passed the non-blank check.
     */
    interface DineInStoreProductWidgetListener  {
        fun onStoreClick(link: String)
        fun onProductClick(link: String)
    }
}
