/*
 * Drives a NetEase captcha widget and confirms its result with the server. showCaptchaDialog
 * stores the caller's callbacks, builds the configuration and use case for the activity, then
 * opens the widget. The listener passes each passing token to checkCaptcha, whose outcome reopens
 * the widget or reports success, and release clears all shared state so the next show starts
 * fresh.
 */
package ca.jalvabex.android.login.captcha.yidun

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.captcha.CaptchaInterface
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

class YDCaptchaImpl:CaptchaInterface {

    /**
     * Serves as the initialized flag: null before initialize, after a finishing activity, and
     * after release, and showDialog opens nothing while it is null.
     */
    private var captchaConfiguration: CaptchaConfiguration? = null

    private val captcha by lazy {
        Captcha.getInstance()
    }

    private var checkSuccessBlock: (()->Unit)? = null

    private var checkFailedBlock: (()->Unit)? = null

    private var dismissBlock: (()->Unit)? = null

    /**
     * Rebuilt on each initialize and nulled by release; checkCaptcha does nothing while it is
     * null.
     */
    private var checkYDCaptchaUseCase: CheckYDCaptchaUseCase? = null

    override fun showCaptchaDialog(
        activity: Activity,
        checkSuccessBlock: (() -> Unit)?,
        checkFailedBlock: (() -> Unit)?,
        dismissBlock: (() -> Unit)?
    ) {
        this.checkSuccessBlock = checkSuccessBlock
        this.checkFailedBlock = checkFailedBlock
        this.dismissBlock = dismissBlock
        initialize(activity)
        showDialog()
    }

    override fun dismissCaptchaDialog() {
        // release nulls the callbacks right away, so this method never invokes dismissBlock
        // itself.
        captcha?.dismissAllDialog()
        release()
    }

    private fun initialize(activity: Activity?) {
        activity?.let {
            if (!it.isFinishing){
                // Throws ClassCastException unless the activity is a FragmentActivity.
                checkYDCaptchaUseCase = CheckYDCaptchaUseCase(it as FragmentActivity)
                captchaConfiguration = CaptchaConfiguration.Builder()
                    .captchaId(BuildConfigDelegate.YIDUN_CAPTCHA_ID)
                    .debug(BuildConfigDelegate.IS_DEBUG)
                    .touchOutsideDisappear(false)
                    .isCloseButtonBottom(true)
                    .theme(CaptchaConfiguration.Theme.LIGHT)
                    .listener(YDCaptchaListener())
                    .build(it)
                captcha.init(captchaConfiguration)
            }
        }
    }

     private fun showDialog() {
        if (captchaConfiguration != null) {
            // Also called after a failed server check, so the user gets another attempt in the
            // same widget.
            captcha?.validate()
        }
    }

    private fun checkCaptcha(validate: String){
        checkYDCaptchaUseCase?.let { useCase ->
            val option = UseCaseExecuteOption<CheckYDCaptchaRequest, Any, ExtraData>()
            // Local to this attempt and shared with completer, so a business error that reopens
            // the widget keeps this attempt's cleanup from destroying it.
            var reopened = false
            option.apply {
                request =
                    CheckYDCaptchaRequest(
                    timeStamp = System.currentTimeMillis(),
                    validate = validate,
                )
                onSuccess = {
                    checkSuccessBlock?.invoke()
                }
                businessError = { _, _, _ ->
                    reopened = true
                    showDialog()
                    checkFailedBlock?.invoke()
                }
                // An API failure reports failure and reopens the widget too, but leaves reopened
                // false.
                apiError = { _, _, _ ->
                    showDialog()
                    checkFailedBlock?.invoke()
                }
                // This runs after success or a business error. It clears every callback and destroys
                // the widget, so it is skipped when the widget was reopened for a new attempt.
                completer = {
                    if (!reopened) {
                        dismissBlock?.invoke()
                        release()
                    }
                }
            }
            useCase.ktxExecute2Inner(option)
        }
    }

    /**
     * Returns the object to its uninitialized state; a later showCaptchaDialog runs initialize
     * again.
     */
    fun release(){
        captchaConfiguration = null
        captcha?.destroy()
        checkSuccessBlock = null
        dismissBlock = null
        checkFailedBlock = null
        // When the use case or its disposable is null, the condition is true but the safe call
        // below does nothing.
        if (checkYDCaptchaUseCase?.disposable?.isDisposed != true) {
            checkYDCaptchaUseCase?.disposable?.dispose()
        }
        checkYDCaptchaUseCase = null
    }

    inner class YDCaptchaListener : CaptchaListener {
        override fun onValidate(result: String?, validate: String?, extra: String?) {
            // Only a result of "true" with a non-blank token reaches the server; any other result
            // is ignored here.
            if ("true" == result && validate.isNotNullOrEmptyOrBlank()){
                checkCaptcha(validate!!)
            }
        }

        /**
         * Reports failure but keeps the callbacks and configuration, so the widget can still be
         * used.
         */
        override fun onError(code: Int, msg: String?) {
            checkFailedBlock?.invoke()
        }

        override fun onCaptchaShow() {
        }

        override fun onClose(type: Captcha.CloseType?) {
            // A close after a successful pass is left to checkCaptcha's completer, which dismisses
            // and releases once the server answers. Any other close type, null included, dismisses
            // and releases at once, which also disposes any pending check.
            when (type) {
                Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                    //弹窗正常关闭
                }
                else -> {
                    dismissBlock?.invoke()
                    release()
                }
            }
        }
    }
}
