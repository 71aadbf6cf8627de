/*
 * Renders the coupon pack block: expiry and rule text, a divider shown only when both are present,
 * and a horizontal list of packs. A tap on a pack's pay button is reported to a listener. initData
 * rebuilds the adapter for each model and hides the whole view when the model reports no data.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter.SuperCouponDeityPackAdapter
import com.ca.jalvabex.customer.databinding.AllianceDeityPackViewBinding
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.PackagesModel

/**
 * 超级券落地页的神券包：横向的券包列表、有效期与规则；无券包时隐藏
 */
class SuperCouponDeityPackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<AllianceDeityPackViewBinding, DeityPackModel>(context, attrs, defStyleAttr) {

    private var listener: SuperCouponDeityPackListener? = null

    override fun createViewBinding(): AllianceDeityPackViewBinding {
        return AllianceDeityPackViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.rvDeityPackList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // No item animator, so list updates swap in without change animations.
        viewBinding.rvDeityPackList.itemAnimator = null
    }

    fun setSuperCouponDeityPackListener(listener: SuperCouponDeityPackListener?) {
        this.listener = listener
    }

    override fun initData(data: DeityPackModel?) {
        // A null model, or one without data, hides the view; with the safe call, null is treated
        // as not true.
        if (data?.isHaveData() != true) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        viewBinding.tvDeityPackDay.text = data.expirationDate
        viewBinding.tvDeityPackDesc.text = data.rule
        // For example, an expiry date with a blank rule hides the divider.
        viewBinding.vDeityPackLine.isVisible = data.expirationDate.isNotNullOrEmptyOrBlank() &&
                data.rule.isNotNullOrEmptyOrBlank()
        viewBinding.rvDeityPackList.adapter = SuperCouponDeityPackAdapter().apply {
            addOnItemChildClickListener(R.id.tv_deity_pack_pay) { _, _, pos ->
                if (pos >= 0 && pos < this.items.size) {
                    listener?.onPuyClick(this.items[pos] as PackagesModel)
                }
            }
            // Null pack entries are removed before the list is submitted.
            submitList(data.packages?.filterNotNull())
        }
    }
}
