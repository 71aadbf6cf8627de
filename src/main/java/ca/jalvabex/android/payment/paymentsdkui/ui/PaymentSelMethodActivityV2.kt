/*
 * Shows the payment methods returned by PaymentSelMethodPresenter and hands the user's choice back
 * to the launching screen through the shared PaymentContextVM kept in the companion object. A
 * starter stores that view model and launches the activity with intent extras. initView wires up
 * the add-method component, the toolbar and the list, and initData asks the presenter for the
 * list. The presenter's results arrive through showPaymentMethodList, showEmptyView or
 * showServerErrorView. A click writes the chosen method into methodListData.selected, posts the
 * whole list to paymentSelectLiveData and finishes, while adding a new method either reloads the
 * list or returns the new card directly.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.IntentStringProperty
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.business.bind.IPaymentMethodCardData
import ca.jalvabex.android.payment.databinding.PaymentActivitySelMethodV2Binding
import ca.jalvabex.android.payment.dropin.view.dialog.PaymentSelectCardDialog
import ca.jalvabex.android.payment.dropin.widget.PaymentItemDecoration
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.model.response.pay.PaymentMethod
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.payment.model.response.pay.PaymentPreMethodList
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showAlertMsg
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showPromptDialog
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity
import ca.jalvabex.android.payment.paymentsdkui.ui.adapter.PaymentMethodListAdapterV2
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodViewItemClickListener
import ca.jalvabex.android.payment.vm.bind.PaymentAddPayMethodComponent
import ca.jalvabex.android.payment.vm.pay.PaymentContextVM
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.toolbar.CusToolBar

internal class PaymentSelMethodActivityV2 :
    PaymentBaseMVPActivity<PaymentActivitySelMethodV2Binding, PaymentSelMethodContact.View, PaymentSelMethodPresenter>(),
    PaymentSelMethodContact.View {

    /**
     * Last list that was shown; it stays null until a non-null list arrives. Selection writes use
     * safe calls, so before then a selection updates nothing and the view model receives null.
     */
    private var methodListData: PaymentPreMethodList? = null
    private lateinit var paymentAddPayMethodComponent: PaymentAddPayMethodComponent
    private lateinit var paymentMethodListAdapter: PaymentMethodListAdapterV2
    private val clientSecret by IntentStringProperty("key_payment_context_pay_method")
    private val bizType by IntentStringProperty("key_payment_context_pay_biz_type")
    /**
     * Declared var, unlike the two above, so onAddMethodSuccess can clear the previous selection
     * before reloading.
     */
    private var lastSelectedBizNo by IntentStringProperty("key_payment_context_pay_biz_no")
    private var lastSelectedCardId by IntentStringProperty("key_payment_context_pay_card_id")
    override fun getBindView(): PaymentSelMethodContact.View = this

    private val childItemClickListener = object : PaymentMethodViewItemClickListener<PaymentMethodInfo> {
        override fun onItemViewClick(paymentMethod: PaymentMethodInfo?) {
            paymentMethod?.let {
                // Only enabled items whose itemType is 1 or 9 can be selected here; an item with
                // itemType 2 is ignored. The cast requires the runtime object to be a
                // PaymentMethod.
                if (!paymentMethod.isDisable && (1 == paymentMethod.itemType || 9 == paymentMethod.itemType)) {
                    paymentMethodListAdapter.setSelData(paymentMethod)
                    onMethodSel(paymentMethod as PaymentMethod, true)
                }
            }
        }

        override fun walletQuestionClick(promptInfo: PaymentWalletMethod.PromptInfo?) {
            promptInfo.showPromptDialog(getViewContext() as Activity)
        }

        override fun walletItemClick(paymentMethod: PaymentMethodInfo?) {
            // Unlike onItemViewClick, there is no disabled or type check here, and the adapter
            // highlight is updated even for a null item.
            paymentMethodListAdapter.setSelData(paymentMethod)
            paymentMethod?.let {
                onMethodSel(paymentMethod as PaymentMethod, true)
            }
        }

        override fun walletDefaultSelected(info: PaymentMethodInfo?) {
            super.walletDefaultSelected(info)
        }

        // Lets the user pick another card from this entry's children; the dialog only opens when
        // children exist.
        override fun changeAccount(paymentMethod: PaymentMethodInfo?) {
            showSelectCardDialog(paymentMethod)
        }

        override fun accountItemClick(paymentMethod: PaymentMethodInfo?) {
            paymentMethodListAdapter.setSelData(paymentMethod)
            // An account row publishes its first child rather than itself; with no children only
            // the highlight changes and nothing is sent back.
            if (paymentMethod?.childrenMethodList.isNullOrEmpty().not()) {
                onMethodSel(paymentMethod!!.childrenMethodList[0], true)
            }
        }

        override fun bindAccount(bindType: String?) {
            if (bindType.isNotNullOrEmptyOrBlank()) {
                try {
                    // The result does not come back here: it arrives through the live data
                    // observed in initView and ends in onAddMethodSuccess. countryId falls back to
                    // "" when no list has been loaded yet.
                    paymentAddPayMethodComponent.handleAddPaymentMethod(
                        this@PaymentSelMethodActivityV2.getViewContext(),
                        bindType!!,
                        methodListData?.countryId ?: "",
                        methodListData?.cityId,
                        "ORDER",
                        clientSecret,
                        null
                    )
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from the component becomes a generic data-error
                    // alert instead of a crash.
                    getString(ca.jalvabex.android.payment.R.string.payment_pay_data_error).showAlertMsg(
                        context = getViewContext()
                    )
                }
            }
        }
    }

    override fun createViewBinding(): PaymentActivitySelMethodV2Binding {
        return PaymentActivitySelMethodV2Binding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to this activity, so it is cleared when this screen is destroyed, unlike the
        // companion's PaymentContextVM.
        paymentAddPayMethodComponent = ViewModelProvider(this)[PaymentAddPayMethodComponent::class.java]
        paymentAddPayMethodComponent.getAddPaymentMethodStateLive().observe(this, this::onAddMethodSuccess)
        initTitle()
        initRecycleView()
    }

    private fun initTitle() {
        viewBinding.paymentSelToolbar.apply {
            setCenterTitle(ca.jalvabex.android.payment.R.string.payment_paymentSel_title)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    onBackPressed()
                }

                override fun onRightClickCallback() {

                }
            })
        }
    }

    private fun initRecycleView() {
        // The adapter is lateinit and showPaymentMethodList uses it, so list results must not
        // arrive before this runs.
        paymentMethodListAdapter = PaymentMethodListAdapterV2(this).also {
            it.childItemViewClickListener = childItemClickListener
        }
        viewBinding.paymentChooseList.apply {
            adapter = paymentMethodListAdapter
            addItemDecoration(PaymentItemDecoration(getViewContext()))
            // Setting changeDuration to 0 makes change animations finish at once, so rows rebound
            // by setSelData do not animate.
            itemAnimator?.changeDuration = 0L
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // First load: passes false along with any earlier bizNo and cardId from the intent.
        supportPresenter.getPayMethodList(
            clientSecret,
            false,
            bizType,
            lastSelectedBizNo,
            lastSelectedCardId
        )
    }

    override fun createFactory(): IPresenter.Factory<PaymentSelMethodContact.View, PaymentSelMethodPresenter> {
        return object : IPresenter.Factory<PaymentSelMethodContact.View, PaymentSelMethodPresenter> {
            override fun create(): PaymentSelMethodPresenter {
                return PaymentSelMethodPresenter()
            }
        }
    }

     fun onAddMethodSuccess(addState: PaymentAddPaymentMethodState<IPaymentMethodCardData>) {
        // State 10 takes the success branch; any other value only shows addState.msg.
        if (addState.state == 10) {
            if (bizType.isNotNullOrEmptyOrBlank()) {
                // The earlier selection is dropped so the reload does not pass stale ids, and the
                // reload passes true instead of false.
                lastSelectedBizNo = null
                lastSelectedCardId = null
                supportPresenter.getPayMethodList(
                    clientSecret,
                    true,
                    bizType
                )
            } else {
                // Without a bizType, the new card is returned at once instead of reloading the
                // list.
                addState.data?.apply {
                    addMethodAutoBack(cardId, bizNo)
                }
            }
        } else {
            addState.msg.showAlertMsg(context = getViewContext())
        }
    }

    private fun addMethodAutoBack(cardId: String, bizNo: String?) {
        val method = PaymentMethod()
        // Builds a minimal method that carries only the card id, an empty second Card field and
        // bizNo.
        method.card = PaymentMethod.Card(cardId, "")
        method.bizNo = bizNo
        methodListData?.selected = method
        viewModel?.paymentSelectLiveData?.value = methodListData
        finish()
    }

    private fun onMethodSelFilter() {
        // 受理列表数据默认选择第一个子数据item
        val selectedItem = methodListData?.gatewayMethods?.firstOrNull { it.isChecked }
        if (null != selectedItem) {
            if (!CollectionUtils.checkCollectionEmpty(selectedItem.childrenMethodList)) {
                methodListData?.selected = selectedItem.childrenMethodList[0] as PaymentMethod
            } else {
                methodListData?.selected = selectedItem as PaymentMethod
            }
        }
        viewModel?.paymentSelectLiveData?.value = methodListData
    }

    private fun showTopErrorTips() {
        // A null or empty topTip hides the banner.
        if (!TextUtils.isEmpty(methodListData?.topTip)) {
            viewBinding.tvErrorTips.visibility = View.VISIBLE
            viewBinding.tvErrorTips.text = methodListData?.topTip
        } else {
            viewBinding.tvErrorTips.visibility = View.GONE
        }
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun showPaymentMethodList(methodList: PaymentPreMethodList?) {
        // Both overlays are hidden first, so a successful reload clears an earlier error or empty
        // state.
        viewBinding.paymentSelMethodErrorView.visibility = View.GONE
        viewBinding.paymentSelMethodEmptyView.visibility = View.GONE
        if (null != methodList) {
            methodListData = methodList
            showTopErrorTips()
            paymentMethodListAdapter.setNewData(methodList.gatewayMethods)
        } else {
            showEmptyView()
        }
    }

    override fun showEmptyView() {
        viewBinding.paymentSelMethodErrorView.visibility = View.GONE
        viewBinding.paymentSelMethodEmptyView.visibility = View.VISIBLE
        // Old children are removed so repeated calls do not stack several empty views.
        viewBinding.paymentSelMethodEmptyView.removeAllViews()
        viewBinding.paymentSelMethodEmptyView.addView(getPaymentCommonEmptyView())
    }

    override fun showServerErrorView() {
        viewBinding.paymentSelMethodErrorView.visibility = View.VISIBLE
        viewBinding.paymentSelMethodEmptyView.visibility = View.GONE
        viewBinding.paymentSelMethodErrorView.removeAllViews()
        viewBinding.paymentSelMethodErrorView.addView(getPaymentCommonErrorView {
            // Retry repeats the same request as initData, with the same earlier selection.
            supportPresenter.getPayMethodList(
                clientSecret,
                false,
                bizType,
                lastSelectedBizNo,
                lastSelectedCardId
            )
        })
    }

    private fun showSelectCardDialog(paymentMethodInfo: PaymentMethodInfo?) {
        if (paymentMethodInfo?.childrenMethodList.isNullOrEmpty().not()) {
            PaymentSelectCardDialog(
                this,
                paymentMethodInfo?.childrenMethodList,
                paymentMethodInfo?.bindType,
                true
            ).also { cardSelectDialog->
                cardSelectDialog.setCardSelect { paymentMethod->
                   onMethodSel(paymentMethod!!,true)
                }
            }.showDialog()
        }
    }

    private fun onMethodSel(paymentMethod: PaymentMethod, autoFinish: Boolean) {
        // The whole list is posted, not only the method, so the receiver reads the choice from
        // selected.
        methodListData?.selected = paymentMethod
        viewModel?.paymentSelectLiveData?.value = methodListData
        if (autoFinish) {
            // finish is posted to the root view's queue, so it runs after the current click
            // handling completes.
            viewBinding.root.post { finish() }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The cancel signal is sent after the back press is handled; with a null viewModel it is
        // dropped.
        viewModel?.paymentSelectCancel?.value = "cancel"
    }

    companion object {
        /**
         * Shared with the launching activity and holds the result channel. The starters assign it
         * and onDestroy clears it once the screen is finishing. Every result write is null-safe, so a null here makes a
         * selection or cancel a silent no-op.
         */
        var viewModel: PaymentContextVM? = null

        /**
         * 启动选bind择支付方式页面
         */
        fun startSelMethodActivity(
            activity: FragmentActivity,
            clientSecret: String?
        ) {
            // Scoped to the launching activity, so the result channel outlives this screen.
            // FLAG_ACTIVITY_NEW_TASK is set on the intent.
            viewModel =
                ViewModelProvider(activity)[PaymentContextVM::class.java]
            activity.startActivity(
                activity.createIntent<PaymentSelMethodActivityV2>(
                    "key_payment_context_pay_method" to clientSecret
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }


        /**
         * 启动选bind择支付方式页面
         */
        fun startSelMethodActivity(
            activity: FragmentActivity,
            clientSecret: String?,
            bizType: String?,
            lastSelectedCardId: String?,
            lastSelectedBizNo: String?
        ) {
            // The parameters come in cardId, bizNo order but are stored under their own keys, so
            // the order does not matter here.
            viewModel =
                ViewModelProvider(activity)[PaymentContextVM::class.java]
            activity.startActivity(
                activity.createIntent<PaymentSelMethodActivityV2>(
                    "key_payment_context_pay_method" to clientSecret,
                    "key_payment_context_pay_biz_type" to bizType,
                    "key_payment_context_pay_biz_no" to lastSelectedBizNo,
                    "key_payment_context_pay_card_id" to lastSelectedCardId
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when finishing, so a configuration-change recreation keeps the result
        // channel.
        if (isFinishing) {
            viewModel = null
        }
    }
}
