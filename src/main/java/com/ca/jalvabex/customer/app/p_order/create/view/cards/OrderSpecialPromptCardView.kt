/*
 * Invisible view that holds a prompt entity and takes part in order-request checks. It starts as
 * GONE and draws nothing itself. predicate calls the supplied block with this view and returns
 * true only while prompt data is present and the ID-card agreement has not been marked through
 * setAgreeVerify.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity

class OrderSpecialPromptCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IRequestParamsChecker {


    var promptDescEntity: PromptDescEntity? = null

    /*已同意身份证信息*/
    private var isAgreeVerifyIdCard: Boolean = false

    init {
        visibility = GONE
    }

    fun updateViewWithData(data: PromptDescEntity?) {
        promptDescEntity = data
    }

    /**
     * 同一层级的View若有多个不被允许显示时，优先显示优先级高的View
     * */
    override fun priority(): Int = 1

    /**
     * Once setAgreeVerify has run, this check always passes, because nothing resets the flag.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        if (isAgreeVerifyIdCard) {
            return false
        }
        if (promptDescEntity == null) {
            return false
        }
        block(this)
        return true
    }

    fun setAgreeVerify() {
        isAgreeVerifyIdCard = true
    }
}
