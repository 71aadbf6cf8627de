/*
 * Shows an address-form card for the chosen delivery option, its call-on-arrival flag, an address
 * note and the first address photo, and writes them into a save request. initData fills the views
 * from a model, or hides the card when given null. Three click areas report to one listener with
 * the current selection, a call flag and which area was tapped. The call flag is kept in its own
 * field, so a later model without the flag does not clear it. checkCardInfo fails while no option
 * type is selected, and buildSaveRequest then writes an empty string for it.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailDeliveryOptionCardLayoutBinding
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionClickViewType

import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel

import kotlin.Pair
import kotlin.Unit

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class AddressDeliveryOptionCardView: KTXSupportConstraintLayout<AddressDetailDeliveryOptionCardLayoutBinding, AddressDeliveryOptionCardModel>, AddressCardView{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr)

    /**
     * Only one listener is held: setting another replaces it, and with none set the clicks do
     * nothing.
     */
    private var mClickListener: OnAddressDeliveryOptionCardViewListener? = null

    fun setOnAddressDeliveryOptionCardViewListener(listener: OnAddressDeliveryOptionCardViewListener){
        this.mClickListener = listener
    }

    override fun createViewBinding(): AddressDetailDeliveryOptionCardLayoutBinding {
        return AddressDetailDeliveryOptionCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.address_detail_item_padding_horizontal)

        background = shapeDrawable {
            color = context.getCompatColor(R.color.common_color_FFFFFF)
        }

        // Fires on every title change, including the text set by initData and showErrorHint, and
        // passes this card to the data-changed block.
        viewBinding.tvDeliveryOptionTitle.doAfterTextChanged {
            mOnDataChangedBlock?.invoke(this)
        }

        // The three click handlers differ only in clickViewType. Each does nothing while viewData
        // is null, and each sends the model's own flag with null as false, not the stored field,
        // whose default is true.
        viewBinding.addressDeliveryOptionLayout.onNoDoubleClickListener {
            viewData?.let {
                mClickListener?.onDeliveryOptionCardClick(
                    selectedOption = it.selectedSubOptionModel,
                    isNeedCallPhone = it.isNeedCallPhone ?: false,
                    clickViewType = DeliveryOptionClickViewType.ADDRESS_OPTION
                )
            }
        }

        viewBinding.addressRemarkCardView.onNoDoubleClickListener {
            viewData?.let {
                mClickListener?.onDeliveryOptionCardClick(
                    selectedOption = it.selectedSubOptionModel,
                    isNeedCallPhone = it.isNeedCallPhone ?: false,
                    clickViewType = DeliveryOptionClickViewType.ADDRESS_NOTES
                )
            }
        }

        viewBinding.ivDeliveryAddressPhotos.onNoDoubleClickListener {
            viewData?.let {
                mClickListener?.onDeliveryOptionCardClick(
                    selectedOption = it.selectedSubOptionModel,
                    isNeedCallPhone = it.isNeedCallPhone ?: false,
                    clickViewType = DeliveryOptionClickViewType.ADDRESS_PHOTO
                )
            }
        }
    }

    /**
     * initData overwrites this only with a non-null flag, so a true from one model survives a
     * later model whose flag is null.
     */
    private var isNeedCallPhone: Boolean? = null

    override fun initData(data: AddressDeliveryOptionCardModel?) {
        if (data?.isNeedCallPhone != null) {
            isNeedCallPhone = data?.isNeedCallPhone
        }
        if (data != null) {
            isVisible = true
            viewBinding.tvAddressDeliveryOptionCardTitle.setText(context.getString(R.string.ui_delivery_option_dialog_title))
            viewBinding.ivDeliveryOptionIcon.loadThumbnail(data.groupOptionIcon)
            // Builds text such as "Title 丨 <call text>". A null sub-option title is appended by
            // StringBuilder as the text null.
            viewBinding.tvDeliveryOptionTitle.setText(StringBuilder().apply {
                append(data.selectedSubOptionModel?.title)
                append(" 丨 ")
                // The suffix follows the stored call flag, the same value buildSaveRequest sends.
                if (isNeedCallPhone()) {
                    append(context.getString(R.string.address_detail_delivery_option_need_call_text_regex))
                } else {
                    append(context.getString(R.string.address_detail_delivery_option_disable_call_text))
                }
            }.toString())

            // Restores the normal color after showErrorHint may have set the warning color.
            viewBinding.tvDeliveryOptionTitle.textColor = context.getCompatColor(R.color.common_color_1B1D1D)

            // The note card gets the note and its example hint, and it adds its own fields in
            // buildSaveRequest.
            viewBinding.addressRemarkCardView.updateViewWithData(
                data = AddressExtraDataModel(
                    addressNote = data.addressNote,
                    hint = data.addressNotesEg
                )
            )
            updateAddressPhotosView(data.addressPhotos)
        } else {
            isVisible = false
        }
    }

    private fun updateAddressPhotosView(addressPhotos: List<String>?){
        // Only the first photo is shown, and a null or empty list hides the image view.
        val firstAddressPhotoUrl = addressPhotos?.firstOrNull()
        if (firstAddressPhotoUrl != null) {
            viewBinding.ivDeliveryAddressPhotos.isVisible = true
            viewBinding.ivDeliveryAddressPhotos.load(firstAddressPhotoUrl)
        } else {
            viewBinding.ivDeliveryAddressPhotos.isVisible = false
        }
    }

    // Defaults to true when no value has been set
    fun isNeedCallPhone(): Boolean = isNeedCallPhone ?: true


    fun getReceivingWayType() : String?{
        return viewData?.selectedSubOptionModel?.type
    }

    /**
     * Passes as soon as the selected sub-option has a type, whatever the call flag, note or photos
     * are.
     */
    override fun checkCardInfo(): Pair<Boolean, String> {
        if (getReceivingWayType() == null) {
            return ofFailResult(context.getString(R.string.ui_delivery_option_dialog_un_selected_text))
        } else {
            return ofSuccessResult()
        }
    }

    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        // A card whose data never set the flag saves true here.
        request.arriveCallUp(isNeedCallPhone())
        // With no selected type, the request gets an empty string rather than null.
        request.receivingWay(getReceivingWayType() ?: "")
        // Photos come from the model, so the whole list is sent, not only the first one shown.
        request.addressPhotos(viewData?.addressPhotos)

        viewBinding.addressRemarkCardView.buildSaveRequest(request)
    }

    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    fun getAddressNotesText(): String? = viewBinding.addressRemarkCardView.getAddressNotesText()

    /**
     * After the base error handling, the title shows the not-selected text in the warning color.
     * This change also fires the data-changed block, and the next initData restores both the text
     * and the color.
     */
    override fun showErrorHint() {
        super.showErrorHint()
        viewBinding.tvDeliveryOptionTitle.run {
            text = context.getString(R.string.ui_delivery_option_dialog_un_selected_text)
            textColor = context.getCompatColor(R.color.common_color_FF9800)
        }
    }

    fun getAddressPhotos(): List<String>?{
        return viewData?.addressPhotos
    }

    override fun isRequired() = true

    interface OnAddressDeliveryOptionCardViewListener{
        fun onDeliveryOptionCardClick(selectedOption: OrderDeliverySubOptionModel?, isNeedCallPhone: Boolean?, clickViewType: DeliveryOptionClickViewType)
    }
}
