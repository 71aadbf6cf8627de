/*
 * A rounded, light-grey search box for typing a coupon code, built by inflating its binding into
 * itself during construction. A text watcher keeps the clear icon visible only while the field
 * holds text. Tapping that icon empties the field, which in turn hides the icon. The keyboard's
 * search action is forwarded to a callback registered through setSearchClickBlock, and callers
 * read the typed code through isNullOrEmpty and getEditContent.
 */
package com.ca.jalvabex.coupon.code.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.RedeemCouponCodeInputViewBinding
import ca.jalvabex.common.ktx.shapeDrawable
import org.jetbrains.anko.backgroundDrawable

class RedeemCouponCodeInputView : RelativeLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Every shorter constructor delegates here, so initView runs exactly once per instance,
     * whichever constructor the layout inflater uses.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    private var searchClickBlock: (() -> Unit)? = null

    private fun initView() {
        backgroundDrawable = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F5F7FA))
            setCornerRadius(dp2px(20f))
        }

        // Passing this as the parent attaches the inflated children directly to this layout;
        // viewBinding must be set here before the listeners below read it.
        viewBinding = RedeemCouponCodeInputViewBinding.inflate(LayoutInflater.from(context), this)

        viewBinding.etCouponCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewBinding.ivClearContent.visibility = if (s.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Only the search action is consumed and returns true, even when no callback is set; every
        // other action returns false so the default handling still runs.
        viewBinding.etCouponCode.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchClickBlock?.invoke()
                    true
                }
                else -> false
            }
        }

        viewBinding.ivClearContent.setOnClickListener {
            viewBinding.etCouponCode.setText("")
        }
    }

    private lateinit var viewBinding: RedeemCouponCodeInputViewBinding

    fun isNullOrEmpty(): Boolean {
        return viewBinding.etCouponCode.text.isNullOrEmpty()
    }

    fun getEditContent(): String {
        return viewBinding.etCouponCode.text.toString()
    }

    fun setSearchClickBlock(block: (() -> Unit)?) {
        searchClickBlock = block
    }
}
