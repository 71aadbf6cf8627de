/*
 * Shows the payment methods for one PaymentRequest, lets the user pick one, runs the payment
 * through PaymentSDK and reports the final PaymentResult to the SDK callback. initView reads the
 * request from the intent and sets up the toolbar, list, confirm button and add-method observer.
 * initData asks the presenter for the method list, and the presenter answers through
 * showPayMethodList, showEmptyView or showServerErrorView. The countdown, payment, back and list
 * paths mostly end in callbackFinish, which goes through the presenter's delayed action to
 * delayCallbackFinish. The shared flags hasCallBack, isPaying and isPayTimeout decide whether back
 * presses count and whether a timeout exits the page.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.api.PaymentSDK
import ca.jalvabex.android.payment.api.bean.PaymentRequest
import ca.jalvabex.android.payment.api.bean.PaymentResult
import ca.jalvabex.android.payment.business.bind.IPaymentMethodCardData
import ca.jalvabex.android.payment.business.pay.methods.google.GooglePayCheck
import ca.jalvabex.android.payment.databinding.PaymentActivitySelPayV2Binding
import ca.jalvabex.android.payment.dropin.view._PaymentSDK
import ca.jalvabex.android.payment.dropin.view.dialog.PaymentSelectCardDialog
import ca.jalvabex.android.payment.dropin.widget.PaymentItemDecoration
import ca.jalvabex.android.payment.dropin.widget.headview.HeaderViewFactory
import ca.jalvabex.android.payment.dropin.widget.headview.PaymentSelPayHeadViewInterface
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList
import ca.jalvabex.android.payment.model.response.pay.PaymentOrder
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.PaymentSentryReportManager
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showAlertMsg
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showDialog
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showPromptDialog
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity
import ca.jalvabex.android.payment.paymentsdkui.ui.adapter.PaymentMethodListAdapterV2
import ca.jalvabex.android.payment.paymentsdkui.ui.helper.PaymentSupplementaryHelper
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentMethodViewItemClickListener
import ca.jalvabex.android.payment.paymentsdkui.usecase.OnCountDownTimerListener
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentCountDownUseCase
import ca.jalvabex.android.payment.util.DateUtils
import ca.jalvabex.android.payment.vm.bind.PaymentAddPayMethodComponent
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import com.lxj.xpopup.core.BasePopupView

/**
 * Serves as its own MVP view: getBindView returns this, and the presenter calls back into
 * showPayMethodList, the empty and error views, and handleDelayResult.
 */
class PaymentSelPayActivityV2 : PaymentBaseMVPActivity<PaymentActivitySelPayV2Binding, PaymentSelPayContact.View, PaymentSelPayPresenter>(), PaymentSelPayContact.View {

    /**
     * Set once a result is on its way; after that, onBackPressed ignores back presses, so the back
     * path cannot report a second result.
     */
    private var hasCallBack = false //是否已经回调了最终结果
    /**
     * showPayMethodList runs again on every list reload, so this keeps the request's alert message
     * to a single showing.
     */
    private var hasShowAlert = false //是否已经显示过alert样式的msg
    /**
     * Set only when the countdown finishes; the payment callback and the add-method observer read
     * it to send a late outcome to paymentTimeOut.
     */
    private var isPayTimeout = false //是否支付超时
    /**
     * True from the start of a payment until its callback runs; paymentTimeOut skips the automatic
     * exit while it is true.
     */
    private var isPaying = false //是否支付中
    /**
     * Becomes true only when GooglePayCheck reports a support state equal to 1.
     */
    private var isSupportGoogle = false //是否支持google

    //支付请求参数
    private var paymentRequest: PaymentRequest? = null //请求支付携带的参数
    //支付的最终结果回调
    private var lastCallback: _PaymentSDK._PaymentCallBack? = null
    //支付页配置数据
    private var paymentMethodListData: PaymentMethodList? = null //支付列表的数据
    /**
     * Assigned in initRecycleView, which initView reaches only after a request was found; code
     * using the adapter relies on that order.
     */
    private lateinit var paymentListAdapter: PaymentMethodListAdapterV2
    //绑卡
    private lateinit var paymentAddPayMethodComponent: PaymentAddPayMethodComponent
    //支付相关助手类
    private val paymentSupplementaryHelper = PaymentSupplementaryHelper()

    /**
     * Holds the running countdown so a reload can stop it before starting another, and
     * callbackFinish can stop it.
     */
    private var countDownTimer: PaymentCountDownUseCase? = null
    /**
     * Created once, on the first list that carries pay info; later lists update it in place.
     */
    private var payHeadView: PaymentSelPayHeadViewInterface? = null

    companion object {
        /**
         * 正常流程支付启动 startActivity()
         */
        fun start(context: Context, request: PaymentRequest) {
            context.startActivity(
                Intent(context, PaymentSelPayActivityV2::class.java).createIntent(
                    "key_payment_sel_pay_request" to request
                ).also {
                    // An Application context has no task of its own, so Android needs
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    if (context is Application) {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            )
        }
    }

    override fun getViewContext(): Context = this

    /**
     * Marks the result as sent and stops the countdown, then passes 200 as the delay to the
     * presenter, which later calls handleDelayResult to deliver the result.
     */
    private fun callbackFinish(paymentResult: PaymentResult) {
        hasCallBack = true
        countDownTimer?.stopTimer()
        supportPresenter.executeDelayAction(200, paymentResult)
    }

    /**
     * The presenter's return path after executeDelayAction.
     */
    override fun handleDelayResult(paymentResult: PaymentResult?) {
        delayCallbackFinish(paymentResult)
    }

    /**
     * Hides both the empty and error containers first. A null list leaves the page with neither
     * shown. An order already marked SUCCESS skips all rendering because the page is closing or
     * handing off.
     */
    override fun showPayMethodList(paymentMethodList: PaymentMethodList?) {
        viewBinding.paymentSelPayEmptyView.isVisible = false
        viewBinding.paymentSelPayErrorView.isVisible = false
        paymentMethodList?.let {
            paymentMethodListData = it
            // Runs before the status check, so the header placeholder is inserted even for an
            // order that has already succeeded.
            bindHeaderView(it)
            if (!checkOrderStatusSuccess(it.order)) {
                updatePageTitle(it.pageTitle)
                updatePayBottomTitle(it.buttonContent, it.buttonTip)
                showTopErrorTips(it.topTip)
                paymentListAdapter.setNewData(it.gatewayMethods)
                checkOrderPayNeedCountDown(it.order)
                checkNeedShowAlert()
            }
        }
    }

    /**
     * 添加 header view
     */
    private fun bindHeaderView(paymentMethodList: PaymentMethodList) {
        // With no gateway methods there is nothing to put a header above, so no head view is
        // created and no placeholder is added.
        if (paymentMethodList.gatewayMethods.isNullOrEmpty()) {
            return
        }
        paymentMethodList.payInfo?.let {
            // Copies the mutable property into a local so the null check and the later calls see
            // the same object.
            var localHeadPayView = payHeadView
            if (localHeadPayView == null) {
                localHeadPayView = HeaderViewFactory.getHeaderView(this, paymentMethodList.payOrderSource, paymentMethodList.payInfo.memberPayInfo)
                payHeadView = localHeadPayView
                localHeadPayView!!.initHeadView(it)
                paymentListAdapter.setHeaderView(payHeadView!!.getView())
            } else {
                localHeadPayView.updateHeadView(it)
            }
            //添加header
            paymentMethodList.gatewayMethods.add(0, PaymentMethodInfo.createHeaderPaymentMethodInfo())
        }
    }

    /**
     * 检查订单状态
     *
     * @param order
     * @return
     */
    private fun checkOrderStatusSuccess(order: PaymentOrder?): Boolean {
        // The match on "SUCCESS" is exact and case-sensitive. With a callback, the result goes
        // straight to delayCallbackFinish and skips the 200 delay and the timer stop. Without one,
        // the page shows a toast and closes.
        if (order != null && "SUCCESS" == order.status) {
            if (lastCallback != null) {
                delayCallbackFinish(PaymentResult(order.txnNo, "success", "success", paymentRequest?.remark))
            } else {
                FTPaymentSDK.showToast(getString(R.string.payment_pay_success))
                finish()
            }
            return true
        }
        return false
    }

    /**
     * 更新界面 title
     *
     * @param title title
     */
    private fun updatePageTitle(title: String?) {
        // Only null falls back to the default title resource; an empty string is set as it is.
        if (title != null) {
            viewBinding.paymentPayToolbar.setCenterTitle(title)
        } else {
            viewBinding.paymentPayToolbar.setCenterTitle(R.string.payment_selPay_title)
        }
    }

    //展示顶部的错误提示
    private fun showTopErrorTips(errorMsg: String?) {
        // An empty or blank message hides the tip view instead of showing an empty bar.
        if (errorMsg.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvErrorTips.let {
                it.visibility = View.VISIBLE
                it.text = errorMsg
            }
        } else {
            viewBinding.tvErrorTips.visibility = View.GONE
        }
    }

    /**
     * 检查支付需要不需要倒计时
     */
    private fun checkOrderPayNeedCountDown(order: PaymentOrder?) {
        if (order == null) {
            return
        }
        //true 展示
        //false 不展示
        if (order.showTitle) {
            // A value below 1 counts as already expired and calls paymentTimeOut at once, without
            // setting isPayTimeout. Otherwise the value is multiplied by 1000: for example, 90
            // becomes 90000 with a tick of 1000.
            if (order.remainingTimeout < 1) {
                paymentTimeOut()
            } else {
                // Stops the previous timer so that reloading the list does not leave two timers
                // updating the header.
                countDownTimer?.stopTimer()
                val cd = PaymentCountDownUseCase(this@PaymentSelPayActivityV2)
                cd.execute(order.remainingTimeout * 1000,
                    1000,
                    object : OnCountDownTimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            updateDownTimer(DateUtils.cdLong2Time(millisUntilFinished))
                        }

                        // Sets the flag before the timeout handling so that a payment callback
                        // arriving later still sees the timeout.
                        override fun onFinish() {
                            isPayTimeout = true
                            paymentTimeOut()
                        }

                        override fun onStart() {
                        }
                    })
                countDownTimer = cd
            }
        }
    }

    /**
     * 展示特殊样式的title
     */
    private fun checkNeedShowAlert() {
        // A toast message wins over the alert and is cleared from the request after it is shown.
        // Otherwise the alert shows at most once per page, through hasShowAlert.
        paymentRequest?.let {
            val toastMsg = it.toastMsg
            if (toastMsg.isNotNullOrEmptyOrBlank()) {
                FTPaymentSDK.showToast(toastMsg)
                it.clearAlertMsg()
            } else {
                if (!hasShowAlert) {
                    it.alertInfo?.msg.showAlertMsg(false, this)
                    hasShowAlert = true
                }
            }
        }
    }

    /**
     * 展示空页面
     */
    override fun showEmptyView() {
        // Clears the container before adding the view so that repeated calls do not stack several
        // empty views.
        viewBinding.paymentSelPayErrorView.isVisible = false
        viewBinding.paymentSelPayEmptyView.isVisible = true
        viewBinding.paymentSelPayEmptyView.removeAllViews()
        viewBinding.paymentSelPayEmptyView.addView(getPaymentCommonEmptyView())
    }

    /**
     * 展示网络请求失败页面
     */
    override fun showServerErrorView() {
        viewBinding.paymentSelPayEmptyView.isVisible = false
        viewBinding.paymentSelPayErrorView.isVisible = true
        viewBinding.paymentSelPayErrorView.removeAllViews()

        // The error view's retry action reloads the method list.
        viewBinding.paymentSelPayErrorView.addView(
            getPaymentCommonErrorView { getPayMehodList() }
        )
    }

    //重试获取支付列表数据
    private fun getPayMehodList() {
        // Without a request nothing is fetched, so the page keeps whatever it currently shows.
        paymentRequest?.let {
            supportPresenter.getPayMethodList(it.txn, false, it.bizMethods)
        }
    }

    /**
     * 支付超时
     */
    private fun paymentTimeOut() {
        // A countdown tick or a payment callback may arrive while the page is already finishing.
        if (isFinishing) {
            return
        }
        // The confirm button stays usable after the timeout only if the order allows paying after
        // it; a missing order disables it.
        viewBinding.paymentPayConfirm.isEnabled =
            paymentMethodListData?.order?.let {
                (it.timeoutSupportPay)
            } ?: false
        setCountDownTime("00:00")
        // While a payment is running, the exit waits. If that payment then fails, startPay sees
        // isPayTimeout and calls this again with isPaying false; with timeoutAutoExit set, it
        // reports fail, 4001, "time out".
        if (!isPaying) {
            paymentMethodListData?.order?.let {
                if (it.timeoutAutoExit) {
                    dealPayResult("fail", 4001, "time out")
                }
            }
        }
    }

    private fun setCountDownTime(time: String) {
        payHeadView?.setCdTime(time)
    }

    /**
     * 更新超时时间
     *
     * @param time 格式化后的时间
     */
    private fun updateDownTimer(time: String?) {
        // Ignores ticks after finishing has begun, and only writes to the header while the order
        // still asks for the countdown.
        if (isFinishing) {
            return
        }
        paymentMethodListData?.order?.let {
            if (it.showTitle) {
                setCountDownTime(time ?: "00:00")
            }
        }
    }

    /**
     * 延迟的回调结束
     *
     * @param paymentResult 支付结果
     */
    private fun delayCallbackFinish(paymentResult: PaymentResult?) {
        // Reads isCallBack before invoking the callback. The activity is handed to the callback
        // only when the request exists, isAfterCallBackAutoExit is false and isCallBack is true;
        // the page then stays open showing loading. In every other case, including a null result,
        // it finishes. Example: autoExit false with isCallBack true keeps the page open.
        hasCallBack = true
        var isReallyCallback = false
        if (paymentResult != null && lastCallback != null) {
            isReallyCallback = lastCallback!!.isCallBack
            //不自动退出且已回调时，把当前界面交给回调方，界面保持加载状态
            lastCallback!!.onCallBack(this, getPaymentResult(paymentResult), if (paymentRequest != null && !paymentRequest!!.isAfterCallBackAutoExit && isReallyCallback) this else null)
        }
        if (paymentRequest == null || paymentRequest!!.isAfterCallBackAutoExit || !isReallyCallback) {
            finish()
        } else {
            showLoading(true)
        }
    }

    /**
     * A success keeps its own message, or "success" when it has none. A cancel or fail has its
     * message overwritten. Any other state passes through unchanged.
     */
    private fun getPaymentResult(paymentResult: PaymentResult): PaymentResult {
        if (paymentResult.isSuccess) {
            paymentResult.withMessage(paymentResult.message ?: "success")
        } else if (paymentResult.isCancel) {
            paymentResult.withMessage("cancel")
        } else if (paymentResult.isFail) {
            paymentResult.withMessage("fail")
        }
        return paymentResult
    }

    override fun getBindView(): PaymentSelPayContact.View = this

    override fun createViewBinding(): PaymentActivitySelPayV2Binding {
        return PaymentActivitySelPayV2Binding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The type check before the cast means an extra of another type leaves the request null
        // instead of throwing.
        if (intent.getSerializableExtra("key_payment_sel_pay_request") is PaymentRequest) {
            paymentRequest = intent.getSerializableExtra("key_payment_sel_pay_request") as PaymentRequest
        }
        // With no request, the page shows the empty view and the list, adapter and component are
        // never set up; initData's fetch then does nothing because the request is null.
        if (paymentRequest == null) {
            showEmptyView()
            return
        }
        // Reads the callback once here; delayCallbackFinish and the status check only use this
        // stored copy.
        lastCallback = _PaymentSDK.getPaymentCallBack()

        initToolBar() //初始化toolBar
        initRecycleView() //初始化 recycleView
        initPayConfirmClick() //初始化点击支付

        // ====================支付代理 start====================
        //添加支付代理
        paymentAddPayMethodComponent = ViewModelProvider(this)[PaymentAddPayMethodComponent::class.java]
        // Every add-method outcome is routed to onAddMethodResult while this activity is at least
        // started.
        val addPaymentMethodStateLive = paymentAddPayMethodComponent.addPaymentMethodStateLive
        addPaymentMethodStateLive.observe(this) {
            onAddMethodResult(it)
        }

        GooglePayCheck.getInstance().supportState.observe(this) { value: Int ->
            isSupportGoogle = value == 1
        }
        // ====================支付代理 end====================
    }

    //初始化 ToolBar
    private fun initToolBar() {
        viewBinding.paymentPayToolbar.setTitleClickListener(
            object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    onBackPressed()
                }

                override fun onRightClickCallback() {}
            }
        )
    }

    //初始化RecycleView
    private fun initRecycleView() {
        paymentListAdapter = PaymentMethodListAdapterV2(this)
        paymentListAdapter.childItemViewClickListener = childItemClickListener
        viewBinding.paymentPayContent.run {
            addItemDecoration(PaymentItemDecoration(this@PaymentSelPayActivityV2))
            val animator = itemAnimator
            // A change duration of zero redraws a row at once when the selection changes, without
            // the change animation.
            animator?.changeDuration = 0
            adapter = paymentListAdapter
        }
    }

    //初始化点击支付事件
    private fun initPayConfirmClick() {
        // A selection that needs a supplementary payment first refetches the list with the chosen
        // methods instead of paying. With no selection, doPay shows the "select a method" toast.
        viewBinding.paymentPayConfirm.onNoDoubleClickListener {
            if (paymentListAdapter.selectPaymentMethod != null) {
                if (paymentSupplementaryHelper.checkNeedSupplementary(paymentListAdapter.selectPaymentMethod!!)) {
                    supportPresenter.getPayMethodList(paymentRequest?.txn, false, getSelectPaymentMethod())
                } else {
                    //支付流程
                    doPay()
                }
            } else {
                //支付流程
                doPay()
            }
        }
    }

    /**
     * A bindable method contributes its selected child card, or nothing if none is chosen; any
     * other method contributes itself. The wallet supplementary entry is appended when one is set.
     * Example: a bound card with a chosen child plus a default wallet gives two entries.
     */
    private fun getSelectPaymentMethod(): List<PaymentPayBody.PaymentMethod> {
        val result: MutableList<PaymentPayBody.PaymentMethod> = ArrayList()
        val selectPaymentMethod = paymentListAdapter.selectPaymentMethod
        if (selectPaymentMethod != null) {
            if (selectPaymentMethod.isCanBind) {
                selectPaymentMethod.selected?.let {
                    result.add(PaymentPayBody.PaymentMethod(it.bizNo, it.cardId,
                        it.payAmount, it.feeId))
                }
            } else {
                result.add(PaymentPayBody.PaymentMethod(selectPaymentMethod.bizNo, selectPaymentMethod.cardId, selectPaymentMethod.payAmount, selectPaymentMethod.feeId))
            }
        }

        if (paymentSupplementaryHelper.supplementaryMethod != null) {
            result.add(paymentSupplementaryHelper.getWalletRequestMethod()!!)
        }
        return result
    }

    /**
     * An empty method list is reported through PaymentSentryReportManager and no payment starts.
     */
    private fun doPay() {
        if (paymentListAdapter.selectPaymentMethod != null) {
            val result = getSelectPaymentMethod()
            if (!result.isNullOrEmpty()) {
                // Sets the request's flags and methods before startPay reads paymentRequest.
                paymentRequest
                    ?.needRedirect(false)
                    ?.byPrePay(true)
                    ?.withBizMethod(result)
                    ?.withRecommendHistoryId(paymentMethodListData?.recommendHistoryId)
                startPay()
            } else {
                //上报支付方式异常
                PaymentSentryReportManager.reportPostPayPayMethodError()
            }
        } else {
            FTPaymentSDK.showToast(getString(R.string.payment_selPay_selMethod))
        }
    }

    /**
     * The callback first finishes any activity it hands back and clears the paying flag. A success
     * is reported. Code 4999 is changed to 4000 and reported. A timeout with timeoutAutoExit goes
     * to paymentTimeOut. Any other result only shows its message, so the user can try again.
     */
    private fun startPay() {
        setPaying(true)
        PaymentSDK.getInstance().pay(this@PaymentSelPayActivityV2, paymentRequest!!) { paymentResult, activity ->
            activity?.finish()
            setPaying(false)
            if ("success" == paymentResult.getState()) {
                callbackFinish(paymentResult)
                return@pay
            }
            if (paymentResult.getCode() == 4999) {
                //返回外部的code转换为 4000
                paymentResult.withCode(4000)
                callbackFinish(paymentResult)
                return@pay
            }
            if (isPayTimeout && paymentMethodListData != null && paymentMethodListData!!.order != null) {
                if (paymentMethodListData!!.order!!.timeoutAutoExit) {
                    paymentTimeOut()
                    return@pay
                }
            }
            paymentResult.getMessage().showAlertMsg(false, this)
        }
    }

    /**
     * 设置 是否支付中
     *
     * @param isPaying isPaying
     */
    private fun setPaying(isPaying: Boolean) {
        this.isPaying = isPaying
    }

    //绑卡 回调状态
    private fun onAddMethodResult(paymentAddPayMethodState: PaymentAddPaymentMethodState<IPaymentMethodCardData?>?) {
        // The paying flag is cleared before the timeout check so that paymentTimeOut may take the
        // automatic exit.
        setPaying(false)
        if (isPayTimeout && paymentMethodListData != null && paymentMethodListData!!.order != null) {
            if (paymentMethodListData!!.order!!.timeoutAutoExit) {
                paymentTimeOut()
                return
            }
        }
        if (paymentAddPayMethodState == null) {
            return
        }
        // State 10 clears the selection and reloads the list, passing true and the new method's
        // bizNo, or "" when there is none. Any other state only shows the state's message.
        if (paymentAddPayMethodState.state == 10) {
            paymentListAdapter.setSelData(null) //清空选中数据
            supportPresenter.getPayMethodList(paymentRequest?.txn,
                true, getSelectPaymentMethod(), paymentAddPayMethodState.data?.bizNo ?: "")
        } else {
            paymentAddPayMethodState.msg.showAlertMsg(false, this)
        }
    }

    /**
     * Receives the adapter's row events; every selection goes through setSelData, and the bottom
     * and header texts follow it.
     */
    private val childItemClickListener: PaymentMethodViewItemClickListener<PaymentMethodInfo> =
        object : PaymentMethodViewItemClickListener<PaymentMethodInfo> {
            override fun onItemViewClick(paymentMethodInfo: PaymentMethodInfo?) {
                paymentMethodInfo?.let {
                    // An enabled row of itemType 1 becomes the selection. A row of itemType 8 ends
                    // the page at once with state "success", code 2000 and the extra biz-no entry.
                    if (!it.isDisable && 1 == it.itemType) {
                        paymentListAdapter.setSelData(paymentMethodInfo)
                        //更新订单信息
                        updatePaymentAmount(paymentMethodInfo.paymentMethodHeadPayInfo,
                            paymentMethodInfo.paymentButtonContent,
                            paymentMethodInfo.paymentButtonTips)
                    } else if (8 == it.itemType) {
                        paymentRequest?.let {
                            callbackFinish(
                                PaymentResult(it.txn,
                                "success", 2000, "success", it.remark).withExtraData(mapOf("payment_result_key_biz_no" to "FRIENDPAY_APP"))
                            )
                        }
                    }
                }
            }

            // A null countryId is passed as "". An IllegalArgumentException from the component is
            // caught and shown as a data error alert instead of crashing the page.
            override fun bindAccount(bindType: String?) {
                if (bindType.isNotNullOrEmptyOrBlank()) {
                    try {
                        paymentAddPayMethodComponent.handleAddPaymentMethod(
                            getViewContext(),
                            bindType!!,
                            if (paymentMethodListData?.countryId != null) paymentMethodListData?.countryId else "", //为null用""处理
                            paymentMethodListData?.cityId,
                            "ORDER",
                            null,
                            paymentRequest?.txn)
                    } catch (e: IllegalArgumentException) {
                        //参数错误
                        getString(R.string.payment_pay_data_error).showAlertMsg(context = getViewContext())
                    }
                }
            }

            // A null argument leaves any earlier supplementary method in place.
            override fun walletDefaultSelected(walletMethodInfo: PaymentMethodInfo?) {
                walletMethodInfo?.let {
                    paymentSupplementaryHelper.supplementaryMethod = walletMethodInfo
                }
            }

            //钱包组合支付的 问号
            override fun walletQuestionClick(promptInfo: PaymentWalletMethod.PromptInfo?) {
                // getViewContext returns this activity, so the cast to Activity holds here.
                promptInfo.showPromptDialog(getViewContext() as Activity)
            }

            override fun accountItemClick(paymentMethodInfo: PaymentMethodInfo?) {
                paymentMethodInfo?.let {
                    paymentListAdapter.setSelData(paymentMethodInfo)
                    updatePaymentAmount(paymentMethodInfo.paymentMethodHeadPayInfo,
                        paymentMethodInfo.paymentButtonContent,
                        paymentMethodInfo.paymentButtonTips)
                }
            }

            override fun walletItemClick(paymentMethodInfo: PaymentMethodInfo?) {
                paymentMethodInfo?.let {
                    // The helper decides whether this wallet row may become the selection; if it
                    // may not, the click does nothing.
                    if (paymentSupplementaryHelper.checkSupplementaryMethodCanSelect(it)) {
                        paymentListAdapter.setSelData(paymentMethodInfo)
                        updatePaymentAmount(paymentMethodInfo.paymentMethodHeadPayInfo,
                            paymentMethodInfo.paymentButtonContent,
                            paymentMethodInfo.paymentButtonTips)
                    }
                }
            }

            override fun changeAccount(paymentMethodInfo: PaymentMethodInfo?) {
                showSelectCardDialog(paymentMethodInfo)
            }
        }

    /**
     * The bottom button and tips change only when the new content is non-blank; otherwise the
     * earlier texts stay.
     */
    private fun updatePaymentAmount(paymentPayHeadShowInfo: PaymentMethodList.PaymentPayHeadShowInfo?, buttonContent: String?, buttonTips: String?) {
        if (buttonContent.isNotNullOrEmptyOrBlank()) {
            updatePayBottomTitle(buttonContent, buttonTips)
        }
        if (paymentPayHeadShowInfo != null) {
            payHeadView?.updateHeadView(paymentPayHeadShowInfo)
        }
    }

    /**
     * Shows the bottom bar and uses the default confirm label when the content is empty or blank.
     */
    private fun updatePayBottomTitle(buttonContent: String?, buttonTips: String?) {
        viewBinding.paymentPayPos.isVisible = true
        if (buttonContent.isNotNullOrEmptyOrBlank()) {
            viewBinding.paymentPayConfirm.text = buttonContent
        } else {
            viewBinding.paymentPayConfirm.text = getString(R.string.payment_selPay_confirm)
        }
        updateBottomTips(buttonTips)
    }

    private fun updateBottomTips(buttonTips: String?) {
        // Tips are shown only when they are non-blank; null, empty or blank tips hide both the tip
        // container and the text.
        val showTips = if (buttonTips != null && buttonTips.isNotNullOrEmptyOrBlank()) buttonTips else null
        if (showTips != null) {
            viewBinding.viewBottomTips.visibility = View.VISIBLE
            viewBinding.tvBottomTips.visibility = View.VISIBLE
            viewBinding.tvBottomTips.text = buttonTips
        } else {
            viewBinding.viewBottomTips.visibility = View.GONE
            viewBinding.tvBottomTips.visibility = View.GONE
        }
    }

    /**
     * 展示selectCardDialog
     *
     * @param paymentMethodInfo 选中的支付方式
     */
    private fun showSelectCardDialog(paymentMethodInfo: PaymentMethodInfo?) {
        // Without child methods there is nothing to choose from, so no dialog opens.
        if (paymentMethodInfo == null || paymentMethodInfo.childrenMethodList.isNullOrEmpty()) {
            return
        }
        // If this method is already the current selection, the dialog opens with its chosen card
        // preselected; otherwise it opens with nothing preselected.
        val paymentSelectCardDialog = if (paymentListAdapter.selectPaymentMethod != null && paymentMethodInfo == paymentListAdapter.selectPaymentMethod) {
            PaymentSelectCardDialog(
                this, paymentMethodInfo.childrenMethodList,
                paymentMethodInfo.selected, paymentMethodInfo.bindType, false
            )
        } else {
            PaymentSelectCardDialog(
                this@PaymentSelPayActivityV2, paymentMethodInfo.childrenMethodList, paymentMethodInfo.bindType, false
            )
        }
        paymentSelectCardDialog.setCardSelect {
            // Only a child of this method is accepted, and picking one also makes this method the
            // adapter's selection.
            if (paymentMethodInfo.childrenMethodList.contains(it)) {
                paymentMethodInfo.selected = it
                paymentListAdapter.setSelData(paymentMethodInfo)
            }
        }
        paymentSelectCardDialog.showDialog()
    }

    /**
     * Starts the first list load; the presenter's answer arrives in one of the show methods.
     */
    override fun initData(savedInstanceState: Bundle?) {
        getPayMehodList()
    }

    override fun createFactory(): IPresenter.Factory<PaymentSelPayContact.View, PaymentSelPayPresenter> {
        return object : IPresenter.Factory<PaymentSelPayContact.View, PaymentSelPayPresenter> {
            override fun create(): PaymentSelPayPresenter {
                return PaymentSelPayPresenter()
            }
        }
    }

    /**
     * Never calls the default back handling, so this page closes only through the result path.
     * With a leaveConfig, the dialog's cancel leaves with a cancel result and its confirm only
     * dismisses the dialog.
     */
    override fun onBackPressed() {
        if (hasCallBack) {
            return
        }
        //拦截返回判断是否有弹窗，如果有弹出弹窗用户自行处理
        paymentMethodListData?.leaveConfig?.let {
            it.showDialog(this,
                cancelClick = {
                    onUserBack()
                },
                sureClick = { dialog: BasePopupView ->
                    dialog.dismiss()
                })
            return
        }
        //直接返回
        onUserBack()
    }

    private fun onUserBack() {
        // Leaving counts as a cancel with code 3000, sent through the usual delayed callback.
        dealPayResult("cancel", 3000, "cancel")
    }

    private fun dealPayResult(
            @PaymentResult.ResultState
            result: String, @PaymentResult.ResultCode
            code: Int, @PaymentResult.ResultMessage
            msg: String) {
        // Without a request, nothing is reported and the page stays open.
        paymentRequest?.let {
            callbackFinish(PaymentResult(it.txn, result, code, msg, it.remark))
        }
    }

}
