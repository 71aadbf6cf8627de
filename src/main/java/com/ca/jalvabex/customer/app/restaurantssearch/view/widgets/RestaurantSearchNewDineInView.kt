/*
 * Binds one dine-in search result card from the store data inside a MultipleDineInListData item.
 * initData is the entry point: it hides the whole card when there is no store data. Otherwise it
 * loads the photo and facilities box, then runs one initializer per section, and each section sets
 * the visibility of its own row. Several containers collapse when every child ends up GONE.
 * isShowGroupTag and isShowProductView are read only while data is bound, so they must be set
 * before initData runs. Card and product clicks go to the listener given to setListener.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreDiscountTagView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreGroupTagView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.getRestaurantDineInTagView
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInProductTypeEnum
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInProductData
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInStoreProductDataInfo
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.OnDineInStoreProductListener
import com.ca.jalvabex.customer.databinding.RestaurantSearchNewDineInstoreLayoutBinding
import com.ca.jalvabex.model.restaurant.search.formatRatingData

abstract class RestaurantSearchNewDineInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<RestaurantSearchNewDineInstoreLayoutBinding, MultipleDineInListData>(context, attrs, defStyle) {
    /**
     * The listener is read when a click happens, so it can be set after initViews. While it is
     * null, clicks do nothing.
     */
    private var listener: OnDineInStoreProductListener? = null
    /**
     * Checked by initGroupTag and updateProductView during initData. Changing either flag later
     * has no effect until the next bind.
     */
    var isShowGroupTag: Boolean = false
    var isShowProductView: Boolean = false

    fun setListener(listener: OnDineInStoreProductListener?) {
        this.listener = listener
    }

    override fun createViewBinding(): RestaurantSearchNewDineInstoreLayoutBinding {
        // Inflates with attachToParent true, so the layout's views are added directly into this
        // view.
        return RestaurantSearchNewDineInstoreLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
        // viewData is read when the click happens, so the link comes from the most recently bound
        // item. A missing link makes the click a no-op.
        viewBinding.root.onNoDoubleClickListener {
            viewData?.newStoreProductData?.merchantReviewDetailLink?.let { link ->
                listener?.onStoreClick(link, viewData?.gioType)
            }
        }
    }

    override fun initData(data: MultipleDineInListData?) {
        val storeData = data?.newStoreProductData
        // Both a null item and an item without store data hide the card and skip every section,
        // leaving the old children untouched.
        if (null == storeData) {
            visibility = View.GONE
            return
        }
        // Visibility has to be restored here because the same view may have been set to GONE by an
        // earlier bind.
        visibility = View.VISIBLE

        viewBinding.apply {
            ivPhoto.loadThumbnail(
                storeData.merchantHeadPhotoUrl,
                placeHolder = R.mipmap.ph_goods,
                error = R.mipmap.ph_goods
            )
            tvBox.isVisible = storeData.facilitiesTagContent.isNotNullOrEmptyOrBlank()
            tvBox.text = storeData.facilitiesTagContent

            initStarCommentView(storeData)
            initRestaurantInfoView(storeData)
            initTagView(storeData)
            initGroupTag(storeData)
            initInStoreDiscountTag(storeData)
            initRecommendReasonTag(storeData)
            updateProductView(rootView = dineInProductView, productList = storeData.productDetailList?.filterNotNull())
        }
    }

    /**
     * Only GONE counts as hidden, so an INVISIBLE child keeps the container shown. A group with
     * zero children returns true.
     */
    private fun ViewGroup.allChildrenHidden(): Boolean {
        for (i in 0 until childCount) {
            if (getChildAt(i).visibility != View.GONE) {
                return false
            }
        }
        return true
    }

    // 星星评价
    private fun initStarCommentView(storeData: NewDineInStoreProductDataInfo) {
        viewBinding.apply {
            rbStar.isVisible = storeData.starEffective()
            rbStar.setRating(storeData.star.formatRatingData())
            tvStar.isVisible = storeData.starEffective()
            tvStar.text = storeData.star.toString()
            tvComment.isVisible = storeData.showComment()
            tvComment.text = "（${storeData.dianpingCount}）"
            tvBusinessStatus.text = storeData.businessStatusContent
            tvBusinessStatus.isVisible = storeData.businessStatusContent.isNotNullOrEmptyOrBlank()
            // The row collapses only when every child is GONE, for example when there is no
            // effective star, no comment and a blank business status.
            clStarComment.isGone = clStarComment.allChildrenHidden()
        }
    }

    // 店铺简介 地址 人均
    private fun initRestaurantInfoView(storeData: NewDineInStoreProductDataInfo) {
        viewBinding.apply {
            tvRestaurantName.text = storeData.merchantName
            tvRestaurantCategory.text = storeData.merchantCategoryContent
            tvLocation.text = storeData.poiDistanceContent
            tvAverage.text = storeData.averagePriceContent
            // Only child visibility decides the collapse. The texts set just above do not change
            // any visibility.
            clRestaurantInfo.isGone = clRestaurantInfo.allChildrenHidden()
        }
    }

    // 商品 单个或者多个组合
    private fun updateProductView(rootView: LinearLayoutCompat, productList: List<NewDineInProductData>?) {
        // Old product views are cleared first so a reused card does not show the previous store's
        // products.
        rootView.removeAllViews()
        // Hidden when the flag is off or when no products are left, which includes a list that was
        // all nulls before filterNotNull.
        if (!isShowProductView || productList.isNullOrEmpty()) {
            rootView.isVisible = false
            return
        }
        rootView.isVisible = true
        productList.takeIf { it.isNotEmpty() }?.also { list ->
            if (list.size == 1) {
                // getProductSingleViewByType returns null for any type other than voucher or
                // package, and then no child is added.
                getProductSingleViewByType(list[0])?.also {
                    it.onNoDoubleClickListener {
                        // The click is forwarded only when the product has a non-blank detail
                        // link.
                        if (list[0].productDetailLink.isNotNullOrEmptyOrBlank()) {
                            listener?.onProductClick(list[0].productDetailLink!!, null)
                        }
                    }
                    rootView.addView(it)
                }
            } else {
                // With two or more products, only the first three are shown. For example, five
                // products produce a three-item multi list.
                DineInProductMultiListView(context).also { multiListView ->
                    multiListView.updateViewWithData(list.take(3))
                    multiListView.setProductClickListener(object : NewDineInProductClickListener {
                        override fun onProductClick(productLink: String?) {
                            // A product without a link produces no callback.
                            if (null == productLink) return
                            listener?.onProductClick(productLink, null)
                        }
                    })
                    rootView.addView(multiListView)
                }
            }
        }
    }

    /**
     * Picks the view class from productType, either voucher or package. Both views get the same
     * view model, and originalPrice fills both originalPrice and dashPrice.
     */
    private fun getProductSingleViewByType(bean: NewDineInProductData): View? {
        val productType = bean.productType
        // A null productType fails both checks and falls through to return null.
        if (null != productType && productType == DineInProductTypeEnum.DINE_IN_PRODUCT_VOUCHER.type) {
            return DineInProductSingleVoucherView(context).also {
                it.updateViewWithData(
                    DineInProductSingleGroupDiscountViewModel(
                        productName = bean.productName,
                        productUsage = bean.usageDesc,
                        productPhotoUrl = bean.image,
                        originalPrice = bean.originalPrice,
                        priceHtml = bean.priceHtml,
                        dashPrice = bean.originalPrice,
                        tag = bean.save,
                    )
                )
            }
        }
        if (null != productType && productType == DineInProductTypeEnum.DINE_IN_PRODUCT_PACKAGE.type) {
            return DineInProductSinglePackageCouponView(context).also {
                it.updateViewWithData(
                    DineInProductSingleGroupDiscountViewModel(
                        productName = bean.productName,
                        productUsage = bean.usageDesc,
                        productPhotoUrl = bean.image,
                        originalPrice = bean.originalPrice,
                        priceHtml = bean.priceHtml,
                        dashPrice = bean.originalPrice,
                        tag = bean.save,
                    )
                )
            }
        }
        return null
    }

    // 信息标签
    private fun initTagView(storeData: NewDineInStoreProductDataInfo) {
        val tagList = storeData.infoTagList
        // Tags for which getRestaurantDineInTagView returns null are skipped, so llTagInfo can be
        // VISIBLE and still have no children.
        if (tagList.isEmpty()) {
            viewBinding.llTagInfo.visibility = View.GONE
        } else {
            viewBinding.llTagInfo.apply {
                visibility = View.VISIBLE
                removeAllViews()
                tagList.forEach { tagListItemBean ->
                    val tagView = tagListItemBean.getRestaurantDineInTagView(context)
                    if (null != tagView) {
                        addView(tagView)
                    }
                }
            }
        }
        // clTagInfo collapses only after llTagInfo's visibility has been decided above.
        viewBinding.clTagInfo.isGone = viewBinding.clTagInfo.allChildrenHidden()
    }

    // 团购商品标签
    private fun initGroupTag(storeData: NewDineInStoreProductDataInfo) {
        val rootView = viewBinding.llInStoreGroupTag
        // When the flag is off, the row is hidden without removing its old children.
        if (!isShowGroupTag) {
            rootView.visibility = View.GONE
            return
        }
        val groupTagList = storeData.groupTagProduct
        // A non-empty list rebuilds one RestaurantInStoreGroupTagView per group product. An empty
        // list hides the row.
        groupTagList.takeIf { it.isNotEmpty() }?.also {
            rootView.visibility = View.VISIBLE
            rootView.removeAllViews()
            it.forEach { groupProductBean ->
                val view = RestaurantInStoreGroupTagView(rootView.context)
                view.updateViewWithData(groupProductBean.groupProductTagDetail)
                rootView.addView(view)
            }
        } ?: kotlin.run {
            rootView.visibility = View.GONE
        }
    }

    // 推荐语
    private fun initRecommendReasonTag(storeData: NewDineInStoreProductDataInfo) {
        val tagBaseValue = storeData.recommendReason?.tagBaseValue
        // recommendReason may be null, so a null value can be passed on, and the inStoreReason
        // view decides how to show it.
        viewBinding.inStoreReason.updateViewWithData(tagBaseValue)
    }

    // 门店优惠标签
    private fun initInStoreDiscountTag(storeData: NewDineInStoreProductDataInfo) {
        storeData.inStoreDiscountInfo?.also {
            viewBinding.inStoreDiscountTag.also { tag ->
                tag.setOnInStoreTagArrowClick(object : RestaurantInStoreDiscountTagView.OnInStoreTagArrowClick {
                    override fun onInStoreTagArrowClick(isSelected: Boolean) {
                        storeData.isInStoreTagSelected = isSelected
                    }
                })
                // Passes the stored selection state and true into the view model conversion. A
                // null inStoreTagDetail passes null to the view.
                tag.updateViewWithData(it.inStoreTagDetail?.convertToInStoreDiscountViewModel(storeData.isInStoreTagSelected, true))
            }
        } ?: run {
            // Hidden when the store has no in-store discount info.
            viewBinding.inStoreDiscountTag.isVisible = false
        }
    }
}
