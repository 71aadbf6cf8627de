/*
 * Builds a labelled single-line input row for an order's email binding. Construction inflates the
 * layout and, when XML attributes are supplied, applies a hint and a length limit. A text watcher
 * then changes the field's alignment as it empties or fills. updateData fills the title, subtitle,
 * prefilled value and an optional description icon. Taps on the title or icon pass the description
 * to the listener registered through setEmailBindDesClickListener, and callers read the trimmed
 * input with getValue or take the EditText itself.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderSellTicketEmailBindEntity
import com.ca.jalvabex.customer.databinding.ViewEmailBindInfoBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class EmailBindInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initview during init, so every public method can use it once the constructor
     * returns.
     */
    private lateinit var viewBinding: ViewEmailBindInfoBinding
    /**
     * Read at click time, so a listener set after updateData still receives description clicks;
     * while it is null those clicks do nothing.
     */
    private var desClickListener: EmailBindViewDesClickListener? = null

    companion object {
        const val REGULAR_EMAIL = "@"
        /**
         * Fallback length limit, applied only when the view is inflated with an attribute set.
         */
        const val MAX_LEN = 20
    }

    init {
        initview(context, attrs)
    }

    private fun initview(context: Context, attributeSet: AttributeSet?) {
        viewBinding = ViewEmailBindInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // Without attributes, neither the hint nor a length filter is set, so input length is then
        // unbounded.
        if (attributeSet != null) {

            // The TypedArray is recycled once its values are read.
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.EmailBindView)
            val hintValue = typedArray
                .getResourceId(
                    R.styleable.EmailBindView_hint_value,
                    R.string.email_bind_name_hint
                )
            // Example: an XML max_len of 30 caps input at 30 characters, and omitting the
            // attribute gives 20.
            val max_len = typedArray
                .getInteger(
                    R.styleable.EmailBindView_max_len, MAX_LEN
                )
            typedArray.recycle()
            viewBinding.etNameValue.setHint(hintValue)
            // Assigning filters replaces any filters the EditText already had rather than adding
            // to them.
            viewBinding.etNameValue.filters = arrayOf(InputFilter.LengthFilter(max_len))
        }
        viewBinding.etNameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also fires for the setText call in updateData, so prefilled text gets the non-empty
            // alignment too.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val length = s.toString().length
                    // Empty text gets start gravity with right-to-left direction, and any
                    // character, even a single space, switches the field to end gravity and
                    // left-to-right.
                    if (length == 0) {
                        viewBinding.etNameValue.gravity = Gravity.START
                        viewBinding.etNameValue.textDirection = View.TEXT_DIRECTION_RTL
                    } else {
                        viewBinding.etNameValue.gravity = Gravity.END
                        viewBinding.etNameValue.textDirection = View.TEXT_DIRECTION_LTR
                    }
                }
            }
        })
    }

    /**
     * A null entity leaves all current texts, the value and the icon state untouched.
     */
    fun updateData(emailBindInfo: OrderSellTicketEmailBindEntity.EmailBindInfo?) {
        if (emailBindInfo != null) {
            viewBinding.tvNameTitle.text = emailBindInfo.title
            viewBinding.tvNameSubtitle.text = emailBindInfo.subTitle
            viewBinding.etNameValue.setText(emailBindInfo.rightTitle)
            // The description icon shows only when desc is present.
            viewBinding.ivNameDes.visibility =
                if (emailBindInfo.desc == null) GONE else View.VISIBLE
            // The title and the icon both forward the same description object to the listener.
            emailBindInfo.desc?.let { popValue ->
                viewBinding.tvNameTitle.onClick {
                    desClickListener?.desClick(popValue)
                }
                viewBinding.ivNameDes.onClick {
                    desClickListener?.desClick(popValue)
                }
            }
        }

    }

    fun setEmailBindDesClickListener(desClickListener: EmailBindViewDesClickListener?) {
        this.desClickListener = desClickListener
    }

    fun getValue() = viewBinding.etNameValue.text?.trim()?.toString()

    fun getValueEditView(): EditText {
        return viewBinding.etNameValue
    }
}
