/*
 * Shows the address's building type as one card row and reports taps and edits on it. initData
 * resolves the model's building type into an enum, falling back to OTHER's type when there is
 * none. It puts that enum's desc into the name field and decides whether the label gets a question
 * icon and becomes tappable. A tap on the card goes to the listener's onBuildingTypeChanged, and a
 * tap on a tappable label goes to onBuildingTypePromptClick. Each text change in the name field
 * fires mOnDataChangedBlock with this card. The card is never required, and buildSaveRequest
 * writes the stored type with the same OTHER fallback.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailBuildingTypeTitleLayoutBinding
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build
import com.ca.jalvabex.address.create.model.BuildingTypeEnum
import com.ca.jalvabex.address.create.model.findBuildingType
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import org.jetbrains.anko.horizontalPadding

class AddressDetailBuildingTypeCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<AddressDetailBuildingTypeTitleLayoutBinding, AddressBuildingTypeTitleModel>(
        context, attrs, defStyleAttr), AddressCardView {

    //<editor-fold desc="Override">

    override fun isRequired(): Boolean = false

    // With no viewData or a null type, OTHER's type is written, so the saved value matches the
    // type shown by initData and passed to the click callbacks.
    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        request.buildingType(viewData?.buildingType ?: BuildingTypeEnum.OTHER.type)
    }

    // It is fired from afterTextChanged of the name field, so the setText in initData can fire it
    // as well, not only user edits.
    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    //</editor-fold>

    interface OnAddressBuildingTypeClickListener {
        /**
         * Called for a tap anywhere on the card, with the enum of the currently stored type.
         */
        fun onBuildingTypeChanged(buildingTypeEnum: BuildingTypeEnum)
        /**
         * Reached only when initData left the label clickable, which requires a type other than
         * OTHER or HOUSE and a cached zh-CN or zh-TW language.
         */
        fun onBuildingTypePromptClick(buildingTypeEnum: BuildingTypeEnum)
    }

    // Only one listener is held, so a second call to the setter replaces the first.
    private var mOnAddressBuildingTypeClickListener: OnAddressBuildingTypeClickListener? = null

    fun setOnAddressBuildingTypeClickListener(listener: OnAddressBuildingTypeClickListener) {
        mOnAddressBuildingTypeClickListener = listener
    }

    override fun createViewBinding(): AddressDetailBuildingTypeTitleLayoutBinding {
        return AddressDetailBuildingTypeTitleLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        horizontalPadding =
            context.resources.getDimensionPixelSize(R.dimen.address_detail_item_padding_horizontal)
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
        }

        this.onNoDoubleClickListener {
            mOnAddressBuildingTypeClickListener?.onBuildingTypeChanged(
                findBuildingType(viewData?.buildingType ?: BuildingTypeEnum.OTHER.type)
            )
        }

        // The label's clickable flag is set in initData, so this branch follows the last bound
        // data. When the flag is false, the tap goes to viewBinding.root's performClick instead of
        // opening the prompt.
        viewBinding.tvBuildingTypeLabel.onNoDoubleClickListener {
            if (it.isClickable) {
                mOnAddressBuildingTypeClickListener?.onBuildingTypePromptClick(
                    findBuildingType(viewData?.buildingType ?: BuildingTypeEnum.OTHER.type)
                )
            } else {
                viewBinding.root.performClick()
            }
        }

        viewBinding.tvBuildingTypeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mOnDataChangedBlock?.invoke(this@AddressDetailBuildingTypeCardView)
            }
        })
    }

    // For example, HOUSE always gets the plain label. A type that is neither OTHER nor HOUSE gets
    // the label plus a 12sp question icon under "zh-TW", but the plain label under any other
    // cached language.
    override fun initData(data: AddressBuildingTypeTitleModel?) {
        val buildingTypeEnum =
            findBuildingType(data?.buildingType ?: BuildingTypeEnum.OTHER.type)
        viewBinding.tvBuildingTypeName.setText(buildingTypeEnum.desc)

        // The cached value is compared with the exact strings "zh-CN" and "zh-TW", so any other
        // value, including a null one, falls into the plain-label branch.
        val language =
            InternationalLanguageManager.instance.getCachedLanguageType(context)
        // The building type prompt is only offered for Chinese languages
        if (buildingTypeEnum == BuildingTypeEnum.OTHER
            || buildingTypeEnum == BuildingTypeEnum.HOUSE
            || (language != "zh-CN" && language != "zh-TW")) {
            viewBinding.tvBuildingTypeLabel.isClickable = false
            viewBinding.tvBuildingTypeLabel.text =
                context.getString(R.string.address_detail_building_type_label)
        } else {
            viewBinding.tvBuildingTypeLabel.isClickable = true
            viewBinding.tvBuildingTypeLabel.text =
                (context.getString(R.string.address_detail_building_type_label) +
                        IconFonts.QUESTION.build(sp = 12))
        }
    }

    override fun checkCardInfo(): Pair<Boolean, String> {
        return ofSuccessResult()
    }

}
