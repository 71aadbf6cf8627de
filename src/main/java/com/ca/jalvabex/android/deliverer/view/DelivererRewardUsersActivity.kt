/*
 * Shows the users who rewarded a deliverer. The id given to the starter comes back through an
 * intent property. initData requests the list once at start, and each load-more pull requests it
 * again. The presenter answers through three callbacks. Results go to the adapter. A failure
 * either turns load-more off or ends the spinner as failed. Completion ends the spinner and, when
 * no data came, puts the given message into the footer.
 */
package com.ca.jalvabex.android.deliverer.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.order.databinding.DelivererRewardUserListActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.android.deliverer.DelivererRewardUsersContact
import com.ca.jalvabex.android.deliverer.presenter.DelivererRewardUsersPresenter
import com.ca.jalvabex.android.deliverer.view.adapter.DelivererRewardUsersAdapter
import com.ca.jalvabex.model.order.deliverer.RewardedUserInfo
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter

/**
 * 配送员同城跑获得打赏的用户列表
 */
class DelivererRewardUsersActivity : KTXSupportBaseActivity<DelivererRewardUserListActivityLayoutBinding, DelivererRewardUsersPresenter>()
    , DelivererRewardUsersContact.View {

    companion object {
        private const val KEY_DELIVERER_ID = "delivererId";

        /**
         * 配送员同城跑获得打赏的用户列表
         */
        fun startDelivererRewardUsersActivity(context: Context, delivererId: String?) {
            context.startActivity(Intent(context, DelivererRewardUsersActivity::class.java).createIntent(
                KEY_DELIVERER_ID to delivererId
            ))
        }
    }

    /**
     * Nullable. When it is missing, no request is sent at all, neither at start nor on load more.
     */
    private val delivererId by IntentStringProperty(KEY_DELIVERER_ID)

    /**
     * 打赏用户列表
     */
    private val adapter = DelivererRewardUsersAdapter(this)

    override fun createViewBinding(): DelivererRewardUserListActivityLayoutBinding = DelivererRewardUserListActivityLayoutBinding.inflate(getInflater(this))

    override fun createFactory(): IPresenter.Factory<DelivererRewardUsersPresenter> {
        return IPresenter.Factory { DelivererRewardUsersPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //标题
        viewBinding.titleBar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
        viewBinding.refreshLayout.apply {
            // Lets the footer follow the content once no more data is flagged, which is where
            // setFooterText's message is shown.
            setEnableFooterFollowWhenNoMoreData(true)
            enableLoadMore(true)
            setOnLoadMoreListener {
                // Without a deliverer id nothing is requested, so the load-more spinner is finished
                // here with no more data.
                if (delivererId != null) {
                    supportPresenter.loadRewardUserList(delivererId!!)
                } else {
                    loadMoreFinish(success = true, noMoreData = true)
                }
            }
        }
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DelivererRewardUsersActivity)
            adapter = this@DelivererRewardUsersActivity.adapter
        }
    }

    /**
     * Only a CustomRefreshFooter can show the text. With any other footer type the message is
     * dropped and nothing changes.
     */
    private fun setFooterText(msg: String?) {
        val footer = viewBinding.refreshLayout.getFooter()
        if (footer is CustomRefreshFooter) {
            footer.setRefreshFooterText(noMoreData = msg)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (delivererId != null) {
            supportPresenter.loadRewardUserList(delivererId!!)
        }
    }

    override fun onLoadRewardUserList(result: List<RewardedUserInfo>?) {
        // Passes the result to the adapter unchanged, even if it is null. Ending the load-more
        // spinner is left to onLoadComplete.
        adapter.setUsersList(result)
    }

    override fun onLoadRewardUserListFailed() {
        // With no rows loaded, a failure turns load-more off entirely, so pulling up no longer
        // retries. With rows shown, the spinner ends as failed and load-more stays enabled.
        if (adapter.itemCount == 0) {
            viewBinding.refreshLayout.enableLoadMore(false)
        } else {
            viewBinding.refreshLayout.loadMoreFinish(success = false)
        }
    }

    override fun onLoadComplete(hasData: Boolean, message: String?) {
        // Example: hasData false with message "x" sets the footer text to "x" and finishes with
        // noMoreData true. hasData true leaves the footer text alone and keeps further loads
        // possible.
        if (!hasData) {
            setFooterText(message)
        }
        viewBinding.refreshLayout.loadMoreFinish(success = true, noMoreData = !hasData)
    }

}
