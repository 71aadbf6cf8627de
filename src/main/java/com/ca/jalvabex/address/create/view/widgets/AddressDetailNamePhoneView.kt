/*
 * Builds the consignee card of the address form, where the user enters an English name, picks a
 * gender and enters a phone country code and a mobile number. initData fills the fields from an
 * AddressNameMobileModel. Edits to the name, phone and country code fields report back through
 * mOnDataChangedBlock, and checkCardInfo and buildSaveRequest later read the current view state
 * into a SaveAddressRequestBuilder. Picking a country is left to the caller through
 * setOnCountryNumberClickBlock, and the result comes back through updateMobileAndCountryCode or
 * updateMobileInfo. Those calls store the country name as a tag on the country code view, and
 * buildSaveRequest reads it from there.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailNamePhoneLayoutBinding
import ca.jalvabex.android.common.asActivity
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.setDigitsKeyListener
import ca.jalvabex.common.ktx.setMaxLengthInputFilter
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.address.create.findMobileFormatterByCountryCode
import com.ca.jalvabex.address.create.isEnAddressName
import com.ca.jalvabex.model.address.AddressRecommendMobileInfoData
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.common.widgets.edittext.FormatEditTextView

import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalPadding

/**
 * 地址填写页
 *
 * 收货人信息
 */
class AddressDetailNamePhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayoutCompat<AddressDetailNamePhoneLayoutBinding, AddressNameMobileModel>(
    context,
    attrs,
    defStyleAttr
),
    AddressCardView {
    // <editor-fold desc="Init Views">
    companion object {
        // 手机国家码的前缀
        private const val COUNTRY_CODE_PREFIX: String = "+"
    }

    // edittext的提示语
    private val nameEditTextFailReason: String by lazy {
        // Resolved on first use, this message serves as the failure reason in checkCardInfo and as
        // the error hint that showErrorHint puts on the name field.
        context.getString(R.string.address_detail_name_input_tip)
    }
    /**
     * Called with this card after each text change in the country code, name or phone fields,
     * including changes made from code. Gender taps do not call it.
     */
    override var mOnDataChangedBlock: ((card: AddressCardView) -> Unit)? = null
    /**
     * Used only as the checkCardInfo failure message. showErrorHint leaves the phone field's own
     * hint text unchanged.
     */
    private val phoneEditTextFailReason: String by lazy {
        context.getString(R.string.address_detail_mobile_input_tip)
    }
    /**
     * Stays null until setOnCountryNumberClickBlock is called, so until then taps on the country
     * code or its arrow do nothing.
     */
    private var mOnCountryCodeBlock: (() -> Unit)? = null

    override fun createViewBinding(): AddressDetailNamePhoneLayoutBinding {
        // Passing this as the parent attaches the inflated layout directly to the card.
        return AddressDetailNamePhoneLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.address_detail_item_padding_horizontal)
        background = shapeDrawable {
            color = context.getCompatColor(ca.jalvabex.common.R.color.common_color_FFFFFF)
        }
        viewBinding.apply {
            // The code text and the arrow icon both open the same caller-supplied picker block.
            tvCountryCode.onNoDoubleClickListener {
                mOnCountryCodeBlock?.invoke()
            }
            // Watching the country code text means updates from updateMobileAndCountryCode,
            // including clearing it to null, also notify mOnDataChangedBlock.
            tvCountryCode.addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mOnDataChangedBlock?.invoke(this@AddressDetailNamePhoneView)
                }
            })
            countryCodeArrowIcon.onNoDoubleClickListener {
                mOnCountryCodeBlock?.invoke()
            }
            // Taps on the label are forwarded to the icon, so the selection rules are kept in the
            // icon listeners only.
            tvSelectGentleman.onNoDoubleClickListener {
                ivSelectGentleman.performClick()
            }
            ivSelectGentleman.onNoDoubleClickListener {
                // Returning early on an already selected icon keeps exactly one gender selected.
                // The user cannot clear a choice by tapping; only updateGender's fallback branch
                // clears both icons.
                if (ivSelectGentleman.isSelected) {
                    return@onNoDoubleClickListener
                }
                ivSelectLady.isSelected = false
                ivSelectGentleman.isSelected = true
            }
            tvSelectLady.onNoDoubleClickListener {
                ivSelectLady.performClick()
            }
            ivSelectLady.onNoDoubleClickListener {
                if (ivSelectLady.isSelected) {
                    return@onNoDoubleClickListener
                }
                ivSelectGentleman.isSelected = false
                ivSelectLady.isSelected = true
            }
            nameEditText.apply {
                // Only ASCII letters and spaces are accepted. The filter also runs isEnAddressName
                // on each inserted chunk, so a chunk that fails is dropped as a whole with a
                // toast, and empty input yields an empty replacement.
                nameEditText.setDigitsKeyListener(
                    { InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD }, {
                        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
                    }, { source, start, end, _, _, _ ->
                        if (source.isNullOrEmpty()) {
                            ""
                        } else if (source.toString().isEnAddressName().not()){
                            showToast(context.getString(R.string.address_detail_name_en_input_tip))
                            ""
                        }else {
                            source
                        }
                    })
                // Caps the name at 30 characters and shows a toast when input goes past the cap.
                nameEditText.setMaxLengthInputFilter(30) {
                    context.showToast(context.getString(R.string.address_detail_input_too_long))
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        mOnDataChangedBlock?.invoke(this@AddressDetailNamePhoneView)
                        // Typing resets the hint colour to grey, which undoes the orange that
                        // showErrorHint sets.
                        hintTextColor = context.getCompatColor(
                            ca.jalvabex.common.R.color.common_color_8F9494
                        )
                        // Non-empty text is bold and empty text, where the hint shows, is normal.
                        // The phone field follows the same rule.
                        if ((s?.length ?: 0) > 0) {
                            setTextStyleCompat(TextStyleCompatEnum.BOLD)
                        } else {
                            setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                        }
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                })
            }
            phoneEditView.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        mOnDataChangedBlock?.invoke(this@AddressDetailNamePhoneView)
                        hintTextColor = context.getCompatColor(
                            ca.jalvabex.common.R.color.common_color_8F9494
                        )
                        if ((s?.length ?: 0) > 0) {
                            setTextStyleCompat(TextStyleCompatEnum.BOLD)
                        } else {
                            setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                        }
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                })
                // The Done action or an Enter key-down hides the keyboard and consumes the event.
                // Any other action returns false so the default handling still runs.
                setOnEditorActionListener { textView, actionId, keyEvent ->
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)
                    ) {
                        // If the context does not resolve to an activity, the keyboard stays open
                        // but the event is still consumed.
                        textView.context.asActivity()?.hideSoftKeyboard(textView)
                        return@setOnEditorActionListener true
                    } else {
                        return@setOnEditorActionListener false
                    }
                }
            }
        }
    }

    /**
     * With null data, every update receives null: the country code text is cleared and both gender
     * icons are deselected. The mobile number is written before the country code, whose update
     * installs that country's formatter on the phone field.
     */
    override fun initData(data: AddressNameMobileModel?) {
        viewBinding.apply {
            updateAddressName(data?.userName)
            updateMobile(data?.userMobile)
            updateMobileAndCountryCode(data?.countryCode, data?.countryName)
            updateGender(data?.gender)
        }
    }

    /**
     * This card is always required.
     */
    override fun isRequired(): Boolean = true

    // 对外暴露手机号输入框和国家码控件
    val phoneEditView: FormatEditTextView
        get() = viewBinding.phoneEditView

    val countryCodeView: AppCompatTextView
        get() = viewBinding.tvCountryCode

    /**
     * Keeps the block that the country code text and the arrow icon invoke when tapped.
     */
    fun setOnCountryNumberClickBlock(block: () -> Unit) {
        mOnCountryCodeBlock = block
    }

    /**
     * Both values must be present. Otherwise the code text is set to null, which makes
     * checkCardInfo fail on the country code. A code is shown with a single leading plus: "86"
     * becomes "+86", while "+86" stays as it is.
     */
    fun updateMobileAndCountryCode(countryCode: String?, countryName: String?) {
        if (countryCode.isNullOrEmptyOrBlank() || countryName.isNullOrEmptyOrBlank()) {
            viewBinding.tvCountryCode.text = null
        } else {
            // The check above guarantees countryCode is not null here.
            val newCountryCode = if (countryCode!!.startsWith(COUNTRY_CODE_PREFIX)) {
                countryCode
            } else {
                "$COUNTRY_CODE_PREFIX$countryCode"
            }
            viewBinding.tvCountryCode.text = newCountryCode
            // Stores the country name beside the code so buildSaveRequest can send it without a
            // separate field.
            viewBinding.tvCountryCode.setTag(
                R.id.address_detail_mobile_country_code_tag,
                countryName
            )
            // The formatter is looked up with countryCode exactly as passed in, with or without
            // the plus.
            val mobileFormatter = findMobileFormatterByCountryCode(countryCode)
            viewBinding.phoneEditView.setRegexFormatterWithUpdateText(mobileFormatter, true)
        }
    }
    // </editor-fold>

    // <editor-fold desc="Data Update">

    private fun updateAddressName(userName: String?) {
        // A stored name that fails isEnAddressName is dropped and the field is emptied, so the
        // user has to type it again.
        viewBinding.nameEditText.setText(if (userName.isEnAddressName()) userName else "")
    }

    private fun updateMobile(mobile: String?) {
        viewBinding.phoneEditView.apply {
            setText(mobile)
            // The cursor is moved only when the field has focus. Posting defers setSelection until
            // after the text update, so the cursor lands at the end of the final text.
            if (isFocused) {
                // 设置光标处理
                if (text?.isNotEmpty() == true) {
                    post {
                        setSelection(text?.length ?: 0)
                    }
                }
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Abstract Interface Implementation">

    override fun checkCardInfo(): Pair<Boolean, String> {
        // Checks run in order: name, then country code, then phone, and the first failure is
        // returned. A name of only spaces fails the first check.
        return if (viewBinding.nameEditText.text.isNullOrBlank()) {
            ofFailResult(nameEditTextFailReason)
        } else if (viewBinding.tvCountryCode.text.isNullOrEmpty()) {
            ofFailResult(context.getString(R.string.address_detail_mobile_county_code_tip))
        } else if (formatPhoneNumber(viewBinding.phoneEditView.text.toString()).isEmpty()) {
            ofFailResult(phoneEditTextFailReason)
        } else {
            ofSuccessResult()
        }
    }

    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        // The name is sent exactly as typed, without trimming.
        request.name(viewBinding.nameEditText.text.toString())
        // The value is null if updateMobileAndCountryCode has never stored a country name tag.
        request.mobileCountryName(
            viewBinding.tvCountryCode.getTag(R.id.address_detail_mobile_country_code_tag)
                ?.toString()
        )
        // The mobile is sent with hyphens and spaces removed, in the same form that checkCardInfo
        // validated.
        request.mobile(formatPhoneNumber(viewBinding.phoneEditView.text.toString()))
        // The gender is null when neither icon is selected.
        request.gender(
            if (viewBinding.ivSelectGentleman.isSelected) {
                UserGender.GENTLEMAN.type
            } else if (viewBinding.ivSelectLady.isSelected) {
                UserGender.LADY.type
            } else {
                null
            }
        )
    }

    /**
     * Both fields turn orange with the middle text style when blank. Only the name field also
     * swaps its hint to the failure text. The text watchers set the grey colour again once the
     * user types.
     */
    override fun showErrorHint() {
        viewBinding.apply {
            nameEditText.apply {
                if (text.isNullOrEmpty() || text.isNullOrBlank()) {
                    hint = nameEditTextFailReason
                    hintTextColor = context.getCompatColor(ca.jalvabex.common.R.color.common_color_FF9800)
                    setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                }
            }
            phoneEditView.apply {
                if (text.isNullOrEmpty() || text.isNullOrBlank()) {
                    hintTextColor = context.getCompatColor(ca.jalvabex.common.R.color.common_color_FF9800)
                    setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                }
            }
        }
    }

    // </editor-fold>

    private fun updateGender(gender: String?) {
        // Calling performClick runs the same exclusive-selection path as a user tap. A null or
        // unrecognised gender clears both icons.
        if (gender == UserGender.GENTLEMAN.type) {
            viewBinding.ivSelectGentleman.performClick()
        } else if (gender == UserGender.LADY.type) {
            viewBinding.ivSelectLady.performClick()
        } else {
            viewBinding.ivSelectLady.isSelected = false
            viewBinding.ivSelectLady.isSelected = false
            viewBinding.ivSelectGentleman.isSelected = false
            viewBinding.ivSelectGentleman.isSelected = false
        }
    }


    // <editor-fold desc="Utils">

    private fun formatPhoneNumber(phone: String): String = phone
        .trim { it <= ' ' }
        .replace("-", "")
        .replace(Regex(" "), "")

    // </editor-fold>

    fun updateMobileInfo(data: AddressRecommendMobileInfoData) {
        // The recommended mobile is set before the country code, in the same order as initData.
        updateMobile(data.mobile)
        updateMobileAndCountryCode(
            data.mobileCountryCode,
            data.mobileCountryName
        )
    }
}
