/*
 * Shows a list of messages of one type, taken from the launch intent, by observing a local
 * database query for the current user, that type and the current nation, and feeding each emitted
 * list to a list adapter. The presenter handles the first load, pull-to-refresh and timestamp
 * updates. This class implements the contract's view callbacks for the error page, empty page,
 * loading dialog and end of refresh. A tapped item records a breadcrumb, opens its link through
 * the route manager and sends a tracking event. Leaving by system back or the toolbar's left
 * button returns RESULT_OK with the same message type to the caller.
 */
package com.ca.jalvabex.customer.app.message_v2.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.message_v2.MessageListContactV2
import com.ca.jalvabex.customer.app.message_v2.presenter.MessageListPresenterV2
import com.ca.jalvabex.customer.app.message_v2.view.adapter.MessageListAdapter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MessageListActivityLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.message.MessageTypeEnum
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import ca.jalvabex.common.dao.message.SystemMessageEntity

class MessageListActivityV2 :
    KTXSupportBaseActivity<MessageListActivityLayoutBinding, MessageListPresenterV2>(),
    MessageListContactV2.View {
    companion object {
        /**
         * This key is used both for the launch extra and for the result extra set in
         * finishWithResult.
         */
        const val KEY_PARAM_MESSAGE_TYPE = "key_param_message_type"

        /**
         * @param messageType MessageTypeEnum type value
         */
        fun startActivity(context: Context?, messageType: String?) {
            // A null context launches nothing; a null messageType is still put into the intent
            // under the key.
            context?.startActivity(
                context.createIntent<MessageListActivityV2>(
                    KEY_PARAM_MESSAGE_TYPE to messageType
                )
            )
        }
    }

    /**
     * Compared with MessageTypeEnum.TRANSACTIONAL to pick the titles, and passed to the presenter
     * and the DAO query.
     */
    private val messageType: String? by IntentStringProperty(KEY_PARAM_MESSAGE_TYPE)

    private val messageAdapter: MessageListAdapter by lazy {
        MessageListAdapter().apply {
            setMessageItemClick {
                // Links that fail isNotNullOrEmptyOrBlank are ignored, and the !! below relies on
                // this check.
                if (it.isNotNullOrEmptyOrBlank()) {
                    messageClickBreadcrumb(it!!)
                    LinkSkipActivityManager.skipActivity(this@MessageListActivityV2, it, "1")
                    UserCenterEventTracker.instance.sendMyMessagesClick(it)
                }
            }
        }
    }

    /**
     * This callback is enabled from the start, so system back goes through finishWithResult
     * instead of the default finish, and the caller gets a result.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult()
        }
    }

    override fun createViewBinding(): MessageListActivityLayoutBinding {
        return MessageListActivityLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<MessageListPresenterV2> {
        return IPresenter.Factory {
            MessageListPresenterV2()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed as lifecycle owner, so the callback is tied to this activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPress)
    }


    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cusTitle.apply {
            setCenterTitle(
                getString(
                    if (messageType == MessageTypeEnum.TRANSACTIONAL.getType()) {
                        R.string.my_message_system_message_title
                    } else {
                        R.string.my_message_activity_message_title
                    }
                )
            )
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finishWithResult()
                }

                override fun onRightClickCallback() {
                }
            })
        }

        initRefreshLayout()
        initRecyclerView()
        initObserver()
    }

    /**
     * 消息点击埋点
     * @param link 跳转地址
     */
    private fun messageClickBreadcrumb(link: String) {
        // Uses the same title choice as initView; the breadcrumb text is that title plus a fixed
        // suffix, and the link goes in the data map.
        val tool = getString(
            if (messageType == MessageTypeEnum.TRANSACTIONAL.getType())
                R.string.my_message_system_message_title
            else R.string.my_message_activity_message_title
        )
        SentryMetricsV2.addBreadcrumb(
            "${tool}消息点击",
            "behavior",
            data = mapOf("link" to link)
        )
    }

    /**
     * 跳转回去返回messageType
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(KEY_PARAM_MESSAGE_TYPE, messageType)
        // Every exit through this method reports RESULT_OK, whichever list was shown.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initObserver() {
        // Each list the query emits goes first to presenter.updateTimeStamp and then to
        // updateMessageList, in that order, while the activity is the observer's lifecycle owner.
        val systemMessageDao = AppDatabase.getInstance(FTApplication.getApp()).systemMessageDao()
        systemMessageDao.getMessageByType(
            UserInfoHolder.getmInstance().userId,
            messageType,
            ApplicationMemory.getInstance().getNation()
        ).observe(this) {
            supportPresenter.updateTimeStamp(it)
            updateMessageList(it)
        }
    }

    private fun initRefreshLayout() {
        viewBinding.messageRefreshLayout.apply {
            enableRefresh(true)
            setRefreshListener(object : FTRefreshListener {
                override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                    // With a null messageType, pulling to refresh starts no network request.
                    messageType?.let {
                        supportPresenter.refreshNetMessageList(it)
                    }
                }

                override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                }
            })
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvMessage.apply {
            // The list does not take part in nested scrolling, and its size is fixed so item
            // changes do not re-measure it.
            this.isNestedScrollingEnabled = false
            this.setHasFixedSize(true)
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getMessageList(messageType)
    }

    override fun updateMessageList(msgList: List<SystemMessageEntity>) {
        // Any emission, even an empty one, hides the error or empty page.
        viewBinding.errorLayout.visibility = View.GONE
        // An empty list is not submitted, so the adapter keeps the items it already shows.
        if (msgList.isNotEmpty()) {
            messageAdapter.submitList(msgList)
            // After each non-empty update the list scrolls back to the first item.
            viewBinding.rvMessage.smoothScrollToPosition(0)
        }
    }

    override fun refreshEnd() {
        viewBinding.messageRefreshLayout.refreshFinish()
    }

    override fun showErrorView() {
        viewBinding.errorLayout.run {
            visibility = View.VISIBLE
            // Old content is cleared first so the error page and the empty page never stack up in
            // the same layout.
            removeAllViews()
            addView(
                BlankPageView.Builder()
                    .setContent(context.resources.getString(R.string.restaurant_load_fail_v2))
                    .setContentTextColor(R.color.color_666666)
                    .setIcon(R.drawable.common_server_empty_icon)
                    .isShowSureBtn(true)
                    .setSureBtnContent(context.resources.getString(R.string.home_loadAgain)) {
                        // Retry repeats the same initial load as initData, with the same message
                        // type.
                        supportPresenter.getMessageList(messageType)
                    }.build(context)
            )
        }
    }

    override fun showEmptyView() {
        viewBinding.errorLayout.run {
            visibility = View.VISIBLE
            // Same reuse of errorLayout as showErrorView, but with no retry button.
            removeAllViews()
            addView(
                BlankPageView.Builder()
                    .setContent(context.resources.getString(R.string.system_message_list_no_message))
                    .setContentTextColor(R.color.color_666666)
                    .setIcon(R.mipmap.icon_no_message)
                    .build(context)
            )
        }
    }

    override fun showNetLoading() {
        showLoadingDialog()
    }

    override fun dismissNetLoading() {
        dismissLoadingDialog()
    }

}
