/*
 * Abstract base for address card views, built on KTXCustomView with a view binding type V. Binding
 * data here only sets clickability from hasMoreAddress and shows the arrow to match. It keeps the
 * click listener for subclasses and offers a cached phone lookup.
 */
package com.ca.jalvabex.customer.app.order.view.address.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressCardViewClickListener
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressDataInfo
import com.ca.jalvabex.customer.app.order.view.address.inter.IOrderAddressView
import com.ca.jalvabex.customer.app.order.view.address.inter.IPhoneOperator
import com.ca.jalvabex.customer.app.order.view.address.inter.PickupContactInterface
import com.ca.jalvabex.customer.manager.CacheManager
import com.ca.jalvabex.model.order.create.SuggestAddressEntity

abstract class BaseAddressCardView<V : ViewBinding> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : KTXCustomView<V>(context, attrs, defStyle), IOrderAddressView {

    protected var listener: IAddressCardViewClickListener? = null

    override fun bindAddressData(data: IAddressDataInfo?, addressData:SuggestAddressEntity?) {
        // Null data or a null flag both count as false, so the card is clickable only when
        // hasMoreAddress is explicitly true.
        setClickable(data?.hasMoreAddress?:false)
        // Reads isClickable back right after setting it, so the arrow always mirrors the
        // clickability just applied.
        initAddressArrowVisibility(isClickable)
    }

    override fun setCardViewClickListener(listener: IAddressCardViewClickListener?) {
        this.listener = listener
    }

    /**
     * Prefers the phone cached by CacheManager. If that is null or empty, it falls back to the
     * user's contactMobile, or to an empty string when no user info exists.
     */
    protected fun getCachePhoneNumber(): String? {
        val cachePhone = CacheManager.getOneselfOrderPhone(context)
        if (!TextUtils.isEmpty(cachePhone)) return cachePhone
        val userInfoBean: UserInfoVoBean? = UserInfoHolder.getmInstance().getUserInfoBean()
        return if (userInfoBean != null) userInfoBean.contactMobile else ""
    }

    /**
     * Reflects whatever was last set, normally by bindAddressData.
     */
    override fun addressCardViewClickable(): Boolean {
        return isClickable
    }

    /**
     * Null means this card offers no phone input; a subclass must override this to expose one.
     */
    override fun getPhoneView(): IPhoneOperator? {
        return null
    }

    override fun getPickupContactView(): PickupContactInterface? {
        return null
    }

}
