/*
 * A coupon row for the order-creation screen that picks one of several coupon layouts from an
 * OrderCouponCardModel and then turns the chosen coupon into create-order request fields. initData
 * first saves the model's coupon info in a per-shipping-type cache and then calls exactly one
 * display helper. Each helper hides every other layout and shows its own. toRequest later reads
 * only that cache, so for a shipping type it can add coupon fields only after initData has run
 * with a model for that type. Taps go to the registered OnCouponClickChangeListener. A selected
 * auto-applied coupon also triggers a one-time toast and a tracking event.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.gone
import ca.jalvabex.common.ktx.invisible
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.visible
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnCouponClickChangeListener
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.OrderCreateCouponCardLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderCouponEntity
import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * Bound card view whose data comes from OrderCouponCardModel through initData and whose selection
 * ends up in a CreateOrderRequestDsl through toRequest. The layouts of the binding act as mutually
 * exclusive states: only one coupon layout is left visible after each bind.
 */
class OrderCouponCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    KTXSupportConstraintLayout<OrderCreateCouponCardLayoutBinding, OrderCouponCardModel>(
        context,
        attrs,
        defStyleAttr
    ), IOrderRequestCreator {

    /**
     * Gets each tap on the card. It stays null until setOnCouponClickChangeListener is called, and
     * while it is null a tap does nothing.
     */
    private var mCardViewClickListener: OnCouponClickChangeListener? = null

    /**
     * Coupon info keyed by the model's shippingType, so that toRequest can serve several shipping
     * types from one view. A key whose model had no coupon info holds null, and toRequest treats
     * that the same as a missing key.
     */
    private val mShippingTypeCouponCache = SparseArray<PreOrderCouponInfoEntity?>()

    /**
     * Set once and never cleared, so the auto-applied-coupon toast shows at most once for the life
     * of this view instance, however many times initData is called.
     */
    private var isShowAutoToast = false

    /**
     * Passing null removes the listener. The click handler reads this field at tap time, so the
     * listener can be swapped after initViews has run.
     */
    fun setOnCouponClickChangeListener(listener: OnCouponClickChangeListener?) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateCouponCardLayoutBinding {
        return OrderCreateCouponCardLayoutBinding.inflate(getInflater(context), this)
    }

    /**
     * The handler reads viewData when the tap happens, not when initViews runs, so it always
     * reports the model from the latest bind. The flag is true only when isShowCouponCode is
     * exactly true; a null model or flag gives false.
     */
    override fun initViews() {
        viewBinding.apply {
            onNoDoubleClickListener {
                mCardViewClickListener?.onCouponChanged(
                    viewData?.isShowCouponCode == true,
                    viewData?.data
                )
            }
            // The binding has no setPadding, so this call pads the card itself: 7dp at top and
            // bottom, and nothing at the sides.
            setPadding(0, dp2px(7), 0, dp2px(7))
            viewBinding.titleTv.textSize = 14f
        }
    }


    /**
     * Chooses the display state in a fixed order: no coupon info, then disabled, selected,
     * suggested, has available coupons, and finally the unavailable state. Only the first
     * predicate that matches counts, so a coupon that is both disabled and selected shows as
     * disabled.
     */
    override fun initData(data: OrderCouponCardModel?) {

        // 初始化Coupon缓存
        data?.let {
            // Runs before any view change and also when data.data is null, so the key for that
            // shipping type then holds null. If data itself is null the cache is left alone, and
            // an earlier entry stays usable by toRequest.
            mShippingTypeCouponCache.put(it.shippingType, data.data)
        }

        viewBinding.apply {
            // Clickability is reset to true on each bind so that a card shown as disabled earlier
            // becomes tappable again. Only the disabled branch below turns it off.
            root.isClickable = true
            // Both a null model and a model with null coupon info land here and show the
            // select-a-coupon prompt.
            if (data?.data == null) {
                displaySelectCouponPromptView()
            } else {
                when {
                    data.data.isDisableSelectCoupon() -> {
                        root.isClickable = false
                        displayDisableCouponCardView(data.data)
                    }
                    data.data.isSelectedCoupon() -> {

                        // All four selected variants call onHasSelectedCoupon after their display
                        // helper. The helpers leave tvCouponsExclamationPoint untouched, so that
                        // call alone sets its visibility and text. The membership super check is
                        // made only when the deity-pack check fails.
                        if (data.data.isSelectDeityPackCoupon()) {
                            // 神卡
                            displaySelectDeityPackCouponView(data.data)
                            onHasSelectedCoupon(data.data.coupon)
                        } else if (data.data.isSelectMemberShipSuperCoupon()) {
                            // VIP神卡
                            displaySelectMemberShipDeityPackCouponView(data.data)
                            onHasSelectedCoupon(data.data.coupon)
                        } else if (data.data.isSelectMemberShipNormalCoupon()) {
                            // VIP普通优惠券
                            displaySelectMemberShipNormalCouponView(data.data)
                            onHasSelectedCoupon(data.data.coupon)
                        } else {
                            // 普通优惠券
                            displaySelectNormalCouponView(data.data)
                            onHasSelectedCoupon(data.data.coupon)
                        }
                    }
                    // The suggest branch never calls onHasSelectedCoupon, so no toast or
                    // auto-apply event fires here. Each suggest helper hides the exclamation label
                    // itself.
                    data.data.isSuggestCoupon() -> {
                        if (data.data.isSuggestDeityPackCoupon()) {
                            // 神卡
                            displaySuggestDeityPackCouponView(data.data)
                        } else if (data.data.isSuggestMemberShipSuperCoupon()) {
                            // VIP神卡
                            displaySuggestMemberShipDeityPackCouponView(data.data)
                        } else if (data.data.isSuggestMemberShipNormalCoupon()) {
                            // VIP普通优惠券
                            displaySuggestMemberShipNormalCouponView(data.data)
                        } else {
                            // 普通优惠券
                            displaySuggestNormalCouponView(data.data)
                        }
                    }
                    // Reached only when no coupon is selected or suggested and selection is not
                    // disabled. It shows the count of usable coupons.
                    data.data.isHasAvailableCoupon() -> {
                        displayHasAvailableCouponView(data.data)
                    }
                    else -> {
                        // Fallback for coupon info that matches none of the predicates above. It
                        // shows the no-available-coupon text.
                        displayUnavailableCouponView()
                    }
                }

            }
        }


    }

    /**
     * Does nothing when coupon is null. In that case the exclamation label keeps whatever state it
     * had from an earlier bind, because the select helpers do not touch it.
     */
    private fun onHasSelectedCoupon(coupon: PreOrderCouponEntity?) {
        coupon?.let {
            // The limit label is visible only when reach_uplimit is non-null and not blank, and it
            // shows that same text. A blank string therefore hides it even though the text is
            // still assigned.
            viewBinding.tvCouponsExclamationPoint.also { view ->
                view.isVisible = it.reach_uplimit.isNotNullOrEmptyOrBlank()
                view.text = it.reach_uplimit
            }

            // The flag is checked and set before the toast is shown, so later binds with an
            // auto-set coupon skip the toast.
            if (it.coupon_is_auto_set == true && !isShowAutoToast) {
                isShowAutoToast = true
                context.getString(R.string.toastOrder_couponUsed).showToast()
            }

            // Unlike the toast, this event is sent on every bind that has an auto-set coupon. It
            // carries the shipping type of the current viewData.
            if (it.coupon_is_auto_set == true) {
                OrderEventTracker.instance.sendOrderConfirmPageCouponAutoApplyEvent(
                    it.selected_coupon_id,
                    it.selected_coupon_desc,
                    viewData?.shippingType
                )
            }
        }

    }

    /**
     * Prompt state: every coupon layout is hidden and the shared empty/unable text view shows the
     * hint text. displayUnavailableCouponView reuses the same view with different text.
     */
    private fun displaySelectCouponPromptView() {
        viewBinding.apply {
            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()

            layoutEmptyUnableCouponDisplay.root.apply {
                visible()
                text = this.context.getString(R.string.order_create_coupon_hint_text)
            }
            // The arrow stays visible here because the card is still clickable in this state.
            arrowIcon.visible()
            tvCouponsExclamationPoint.gone()
        }

    }

    /**
     * Disabled state: the text comes straight from data.noUseCouponText. initData has already
     * turned off clickability for this state.
     */
    private fun displayDisableCouponCardView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {
            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            // INVISIBLE instead of GONE keeps the arrow's space in the layout, so the text keeps
            // its position while the tap hint disappears.
            arrowIcon.invisible()
            layoutDisableSelectCouponDisplay.root.apply {
                visible()
                text = data.noUseCouponText
            }
            tvCouponsExclamationPoint.gone()
        }

    }

    /**
     * Suggested plain coupon: a single-line HTML-formatted best-price text on a flat background
     * with 4dp rounded corners.
     */
    private fun displaySuggestNormalCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {

            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()
            layoutDisableSelectCouponDisplay.root.gone()

            layoutSuggestNormalCouponDisplay.run {
                root.visible()

                // bestPriceText goes through getFTHtmlFormatValue, so any markup in it is
                // formatted instead of being shown as raw text. The other three suggest helpers
                // format the same field the same way.
                tvSuggestCoupon.text = data.bestPriceText.getFTHtmlFormatValue()

                // A new drawable is built and assigned on every bind instead of being reused.
                shapeDrawable {
                    setColor(ContextCompat.getColor(context, R.color.common_color_FFE7E1))
                    setCornerRadius(dp2px(4F))
                }.let {
                    root.background = it
                }

            }

            // Suggest states never show the usage-limit label. Only onHasSelectedCoupon can make
            // it visible.
            tvCouponsExclamationPoint.gone()
        }

    }

    /**
     * This list of hidden layouts covers every layout except layoutSuggestVipCouponDisplay, which
     * is then shown.
     */
    private fun displaySuggestMemberShipNormalCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {

            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()

            layoutSuggestVipCouponDisplay.run {

                root.visible()
                tvSuggestCoupon.text = data.bestPriceText.getFTHtmlFormatValue()

                // The icon is an icon-font glyph rendered into the text view at 10sp, not an
                // image.
                ivCouponIcon.text = IconFonts.VIP.build(sp = 10, color = "#AE6C28")

                // Two colours go to setColors, which gives a gradient fill with 6dp rounded
                // corners, in contrast to the flat colour of the plain suggest state.
                shapeDrawable {
                    setColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.common_color_F7E6D3),
                            ContextCompat.getColor(context, R.color.common_color_F6CCA0)
                        )
                    )
                    setCornerRadius(dp2px(6F))
                }.let {
                    root.background = it
                }

            }

            tvCouponsExclamationPoint.gone()

        }

    }

    /**
     * Suggested deity-pack coupon. The layout matches the plain suggest state but uses its own
     * layout and a different flat fill colour.
     */
    private fun displaySuggestDeityPackCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {

            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()

            layoutSuggestDeityPackDisplay.run {

                // Here the suggest deity-pack layout itself is shown, and its text and
                // background are filled in below.
                root.visible()
                tvSuggestCoupon.text = data.bestPriceText.getFTHtmlFormatValue()

                shapeDrawable {
                    setColor(ContextCompat.getColor(context, R.color.common_color_FEE8E4))
                    setCornerRadius(dp2px(4F))
                }.let {
                    root.background = it
                }
            }
            tvCouponsExclamationPoint.gone()
        }

    }

    /**
     * Suggested membership deity-pack coupon: the container gets a flat 6dp-rounded fill, and the
     * icon gets its own gradient shape.
     */
    private fun displaySuggestMemberShipDeityPackCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {
            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()
            layoutSuggestVipDeityPackDisplay.run {
                root.visible()
                root.background =
                    shapeDrawable {
                        setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.common_color_FFF4E6
                            )
                        )
                        setCornerRadius(dp2px(6F))
                    }

                tvDeityPackDesc.text = data.bestPriceText.getFTHtmlFormatValue()

                ivDeityPackIcon.apply {
                    background = shapeDrawable {
                        // Under the setCornerRadii convention of four x/y pairs ordered top-left,
                        // top-right, bottom-right, bottom-left, this gives 4dp, 0dp, 9dp and 4dp
                        // corners.
                        setCornerRadii(
                            floatArrayOf(
                                dp2px(4F),
                                dp2px(4F),
                                dp2px(0F),
                                dp2px(0F),
                                dp2px(9F),
                                dp2px(9F),
                                dp2px(4F),
                                dp2px(4F)
                            )
                        )
                        // Inside ivDeityPackIcon.apply a plain `context` would be the icon's, so
                        // the card's context is named explicitly for the colour lookups.
                        setColors(
                            intArrayOf(
                                ContextCompat.getColor(this@OrderCouponCardView.context, R.color.common_color_D4823B),
                                ContextCompat.getColor(this@OrderCouponCardView.context, R.color.common_color_AE6C28)
                            )
                        )
                    }

                }
            }

            tvCouponsExclamationPoint.gone()
        }

    }

    /**
     * Selected plain coupon: the layout root is itself the text view and shows
     * selected_coupon_price. The price is blank when coupon is null. The exclamation label is left
     * for onHasSelectedCoupon to set.
     */
    private fun displaySelectNormalCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {

            layoutManyCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()

            layoutSelectNormalCouponDisplay.run {

                root.apply {
                    visible()
                    // 普通优惠券( 已选中/不推荐 )
                    text = data.coupon?.selected_coupon_price
                }

            }

        }

    }

    /**
     * Selected membership coupon: shows the price plus a small VIP badge.
     */
    private fun displaySelectMemberShipNormalCouponView(data: PreOrderCouponInfoEntity) {

        viewBinding.apply {

            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()

            // The root is shown before its children are filled in. getCouponDescView relies on
            // this root's visibility to return ivVipCouponPrice.
            layoutSelectVipCouponDisplay.root.visible()

            layoutSelectVipCouponDisplay.run {
                ivVipCouponPrice.text = data.coupon?.selected_coupon_price

                ivVipLabel.apply {
                    // shape
                    shapeDrawable {
                        setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.common_color_FFF4E6
                            )
                        )
                        setCornerRadius(dp2px(2F))
                    }.let {
                        background = it
                    }
                    // text font
                    text = IconFonts.VIP.build(sp = 8, color = "#AE6C28")
                    // The same 4dp value pads all four sides of the badge.
                    dp2px(4).apply {
                        setPadding(this, this, this, this)
                    }
                }
            }
        }

    }

    /**
     * Selected deity-pack coupon: it shows only the price, with no custom background.
     */
    private fun displaySelectDeityPackCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {

            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()

            layoutSelectDeityPackDisplay.run {
                root.apply {
                    visible()
                    tvDeityPackCouponPrice.text = data.coupon?.selected_coupon_price
                }
            }

        }

    }

    /**
     * Selected membership deity-pack coupon: the price is shown next to an icon with a flat
     * background and 2dp corners.
     */
    private fun displaySelectMemberShipDeityPackCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {

            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()

            layoutSelectVipDeityPackDisplay.run {
                root.visible()
                tvVipCouponPrice.text = data.coupon?.selected_coupon_price

                ivVipDeityPackIcon.apply {
                    // shape
                    shapeDrawable {
                        setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.common_color_FFF4E6
                            )
                        )
                        setCornerRadius(dp2px(2F))
                    }.let {
                        background = it
                    }
                }
            }

        }

    }

    /**
     * Has-coupons state: a gradient badge shows how many coupons can be used, with nothing
     * selected or suggested.
     */
    private fun displayHasAvailableCouponView(data: PreOrderCouponInfoEntity) {
        viewBinding.apply {
            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()
            arrowIcon.visible()

            layoutManyCouponDisplay.root.apply {
                visible()

                // Text
                val countStr = data.coupon_count

                // coupon_count goes through a string template into the resource's format argument.
                // For example, a count of 3 fills the placeholder with "3".
                text =
                    context.getString(R.string.order_create_coupon_can_use_count_regex, "$countStr")

                // background
                shapeDrawable {
                    setCornerRadius(dp2px(6F))
                    setColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.common_color_FF3D26),
                            ContextCompat.getColor(context, R.color.common_color_FF6026)
                        )
                    )
                }.let {
                    background = it
                }

            }

            tvCouponsExclamationPoint.gone()
        }

    }

    /**
     * Unavailable state: it uses the same text view as the prompt state, but with the
     * no-available-coupon string. The arrow stays visible.
     */
    private fun displayUnavailableCouponView() {
        viewBinding.apply {
            layoutManyCouponDisplay.root.gone()
            layoutSelectNormalCouponDisplay.root.gone()
            layoutSelectVipCouponDisplay.root.gone()
            layoutSelectVipDeityPackDisplay.root.gone()
            layoutSelectDeityPackDisplay.root.gone()
            layoutSuggestNormalCouponDisplay.root.gone()
            layoutSuggestVipCouponDisplay.root.gone()
            layoutSuggestDeityPackDisplay.root.gone()
            layoutSuggestVipDeityPackDisplay.root.gone()
            layoutDisableSelectCouponDisplay.root.gone()
            layoutEmptyUnableCouponDisplay.root.gone()

            arrowIcon.visible()

            layoutEmptyUnableCouponDisplay.root.apply {
                visible()
                text = this.context.getString(R.string.order_create_coupon_no_available_text)
            }

            tvCouponsExclamationPoint.gone()
        }

    }

    /**
     * Returns the text view showing the selected coupon price. It tests the four selected layouts
     * in a fixed order (plain, membership, membership deity-pack, deity-pack) by checking root
     * visibility.
     */
    fun getCouponDescView(): AppCompatTextView {
        viewBinding.apply {
            if (layoutSelectNormalCouponDisplay.root.visibility == View.VISIBLE) {
                return layoutSelectNormalCouponDisplay.root
            }
            if (layoutSelectVipCouponDisplay.root.visibility == View.VISIBLE) {
                return layoutSelectVipCouponDisplay.ivVipCouponPrice
            }
            if (layoutSelectVipDeityPackDisplay.root.visibility == View.VISIBLE) {
                return layoutSelectVipDeityPackDisplay.tvVipCouponPrice
            }
            if (layoutSelectDeityPackDisplay.root.visibility == View.VISIBLE) {
                return layoutSelectDeityPackDisplay.tvDeityPackCouponPrice
            }
            // Fallback for every other state, including the suggest, many and disabled states. It
            // returns the empty/unable text view whether or not that view is visible.
            return layoutEmptyUnableCouponDisplay.root
        }
    }

    /**
     * Fills the request from the cache entry for the given shippingType, not from the currently
     * shown model. For example, if only type 1 was ever bound, a call with type 2 leaves the
     * request unchanged.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        mShippingTypeCouponCache[shippingType]?.apply {
            // A missing coupon or coupon field is sent as an empty string for both id and type, so
            // the request always gets a coupon-info call once a cache entry exists.
            request.configCouponInfo(
                coupon?.selected_coupon_id ?: "",
                coupon?.selected_coupon_type ?: ""
            )

            // A null not_use_discount is sent as 0, and the two purchase flags below default to
            // false when the coupon or the flag is null.
            request.ignoreDiscount(this.not_use_discount ?: 0)

            //是否需要购买神卡包
            request.needPurchaseCouponPackage(coupon?.needPurchaseCouponPackage?: false)

            //是否需要购买membership
            request.needPurchaseMembership(coupon?.needPurchaseMembership?: false)
        }

    }

}
