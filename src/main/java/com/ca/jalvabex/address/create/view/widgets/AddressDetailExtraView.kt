/*
 * Shows an optional address note field inside the address form as a non-required card. initData
 * hides the view for null data; otherwise it fills in the saved note or shows a hint. Every edit
 * to the note fires the data-changed callback with this view. buildSaveRequest copies whatever
 * text the field currently holds into the request builder.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailDeliveryOptionExtraInfoLayoutBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * 地址配送选项的补充信息 layout，包括：地址补充信息
 **/
class AddressDetailExtraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<AddressDetailDeliveryOptionExtraInfoLayoutBinding, AddressExtraDataModel?>(
    context, attrs, defStyleAttr
), AddressCardView {
    override fun isRequired() = false

    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    override fun setOnDataChangedBlock(block: ((AddressCardView) -> Unit)?) {
        super.setOnDataChangedBlock(block)
    }

    override fun showErrorHint() {
        super.showErrorHint()
    }

    /**
     * There is no validation here: any note text, including empty, passes.
     */
    override fun checkCardInfo(): Pair<Boolean, String> = ofSuccessResult()

    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        // The raw field text is passed on as it is, so an empty note is sent as an empty string
        // rather than null.
        request.addressNote(getAddressNotesText())
    }

    override fun createViewBinding(): AddressDetailDeliveryOptionExtraInfoLayoutBinding =
        AddressDetailDeliveryOptionExtraInfoLayoutBinding.inflate(
            context.getInflater(),
            this@AddressDetailExtraView
        )

    override fun initViews() {
        // TextWatcher also fires on programmatic setText, so a later initData that sets the text
        // can trigger the callback too.
        viewBinding.tvAddressNoteContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                mOnDataChangedBlock?.invoke(this@AddressDetailExtraView)
            }
        })
    }

    override fun initData(data: AddressExtraDataModel?) {
        // Null data hides the whole view; a later bind with non-null data makes it visible again.
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // A note counts as present only when it is not null, empty or blank. A present note is
        // shown in bold; otherwise the text is cleared and a hint is shown in normal style.
        if (data.addressNote.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvAddressNoteContent.text = data.addressNote
            viewBinding.tvAddressNoteContent.setTextStyleCompat(TextStyleCompatEnum.BOLD)
        } else {
            viewBinding.tvAddressNoteContent.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            // Clearing the text stops a note from an earlier bind lingering when the view is
            // rebound without one.
            viewBinding.tvAddressNoteContent.text = ""
            // The data's own hint is used when it is non-blank; otherwise the default string
            // resource is shown.
            viewBinding.tvAddressNoteContent.hint = if (data.hint.isNotNullOrEmptyOrBlank()) {
                data.hint
            } else {
                context.getString(R.string.address_detail_note_hint)
            }
        }
    }

    /**
     * Reads the live field, so the result reflects the user's edits rather than the bound model.
     */
    fun getAddressNotesText(): String? {
        return viewBinding.tvAddressNoteContent.text?.toString()
    }

}
