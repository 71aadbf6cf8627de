/*
 * Shows the address card for point delivery orders: the business and pick-up address lines, a
 * phone field, and a country code label. A text watcher stores the phone's digits, with dashes
 * removed, in the field's tag, where phoneMobile reads them back. Each edit also writes that value
 * to the cache, along with any country code previously stored by setCountryCode. So setCountryCode
 * must run before edits for the country code to be cached. Tapping the country label starts a
 * country selection screen from the host Activity.
 */
package com.ca.jalvabex.customer.app.order.view.address.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import ca.jalvabex.android.login.view.SelectCountryActivity

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressDataInfo
import com.ca.jalvabex.customer.app.order.view.address.inter.IPhoneOperator
import com.ca.jalvabex.customer.databinding.ConfirmOrderPointDeliveryViewBinding
import com.ca.jalvabex.customer.manager.CacheManager
import com.ca.jalvabex.model.order.create.SuggestAddressEntity

import org.jetbrains.anko.sdk27.coroutines.onClick

class PointDeliveryCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAddressCardView<ConfirmOrderPointDeliveryViewBinding>(context, attrs, defStyleAttr), IPhoneOperator {

    /**
     * Set only by setCountryCode; while it is null or empty, edits still cache the phone but not
     * the country code.
     */
    private var countryCode: String? = null

    override fun createViewBinding(): ConfirmOrderPointDeliveryViewBinding {
        return ConfirmOrderPointDeliveryViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun initView() {
        // Taps reach the listener only while the view is clickable, and nothing happens if the
        // listener is null.
        onClick {
            if (isClickable) {
                listener?.onCardViewClick()
            }
        }

        mViewBinding.confirmOrderPhoneOneself.apply {
            // Seeds the tag with the cached phone, so phoneMobile returns it before anything is
            // typed.
            tag = getCachePhoneNumber()
            // Any focus change, gained or lost, reveals the country label and divider, and this
            // code never hides them again.
            setOnFocusChangeListener { _, _ ->
                mViewBinding.confirmOrderCountryAddress.visibility = View.VISIBLE
                mViewBinding.confirmOrderAddressDivision.visibility = View.VISIBLE
            }
            // Keeps the tag (digits without dashes) and the cached phone and country code in sync
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val phone = s.toString()
                    // Empty text clears the tag but does not overwrite the cached phone.
                    if (phone.isEmpty()) {
                        tag = ""
                    } else {
                        // For example, "416-555-0100" becomes "4165550100", and that value is
                        // cached.
                        tag = phone.replace("-".toRegex(), "")
                        CacheManager.setOneselfOrderPhone(context, tag as String)
                    }
                    if (!countryCode.isNullOrEmpty()) {
                        CacheManager.cacheOneselfOrderCountryCode(context, countryCode)
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

            })
        }

        mViewBinding.confirmOrderCountryAddress.onClick {
            // The context must be an Activity or the cast fails; the screen is started with
            // request code 0.
            SelectCountryActivity.startCountryCodeActivity(context as Activity, 0)
        }

    }

    override fun bindAddressData(
        addressData: IAddressDataInfo?,
        suggestAddress: SuggestAddressEntity?
    ) {
        addressData?.let {
            mViewBinding.confirmOrderDeliveryStaff.text = it.businessAddressData
            mViewBinding.confirmOrderAddressPickUp.text = it.detailAddressData
            // A null or empty mobile leaves the field's current text and tag unchanged.
            if (!it.mobileData.isNullOrEmpty()) {
                // setText fires the watcher, so the tag and cache update as well.
                mViewBinding.confirmOrderPhoneOneself.setText(it.mobileData)
            }
        }
    }

    override val view: View get() {
        return this
    }

    override val orderAddressType: String get() {
        return "SHOP_POINTED_DELIVERY"
    }

    override fun setCountryCode(countryCode: String?, areaCode: String?) {
        this.countryCode = countryCode
        // The code goes to the phone field, while the label shows areaCode through the placeholder
        // string.
        mViewBinding.confirmOrderPhoneOneself.setCountryCode(countryCode)
        mViewBinding.confirmOrderCountryAddress.text = context.resources.getString(
            R.string.ft_login_common_country_code_placeholder,
            areaCode
        )
    }

    override fun setPickUpPhone(mobile: String?) {
        // Unlike bindAddressData, null is also applied; the resulting empty text makes the watcher
        // clear the tag.
        mViewBinding.confirmOrderPhoneOneself.setText(mobile)
    }

    override val phoneEdittext: EditText get() {
        return mViewBinding.confirmOrderPhoneOneself
    }

    override val phoneMobile: String? get() {
        return mViewBinding.confirmOrderPhoneOneself.tag as String?
    }

    override fun getPhoneView(): IPhoneOperator {
        return this
    }

    override fun initAddressArrowVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden arrow takes no space.
        mViewBinding.confirmOrderArrowRightIconByOneself.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
