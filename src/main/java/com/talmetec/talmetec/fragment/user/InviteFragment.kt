/*
 * Shows the user's referral promo code and lets them copy it or send it by SMS, email, the system
 * share sheet or WeChat. On view creation, setupViews wires the buttons, registers a WeChat API
 * handle when an activity is attached, and fills in the code, header and description from the
 * user's referral promo. Every share path reads the code back from tvReferralCode, so an empty
 * code text stops sharing with a toast. Text shares are built by getReferralShareText, which needs
 * the repository injected in onCreate, and each share path reports an event to AnalyticsManager
 * after dispatching.
 */
package com.talmetec.talmetec.fragment.user

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.app.AppConfig
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.Locale
import javax.inject.Inject
import unnamed.FragmentInviteBinding

class InviteFragment : BaseFragment(R.layout.fragment_invite) {
    /**
     * Stays null unless setupViews ran with an activity attached; while null, the WeChat dialog
     * does not open and no WeChat request is sent.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Filled in onCreate, so any use before onCreate throws because the property is lateinit.
     */
    @Inject
    lateinit var repository: Repository
    private val dialogService: AlertService
    private val userProfileService: UserProfileService
    private val binding by viewBinding(FragmentInviteBinding::bind)

    /**
     * Both services come from the application singleton at construction, so they are usable before
     * onCreate injects the repository.
     */
    init {
        dialogService = TalmetecApplication.getInstance().serviceManager.alertService
        userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Returns the bare code text when there is no app config or no promo; otherwise it appends the
     * download link and wraps the result in one of four message templates chosen by the promo's
     * limits.
     */
    private fun getReferralShareText() : String {
        if(repository.appConfig == null || userProfileService.hasReferralPromo().not()){
            return binding.tvReferralCode.text.toString()
        }
        val referralPromoLiveData = userProfileService.referralPromo
        // A promo holder with no current value also falls back to the bare code text.
        val referralPromo = referralPromoLiveData!!.value ?: return binding.tvReferralCode.text.toString()
        // With code text "ABC" and download link L, shareText becomes "ABC L", which is the last
        // argument of every template below.
        var shareText = "${binding.tvReferralCode.text}"
        shareText += " ${repository.downloadLink}"
        // Order matters: a promo with both multiple uses and a minimum subtotal takes type 9, so
        // type 7 only sees single-use promos. For example, max_use_per_user 3 with subtotal 0
        // gives type 8, and 1 with subtotal 20 gives type 7. A subtotal that is neither positive
        // nor zero falls through to type 6.
        val message: String = if (referralPromo.max_use_per_user > 1 && referralPromo.minimum_order_subtotal > 0) {
            getString(R.string.referral_msg_type_9_for_msg, referralPromo.formattedMinimumPurchaseAmount, referralPromo.formattedAmount, referralPromo.formattedMaxUsePerUser, shareText)
        } else if (referralPromo.minimum_order_subtotal > 0) {
            getString(R.string.referral_msg_type_7_for_msg, referralPromo.formattedMinimumPurchaseAmount, referralPromo.formattedAmount, shareText)
        } else if (referralPromo.max_use_per_user > 1 && referralPromo.minimum_order_subtotal.toDouble() == 0.0) {
            getString(R.string.referral_msg_type_8_for_msg, referralPromo.formattedAmount, referralPromo.formattedMaxUsePerUser, shareText)
        } else {
            getString(R.string.referral_msg_type_6_for_msg, referralPromo.formattedAmount, shareText)
        }
        return message
    }

    private fun setupViews() {
        binding.btnShareWeChat.setOnClickListener { _: View? ->
            showWeChatShareDialog()
        }
        binding.btnShareSms.setOnClickListener { _: View? -> shareSms() }
        binding.btnShareEmail.setOnClickListener { _: View? ->
            shareEmail()
        }
        binding.btnShareMore.setOnClickListener { _: View? -> shareMore() }
        binding.btnCopyCode.setOnClickListener { _: View? -> copyReferralCode() }
        binding.tvReferralCode.setOnClickListener {
            copyReferralCode()
        }
        // The click listeners are set before this check, so the buttons still respond without an
        // activity. In that case there is no WeChat handle and no screen tracking.
        if (activity == null) return
        wxApi = WXAPIFactory.createWXAPI(activity, WE_CHAT_APP_ID, true)
        wxApi?.registerApp(WE_CHAT_APP_ID)
        AnalyticsManager.trackScreen("Invite")

        // Without a promo, the code, header and description keep their layout text, and the share
        // paths act on whatever tvReferralCode then holds.
        if (userProfileService.hasReferralPromo().not()) return

        userProfileService.user?.let {
            it.referralPromo?.let { referralPromo ->
                binding.apply {
                    tvReferralCode.text = referralPromo.code
                    tvHeader.text =
                        getString(R.string.referral_header, referralPromo.dollarReferralReward)
                    var description = ""
                    // Uses the same branch order as getReferralShareText, but with the _for_code
                    // templates and the reward as an extra argument. For example, max_use_per_user
                    // 3 with subtotal 0 picks type 2.
                    when {

                        referralPromo.max_use_per_user > 1 && referralPromo.minimum_order_subtotal > 0 -> {
                            description = getString(R.string.referral_msg_type_4_for_code,
                                referralPromo.formattedMaxUsePerUser,
                                referralPromo.formattedMinimumPurchaseAmount,
                                referralPromo.formattedAmount,
                                referralPromo.formattedReward)
                        }

                        referralPromo.minimum_order_subtotal > 0 -> {
                            description = getString(R.string.referral_msg_type_3_for_code,
                                referralPromo.formattedMinimumPurchaseAmount,
                                referralPromo.formattedAmount,
                                referralPromo.formattedReward)
                        }

                        referralPromo.max_use_per_user > 1 && referralPromo.minimum_order_subtotal.toDouble() == 0.0 -> {
                            description = getString(R.string.referral_msg_type_2_for_code,
                                referralPromo.formattedMaxUsePerUser,
                                referralPromo.formattedAmount,
                                referralPromo.formattedReward)
                        }

                        else -> {
                            description = getString(R.string.referral_msg_type_1_for_code,
                                referralPromo.formattedAmount,
                                referralPromo.formattedReward,
                            )
                        }
                    }
                    tvDescription.text = description
                }
            }
        }
    }

    private fun copyReferralCode() {
        // Returns early when the code text is empty or the clipboard service cannot be cast to
        // ClipboardManager, leaving the button unchanged.
        activity ?: return
        if (binding.tvReferralCode.text.toString().isEmpty()) return
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val clip = ClipData.newPlainText("Referral Code", binding.tvReferralCode.text.toString())
        clipboard.setPrimaryClip(clip)
        // After a copy, the button shows the copied text and is disabled. Nothing in this class
        // re-enables it, so later copies can only come from tapping tvReferralCode.
        binding.btnCopyCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainColor80Percent))
        binding.btnCopyCode.text = getString(R.string.copied)
        binding.btnCopyCode.isEnabled = false
    }

    private fun shareMore() {
        if (binding.tvReferralCode.text.toString().isEmpty()) {
            showToast("No referral code, Please try again")
            return
        }
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, getReferralShareText())
        // Adds URI read and write grants to the plain-text send intent before it is wrapped in the
        // chooser.
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)))

        val map = HashMap<String, String>()
        map["type"] = "more"
        AnalyticsManager.trackEvent("referral url sharing", map)
    }

    private fun shareEmail() {
        if (binding.tvReferralCode.text.toString().isEmpty()) {
            showToast("No referral code, Please try again")
            return
        }
        // A mailto URI with an empty address leaves the recipient for the user to fill in; the
        // share text goes in EXTRA_TEXT.
        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
        sendIntent.putExtra(Intent.EXTRA_TEXT, getReferralShareText())
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)))

        val map = HashMap<String, String>()
        map["type"] = "native email"
        AnalyticsManager.trackEvent("referral url sharing", map)
    }

    private fun shareSms() {
        if (binding.tvReferralCode.text.toString().isEmpty()) {
            showToast("No referral code, Please try again")
            return
        }
        // The sms scheme with an empty number opens a compose screen, and the message is passed
        // through the sms_body extra.
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "", null))
        sendIntent.putExtra("sms_body", getReferralShareText())
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            // No messaging app is installed, so there is nothing to open.
        }

        // Reached even when no activity handles the intent, so the event is tracked whether or not
        // anything opened.
        val map = HashMap<String, String>()
        map["type"] = "native sms"
        AnalyticsManager.trackEvent("referral url sharing", map)
    }

    private fun showWeChatShareDialog() {
        val activity = activity ?: return
        // Does nothing when wxApi is null. If WeChat is not installed, an alert is shown instead
        // of the option sheet.
        wxApi?.apply {
            if (!wxApi!!.isWXAppInstalled) {
                dialogService.showAlert(activity, R.string.error, R.string.no_wechat_message, R.string.ok, null)
            } else {
                val dialog = SelectOptionBottomSheetDialogFragment.newInstance(object : SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener {
                    override fun onClickOptionItem(subPosition: Int) {
                        // Option position 0 shares to Moments (timeline); any other position
                        // shares to a chat session.
                        shareToWeChat(subPosition == 0)
                    }
                }, SelectOptionBottomSheetDialogFragment.BottomSelectionType.WECAHT, null)
                dialog.show(requireActivity().supportFragmentManager, "Select Wechat sharing type")
            }
        }
    }

    private fun shareToWeChat(isMoments: Boolean) {
        if (binding.tvReferralCode.text.toString().isEmpty()) {
            showToast("No referral code, Please try again")
            return
        }
        val title: String?
        val text: String?
        val url: String?
        val config: AppConfig? = repository.appConfig
        if (config != null) {
            // Config title and description are used only when non-null and non-empty; otherwise
            // the string resources take their place.
            title = config.wechatReferralSharingTitle.takeIf { it.isNullOrEmpty().not() } ?: run {
                getString(R.string.referral_wechat_sharing_title)
            }
            text = config.wechatReferralSharingDescription.takeIf { it.isNullOrEmpty().not() } ?: run {
                getString(R.string.referral_wechat_sharing_description)
            }
            // A non-empty config prefix is joined directly to the code text, so prefix P and code
            // "ABC" give "PABC". An empty prefix uses the default share URL without the code.
            url = config.wechatReferralSharingUrlWithCode.let {
                if (it.isNullOrEmpty()) {
                    getString(R.string.txt_default_share_url)
                } else {
                    String.format(Locale.US, "%s%s", it, binding.tvReferralCode.text.toString())
                }
            }
        } else {
            title = getString(R.string.referral_wechat_sharing_title)
            text = getString(R.string.referral_wechat_sharing_description)
            url = getString(R.string.txt_default_share_url)
        }

        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val msg = WXMediaMessage()
        msg.mediaObject = webPage
        msg.title = title
        msg.description = text
        // The app logo is scaled to 80 by 80 for the thumbnail. If decoding returns null, the
        // message is sent without thumbData.
        BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)?.run {
            msg.thumbData = AppUtils.toPngBytes(Bitmap.createScaledBitmap(this, 80, 80, true), true)
        }
        val req = SendMessageToWX.Req()
        req.message = msg
        // isMoments picks the timeline scene; false picks the chat session scene.
        req.scene = if (isMoments) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // The result of sendReq is not checked, so the analytics event below is tracked even if no
        // request was sent.
        wxApi?.sendReq(req)

        val map = HashMap<String, String>()
        // The event type label mirrors the scene chosen above.
        if (isMoments) {
            map["type"] = "wechat timeline"
        } else {
            map["type"] = "wechat friends"
        }
        AnalyticsManager.trackEvent("wechat referral sharing", map)
    }

    companion object {
        private const val WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }

}
