/*
 * Shows a captcha dialog and passes the entered code to CaptchaCodePresenter, which reports back
 * through checkCaptchaCodeSuccess or checkCaptchaCodeFailed. Callers create and show it in one
 * step through newInstance, handing in three optional callbacks kept in fields: one for a passed
 * check, one for a failed check and one for dismissal. The error text starts hidden, is hidden
 * again on each submit and is shown on failure.
 */
package ca.jalvabex.android.login.captcha.jalvabex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.login.databinding.FtLoginCaptchaCodeDialogBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment

/**
 * The app's own picture captcha: the entered code is checked by the server; a passed check closes
 * the dialog, a failed one shows the error and stays open.
 */
class CaptchaCodeDialogFragment : KTXSupportBaseDialogFragment<FtLoginCaptchaCodeDialogBinding, CaptchaCodePresenter>(),
    CaptchaCodeContact.View {

    /**
     * The callbacks live only in fields, not in arguments. If the system recreates the fragment,
     * they are all null and none of them runs.
     */
    private var checkSuccessBlock: (() -> Unit)? = null
    private var checkFailedBlock: (() -> Unit)? = null
    private var dismissBlock: (() -> Unit)? = null

    override fun createFactory(): IPresenter.Factory<CaptchaCodePresenter> =
        IPresenter.Factory { CaptchaCodePresenter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FtLoginCaptchaCodeDialogBinding =
        FtLoginCaptchaCodeDialogBinding.inflate(inflater, container, false)

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.tvError.visibility = View.GONE
        // Clearing only empties the input; the error text keeps its current visibility.
        viewBinding.ivClear.setOnClickListener { viewBinding.etCaptchaCode.setText("") }
        viewBinding.tvCheckCaptcha.setOnClickListener {
            // Surrounding whitespace is trimmed. An empty or all-blank code sends nothing and
            // leaves the error as it was.
            val code = viewBinding.etCaptchaCode.text.toString().trim()
            if (code.isNotEmpty()) {
                viewBinding.tvError.visibility = View.GONE
                supportPresenter.checkCaptchaCode(code)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun checkCaptchaCodeSuccess() {
        checkSuccessBlock?.invoke()
        finishDialogFragment()
    }

    override fun checkCaptchaCodeFailed() {
        // The dialog stays open after a failure so the user can enter another code.
        viewBinding.tvError.visibility = View.VISIBLE
        checkFailedBlock?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs on every dismissal, including when the user cancels the dialog, so
        // dismissBlock does too.
        super.onDismiss(dialog)
        dismissBlock?.invoke()
    }

    companion object {
        private const val TAG = "CaptchaCodeDialogFragment"

        fun newInstance(
            activity: FragmentActivity,
            checkSuccessBlock: (() -> Unit)?,
            checkFailedBlock: (() -> Unit)?,
            dismissBlock: (() -> Unit)?
        ): CaptchaCodeDialogFragment {
            val fragment = CaptchaCodeDialogFragment()
            fragment.checkSuccessBlock = checkSuccessBlock
            fragment.checkFailedBlock = checkFailedBlock
            fragment.dismissBlock = dismissBlock
            // The fragment is shown before it is returned, and the tag lets it be found in the
            // activity's fragment manager.
            fragment.showAllowingStateLoss(activity.supportFragmentManager, TAG)
            return fragment
        }
    }
}
