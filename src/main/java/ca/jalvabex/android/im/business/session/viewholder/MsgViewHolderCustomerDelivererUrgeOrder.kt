/*
 * Shows a courier's urge-order chat message: a prompt, a title, a subtitle and a two-column grid
 * of reply times. Tapping a time posts the chosen time to the server through syncUrgeOrderReplay
 * while a loading dialog is shown. On success a text reply is sent to the same P2P session. On
 * success or on a repeat-urge error, every urge message for the same order is set non-clickable,
 * both in the displayed list and in stored history. A shadow overlay then covers the grid, so a
 * message that was answered or disabled can no longer be tapped.
 */
package ca.jalvabex.android.im.business.session.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.model.UrgeOrderAttachActionItem
import ca.jalvabex.android.im.api.model.UrgeOrderAttachData
import ca.jalvabex.android.im.business.api.InstantMessageApi
import ca.jalvabex.android.im.business.session.helper.MessageTranslateHelper
import ca.jalvabex.android.im.business.session.viewholder.attachment.UrgeOrderCustomerAttachment
import ca.jalvabex.android.im.common.ToastHelper
import ca.jalvabex.android.im.common.net.NetClient
import ca.jalvabex.android.im.common.net.beans.BaseResponse
import ca.jalvabex.android.im.common.net.handler.ResponseThrowable
import ca.jalvabex.android.im.common.net.observer.BaseObserver
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum
import ca.jalvabex.android.im.compat.getRemoteExtension
import ca.jalvabex.android.im.compat.viewholders.MsgViewHolderKtx
import ca.jalvabex.android.im.databinding.FtMessageItemUrgeOrderDelivererLayoutBinding
import ca.jalvabex.android.im.impl.FTUIKitImpl
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog
import ca.jalvabex.android.widgets.filter.GridSpacingItemDecoration
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgSearchOption
import ca.jalvabex.android.im.R as ImR

/**
 * 骑手催单消息
 */
class MsgViewHolderCustomerDelivererUrgeOrder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderKtx<UrgeOrderAttachData, FtMessageItemUrgeOrderDelivererLayoutBinding>(adapter) {

    /**
     * One decoration per holder, with 2 columns and 9dp spacing; initView adds it to the grid at
     * most once.
     */
    private val itemDecoration = GridSpacingItemDecoration(2, 9.dp2px(), false)
    /**
     * Created on first use and reused by every request this holder starts; onStart shows it, and
     * onComplete or onRepeatUrge dismisses it.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog(context)
    }

    override fun getContentResId(): Int {
        return R.layout.ft_message_item_urge_order_deliverer_layout
    }

    override fun createViewBinding(view: View): FtMessageItemUrgeOrderDelivererLayoutBinding {
        return FtMessageItemUrgeOrderDelivererLayoutBinding.bind(view)
    }

    override fun initView(viewBinding: FtMessageItemUrgeOrderDelivererLayoutBinding) {
        super.initView(viewBinding)
        viewBinding.rvUrgeOrderTime.apply {
            layoutManager = GridLayoutManager(context, 2)
            // The count check stops the same spacing from stacking if initView runs again on this
            // RecyclerView.
            if (itemDecorationCount <= 0) {
                addItemDecoration(itemDecoration)
            }
        }
        //拦截遮罩层的点击
        viewBinding.shadowLayerView.setOnClickListener {
        }
    }

    /**
     * Each bind builds a fresh adapter, so the click callback captures this message's orderId and
     * never a recycled one.
     */
    override fun initData(viewBinding: FtMessageItemUrgeOrderDelivererLayoutBinding, data: UrgeOrderAttachData) {
        viewBinding.tvUrgeOrderMessage.text = data.delivererMessage
        viewBinding.tvUrgeOrderTitle.text = data.attachment?.title
        viewBinding.tvUrgeOrderSubTitle.text = data.attachment?.subTitle

        // A null timeList gives an empty grid with no reply choices.
        viewBinding.rvUrgeOrderTime.adapter = UrgeOrderTimeAdapter(data.attachment?.timeList
                ?: emptyList()).apply {
            setItemTimeClickBlock {
                // Inside onSuccess, it is the tapped UrgeOrderAttachActionItem from the outer
                // lambda. On a repeat urge it is the server's text. A repeat urge is handled like
                // an answer: the message and its siblings are disabled, but no reply text is sent.
                // Other errors only show a toast and leave the grid clickable, so the courier can
                // tap again.
                syncUrgeOrderReplay(
                        data.orderId,
                        it.time,
                        onStart = {
                            mLoadingDialog.show()
                        },
                        onComplete = {
                            mLoadingDialog.dismiss()
                        },
                        onRepeatUrge = {
                            mLoadingDialog.dismiss()
                            if (it.isNotNullOrEmptyOrBlank()) {
                                ToastHelper.showToastLong(context, it)
                            }
                            updateUrgeOrderMessageStatus(data.orderId)
                            updateMessageUIStatus(false)
                            mLoadingDialog.dismiss()
                        },
                        onRequestError = {
                            if (it.isNotNullOrEmptyOrBlank()) {
                                ToastHelper.showToastLong(context, it)
                            }
                        },
                        onSuccess = {
                            //成功发送回复消息
                            sendUrgeOrderReplyMessage(it)
                            updateUrgeOrderMessageStatus(data.orderId)
                            updateMessageUIStatus(false)
                        })
            }
        }
        // When isClickable is false the overlay is shown, and its empty click listener takes the
        // taps away from the grid underneath.
        updateMessageUIStatus(data.isClickable)
    }

    /**
     * Returns null when the attachment is of any other type.
     */
    override fun getAttachmentData(): UrgeOrderAttachData? {
        return (message?.attachment as? UrgeOrderCustomerAttachment)?.data
    }

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    /**
     * Does nothing if the binding is not yet created.
     */
    private fun updateMessageUIStatus(isClickable: Boolean) {
        binding?.shadowLayerView?.isVisible = !isClickable
    }

    /**
     * A blank or null orderSn changes nothing and skips the refresh. Otherwise this works in two
     * passes: first the messages in memory, then a search of stored history. In both, only urge
     * messages with the same orderId that are still clickable get isClickable set to false and
     * saved with updateIMMessageStatus.
     */
    private fun updateUrgeOrderMessageStatus(orderSn: String?) {
        if (!orderSn.isNullOrEmptyOrBlank()) {
            getModuleProxy()?.queryDisplayedMessageList()?.let { list ->
                val matchMessageList = ArrayList<IMMessage>()
                // Matches are gathered first and changed in a second loop, so every flag is set
                // after the scan is done.
                for (msg in list) {
                    if (msg.attachment is UrgeOrderCustomerAttachment && (msg.attachment as UrgeOrderCustomerAttachment).data?.orderId == orderSn && (msg.attachment as UrgeOrderCustomerAttachment).data?.isClickable == true) {
                        matchMessageList.add(msg)
                    }
                }
                for (msg in matchMessageList) {
                    (msg.attachment as UrgeOrderCustomerAttachment).data?.isClickable = false
                    NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
                }
            }
            // Refreshes the list so other visible holders for the same order rebind and show their
            // overlay.
            getModuleProxy()?.notifyMessageList()
            getModuleProxy()?.queryDisplayedMessageList()?.let {
                // With no displayed message there is no start time, so the history search is
                // skipped.
                it.firstOrNull()?.let { filterMessage ->
                    //查询首条已显示消息之后的所有催单消息
                    NIMClient.getService(MsgService::class.java).searchMessage(SessionTypeEnum.P2P, message?.sessionId, MsgSearchOption().apply {
                        messageSubTypes = listOf(CustomMessageTypeEnum.URGE_ORDER.subType)
                        // Only the first 100 matching custom urge messages are returned.
                        limit = 100
                        messageTypes = listOf(MsgTypeEnum.custom)
                        // The search starts at the first displayed message's time. For example, if
                        // that message is at time T, stored urge messages from T onward are
                        // checked; older ones are left as they are.
                        startTime = filterMessage.time
                    }).setCallback(object : RequestCallback<List<IMMessage>> {
                        // The search returns message objects apart from the displayed ones. This
                        // pass saves the flag for stored copies; the in-memory list was already
                        // updated above.
                        override fun onSuccess(param: List<IMMessage>?) {
                            param?.let {
                                if (it.isNotEmpty()) {
                                    val hitList = ArrayList<IMMessage>()
                                    for (message in param) {
                                        if (message.attachment is UrgeOrderCustomerAttachment && (message.attachment as UrgeOrderCustomerAttachment).data?.orderId == orderSn && (message.attachment as UrgeOrderCustomerAttachment).data?.isClickable == true) {
                                            hitList.add(message)
                                        }
                                    }
                                    for (message in hitList) {
                                        (message.attachment as UrgeOrderCustomerAttachment).data?.isClickable = false
                                        NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
                                    }
                                }
                            }
                        }

                        // If the search fails, the displayed messages are still updated, but
                        // stored history keeps its old flags.
                        override fun onFailed(code: Int) {

                        }

                        override fun onException(exception: Throwable?) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Sends nothing when delivererLabelDetail is null or blank. The visible text is the courier's
     * label, and customerLabelDetail is attached as the translation text.
     */
    private fun sendUrgeOrderReplyMessage(data: UrgeOrderAttachActionItem) {
        data.delivererLabelDetail?.let {
            if (it.isNullOrEmptyOrBlank()) {
                return
            }
            // Assigned inside apply so the same value reaches buildMessageTranslateRemoteExt.
            val translateText: String?
            val textMessage = MessageBuilder.createTextMessage(message?.sessionId, SessionTypeEnum.P2P, it).apply {
                //补充远程扩展和推送参数
                MessageTranslateHelper.buildMessageRemoteExtAndPushConfig(this, toClientType = message?.getRemoteExtension("fromClientType")?.toString()?.toIntOrNull())
                //翻译参数
                translateText = data.customerLabelDetail
                MessageTranslateHelper.buildMessageTranslateRemoteExt(this, translateText)
            }
            // The target client type comes from the original message's "fromClientType" extension;
            // it is null when that is missing or not an integer. The false argument sends this as
            // a new message, not a resend.
            NIMClient.getService(MsgService::class.java).sendMessage(textMessage, false)
        }
    }

    /** @param onStart 开始加载， 显示转菊花动画
     * @param onComplete 加载结束， 隐藏转菊花动画
     * @param onRepeatUrge 重复催单
     * @param onSuccess 成功
     * @param onRequestError 其它错误
     * */
    private fun syncUrgeOrderReplay(
            orderId: String?,
            time: String?,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onRepeatUrge: (String?) -> Unit,
            onRequestError: (String?) -> Unit,
            onSuccess: () -> Unit) {
        // The dialog is shown before the request, so each path below must dismiss it.
        onStart()
        // The observer below holds the callbacks, so they stay reachable until the response
        // arrives.
        NetClient.getInstance().getService(InstantMessageApi::class.java)
                .urgeOrderReplay(mutableMapOf<String, Any?>("orderSn" to orderId, "time" to time, "source" to "IM", "answerType" to "1"))
                .subscribe(object : BaseObserver<BaseResponse<Any?>?>() {
                    // A null response calls no callback here. Code 0 counts as success, and any
                    // other code passes the response's own message to onRequestError.
                    override fun onSuccess(response: BaseResponse<Any?>?) {
                        response?.run {
                            if (code == 0) {
                                onSuccess.invoke()
                            } else {
                                onRequestError.invoke(message)
                            }
                        }
                    }

                    // Error code -2 goes to onRepeatUrge. Other ResponseThrowable errors pass
                    // their own message to onRequestError, and any other exception gets the
                    // generic server-error string. onComplete then runs on every failure, so the
                    // dialog is always dismissed.
                    override fun onFail(e: Throwable?) {
                        if (e is ResponseThrowable) {
                            //重复催单
                            if (e.errorCode == -2) {
                                onRepeatUrge.invoke(e.message)
                            } else {
                                onRequestError.invoke(e.message)
                            }
                        } else {
                            onRequestError.invoke(FTUIKitImpl.context.getString(R.string.ft_server_error))
                        }
                        onComplete.invoke()
                    }

                    // On normal completion the caller's onComplete runs after the base observer's
                    // onComplete.
                    override fun onComplete() {
                        super.onComplete()
                        onComplete.invoke()
                    }
                })
    }


    /**
     * Makes one text cell per action item in the order given and passes the tapped item to the
     * block set on it.
     */
    private class UrgeOrderTimeAdapter(private val timeList: List<UrgeOrderAttachActionItem>) : RecyclerView.Adapter<UrgeOrderTimeAdapter.ItemViewHolder>() {

        /**
         * Starts as a no-op, so taps before setItemTimeClickBlock do nothing.
         */
        private var mItemTimeClickBlock: ((UrgeOrderAttachActionItem) -> Unit) = {}

        fun setItemTimeClickBlock(block: ((UrgeOrderAttachActionItem) -> Unit)) {
            mItemTimeClickBlock = block
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(AppCompatTextView(parent.context).apply {
                // Each cell fills the column width and is 42dp tall.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 42.dp2px())
                gravity = Gravity.CENTER
                textSize = 14F
                setTextColor(context.getColor(ImR.color.im_color_1B1D1D))
                setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                background = context.getDrawable(R.drawable.ft_message_urge_order_deliverer_time_item_bg)
            })
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The cell shows the label, while the item's time field is what gets sent to the
            // server.
            holder.view.text = timeList[position].label
        }

        override fun getItemCount(): Int {
            return timeList.size
        }

        private inner class ItemViewHolder(val view: AppCompatTextView) : RecyclerView.ViewHolder(view) {

            /**
             * The listener is set once per view holder, and the item is looked up by position when
             * it is tapped, so a recycled view sends the item it is currently bound to.
             */
            init {
                view.onNoDoubleClickListener {
                    // Skips the tap while the holder is unbound, for example during removal, so
                    // timeList is never indexed with NO_POSITION.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        mItemTimeClickBlock.invoke(timeList[bindingAdapterPosition])
                    }
                }
            }


        }

    }
}
