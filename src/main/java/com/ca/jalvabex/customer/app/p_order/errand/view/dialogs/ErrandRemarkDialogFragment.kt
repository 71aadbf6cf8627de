/*
 * Shows a bottom-anchored dialog for typing an errand order remark, with an optional hint, a
 * length limit and tappable quick tags. The caller goes through showDialog, which registers a
 * fragment-result listener, packs the current remark and input info into arguments, and shows the
 * dialog. initView styles the views and wires the close, confirm and text-watcher logic, and
 * initData fills in the stored remark, hint and tags. On confirm, a changed text goes back through
 * the fragment manager to that listener, which hands it to onRemarkBlock.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandRemarkInputInfoData
import com.ca.jalvabex.customer.app.p_order.errand.view.adapter.ErrandRemarkQuickTagAdapter
import com.ca.jalvabex.customer.databinding.ErrandOrderRemarkDialogLayoutBinding

/**
 * @Description 跑腿留言输入Dialog
 *
 */
class ErrandRemarkDialogFragment :
    KTXSupportBaseDialogFragment<ErrandOrderRemarkDialogLayoutBinding, ErrandRemarkDialogPresenter>(),
    ErrandRemarkDialogContact.View {

    companion object {
        private const val KEY_REMARK = "remark"
        private const val KEY_REMARK_INPUT_INFO = "remarkInputInfo"

        private const val REQUEST_ERRAND_INPUT_REMARK = "request_errand_input_remark"
        private const val RESULT_ERRAND_INPUT_REMARK = "result_errand_input_remark"

        private const val FRAGMENT_TAG = "errand_order_remark_fragment"

        /**
         * 显示跑腿来留言Dialog
         *
         * @param lifecycleOwner 用来注册生命周期监听所需
         * @param fragmentManager 用来显示Dialog和接收FragmentResult监听所需
         * @param remark  留言
         * @param remarkInputInfoData  留言信息
         * @param onRemarkBlock 留言回调
         */
        fun showDialog(
            lifecycleOwner: LifecycleOwner,
            fragmentManager: FragmentManager,
            remark: String?,
            remarkInputInfoData: ErrandRemarkInputInfoData?,
            onRemarkBlock: ((String?) -> Unit)?
        ): ErrandRemarkDialogFragment {
            // The listener is registered before the dialog is shown and is tied to lifecycleOwner.
            // A later call with the same request key replaces it in the fragment manager. The key
            // and result entry are checked again so only a real remark result reaches
            // onRemarkBlock.
            fragmentManager.setFragmentResultListener(
                REQUEST_ERRAND_INPUT_REMARK,
                lifecycleOwner
            ) { requestKey, result ->
                if (requestKey == REQUEST_ERRAND_INPUT_REMARK && result.containsKey(
                        RESULT_ERRAND_INPUT_REMARK
                    )
                ) {
                    val dateInfo = result.getString(RESULT_ERRAND_INPUT_REMARK, null)
                    onRemarkBlock?.invoke(dateInfo)
                }
            }
            // The values travel as arguments so they survive recreation of the dialog, and the
            // property delegates below read them back under the same keys.
            val bundle = bundleOf(
                KEY_REMARK to remark,
                KEY_REMARK_INPUT_INFO to remarkInputInfoData
            )
            val errandRemarkDialogFragment = fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                ErrandRemarkDialogFragment::class.java.name
            ).apply {
                arguments = bundle
            } as ErrandRemarkDialogFragment
            errandRemarkDialogFragment.showAllowingStateLoss(
                fragmentManager, FRAGMENT_TAG
            )
            // The shown instance is returned so the caller can keep a reference to it.
            return errandRemarkDialogFragment
        }
    }

    private val remark by IntentStringProperty(KEY_REMARK)

    private val remarkInputInfoData by IntentParcelableProperty<ErrandRemarkInputInfoData>(
        KEY_REMARK_INPUT_INFO
    )

    /**
     * A quick tag's text is appended at the end of the input, so afterTextChanged also caps and
     * counts tag text.
     */
    private val itemClickBlock: ((String) -> Unit) = {
        viewBinding.etRemarkDialogInput.append(it)
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.OrderTipDialogFragmentStyle)
    }

    /**
     * The window spans the full width, is 650dp tall and sits at the bottom. It is made
     * transparent so the rounded white background set on the root in initView shows its corners.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val window = dialog?.window
        val windowLayoutParams = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = dp2px(650)
        }
        // The modified attributes are assigned back to the window so the new width and height are
        // applied.
        dialog?.window?.attributes = windowLayoutParams
        window?.setGravity(Gravity.BOTTOM)
        // 设置透明
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.statusBarColor = Color.TRANSPARENT
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ErrandOrderRemarkDialogLayoutBinding =
        ErrandOrderRemarkDialogLayoutBinding.inflate(inflater, container, false)

    override fun createFactory(): IPresenter.Factory<ErrandRemarkDialogPresenter> =
        IPresenter.Factory<ErrandRemarkDialogPresenter> { ErrandRemarkDialogPresenter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            // While the keyboard is visible, the confirm button's bottom margin is set to the
            // keyboard height so the button sits above it. The margin goes back to 0 when the
            // keyboard hides. The insets are returned unchanged so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val isInputShown = insets.isVisible(WindowInsetsCompat.Type.ime())
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                flRemarkDialogSure.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = if (isInputShown) imeHeight else dp2px(0)
                }
                insets
            }

            root.background = shapeDrawable {
                setColor(requireContext().getCompatColor(R.color.common_color_FFFFFF))
                // The eight values are x/y radius pairs for the top-left, top-right, bottom-right
                // and bottom-left corners. Only the two top corners are rounded, to 16dp, because
                // the sheet is attached to the bottom edge.
                setCornerRadii(
                    floatArrayOf(
                        dp2px(16f),
                        dp2px(16f),
                        dp2px(16f),
                        dp2px(16f),
                        0f,
                        0f,
                        0f,
                        0f
                    )
                )
            }

            llInputLayout.background = shapeDrawable {
                setColor(requireContext().getCompatColor(R.color.color_F6F6F6))
                setCornerRadius(dp2px(10f))
                setStroke(
                    dp2px(0.5f).toInt(), requireContext().getCompatColor(R.color.common_color_E0E0E0)
                )
            }

            ivRemarkDialogClose.onNoDoubleClickListener {
                // Closing posts no result, so onRemarkBlock is not called.
                dismissAllowingStateLoss()
            }

            tvRemarkDialogSure.onNoDoubleClickListener {
                val dialogInputEt = etRemarkDialogInput.text
                // A result is posted only when the text differs from the remark passed in. If that
                // remark was null, even an empty field differs, so "" is delivered.
                if (dialogInputEt?.toString() != remark) {
                    parentFragmentManager.setFragmentResult(
                        REQUEST_ERRAND_INPUT_REMARK,
                        bundleOf(RESULT_ERRAND_INPUT_REMARK to etRemarkDialogInput.text?.toString())
                    )
                }
                dismissAllowingStateLoss()
            }

            etRemarkDialogInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit lands here: typing, setText from initData, and appended quick tags.
                // When the limit is exceeded, the tail is deleted and a toast shows the limit. The
                // cursor is then moved to the end.
                override fun afterTextChanged(s: Editable?) {
                    // Deleting the tail inside afterTextChanged makes the Editable call this
                    // watcher again. That second pass sees the trimmed length and goes to the else
                    // branch. For example, with a limit of 100 and a paste that reaches 105
                    // characters, characters 100 to 104 are removed, the toast shows 100, and the
                    // counter reads a red "100/100".
                    s?.let {
                        val newLength = it.length
                        val maxLength = inputMaxLength()
                        if (newLength > maxLength) {
                            //超出长度
                            it.delete(maxLength, newLength)
                            showToast(getString(R.string.errand_order_input_remark_dialog_tips,
                                maxLength))
                            updateCounter(maxLength)
                        } else {
                            updateCounter(newLength)
                        }
                        etRemarkDialogInput.setSelection(it.length)
                    }
                }
            }
            )
        }

    }

    /**
     * The counter turns red once the length reaches the limit, not only when it goes past it. With
     * a limit of 100, "99/100" is gray and "100/100" is red.
     */
    private fun updateCounter(newLength: Int) {
        val maxLength = inputMaxLength()
        viewBinding.tvRemarkDialogCounter.text = getCounterTxt(
            newLength.toString(),
            maxLength.toString(),
            newLength >= maxLength
        )
    }

    /**
     * Only leftTxt is colored. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over the
     * "/rightTxt" appended after it, so that part keeps the view's default color.
     */
    private fun getCounterTxt(
        leftTxt: String, rightTxt: String, isRed: Boolean = false
    ): SpannedString {
        val spannable = SpannableStringBuilder()
        val textColorSpan = ForegroundColorSpan(
            if (isRed) ContextCompat.getColor(requireContext(), R.color.common_color_FF3A51) else ContextCompat.getColor(
                requireContext(), R.color.common_color_999999
            )
        )
        spannable.apply {
            var start: Int = length
            append(leftTxt)
            setSpan(textColorSpan, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("/$rightTxt")
        }
        return SpannedString(spannable)
    }

    /**
     * Falls back to 100 when there is no remarkInputInfoData or it gives no maxLength.
     */
    private fun inputMaxLength(): Int = remarkInputInfoData?.maxLength ?: 100

    /**
     *  初始化Data加载
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.apply {
            // This formatted text shows only until the first edit. A non-blank remark set just
            // below goes through the text watcher at once, which replaces it with the counter and
            // trims the remark to the limit if it is longer.
            tvRemarkDialogCounter.text = String.format(
                getString(R.string.errand_order_input_remark_dialog_characters_count),
                inputMaxLength()
            )
            if (remark.isNotNullOrEmptyOrBlank()) {
                etRemarkDialogInput.setText(remark)
            }
            if (remarkInputInfoData?.inputHint.isNotNullOrEmptyOrBlank()) {
                etRemarkDialogInput.hint = remarkInputInfoData?.inputHint
            }
            // takeIf turns an empty list into null, so a missing list and an empty list both hide
            // the quick-tag section.
            val quickList =
                remarkInputInfoData?.quickTags?.takeIf { it.isNotEmpty() }
            if (quickList != null) {
                remarkDialogQuickTags.visibility = View.VISIBLE
                tvRemarkDialogQuick.visibility = View.VISIBLE
                val quickTagAdapter =
                    ErrandRemarkQuickTagAdapter(quickList).apply {
                        setItemClickBlock(this@ErrandRemarkDialogFragment.itemClickBlock)
                    }
                remarkDialogQuickTags.setTagFlowAdapter(quickTagAdapter, 2)
            } else {
                remarkDialogQuickTags.visibility = View.GONE
                tvRemarkDialogQuick.visibility = View.GONE
            }
        }
    }
}
