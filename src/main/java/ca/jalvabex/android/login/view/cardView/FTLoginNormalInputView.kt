/*
 * A single-line text input card that forwards every edit of its EditText to an optional
 * NormalInputChangedListener. initViews sets padding and background and wires two things: a clear
 * icon that empties the field, and a TextWatcher. The watcher relays each text callback and, after
 * every change, shows the clear icon only while the text is non-empty. Callers read the trimmed
 * text with getInputContent and can cap the length with setEditMaxLength.
 */
package ca.jalvabex.android.login.view.cardView

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.FtLoginNormalInputViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import org.jetbrains.anko.setHorizontalPadding

class FTLoginNormalInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<FtLoginNormalInputViewBinding, Void>(context, attrs, defStyleAttr) {
    private var inputChangedListener: NormalInputChangedListener? = null
    /**
     * A null maxLength leaves the current filters as they are. A value replaces the whole filter
     * array with a single LengthFilter, so any filters set earlier, such as from the layout, are
     * dropped.
     */
    fun setEditMaxLength(maxLength: Int?) {
        maxLength?.let {
            viewBinding.etInviteCodeInput.filters = arrayOf(
                InputFilter.LengthFilter(maxLength)
            )
        }

    }

    fun setInputChangedListener(inputChangedListener: NormalInputChangedListener) {
        this.inputChangedListener = inputChangedListener
    }

    fun getInputContent(): String {
        // Leading and trailing whitespace is removed, so "  ab1 " is returned as "ab1".
        return viewBinding.etInviteCodeInput.text?.trim().toString()
    }

    override fun createViewBinding(): FtLoginNormalInputViewBinding {
        return FtLoginNormalInputViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        setHorizontalPadding(dp2px(20))
        setBackgroundResource(R.drawable.ft_login_bg_input_shape)
        viewBinding.ivClear.onNoDoubleClickListener {
            // Clearing goes through the TextWatcher, so afterTextChanged hides this icon and the
            // listener sees the empty text.
            viewBinding.etInviteCodeInput.setText("")
        }
        viewBinding.etInviteCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                inputChangedListener?.run {
                    beforeTextChanged(s, start, count, after)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputChangedListener?.run {
                    onTextChanged(s, start, before, count)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing "a" shows the clear icon, and deleting that last character hides it
                // again.
                viewBinding.ivClear.isVisible = s.isNullOrEmpty().not()
                inputChangedListener?.onAfterTextChanged(s)
            }

        })
    }

    /**
     * This view takes no data, which is why the type argument is Void.
     */
    override fun initData(target: Void?) {}

}
