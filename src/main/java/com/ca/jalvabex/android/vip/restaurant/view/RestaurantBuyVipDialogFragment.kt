/*
 * Shows a bottom-sheet dialog for buying a VIP membership and reports a successful purchase back
 * to the caller. showDialog registers a fragment-result listener, creates the fragment with its
 * arguments and shows it. initData draws the passed VipSimpleInfoData through onLoadSuccess, which
 * stores it and refreshes every section. The order button and the pay-method card send the
 * presenter a create request built from the selected price and the stored coupon choice. While
 * that call runs, the dialog and its other controls are locked. finishPage posts a true result
 * under REQUEST_KEY so the caller's success callback runs, then dismisses.
 */
package com.ca.jalvabex.android.vip.restaurant.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDialogFragmentBuyLayoutBinding
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ui.VerticalCenterSpan
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

import com.ca.jalvabex.android.vip.restaurant.BuyVipDialogFragmentContact
import com.ca.jalvabex.android.vip.restaurant.presenter.CreateVipOrderPresenter
import com.ca.jalvabex.android.vip.restaurant.view.widget.PayMethodCardData
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.vip.PayBtnInfoData
import com.ca.jalvabex.model.vip.TitleInfo
import com.ca.jalvabex.model.vip.VipCardInfoData
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.model.vip.VipSimpleInfoData
import com.ca.jalvabex.model.vip.VipUseCouponData
import com.ca.jalvabex.spi.ServiceRegistry
import android.content.Context
import android.text.Spanned
import com.ca.jalvabex.model.vip.VipPriceInfoData

/**
 * Dialog view for the buy-VIP contract, with a CreateVipOrderPresenter supplied through
 * createFactory; the arguments written by showDialog are read back through the delegated
 * properties below.
 */
class RestaurantBuyVipDialogFragment :
    KTXSupportBaseDialogFragment<VipDialogFragmentBuyLayoutBinding, CreateVipOrderPresenter>(),
    BuyVipDialogFragmentContact.View {

    /**
     * The argument keys must match between showDialog, which writes them, and the delegated
     * properties, which read them.
     */
    companion object {
        private const val KEY_SOURCE = "source"
        private const val KEY_DATA = "data"
        private const val KEY_RESTAURANT_ID = "restaurant_id"
        private const val KEY_SHIPPING_TYPE = "shipping_type"

        /**
         * Used both as the fragment-result request key and as the Boolean key inside the result
         * bundle.
         */
        private const val REQUEST_KEY = "buy_vip"

        private const val FRAGMENT_TAG = "vip_buy_fragment"

        /**
         * Registers the result listener before showing, so a result posted by finishPage reaches
         * success once owner is at least started; registering again under the same key replaces
         * the earlier listener.
         */
        fun showDialog(
            owner: LifecycleOwner,
            fragmentManager: FragmentManager,
            vipInfoData: VipSimpleInfoData,
            source: String,
            restaurantId: String,
            shippingType: String,
            success: () -> Unit
        ): RestaurantBuyVipDialogFragment {
            fragmentManager.setFragmentResultListener(REQUEST_KEY, owner) { requestKey, result ->
                if (requestKey == REQUEST_KEY) {
                    // A missing key reads as false, so only an explicit true result counts as a
                    // purchase.
                    val buySuccess = result.getBoolean(REQUEST_KEY, false)
                    if (buySuccess) {
                        success()
                    }
                }
            }
            // Goes through the manager's fragmentFactory, so a custom factory also builds this
            // dialog; the result is cast back to this class.
            return (fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantBuyVipDialogFragment::class.java.name
            ).apply {
                // bundleOf only accepts types a Bundle can hold, so VipSimpleInfoData must be
                // storable in a Bundle; it is read back as a Parcelable.
                arguments = bundleOf(
                    KEY_DATA to vipInfoData,
                    KEY_SOURCE to source,
                    KEY_RESTAURANT_ID to restaurantId,
                    KEY_SHIPPING_TYPE to shippingType,
                )
            } as RestaurantBuyVipDialogFragment).apply {
                // Allowing state loss avoids an IllegalStateException when the host has already
                // saved its state, but the show may then be lost on restore.
                showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
            }
        }
    }

    /**
     * Each property is bound to one of the keys showDialog writes; vipInfoData is also reassigned
     * in onLoadSuccess.
     */
    private var restaurantId: String? by IntentStringProperty(KEY_RESTAURANT_ID)
    private var shippingType: String? by IntentStringProperty(KEY_SHIPPING_TYPE)
    private var source: String? by IntentStringProperty(KEY_SOURCE)
    private var vipInfoData: VipSimpleInfoData? by IntentParcelableProperty(KEY_DATA)

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val selectVipCouponActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val resultCode = it.resultCode
            val resultData = it.data
            // Only RESULT_OK goes on; a cancelled picker leaves the current request state as it
            // is.
            if (resultCode == Activity.RESULT_OK) {
                val selectedCoupon: Coupon? = if (resultData != null) {
                    // API 33 added the typed getParcelableExtra; older releases only have the
                    // untyped, now deprecated form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        resultData.getParcelableExtra(
                            "KEY_SELECT_COUPONS_SELECTED",
                            Coupon::class.java
                        )
                    } else {
                        resultData.getParcelableExtra<Coupon>("KEY_SELECT_COUPONS_SELECTED")
                    }
                } else null
                // Asks for a new pre-order with the picker's choice: a returned coupon sends its
                // card id, coupon id and type name with the no-discount flag false; no coupon
                // sends three nulls with the flag true. The qualified this is needed because the
                // builder has properties with the same names.
                supportPresenter.requestVipPreOrder {
                    if (selectedCoupon != null) {
                        setCouponData(
                            selectedCoupon.card?.id,
                            selectedCoupon.id,
                            selectedCoupon.typeName,
                            false
                        )
                    } else {
                        setCouponData(null, null, null, true)
                    }
                    restaurantId = this@RestaurantBuyVipDialogFragment.restaurantId
                    deliveryType = this@RestaurantBuyVipDialogFragment.shippingType
                }
            }
        }

    override fun initDialogStyle() {
        super.initDialogStyle()
        // Bottom style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle)
    }

    /**
     * Full width and content height at the bottom of the screen, with transparent window and decor
     * backgrounds, so the rounded background of clContainer below shows without a frame behind it.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // 设置 DialogFragment 的宽度和位置
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            decorView.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VipDialogFragmentBuyLayoutBinding {
        return VipDialogFragmentBuyLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<CreateVipOrderPresenter> {
        return IPresenter.Factory {
            // The presenter is built with the host activity, so the dialog must be attached when
            // the factory runs.
            CreateVipOrderPresenter(requireActivity())
        }
    }

    /**
     * 设置购买按钮
     * 设置优惠券点击事件
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The order button pays with the currently shown pay method; onStart and onComplete lock
        // and unlock the dialog around the call, and success closes it with a positive result.
        viewBinding.createOrderView.onNoDoubleClickListener {
            supportPresenter.doPay(
                requireContext(),
                viewBinding.payMethodCardView.viewData?.payMethod,
                buildCreateOrderRequest(),
                onStart = {
                    displayOrderCreateProcessing()
                },
                onComplete = {
                    displayOrderCreateComplete()
                },
                success = {
                    finishPage()
                }
            )
        }
        //优惠券点击事件
        viewBinding.selectCouponView.onNoDoubleClickListener {
            // The coupon picker is keyed by the selected price's primeType, like the order
            // requests below.
            ServiceRegistry.findFirstRegisterService<FeatureMainProvider>()?.startMemberSelectCouponsActivity(
                selectVipCouponActivityLauncher,
                requireContext(),
                vipInfoData?.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull { it.isSelected == true }?.primeType.orEmpty(),
            )
        }

        // Eight values as four x/y radius pairs: the first two corners get 20dp and the last two
        // stay square.
        viewBinding.clContainer.background = shapeDrawable {
            setCornerRadii(
                floatArrayOf(
                    dp2px(20f).toFloat(),
                    dp2px(20f).toFloat(),
                    dp2px(20f).toFloat(),
                    dp2px(20f).toFloat(),
                    dp2px(0f).toFloat(),
                    dp2px(0f).toFloat(),
                    dp2px(0f).toFloat(),
                    dp2px(0f).toFloat(),
                )
            )
            // The white fill is set here so the window itself can stay transparent.
            setColor(requireContext().getCompatColor(R.color.common_color_FFFFFF))
        }

        // Builds the rule line as plain description text followed by the rule text in accent
        // color; for a 10-character description and a 4-character rule, the color span covers 10
        // to 14.
        viewBinding.tvVipRuleDesc.apply {
            val tvVipRuleDesc = this
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(getString(R.string.vip_buy_instruction_desc))
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_color_A7652B
                )
            )
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(getString(R.string.vip_buy_instruction_rule))
            val end = spannableStringBuilder.length
            spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvVipRuleDesc.text = SpannedString(spannableStringBuilder)

            // The whole line opens the rule URL; updateVipRuleInstruction hides the line when that
            // URL is blank, so this is normally reached only with a real link.
            tvVipRuleDesc.onNoDoubleClickListener {
                ServiceRegistry.findFirstRegisterService<FeatureMainProvider>()?.startLinkSkip(
                    requireContext(),
                    vipInfoData?.ruleDescriptionUrl.orEmpty()
                )
            }
        }

        //支付方式点击事件
        viewBinding.payMethodCardView.setPayMethodClickBlock {
            // Choosing a pay method starts a post-pay order with the same create request and the
            // same lock, unlock and finish callbacks as the order button.
            supportPresenter.startPostPayOrder(
                buildCreateOrderRequest(),
                onStart = {
                    displayOrderCreateProcessing()
                },
                onComplete = {
                    displayOrderCreateComplete()
                },
                success = {
                    finishPage()
                }
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no data argument nothing is drawn; the view keeps its layout defaults.
        vipInfoData?.let { onLoadSuccess(it) }
    }

    override fun onLoadSuccess(data: VipSimpleInfoData) {
        // Stored first, because payMethodCardView below and later request builders read
        // vipInfoData rather than the parameter.
        vipInfoData = data
        //初始化标题区域
        updateVipSavedSlogan(data.vipUser, data.titleInfo, data.couponDiscount)
        //初始化右侧权益
        updateRightsCardView(data.privilegeCards?.toMutableList())
        updateVipSubscribeDesc(
            data.vipConfigPriceInfo?.getRenewalDescCompat(requireContext())
        )
        updateSelectCouponView(data.useCouponInfo)
        updateBuyVipBtn(data.payButtonInfo)
        updateVipRuleInstruction(data.ruleDescriptionUrl)
        viewBinding.payMethodCardView.updateViewWithData(PayMethodCardData(vipInfoData?.payMethodData))
    }

    private fun updateVipRuleInstruction(ruleDescriptionUrl: String?) {
        // The rule link is shown only when there is a URL to open.
        viewBinding.tvVipRuleDesc.isVisible = ruleDescriptionUrl.isNotNullOrEmptyOrBlank()
    }

    private fun updateBuyVipBtn(payButtonInfo: PayBtnInfoData?) {
        viewBinding.createOrderView.updateViewWithData(payButtonInfo)
    }

    private fun updateSelectCouponView(useCouponInfo: VipUseCouponData?) {
        viewBinding.selectCouponView.updateViewWithData(useCouponInfo)
    }

    /**
     * Shows the button's loading state, makes the dialog non-cancelable and disables the coupon,
     * rule and pay-method controls, so the user cannot leave or start a second order mid-request;
     * displayOrderCreateComplete undoes each step.
     */
    private fun displayOrderCreateProcessing() {
        viewBinding.createOrderView.displayLoadingState()
        this.dialog?.setCanceledOnTouchOutside(false)
        this.dialog?.setCancelable(false)
        viewBinding.selectCouponView.setClickable(false)
        viewBinding.tvVipRuleDesc.setClickable(false)
        viewBinding.payMethodCardView.setPayMethodClickable(false)
    }

    private fun displayOrderCreateComplete() {
        // Returns the button to its price display and turns every control locked above back on.
        viewBinding.createOrderView.displayPriceState()
        this.dialog?.setCanceledOnTouchOutside(true)
        this.dialog?.setCancelable(true)
        viewBinding.selectCouponView.setClickable(true)
        viewBinding.tvVipRuleDesc.setClickable(true)
        viewBinding.payMethodCardView.setPayMethodClickable(true)
    }

    /**
     * 更新订阅描述
     */
    private fun updateVipSubscribeDesc(subscribeDesc: SpannedString?) {
        viewBinding.tvVipRenewalInstructions.apply {
            // A null or empty description hides the line instead of leaving a blank gap.
            text = subscribeDesc
            isVisible = !subscribeDesc.isNullOrEmpty()
        }
    }

    /**
     * 更新VIP权益
     */
    private fun updateRightsCardView(privilegeCards: MutableList<VipCardInfoData>?) {
        // The list is passed as given; a null privilegeCards is left to the card view to handle.
        viewBinding.vipRightsDoubleCardView.updateViewWithData(privilegeCards)
    }

    /**
     * 更新标题区域
     * 会员显示保持优惠文案，否则依次显示优惠券折扣、累计优惠金额，都没有则隐藏
     */
    private fun updateVipSavedSlogan(
        vipUser: Boolean?,
        titleInfo: TitleInfo?,
        couponDiscount: String?
    ) {
        // Picks one title in order: a member sees the keep-savings text; otherwise a coupon
        // discount wins; otherwise a total saved amount; otherwise the title is hidden. For
        // example, vipUser false, a blank couponDiscount and totalDiscountAmount "12.50" end in
        // the third branch.
        if (vipUser == true) {
            viewBinding.apply {
                tvVipTitle.isVisible = true
                tvVipTitle.text = getString(R.string.vip_restaurant_buy_dialog_keep_savings)
            }
        } else if (couponDiscount.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvVipTitle.isVisible = true
            viewBinding.tvVipTitle.text = getCouponDiscountTitle(couponDiscount ?: "")
        } else if (titleInfo != null && titleInfo.totalDiscountAmount.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvVipTitle.isVisible = true
            viewBinding.tvVipTitle.text = getTitleText(titleInfo)
        } else {
            viewBinding.tvVipTitle.isVisible = false
        }
    }

    /**
     * 获得VIP优惠描述
     * Join [Coupon Discount]
     */
    private fun getCouponDiscountTitle(couponDiscount: String): CharSequence {
        // Produces the join text, a space, an 11sp baseline-aligned VIP icon glyph, a space, then
        // the discount after getFTHtmlFormatValue.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.vip_restaurant_buy_dialog_join))
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(IconFonts.VIP.build(sp = 11, baseline = true))
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(couponDiscount.getFTHtmlFormatValue())
        return SpannedString(spannableStringBuilder)
    }

    /**
     * 获得VIP开会员价
     * Open VIP to save instead [CAD$xx.xx]
     */
    private fun getTitleText(titleInfo: TitleInfo): CharSequence {
        // A missing money code falls back to the app-wide price unit; the code and amount are
        // joined with no separator, so "CAD$" and "12.50" give "CAD$12.50".
        val priceCode = titleInfo.moneyCode ?: ApplicationMemory.getInstance().getPriceUnit()
        val price = priceCode + titleInfo.totalDiscountAmount
        val message = getString(
            R.string.vip_restaurant_buy_dialog_title,
            getString(R.string.ui_icon_font_vip),
            price
        )
        val spannableStringBuilder = SpannableStringBuilder(message)
        // The price spans are placed at the first match of the price in the formatted message; for
        // "Open VIP to save instead CAD$12.50" that is 25 to 34.
        val startIndex = message.indexOf(price)
        val endIndex = startIndex + price.length
        // The amount is enlarged to an absolute 20dp, converted to pixels by dp2px.
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(dp2px(20)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_color_FF3458
                )
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Everything before the price, including the icon glyph from the format string, is wrapped
        // in a VerticalCenterSpan.
        val endVIPIconIndex = message.indexOf(price)
        spannableStringBuilder.setSpan(
            VerticalCenterSpan(dp2px(13).toFloat(), dp2px(1).toFloat()),
            0,
            endVIPIconIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        //drawableEnd
        if (message.length > endVIPIconIndex + price.length) {
            // Any text after the price gets the same centering span; the guard skips an empty
            // range when the price ends the message.
            spannableStringBuilder.setSpan(
                VerticalCenterSpan(dp2px(13).toFloat(), dp2px(1).toFloat()),
                endVIPIconIndex + price.length,
                message.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * Query request for the pre-order price: primeType comes from the first price marked selected,
     * and when the stored coupon info says not to use a discount, the card type, coupon id and
     * card id are all sent as null. Missing coupon info gives a false flag and null fields.
     */
    override fun buildOrderRequest(): VipInfoRequest {
        return VipInfoRequest.buildQueryRequest {
            primeType = vipInfoData?.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull { it.isSelected == true }?.primeType
            source = this@RestaurantBuyVipDialogFragment.source
            val selectedCoupon = vipInfoData?.useCouponInfo
            val notUseDiscount = selectedCoupon?.notUseDiscount ?: false
            cardType = if (notUseDiscount) null else selectedCoupon?.cardType
            couponId = if (notUseDiscount) null else selectedCoupon?.couponId
            cardId = if (notUseDiscount) null else selectedCoupon?.cardId
            this.notUseDiscount = notUseDiscount
            clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(requireContext())
        }
    }

    /**
     * Same selection and coupon rules as buildOrderRequest, plus the selected price's primePrice,
     * so an order is created for what the user currently sees as chosen.
     */
    override fun buildCreateOrderRequest(): VipInfoRequest {
        return VipInfoRequest.buildCreateRequest {
            primeType = vipInfoData?.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull { it.isSelected == true }?.primeType
            primePrice = vipInfoData?.vipConfigPriceInfo?.vipConfigPrices?.firstOrNull { it.isSelected == true }?.primePrice
            source = this@RestaurantBuyVipDialogFragment.source
            clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(requireContext())
            val selectedCoupon = vipInfoData?.useCouponInfo
            val notUseDiscount = selectedCoupon?.notUseDiscount ?: false
            cardType = if (notUseDiscount) null else selectedCoupon?.cardType
            couponId = if (notUseDiscount) null else selectedCoupon?.couponId
            cardId = if (notUseDiscount) null else selectedCoupon?.cardId
            this.notUseDiscount = notUseDiscount
        }
    }

    /**
     * Shows a one-button confirmation; only when its button is tapped is the dialog closed with a
     * success result.
     */
    override fun onBuyVipSuccess() {
        "您已开通饭团VIP!".showSingleButtonDialog(
            context = requireContext(),
            rightButton = this@RestaurantBuyVipDialogFragment.resources.getString(R.string.common_char_sequence_got_it)
        ) { view, dialog ->
            dialog.dismiss()
            finishPage()
        }.showDialog()
    }

    /**
     * 通过setFragmentResult通知购买成功并关闭弹窗
     */
    private fun finishPage() {
        // The result goes to the manager this dialog was shown in, which is where showDialog
        // registered the listener, and is sent before dismissing.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to true))
        dismissAllowingStateLoss()
    }
}

/**
 * Builds the renewal text as the renewal description plus a period in grey, followed by the
 * general description in a lighter grey; a blank part is skipped, so with both blank the result is
 * empty and updateVipSubscribeDesc hides the line.
 */
private fun VipPriceInfoData.getRenewalDescCompat(context: Context) = SpannableStringBuilder().run {
    if (renewalDescription.isNotNullOrEmptyOrBlank()) {
        val colorSpan = ForegroundColorSpan(context.getCompatColor(R.color.common_color_565656))
        val start = length
        append(renewalDescription)
        append(context.getString(R.string.common_char_sequence_operator_period))
        setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    if (description.isNotNullOrEmptyOrBlank()) {
        val colorSpan = ForegroundColorSpan(context.getCompatColor(R.color.common_color_A9AAAF))
        val start = length
        append(description)
        setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    // Returns an immutable copy of the built text with its spans.
    SpannedString(this)
}
