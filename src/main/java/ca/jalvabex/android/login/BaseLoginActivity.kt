/*
 * Base activity for login screens. Each instance is pushed onto the FTLoginActivityManager stack
 * in onCreate and removed in onDestroy, unless a subclass overrides isLoginModulePage to false.
 */
package ca.jalvabex.android.login

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.login.utils.FTLoginActivityManager
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity

/*
* 登录相关的BaseActivity
* */
abstract class BaseLoginActivity<V : ViewBinding, P : BasePresenter<*>> : KTXSupportBaseActivity<V, P>() {

    /**
     * 是登录模块的activity 还是其他位置使用的Activity
     */
    open val isLoginModulePage: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isLoginModulePage) {
            FTLoginActivityManager.getInstance()
                .addActivityToStack(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the add and the remove step read the same flag. If its value changed between
        // onCreate and onDestroy, the stack would keep this activity or miss it.
        if (isLoginModulePage) {
            FTLoginActivityManager.getInstance()
                .removeActivityFromStack(this)
        }
    }
}
