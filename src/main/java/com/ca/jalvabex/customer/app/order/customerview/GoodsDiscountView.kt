/*
 * Renders the confirm-order section for one restaurant: the goods list, product subtotals, the
 * platform coupon row, the merchant voucher card, expense items and the total price, all from an
 * OrderEntity. updateData drives the whole refresh, running the init steps in a fixed order after
 * recording the current shippingType. Coupon selections are kept in couponMap, one per shipping
 * type, and the map is shared by the refresh path, setCouponInfo and toRequestParams. User actions
 * go out through GoodsViewListener, and toRequestParams copies the coupon and voucher choices for
 * the current shipping type into an order request builder.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.adapter.ConfirmOrderExpenseAdapter
import com.ca.jalvabex.customer.app.order.adapter.ConfirmOrderGoodsListAdapter
import com.ca.jalvabex.customer.app.order.adapter.ConfirmOrderSubtotalListAdapter
import com.ca.jalvabex.customer.app.order.model.OrderCouponEntity
import com.ca.jalvabex.customer.app.order.model.OrderCouponRequestEntity
import com.ca.jalvabex.customer.app.order.model.OrderEntity
import com.ca.jalvabex.customer.app.order.model.assembleImageUrl
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_order.common.ktx.getDeityPackInfo
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherClickChangeListener
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.ConfirmOrderGoodsDiscountViewBinding
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.HashMap

/**
 * 确认订单页的商品列表、优惠与价格明细
 */
class GoodsDiscountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
    ParamsInterface {

    /**
     * The binding and the three adapters are assigned in initView, which runs from init, so every
     * public method can use them once the view is constructed.
     */
    private lateinit var viewBinding: ConfirmOrderGoodsDiscountViewBinding
    private lateinit var goodsListAdapter: ConfirmOrderGoodsListAdapter
    private lateinit var subtotalAdapter: ConfirmOrderSubtotalListAdapter
    private lateinit var expenseListAdapter: ConfirmOrderExpenseAdapter

    private var restaurantId: String? = null

    /**
     * Once this flag is set, nothing in this class clears it, so the presale-goods dialog is
     * requested at most once for each instance of this view.
     */
    private var isShowAppointGoods = false//预售商品提示dialog，一次Order confirm是否展示
    /**
     * Key into couponMap and into the voucher card's per-shipping data; it is overwritten by each
     * non-null updateData and by updateShippingType.
     */
    private var shippingType: Int = 0
    /**
     * One-shot flag: setCouponInfo arms it, and the next initCouponData with non-null coupon_info
     * consumes it.
     */
    private var isShowCouponToast: Boolean = false

    /**
     * coupon选择
     * 配送方式与coupon的映射关系
     * key:ShippingType
     * value:OrderCouponRequestEntity
     */
    private val couponMap = HashMap<Int, OrderCouponRequestEntity>()

    // 是否新人专享
    private var isNewUsersPromo: Boolean = false

    /**
     * Receives coupon, voucher, dialog and price-explain actions; setViewListener also hands it to
     * the goods and expense adapters.
     */
    private var listener: GoodsViewListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with attachToRoot true adds the layout as a child of this ConstraintLayout.
        viewBinding = ConfirmOrderGoodsDiscountViewBinding.inflate(LayoutInflater.from(context), this, true)

        viewBinding.run {
            // Each list gets middle dividers and its own adapter, kept in a field so later
            // refreshes can call setNewData on it.
            viewBinding.goodsListView.apply {
                this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                this.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_18dp)
                goodsListAdapter = ConfirmOrderGoodsListAdapter()
                this.adapter = goodsListAdapter
            }
            viewBinding.subtotalListView.apply {
                subtotalAdapter = ConfirmOrderSubtotalListAdapter()
                this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                this.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_18dp)
                this.adapter = subtotalAdapter
            }
            viewBinding.expenseListView.apply {
                expenseListAdapter = ConfirmOrderExpenseAdapter()
                this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                this.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_18dp)
                this.adapter = expenseListAdapter
            }
        }
    }

    /**
     * 界面刷新
     */
    fun updateData(data: OrderEntity?) {
        // Null data only hides the view; couponMap, shippingType and the bound content keep their
        // previous values.
        if (data != null) {
            this@GoodsDiscountView.visibility = View.VISIBLE
            restaurantId = data.restaurantId
            // This must come before initCouponData, initVoucherCouponsView and the map writes,
            // because all of them key by shippingType.
            shippingType = data.shipping_type
            initRestaurantAndGoodListData(data)
            initSubtotalData(data)
            initCouponData(data)
            initVoucherCouponsView(data)
            initExpenseData(data)//设置费用
            initGoodsTotalPriceData(data)
        } else {
            this@GoodsDiscountView.visibility = View.GONE
        }
    }

    // 餐厅逻辑
    private fun initRestaurantAndGoodListData(data: OrderEntity) {
        viewBinding.confirmOrderRestaurantName.text = data.restaurants?.restaurants_name
        // 商品列表
        if (!data.goods.isNullOrEmpty()) {
            // A null or empty goods list skips this block, so the adapter keeps whatever list it
            // showed before.
            goodsListAdapter.setNewData(data.goods)
            if (!isShowAppointGoods) {
                //预约商品数据
                val isAppointmentGoods = data.goods.any { it?.isPresaleGoods == true }
                if (isAppointmentGoods) {
                    isShowAppointGoods = true
                    //弹框提醒
                    listener?.showAppointGoodsDialog()
                }
            }
        }
    }

    private fun initSubtotalData(data: OrderEntity) {
        viewBinding.run {
            // The section is hidden when the list is null or empty, but the adapter still receives
            // that value.
            llSubtotalLayout.isVisible = !data.productSubtotal.isNullOrEmpty()
            subtotalAdapter.setNewData(data.productSubtotal)
        }
    }

    /**
     * 初始化费用项
     */
    private fun initExpenseData(orderEntity: OrderEntity) {
        viewBinding.run {
            //减免优惠费用折叠项ui
            val discountProductSubtotal = orderEntity.discountProductSubtotal
            if (discountProductSubtotal == null) {
                discountSubtotalLayout.root.isVisible = false
            } else {
                discountSubtotalLayout.root.isVisible = true
                // The icon view is hidden when the icon is empty, yet loadImageByUrl is still
                // called with the assembled URL.
                discountSubtotalLayout.ivIcon.isVisible = !orderEntity.discountProductSubtotal.icon.isNullOrEmpty()
                discountSubtotalLayout.ivIcon.loadImageByUrl(orderEntity.discountProductSubtotal.icon.assembleImageUrl())
                discountSubtotalLayout.confirmOrderPriceDetailTitle.text = orderEntity.discountProductSubtotal.title
                // The amount is parsed as legacy-mode HTML; a null amount sets the text to null.
                discountSubtotalLayout.confirmOrderPriceDetailPrice.text =
                    orderEntity.discountProductSubtotal.amount?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) }
            }
            //费用列表ui
            llExpenseLayout.isVisible = !orderEntity.expenseInfo.isNullOrEmpty()
            expenseListAdapter.setNewData(orderEntity.expenseInfo)
        }
    }

    /**
     * 初始化优惠券信息
     */
    private fun initCouponData(orderEntity: OrderEntity) {
        // With no coupon_info, the coupon row and couponMap are left exactly as the previous
        // refresh set them.
        if (orderEntity.coupon_info != null) {
            viewBinding.couponLayout.ivCouponsExclamationPoint.isVisible = orderEntity.coupon_info.isShowLimit //是否显示感叹号
            viewBinding.couponLayout.tvCouponsExclamationPoint.text = orderEntity.coupon_info.couponReachUpLimit() //文本内容
            viewBinding.couponLayout.tvCouponsName.isVisible = orderEntity.coupon_info.isShowCoupon && !TextUtils.isEmpty(orderEntity.coupon_info.selectedCouponDesc())
            viewBinding.couponLayout.tvCouponsName.text = orderEntity.coupon_info.selectedCouponDesc()

            // The click handler is replaced on every refresh and passes the current coupon_info;
            // whether the row reacts at all is set by isClickable below.
            viewBinding.couponLayout.clContent.onClick {
                listener?.onClickCoupon(orderEntity.isShowCouponCode, orderEntity.coupon_info)
            }

            // There are three states: a shown coupon displays its price, coupons available but not
            // shown display a hint, and zero coupons display the no-use text or the description.
            if (orderEntity.coupon_info.isShowCoupon) {
                viewBinding.couponLayout.confirmOrderCouponArrowRight.isVisible = true //箭头
                viewBinding.couponLayout.clContent.isClickable = true
                viewBinding.couponLayout.tvCouponHint.visibility = View.GONE
                viewBinding.couponLayout.tvCouponPrice.visibility = View.VISIBLE
                viewBinding.couponLayout.tvCouponPrice.text = orderEntity.coupon_info.selectedCouponPrice()//coupon 价格显示
                viewBinding.couponLayout.ivDeityPackIcon.isVisible =
                    (orderEntity.coupon_info?.isDeityPackCoupon == true && viewBinding.couponLayout.tvCouponPrice.isVisible)
            } else {
                // With a positive coupon count the row stays clickable and shows the hint instead
                // of a price.
                if (orderEntity.coupon_info.coupon_count > 0) {
                    viewBinding.couponLayout.confirmOrderCouponArrowRight.isVisible = true //箭头
                    viewBinding.couponLayout.clContent.isClickable = true

                    viewBinding.couponLayout.tvCouponPrice.visibility = View.GONE
                    viewBinding.couponLayout.tvCouponHint.visibility = View.VISIBLE
                    viewBinding.couponLayout.ivDeityPackIcon.visibility = View.GONE

                    //through ：XX off ;提示信息：...10 coupons available・・・
                    viewBinding.couponLayout.tvCouponHint.apply {
                        // A deity-pack coupon with a non-blank best price text gets formatted
                        // text, black text colour and a rounded tinted background; otherwise the
                        // plain description is shown with grey text and no background.
                        if (orderEntity.coupon_info?.isDeityPackCoupon == true && orderEntity.coupon_info?.bestPriceText.isNotNullOrEmptyOrBlank()) {
                            text = getDeityPackInfo(context, orderEntity.coupon_info?.bestPriceText)
                            setTextColor(ContextCompat.getColor(context, R.color.common_color_000000))
                            background = shapeDrawable {
                                cornerRadius = 4f.dp2px()
                                color = context.getCompatColor(R.color.common_color_FEE8E4)
                            }
                            setPadding(0, 0, 4.dp2px(), 0)
                        } else {
                            text = orderEntity.coupon_info.couponDesc
                            setTextColor(ContextCompat.getColor(context, R.color.common_color_666666))
                            background = ContextCompat.getDrawable(context, R.drawable.resources_common_translate)
                            setPadding(0, 0, 0, 0)
                        }
                    }

                } else {
                    //数量为0 有不使用优惠文案时箭头隐藏点击无效
                    viewBinding.couponLayout.confirmOrderCouponArrowRight.isVisible = orderEntity.coupon_info.noUseCouponText.isNullOrEmpty()
                    // A non-empty noUseCouponText hides the arrow, and clickability follows the
                    // arrow, so the row then ignores taps.
                    viewBinding.couponLayout.clContent.isClickable = viewBinding.couponLayout.confirmOrderCouponArrowRight.isVisible

                    viewBinding.couponLayout.tvCouponPrice.visibility = View.GONE
                    viewBinding.couponLayout.tvCouponHint.visibility = View.VISIBLE
                    viewBinding.couponLayout.ivDeityPackIcon.visibility = View.GONE
                    //through :10 coupon available
                    viewBinding.couponLayout.tvCouponHint.apply {
                        // A blank noUseCouponText falls back to couponDesc.
                        text = orderEntity.coupon_info.noUseCouponText.takeIf {
                            it.isNotNullOrEmptyOrBlank()
                        } ?: orderEntity.coupon_info.couponDesc
                        setTextColor(ContextCompat.getColor(context, R.color.common_color_666666))
                        background = ContextCompat.getDrawable(context, R.drawable.resources_common_translate)
                        setPadding(0, 0, 0, 0)
                    }
                }
            }
            // 保存当前coupon选择的数据 默认shippingType
            val orderCouponRequestEntity = getOrderCouponRequestEntity(orderEntity.coupon_info.coupon, orderEntity.coupon_info.not_use_discount)
            couponMap[shippingType] = orderCouponRequestEntity
            //coupon使用toast 提示
            if (orderEntity.coupon_info.isCouponAutoSet) {
                if (isShowCouponToast) {
                    // The toast needs both an auto-set coupon and an armed flag from
                    // setCouponInfo.
                    resources.getString(R.string.toastOrder_couponUsed).showToast()
                }
            }
            // The flag is cleared whether or not the coupon was auto-set, so an armed flag affects
            // only the next refresh.
            if (isShowCouponToast) {
                isShowCouponToast = false
            }

            //coupon自动使用埋点
            if (orderEntity.coupon_info.isCouponAutoSet) {
                // The tracking event is sent on every refresh where the coupon is auto-set, not
                // once per page.
                OrderEventTracker.instance.sendOrderConfirmPageCouponAutoApplyEvent(orderEntity.coupon_info.coupon, orderEntity.shipping_type, isNewUsersPromo)
            }
        }
    }

    /**
     * These getters expose inner views of the coupon row and the voucher card to callers outside
     * this view.
     */
    fun getDiscountView() = viewBinding.couponLayout.clContent

    fun getCouponDescView(): View = viewBinding.couponLayout.tvCouponPrice

    fun getVoucherDescView() = viewBinding.voucherCardView.getVoucherDescView()

    /**
     * 店铺优惠券逻辑
     */
    private fun initVoucherCouponsView(data: OrderEntity) {
        // The voucher card receives the current shippingType with the merchant coupon data; the
        // change listener is reinstalled on each refresh and forwards only to onClickVoucher.
        viewBinding.voucherCardView.run {
            updateViewWithData(
                VoucherCardModel(
                    shippingType,
                    data.merchantCouponInfo,
                    data.merchantCouponPackageId
                )
            )
            setOnVoucherClickChangeListener(object : OnVoucherClickChangeListener {
                override fun onVoucherChanged() {
                    listener?.onClickVoucher()
                }
            })
        }
    }

    /**
     * 价格明细
     * - 价格解释
     * - 总价格
     */
    private fun initGoodsTotalPriceData(data: OrderEntity) {
        //价格额外说明
        viewBinding.extraDesc.visibility = if (data.priceExtraDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The text is set even when the view is hidden, so a null or empty value clears it.
        viewBinding.extraDesc.text = data.priceExtraDesc

        // With a null summary, the explanation, total price and label keep their values from the
        // previous refresh.
        if (data.summary != null) {
            //价格解释弹框
            val question = data.summary.question

            question?.let {
                viewBinding.confirmOrderFavorableInterpretation.text = question.content
            }
            // The click only opens the dialog when desc exists; it is set on every refresh, so
            // with no question it does nothing.
            viewBinding.llPriceExplain.onClick {
                val desc = question?.desc
                if (desc != null) {
                    listener?.showPriceExplainDialog(desc.button, desc.title, desc.content)
                }
            }

            // The explanation text is shown only when question content is non-empty, and the
            // explain icon only when question.desc exists.
            viewBinding.confirmOrderFavorableInterpretation.visibility = if (question == null || question.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.confirmOrderPriceExplain.visibility = if (question == null || question.desc == null) View.GONE else View.VISIBLE
            //价格
            viewBinding.confirmOrderTotalPrice.text = data.summary.order_sub_amount
            //估价弹框规则问号和标题
            viewBinding.totalLabel.apply {
                // Orders that contain weighed goods get the estimate label appended in parentheses
                // to the paid-amount title.
                val title = if (data.hasWeightGoods()) {
                    resources.getString(R.string.order_actually_paid) + "(" + resources.getString(R.string.goods_detail_price_est_text) + ")"
                } else {
                    resources.getString(R.string.order_actually_paid)
                }
                text = title

                onNoDoubleClickListener {
                    // The click reads weightQuestion from the captured data and opens the dialog
                    // only when its desc is non-null.
                    data.summary?.weightQuestion?.takeIf { it.desc != null }?.let {
                        listener?.showPriceExplainDialog(it.desc.button, it.desc.title, it.desc.content)
                    }
                }
            }
            viewBinding.totalLabelExplain.apply {
                // The question-mark icon is shown whenever weightQuestion exists, even if its desc
                // is null, in which case tapping it does nothing.
                isVisible = data.summary?.weightQuestion != null
                onNoDoubleClickListener {
                    data.summary?.weightQuestion?.takeIf { it.desc != null }?.let {
                        listener?.showPriceExplainDialog(it.desc.button, it.desc.title, it.desc.content)
                    }
                }
            }
        }
    }

    /**
     * The adapters already exist after construction, so this can be called before or after the
     * first updateData.
     */
    fun setViewListener(listener: GoodsViewListener?) {
        this.listener = listener
        this.goodsListAdapter.setViewListener(listener)
        this.expenseListAdapter.setViewListener(listener)
    }

    /**
     * The not-use flag is true only when notUseDiscount equals 1, so 0 or 2 both give false. The
     * coupon id and type are copied only for a non-null coupon, and the two purchase flags are
     * copied from the existing map entry for the current shippingType.
     */
    private fun getOrderCouponRequestEntity(couponEntity: OrderCouponEntity?, notUseDiscount: Int): OrderCouponRequestEntity {
        val coupon = OrderCouponRequestEntity()
        coupon.setNotUseDiscount(notUseDiscount == 1)
        if (couponEntity != null) {
            coupon.selected_coupon_id = couponEntity.selected_coupon_id
            coupon.selected_coupon_type = couponEntity.selected_coupon_type
        }
        couponMap[shippingType]?.also {
            coupon.isNeedPurchaseMembership = it.isNeedPurchaseMembership
            coupon.isNeedPurchaseCouponPackage = it.isNeedPurchaseCouponPackage
        }
        return coupon
    }

    /**
     * Replaces the entry for the current shipping type. The next initCouponData replaces it again
     * with a server-built entity but keeps this entity's purchase flags.
     */
    fun setCouponInfo(orderCouponRequestEntity: OrderCouponRequestEntity, isShowCouponToast: Boolean) {
        couponMap[shippingType] = orderCouponRequestEntity
        this.isShowCouponToast = isShowCouponToast
    }

    /**
     * Returns false when no selection is stored for the current shipping type.
     */
    fun isNeedPurchaseCouponPackage() = couponMap[shippingType]?.isNeedPurchaseCouponPackage ?: false

    fun isNeedPurchaseMembership() = couponMap[shippingType]?.isNeedPurchaseMembership ?: false

    /**
     * Changes only the key used for later lookups and does not refresh any UI. A shipping type
     * with no map entry makes toRequestParams pass null to setSelectedCoupon and makes both
     * purchase checks return false.
     */
    fun updateShippingType(shippingType: Int) {
        this.shippingType = shippingType
    }

    @Deprecated("线上已没有新人菜")
    fun setNewUsersPromo(isNewUsersPromo: Boolean) {
        this.isNewUsersPromo = isNewUsersPromo
    }

    /**
     * The platform coupon for the current shipping type is always set, even when it is null. The
     * merchant voucher is added only when the card has data for that type, with missing id and
     * type becoming empty strings and a missing not_use_discount becoming 0.
     */
    override fun toRequestParams(builder: OrderRequestEntity.Builder): OrderRequestEntity.Builder {
        //优惠券
        builder.setSelectedCoupon(couponMap[shippingType])
        //商户券
        viewBinding.voucherCardView.getDataByShippingType(shippingType)?.let {
            builder.setVoucherSelectedCoupon(
                it.data?.coupon?.selected_coupon_id.orEmpty(),
                it.data?.coupon?.selected_coupon_type.orEmpty(),
                it.merchantCouponPackageId,
                it.data?.not_use_discount ?: 0
            )
        }
        return builder
    }
}
