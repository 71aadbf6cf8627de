/*
 * Binds one goods row of a restaurant menu list in its English layout. onCreate inflates the row
 * binding into a holder, and onBind fills the row from the item's goodsData by calling a fixed
 * sequence of init helpers. Most helpers set both the shown and hidden state of their views, so a
 * recycled holder drops the previous item's state. Tag clicks and clicks inside the embedded
 * recommend card go to two listeners that callers install through setters; until a listener is
 * set, its events are dropped. couldCommitOrder and isRankingTagShowLeft are fixed per instance
 * and steer the add-to-cart view, the recommend card, where the ranking badge sits and whether the
 * corner label is shown.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getAiGoodsDescContent
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantdetail.preload.GoodsImagePreLoader
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendViewEn
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartEnViewModel
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemNormalItemLayoutEnBinding
import com.ca.jalvabex.model.good.AppointTimeInfoListBean
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * Supplies create and bind callbacks for one view type of a BaseMultiItemAdapter. couldCommitOrder
 * is passed on to the add-to-cart view and the recommend card. initNoOnSaleView is the open hook a
 * subclass can override.
 */
open class EnGoodsListNormalGoodsItemVHAdapterListener(
    open val couldCommitOrder: Boolean,
    val isRankingTagShowLeft: Boolean? = false
) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListNormalGoodsItemVH> {

    /**
     * Receives ranking-tag clicks from initGoodsTagLayout. It stays null until
     * setEnGoodsListNormalGoodsItemListener is called, and one instance serves every row.
     */
    private var mEnGoodsListNormalGoodsItemListener: EnGoodsListNormalGoodsItemListener? = null

    /**
     * Target for clicks forwarded from each row's recommend card. It is read at click time, so a
     * listener set after rows were bound still receives their clicks.
     */
    private var mRecommendViewEnClickListener: RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener? =
        null

    fun setOnRecommendGoodsClickListener(listener: RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener) {
        this.mRecommendViewEnClickListener = listener
    }

    fun setEnGoodsListNormalGoodsItemListener(listener: EnGoodsListNormalGoodsItemListener) {
        this.mEnGoodsListNormalGoodsItemListener = listener
    }

    /**
     * Built once, on the first sold-out row, from the application context. After that the same
     * drawable instance is assigned to every sold-out overlay.
     */
    private val soldOutBg by lazy {
        shapeDrawable {
            setCornerRadius(8f.dp2px())
            setColor(FTApplication.getApplication().getColor(R.color.color_99000000))
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): EnGoodsListNormalGoodsItemVH {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return EnGoodsListNormalGoodsItemVH(
            RestaurantGoodsListItemNormalItemLayoutEnBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBind(
        holder: EnGoodsListNormalGoodsItemVH,
        position: Int,
        item: GoodsListViewTypeBean?,
    ) {
        val goodsData = item?.goodsData
        // A null item or null goodsData hides the whole row instead of failing. Its child views
        // keep whatever an earlier bind left in them.
        if (item == null || goodsData == null) {
            holder.itemView.isVisible = false
        } else {
            holder.itemView.isVisible = true
            initGoodsPhotoView(holder, goodsData.photo, goodsData.isSellOut)
            initGoodsRankingView(holder, item.isRankingList, position)
            initLabelView(holder, goodsData.iconTag)
            initGoodsName(holder, goodsData.name, goodsData.nameColor)
            initGoodsDesc(holder, goodsData)
            initGoodsPrice(
                holder,
                goodsData.displayPrice,
                goodsData.displayDashPrice,
                goodsData.isDisplayEstimatedLabel,
                goodsData.goodsPriceDescText
            )
            initEstimatedPrice(holder, goodsData)
            initGoodsEvaluate(holder, goodsData.goodRate)
            initGoodsAstrict(holder, goodsData.goodsLimitText)
            initGoodsTagLayout(holder, goodsData)
            // Passes the constructor's couldCommitOrder, not a per-item value.
            initGoodsAddLayout(holder, couldCommitOrder, goodsData)
            initDayLimit(holder, goodsData)
            initAppointTimeGood(holder, goodsData)
            initRecommendGoods(holder, goodsData.recommend)
            initGoodsSpecialIcon(holder, goodsData.specialIconUrl)
            initNoOnSaleView(holder, goodsData.isOnSale, goodsData.businessVO)
        }
    }

    /**
     * This base version ignores isOnSale and businessVO and always hides the no-sale-time row and
     * the mask. Any logic that uses them belongs in an override.
     */
    open fun initNoOnSaleView(
        holder: EnGoodsListNormalGoodsItemVH,
        isOnSale: Boolean,
        businessVO: MutableList<AppointTimeInfoListBean>?,
    ) {
        holder.viewBinding.llNoSaleTime.isVisible = false
        holder.viewBinding.maskView.isVisible = false
    }

    private fun initGoodsSpecialIcon(holder: EnGoodsListNormalGoodsItemVH, specialIconUrl: String) {
        val viewBinding = holder.viewBinding
        viewBinding.goodsSpecialIcon.bindData(specialIconUrl)
    }

    private fun initRecommendGoods(
        holder: EnGoodsListNormalGoodsItemVH,
        recommendData: MiniShopCartBean.RecommendGoodsBean?,
    ) {
        val viewBinding = holder.viewBinding
        // recommendData may be null. What the card then shows is up to
        // RestaurantGoodsRecommendViewEn.
        viewBinding.recommendGoodsLayout.updateViewWithData(recommendData,couldCommitOrder)
        // A new forwarding listener is created on every bind, which replaces the one from the
        // row's previous item.
        viewBinding.recommendGoodsLayout.setOnRecommendViewEnClickListener(object :
            RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener {
            override fun onItemClick(goodsData: GoodsDetailsBean) {
                mRecommendViewEnClickListener?.onItemClick(goodsData)
            }

            override fun onPlusSignClick(view: View, goodsData: GoodsDetailsBean) {
                mRecommendViewEnClickListener?.onPlusSignClick(view, goodsData)
            }

            override fun onMinusSignClick(goodsData: GoodsDetailsBean) {
                mRecommendViewEnClickListener?.onMinusSignClick(goodsData)
            }
        })

    }

    private fun initDayLimit(holder: EnGoodsListNormalGoodsItemVH, goodsData: GoodsDetailsBean) {
        // The row is shown only when dayLimit exists and its title has non-blank text. A null
        // dayLimit hides it.
        if (goodsData.dayLimit?.title.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.llDayLimit.isVisible = true
            holder.viewBinding.tvDayLimit.text =
                goodsData.dayLimit?.title
        } else {
            holder.viewBinding.llDayLimit.isVisible = false
        }
    }

    private fun initAppointTimeGood(
        holder: EnGoodsListNormalGoodsItemVH,
        goodsData: GoodsDetailsBean,
    ) {
        // Examples: an appoint-time goods always shows appoint_time_war. A goods with
        // isShowGoodSellingTime and isOnSale both true shows appoint_time_selling. A goods with
        // isShowGoodSellingTime true but not on sale hides the row.
        if (goodsData.isAppointTimeGood || (goodsData.isShowGoodSellingTime && goodsData.isOnSale)) {
            holder.viewBinding.llAppointTime.isVisible = true
            holder.viewBinding.tvAppointTimeWarning.text =
                holder.itemView.context?.getString(if (goodsData.isAppointTimeGood) R.string.appoint_time_war else R.string.appoint_time_selling)

        } else {
            holder.viewBinding.llAppointTime.isVisible = false
        }
    }

    private fun initGoodsAddLayout(
        holder: EnGoodsListNormalGoodsItemVH,
        couldCommitOrder: Boolean,
        goodsData: GoodsDetailsBean,
    ) {
        // A fresh AddCartEnViewModel is built on every bind, pairing the goods with the
        // adapter-wide couldCommitOrder.
        holder.viewBinding.addCartViewEn.updateViewWithData(
            AddCartEnViewModel(goodsData, couldCommitOrder)
        )
    }

    private fun initGoodsTagLayout(
        holder: EnGoodsListNormalGoodsItemVH,
        goodBean: GoodsDetailsBean,
    ) {
        // The click lambda passes the clicked tag (it) together with the whole goods bean to the
        // ranking-list listener.
        holder.viewBinding.goodsTagsLayout.bindData(
            goodBean.goodsTags
        ) {
            mEnGoodsListNormalGoodsItemListener?.onSkipToRankingList(it, goodBean)
        }

    }

    private fun initGoodsPhotoView(
        holder: EnGoodsListNormalGoodsItemVH,
        photo: String,
        isSellOut: Boolean,
    ) {
        holder.viewBinding.goodsPhoto.loadThumbnail(
            photo
        )
        // Preloads the same URL that was just requested as a thumbnail, using the row's context.
        GoodsImagePreLoader.preload(holder.itemView.context, photo)
        if (isSellOut) {
            holder.viewBinding.tvSoldOutBg.isVisible = true
            holder.viewBinding.tvSoldOutBg.background =
                soldOutBg
        } else {
            holder.viewBinding.tvSoldOutBg.isVisible = false
        }
    }


    private fun initGoodsRankingView(
        helper: EnGoodsListNormalGoodsItemVH,
        isRankingList: Boolean,
        position: Int,
    ) {
        val vRankingView = helper.viewBinding.vRankingView
        if (isRankingList) {
            vRankingView.isVisible = true
            // The adapter position is passed unchanged to the ranking view.
            vRankingView.updateViewWithData(position)
            // When the flag is true, the badge's start is pinned to the photo's start with bias 0,
            // which moves it to the photo's left edge. The else branch never reverts this; because
            // the flag is fixed per instance, every row gets the same constraints.
            if (isRankingTagShowLeft == true) {
                val horizontal =
                    (vRankingView.layoutParams as? ConstraintLayout.LayoutParams)
                if (horizontal != null) {
                    horizontal.startToStart = R.id.goods_photo
                    horizontal.horizontalBias = 0f
                    vRankingView.layoutParams = horizontal
                }
            }
        } else {
            vRankingView.isVisible = false
        }
    }


    private fun initLabelView(
        holder: EnGoodsListNormalGoodsItemVH,
        iconTag: StyleTagsBean?,
    ) {
        val tvLabel = holder.viewBinding.tvLabel
        val title = iconTag?.title
        // The label is hidden whenever the ranking badge is placed left, or when the tag title is
        // null or blank. Past this check, title is a non-blank String.
        if (isRankingTagShowLeft == true || title.isNullOrBlank()) {
            tvLabel.isVisible = false
            return
        }
        tvLabel.isVisible = true
        val context = holder.itemView.context
        val margin8 = 8.dp2px()
        val labelCorner = 7f.dp2px()
        val cornerIcon = 8f.dp2px()
        val labelCornerIcon = 9f.dp2px()

        (tvLabel.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            resetLayout(lp)
            // For a flash-delivery tag, the label spans the photo's width (start and end both tied
            // to goods_photo) and gets an icon, white text and a fixed orange background. Its
            // corner radii come as x/y pairs mixing 8dp, 9dp and square corners.
            if (iconTag.tagType == GoodTagsStyle.FLASH_DELIVERY.type) {
                tvLabel.text = buildIconSpanText(context, title)
                tvLabel.setTextColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
                lp.startToStart = R.id.goods_photo
                lp.endToEnd = R.id.goods_photo
                // Only the end margin is 8dp; start and top stay 0, so the label sits on the
                // photo's top edge.
                lp.setMargins(0, 0, margin8, 0)
                tvLabel.background = shapeDrawable {
                    setCornerRadii(
                        floatArrayOf(
                            cornerIcon, cornerIcon,
                            0f, 0f,
                            labelCornerIcon, labelCornerIcon,
                            0f, 0f
                        )
                    )
                    setColor(ContextCompat.getColor(context, R.color.common_color_FF6200))
                }
            } else {
                // Any other tag uses the bean's text color and 8dp start, top and end margins with
                // 7dp uniform corners. The background is the bean's bgColor unless
                // isPhotoFanDealsTag selects a fixed teal.
                tvLabel.text = title
                tvLabel.setTextColor(iconTag.textColor)
                lp.startToStart = R.id.goods_photo
                lp.setMargins(margin8, margin8, margin8, 0)
                tvLabel.background = shapeDrawable {
                    setCornerRadius(labelCorner)
                    setColor(
                        when {
                            iconTag.isPhotoFanDealsTag -> {
                                ContextCompat.getColor(context, R.color.common_color_0D8282)
                            }

                            else -> iconTag.bgColor
                        }
                    )
                }
            }
        }
    }

    /**
     * -1 is ConstraintLayout.LayoutParams.UNSET, which clears the start and end constraints. Top
     * is always re-pinned to goods_photo, bias returns to 0 and all margins to 0 before either
     * branch applies its own values.
     */
    private fun resetLayout(lp: ConstraintLayout.LayoutParams) {
        lp.startToStart = -1
        lp.endToEnd = -1
        lp.topToTop = R.id.goods_photo
        lp.horizontalBias = 0f
        lp.setMargins(0, 0, 0, 0)
    }

    /**
     * The span covers index 0 to 1, exactly the one placeholder character, so the title text that
     * follows is drawn as normal text. The result is copied into an immutable SpannedString.
     */
    private fun buildIconSpanText(context: Context, title: String?): SpannedString {
        return SpannableStringBuilder().run {
            val icon = CustomImageSpan(
                context,
                R.drawable.common_icon_flash_delivery_white,
                8.dp2px(),
                12.dp2px(),
                null,
                2.dp2px()
            )
            // The leading en space is replaced by the flash delivery icon
            append("\u2002")
            append(title)
            setSpan(icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }
    }

    private fun initGoodsName(
        holder: EnGoodsListNormalGoodsItemVH,
        name: CharSequence?,
        nameColor: String?,
    ) {
        val tvGoodsName = holder.viewBinding.goodsName
        tvGoodsName.text = name
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Nothing
        // here catches it, so a malformed nameColor fails the bind.
        if (nameColor.isNotNullOrEmptyOrBlank()) {
            tvGoodsName.setTextColor(Color.parseColor(nameColor))
        } else {
            // Falls back to the holder's stored default colors, so a recycled row does not keep
            // the previous item's custom color.
            tvGoodsName.setTextColor(holder.defaultNameColors)
        }
    }

    private fun initGoodsDesc(holder: EnGoodsListNormalGoodsItemVH, goodsData: GoodsDetailsBean) {
        val tvGoodsDesc = holder.viewBinding.tvGoodDesc
        // Both a non-blank description and isShowGoodDesc are needed; either one missing hides the
        // view.
        if (goodsData.goodsDesc.isNotNullOrEmptyOrBlank() && goodsData.isShowGoodDesc) {
            tvGoodsDesc.isVisible = true
            // An AI description is turned into styled content by getAiGoodsDescContent with the
            // two color resources. Any other description is shown as-is.
            val goodsDesc = if (goodsData.isAiGoodsDesc) {
                goodsData.goodsDesc.getAiGoodsDescContent(holder.itemView.context,R.color.common_color_2F3232,R.color.common_color_666666)
            } else {
                goodsData.goodsDesc
            }
            tvGoodsDesc.text = goodsDesc
        } else {
            tvGoodsDesc.isVisible = false
        }
    }

    private fun initGoodsPrice(
        holder: EnGoodsListNormalGoodsItemVH,
        price: String?,
        dashPrice: String?,
        isDisplayEstimatedLabel: Boolean,
        goodsPriceDescText: String?,
    ) {
        // The struck-through original price uses GONE, so it takes no space when dashPrice is null
        // or blank.
        holder.viewBinding.goodsDashPrice.visibility = if (dashPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        holder.viewBinding.goodsDashPrice.text = dashPrice
        // Strike-through is OR-ed into the existing paint flags. Repeating this on every bind
        // leaves the flags unchanged and keeps the other flags.
        holder.viewBinding.goodsDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        holder.viewBinding.goodsPrice.text = price
        // The estimated-price suffix follows isDisplayEstimatedLabel alone, independent of
        // initEstimatedPrice's separate estimated row.
        holder.viewBinding.tvGoodsPriceSuffix.isVisible = isDisplayEstimatedLabel
        val tvGoodsPriceDesc = holder.viewBinding.tvGoodsPriceDesc
        tvGoodsPriceDesc.text = goodsPriceDescText
        tvGoodsPriceDesc.isVisible = goodsPriceDescText.isNotNullOrEmptyOrBlank()

    }

    private fun initEstimatedPrice(
        holder: EnGoodsListNormalGoodsItemVH,
        goodsData: GoodsDetailsBean,
    ) {
        // The estimated row needs both a non-blank estimatedPrice and isShowEstimated.
        if (goodsData.estimatedPrice.isNotNullOrEmptyOrBlank() && goodsData.isShowEstimated) {
            holder.viewBinding.llGoodsEstimatedPrice.isVisible = true
            holder.viewBinding.tvGoodsEstimatedPrice.text = goodsData.estimatedPrice
            // A non-blank title is written; otherwise the view shows its original text.
            if (goodsData.priceTitle.isNotNullOrEmptyOrBlank()) {
                holder.viewBinding.tvGoodsEstimatedTitle.text =
                    goodsData.priceTitle
            } else {
                holder.viewBinding.tvGoodsEstimatedTitle.text = holder.defaultEstimatedTitle
            }
        } else {
            holder.viewBinding.llGoodsEstimatedPrice.isVisible = false
        }
    }

    /**
     * The two icons and the rating text are toggled together, so none of them shows without a
     * non-blank rating.
     */
    private fun initGoodsEvaluate(holder: EnGoodsListNormalGoodsItemVH, evaluate: String?) {
        if (evaluate.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.ivGoodsListPoint.isVisible = true
            holder.viewBinding.ivGoodsListPraise.isVisible = true
            holder.viewBinding.tvGoodsListEvaluate.isVisible = true
            holder.viewBinding.tvGoodsListEvaluate.text = evaluate
        } else {
            holder.viewBinding.ivGoodsListPoint.isVisible = false
            holder.viewBinding.ivGoodsListPraise.isVisible = false
            holder.viewBinding.tvGoodsListEvaluate.isVisible = false
        }
    }

    /**
     * Shows the purchase-limit text when it is non-blank and hides the view otherwise.
     */
    private fun initGoodsAstrict(holder: EnGoodsListNormalGoodsItemVH, astrict: String?) {
        val tvGoodsAstrict = holder.viewBinding.tvGoodsListAstrict
        if (astrict.isNotNullOrEmptyOrBlank()) {
            tvGoodsAstrict.isVisible = true
            tvGoodsAstrict.text = astrict
        } else {
            tvGoodsAstrict.isVisible = false
        }
    }
}
