/*
 * Shows a self-pickup address card with the pickup address, a phone field with a country selector,
 * and a pickup contact name that accepts only English names. initView wires the listeners. Phone
 * edits have their dashes stripped, are stored in the field's tag and are cached, along with the
 * country code once setCountryCode has supplied one. bindAddressData fills in the address, phone,
 * title and arrow. The page title it keeps is handed to the listener when the card is clicked.
 * phoneMobile reads the tag, not the text, so callers get the dash-free number.
 */
package com.ca.jalvabex.customer.app.order.view.address.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast

import ca.jalvabex.android.login.view.SelectCountryActivity
import ca.jalvabex.common.base.BaseApplication

import com.ca.jalvabex.address.create.isEnAddressName
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressDataInfo
import com.ca.jalvabex.customer.app.order.view.address.inter.IPhoneOperator
import com.ca.jalvabex.customer.app.order.view.address.inter.PickupContactInterface
import com.ca.jalvabex.customer.databinding.ConfirmOrderPickUpAddressViewBinding
import com.ca.jalvabex.customer.manager.CacheManager
import com.ca.jalvabex.model.order.create.SuggestAddressEntity

import org.jetbrains.anko.sdk27.coroutines.onClick

open class PickUpAddressCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseAddressCardView<ConfirmOrderPickUpAddressViewBinding>(
    context,
    attributeSet, defStyle
), IPhoneOperator,PickupContactInterface {

    /**
     * Set only by setCountryCode. While it is null or empty, the text watcher skips caching the
     * country code.
     */
    private var countryCode: String? = null
    /**
     * pageTitle and title are only replaced by non-empty values in bindAddressData, so a later
     * bind without them keeps the earlier ones.
     */
    private var pageTitle: String? = null
    private var title: String? = null

    override val view: View
        get() = this

    override fun createViewBinding(): ConfirmOrderPickUpAddressViewBinding {
        return ConfirmOrderPickUpAddressViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override val orderAddressType: String
        get() = "ORDER_BY_ONESELF"

    override fun initView() {
        // Clicks reach the listener only while the view is clickable, and nothing happens if no
        // listener is set.
        onClick {
            if (isClickable) {
                listener?.onCardViewClick(pageTitle)
            }
        }

        mViewBinding.confirmOrderPhoneOneself.apply {
            // Seeding the tag with the cached phone lets phoneMobile return a number before the
            // user edits anything.
            tag = getCachePhoneNumber()
            // hasFocus is not checked, so both gaining and losing focus reveal the country
            // selector and its divider.
            setOnFocusChangeListener { v, hasFocus ->
                    mViewBinding.confirmOrderCountryAddress.visibility = View.VISIBLE
                    mViewBinding.confirmOrderAddressDivision.visibility = View.VISIBLE
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val result = s.toString()
                    if (result.isEmpty()) {
                        tag = ""
                    } else {
                        // For example, "555-123-4567" is stored in the tag and the cache as
                        // "5551234567". Empty text only clears the tag and leaves the cached phone
                        // as it was.
                        val number = result.replace("-", "")
                        tag = number
                        CacheManager.setOneselfOrderPhone(context, number)
                    }
                    // Returning here still keeps the phone that was cached just above.
                    if (countryCode.isNullOrEmpty()) {
                        return
                    }
                    CacheManager.cacheOneselfOrderCountryCode(context, countryCode)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        mViewBinding.confirmOrderCountryAddress.onClick {
            //选择国家
            SelectCountryActivity.startCountryCodeActivity(context as Activity, 0)
        }
        // Letters and space are declared as accepted characters. Because filter below does not
        // call super.filter, whether input is accepted rests on isEnAddressName alone.
        mViewBinding.pickupContactName.keyListener = object : DigitsKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }

            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Deletions arrive with empty source, and returning "" lets them go through.
                if (source.isNullOrEmpty()) {
                    return ""
                } else {
                    val content = source.toString()
                    val isEnglist = content.isEnAddressName()
                    // A rejected chunk is dropped whole with a toast, so a paste that fails the
                    // check inserts nothing.
                    if(!isEnglist){
                        val toast = Toast.makeText(
                            BaseApplication.getApplication(), context.getString(
                                R.string.address_detail_name_en_input_tip),Toast.LENGTH_SHORT)
                        toast.show()
                        return ""
                    }
                    return source
                }
            }
        }
    }

    override fun bindAddressData(
        addressData: IAddressDataInfo?,
        suggestAddress: SuggestAddressEntity?
    ) {
        // The arrow follows addressCardViewClickable here, and initAddressArrowVisibility can
        // override it later.
        mViewBinding.confirmOrderArrowRightIconByOneself.visibility =
            if (addressCardViewClickable()) View.VISIBLE else View.GONE
        mViewBinding.confirmOrderAddressPickUp.text = addressData?.fullAddressData
        // setText fires the text watcher, which refreshes the tag and the cached phone. When there
        // is no mobile, the current text is kept.
        if (!addressData?.mobileData.isNullOrEmpty()) {
            mViewBinding.confirmOrderPhoneOneself.setText(addressData?.mobileData)
        }
        if (!addressData?.addressPageTitle.isNullOrEmpty()) {
            pageTitle = addressData?.addressPageTitle
        }
        if (!addressData?.addressTitle.isNullOrEmpty()) {
            title = addressData?.addressTitle
        }
        // Falls back to the default pickup-address label when no title has ever been bound.
        mViewBinding.confirmOrderDeliveryStaff.text =
            title?:context.getString(R.string.confirmOrder_pickUpAddress)
    }

    /**
     * countryCode is kept for the watcher's caching and is also given to the phone field. areaCode
     * only fills the placeholder label.
     */
    override fun setCountryCode(countryCode: String?, areaCode: String?) {
        this.countryCode = countryCode
        mViewBinding.confirmOrderPhoneOneself.countryCode = countryCode
        mViewBinding.confirmOrderCountryAddress.text = context.resources.getString(
            R.string.ft_login_common_country_code_placeholder,
            areaCode
        )
    }

    override fun setPickUpPhone(mobile: String?) {
        mViewBinding.confirmOrderPhoneOneself.setText(mobile)
    }

    override val phoneEdittext: EditText
        get() = mViewBinding.confirmOrderPhoneOneself as EditText

    /**
     * The tag is always set to a String by initView and the watcher, so the cast reads the
     * dash-free number or "" after clearing.
     */
    override val phoneMobile: String?
        get() = if (mViewBinding.confirmOrderPhoneOneself.tag != null) mViewBinding.confirmOrderPhoneOneself.tag as String? else null

    override fun getPhoneView(): IPhoneOperator = this

    override fun initAddressArrowVisibility(isVisible: Boolean) {
        mViewBinding.confirmOrderArrowRightIconByOneself.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override val pickupContactEdittext: EditText get() {
        return viewBinding.pickupContactName
    }

    override fun getPickupContact(): String? {
        return viewBinding.pickupContactName.text?.toString()
    }

    /**
     * Names that fail the English check are shown as empty text rather than partly filled.
     */
    override fun setPickupContact(contactName: String?) {
        val isEnglishName = contactName.isEnAddressName()
        viewBinding.pickupContactName.setText(if(isEnglishName)contactName else "")
    }

    /**
     * The container and the field are toggled together so that neither is left visible alone.
     */
    override fun setPickupContactVisible(isVisible: Boolean) {
        viewBinding.clPickupContact.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        viewBinding.pickupContactName.visibility =
            if (!isVisible) View.GONE else View.VISIBLE
    }

    override fun getPickupContactView(): PickupContactInterface {
       return this
    }
}
