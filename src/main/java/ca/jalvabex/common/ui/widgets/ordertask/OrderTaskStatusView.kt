/*
 * Renders an order-task card from an OrderTaskStatusModule. initData picks the reward icon and
 * description, then either a countdown with progress or a limiting-condition line, then a claim or
 * details button. Tapping an unclaimed card sends a claim request; on success a refresh request
 * runs, and its result is bound back into the view and passed to the listener. A claimed card only
 * forwards navigation to the listener. One CountDownTimerUseCase drives the countdown: it is
 * stopped before each restart and follows host lifecycle and window attachment, so restarts
 * replace timers rather than stack them.
 */
package ca.jalvabex.common.ui.widgets.ordertask

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.usecase.CountDownTimerUseCase
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiOrderTaskStatusViewBinding
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.common.OrderTaskCloseUseCase
import com.ca.jalvabex.domain.common.OrderTaskReceiveUseCase
import com.ca.jalvabex.domain.common.OrderTaskRefreshUseCase
import com.ca.jalvabex.domain.common.request.OrderTaskGetTaskRequest
import com.ca.jalvabex.domain.common.request.OrderTaskRefreshRequest
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import java.util.Locale

/**
 * The host context must implement LifecycleOwner, because the initializer, onAttachedToWindow and
 * onDetachedFromWindow cast it directly and would throw ClassCastException otherwise.
 */
class OrderTaskStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<UiOrderTaskStatusViewBinding, OrderTaskStatusModule>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Receives navigation, expiry and data-change callbacks; while it is null, every callback is
     * silently dropped.
     */
    private var listener: OrderTaskStatusListener? = null

    /**
     * A single observer instance is reused so that the add on attach and the remove on detach act
     * on the same object; LifecycleRegistry ignores adding an observer that is already registered.
     */
    private val lifecycleObserver = DefaultLifecycleObserverImpl()

    init {
        val lifecycleOwner = context as LifecycleOwner
        // Registered at construction, so onResume and onPause start and pause the countdown even
        // before the first attach.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private val repository by lazy { CommonApiRepository() }

    /**
     * Built on the first claim tap with whatever view-tree lifecycle owner exists at that moment,
     * which may be null.
     */
    private val orderTaskGetTaskUseCase by lazy { OrderTaskReceiveUseCase(this.findViewTreeLifecycleOwner(), repository) }

    /**
     * The first refresh must happen while a view-tree lifecycle owner is set, because the !!
     * throws on null.
     */
    private val orderTaskRefreshUseCase by lazy { OrderTaskRefreshUseCase(this.findViewTreeLifecycleOwner()!!, repository) }

    /**
     * Unlike the other use cases, this one is given no lifecycle owner.
     */
    private val orderTaskCloseUseCase by lazy { OrderTaskCloseUseCase(null, repository) }

    /**
     * Created lazily by the first initData, which calls stopTimer; every countdown path goes
     * through this single instance.
     */
    private val countDownTimerUseCase by lazy {
        CountDownTimerUseCase(this.findViewTreeLifecycleOwner())
    }

    /**
     * Filled orange pill for the unclaimed state; initBtnView swaps it with the outlined variant
     * below.
     */
    private val btnUnReceiveBg by lazy {
        shapeDrawable {
            cornerRadius = dp2px(14f)
            color = context.getCompatColor(R.color.common_color_FF7A00)
        }
    }

    /**
     * Outlined pill for the claimed state; its stroke matches receivedTextColor, which also colors
     * the button text and tints the arrow.
     */
    private val btnReceivedBg by lazy {
        shapeDrawable {
            cornerRadius = dp2px(14f)
            setStroke(dp2px(1), context.getCompatColor(R.color.common_color_FF7A00))
        }
    }

    private val receivedTextColor by lazy { context.getCompatColor(R.color.common_color_FF7A00) }

    /**
     * The three icon backgrounds differ only in fill color, and initTaskIcon pairs each with a
     * reward type.
     */
    private val couponIconBackground by lazy {
        shapeDrawable {
            color = context.getCompatColor(R.color.common_color_FEEBE5)
            cornerRadius = dp2px(7f)
        }
    }

    private val vipIconBackground by lazy {
        shapeDrawable {
            color = context.getCompatColor(R.color.common_color_FFF7DB)
            cornerRadius = dp2px(7f)
        }
    }

    private val scoreIconBackground by lazy {
        shapeDrawable {
            color = context.getCompatColor(R.color.common_color_FEF5E5)
            cornerRadius = dp2px(7f)
        }
    }

    /**
     * Inflates with attachToParent true, so the layout's views become direct children of this
     * view.
     */
    override fun createViewBinding() =
        UiOrderTaskStatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(12f)
            color = context.getCompatColor(R.color.common_color_FFFFFF)
            setStroke(dp2px(1), context.getCompatColor(R.color.common_color_F3F3F3))
        }

        viewBinding.let {
            it.clOrderTaskCard.onNoDoubleClickListener {
                // Reads viewData at tap time, so after a refresh rebinds the module the next tap
                // acts on the new state.
                viewData?.let { data ->
                    if (data.orderTaskStatusBean?.isUnReceiveStatus() == true) {
                        requestOrderTaskGetTask(data)
                    } else {
                        data.orderTaskStatusBean?.let { listener?.onSkipOrderTaskActivity(it) }
                        data.orderTaskStatusBean?.link?.let { link ->
                            listener?.onSkipLink(link)
                        }
                    }
                }
            }
            it.ivOrderTaskCardClose.onNoDoubleClickListener {
                // onReceivedFailed is reported before the close request is sent, and
                // closeOrderTask registers no callbacks, so the listener hears it whatever the
                // server returns.
                listener?.onReceivedFailed()
                viewData?.let { module ->
                    closeOrderTask(module.orderTaskGetTaskType)
                }
            }
        }
    }

    override fun initData(data: OrderTaskStatusModule?) {
        // Stopping first means that rebinding to a task without progress, or to null, leaves no
        // timer from the previous data ticking.
        countDownTimerUseCase.stopTimer()
        val orderTaskStatusBean = data?.orderTaskStatusBean
        if (orderTaskStatusBean != null) {
            isVisible = true
            // The sub-task user info may be null, which passes a null type that initTaskIcon hides
            // like a blank one.
            initTaskIcon(orderTaskStatusBean.getSubTaskOrderUserInfo()?.rewardType)
            viewBinding.tvOrderTaskStatusDesc.text =
                orderTaskStatusBean.desc.getFTHtmlFormatValue()
            initProgressLayout(orderTaskStatusBean)
            initBtnView(orderTaskStatusBean.isUnReceiveStatus())
        } else {
            // isVisible false sets GONE, so an empty module takes no layout space.
            isVisible = false
        }
    }

    @Suppress("SetTextI18n")
    private fun initProgressLayout(data: OrderTaskStatusBean) {
        // A task with progress shows the countdown and the completed/received counts and hides the
        // limiting-condition line; without progress, only subDesc can show.
        if (data.isHaveProgress()) {
            initTaskCountDown(data.endTime)
            viewBinding.llProgressLayout.isVisible = true
            viewBinding.tvTaskCountDown.setTextColor(receivedTextColor)

            viewBinding.tvTaskProgress.let { taskTime ->
                taskTime.isVisible = true
                taskTime.setTextColor(receivedTextColor)
                val suffix = taskTime.context.getString(R.string.ui_order_task_time_left_suffix)
                // For example, 2 completed of 5 received yields the counts part 2/5, while missing
                // user info yields 0/0.
                val progressInfo = taskTime.context.getString(
                    R.string.ui_order_task_progress_info,
                    suffix,
                    "" +
                        "${data.getSubTaskOrderUserInfo()?.completedOrderNum ?: 0}" +
                        "/" +
                        "${data.getSubTaskOrderUserInfo()?.receivedOrderNum ?: 0}"
                )
                val spannableString =
                    SpannableString(progressInfo)
                // Only the suffix is greyed, located by its first occurrence in the formatted
                // string.
                val startIndex = progressInfo.indexOf(suffix)
                val endIndex = startIndex + suffix.length
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            taskTime.context,
                            R.color.common_color_757A7A
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                taskTime.text = spannableString
            }

            viewBinding.tvOrderTaskStatusLimitingCondition.isGone = true
        } else {
            if (data.subDesc.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvOrderTaskStatusLimitingCondition.let {
                    it.isVisible = true
                    it.text = data.subDesc
                }
            } else {
                viewBinding.tvOrderTaskStatusLimitingCondition.isGone = true
            }
            viewBinding.llProgressLayout.isGone = true
        }
    }

    private fun initBtnView(isUnReceiveStatus: Boolean) {
        // Unclaimed shows the receive label with the streamer animating, white text and no arrow;
        // claimed shows the detail label, stops the animation and tints the arrow orange.
        if (isUnReceiveStatus) {
            viewBinding.tvOrderTaskStatusBtn.text = context.getString(R.string.ui_order_task_receive)
            viewBinding.btnStreamer.setAllowAnimation(true)
            viewBinding.clOrderTaskBtnLayout.background = btnUnReceiveBg
            viewBinding.tvOrderTaskStatusBtn.run {
                setTextColor(this@OrderTaskStatusView.context.getCompatColor(R.color.common_color_FFFFFF))
            }
            viewBinding.ivTaskArrow.isVisible = false
        } else {
            viewBinding.tvOrderTaskStatusBtn.text = context.getString(R.string.ui_order_task_detail)
            viewBinding.btnStreamer.setAllowAnimation(false)
            viewBinding.tvOrderTaskStatusBtn.setTextColor(receivedTextColor)
            viewBinding.clOrderTaskBtnLayout.background = btnReceivedBg
            viewBinding.ivTaskArrow.let {
                it.isVisible = true
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(receivedTextColor))
            }
        }
    }

    private fun initTaskIcon(rewardType: String?) {
        if (rewardType.isNullOrEmptyOrBlank()) {
            // INVISIBLE keeps the icon's space so the text does not shift. There is no return
            // here, so the when below still runs.
            viewBinding.ivOrderTaskStatusLogo.isInvisible = true
            viewBinding.flIconLayout.isInvisible = true
        }
        val typeIconPair = when (rewardType) {
            OrderTaskRewardType.COUPON.type -> {
                Pair(
                    R.drawable.ui_order_task_reward_type_coupon_icon,
                    couponIconBackground
                )
            }

            OrderTaskRewardType.COUPON_SUPER.type -> {
                Pair(
                    R.drawable.ui_order_task_reward_type_super_coupon_icon,
                    couponIconBackground
                )
            }

            OrderTaskRewardType.COUPON_VIP.type -> {
                Pair(
                    R.drawable.ui_order_task_reward_type_vip_icon,
                    vipIconBackground
                )
            }

            OrderTaskRewardType.JALVABEX_SCORE.type -> {
                Pair(
                    R.drawable.ui_order_task_reward_type_jalvabex_score_icon,
                    scoreIconBackground
                )
            }

            else -> {
                null
            }
        }
        // A type that matches none of the branches yields null and leaves the logo and frame as
        // the previous bind left them.
        typeIconPair?.let { pair ->
            viewBinding.ivOrderTaskStatusLogo.let { logo ->
                logo.isVisible = true
                logo.setImageResource(pair.first)
            }

            viewBinding.flIconLayout.isVisible = true
            viewBinding.flIconLayout.background = pair.second
        }
    }

    private fun initTaskCountDown(ts: Long?) {
        countDownTimerUseCase.stopTimer()
        val currentTimeMillis = System.currentTimeMillis()
        ts?.let {
            val remainingTime = it - currentTimeMillis
            // Less than one second left counts as expired. For example, an endTime 800 ms ahead,
            // or a null endTime, goes straight to onReceivedFailed.
            if (remainingTime > 1000) {
                startTimer(remainingTime)
                return
            }
        }
        listener?.onReceivedFailed()
    }

    private fun startTimer(millisInFuture: Long) {
        countDownTimerUseCase.stopTimer()
        // A 100 ms interval lets the tenths digit from formatRemainingTime change on every tick.
        countDownTimerUseCase.execute(
            millisInFuture,
            100L,
            object : CountDownTimerUseCase.OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    // A non-positive tick is reported as expiry instead of being displayed.
                    if (millisUntilFinished <= 0) {
                        listener?.onReceivedFailed()
                    } else {
                        viewBinding.tvTaskCountDown.text = formatRemainingTime(millisUntilFinished)
                    }
                }

                override fun onFinish() {
                    listener?.onReceivedFailed()
                }

                override fun onStart() {}
            }
        )
    }

    // 格式化剩余时间为 mm:ss.S，有小时时前加 HH:，有天数时再前加天数
    fun formatRemainingTime(remainingMillis: Long): String {
        // 提取毫秒、秒、分钟、小时和天
        val seconds = remainingMillis / 1000

        // Extract milliseconds
        val milliseconds = (remainingMillis % 1000) / (1000 / 10) // 取十分之一秒

        // Worked example: 90061500 ms gives 90061 seconds and tenths 5, then days 1, hours
        // 3661/3600 = 1, minutes 61/60 = 1 and seconds 1. The result is 1, then the day string,
        // then 01:01:01.5.
        val days = seconds / (24 * 60 * 60)
        val hours = (seconds % (24 * 60 * 60)) / (60 * 60)
        val minutes = (seconds % (60 * 60)) / 60
        val remainingSeconds = seconds % 60

        val stringBuilder = StringBuilder(20)

        // 剩余时间大于等于一天时，先拼接天数
        if (days > 0) {
            stringBuilder.append(days).append(context.getString(R.string.ui_order_task_time_left_day))
        }

        // Hours print whenever days do, so one day and zero hours shows 00: rather than dropping
        // the field. Under one hour only mm:ss.S remains, so 65300 ms gives 01:05.3.
        if (hours > 0 || days > 0) {
            stringBuilder.append(String.format(Locale.getDefault(), "%02d:", hours))
        }

        val other = "%02d:%02d.%d"
        return stringBuilder.append(
            String.format(
                Locale.getDefault(),
                other,
                minutes,
                remainingSeconds,
                milliseconds
            )
        ).toString()
    }

    fun setOrderTaskStatusListener(listener: OrderTaskStatusListener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.listener = listener
    }

    // 领取任务
    private fun requestOrderTaskGetTask(data: OrderTaskStatusModule) {
        val option = UseCaseExecuteOption<OrderTaskGetTaskRequest, Any, ExtraData>()
        // The claim is sent for canReceiveTaskOrderId, with the module's type as the source.
        option.request =
            OrderTaskGetTaskRequest(
                taskOrderId = data.orderTaskStatusBean?.canReceiveTaskOrderId,
                sourceId = data.orderTaskGetTaskType.type
            )
        option.onSuccess {
            // On success, the refresh is sent with both ids, so the claimed state shown comes from
            // server data rather than a local flip of the bean.
            requestOrderTaskUserInfo(
                data.orderTaskStatusBean?.taskOrderId,
                data.orderTaskStatusBean?.canReceiveTaskOrderId,
                data.orderTaskGetTaskType
            )
            showToast(context.getString(R.string.ui_order_task_claimed_successfully))
            data.orderTaskStatusBean?.let { orderTaskStatusBean ->
                orderTaskStatusBean.link?.let { link ->
                    listener?.onSkipLink(link)
                }
            }
        }
        // API errors only show a toast; business errors show a toast and also report
        // onReceivedFailed.
        option.apiError { _, errorMessage, _ ->
            context.showToast(errorMessage)
        }
        option.businessError { _, errorMessage, _ ->
            context.showToast(errorMessage)
            listener?.onReceivedFailed()
        }

        orderTaskGetTaskUseCase.ktxExecute2Inner(option)
    }

    // 刷新任务
    private fun requestOrderTaskUserInfo(
        taskOrderId: String?,
        canReceiveTaskOrderId: String?,
        orderTaskGetTaskType: OrderTaskGetTaskType
    ) {
        // Typed so that success carries a fresh OrderTaskStatusBean.
        val option = UseCaseExecuteOption<OrderTaskRefreshRequest, OrderTaskStatusBean, ExtraData>()
        option.request =
            OrderTaskRefreshRequest(
                taskOrderId = taskOrderId,
                canReceiveTaskOrderId = canReceiveTaskOrderId,
                sourceId = orderTaskGetTaskType.type
            )
        option.onSuccess {
            // A success without data changes nothing.
            it?.data?.let { data ->
                val module = OrderTaskStatusModule(data, orderTaskGetTaskType)
                // The new module is bound into this view first and then handed to the listener.
                updateViewWithData(module)
                listener?.onChangeData(module)
            }
        }
        // Automatic toasts and login handling are off, so a failed refresh is silent and the card
        // keeps its previous state.
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = { false }
        option.errorToast = { false }

        orderTaskRefreshUseCase.ktxExecute2Inner(option)
    }

    // 关闭任务
    private fun closeOrderTask(
        orderTaskGetTaskType: OrderTaskGetTaskType
    ) {
        val option = UseCaseExecuteOption<String?, Any, ExtraData>()
        // The request is just the source type string; with toasts off and no callbacks set, the
        // result is not observed here.
        option.request = orderTaskGetTaskType.type
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = { false }
        option.errorToast = { false }

        orderTaskCloseUseCase.ktxExecute2Inner(option)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycle = (context as LifecycleOwner).lifecycle
        // Re-adding after a detach restores the lifecycle callbacks, and it does nothing if the
        // observer is still registered.
        lifecycle.addObserver(lifecycleObserver)
        // On a resumed host, adding the observer back after a detach replays onResume, which
        // restarts the countdown; restarting here too would report an expiry twice.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        // On a host that is not resumed, the countdown is recomputed from endTime, so time spent
        // detached is already subtracted.
        viewData?.let { data ->
            data.orderTaskStatusBean?.let {
                if (it.isHaveProgress()) {
                    initTaskCountDown(it.endTime)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the timer and removing the observer keep ticks and onResume restarts from
        // reaching a view that is no longer attached.
        countDownTimerUseCase.cancelCountDown()
        (context as LifecycleOwner).lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Pauses the countdown with the host and restarts it on resume from the stored endTime, so the
     * display includes wall-clock time that passed while paused.
     */
    private inner class DefaultLifecycleObserverImpl : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            viewData?.let { data ->
                data.orderTaskStatusBean?.let {
                    if (it.isHaveProgress()) {
                        // If the task expired while paused, this reports onReceivedFailed instead
                        // of restarting.
                        initTaskCountDown(it.endTime)
                    }
                }
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            countDownTimerUseCase.cancelCountDown()
        }
    }
}
