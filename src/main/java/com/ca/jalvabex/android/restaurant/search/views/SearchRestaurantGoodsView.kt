/*
 * Binds one search result card for a restaurant with matching goods: a header photo with a corner
 * label, name, status, shipping label and time, information row, style tags, labels, a horizontal
 * goods list, and either a coupon card or a ranking card. initViews styles the fixed parts once.
 * initData passes each module to its child view, and the private helpers decide which labels and
 * texts show. Both public listeners are read while initData runs, by the labels view and the new
 * goods adapter, so they must be set before data is bound.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.SearchRestaurantGoodsViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.android.restaurant.list.extension.getLeftLabelBackground
import com.ca.jalvabex.android.restaurant.list.extension.getRestaurantItemShippingTypeLabelModule
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.android.restaurant.search.adapter.GoodsListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.RestaurantGoodsAdapterClickListener
import org.jetbrains.anko.horizontalPadding

/**
 * 搜索结果中带商品的餐厅卡片：头图、名称、状态、配送信息、标签、横向商品列表，以及券卡片或榜单卡片
 */
class SearchRestaurantGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SearchRestaurantGoodsViewBinding, SearchRestaurantGoodsItemModule>(context, attrs, defStyleAttr) {

    /**
     * 商品列表的点击，绑定数据前设置
     */
    var restaurantGoodsAdapterClickListener: RestaurantGoodsAdapterClickListener? = null

    /**
     * 标签展开/收起与整行点击，绑定数据前设置
     */
    var restaurantItemLabelsListener: RestaurantItemLabelsListener? = null

    override fun createViewBinding(): SearchRestaurantGoodsViewBinding {
        return SearchRestaurantGoodsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Card background with 8dp padding at the top and bottom.
        setBackgroundResource(R.drawable.resources_common_ffffff_12_shape)
        setPadding(0, dp2px(8), 0, dp2px(8))
        viewBinding.searchRestaurantGoodsUnlikeReason.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_B3000000)
            // The radii go in pairs for top-left, top-right, bottom-right and bottom-left. The
            // zeros keep the top corners square and round only the bottom corners by 7dp.
            cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, dp2px(7F), dp2px(7F), dp2px(7F), dp2px(7F))
        }
        viewBinding.searchRestaurantGoodsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            // Not focusable, so the goods list does not take focus from the card.
            isFocusable = false
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Adds an 8dp gap before every goods item except the first.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = dp2px(8)
                    }
                }
            })
        }
        viewBinding.searchRestaurantGoodsListFl.onNoDoubleClickListener {
            // Read at click time, so this tap uses whatever listener is set then.
            restaurantGoodsAdapterClickListener?.onGoodMoreClick()
        }
    }

    override fun initData(data: SearchRestaurantGoodsItemModule?) {
        // Null data leaves the card showing whatever it was last bound to.
        data ?: return
        viewBinding.searchRestaurantGoodsPhoto.loadThumbnail(
            data.photoModule.photoUrl,
            options = getDefaultGoodsImageRequestOptions()
        )
        showLeftRestaurantLabel(data)
        // This changes the passed-in name module itself, turning off the feedback function before
        // the name view binds it.
        data.nameModule.showFeedbackFunction = false
        viewBinding.searchRestaurantGoodsNameView.updateViewWithData(data.nameModule)
        showUnlikeReasonAndPromotion(data)
        initShippingTypeAndTime(data)
        viewBinding.searchRestaurantGoodsStatus.updateViewWithData(data.statusModule)
        viewBinding.searchRestaurantGoodsInformation.bindData(data.informationModule)
        viewBinding.searchRestaurantGoodsRankAndPropagateView.updateViewWithData(data.styleTagsList)
        // Set before updateViewWithData so the labels view already has the listener while it
        // binds.
        viewBinding.searchRestaurantGoodsLabelsView.setRestaurantItemLabelsListener(restaurantItemLabelsListener)
        viewBinding.searchRestaurantGoodsLabelsView.updateViewWithData(data.labelsModule)
        if (data.goodsList.isEmpty()) {
            // With no goods, the frame is hidden and the adapter from an earlier bind stays
            // attached.
            viewBinding.searchRestaurantGoodsListFl.visibility = View.GONE
        } else {
            viewBinding.searchRestaurantGoodsListFl.visibility = View.VISIBLE
            // A new adapter is built on each bind with the current goods and listener. A listener
            // set later does not reach an adapter built earlier.
            viewBinding.searchRestaurantGoodsList.adapter =
                GoodsListAdapter(context, data.goodsList, restaurantGoodsAdapterClickListener)
        }
        // 有券时显示券卡片，否则显示榜单卡片
        if (!data.couponData.isNullOrEmpty()) {
            // Coupon path: the ranking card is hidden. Showing the coupon card is left to its
            // updateViewWithData.
            viewBinding.couponCardView.updateViewWithData(data.couponData)
            viewBinding.rankingCardView.visibility = View.GONE
        } else {
            viewBinding.couponCardView.visibility = View.GONE
            // With no ranking data, null is passed and the ranking card handles that case itself.
            viewBinding.rankingCardView.updateViewWithData(data.rankingData?.let {
                RestaurantResultItemRankCardViewData(it.listName, it.ranking, it.desc)
            })
        }
    }

    private fun showLeftRestaurantLabel(data: SearchRestaurantGoodsItemModule) {
        // The triangle is always hidden on this card.
        viewBinding.searchRestaurantGoodsLeftLabelTriangle.visibility = View.GONE
        val cornerTag = data.photoModule.cornerTag
        val drawableAndColor = getLeftLabelBackground(cornerTag?.type)
        // The label shows only when a corner tag exists and its type maps to a style. A tag with
        // an unmapped type is hidden.
        if (cornerTag == null || drawableAndColor == null) {
            viewBinding.searchRestaurantGoodsLeftLabel.visibility = View.GONE
            return
        }
        viewBinding.searchRestaurantGoodsLeftLabel.apply {
            visibility = View.VISIBLE
            text = cornerTag.text
            // first is the background drawable and second is the text color resource.
            setBackgroundResource(drawableAndColor.first)
            setTextColor(ContextCompat.getColor(context, drawableAndColor.second))
        }
    }

    /**
     * 状态错误信息优先于不喜欢原因，二者之一有值时替换促销文案
     */
    private fun showUnlikeReasonAndPromotion(data: SearchRestaurantGoodsItemModule) {
        val statusErrorMessage = data.photoModule.statusErrorMessage
        // The status error wins. For example, error "Closed" with reason "Too far" shows "Closed";
        // a blank error shows "Too far".
        val reason = if (statusErrorMessage.isNotNullOrEmptyOrBlank()) statusErrorMessage else data.photoModule.userUnlikeReason
        if (reason.isNotNullOrEmptyOrBlank()) {
            viewBinding.searchRestaurantGoodsUnlikeReason.visibility = View.VISIBLE
            viewBinding.searchRestaurantGoodsUnlikeReason.text = reason
            // The promotion text and the reason never show at the same time.
            viewBinding.searchRestaurantGoodsPromotion.visibility = View.GONE
        } else {
            viewBinding.searchRestaurantGoodsUnlikeReason.visibility = View.GONE
            val promotion = data.photoModule.promoteType
            // The promotion shows only when isHaveValue is true; the text is set either way.
            viewBinding.searchRestaurantGoodsPromotion.visibility = if (promotion.isHaveValue()) View.VISIBLE else View.GONE
            viewBinding.searchRestaurantGoodsPromotion.text = promotion
        }
    }

    private fun initShippingTypeAndTime(data: SearchRestaurantGoodsItemModule) {
        val information = data.informationModule
        viewBinding.searchRestaurantGoodsShippingTypeLabel.apply {
            // first selects the label style through its shipping type, and second is the text
            // shown.
            val shippingLabel = information.shippingLabelOrEtaTimeStr
            shippingLabel?.let {
                text = it.second
                val labelModule = it.first.getRestaurantItemShippingTypeLabelModule()
                textSize = labelModule.textSize
                setTextColor(ContextCompat.getColor(context, labelModule.textColorRes))
                setBackgroundResource(labelModule.bgDrawableRes)
                // The style's padding is in dp and is converted to pixels for the left and right
                // padding.
                horizontalPadding = Utils.dip2px(context, labelModule.padding).toInt()
            }
            // INVISIBLE rather than GONE keeps the label's space when there is none, so nearby
            // views keep their place. A null label keeps the previous style but hides it.
            visibility = if (shippingLabel == null) View.INVISIBLE else View.VISIBLE
        }
        viewBinding.searchRestaurantGoodsDeliveryTime.apply {
            // The time or distance text shows only when it has a value.
            visibility = if (information.etaTimeStrOrDistance.isHaveValue()) View.VISIBLE else View.GONE
            text = information.etaTimeStrOrDistance
        }
    }
}
