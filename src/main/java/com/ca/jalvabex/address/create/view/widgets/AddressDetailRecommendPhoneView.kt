/*
 * Shows recommended phone numbers in a bubble, one row per entry, each with its country code and
 * number. updateViewWithData rebuilds the rows from scratch and keeps the full list untrimmed for
 * getViewData. Tapping a row passes its entry to the click block.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.address.databinding.AddressDetailRecommentdPhoneItemViewLayoutBinding
import ca.jalvabex.android.address.databinding.AddressDetailRecommentdPhoneViewLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.bubble.BubbleLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.address.AddressRecommendMobileInfoData

class AddressDetailRecommendPhoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BubbleLayout(context, attrs, defStyleAttr) {

    private var viewBinding: AddressDetailRecommentdPhoneViewLayoutBinding? = null

    private var data: List<AddressRecommendMobileInfoData>? = null

    private var mOnRecommendPhoneClickBlock: ((AddressRecommendMobileInfoData) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        viewBinding = AddressDetailRecommentdPhoneViewLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun updateViewWithData(data: List<AddressRecommendMobileInfoData>) {
        // Old rows are removed first so that repeated updates replace the list instead of adding
        // to it.
        viewBinding?.llMobilesContainer?.removeAllViews()

        this.data = data

        // The first five entries are taken before incomplete ones are skipped, so a skipped entry
        // still uses a slot: six entries with the second incomplete give four rows.
        data.take(MOBILE_MAX_COUNT).forEach {
            addRecommendPhoneItemView(it)
        }
    }

    fun getViewData(): List<AddressRecommendMobileInfoData>? = data

    fun setRecommendPhoneClickBlock(block: ((AddressRecommendMobileInfoData) -> Unit)? = null) {
        mOnRecommendPhoneClickBlock = block
    }

    private fun addRecommendPhoneItemView(data: AddressRecommendMobileInfoData) {
        // Mobile, country code and country name must all be non-blank, even though the country
        // name is never displayed.
        if (data.mobile.isNullOrEmptyOrBlank() || data.mobileCountryCode.isNullOrEmptyOrBlank() || data.mobileCountryName.isNullOrEmptyOrBlank()) return

        // A code such as "86" becomes "+86", and one already starting with "+", such as "+1",
        // stays as it is.
        val countryCode = if (data.mobileCountryCode!!.startsWith(COUNTRY_CODE_PREFIX)) {
            data.mobileCountryCode!!
        } else {
            COUNTRY_CODE_PREFIX + data.mobileCountryCode!!
        }
        val item = AddressDetailRecommentdPhoneItemViewLayoutBinding.inflate(
            context.inflater, viewBinding?.llMobilesContainer, true
        )
        item.tvMobileCountryCode.text = countryCode
        item.tvRecommendMobile.text = data.mobile
        // Adds 5dp of vertical padding, converted to pixels.
        item.root.setPadding(0, 5.dp2px(), 0, 5.dp2px())

        item.root.onNoDoubleClickListener {
            // The block is read at tap time, so a later setRecommendPhoneClickBlock also applies
            // to rows already shown, and passing null turns the taps off.
            mOnRecommendPhoneClickBlock?.invoke(data)
        }
    }

    companion object {
        private const val MOBILE_MAX_COUNT = 5
        private const val COUNTRY_CODE_PREFIX = "+"
    }

}
