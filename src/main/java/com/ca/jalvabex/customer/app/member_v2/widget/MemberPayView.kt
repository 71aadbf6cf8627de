/*
 * Shows a membership purchase button whose background and text colours come from XML attributes
 * and whose title, price and popup text come from a MemberPayButtonInfoBean. Construction reads
 * the styled attributes, inflates the layout, wires the click to the listener and then applies the
 * resource ids. updateMemberPayView fills in the texts afterwards and can be called again with new
 * data.
 */
package com.ca.jalvabex.customer.app.member_v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.utils.NoDoubleClickListener
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.ViewMemberBuyLayoutBinding
import com.ca.jalvabex.model.vip.MemberPayButtonInfoBean

class MemberPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var mAttrs = attrs
    private var listener: MemberBuyItemClickListener? = null
    private lateinit var viewBinding: ViewMemberBuyLayoutBinding

    /**
     * These defaults are assigned before the init block runs because Kotlin initialises members in
     * declaration order; moving init above them would overwrite the values read from XML.
     */
    private var payViewBg = R.mipmap.ic_member_pay_button//在xml种引用
    private var payViewPrimeTextColor = R.color.black//在xml种引用
    private var payViewPrimeReductionTextColor = R.color.black//在xml种引用
    private var payViewPopTextColor = R.color.color_member//在xml种引用
    private var payViewPopBg = R.drawable.ic_member_buy_pop_v2//在xml种引用

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // With no attribute set, as when the view is built from code, the defaults above are kept.
        mAttrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MemberPayView)

            payViewBg = typedArray.getResourceId(
                R.styleable.MemberPayView_pay_view_bg, R.mipmap.ic_member_pay_button
            )

            payViewPrimeTextColor = typedArray.getResourceId(
                R.styleable.MemberPayView_pay_view_prime_text_color, R.color.black
            )

            payViewPrimeReductionTextColor = typedArray.getResourceId(
                R.styleable.MemberPayView_pay_view_prime_reduction_text_color, R.color.black
            )

            payViewPopTextColor = typedArray.getResourceId(
                R.styleable.MemberPayView_pay_view_pop_text_color,
                R.color.color_member
            )

            payViewPopBg = typedArray.getResourceId(
                R.styleable.MemberPayView_pay_view_pop_bg, R.drawable.ic_member_buy_pop_v2
            )
            // The TypedArray must be recycled after its last read.
            typedArray.recycle()
        }

        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // ConstraintLayout.
        viewBinding = ViewMemberBuyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.memberBuyView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.buyItemClick()
            }

        })

        // This must come after inflation, because it styles views through viewBinding, and after
        // the attribute reads so that the XML ids take effect.
        setViewStatus()
    }

    fun setMemberBuyItemClickListener(listener: MemberBuyItemClickListener) {
        this.listener = listener
    }

    fun updateMemberPayView(memberPayButtonInfoBean: MemberPayButtonInfoBean?) {
        // A null bean leaves the current texts and popup visibility unchanged.
        memberPayButtonInfoBean?.run {
            viewBinding.tvBuyPrimeTitle.text = memberPayButtonInfoBean.title
            viewBinding.tvBuyPrimeReductionAmount.text = memberPayButtonInfoBean.dashPrice
            // The popup container is hidden when popupContent is null or empty; an empty string
            // gives GONE and leaves the old tvBuyPop text in place.
            if (memberPayButtonInfoBean.popupContent.isNullOrEmpty()) {
                viewBinding.clBuyBtn.visibility = View.GONE
            } else {
                viewBinding.clBuyBtn.visibility = View.VISIBLE
                viewBinding.tvBuyPop.text = memberPayButtonInfoBean.popupContent
            }
        }
    }

    /**
     * The stored values are resource ids, so the colours are resolved through getCompatColor
     * rather than used directly as colour values.
     */
    private fun setViewStatus() {
        viewBinding.llBuyPrime.setBackgroundResource(payViewBg)
        viewBinding.tvBuyPrimeTitle.setTextColor(context.getCompatColor(payViewPrimeTextColor))
        viewBinding.tvBuyPrimeReductionAmount.setTextColor(
            context.getCompatColor(
                payViewPrimeReductionTextColor
            )
        )

        viewBinding.tvBuyPop.setTextColor(context.getCompatColor(payViewPopTextColor))
        viewBinding.clBuyBtn.setBackgroundResource(payViewPopBg)

    }

    interface MemberBuyItemClickListener {
        fun buyItemClick()
    }
}
