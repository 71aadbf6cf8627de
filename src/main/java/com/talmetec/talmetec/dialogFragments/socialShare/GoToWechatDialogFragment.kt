/*
 * Asks the user to join a group through a WeChat mini program, passing it a QR image URL from the
 * arguments Bundle that newInstance fills. The join button launches the mini program through the
 * WeChat SDK. The cancel button makes a parent SelectRestaurantAndMethodDialogFragment opaque
 * again. Both buttons log the checkbox state and, when it is checked, turn off future reminders in
 * the app preferences before dismissing. onStart then gives the window a transparent background
 * and makes it 92% of the display wide.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.viewmodel.socialShare.SocialShareViewModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.DialogFragmentGoToWechatBinding

class GoToWechatDialogFragment : BaseDialogFragment() {
    lateinit var binding: DialogFragmentGoToWechatBinding

    private val viewModel: SocialShareViewModel by lazy {
        ViewModelProvider(this).get(SocialShareViewModel::class.java)
    }

    private var qrImgUrl: String? = null

    companion object Factory {
        fun newInstance(qrImgUrl: String): GoToWechatDialogFragment {
            val args: Bundle =  Bundle()
            args.putString("qrImgUrl", qrImgUrl)
            val fragment = GoToWechatDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsManager.trackEvent("Sharing join group - page viewed")
        // dialog!! throws unless the fragment is shown as a dialog; with cancel turned off, the
        // user leaves through one of the two buttons.
        dialog!!.setCancelable(false)
        binding = DialogFragmentGoToWechatBinding.inflate(inflater)
        qrImgUrl = arguments?.getString("qrImgUrl")
        binding.btnJoin.setOnClickListener {
            val msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始ID
            // The URL goes into the path unchanged, as the qrUrl query value.
            req.path = "/pages/social_share/index/index?qrUrl=$qrImgUrl"
            req.miniprogramType = 0
            msgApi.sendReq(req)

            val map = HashMap<String, String>()
            map.put("no more reminder", binding.chNoRemind.isChecked.toString())
            AnalyticsManager.trackEventWithProperties("Sharing join group - click join button", map)

            // The opt-out is saved only when the box is checked; an unchecked box leaves the
            // stored setting as it was.
            if (binding.chNoRemind.isChecked) {
                val ctx = TalmetecApplication.getInstance()
                val appComponent = ctx.getAppComponent()
                val sp = appComponent.provideSimplePreferences()
                sp.disableGoToWechatReminder()
            }

            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            if (binding.chNoRemind.isChecked) {
                val ctx = TalmetecApplication.getInstance()
                val appComponent = ctx.getAppComponent()
                val sp = appComponent.provideSimplePreferences()
                sp.disableGoToWechatReminder()
            }
            val map = HashMap<String, String>()
            map.put("no more reminder", binding.chNoRemind.isChecked.toString())
            AnalyticsManager.trackEventWithProperties("Sharing join group - click cancel button", map)

            val parent = parentFragment
            // Only this parent type is restored; any other parent, or none, is left unchanged
            // before dismissal.
            if (parent is SelectRestaurantAndMethodDialogFragment) {
                parent.makeDialogOpaque()
            }
            dismiss()
        }

        return binding.root
    }

    /**
     * Sizing happens here, once the dialog and its window exist, and the changed attributes are
     * written back to the window so they take effect.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes
        val display = window.windowManager.defaultDisplay
        // The width is 92% of the display, truncated, so 1080 px becomes 993 px; the height
        // follows the content.
        windowParams.width = (display.width * 0.92).toInt()
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = windowParams
    }
}
