/*
 * Binds one restaurant search result into a card showing the photo, corner label, name, status,
 * shipping and information rows, tags and labels, a horizontal strip of goods and an optional
 * coupon card. initViews styles the card and sets up the goods RecyclerView, its load-more pull
 * and its tap handling; initData then passes each part of a SearchRestaurantGoodsItemModule to a
 * private init method. The two listener setters should be called before initData. The goods
 * adapter and the labels view receive their listeners only during binding. The load-more pull and
 * the container click read listener at the moment they fire.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListRestaurantAndGoodsViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import ca.jalvabex.common.utils.Utils
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.android.restaurant.list.extension.getLeftLabelBackground
import com.ca.jalvabex.android.restaurant.list.extension.getRestaurantItemShippingTypeLabelModule
import com.ca.jalvabex.android.restaurant.search.adapter.GoodsListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.RestaurantGoodsAdapterClickListener
import com.ca.jalvabex.android.restaurant.search.views.SearchRestaurantGoodsItemModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantCouponGuideData
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule
import com.ca.jalvabex.model.restaurant.list.RestaurantRankingGuideData
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding

class RestaurantItemRestaurantAndGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantListRestaurantAndGoodsViewBinding, SearchRestaurantGoodsItemModule>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Handles goods clicks and the "more goods" action. It is handed to a new GoodsListAdapter on
     * each bind, so a listener set after initData reaches the adapter only on the next bind.
     */
    private var listener: RestaurantGoodsAdapterClickListener?  = null

    /**
     * Passed to the labels view on every initData, before that view gets its data.
     */
    private var labelsListener:RestaurantItemLabelsListener? = null


    override fun createViewBinding(): RestaurantListRestaurantAndGoodsViewBinding {
        // The two-argument inflate attaches the inflated layout directly into this view.
        return RestaurantListRestaurantAndGoodsViewBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.resources_common_ffffff_12_shape)
        setPadding(0, dp2px(8), 0, dp2px(8))
        viewBinding.searchRestaurantGoodsUnlikeReason.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_B3000000)
            // The eight values are x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Here the top corners stay square and both bottom corners
            // get a 7dp radius.
            cornerRadii =
                floatArrayOf(0F, 0F, 0F, 0F, dp2px(7F), dp2px(7F), dp2px(7F), dp2px(7F))
        }
        viewBinding.searchRestaurantGoodsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // gap between neighbouring goods items
                    if (parent.getChildAdapterPosition(view) != 0) {
                        // Only items after the first get an 8dp left offset. Three goods therefore
                        // have two 8dp gaps and no space before the first item.
                        outRect.left = dp2px(8)
                    }
                }
            })
            // Pull-to-refresh is disabled, so only the pull past the end of the strip is active,
            // showing RestaurantGoodsLoadMoreFooter.
            SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(RestaurantGoodsLoadMoreFooter(context))
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // Nothing is loaded into this list. The pull is finished at once and only
                        // forwarded as a "more goods" request.
                        ssr?.finished(true)
                        listener?.onGoodMoreClick()
                    }

                    // Left empty because refresh is disabled above.
                    override fun onRefresh(ssr: SmartSwipeRefresh?) {

                    }
                })

            // a tap on the empty area of the list is handled as a click on its container
            this.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && findChildViewUnder(event.x, event.y) == null) {
                    // With no child under the touch point, the touch landed on padding or a gap,
                    // such as the 80dp left padding or an 8dp item gap. The tap is redirected to
                    // the container and consumed, while touches on items return false and reach
                    // the items.
                    viewBinding.searchRestaurantGoodsListFl.performClick()
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }
        }

        viewBinding.searchRestaurantGoodsListFl.onNoDoubleClickListener {
            // Also reached from the empty-area taps redirected by the touch listener above.
            listener?.onGoodMoreClick()
        }
    }

    override fun initData(data: SearchRestaurantGoodsItemModule?) {
        // Null data changes nothing, so the view keeps whatever it showed before. The goods list
        // is bound before the coupon card, and both hide themselves when the goods list is empty.
        data?.let {
            initPhotoView(it.photoModule)
            showLeftRestaurantLabel(it.photoModule.cornerTag)
            initRestaurantName(it.nameModule)
            showUnlikeReasonAndPromotion(
                it.photoModule.userUnlikeReason,
                it.photoModule.promoteType,
                it.photoModule.statusErrorMessage
            )
            initShippingTypeAndTime(it.informationModule)
            initRestaurantStatus(it.statusModule)
            initRestaurantInformation(it.informationModule)
            initRankAndPropagateView(it.styleTagsList)
            initLabelsView(it.labelsModule)
            initListView(it.goodsList, listener, it.couponData, it.rankingData)
            initCouponCardView(it.goodsList, it.couponData)
        }

    }

    fun setRestaurantGoodsAdapterClickListener(listener: RestaurantGoodsAdapterClickListener) {
        this.listener = listener
    }

    fun setRestaurantItemLabelsListener(listener:RestaurantItemLabelsListener) {
        this.labelsListener = listener
    }

    private fun initPhotoView(photoModule: RestaurantItemPhotoModule) {
        viewBinding.searchRestaurantGoodsPhoto.loadThumbnail(
            photoModule.photoUrl,
            options = getDefaultGoodsImageRequestOptions()
        )
    }

    private fun showLeftRestaurantLabel(cornerTagBean: RestaurantItemPhotoModule.CornerTagModule?) {
        // The label appears only when a corner tag exists and getLeftLabelBackground returns a
        // pair for its type. The early return then skips the GONE at the end. Visibility, text and
        // background are set only when the pair has a drawable, while the text colour is applied
        // separately.
        cornerTagBean?.let { data ->
            getLeftLabelBackground(data.type)?.let { drawableAndColor ->
                viewBinding.searchRestaurantGoodsLeftLabel.apply {
                    drawableAndColor.first?.let {
                        visibility = View.VISIBLE
                        setText(data.text)
                        setBackgroundResource(it)
                    }
                    drawableAndColor.second?.let {
                        setTextColor(ContextCompat.getColor(context, it))
                    }
                }
                return
            }
        }
        viewBinding.searchRestaurantGoodsLeftLabel.visibility = View.GONE
    }

    private fun initRestaurantName(data: RestaurantItemNameModule) {
        // This writes to the module object itself, so anything else holding it also sees the
        // feedback function as off.
        data.showFeedbackFunction = false
        viewBinding.searchRestaurantGoodsNameView.updateViewWithData(data)
    }

    private fun showUnlikeReasonAndPromotion(
        unlikeReason: String?,
        promotion: String?,
        statusErrorMessage: String?
    ) {
        // A non-blank status error message replaces the unlike reason. For example, reason "A"
        // with a blank error message keeps "A", while any non-blank error message wins over it.
        var reason = unlikeReason
        if(statusErrorMessage.isNotNullOrEmptyOrBlank()) {
            reason = statusErrorMessage
        }
        // When a reason is shown, the promotion is always hidden. The promotion is shown only when
        // there is no reason and it has a value.
        if (reason.isNotNullOrEmptyOrBlank()) {
            viewBinding.searchRestaurantGoodsUnlikeReason.apply {
                visibility = View.VISIBLE
                viewBinding.searchRestaurantGoodsUnlikeReason.text = reason
            }
            viewBinding.searchRestaurantGoodsPromotion.visibility = View.GONE
        } else {
            viewBinding.searchRestaurantGoodsUnlikeReason.visibility = View.GONE
            viewBinding.searchRestaurantGoodsPromotion.apply {
                visibility = if (promotion.isHaveValue()) View.VISIBLE else View.GONE
                // The text is set even when the promotion is hidden.
                text = promotion
            }
        }
    }

    private fun initShippingTypeAndTime(data: RestaurantItemInformationModule) {
        viewBinding.apply {
            searchRestaurantGoodsShippingTypeLabel.apply {
                // The pair's first value picks the label style and its second value is the text
                // shown.
                val shippingLabelOrEtaTimeStr = data.shippingLabelOrEtaTimeStr
                shippingLabelOrEtaTimeStr?.let { shippingLabelModule ->
                    text = shippingLabelModule.second
                    shippingLabelModule.first.getRestaurantItemShippingTypeLabelModule().let { labelModule ->
                        textSize = labelModule.textSize
                        setTextColor(ContextCompat.getColor(context, labelModule.textColorRes))
                        setBackgroundResource(labelModule.bgDrawableRes)
                        // The padding from the label module is converted from dp to pixels and
                        // applied to both left and right.
                        horizontalPadding = Utils.dip2px(context, labelModule.padding).toInt()
                    }
                }
                // A missing pair makes the label INVISIBLE, so it keeps its space, whereas the
                // delivery time below uses GONE. When the pair is null, the earlier text and style
                // are left in place.
                visibility = if(shippingLabelOrEtaTimeStr  == null) View.INVISIBLE else View.VISIBLE
            }
            searchRestaurantGoodsDeliveryTime.apply {
                // Text is set only when there is a value, so when hidden the view keeps its old
                // text.
                if (data.etaTimeStrOrDistance.isHaveValue()) {
                    visibility = View.VISIBLE
                    text = data.etaTimeStrOrDistance
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun initRestaurantStatus(data: RestaurantItemStatusModule) {
        viewBinding.searchRestaurantGoodsStatus.updateViewWithData(data)
    }

    private fun initRestaurantInformation(data: RestaurantItemInformationModule) {
        viewBinding.searchRestaurantGoodsInformation.bindData(data)
    }

    private fun initRankAndPropagateView(styleTagsList: List<StyleTagsBean>?) {
        viewBinding.searchRestaurantGoodsRankAndPropagateView.updateViewWithData(styleTagsList)
    }

    private fun initLabelsView(labelsModule: RestaurantItemLabelsModule) {
        viewBinding.searchRestaurantGoodsLabelsView.setRestaurantItemLabelsListener(labelsListener)
        viewBinding.searchRestaurantGoodsLabelsView.updateViewWithData(labelsModule)
    }

    private fun initListView(
        goodsList: List<GoodsListBean>,
        listener: RestaurantGoodsAdapterClickListener?,
        couponData: List<RestaurantCouponGuideData>?,
        rankingData: RestaurantRankingGuideData?
    ) {
        viewBinding.searchRestaurantGoodsList.apply {
            // With no goods, the whole container is hidden and no adapter is set.
            // initCouponCardView also hides the coupon card in that case.
            if (goodsList.isEmpty()) {
                viewBinding.searchRestaurantGoodsListFl.visibility = View.GONE
                return
            } else {
                viewBinding.searchRestaurantGoodsListFl.visibility = View.VISIBLE
            }
            // A new adapter is built on every bind, using the listener passed in at this moment.
            adapter = GoodsListAdapter(context, goodsList, listener)
            // Coupon or ranking data sets padding to 0 and starts the container at the name view.
            // With an empty coupon list and null ranking data, the strip gets 80dp left padding
            // and the container starts at the parent.
            val showUseCardViewLeft = !couponData.isNullOrEmpty() || rankingData != null
            leftPadding =
                if (showUseCardViewLeft) 0 else dp2px(80)
            (viewBinding.searchRestaurantGoodsListFl.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                startToStart =
                    if (showUseCardViewLeft) viewBinding.searchRestaurantGoodsNameView.id else ConstraintSet.PARENT_ID
            }
        }
    }

    private fun initCouponCardView(
        goodsList: List<GoodsListBean>,
        couponData: List<RestaurantCouponGuideData>?
    ) {
        // The goods check repeats the one in initListView so that the card never shows without the
        // goods strip.
        if (goodsList.isEmpty()) {
            viewBinding.useCouponCardView.visibility = View.GONE
            return
        }
        couponData?.let {
            // Only the first coupon is used. An empty list, or a null first element, hides the
            // card.
            if (it.firstOrNull() != null) {
                initCouponCardView(it.first())
            } else {
                viewBinding.useCouponCardView.visibility = View.GONE
            }
        } ?: run {
            viewBinding.useCouponCardView.visibility = View.GONE
        }
    }

    private fun initCouponCardView(couponData: RestaurantCouponGuideData) {
        viewBinding.useCouponCardView.apply {
            // This overload never sets visibility itself. The card is hidden only by the caller's
            // branches.
            updateViewWithData(couponData)
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // For a super coupon, height 0 with a bottom constraint on the goods container
                // stretches the card down to the bottom of the goods strip. A null or false flag
                // wraps the content and removes that bottom constraint.
                if (couponData.superCoupon == true) {
                    height = 0
                    bottomToBottom = this@RestaurantItemRestaurantAndGoodsView.viewBinding.searchRestaurantGoodsListFl.id
                    // The flag passed here matches the branch, so the coupon view can arrange its
                    // inner layout for the stretched or wrapped case.
                    setCouponInfoLayoutParams(true)
                } else {
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    setCouponInfoLayoutParams(false)
                }
            }
        }
    }

}
