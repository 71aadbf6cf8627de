/*
 * A reusable form card for one building detail, built from an AddressBuildingTypeFormModel. The
 * model supplies the title, hint, prefilled content, whether the field is required, an error
 * message and a formTag. initData shows and fills the card, or hides it when the model is null.
 * isRequired, checkCardInfo, showErrorHint and buildSaveRequest all read viewData from the base
 * class, and formTag decides which SaveAddressRequestBuilder setter receives the text. Text edits
 * notify mOnDataChangedBlock and reset the hint styling, as in the extra-information card.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailBuildingTypeFormLayoutBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.setMaxLengthInputFilter
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.address.create.model.AddressBuildingTypeFormModel
import com.ca.jalvabex.address.create.model.AddressExtraParamsKeyEnum
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.setHintTextColor
import org.jetbrains.anko.setHorizontalPadding

open class AddressDetailBuildingTypeFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<AddressDetailBuildingTypeFormLayoutBinding, AddressBuildingTypeFormModel>(
    context,
    attrs,
    defStyleAttr
), AddressCardView {

    /**
     * Assigned by the owner and invoked with this card after each text change.
     */
    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    override fun createViewBinding(): AddressDetailBuildingTypeFormLayoutBinding =
        AddressDetailBuildingTypeFormLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {

        setHorizontalPadding(context.resources.getDimensionPixelSize(R.dimen.address_detail_item_padding_horizontal))
        viewBinding.etBuildingTypeInputView.setMaxLengthInputFilter {
            context.showToast(context.getString(R.string.address_detail_input_too_long))
        }
        viewBinding.etBuildingTypeInputView.addTextChangedListener(object : TextWatcher {
            // Notifies first, then resets the hint colour and picks BOLD for non-empty text or
            // NORMAL for empty text.
            override fun afterTextChanged(s: Editable?) {
                mOnDataChangedBlock?.invoke(this@AddressDetailBuildingTypeFormView)
                viewBinding.etBuildingTypeInputView.setHintTextColor(viewBinding.etBuildingTypeInputView.context.getCompatColor(R.color.common_color_8F9494))
                if ((s?.length ?: 0) > 0) {
                    viewBinding.etBuildingTypeInputView.setTextStyleCompat(TextStyleCompatEnum.BOLD)
                } else {
                    viewBinding.etBuildingTypeInputView.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                }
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

    override fun initData(data: AddressBuildingTypeFormModel?) {
        // The return inside run exits initData for non-null data, so only a null model reaches the
        // GONE line.
        data?.run {
            visibility = View.VISIBLE
            viewBinding.tvBuildingTypeFormLabel.text = formTitle
            // An optional field gets the bracketed "optional" string appended to its hint, while a
            // required field shows formHint unchanged.
            viewBinding.etBuildingTypeInputView.hint =
                formHint + (if (!isRequired) viewBinding.etBuildingTypeInputView.context.getString(
                    R.string.address_detail_info_hint_optional_brackets
                ) else "")
            viewBinding.etBuildingTypeInputView.setText(formContent)
            return
        }
        visibility = View.GONE
    }

    /**
     * Without viewData the card counts as optional.
     */
    override fun isRequired(): Boolean {
        return viewData?.isRequired ?: false
    }

    /**
     * Passes when viewData is null or the field is optional. A required field fails when its text
     * is null, empty or blank, and a missing errorToastMsg then gives an empty message. Visibility
     * is not checked here.
     */
    override fun checkCardInfo(): Pair<Boolean, String> {
        return viewData?.run {
            if (isRequired) {
                if (viewBinding.etBuildingTypeInputView.text?.toString()
                        .isNotNullOrEmptyOrBlank()
                ) {
                    return ofSuccessResult()
                } else {
                    return ofFailResult(errorToastMsg ?: "")
                }
            } else ofSuccessResult()
        } ?: ofSuccessResult()
    }

    /**
     * Nothing changes unless the field is required and errorToastMsg is non-blank.
     */
    override fun showErrorHint() {
        if (isRequired()) {
            viewBinding.etBuildingTypeInputView.run {
                // viewData cannot be null here, because isRequired() returns true only when
                // viewData exists.
                viewData!!.errorToastMsg?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                    hint = it
                    setHintTextColor(context.getColor(R.color.common_color_FF9800))
                    setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                }
            }
        }
    }

    /**
     * A hidden card adds nothing. A visible card compares formTag against each enum type in turn.
     * For example, a tag equal to BUZZ_CODE.getType() sends the text to buzzCode, while a null or
     * unmatched tag writes nothing.
     */
    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        if (visibility == View.VISIBLE) {
            val text = viewBinding.etBuildingTypeInputView.text?.toString()
            val paramsKey = viewData?.formTag
            if (paramsKey == AddressExtraParamsKeyEnum.BUILDING_NAME.getType()) {
                request.buildingName(text)
            } else if (paramsKey == AddressExtraParamsKeyEnum.BUILDING_INSIDE.getType()) {
                request.buildingInside(text)
            } else if (paramsKey == AddressExtraParamsKeyEnum.ADDRESS_SUPPLEMENT.getType()) {
                request.addressSupplement(text)
            } else if (paramsKey == AddressExtraParamsKeyEnum.BUZZ_CODE.getType()) {
                request.buzzCode(text)
            } else if (paramsKey == AddressExtraParamsKeyEnum.UNIT_NUMBER.getType()) {
                request.unitNumber(text)
            }
        }
    }
}
