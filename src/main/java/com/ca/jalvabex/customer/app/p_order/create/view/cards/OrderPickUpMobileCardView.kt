/*
 * A card view for the pick-up contact phone number and its dialing-code prefix, whose values it
 * writes into the order request. initData fills the phone field from the stored user contact
 * mobile. It then resolves a country name, looks it up through AreaInfoLoader and shows "+code",
 * keeping the country name as a tag on the code text view. Taps on the code or arrow go to the
 * listener, and each non-blank edit is cached through CacheManager. toRequest reads back the tag
 * and the phone without dashes, and predicate flags an empty number.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.anotation.CountryCodeEnum
import ca.jalvabex.common.area.AreaInfoLoader
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnPickUpMobileCountryNameChangeListener
import com.ca.jalvabex.customer.databinding.OrderCreatePickUpMobileCardLayoutBinding
import com.ca.jalvabex.customer.manager.CacheManager
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 自提电话
 */
class OrderPickUpMobileCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePickUpMobileCardLayoutBinding, OrderPickUpMobileCardModel>(
    context, attrs, defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    /**
     * Receives country-picker requests. While it is null, taps on the code or arrow do nothing.
     */
    private var mCardViewClickListener: OnPickUpMobileCountryNameChangeListener? = null

    fun setOnPickUpMobileCountryNameChangeListener(listener: OnPickUpMobileCountryNameChangeListener?) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreatePickUpMobileCardLayoutBinding =
        OrderCreatePickUpMobileCardLayoutBinding.inflate(context.getInflater(), this)

    /**
     * The arrow icon and the code text both route to the same callback, so either one opens the
     * country change.
     */
    override fun initViews() {
        viewBinding.run {
            countryCodeArrowIcon.onNoDoubleClickListener {
                mCardViewClickListener?.onChangeCountryName()
            }
            countryCodeTv.onNoDoubleClickListener {
                mCardViewClickListener?.onChangeCountryName()
            }

            phoneEditView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Null or blank text is not cached, so clearing the field keeps the previously
                // cached number.
                override fun afterTextChanged(s: Editable?) {
                    // 缓存自提手机号
                    s?.toString()?.takeIf { it.isNotNullOrEmptyOrBlank() }?.also {
                        CacheManager.setOneselfOrderPhone(context, it)
                    }
                }
            })
        }
    }

    override fun initData(data: OrderPickUpMobileCardModel?) {
        // Runs on every initData whatever the model holds. setText also fires the watcher above,
        // so a non-blank stored mobile is cached right away.
        viewBinding.phoneEditView.setText(UserInfoHolder.getmInstance().userInfoContactMobile)
        // Fallback order is model, then cached country, then application memory. Only null moves
        // to the next source, so a non-null empty name is used as is.
        var countryName: String? = data?.data?.mobile_country_name
        if (null == countryName) {
            countryName = CacheManager.getCachedCountryCode(context)
            if (null == countryName) {
                countryName = ApplicationMemory.getInstance().getCountryCode()
            }
        }

        // The lookup is disposed with the lifecycle owner. Any error from the lookup falls back to
        // the CountryCodeEnum.CA number and name.
        AreaInfoLoader.getInstance().findItemByCountryName(context, countryName)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycleOwner())))
            .subscribe({
                val countryCode: String = it.get().country_code
                val countryCodeName: String = it.get().country_name
                updatePickUpMobileCountryCode(countryCode, countryCodeName)
            }, {
                updatePickUpMobileCountryCode(
                    CountryCodeEnum.CA.countryNumber,
                    CountryCodeEnum.CA.countryName
                )
            })
    }

    /**
     * The text shows only the dialing code, so the country name is stored as a tag under
     * order_create_country_name_tag_id for toRequest to read back.
     */
    fun updatePickUpMobileCountryCode(countryCode: String, countryName: String) {
        val countryCodeTv = viewBinding.countryCodeTv
        countryCodeTv.text = "+${countryCode}"
        countryCodeTv.setTag(R.id.order_create_country_name_tag_id, countryName)
    }

    /**
     * Both interfaces declare priority, so Kotlin needs an explicit choice; the checker's version
     * is used.
     */
    override fun priority(): Int = super<IRequestParamsChecker>.priority()

    /**
     * Writes nothing until viewData is set. Dashes are removed, so "123-456" is sent as "123456".
     * A tag that is not a String is sent as null.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        if (null != viewData) {
            val countryName = viewBinding.countryCodeTv.getTag(R.id.order_create_country_name_tag_id)
            request.pickupMobileInfo(
                viewBinding.phoneEditView.text.toString().replace("-", ""),
                (countryName as? String)
            )
        }
    }

    /**
     * Returns true when the check fails, meaning the number is empty or blank after removing
     * dashes ("--" fails too). It then focuses the field, shows the keyboard and runs block.
     */
    override fun predicate(block: View.() -> Unit, blockParams: Int?): Boolean {
        if (!viewBinding.phoneEditView.text.toString().replace("-", "")
                .isNotNullOrEmptyOrBlank()
        ) {
            // Making the field focusable in touch mode lets the following requestFocus take
            // effect.
            viewBinding.phoneEditView.setFocusableInTouchMode(true)
            viewBinding.phoneEditView.requestFocus()
            viewBinding.phoneEditView.showSoftKeyboard()
            block()
            return true
        }
        return false
    }
}
