/*
 * Takes the user center data from the launching intent and asks the presenter for an account list
 * using that login's id token. Confirming sends the id token of the adapter's selected account to
 * the presenter's merge call. On success, the returned user info goes to FTLoginUnifyManager to
 * finish the login. The back button closes the screen without merging.
 */
package ca.jalvabex.android.login.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.adapter.AccountListAdapterV2
import ca.jalvabex.android.login.bean.AccountInfoBean
import ca.jalvabex.android.login.contact.FTLoginMergeAccountContact
import ca.jalvabex.android.login.databinding.FtLoginMergeAccountActivityLayoutBinding
import ca.jalvabex.android.login.presenter.FTLoginMergeAccountPresenter
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.common.ktx.onNoDoubleClickListener

/**
 * Lists the accounts found for one login and merges them into the one the user picks; the merged
 * account then finishes the login.
 */
class FTLoginMergeAccountActivityV2 : BaseLoginActivity<FtLoginMergeAccountActivityLayoutBinding,
        FTLoginMergeAccountPresenter>(), FTLoginMergeAccountContact.View {

    /**
     * Keeps both the account list and the user's choice; the confirm button reads selectedItem
     * from it.
     */
    private val accountListAdapter = AccountListAdapterV2()

    override fun createFactory(): IPresenter.Factory<FTLoginMergeAccountPresenter> =
        IPresenter.Factory { FTLoginMergeAccountPresenter() }

    override fun createViewBinding(): FtLoginMergeAccountActivityLayoutBinding =
        FtLoginMergeAccountActivityLayoutBinding.inflate(LayoutInflater.from(this))

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.ivLeftBackTitle.onNoDoubleClickListener { finish() }
        viewBinding.rvAccountList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvAccountList.adapter = accountListAdapter
        viewBinding.tvConfirmMerge.onNoDoubleClickListener {
            // Nothing is merged until the user has picked an account.
            accountListAdapter.selectedItem?.let { supportPresenter.mergeAccount(it.idToken) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without the intent extra, userCenterInfo is null and a null id token is passed to the
        // presenter as is.
        supportPresenter.getAccountList(userCenterInfo?.idToken)
    }

    override fun getAccountListSuccess(list: List<AccountInfoBean>) {
        accountListAdapter.setData(list)
    }

    override fun mergeAccountSuccess(userInfo: UserCenterInfo) {
        // The activity is passed along with the merged user info; this screen does not finish
        // itself here.
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(userInfo, this)
    }

    override fun getPageLifecycleOwner(): LifecycleOwner = this

    /**
     * Read from the intent on each access rather than cached. API 33 and up use the typed
     * getParcelableExtra; older versions use the untyped overload, which is deprecated from 33.
     */
    private val userCenterInfo: UserCenterInfo?
        get() = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(INTENT_USER_CENTER_DATA, UserCenterInfo::class.java)
        } else {
            intent?.getParcelableExtra(INTENT_USER_CENTER_DATA)
        }

    companion object {
        private const val INTENT_USER_CENTER_DATA = "INTENT_USER_CENTER_DATA"

        @JvmStatic
        fun startActivity(activity: Activity?, userCenterInfo: UserCenterInfo?) {
            // A null or finishing activity starts nothing, so calls that arrive after the caller
            // is closing are ignored.
            if (activity == null || activity.isFinishing) {
                return
            }
            val intent = Intent(activity, FTLoginMergeAccountActivityV2::class.java)
            // userCenterInfo may be null; the extra is then null and initData requests the list
            // with a null id token.
            intent.putExtra(INTENT_USER_CENTER_DATA, userCenterInfo)
            activity.startActivity(intent)
        }
    }
}
