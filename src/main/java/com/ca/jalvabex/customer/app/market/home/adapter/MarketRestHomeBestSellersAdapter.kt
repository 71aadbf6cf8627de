/*
 * Binds a ranked best-seller list: each row shows a photo, a flash-sale countdown, a rank badge, a
 * name with an optional tag, an add button with a cart count, and two price lines.
 * onCreateViewHolder does per-holder setup once, including the fixed backgrounds and the
 * add-button click. onBindViewHolder fills each row through helper methods in a fixed order. Add
 * clicks go to the listener given to setListener, and the goods' attribute flag picks which of its
 * callbacks runs. Row content also depends on couldCommitOrder, the cached server time stamp and
 * the cached language check.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.classify.ktx.marketFormatCountDownTime
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.MarketRestHomeBestSellersItemLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import org.jetbrains.anko.horizontalPadding

/**
 * 热销排行
 */
class MarketRestHomeBestSellersAdapter :
    BaseQuickAdapter<GoodsDetailsBean, MarketRestHomeBestSellersAdapter.ViewHolder>() {

    /**
     * Receives add-button clicks; until setListener is called it is null and the safe calls drop
     * every click.
     */
    private var listener: OnGoodsViewClickListener? = null

    /**
     * Read only inside initGoodAdd during binding, so a new value affects a row only when that row
     * is bound again.
     */
    private var couldCommitOrder: Boolean = true

    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }


    /**
     * The binding passed here is what every init helper reaches through holder.viewBinding.
     */
    inner class ViewHolder(viewBinding: MarketRestHomeBestSellersItemLayoutBinding) :
        FTQuickViewHolderCompat<MarketRestHomeBestSellersItemLayoutBinding>(viewBinding)

    /**
     * Runs once per holder, while one holder later shows many items, so the click handler looks up
     * the item by the holder's current position at tap time instead of capturing one.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewBinding = MarketRestHomeBestSellersItemLayoutBinding.inflate(
            parent.context.getInflater(), parent, false
        )
        val viewHolder = ViewHolder(viewBinding)

        // 标签
        viewBinding.tvBestSellersDiscountTag.background = shapeDrawable {
            // This background is replaced in initNameAndDiscountTag whenever a promotion or data
            // tag is shown, so it only lasts until such a tag appears on this holder.
            setColor(ContextCompat.getColor(context, R.color.common_color_FFF1F0))
            setCornerRadius(dp2px(4f).toFloat())
        }

        viewBinding.ivBestSellersAddPurchase.onNoDoubleClickListener { view ->
            val bindingAdapterPosition = viewHolder.bindingAdapterPosition
            // -1 is RecyclerView.NO_POSITION, which the holder reports while it is not bound to a
            // current adapter position; taps in that state are ignored.
            if (bindingAdapterPosition == -1) return@onNoDoubleClickListener
            // A null item also ends the click without calling the listener.
            val goodData = getItem(bindingAdapterPosition) ?: return@onNoDoubleClickListener
            // The button's start location is passed to the listener together with the item and its
            // position.
            val location = viewBinding.ivBestSellersAddPurchase.getStartLocation(context)
            // Goods with attributes go to onGoodsAttributesClick and all others go to
            // onGoodsAddClick, with the same four arguments in both cases.
            if (goodData.isHasGoodsAttribute) {
                listener?.onGoodsAttributesClick(
                    viewBinding.ivBestSellersAddPurchase,
                    goodData,
                    bindingAdapterPosition,
                    location
                )
            } else {
                listener?.onGoodsAddClick(
                    viewBinding.ivBestSellersAddPurchase,
                    goodData,
                    bindingAdapterPosition,
                    location
                )
            }
        }

        // 倒计时背景
        viewBinding.tvBestSellersTime.background = shapeDrawable {
            // This gradient is built once per holder from the application context and goes from
            // left to right with 8dp corners; binding changes only the text and visibility.
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.app, R.color.common_color_4DAB5415),
                ContextCompat.getColor(FTApplication.app, R.color.common_color_9EAB5415),
            )

            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = dp2px(8f).toFloat()
        }

        return viewHolder
    }


    /**
     * A null item returns before any helper runs, so the row keeps what the holder last showed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: GoodsDetailsBean?) {
        val goodData = item ?: return

        // 1、图片
        initPhoto(holder, goodData)

        // 2、秒杀时间
        initSkillTime(holder, goodData)

        // 3、排名
        initRanking(holder, position)

        // 4、名称和标签
        initNameAndDiscountTag(holder, goodData)

        // 5、添加按钮
        initGoodAdd(holder, goodData)

        // 6、价格
        initPrice(holder, goodData)
    }

    /**
     * The countdown is computed once per bind from the cached server time. The text does not tick
     * by itself and only changes when the row is bound again.
     */
    private fun initSkillTime(holder: ViewHolder, goodData: GoodsDetailsBean) {
        val serverTimeStamp = ApplicationMemory.getInstance().serverTimeStamp

        val questionMorphosis = goodData.goodsIdentity
        // 秒杀结束时间
        val flashSaleEndTime = questionMorphosis?.activityInfo?.flashSaleEndTime ?: 0L

        // Example: an end time of 1,000,000 and a server time of 940,000 give 60,000 ms, so the
        // label shows. A missing end time becomes 0, so any positive server time makes the value
        // negative and hides the label. Exactly 0 still shows.
        val millisUntilFinished = flashSaleEndTime - serverTimeStamp

        holder.viewBinding.tvBestSellersTime.let { view ->
            // 负数不显示
            if (millisUntilFinished >= 0) {
                view.isVisible = true
                view.text = marketFormatCountDownTime(view.context, millisUntilFinished)
            } else {
                view.isVisible = false
            }
        }
    }

    /**
     * The rank comes from the bind position, so it follows list order: positions 0 to 2 get their
     * own badges and every later position shares one.
     */
    private fun initRanking(holder: ViewHolder, position: Int) {
        val drawableRes = when (position) {
            0 -> R.mipmap.market_home_ranking_first
            1 -> R.mipmap.market_home_ranking_second
            2 -> R.mipmap.market_home_ranking_third
            else -> R.mipmap.market_home_ranking_other
        }
        holder.viewBinding.ivBestSellersRanking.setImageResource(drawableRes)

        holder.viewBinding.tvBestSellersNumber.let { view ->
            view.text = (position + 1).toString()
            // 调整topMargin
            view.layoutParams = (view.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Example: position 2 shows "3" with a 10dp top margin, and position 3 shows "4"
                // with 5dp.
                topMargin = dp2px(if (position in 0..2) 10 else 5)
            }
        }
    }

    private fun initNameAndDiscountTag(holder: ViewHolder, goodData: GoodsDetailsBean) {
        holder.viewBinding.tvBestSellersName.let { view ->
            view.text = goodData.name
            // 因为在布局中，如果文字超过一行，对齐时，会使得文字下移不美观。因此，需要在超过一行时，隐藏标签，正常显示时显示标签。
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first, so each bind's listener runs at most
                    // once.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    // A name wrapping onto two or more lines hides the tag whatever tags the goods
                    // carry.
                    if (view.lineCount > 1) {
                        holder.viewBinding.tvBestSellersDiscountTag.isVisible = false
                    } else {
                        holder.viewBinding.tvBestSellersDiscountTag.let { tag ->
                            val marketGoodsTag = goodData.marketGoodsTags?.firstOrNull()
                            // promotion tag
                            if (marketGoodsTag != null && marketGoodsTag.isMarketPromotionTag) {
                                // Only the first entry of marketGoodsTags is checked. If it is a
                                // promotion tag, that branch wins over the data-tag branch. A
                                // missing list, an empty list or a first tag of another kind hides
                                // the tag.
                                tag.isVisible = true
                                tag.text = marketGoodsTag.title
                                tag.setTextColor(
                                    ContextCompat.getColor(
                                        tag.context,
                                        R.color.common_color_FE3333
                                    )
                                )
                                // Each row gets its own mutated copy of the shared lazy drawable,
                                // so changing one row's background cannot affect the others. If
                                // constantState is null, the background becomes null.
                                tag.background =
                                    promotionTagDrawable.constantState?.newDrawable()?.mutate()
                            }
                            // data tag
                            else if (marketGoodsTag != null && marketGoodsTag.isMarketDataTag) {
                                tag.isVisible = true
                                tag.text = marketGoodsTag.title
                                tag.setTextColor(
                                    ContextCompat.getColor(
                                        tag.context,
                                        R.color.common_color_999999
                                    )
                                )
                                tag.background =
                                    dataTagDrawable.constantState?.newDrawable()?.mutate()
                            } else {
                                tag.isVisible = false
                            }
                        }
                    }
                    // Returning false cancels this frame's draw, so the row is drawn next frame
                    // with the tag state already decided.
                    return false
                }
            })
        }
    }

    private fun initGoodAdd(
        holder: ViewHolder,
        goodData: GoodsDetailsBean
    ) {
        // A sold-out item and disabled ordering both leave the button unselected. Only its look
        // changes here; the click handler does not read this state.
        val isDisabledStatus = (goodData.isSellOut || !couldCommitOrder)
        holder.viewBinding.ivBestSellersAddPurchase.isSelected = !isDisabledStatus
        holder.viewBinding.tvBestSellersAddNum.let {
            it.text = goodData.shopCartNumber
            // The text comes from shopCartNumber, while shopCartCount decides visibility.
            // isInvisible keeps the badge's space in the layout when the count is zero or
            // negative.
            it.isInvisible = goodData.shopCartCount <= 0
        }
    }

    private fun initPrice(holder: ViewHolder, goodData: GoodsDetailsBean) {
        holder.viewBinding.tvBestSellersPrice.let { view ->
            val questionMorphosis = goodData.goodsIdentity

            // 前提，需要根据语言来判断显示
            // 1、专享活动价格显示：1份起，总价；2-5限购，单价x份，总价
            // 2、优惠券显示：券后价格
            // 3、默认 单价x份，总价

            // 专享活动价格和限购份数
            val activityPrice =
                questionMorphosis?.activityInfo?.activityPrice ?: ""
            // Without activity info the count defaults to 0, which still passes the activityCount
            // >= 0 check, so only the empty activity price moves such goods to the later branches.
            val activityCount = questionMorphosis?.activityInfo?.activityTotalStock ?: 0

            // The branch order and language rules for the main price live in
            // buildBestSellersPriceText.
            view.text = buildBestSellersPriceText(
                view.context,
                goodData,
                activityPrice,
                activityCount
            )

        }

        // 商品原价：
        // 1、买一送一，固定显示 1 Buy 1 Get 1
        // 2、有划线价时，显示划线价
        // 3、其他情况隐藏
        holder.viewBinding.tvBestSellersDashPrice.let {
            // Each branch below sets visibility, paint flags and padding explicitly, because the
            // holder may still carry another item's style.
            val questionMorphosis = goodData.goodsIdentity
            // 是否buyGiftProduct：false：否；true：是
            val buyGiftProduct =
                questionMorphosis?.buyGiftProduct ?: false
            // 买一送一
            if (buyGiftProduct) {
                it.isVisible = true
                // Buy 1 Get 1
                it.text = it.context.getString(R.string.restaurant_market_buy_one_get_one)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.common_color_FE3333))
                // The strike-through flag is cleared because this holder may last have shown a
                // dash price.
                it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                it.background = shapeDrawable {
                    cornerRadius = dp2px(4f).toFloat()
                    setStroke(
                        dp2px(0.5f).toInt(),
                        ContextCompat.getColor(it.context, R.color.common_color_FFDDD6)
                    )
                }
                // The 4dp padding fits the bordered label; the dash-price branch resets it to 0
                // for the same reuse reason.
                it.horizontalPadding = dp2px(4)
            }
            // 划线价
            else if (goodData.dashPrice.isNotNullOrEmptyOrBlank()) {
                it.isVisible = true
                // The currency is put directly in front of the dash price with no separator.
                it.text = "${goodData.currency}${goodData.dashPrice}"
                it.setTextColor(ContextCompat.getColor(it.context, R.color.common_color_A9ADAD))
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.background = shapeDrawable {
                    setColor(ContextCompat.getColor(it.context, R.color.common_color_FFFFFF))
                }
                it.horizontalPadding = 0
            } else {
                it.isVisible = false
                // The flag is cleared even when hidden, so a later branch starts from plain text.
                it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }


    /**
     * Built on the first promotion tag and then kept as a template; rows never use it directly,
     * only copies from its constantState.
     */
    private val promotionTagDrawable by lazy {
        shapeDrawable {
            setColor(
                ContextCompat.getColor(context, R.color.common_color_FFF1F0),
            )
            cornerRadius = dp2px(4f).toFloat()
        }
    }

    /**
     * Same template pattern as promotionTagDrawable, with a different fill color.
     */
    private val dataTagDrawable by lazy {
        shapeDrawable {
            setColor(
                ContextCompat.getColor(context, R.color.common_color_F5F5F5),
            )
            cornerRadius = dp2px(4f).toFloat()
        }
    }

    /**
     * Replaces any earlier listener; holders already created pick up the new one on their next
     * tap, since they read the field at click time.
     */
    fun setListener(goodsViewClickListener: OnGoodsViewClickListener) {
        this.listener = goodsViewClickListener
    }

    private fun initPhoto(
        holder: ViewHolder,
        goodData: GoodsDetailsBean
    ) {
        // The photo is loaded with the shared default goods options on every bind, replacing
        // whatever the reused view showed.
        holder.viewBinding.ivBestSellersPhoto.load(
            goodData.photo,
            defaultGoodsImageRequestOptions
        )
    }

    /**
     * The cases are checked in this order: a non-blank activity price first, then a non-blank
     * estimated price, and otherwise the plain price.
     */
    private fun buildBestSellersPriceText(
        context: Context,
        goodData: GoodsDetailsBean,
        activityPrice: String,
        activityCount: Int
    ): CharSequence {
        // The language check is done once per call and decides whether the limit text and the
        // coupon suffix are added.
        val cachedChineseLanguage = InternationalLanguageManager.instance
            .isCachedChineseLanguage(FTApplication.app)
        // The count check passes for 0, so without a limit the Chinese branch still goes through
        // buildActivityPriceText, which then returns the bare price.
        if (activityPrice.isNotNullOrEmptyOrBlank() && activityCount >= 0) {
            val currency = goodData.currency
            if (cachedChineseLanguage) {
                return buildActivityPriceText(
                    context,
                    currency,
                    activityPrice,
                    activityCount
                )
            } else {
                // Non-Chinese rows show only the activity price, with no limit text.
                return buildPriceText(currency, activityPrice)
            }
        } else if (goodData.estimatedPrice.isNotNullOrEmptyOrBlank()) {
            val estimatedPrice = goodData.estimatedPrice
            val currency = goodData.currency
            // Example: an estimated price of "$12.50" with currency "$" becomes "12.50", so
            // buildPriceText does not add the currency twice. replace removes every occurrence,
            // not just a leading one.
            val estimatedPrice1 = estimatedPrice.replace(currency, "")
            if (cachedChineseLanguage) {
                val spannableStringBuilder = SpannableStringBuilder().apply {
                    append(buildPriceText(currency, estimatedPrice1))

                    val string =
                        context.getString(R.string.restaurant_details_goods_coupon_applied_price)
                    append(string)
                }
                // The builder is copied into an immutable SpannedString, so the TextView gets text
                // that later builder edits cannot change.
                return SpannedString(spannableStringBuilder)
            } else {
                return buildPriceText(currency, estimatedPrice1)
            }
        } else {
            // When there is neither an activity price nor an estimated price, the plain price is
            // shown.
            return buildPriceText(goodData.currency, goodData.price)
        }
    }

    /**
     * activityCount can be 0 here, because the caller only requires it to be non-negative.
     */
    private fun buildActivityPriceText(
        context: Context,
        currency: String,
        activityPrice: String,
        activityCount: Int
    ): CharSequence {
        // x xx.xx
        val priceText = buildPriceText(currency, activityPrice)

        // 限购1次  x xx.xx
        if (activityCount == 1) {
            // A count of exactly 1 is handled first, with its own single-limit string placed
            // before the price.
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(
                context.getString(R.string.restaurant_market_limit_one, activityCount)
            )
            spannableStringBuilder.append(priceText)
            return SpannedString(spannableStringBuilder)
        } else if (activityCount in 1..5) {
            // 限购2-5次 x xx.xx ea
            val spannableStringBuilder = SpannableStringBuilder()
            // Because 1 returned above, this branch covers counts 2 to 5. Example: a count of 3
            // gives the limit text, then the price, then the per-each suffix.
            spannableStringBuilder.append(
                context.getString(R.string.restaurant_market_limit_few, activityCount)
            )
            spannableStringBuilder.append(priceText)
            spannableStringBuilder.append(
                context.getString(R.string.restaurant_market_ea_price)
            )
            return SpannedString(spannableStringBuilder)
        } else {
            // Counts of 0 or above 5 show only the price, with no limit text.
            return priceText
        }
    }

    private fun buildPriceText(currency: String, totalPrice: String): CharSequence {
        // Every price string in this adapter goes through this one call, so all branches share the
        // same currency and number formatting.
        return getSpannableStringPrice(currency, totalPrice, 11, 16)
    }
}
