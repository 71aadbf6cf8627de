/*
 * Provides a reusable input view that combines a country selector with a phone field that groups
 * its digits. Data passed in reaches initData, which sets the grouping pattern, the country-number
 * label and the phone text. updateCountryInfo rebuilds that data with the digits already typed, so
 * a country change keeps the number. A single listener receives country taps and phone text
 * changes, and callers read back the country name from the data, the number from the label and the
 * digits without separators.
 */
package ca.jalvabex.android.login.view.cardView

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet

import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.LoginCountryPhoneInputViewBinding
import ca.jalvabex.android.login.widget.FTFormatEditText
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import org.jetbrains.anko.horizontalPadding

/**
 * 登录/注册 公用的手机号 + 国家码输入view
 */
class FTLoginCountryAndPhoneInputView: KTXSupportConstraintLayout<LoginCountryPhoneInputViewBinding, FTLoginCountryAndPhoneData> {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 初始化EditText的格式
     */
    private fun setPhoneEditTextFormat(countryCode: String?) {
        // CN uses group sizes 3, 4 and 4 (11 digits); every other code, null included, uses 3, 3
        // and 5. Both patterns are joined by a space.
        if (TextUtils.equals("CN", countryCode)) {
            viewBinding.etLoginMobile.setPattern(intArrayOf(3, 4, 4))
        } else {
            viewBinding.etLoginMobile.setPattern(intArrayOf(3, 3, 5))
        }
        viewBinding.etLoginMobile.setSeparator(" ")
    }

    /**
     * 国家码选择点击监听
     */
    private var countryViewClick: OnCountryViewClickListener? = null
    /**
     * Only one listener is kept: a new call replaces the old one, and null turns off both
     * callbacks.
     */
    fun setOnCountryViewClickListener(countryViewClick: OnCountryViewClickListener?) {
        this.countryViewClick = countryViewClick
    }

    /**
     * 获取国家码名称
     */
    val countryName: String?
        get() {
            // Comes from the last data given to the view, not from the label, so it is null until
            // data has been set.
            val data = viewData
            return data?.countryCode
        }

    /**
     * 获取国家码数字
     */
    val countryNum: String
        get() = viewBinding.tvCountryNum.text.toString()

    /**
     * 获取国家码数字(不带+号)
     */
    val countryNumNotPlus: String
        get() = viewBinding.tvCountryNum.text.toString().replace("+", "")


    override fun createViewBinding(): LoginCountryPhoneInputViewBinding {
        return LoginCountryPhoneInputViewBinding.inflate(context.getInflater(), this)
    }

    /**
     * Sets the input background and 20dp side padding, then wires the country tap, the clear icon
     * and the text watcher.
     */
    override fun initViews() {
        setBackgroundResource(R.drawable.ft_login_bg_input_shape)
        horizontalPadding = 20.dp2px()

        // 打开国家码选择界面
        viewBinding.llCountryLayout.onNoDoubleClickListener {
            countryViewClick?.onViewClick()
        }
        viewBinding.ivClear.onNoDoubleClickListener {
            viewBinding.etLoginMobile.setText("")
        }
        viewBinding.etLoginMobile.setOnTextChangeListener(object: FTFormatEditText.OnTextChangeListener{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The clear icon shows only while the field holds text, and the listener is told after
            // each change.
            override fun afterTextChanged(s: Editable) {
                viewBinding.ivClear.visibility = if (TextUtils.isEmpty(s.toString())) GONE else VISIBLE
                countryViewClick?.onPhoneTextChanged()
            }
        })
    }

    override fun initData(data: FTLoginCountryAndPhoneData?) {
        setPhoneEditTextFormat(data?.countryCode)
        // A null country number becomes "", so the label shows the placeholder format with nothing
        // filled in.
        viewBinding.tvCountryNum.text = resources.getString(R.string.ft_login_common_country_code_placeholder, data?.countryNum ?: "")
        viewBinding.etLoginMobile.setTextToSeparate(data?.phoneNum)
    }

    fun getMobileNum(): String {
        // Returns the field text with the separators removed, for example digits only instead of
        // "138 1234 5678".
        return viewBinding.etLoginMobile.nonSeparatorText
    }

    /**
     * 更新国家码和手机号相关 信息
     */
    fun updateCountryInfo(countryCode: String?, countryNum: String?) {
        // The current digits are read before the data is replaced, so they are laid out again
        // under the new country's pattern.
        updateViewWithData(FTLoginCountryAndPhoneData(
            countryCode,countryNum, viewBinding.etLoginMobile.nonSeparatorText))
    }

    /**
     * Hosts implement this to open country selection and to react to every edit of the phone
     * number.
     */
    interface OnCountryViewClickListener {
        fun onViewClick()
        fun onPhoneTextChanged()
    }
}
