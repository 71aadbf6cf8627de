/*
 * Shows an order's refund account details and lets the user confirm the return-account request. It
 * reads the order serial, title, refund phase, refund number, business type and a parcelable
 * account model from the launching Intent. It fills the amount and account rows from that model
 * and, on confirm, passes the Intent values to ReturnAccountPresenter. The view callback
 * displayReturnAccountDialog then shows a one-button dialog. Its button either finishes with
 * RESULT_OK or just closes. Two companion starters put the same extras in the Intent: one for a
 * plain start and one for an ActivityResultLauncher, so the caller can see the result.
 */
package com.ca.jalvabex.customer.app.p_order.services.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSingleButtonDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.services.ReturnAccountContact
import com.ca.jalvabex.customer.app.p_order.services.presenter.ReturnAccountPresenter
import com.ca.jalvabex.customer.databinding.OrderReturnAccountActivityLayoutBinding
import com.ca.jalvabex.model.order.service.OrderRefundPhaseEnum
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel

class ReturnAccountActivity :
    KTXSupportBaseActivity<OrderReturnAccountActivityLayoutBinding, ReturnAccountPresenter>(),
    ReturnAccountContact.View {

    /**
     * Each property is read from the Intent extra stored under the matching companion key. All are
     * nullable, so an extra the starter left out reaches the code as null.
     */
    private val orderSn: String? by IntentStringProperty(KEY_SN)
    private val businessType: Int? by IntentIntProperty(KEY_BUSINESS_TYPE)
    private val title: String? by IntentStringProperty(KEY_TITLE)
    private val data: OrderReturnAccountModel? by IntentParcelableProperty(KEY_DATA)
    /**
     * Holds the refund phase enum's name string, not the enum itself, because the starters store
     * orderRefundPhase.name.
     */
    private val orderRefundPhase: String? by IntentStringProperty(KEY_REFUND_PHASE)
    private val refundNo: String? by IntentStringProperty(KEY_REFUND_NO)

    companion object {
        private const val KEY_SN = "order_sn"
        private const val KEY_TITLE = "title"
        private const val KEY_DATA = "data"
        private const val KEY_REFUND_PHASE = "refund_phase"
        private const val KEY_REFUND_NO = "refund_no"
        private const val KEY_BUSINESS_TYPE = "order_business_type"

        // Plain start: no result reaches the caller, so RESULT_OK set by finishActivity has no
        // effect on this path.
        fun startActivity(
            context: Context,
            orderSn: String?,
            title: String?,
            data: OrderReturnAccountModel,
            orderRefundPhase: OrderRefundPhaseEnum,
            refundNo: String?,
            businessType: Int,
        ) {
            context.startActivity(
                Intent(
                    context,
                    ReturnAccountActivity::class.java,
                ).createIntent(
                    KEY_SN to orderSn,
                    KEY_TITLE to title,
                    KEY_DATA to data,
                    KEY_BUSINESS_TYPE to businessType,
                    KEY_REFUND_PHASE to orderRefundPhase.name,
                    KEY_REFUND_NO to refundNo,
                ),
            )
        }

        // Same extras as the plain starter, in a different order, which does not matter because
        // each is looked up by key. Use this variant when the caller needs to know whether the
        // return succeeded.
        fun startActivity(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            orderSn: String?,
            title: String?,
            data: OrderReturnAccountModel,
            orderRefundPhase: OrderRefundPhaseEnum,
            refundNo: String?,
            businessType: Int,
        ) {
            launcher.launch(
                Intent(
                    context,
                    ReturnAccountActivity::class.java,
                ).createIntent(
                    KEY_SN to orderSn,
                    KEY_TITLE to title,
                    KEY_DATA to data,
                    KEY_REFUND_PHASE to orderRefundPhase.name,
                    KEY_REFUND_NO to refundNo,
                    KEY_BUSINESS_TYPE to businessType,
                ),
            )
        }
    }

    override fun createViewBinding(): OrderReturnAccountActivityLayoutBinding {
        return OrderReturnAccountActivityLayoutBinding.inflate(getInflater())
    }

    override fun createFactory(): IPresenter.Factory<ReturnAccountPresenter> = IPresenter.Factory {
        ReturnAccountPresenter()
    }

    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setDarkMode(true)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .setWindowBackgroundStyle(1)
            .setWindowBackgroundColor(ContextCompat.getColor(this, R.color.common_color_F4F4F4))
            .build()

    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.apply {
            // The qualified reference makes sure the Intent-provided title is used, not a title
            // resolved on the apply receiver.
            setCenterTitle(this@ReturnAccountActivity.title)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                // The right toolbar action does nothing on this screen.
                override fun onRightClickCallback() {
                }
            })
        }
        // Passes the Intent values unchanged, nulls included, to the presenter; no checks happen
        // here.
        viewBinding.confirmButton.onNoDoubleClickListener {
            supportPresenter.returnAccount(
                orderSn = orderSn,
                orderRefundPhase = orderRefundPhase,
                refundNo = refundNo,
                businessType = businessType,
            )
        }
        // Styles the rows as a white card with 6dp corners and 10dp side padding.
        // SHOW_DIVIDER_MIDDLE draws the 1dp grey line only between rows, not above the first or
        // below the last.
        viewBinding.contentLayout.apply {
            background = shapeDrawable {
                setColor(ContextCompat.getColor(this@ReturnAccountActivity, R.color.common_color_FFFFFF))
                setCornerRadius(dp2px(6f))
            }

            setPadding(10.dp2px(), 0, 10.dp2px(), 0)
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE

            dividerDrawable = shapeDrawable {
                setColor(ContextCompat.getColor(this@ReturnAccountActivity, R.color.common_color_E6E6E6))
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp2px())
            }
        }


    }

    override fun initData(savedInstanceState: Bundle?) {
        val data = this.data
        // The card is hidden when there is no model or when both sections are null. If only one
        // section exists, the other section's text views are set to null text and stay visible.
        if (data == null || (data.base == null && data.account == null)) {
            viewBinding.contentLayout.visibility = View.GONE
            return
        }
        viewBinding.contentLayout.visibility = View.VISIBLE
        viewBinding.refundAmountLabel.text = data.base?.refundedAmountKey
        viewBinding.refundAmountTv.text = data.base?.refundedAmountValue

        viewBinding.refundAccountLabel.text = data.account?.refundAccountKey
        viewBinding.refundAccountTv.text = data.account?.refundAccountValue
        viewBinding.refundAccountDescTv.apply {
            text = data.account?.refundDesc
            // The description row is hidden when refundDesc is null, empty or blank; for example,
            // "  " hides it.
            visibility =
                if (data.account?.refundDesc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }

    }

    /**
     * A null desc becomes an empty message so the dialog still shows; a null title is passed
     * through as is.
     */
    override fun displayReturnAccountDialog(title: String?, desc: String?, isReturnSuccess: Boolean) {
        (desc ?: "").showSingleButtonDialog(
            this,
            title,
            clickBlock = { _, view ->
                view?.dismiss()
                if (isReturnSuccess) {
                    // Success goes through finishActivity so the launcher caller gets RESULT_OK.
                    finishActivity()
                } else {
                    // Failure finishes without setting a result, so a launcher caller gets
                    // Android's default RESULT_CANCELED.
                    finish()
                }
            },
            rightButton = getString(R.string.dialogBtn_iGotIt),
        ).showDialog()
    }

    /**
     * Because this overrides the contract method, it can also be called outside the dialog, with
     * the same RESULT_OK outcome.
     */
    override fun finishActivity() {
        setResult(RESULT_OK)
        finish()
    }


}
