/*
 * Drives the membership management screen through VipManagerPresenter. It loads the page in
 * initData, and updateListData puts the returned rows into the records adapter. Cancelling runs in
 * order: a tap on a row's action button asks for retention info; onVipRetentionInfoSuccess stores
 * it in retentionInfo and opens the reason page through closeReasonLauncher; an OK result with a
 * reason opens the cancel dialog, which may lead to the reward dialog. The refund path goes from
 * the confirm prompt to doVipUnsubscribe and then to onDoVipRefundSuccess. Every completed change
 * goes through onSubscriptionChanged, which sets the result and reloads the page.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import com.ca.jalvabex.android.vip.manager.VipManagerContact
import com.ca.jalvabex.android.vip.manager.adapter.VipManagerRecordsAdapter
import com.ca.jalvabex.android.vip.manager.presenter.VipManagerPresenter
import com.ca.jalvabex.android.vip.manager.view.dialog.VipRefundFailReasonDialog
import com.ca.jalvabex.customer.app.p_user.vip.model.VipRecordsData
import com.ca.jalvabex.customer.app.p_user.vip.model.VipRefundResultData
import com.ca.jalvabex.model.vip.CloseReasonResult
import com.ca.jalvabex.model.vip.VipRetentionInfoData
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * Membership management: the member's status card and subscription records. From here the member
 * cancels auto-renewal (reason page, then the cancel dialog and, when offered, the retention reward
 * dialog) or asks for a record's refund. Any completed change returns RESULT_OK to the caller.
 */
class VipManagerActivity : KTXSupportBaseActivity<VipManagerActivityLayoutBinding, VipManagerPresenter>(),
    VipManagerContact.VipManagerIView {

    /**
     * Lazy, so it is first created when initView attaches it to the list.
     */
    private val recordsAdapter by lazy { VipManagerRecordsAdapter() }
    /**
     * Written when retention info arrives and read later, when the reason page returns and the
     * dialogs open. It is not saved to a Bundle here, so a recreated activity reads null, and the
     * dialogs then get no privilege info and no retention.
     */
    private var retentionInfo: VipRetentionInfoData? = null

    /**
     * Registered as a field initializer, so it is registered while the activity is constructed,
     * before STARTED, as the Activity Result API requires.
     */
    private val closeReasonLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val closeReasonResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed getParcelableExtra; older versions fall back to the
            // untyped overload.
            result.data?.getParcelableExtra(VipSubscribeCancelReasonActivity.KEY_CLOSE_REASON_RESULT, CloseReasonResult::class.java)
        } else {
            result.data?.getParcelableExtra(VipSubscribeCancelReasonActivity.KEY_CLOSE_REASON_RESULT)
        }
        // Both an OK code and a parsed reason are needed; a back press or a missing extra leaves
        // the screen unchanged.
        if (result.resultCode == Activity.RESULT_OK && closeReasonResult != null) {
            showCancelSubscribeDialog(closeReasonResult)
        }
    }

    override fun createViewBinding(): VipManagerActivityLayoutBinding = VipManagerActivityLayoutBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<VipManagerPresenter> = IPresenter.Factory { VipManagerPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cusTitle.apply {
            setCenterTitle(R.string.vip_manager_title)
            // The left button closes the screen; the right button does nothing.
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {
                }
            })
        }
        viewBinding.rvVipRecords.layoutManager = LinearLayoutManager(this)
        viewBinding.rvVipRecords.adapter = recordsAdapter
        // Ignores the row position: the action button on any row starts the same retention query.
        recordsAdapter.addOnItemChildClickListener(R.id.tv_action_btn) { _, _, _ ->
            supportPresenter.queryVipRetentionInfo()
        }
        // recordAt returns null for rows that are not records, so those taps do nothing.
        recordsAdapter.addOnItemChildClickListener(R.id.tv_records_refund) { _, _, position ->
            recordAt(position)?.let { confirmRefund(it) }
        }
        // No dialog opens when the record has no fail reason.
        recordsAdapter.addOnItemChildClickListener(R.id.iv_refund_fail_icon) { _, _, position ->
            recordAt(position)?.refundFailReason?.let { VipRefundFailReasonDialog.showDialog(this, it) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // First load of the page; onSubscriptionChanged repeats the same request after each
        // change.
        supportPresenter.requestVipManagerInfo()
    }

    /**
     * getOrNull covers stale or out-of-range positions, and the safe cast gives null for rows
     * whose data is of another type.
     */
    private fun recordAt(position: Int): VipRecordsData? = recordsAdapter.items.getOrNull(position)?.data as? VipRecordsData

    /**
     * The server's confirm texts are shown first; only the right button asks for the refund.
     */
    private fun confirmRefund(record: VipRecordsData) {
        // A record without statusDetailId opens no prompt at all.
        val recordId = record.statusDetailId ?: return
        // A null refundConfirm still shows the prompt, with null title, content and button texts.
        val confirm = record.refundConfirm
        PromptDialog.Builder().apply {
            setTitle(confirm?.title)
            setContent(confirm?.content)
            setLeftButton(confirm?.leftButton) { _, dialog -> dialog.dismiss() }
            setRightButton(confirm?.rightButton) { _, dialog ->
                dialog.dismiss()
                supportPresenter.doVipUnsubscribe(recordId)
            }
        }.build(this).showDialog()
    }

    override fun updateListData(list: List<MultiTypeItemData<*>>?) {
        recordsAdapter.submitList(list)
    }

    override fun onDoVipRefundSuccess(data: VipRefundResultData) {
        // Runs before the result dialog opens, so the RESULT_OK result and the reload do not wait
        // for the member to dismiss it.
        onSubscriptionChanged()
        PromptDialog.Builder().apply {
            setTitle(data.title)
            setContent(data.content)
            setRightButton(data.button) { _, dialog -> dialog.dismiss() }
            singleButton()
        }.build(this).showDialog()
    }

    override fun onVipRetentionInfoSuccess(data: VipRetentionInfoData?) {
        // Stored before the reason page opens, because showCancelSubscribeDialog and
        // showRewardDialog read it after that page returns. Null data still opens the page, with
        // an empty reason list.
        retentionInfo = data
        VipSubscribeCancelReasonActivity.startActivity(closeReasonLauncher, this, data?.closeReasons.orEmpty())
    }

    private fun showCancelSubscribeDialog(closeReasonResult: CloseReasonResult) {
        val info = retentionInfo
        // A null retentionInfo gives null privilege info and false for the retention flag.
        VipCancelSubscribeDialogFragment.showDialog(
            supportFragmentManager,
            info?.privilegeInfo,
            info?.isNeedRetention() == true,
            closeReasonResult
        ).setVipCloseSubscribeClickListener(object : VipCloseSubscribeClickListener {
            override fun onSkipRewardTipsDialog(closeReasonResult: CloseReasonResult?) {
                // Passes on the same close reason that it received.
                showRewardDialog(closeReasonResult)
            }

            override fun onClosedVipSubscribe(msg: String) {
                onSubscribeClosed(msg)
            }

            // The member keeps the subscription, so no result is set and nothing is reloaded.
            override fun onContinueToUse() {
            }
        })
    }

    private fun showRewardDialog(closeReasonResult: CloseReasonResult?) {
        // Reads the nested retentionInfo field of the stored data; it is null when nothing was
        // stored.
        VipRewardDialogFragment.showDialog(supportFragmentManager, retentionInfo?.retentionInfo, closeReasonResult)
            .setVipRewardsClickListener(object : VipRewardsClickListener {
                override fun onContinueToUse() {
                }

                override fun onReceiveAward() {
                    // Accepting the reward counts as a change: the result is set and the page
                    // reloads.
                    onSubscriptionChanged()
                }

                override fun onClosedVipSubscribe(msg: String) {
                    onSubscribeClosed(msg)
                }
            })
    }

    private fun onSubscribeClosed(msg: String) {
        // The result is set and the reload is requested before the success dialog is shown.
        onSubscriptionChanged()
        VipCloseSubscribeSuccessDialogFragment.showDialog(supportFragmentManager, msg)
    }

    private fun onSubscriptionChanged() {
        // Setting RESULT_OK again after several changes leaves the result the same, so the caller
        // only learns that something changed.
        setResult(Activity.RESULT_OK)
        supportPresenter.requestVipManagerInfo()
    }

    companion object {
        private const val KEY_VIP_TYPE = "vip_type"

        /**
         * A plain start; the caller receives no result.
         */
        fun startActivity(context: Context, vipType: String?) {
            context.startActivity(createIntent(context, vipType))
        }

        /**
         * For callers that want the RESULT_OK sent after a change.
         */
        fun startActivity(launcher: ActivityResultLauncher<Intent>, context: Context, vipType: String?) {
            launcher.launch(createIntent(context, vipType))
        }

        /**
         * The extra is put even when vipType is null.
         */
        private fun createIntent(context: Context, vipType: String?) =
            Intent(context, VipManagerActivity::class.java).putExtra(KEY_VIP_TYPE, vipType)
    }
}
