/*
 * Lists IM conversations; a presenter loads them and calls back updateIMMessageList, showEmptyView
 * or showErrorView. A load is requested on every resume, on pull-to-refresh, after a row is
 * deleted, and from the error page's retry button. It is also requested whenever the IM session
 * listener fires while the screen is resumed. Empty and error states are drawn by putting a
 * BlankPageView into errorLayout, which a successful list hides again.
 */
package com.ca.jalvabex.customer.app.message_v2.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.app.im.listener.IMSessionChangeListener
import com.ca.jalvabex.customer.app.message_v2.IMMessageListContactV2
import com.ca.jalvabex.customer.app.message_v2.presenter.IMMessageListPresenterV2
import com.ca.jalvabex.customer.app.message_v2.view.adapter.IMMessageAdapter
import com.ca.jalvabex.customer.app.message_v2.view.adapter.OnIMMessageClickListener
import com.ca.jalvabex.customer.databinding.ImMessageListActivityLayoutBinding
import com.ca.jalvabex.domain.message.IMMessageViewTypeBean
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

/**
 * IM会话列表（本地生活）
 */
class IMMessageListActivity :
    KTXSupportBaseActivity<ImMessageListActivityLayoutBinding, IMMessageListPresenterV2>(),
    IMMessageListContactV2.View {

    companion object {
        const val KEY_BUSINESS_TYPE = "key_business_type"
        const val KEY_FROM_MESSAGE_CENTER = "key_from_message_center"
        const val KEY_PARAMS = "key_params"

        /**
         * Puts the business type, the message-center flag and the params into the intent; nothing
         * happens when context is null.
         */
        fun startActivity(context: Context?, businessType: Int, fromMessageCenter: Boolean = false, params: String? = null) {
            context?.startActivity(
                context.createIntent<IMMessageListActivity>(
                    KEY_BUSINESS_TYPE to businessType,
                    KEY_FROM_MESSAGE_CENTER to fromMessageCenter,
                    KEY_PARAMS to params
                )
            )
        }
    }

    /**
     * Lazy, so it is built on first use in initView; it takes the activity itself as its context.
     */
    private val imMessageAdapter: IMMessageAdapter by lazy {
        IMMessageAdapter(this).apply {
            setMsgItemClickListener(object : OnIMMessageClickListener {
                override fun onItemLongClick(itemBean: IMMessageViewTypeBean, rootView: View) {
                }

                override fun onItemClick(itemBean: IMMessageViewTypeBean) {
                    itemBean.imMessageBean?.let {
                        // Rows without an IM bean do nothing on click.
                        IMSdkHelper.getInstance().startIMChatFromLocalLife(it.contactId)
                    }
                }

                override fun onItemDelete(messageSize: Int) {
                    // The whole list is reloaded from the presenter after a delete.
                    supportPresenter.getIMMessageList()
                }

                override fun onViewAllClick(isLocalLife: Boolean) {
                }
            })
        }
    }

    /**
     * Kept as one instance so the same object that onResume adds is the one onPause removes.
     */
    private val imSessionChangeListener = IMSessionChangeListener {
        supportPresenter.getIMMessageList()
    }

    override fun createViewBinding(): ImMessageListActivityLayoutBinding {
        return ImMessageListActivityLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<IMMessageListPresenterV2> {
        return IPresenter.Factory { IMMessageListPresenterV2() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cusTitle.apply {
            setCenterTitle(getString(R.string.my_message_im_local_life_message_title))
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {
                }
            })
        }
        viewBinding.messageRefreshLayout.apply {
            enableRefresh(true)
            setRefreshListener(object : FTRefreshListener {
                override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                    supportPresenter.getIMMessageList()
                    // refreshFinish is called right after the request is made, not when its result
                    // arrives.
                    refreshFinish()
                }

                override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                }
            })
        }
        viewBinding.rvMessage.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = imMessageAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and removed on pause, so session changes reload the list only while
        // the screen is in front. The load on the next line also picks up changes made while
        // paused.
        IMSdkHelper.getInstance().addDelegateListener(imSessionChangeListener)
        supportPresenter.getIMMessageList()
    }

    override fun onPause() {
        super.onPause()
        IMSdkHelper.getInstance().removeDelegateListener(imSessionChangeListener)
    }

    override fun updateIMMessageList(imList: MutableList<IMMessageViewTypeBean>) {
        // Hides any empty or error page left from an earlier result.
        viewBinding.errorLayout.visibility = View.GONE
        imMessageAdapter.setNewData(imList)
    }

    override fun showEmptyView() {
        // Old rows are cleared before the empty page is shown.
        imMessageAdapter.clearList()
        showBlankPage(
            BlankPageView.Builder()
                .setContent(getString(R.string.system_message_list_no_message))
                .setContentTextColor(R.color.color_666666)
                .setIcon(R.mipmap.icon_no_message)
                .build(this)
        )
    }

    /**
     * Unlike showEmptyView, this does not clear the current rows.
     */
    override fun showErrorView() {
        showBlankPage(
            BlankPageView.Builder()
                .setContent(getString(R.string.restaurant_load_fail_v2))
                .setContentTextColor(R.color.color_666666)
                .setIcon(R.drawable.common_server_empty_icon)
                .isShowSureBtn(true)
                .setSureBtnContent(getString(R.string.home_loadAgain)) {
                    // Retry sends the same request; the page stays until a list result hides it or
                    // another blank page replaces it.
                    supportPresenter.getIMMessageList()
                }.build(this)
        )
    }

    private fun showBlankPage(page: View) {
        viewBinding.errorLayout.run {
            visibility = View.VISIBLE
            // The previous page is removed so the container holds at most one blank page.
            removeAllViews()
            addView(page)
        }
    }
}
