/*
 * Renders the identity-verification card on the order-creation screen, and hides it when the model
 * or its entity is null. initViews wires two click paths: the title opens a hint dialog built from
 * the entity's desc, and the whole card forwards taps to the registered listener. initData copies
 * the model's idCard into the shared UserInfoHolder, then reads the holder back to choose the
 * status text. refreshCardView runs the reverse path: it pulls the holder's current idCard into
 * the model and re-renders.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnAuthenticationCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.attachPromptIcon
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.clearPromptIcon
import com.ca.jalvabex.customer.databinding.OrderCreateAuthenticationCardViewBinding

/**
 * 订单身份证验证
 */
class OrderAuthenticationCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderCreateAuthenticationCardViewBinding, OrderAuthenticationCardModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Stays null until a caller registers one, so card taps before that do nothing.
     */
    private var mCardViewClickListener: OnAuthenticationCardViewClickListener? = null

    fun setOnAuthenticationCardViewClickListener(listener: OnAuthenticationCardViewClickListener) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateAuthenticationCardViewBinding =
        OrderCreateAuthenticationCardViewBinding.inflate(context.getInflater(), this)


    override fun initViews() {
        viewBinding.confirmOrderAuthenticationTitle.onNoDoubleClickListener {
            // The dialog is built only when desc exists, and it needs the view's context to be an
            // Activity, because the cast throws otherwise.
            viewData?.data?.desc?.let {
                HintDialog.Builder(context as Activity).setButton(it.button).setTitle(it.title)
                    .setItems(it.content?.map {
                        HintDialog.Builder.Item(it.title, it.content)
                    }).show()
            }
        }
        onNoDoubleClickListener {
            mCardViewClickListener?.onAuthenticationClick()
        }
        setPadding(dp2px(16), dp2px(8), dp2px(12), dp2px(8))
    }

    override fun initData(data: OrderAuthenticationCardModel?) {
        if (data != null && data.data != null) {
            val entity = data.data
            visibility = View.VISIBLE
            // Keeps clickability and the prompt icon in step, so the title reacts only when there
            // is a desc to show.
            viewBinding.confirmOrderAuthenticationTitle.isClickable = entity.desc != null
            if (entity.desc != null) {
                viewBinding.confirmOrderAuthenticationTitle.attachPromptIcon()
            } else {
                viewBinding.confirmOrderAuthenticationTitle.clearPromptIcon()
            }

            // A null idCard in the model overwrites the stored one; nothing is written if no user
            // info bean exists.
            val userInfoBean = UserInfoHolder.getmInstance().userInfoBean
            if (userInfoBean != null) {
                userInfoBean.idCard = data.idCard
                UserInfoHolder.getmInstance().userInfoBean = userInfoBean
            }

            // The text comes from the holder rather than the model, so it reflects whatever the
            // holder returns after the write above.
            viewBinding.descTv.text =
                if (UserInfoHolder.getmInstance().userInfoIdCard?.isNotNullOrEmptyOrBlank() == true) {
                    context.getString(R.string.order_create_authentication_upload_complete_text)
                } else null
        } else {
            visibility = View.GONE
        }
    }

    fun refreshCardView() {
        // Leaves the model unchanged when viewData is null.
        viewData?.idCard = UserInfoHolder.getmInstance().userInfoIdCard
        updateViewWithData(viewData)
    }

}
