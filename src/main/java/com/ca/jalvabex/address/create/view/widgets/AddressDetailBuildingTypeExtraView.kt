/*
 * Shows a free-text field for supplementary address information inside the address form. initData
 * either fills the field and shows the card, or hides it when the model is null. A hidden card
 * then passes checkCardInfo and adds nothing in buildSaveRequest. Every text edit notifies
 * mOnDataChangedBlock and resets the hint colour and text weight, which undoes the colour and
 * weight set by showErrorHint.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailInfoExtraLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.setMaxLengthInputFilter
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.setHintTextColor
import org.jetbrains.anko.setHorizontalPadding

class AddressDetailBuildingTypeExtraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<AddressDetailInfoExtraLayoutBinding, AddressExtraModel>(
    context,
    attrs,
    defStyleAttr
), AddressCardView {

    /**
     * Used as the validation failure message and as the error hint, so the two texts always match.
     */
    private val buildingExtraTextFailReason by lazy {
        context.getString(R.string.address_detail_error_toast_miss_additional_information)
    }

    /**
     * Assigned by the owner and invoked with this card after every text change; when null, edits
     * notify no one.
     */
    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    override fun createViewBinding(): AddressDetailInfoExtraLayoutBinding =
        AddressDetailInfoExtraLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
        }
        setHorizontalPadding(context.resources.getDimensionPixelSize(R.dimen.address_detail_item_padding_horizontal))
        // title
        viewBinding.tvBuildingTypeFormLabel.text =
            context.getString(R.string.address_detail_additional_information_label_text)
        // content
        viewBinding.buildingTypeInputView.hint =
            context.getString(R.string.address_detail_additional_information_hint_text)
        // Overlong input only triggers a toast; the length limit itself comes from
        // setMaxLengthInputFilter.
        viewBinding.buildingTypeInputView.setMaxLengthInputFilter {
            context.showToast(context.getString(R.string.address_detail_input_too_long))
        }
        viewBinding.buildingTypeInputView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The owner is notified before the restyling, so it sees the new text while the hint
            // still carries any error colour.
            override fun afterTextChanged(s: Editable?) {
                mOnDataChangedBlock?.invoke(this@AddressDetailBuildingTypeExtraView)
                // Restores the grey hint colour after an orange error hint. The hint text set by
                // showErrorHint is left in place.
                viewBinding.buildingTypeInputView.setHintTextColor(viewBinding.buildingTypeInputView.context.getCompatColor(R.color.common_color_8F9494))
                // For example, typing "a" gives length 1 and BOLD, and clearing the field gives 0
                // and NORMAL; a null Editable counts as 0.
                if ((s?.length ?: 0) > 0) {
                    viewBinding.buildingTypeInputView.setTextStyleCompat(TextStyleCompatEnum.BOLD)
                } else {
                    viewBinding.buildingTypeInputView.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                }
            }
        })
    }

    /**
     * A null model hides the whole card, and that hidden state later changes what checkCardInfo
     * and buildSaveRequest do.
     */
    override fun initData(data: AddressExtraModel?) {
        if (data != null) {
            viewBinding.buildingTypeInputView.setText(data.extra)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Always required, whatever model is supplied.
     */
    override fun isRequired(): Boolean {
        return true
    }

    override fun checkCardInfo(): Pair<Boolean, String> {
        // Only an empty visible field fails. A single space has length 1 and passes, and a GONE
        // card always succeeds.
        if (visibility == View.VISIBLE && viewBinding.buildingTypeInputView.text?.length == 0) {
            return ofFailResult(buildingExtraTextFailReason)
        } else {
            return ofSuccessResult()
        }
    }

    /**
     * Only a visible card writes its text, as the address supplement.
     */
    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        if (visibility == View.VISIBLE) {
            request.addressSupplement(viewBinding.buildingTypeInputView.text?.toString())
        }
    }

    override fun showErrorHint() {
        viewBinding.buildingTypeInputView.setHint(buildingExtraTextFailReason)
        viewBinding.buildingTypeInputView.setHintTextColor(viewBinding.buildingTypeInputView.context.getCompatColor(R.color.common_color_FF9800))
        viewBinding.buildingTypeInputView.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
    }


}
