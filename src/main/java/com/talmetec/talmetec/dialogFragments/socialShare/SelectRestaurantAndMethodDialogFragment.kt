/*
 * Lets the user pick one restaurant tied to an order, then a channel (WeChat chat, WeChat Moments,
 * Facebook, SMS or clipboard), and shares a link for that choice. A tap on a channel view stores
 * the view id and asks SocialShareViewModel for a link. The shareLinkUrl observer then passes the
 * result to handleShareClick, which saves the title, description, QR image URL and link, then runs
 * the channel matching the stored id. The restaurant comes from selectedIndex, which
 * RestaurantAdapter updates. For WeChat, a photo is loaded with Glide, shrunk into a JPEG
 * thumbnail and sent through IWXAPI; pendingWechatReturn then lets onResume show
 * GoToWechatDialogFragment and hide this dialog.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.socialShare.ShareLinkModel
import com.talmetec.talmetec.model.socialShare.SocialShareInfoModel
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.talmetec.talmetec.viewmodel.socialShare.SocialShareViewModel
import com.talmetec.talmetec.wxapi.WXEntryActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.github.jasminb.jsonapi.JSONAPIDocument
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream
import java.io.Serializable

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import unnamed.ItemChooseRestaurantShareBinding
import unnamed.SelectRestaurantMethodBinding

/**
 * One onClick serves all five channel views, which onCreateView registers with this listener.
 */
class SelectRestaurantAndMethodDialogFragment: BaseDialogFragment2(), View.OnClickListener {

    /**
     * Instances are built here so the order number, default photo URL and restaurant list travel
     * in the fragment's arguments Bundle.
     */
    companion object Factory {
        private const val ORDER_ID = "orderNo"
        private const val DEFAULT_URL = "defaultUrl"
        private const val RESTAURANT_LIST = "canShareRestaurantList"

        fun newInstance(canShareRestaurantList: ArrayList<SocialShareInfoModel>, orderNo: String, defaultUrl: String?): SelectRestaurantAndMethodDialogFragment {
            val bundle = Bundle()
            bundle.putString(ORDER_ID, orderNo)
            bundle.putString(DEFAULT_URL, defaultUrl)
            // The list is wrapped in WrapArrayList so it goes into the Bundle as one Serializable
            // under RESTAURANT_LIST; onCreateView unwraps it with the same key.
            bundle.putSerializable(RESTAURANT_LIST, WrapArrayList(canShareRestaurantList))
            val fragment = SelectRestaurantAndMethodDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: SelectRestaurantMethodBinding
    lateinit var api: IWXAPI
    lateinit var restaurantAdapter: RestaurantAdapter
    lateinit var callbackManager: CallbackManager
    /**
     * Id of the last tapped channel view. It is needed because the link arrives later, through the
     * observer, which must still know which channel to run.
     */
    var selectedViewId = 0
        private set
    /**
     * Index into canShareRestaurantList, changed only by the adapter's callback; it starts at 0,
     * as the adapter's selectedPosition does.
     */
    var selectedIndex = 0
    private var orderNo: String? = null
    private var defaultUrl: String? = null
    private lateinit var canShareRestaurantList: ArrayList<SocialShareInfoModel>
    private var changeIndexCallback: ChangeIndexCallback? = null
    /**
     * Set just before the WeChat request is sent, so the next onResume can tell that the user is
     * coming back from WeChat.
     */
    private var pendingWechatReturn = false

    override fun getLayoutId(): Int = R.layout.select_restaurant_method

    /**
     * Fraction of the screen height used by the sheet; onCreateView lowers it to 0.25 when the
     * restaurant picker is hidden.
     */
    override var dialogHeightRatio: Double = 0.32

    /** The methods' sheet spans the screen's width (the theme's window wraps its content). */
    override fun getWidthRatio(): Double = 1.0

    /**
     * Used by loadPhotoAndShare for the alert shown when WeChat is not installed.
     */
    private val dialogHelper: AlertService = TalmetecApplication.getInstance().serviceManager.alertService

    // //////////////////////////////////// Lifecycle functions ////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectRestaurantMethodBinding.inflate(inflater)
        // The same CallbackManager is given to the Facebook ShareDialog, and onActivityResult
        // forwards results to it, so FacebookShareCallback can be called.
        callbackManager = CallbackManager.Factory.create()

        orderNo = arguments?.getString(ORDER_ID).toString()
        defaultUrl = arguments?.getString(DEFAULT_URL)
        canShareRestaurantList = (arguments?.getSerializable(RESTAURANT_LIST) as WrapArrayList).data

        AnalyticsManager.trackEvent("Social sharing page - viewed the sharing channels when click share button")
        // With zero or one restaurant there is nothing to choose, so the title and list are hidden
        // and the sheet is made shorter; restaurantAdapter is never initialised in this case.
        if (canShareRestaurantList.size <= 1) {
            binding.titie.visibility = View.GONE
            binding.recyclerResturant.visibility = View.GONE
            dialogHeightRatio = 0.25
        } else {
            // The lambda keeps selectedIndex in step with the tapped row and also tells the host
            // activity, if onAttach found a ChangeIndexCallback there.
            restaurantAdapter = RestaurantAdapter(requireContext(), canShareRestaurantList) { newIndex: Int ->
                selectedIndex = newIndex
                changeIndexCallback?.changeIndexCallback(selectedIndex)
            }

            binding.recyclerResturant.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = restaurantAdapter
            }
        }

        // Only a SUCCESS state with non-null data starts a share; every other state is ignored.
        // The link is handed on together with the channel id stored by onClick.
        viewModel.shareLinkUrl.observe(viewLifecycleOwner, Observer { shareLinkUrlData ->
            when (shareLinkUrlData.state) {
                StateData.State.SUCCESS -> {
                    shareLinkUrlData.data?.let {
                        handleShareClick(it, selectedViewId)
                    }
                }
                else -> {}
            }
        })
        binding.wxMethodView.setOnClickListener(this)
        binding.facebookView.setOnClickListener(this)
        binding.copyLinkView.setOnClickListener(this)
        binding.sharingLinkView.setOnClickListener(this)
        binding.momentsView.setOnClickListener(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsManager.trackEvent("Social sharing page - sharing channels popup - wipe off the channels popup")
    }

    override fun onResume() {
        super.onResume()
        // When coming back from WeChat with a QR image URL, and the preference does not say to
        // skip it, a GoToWechatDialogFragment is shown as a child and this dialog is made fully
        // transparent so only the child is visible; otherwise this dialog is made fully opaque
        // again.
        if (pendingWechatReturn) {
            if (qrCodeImageUrl.isNotEmpty() && !TalmetecApplication.getInstance().appComponent.provideSimplePreferences().shouldSkipGoToWechatDialog()) {
                GoToWechatDialogFragment.Factory
                        .newInstance(qrCodeImageUrl)
                        .show(childFragmentManager, "")
                dialog!!.window!!.decorView.alpha = 0f
            }
            pendingWechatReturn = false
        } else {
            dialog!!.window!!.decorView.alpha = 1f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WeChat API is created and registered here, before any tap can reach the
        // isWXAppInstalled check or sendReq.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to Facebook's callback manager so the share dialog's outcome
        // reaches FacebookShareCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    // //////////////////////////////////// Get Share Link ////////////////////////////////////

    var shareUrl = ""
        /**
         * This field, sharingTitle, qrCodeImageUrl and shareDescription are filled from the latest
         * link response in handleShareClick, and the channel methods read them.
         */
        private set
    var sharingTitle: String = ""
        private set
    private var qrCodeImageUrl: String = ""
    var shareDescription: String = ""
        private set
    /**
     * Scoped to this fragment and created on first use, which is the observer set up in
     * onCreateView.
     */
    val viewModel: SocialShareViewModel by lazy {
        ViewModelProvider(this).get(SocialShareViewModel::class.java)
    }

    override fun onClick(v: View) {
        // An empty list gives an empty restaurant id; analytics in this class mark that case with
        // lottery_box set to "true".
        val restaurantId: String = if (canShareRestaurantList.isNotEmpty()) {
            canShareRestaurantList[selectedIndex].id.orEmpty()
        } else {
            ""
        }
        selectedViewId = v.id
        when (selectedViewId) {
            // WeChat and Moments ask for the link with an extra true argument, while the other
            // channels use the call's default.
            R.id.wx_method_view, R.id.moments_view -> {
                viewModel.fetchShareLinkUrl(orderNo.orEmpty(), restaurantId, true)
            }
            else -> {
                viewModel.fetchShareLinkUrl(orderNo.orEmpty(), restaurantId)
            }
        }
    }

    /**
     * If the parent is a MainShareDialogFragment, its isGiveUpShown flag is set; the preferences
     * also record that a share link was fetched.
     */
    private fun handleShareClick(wrapShareLinkModel: JSONAPIDocument<ShareLinkModel>, vId: Int) {
        (parentFragment as? MainShareDialogFragment)?.isGiveUpShown = true

        TalmetecApplication.getInstance().appComponent.provideSimplePreferences().markShareLinkFetched()
        wrapShareLinkModel.meta?.let {
            sharingTitle = it[ShareLinkModel.sharingTitleKey].toString()
            shareDescription = it[ShareLinkModel.shareDescriptionKey].toString()
            // The QR image URL is replaced only when the meta contains it, so otherwise the value
            // from an earlier response stays.
            if (it[ShareLinkModel.qrCodeImageUrl] != null) {
                qrCodeImageUrl = it[ShareLinkModel.qrCodeImageUrl].toString()
            }
        }
        // If the document has no primary data, no channel runs and shareUrl is left unchanged.
        val links = wrapShareLinkModel.get()
        links?.let {
            shareUrl = it.links?.links?.get(ShareLinkModel.sharingUrlKey).toString()
            // Any other view id matches no branch, so nothing is shared.
            when (vId) {
                R.id.wx_method_view -> loadPhotoAndShare(false)
                R.id.moments_view -> loadPhotoAndShare(true)
                R.id.sharing_link_view -> shareBySms(shareUrl)
                R.id.copy_link_view -> copyLinkToClipboard(shareUrl)
                R.id.facebook_view -> shareToFacebook()
            }
        }
    }

    private fun loadPhotoAndShare(isMoments: Boolean) {
        // Nothing is done once the fragment has no activity, because requireActivity below would
        // throw.
        if (activity == null) return
        if (!api.isWXAppInstalled) {
            dialogHelper.showAlertDialog(activity, R.string.share_by_fb_not_install_info, R.string.ok, R.string.cancel,null)
        } else {
            // The selected restaurant's photo is used; with an empty list the defaultUrl from the
            // arguments is used instead.
            val photoUrl = if (canShareRestaurantList.size > 0) {
                canShareRestaurantList[selectedIndex].photoUrl
            } else {
                defaultUrl
            }
            // When loading fails, Glide hands the launcher icon set by error() to onLoadFailed as
            // errorDrawable.
            Glide.with(requireActivity())
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .load(photoUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        shareImageToWechat(isMoments, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // The callback can arrive after the fragment was removed; requireActivity
                        // would then throw, so it returns early.
                        if (!isAdded) {
                            return
                        }

                        errorDrawable?.let {
                            // The error drawable is drawn on a 200×200 grey RGB_565 bitmap, and
                            // that bitmap is shared in place of the photo.
                            errorDrawable.setBounds(0, 0, 200, 200)
                            val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565)
                            val canvas = Canvas(bitmap)
                            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grey))
                            errorDrawable.draw(canvas)
                            shareImageToWechat(false, bitmap)
                        }
                    }

                    // No bitmap reference is kept here, so there is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    // //////////////////////////////////// Social channel logic ////////////////////////////////////

    fun copyLinkToClipboard(link: String) {
        // The success event is logged right away, because copying needs no confirmation from
        // another app.
        trackShareChannel("Copy_Link")

        val paramMap = HashMap<String, String>()
        paramMap["channel"] = "Copy_Link"
        // "true" exactly when no restaurants were passed in.
        paramMap["lottery_box"] = (canShareRestaurantList.size == 0).toString()
        AnalyticsManager.trackEventWithProperties("Social sharing page - user successfully finished social share", paramMap)

        val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the title, the description and the link, each on its own line.
        val clip: ClipData = ClipData.newPlainText("Label", "$sharingTitle\n$shareDescription\n$link")
        clipboard.setPrimaryClip(clip)

        val toast = Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Unlike copy and SMS, success or failure is logged only when FacebookShareCallback hears back
     * from the dialog.
     */
    fun shareToFacebook() {
        trackShareChannel("Facebook")

        val content: ShareContent<*, *> =
            ShareLinkContent.Builder()
                .setShareHashtag(ShareHashtag.Builder().setHashtag("#examplebrand").build())
                .setQuote("$sharingTitle\n$shareDescription")
                .setContentUrl(Uri.parse(shareUrl))
                .build()

        val shareDialog = ShareDialog(this)
        val paramMap = HashMap<String, String>()
        paramMap["lottery_box"] = (canShareRestaurantList.size == 0).toString()
        paramMap["channel"] = "Facebook"
        shareDialog.registerCallback(callbackManager, FacebookShareCallback(paramMap))
        shareDialog.show(content)
    }

    fun shareBySms(message: String) {
        trackShareChannel("SMS")

        val paramMap = HashMap<String, String>()
        paramMap["channel"] = "SMS"
        paramMap["lottery_box"] = (canShareRestaurantList.size == 0).toString()
        AnalyticsManager.trackEventWithProperties("Social sharing page - user successfully finished social share", paramMap)

        // The "smsto:" URI has no recipient, so the messaging app opens with the link in sms_body
        // and the user picks a contact.
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        smsIntent.putExtra("sms_body", message)
        try {
            startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            // No messaging app is installed, so there is nothing to open.
        }
    }

    fun shareImageToWechat(isMoments: Boolean, bitmap: Bitmap) {
        if (isMoments) {
            trackShareChannel("Moment")
        } else {
            trackShareChannel("Wechat")
        }

        // Scaling, JPEG compression and the send run on the Default dispatcher, off the main
        // thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val webpagePayload = WXWebpageObject()
            webpagePayload.webpageUrl = shareUrl
            val msg = WXMediaMessage(webpagePayload)
            msg.title = sharingTitle
            msg.description = shareDescription

            var quality = 100
            val baos = ByteArrayOutputStream()
            // The longer side is divided by 200, with integer division. For a 1080×720 photo the
            // divisor is 5, giving a 216×144 thumbnail; a photo under 200 pixels gives 0, which is
            // raised to 1 so the size stays the same.
            var divisor = bitmap.width.coerceAtLeast(bitmap.height) / 200
            if (divisor == 0) {
                divisor = 1
            }
            val thumb = Bitmap.createScaledBitmap(bitmap, bitmap.width / divisor, bitmap.height / divisor, true)
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            // Lower the JPEG quality step by step until the thumbnail is at most 32 KB
            while (baos.toByteArray().size > 32 * 1024 && quality != 10) {
                baos.reset()
                thumb.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                quality -= 10
            }
            msg.thumbData = baos.toByteArray()

            val req = SendMessageToWX.Req()
            // The current time in milliseconds labels this request.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            // Moments goes to WeChat's timeline scene, and chat goes to the session scene.
            req.scene = if (isMoments) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

            // The tracking flag, channel name and lottery-box flag are set on WXEntryActivity, and
            // pendingWechatReturn on this fragment, before the request is sent.
            val wxEntry = WXEntryActivity
            wxEntry.isTrackingEnabled = true
            pendingWechatReturn = true
            wxEntry.channelName = if (isMoments) "Moment" else "Wechat"
            wxEntry.isLotteryBox = canShareRestaurantList.isEmpty()
            api.sendReq(req)
        }
    }

    /**
     * Logs which channel was chosen, with the order number and the selected restaurant id; with an
     * empty list the restaurant id is an empty string.
     */
    fun trackShareChannel(channel: String) {
        val paramMap = HashMap<String, String>()
        paramMap["channel"] = channel
        paramMap["order_no"] = orderNo.orEmpty()
        if (canShareRestaurantList.size != 0) {
            paramMap["restaurant_id"] = canShareRestaurantList[selectedIndex].id.orEmpty()
        } else {
            paramMap["restaurant_id"] = ""
        }
        AnalyticsManager.trackEventWithProperties("Social sharing page - sharing channels popup - choose", paramMap)
    }

    /**
     * Undoes the alpha 0 that onResume sets while GoToWechatDialogFragment is showing.
     */
    fun makeDialogOpaque() {
        dialog!!.window!!.decorView.alpha = 1f
    }

    // //////////////////////////////////// Select restaurant functions ////////////////////////////////////

    class WrapArrayList(val data: ArrayList<SocialShareInfoModel>) : Serializable
    /**
     * Implemented by the host activity to learn the index of each newly selected restaurant.
     */
    interface ChangeIndexCallback {
        fun changeIndexCallback(index: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements the interface is kept; otherwise selection changes
        // stay inside this fragment.
        if (context is ChangeIndexCallback) changeIndexCallback = context
    }

    /**
     * Logs the success event on success, and the failure event on both cancel and error, each time
     * with the same channel and lottery_box map.
     */
    private class FacebookShareCallback(private val map: HashMap<String, String>) : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
            AnalyticsManager.trackEventWithProperties("Social sharing page - user successfully finished social share", map)
        }

        override fun onCancel() {
            AnalyticsManager.trackEventWithProperties("Social sharing page - user failed finishing social share", map)
        }

        override fun onError(error: FacebookException) {
            AnalyticsManager.trackEventWithProperties("Social sharing page - user failed finishing social share", map)
        }
    }

    /**
     * A horizontal single-choice list of restaurants; selectedPosition starts at 0, so the first
     * restaurant is highlighted before any tap.
     */
    class RestaurantAdapter(private val context: Context, private val list: List<SocialShareInfoModel>, private val changeIndexCallback: (Int) -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<RestaurantAdapter.ItemViewHolder>() {
        var selectedPosition: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemChooseRestaurantShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = ItemViewHolder(binding)
            // The listener is set once per holder and reads adapterPosition when tapped. Tapping
            // the row that is already selected does nothing, and notifyDataSetChanged rebinds
            // every row so the old highlight is cleared.
            binding.root.setOnClickListener {
                if (selectedPosition != holder.adapterPosition) {
                    selectedPosition = holder.adapterPosition
                    changeIndexCallback(selectedPosition)
                    notifyDataSetChanged()
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val model = list[position]
            // In a foreign-language locale only foreignName is shown and the second line is
            // hidden; otherwise it shows name above foreignName.
            if (LocaleManager.isForeignLanguage()) {
                holder.binding.txtMainName.text = model.foreignName
                holder.binding.txtSubName.visibility = View.GONE
            } else {
                holder.binding.txtMainName.text = model.name
                holder.binding.txtSubName.text = model.foreignName
            }
            // Only the row at selectedPosition has its selection view marked as selected.
            holder.binding.viewIsSelected.isSelected = selectedPosition == position
        }

        override fun getItemCount(): Int = list.size

        /**
         * Keeps the binding so onBindViewHolder can reach the row's views.
         */
        class ItemViewHolder(_binding: ItemChooseRestaurantShareBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(_binding.root) {
            val binding = _binding
        }
    }
}
