/*
 * Shows a bottom-anchored share sheet that lists share targets from a ShareModel in a grid and
 * runs the one the user taps. The caller sets the listeners, then calls showShareDialog, which
 * stores the model in the fragment arguments and adds the fragment; the model is read lazily from
 * those arguments when the view is built. A tap goes to dealShareItem, which either hands "custom"
 * items to the listener or maps the item's platform and share type to a ShareRequestBuilder and
 * starts it. The builder's result blocks report success, failure and completion to
 * OnShareItemClickListener, and completion may dismiss the dialog depending on
 * FTSharePlatform.dialogConfig.
 */
package com.jalvabex.ca.share

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.jalvabex.ca.share.core.ShareRequestBuilder
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.download.DownLoadImageData
import com.jalvabex.ca.share.core.download.MultiDownLoadImageData
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.sms.SMSShareData
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.wechat.WxLaunchMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareImageData
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareMusicData
import com.jalvabex.ca.share.core.wechat.WxShareTextData
import com.jalvabex.ca.share.core.wechat.WxShareVideoData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.core.xhs.XhsShareData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareModel
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.ca.share.ui.ShareDialogAdapter

class FTShareDialog : DialogFragment() {

    /**
     * Resolved on first read, which happens in initView, so the arguments must already hold
     * DATA_KEY by then. From API 33 the typed getParcelable overload is used; older levels read an
     * untyped Parcelable and a safe cast gives null if it is not a ShareModel.
     */
    private val model: ShareModel? by lazy {
        if(Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(DATA_KEY, ShareModel::class.java)
        }else {
            arguments?.getParcelable<Parcelable>(DATA_KEY) as? ShareModel
        }
    }

    /**
     * Both listeners are optional; every callback is invoked with ?. so a missing listener
     * silently drops the event.
     */
    private var dismissListener: OnShareDialogDismissListener? = null
    private var listener: OnShareItemClickListener? = null
    /**
     * Fetched again from FTSharePlatform.with(this) on every read instead of being cached in a
     * field.
     */
    private val shareRequestManager: ShareRequestManager
        get() = FTSharePlatform.with(this)

    /**
     * Sets the arguments before showing so the lazy model can find the ShareModel; a null
     * shareModel yields an empty grid and empty title.
     */
    fun showShareDialog(fragmentManager: FragmentManager,
                        shareModel: ShareModel?,
                        tag: String? = FRAGMENT_TAG,
                        @IdRes layoutId: Int = 0) {
        arguments = bundleOf(DATA_KEY to shareModel)
        showAllowingStateLoss(fragmentManager, tag, layoutId)
    }

    fun setOnShareDialogDismissListener(listener: OnShareDialogDismissListener) {
        dismissListener = listener
    }

    fun setOnShareItemClickListener(listener: OnShareItemClickListener? = null) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.share_dialog, container, false)
        initView(view)
        return view
    }

    /**
     * Anchors the window to the bottom at full width. The decor padding is cleared and the
     * background made transparent so that the inflated layout's own background and edges are what
     * the user sees.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    /**
     * The dismiss listener runs after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    /**
     * Wires the close button, fills title and description from the model, applies optional styling
     * from dialogConfig, and builds the grid of share items.
     */
    private fun initView(view: View) {
        var shareCloseIv: ImageView = view.findViewById(R.id.share_close_iv)
        shareCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        var titleTv: TextView = view.findViewById<TextView>(R.id.share_title_tv).apply {
            text = model?.title
        }
        var descTv: TextView = view.findViewById<TextView>(R.id.share_desc_tv).apply {
            text = model?.desc
            // model?.desc?.toString() is null when desc is null, so the description is shown only
            // when isNotNullOrEmptyOrBlank holds for that string.
            visibility = if (model?.desc?.toString().isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
        // Each styling field is applied only when set. backgroundColor is applied after
        // backgroundRes, so when both are set the colour replaces the resource.
        FTSharePlatform.dialogConfig.let { config ->
            config?.
                    titleColorInt?.let { titleTv?.setTextColor(it) }
            config?.
                    titleTextSize?.let { titleTv?.textSize = it }
            config?.
                    closeIconRes?.let { shareCloseIv?.setImageResource(it) }
            config?.backgroundRes?.apply { view.setBackgroundResource(this) }
            config?.backgroundColor?.apply { view.setBackgroundColor(this)}
            config?.
                    descColorInt?.let { descTv?.setTextColor(it) }
            config?.
                    descTextSize?.let { descTv?.textSize = it }
        }

        // A configured lineMaxItems takes priority over the count derived from the number of
        // items.
        var spanCount = FTSharePlatform.dialogConfig?.lineMaxItems ?: getSpanCount()
        val shareRV: RecyclerView = view.findViewById(R.id.share_rv)
        shareRV.layoutManager = GridLayoutManager(context, spanCount)

        // A missing model or list gives an empty adapter instead of a null one.
        val dataList = model?.dataList ?: ArrayList()
        val adapter = ShareDialogAdapter(dataList)
        adapter.setOnItemClickBlock { data ->
            dealShareItem(data)
        }
        shareRV.adapter = adapter
    }

    /**
     * Uses one column per item up to MAX_COUNT: 2 items give 2 columns, 4 or 7 items give 4, and a
     * null or empty list also gives 4.
     */
    private fun getSpanCount(): Int {
        val itemCount = model?.dataList?.size
        var spanCount = MAX_COUNT
        if (itemCount != null && itemCount > 0) {
            spanCount = if(itemCount > MAX_COUNT - 1) MAX_COUNT else itemCount
        }
        return spanCount
    }

    /**
     * Items with platform "custom" only reach onShareIntercept and no share request is made. For
     * all others onShareStart fires first, and when no builder matches, onShareFail receives the
     * UNSUPPORT code and message.
     */
    private fun dealShareItem(data: ShareItemBean) {
        if (data.platform == "custom") {
            listener?.onShareIntercept(data)
        } else {
            listener?.onShareStart(data)
            val shareRequestBuilder = getShareRequestBuilder(shareRequestManager, data)
            shareRequestBuilder?.share() ?: run {
                listener?.onShareFail(data, ShareResult.UNSUPPORT.code, ShareResult.UNSUPPORT.msg)
            }
        }
    }

    /**
     * 获取对应平台的分享执行
     */
    private fun getShareRequestBuilder(
        shareRequestManager: ShareRequestManager,
        data: ShareItemBean
    ): ShareRequestBuilder<*>? {
        // Picks a builder by platform and, for the "wechatFriend" and "wechat" platforms, by
        // shareType. The item's data must be of the type cast to for that branch, or the cast
        // throws. Unknown platforms or share types return null before setResultBlock is reached.
        return when (data.platform) {
            "wechatFriend", "wechat" -> {
                when (data.shareType) {
                    "text" -> shareRequestManager.asWxText()
                        .withData(data.data as WxShareData<WxShareTextData>)

                    "pic" -> shareRequestManager.asWxPic()
                        .withData(data.data as WxShareData<WxShareImageData>)

                    "video" -> shareRequestManager.asWxVideo()
                        .withData(data.data as WxShareData<WxShareVideoData>)

                    "music" -> shareRequestManager.asWxMusic()
                        .withData(data.data as WxShareData<WxShareMusicData>)

                    "webpage" -> shareRequestManager.asWxWebPage()
                        .withData(data.data as WxShareData<WxShareWebPageData>)

                    "mini_share" -> shareRequestManager.asWxMiniProgram()
                        .withData(data.data as WxShareData<WxShareMiniProgramData>)

                    "mini_launch" -> {
                        // Launching a mini program uses WxLaunchMiniProgramData directly, without
                        // the WxShareData wrapper the other WeChat types use.
                        shareRequestManager.launchWxMiniProgram()
                            .withData(data.data as WxLaunchMiniProgramData)
                    }

                    else -> null
                }
            }

            "shareMore" -> shareRequestManager.asSystem()
                .withData(data.data as SystemShareData)

            "messenger" -> shareRequestManager.asMessenger()
                .withData(data.data as MessengerShareData)

            "xhsPost" -> shareRequestManager.asXhsPost()
                .withData(data.data as XhsShareData)

            "copy" -> shareRequestManager.asCopy()
                .withData(data.data as CopyShareData)

            "sms" -> shareRequestManager.asSms()
                .withData(data.data as SMSShareData)

            "download" -> shareRequestManager.asDownload()
                .withData(data.data as DownLoadImageData)

            "downloadMulti" -> shareRequestManager.asMultiDownload()
                .withData(data.data as MultiDownLoadImageData)

            "whatsApp" -> shareRequestManager.asWhatsApp()
                .withData(data.data as WhatsAppShareData)

            else -> null
        }?.setResultBlock({
            // Success and failure are reported per item. onShareComplete comes from the third
            // block, which also closes the dialog when there is no dialogConfig or autoCloseDialog
            // is true.
            listener?.onShareSuccess(data)
        }, { _, code, msg ->
            listener?.onShareFail(data, code, msg)
       }, {
           listener?.onShareComplete(data)
           if (FTSharePlatform.dialogConfig == null ||
               FTSharePlatform.dialogConfig?.autoCloseDialog == true) {
               dismissAllowingStateLoss()
           }
       })
    }

    /**
     * Sets the DialogFragment shown-state fields directly, then adds the fragment with
     * commitAllowingStateLoss, so showing does not go through DialogFragment.show. A layoutId of 0
     * adds the fragment without a container view.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?, @IdRes layoutId: Int = 0) {
        //通过反射重置 DialogFragment 的显示状态，再以 commitAllowingStateLoss 添加
        setBooleanFiled("mDismissed", false)
        setBooleanFiled("mShownByMe", true)
        val ft = manager.beginTransaction()
        ft.add(layoutId, this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Sets a boolean field declared on DialogFragment through reflection. If the field does not
     * exist or cannot be set, the exception is printed and showing carries on without that flag
     * changed.
     */
    private fun setBooleanFiled(objectFieldName: String, value: Boolean) {
        try {
            val field = DialogFragment::class.java.getDeclaredField(objectFieldName)
            field.isAccessible = true
            field.setBoolean(this, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Upper bound on grid columns when dialogConfig gives no lineMaxItems.
         */
        private const val MAX_COUNT = 4
        private const val FRAGMENT_TAG = "share_dialog"
        const val DATA_KEY = "data"
    }

}
