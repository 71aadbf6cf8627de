/*
 * Runs the message center screen, which shows system-message cards and entrances on top and a list
 * of IM chat sessions below. The activity asks the presenter for data and the presenter answers
 * through the View callbacks, such as updateIMMessageList, updateSystemMessageList and endRefresh.
 * System messages come from a database query observed as LiveData. IM sessions are reloaded on
 * each resume and whenever the IM SDK reports a session change, but only while the page is
 * resumed. Opening a message list for result lets a RESULT_OK return mark that message type as
 * read.
 */
package com.ca.jalvabex.customer.app.message_v2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.widgets.notification.NotificationShowViewTrackUtil
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopViewModel
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTrackEventListener
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.app.im.listener.IMSessionChangeListener
import com.ca.jalvabex.customer.app.message_v2.MyMessageListContactV2
import com.ca.jalvabex.customer.app.message_v2.presenter.MyMessageListPresenterV2
import com.ca.jalvabex.customer.app.message_v2.view.adapter.IMMessageAdapter
import com.ca.jalvabex.customer.app.message_v2.view.adapter.OnIMMessageClickListener
import com.ca.jalvabex.customer.app.message_v2.widget.DeleteImMessagePopupWindow
import com.ca.jalvabex.customer.app.message_v2.widget.MyMessageItemClickListener
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MyMessageListActivityLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.message.IMMessageViewTypeBean
import com.ca.jalvabex.domain.message.MyMessageListBean
import com.ca.jalvabex.domain.message.SystemMessageViewTypeBean
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import com.google.android.material.appbar.AppBarLayout

/**
 * 消息中心页面
 */
class MyMessageListActivityV2 : KTXSupportBaseActivity<MyMessageListActivityLayoutBinding, MyMessageListPresenterV2>(),
    MyMessageListContactV2.View, DeleteImMessagePopupWindow.OnDeleteListener {

    /**
     * Holds the session that was long-pressed most recently. deleteItem reads it when the popup
     * confirms, so only that last session can be deleted.
     */
    private var currentIMSessionInfo: IMMessageViewTypeBean? = null

    private val iMMessageClickListenerImpl = object : OnIMMessageClickListener {

        override fun onItemLongClick(itemBean: IMMessageViewTypeBean, rootView: View) {
            // The item is stored before the menu opens so that deleteItem can find it once the
            // popup calls back.
            currentIMSessionInfo = itemBean
            showDeleteSessionMenu(rootView)
        }

        override fun onItemClick(itemBean: IMMessageViewTypeBean) {
            // Clicks on a row with no imMessageBean do nothing. Local-life sessions open through
            // their own entry. Every other session opens the take-out chat with an empty first
            // argument and the fixed source "InboxPage".
            val targetBean = itemBean.imMessageBean
            if (targetBean != null) {
                if (targetBean.isFromLocalLife()) {
                    IMSdkHelper.getInstance().startIMChatFromLocalLife(targetBean.contactId)
                } else {
                    IMSdkHelper.getInstance().startIMChatFromTakeOut("", targetBean.contactId, "InboxPage")
                }
            }
        }

        override fun onItemDelete(messageSize: Int) {
            // messageSize is ignored, and the whole IM list is fetched again from the presenter.
            supportPresenter.getIMMessageList()
        }

        override fun onViewAllClick(isLocalLife: Boolean) {
            // Only the local-life group has a full-list page; view-all clicks on any other group
            // do nothing.
            if (isLocalLife) {
                IMMessageListActivity.startActivity(this@MyMessageListActivityV2, IMBusinessType.LOCAL_LIFE.type, true)
            }
        }
    }

    /**
     * Created lazily on first use in initRecyclerview, so the click listener is attached exactly
     * once.
     */
    private val imMessageAdapter: IMMessageAdapter by lazy {
        val messageAdapter = IMMessageAdapter(this)
        messageAdapter.setMsgItemClickListener(iMMessageClickListenerImpl)
        return@lazy messageAdapter
    }

    /**
     * Reloads IM sessions on any session change. It is registered in onResume and removed in
     * onPause, so it only fires while the page is in the foreground.
     */
    private var imSessionChangeListener = IMSessionChangeListener {
        supportPresenter.getIMMessageList()
    }

    /**
     * Registered as a field initializer because AndroidX needs launchers registered before the
     * activity is started. A cancelled result, or one without the message-type extra, does
     * nothing. A RESULT_OK return carrying that extra marks that type as read.
     */
    private val messageListResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == RESULT_OK) {
            val messageType = result.data?.getStringExtra("key_param_message_type")
            if (null != messageType) {
                supportPresenter.readAll(messageType)
            }
        }
    }

    override fun createViewBinding(): MyMessageListActivityLayoutBinding {
        return MyMessageListActivityLayoutBinding.inflate(this.getInflater())
    }

    override fun createFactory(): IPresenter.Factory<MyMessageListPresenterV2> {
        return IPresenter.Factory { MyMessageListPresenterV2() }
    }

    /**
     * Sets up the toolbar, then the refresh layout, the recycler and the database observer, and
     * finally attaches the click and tracking listeners to the top views.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.apply {
            setRightText(R.string.my_message_all_read)
            setRightTextColor(R.color.common_color_2F3232)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {
                    //一键全部已读
                    supportPresenter.readAll(null)
                    // Unlike the per-type call in the result launcher, the presenter gets null
                    // here, and IM unread counts are cleared separately in the SDK.
                    IMSdkHelper.getInstance().clearAllUnReadCount()
                }
            })
        }
        initRefreshLayout()
        initRecyclerview()
        initObserver()
        viewBinding.run {
            // Both top views share one listener instance, so the same title and item clicks behave
            // the same in each. The property is set during construction, before initView runs.
            messageCardView.setMyMessageItemClickListener(myMessageItemClickListenerImpl)
            messageEntranceView.setMyMessageItemClickListener(myMessageItemClickListenerImpl)
            // Each notification event forwards only the view type code to tracking.
            systemNotificationView.setTrackEventListener(object: SystemNotificationTrackEventListener{
                override fun viewShowEvent(bizViewType: SystemNotificationBizViewType) {
                    NotificationShowViewTrackUtil.systemNotificationPushView(bizViewType.typeCode)
                }

                override fun viewCloseEvent(bizViewType: SystemNotificationBizViewType) {
                    NotificationShowViewTrackUtil.systemNotificationPushViewClose(bizViewType.typeCode)
                }

                override fun viewClickOpenSuccessEvent(bizViewType: SystemNotificationBizViewType) {
                    NotificationShowViewTrackUtil.systemNotificationPushClickSuccess(bizViewType.typeCode)
                }
            })
        }
    }

    private fun initRefreshLayout() {
        val messageRefreshLayout = viewBinding.messageRefreshLayout
        messageRefreshLayout.run {
            enableRefresh(true)
            setRefreshListener(object : FTRefreshListener{
                // Load-more is left empty, so only pull-to-refresh has any effect.
                override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {

                }

                override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                    // The spinner keeps turning until the presenter calls endRefresh.
                    supportPresenter.refreshMessageList()
                }
            })
        }
    }

    private fun initObserver() {
        // The query is keyed by the user id and nation read once here, so a later change to either
        // is not picked up by this observer.
        val liveDataBase = AppDatabase.getInstance(FTApplication.getApp()).systemMessageDao().getAllMessage(UserInfoHolder.getmInstance().userId, ApplicationMemory.getInstance().getNation())
        // The observer is bound to this activity's lifecycle, and each emission of the stored
        // messages goes to the presenter for conversion.
        liveDataBase.observe(this) {
            // 解析消息类型,并展示不同的View
            supportPresenter.convertMessageDataBaseList(it)
        }
    }

    private fun initRecyclerview() {
        mViewBinding.rvImMessage.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = imMessageAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the removal in onPause so that the listener is never registered twice.
        IMSdkHelper.getInstance().addDelegateListener(imSessionChangeListener)
        // Reloads sessions every time the page becomes visible, for example after returning from a
        // chat.
        supportPresenter.getIMMessageList()
        viewBinding.run {
            systemNotificationView.updateViewWithData(
                data = SystemNotificationTopViewModel(
                    systemNotificationBizViewType = SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_MESSAGE_CENTER,
                    contentResId = R.string.ui_system_notification_message_center_top_view_content,
                    buttonResId = R.string.notification_bar_open
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        IMSdkHelper.getInstance().removeDelegateListener(imSessionChangeListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The overall message summary is fetched once per creation, while IM sessions are
        // refreshed in onResume.
        supportPresenter.getMyMessageList()
    }

    /**
     * 显示删除 menu
     */
    private fun showDeleteSessionMenu(view: View?) {
        val deleteMenu = DeleteImMessagePopupWindow(this)
        // Places the popup 227dp to the right of the anchor and 20dp above its bottom edge.
        deleteMenu.showAsDropDown(view, dp2px(227), -dp2px(20))
        deleteMenu.setDeleteImMessageListener(this)
    }

    /**
     * Deletes the session in the SDK by contact id and session type, then removes it from the
     * adapter locally instead of reloading. Nothing happens if no session was long-pressed.
     */
    override fun deleteItem() {
        currentIMSessionInfo?.let { sessionInfo ->
            IMSdkHelper.getInstance().deleteSession(
                    sessionInfo.imMessageBean?.contactId,
                    sessionInfo.imMessageBean?.sessionType
            )
            imMessageAdapter.removeSession(sessionInfo)

        }
    }

    override fun updateIMMessageList(imList: MutableList<IMMessageViewTypeBean>) {
        updateMessageList(imList)
    }

    override fun updateMyMessageList(msgList: MyMessageListBean) {
        viewBinding.run {
            // The network result replaces the cards and the entrance unread counts with its system
            // message list.
            messageCardView.updateViewWithData(msgList.systemMesList.toMutableList())
            messageEntranceView.updateSystemMsgEntranceNum(msgList.systemMesList)
        }
    }

    override fun updateSystemMessageList(msgList: List<SystemMessageViewTypeBean?>) {
        viewBinding.run {
            // Database rows can be null. The cards get only the non-null ones, while the entrance
            // counter receives the raw list.
            messageCardView.updateViewWithData(msgList.filterNotNull().toMutableList())
            messageEntranceView.updateSystemMsgEntranceNum(msgList)
        }
    }

    override fun showNetLoading() {
        showLoadingDialog()
    }

    override fun dismissNetLoading() {
        dismissLoadingDialog()
    }

    override fun updateAllMessageStatusSuccess(messageType: String?) {
        // A null type, as sent by the toolbar's all-read call, opens nothing. A concrete type
        // opens that type's message list.
        messageType?.let {
            MessageListActivityV2.startActivity(this, it)
        }
    }

    override fun updateMessageStatusSuccess(link: String) {
        // Called only after the presenter has updated the read status, so navigation follows a
        // successful update. The link is opened with the constant "1", and the click is then
        // tracked.
        LinkSkipActivityManager.skipActivity(this, link, "1")
        UserCenterEventTracker.instance.sendMyMessagesClick(link)
    }

    override fun endRefresh() {
        viewBinding.messageRefreshLayout.refreshFinish()
    }

    /**
     * A non-empty list replaces the adapter data and refreshes the local-life entrance. A null or
     * empty list only clears the adapter and leaves the entrance as it was.
     */
    private fun updateMessageList(msgList: List<IMMessageViewTypeBean>?) {
        if (!msgList.isNullOrEmpty()) {
            imMessageAdapter.setNewData(msgList)
            val localIMBean = msgList.find {
                it.isLocalLifeImTitle()
            }
            val imList = localIMBean?.imList
            // The entrance is shown only when the local-life title bean exists and has sessions.
            // Its unread count falls back to 0 when that bean is missing.
            val hasLocalLifeIm = !imList.isNullOrEmpty()
            viewBinding.messageEntranceView.showLocalLifeEnter(hasLocalLifeIm)
            viewBinding.messageEntranceView.updateLocalLifeImUnreadNum(localIMBean?.unReadNum ?: 0)
        } else {
            imMessageAdapter.clearList()
        }
        // The top area collapses on scroll only when there are sessions to scroll through.
        setAppBarScroll(!msgList.isNullOrEmpty())
    }

    /**
     * true：可以滚动会缩小
     */
    private fun setAppBarScroll(canScroll: Boolean) {
        // With sessions present, the top area scrolls away until collapsed. With none, the flags
        // are 0, so it stays pinned and the empty list cannot shrink it.
        val params = mViewBinding.llMsgTop.layoutParams as AppBarLayout.LayoutParams
        when (canScroll) {
            true -> params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            else -> params.scrollFlags = 0
        }
    }

    /**
     * A single instance is shared by the card view and the entrance view.
     */
    private val myMessageItemClickListenerImpl = MyMessageItemClickListenerImpl()

    private inner class MyMessageItemClickListenerImpl : MyMessageItemClickListener {

        override fun onMessageTitleClick(messageType: String?) {
            // 跳转列表页面
            messageType?.let {
                messageListResultLauncher.launch(
                    Intent(this@MyMessageListActivityV2, MessageListActivityV2::class.java).createIntent(
                    "key_param_message_type" to it
                )
                )
            }
        }

        override fun onMessageItemClick(messageItemBean: SystemMessageEntity?) {
            messageItemBean?.let {
                // Items with a non-blank link mark that message read by id first, and navigation
                // waits for updateMessageStatusSuccess.
                if(it.link.isNotNullOrEmptyOrBlank()){
                    supportPresenter.updateMessageStatus(it.link!!, it._id)
                    return
                }
                // Items without a link are tracked and then open their type's list. If the type is
                // also null, only the tracking event happens.
                UserCenterEventTracker.instance.sendSystemMessageItemClick()
                // 当跳转地址为空时,跳转列表页面
                val messageType = it.messageType
                messageType?.let {  msgType ->
                    messageListResultLauncher.launch(
                        Intent(this@MyMessageListActivityV2, MessageListActivityV2::class.java).createIntent(
                        "key_param_message_type" to msgType
                    )
                    )
                }
            }
        }
    }

    companion object {
        fun startActivity(context: Context?) {
            // A null context silently does nothing.
            context?.startActivity(Intent(context, MyMessageListActivityV2::class.java).createIntent())
        }
    }
}
