/*
 * A ConstraintLayout widget that shows one errand address, pickup or delivery, and checks it
 * before an order request. Data arrives through initData, which picks the empty hint style when
 * fullAddress is blank and the filled style otherwise, then sets the icon from type. Later calls
 * such as setAddressType, setErrorGeoAddress and setPositioningStyle change the same viewData and
 * viewBinding in place. predicate marks missing parts in red, shows a toast and calls back unless
 * an addressId is present. A click on the whole view passes the current type to the listener set
 * through setOnAddressClickListener.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.sentry.ErrandDataErrorReportUtil
import com.ca.jalvabex.customer.databinding.ErrandAddressSingleViewLayoutBinding
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.textColor

class ErrandSingleAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ErrandAddressSingleViewLayoutBinding, ErrandAddressViewData>(
    context,
    attrs,
    defStyleAttr
), IRequestErrandParamsChecker {

    /**
     * Built on first use by the empty style and reused after that: a 14dp rounded grey fill with a
     * 1dp border. The other styles set the background to null instead.
     */
    private val emptyAddressBg: GradientDrawable by lazy {
        shapeDrawable {
            this.cornerRadius = dp2px(14f)
            this.color = getCompatColor(context, R.color.common_color_F4F4F4)
            setStroke(dp2px(1), getCompatColor(context, R.color.color_EBEBEB))
        }
    }

    override fun createViewBinding(): ErrandAddressSingleViewLayoutBinding {
        return ErrandAddressSingleViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // The listener field is read only when a click happens, so setOnAddressClickListener can
        // be called before or after initViews. Nothing happens when viewData is null or no
        // listener is set.
        this.onNoDoubleClickListener {
            viewData?.type?.let {
                addressClickBlock?.invoke(it)
            }
        }
    }

    override fun initData(data: ErrandAddressViewData?) {
        data?.run {
            // A whitespace-only address also counts as empty. An address with text but no
            // coordinates or addressId still gets the filled style.
            if (this.addressData?.fullAddress.isNullOrEmptyOrBlank()) {
                setEmptyViewStyle()
            } else {
                setAddressViewData(this)
            }
            setAddressIcon(type)//设置地址图标
        } ?: let {
            // With null data, only the report is sent and the current display is left as it was.
            ErrandDataErrorReportUtil.reportSingleAddressDataError()
        }
    }

    private fun setAddressIcon(type: ErrandAddressType) {
        with(viewBinding) {
            when (type) {
                ErrandAddressType.PICKUP_ADDRESS ->
                    ivAddressIcon.setImageResource(R.mipmap.ic_errand_order_address_pickup)
                ErrandAddressType.DELIVERY_ADDRESS ->
                    ivAddressIcon.setImageResource(R.mipmap.ic_errand_order_address_delivery)
            }
        }
    }

    /**
     * When no viewData is bound, callers get DELIVERY_ADDRESS.
     */
    fun getAddressType(): ErrandAddressType =
        viewData?.type ?: ErrandAddressType.DELIVERY_ADDRESS//默认为收件地址

    fun setAddressType(type: ErrandAddressType) {
        viewData?.type = type
        setAddressIcon(type)
        // If viewData is null, the type is not stored and getAddressHintText returns null, so the
        // hint text is cleared while the icon still switches.
        viewBinding.tvAddressHint.text = getAddressHintText()
    }

    /**
     * 空地址View样式
     */
    private fun setEmptyViewStyle() {
        with(viewBinding) {
            llAddressHintLayout.isVisible = true//添加提示View
            llAddressInfoLayout.isVisible = false//地址数据View
            tvAddressHint.text = getAddressHintText()//文案
            tvAddressHint.textColor = getCompatColor(context, R.color.common_color_000000)
            setBackground(emptyAddressBg)
        }
    }

    /**
     * 填充地址数据View样式
     */
    private fun setAddressViewData(data: ErrandAddressViewData) {
        with(viewBinding) {
            llAddressHintLayout.isVisible = false
            setBackground(null)
            llAddressInfoLayout.isVisible = true
            data.addressData?.let {
                tvAddress.text = it.fullAddress
                // Whether addressId is present decides what the contact line shows. With an id,
                // the contact name is shown in grey. Without one, a red prompt is shown even
                // though the address text is filled.
                if (it.addressId.isNotNullOrEmptyOrBlank()) {
                    tvContact.text = it.contact//联系人文案
                    tvContact.textColor = getCompatColor(context, R.color.common_color_666666)
                } else {
                    tvContact.text = context.getString(R.string.errand_address_contact_hint)
                    tvContact.textColor = getCompatColor(context, R.color.color_FF4640)
                }
            }
        }
    }

    fun setErrorGeoAddress() {
        viewData?.apply {
            //清空可能保留的数据状态
            addressData = null
            viewBinding.tvAddressHint.text = getAddressHintText()
            viewBinding.tvAddressHint.textColor =
                getCompatColor(
                    context,
                    R.color.common_color_000000
                )
            viewBinding.llAddressInfoLayout.isVisible = false
            viewBinding.llAddressHintLayout.isVisible = true
            // This hint state has no background, unlike setEmptyViewStyle, which applies
            // emptyAddressBg.
            setBackground(null)
        }
    }

    fun setPositioningStyle() {
        with(viewBinding) {
            llAddressHintLayout.isVisible = false
            setBackground(null)
            llAddressInfoLayout.isVisible = true
            // Only the views change here and viewData is left untouched, so isNotNullData and
            // predicate still judge the previously bound address.
            tvAddress.text = context.getString(R.string.errand_landing_page_map_getting_location)
            tvContact.text = context.getString(R.string.errand_address_contact_hint)
            tvContact.textColor = getCompatColor(context, R.color.color_FF4640)
        }
    }

    fun getAddressHintText(): String? {
        return viewData?.type?.run {
            when (this) {
                ErrandAddressType.PICKUP_ADDRESS -> {
                    context.getString(R.string.errand_address_pickup_hint)
                }
                ErrandAddressType.DELIVERY_ADDRESS -> {
                    context.getString(R.string.errand_address_recipient_hint)
                }
            }
        }
    }

    fun isNotNullData(): Boolean {
        return viewData?.addressData?.takeIf {
            // All three parts are required. For example, fullAddress "A St" with lat 1.0 and lng
            // null gives false. addressId is not checked, so this can be true while predicate
            // still fails.
            it.fullAddress.isNotNullOrEmptyOrBlank() && it.lat != null && it.lng != null
        } != null
    }

    //获取联系人View
    fun getContactView(): AppCompatTextView {
        return viewBinding.tvContact
    }

    private var addressClickBlock: ((type: ErrandAddressType) -> Unit)? = null
    fun setOnAddressClickListener(block: ((type: ErrandAddressType) -> Unit)?) {
        this.addressClickBlock = block
    }

    override fun predicate(block: (view: View) -> Unit): Boolean {
        //正常地址数据
        if (viewData?.addressData?.addressId.isNotNullOrEmptyOrBlank()) return false
        //未完善地址
        viewData?.addressData?.also {
            //地址输入不完全或者错误
            if (it.fullAddress.isNullOrEmptyOrBlank()) {
                // Red hint text only shows while the hint layout is visible, which is the empty or
                // error-geo state.
                viewBinding.tvAddressHint.textColor =
                    getCompatColor(
                        context,
                        R.color.color_FF4640
                    )
            }
            //联系人不完全和错误
            if (it.addressId.isNullOrEmptyOrBlank()) {
                viewBinding.tvContact.text = context.getString(R.string.errand_address_contact_hint)
                viewBinding.tvContact.textColor = getCompatColor(context, R.color.color_FF4640)
            }
        } ?: let {
            //完全没有地址数据
            viewBinding.tvAddressHint.textColor = getCompatColor(context, R.color.color_FF4640)
        }
        // The toast is skipped only when viewData is null, because type is then unavailable.
        getAddressCheckToast()?.let {
            it.showToast()
        }
        // The callback receives this view and runs only on failure, after the red marks and the
        // toast.
        block.invoke(this)
        return true
    }

    /**
     * Follows the same type-to-string mapping as getAddressHintText, but returns the check-failure
     * messages.
     */
    private fun getAddressCheckToast(): String? {
        return viewData?.type?.run {
            when (this) {
                ErrandAddressType.PICKUP_ADDRESS -> {
                    context.getString(R.string.errand_order_check_address_pickup_toast)
                }
                ErrandAddressType.DELIVERY_ADDRESS -> {
                    context.getString(R.string.errand_order_check_address_recipient_toast)
                }
            }
        }
    }
}
