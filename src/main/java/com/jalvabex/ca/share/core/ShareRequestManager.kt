/*
 * Binds a share request to a fragment or activity and builds a request builder for each supported
 * share kind. get stores the owner and returns the same manager, so calls can chain. Each as
 * method then creates a new action tied to this manager, plus fresh default data. An action
 * registers its lifecycle observer while it is being constructed, so the owner must be set before
 * any as method is called; otherwise no observer is attached.
 */
package com.jalvabex.ca.share.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvabex.ca.share.core.copy.CopyShareAction
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.download.DownLoadImageData
import com.jalvabex.ca.share.core.download.MultiDownLoadImageData
import com.jalvabex.ca.share.core.download.MultiImageDownloadAction
import com.jalvabex.ca.share.core.download.SingleImageDownloadAction
import com.jalvabex.ca.share.core.messenger.MessengerShareAction
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.sms.SMSShareAction
import com.jalvabex.ca.share.core.sms.SMSShareData
import com.jalvabex.ca.share.core.system.SystemShareAction
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.wechat.WxLaunchMiniProgramAction
import com.jalvabex.ca.share.core.wechat.WxLaunchMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareImageAction
import com.jalvabex.ca.share.core.wechat.WxShareImageData
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramAction
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareMusicAction
import com.jalvabex.ca.share.core.wechat.WxShareMusicData
import com.jalvabex.ca.share.core.wechat.WxShareTextAction
import com.jalvabex.ca.share.core.wechat.WxShareTextData
import com.jalvabex.ca.share.core.wechat.WxShareVideoAction
import com.jalvabex.ca.share.core.wechat.WxShareVideoData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageAction
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareAction
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.core.xhs.XhsShareAction
import com.jalvabex.ca.share.core.xhs.XhsShareData

class ShareRequestManager : ShareTypes {

    /**
     * Every action created from this manager reads these to find its context and lifecycle owner,
     * and an activity set here wins over a fragment.
     */
    var activity: FragmentActivity? = null
    var fragment: Fragment? = null

    /**
     * This sets only the activity and leaves any stored fragment in place, so calling both get
     * methods on one manager keeps both references.
     */
    fun get(activity: FragmentActivity): ShareRequestManager {
        return this.also {
            this.activity = activity
        }
    }

    /**
     * This mirrors the activity overload. The fragment is resolved to its activity only when an
     * action asks for its context, not at this point.
     */
    fun get(fragment: Fragment): ShareRequestManager {
        return this.also {
            this.fragment = fragment
        }
    }

    /**
     * Every as method builds a new action and a new data object on each call. Builders therefore
     * share no state, and result blocks set on one builder's action do not affect another.
     */
    override fun asCopy(): ShareRequestBuilder<CopyShareData> {
        return ShareRequestBuilder(
            CopyShareAction(this),
            CopyShareData()
        )
    }

    override fun asSms(): ShareRequestBuilder<SMSShareData> {
        return ShareRequestBuilder(
            SMSShareAction(this),
            SMSShareData()
        )
    }

    override fun asWhatsApp(): ShareRequestBuilder<WhatsAppShareData> {
        return ShareRequestBuilder(
            WhatsAppShareAction(this),
            WhatsAppShareData()
        )
    }

    override fun asMessenger(): ShareRequestBuilder<MessengerShareData> {
        return ShareRequestBuilder(
            MessengerShareAction(this),
            MessengerShareData()
        )
    }

    override fun asSystem(): ShareRequestBuilder<SystemShareData> {
        return ShareRequestBuilder(
            SystemShareAction(this),
            SystemShareData()
        )
    }

    override fun asDownload(): ShareRequestBuilder<DownLoadImageData> {
        return ShareRequestBuilder(
            SingleImageDownloadAction(this),
            DownLoadImageData()
        )
    }
    override fun asMultiDownload(): ShareRequestBuilder<MultiDownLoadImageData> {
        return ShareRequestBuilder(
            MultiImageDownloadAction(this),
            MultiDownLoadImageData()
        )
    }

    /**
     * WxShareData's type argument is inferred from the declared return type. Each Wx method
     * therefore yields a wrapper typed for its own payload, here WxShareTextData.
     */
    override fun asWxText(): ShareRequestBuilder<WxShareData<WxShareTextData>> {
        return ShareRequestBuilder(
            WxShareTextAction(this),
            WxShareData()
        )
    }

    override fun asWxPic(): ShareRequestBuilder<WxShareData<WxShareImageData>> {
        return ShareRequestBuilder(
            WxShareImageAction(this),
            WxShareData()
        )
    }

    override fun asWxVideo(): ShareRequestBuilder<WxShareData<WxShareVideoData>> {
        return ShareRequestBuilder(
            WxShareVideoAction(this),
            WxShareData()
        )
    }

    override fun asWxWebPage(): ShareRequestBuilder<WxShareData<WxShareWebPageData>> {
        return ShareRequestBuilder(
            WxShareWebPageAction(this),
            WxShareData()
        )
    }

    override fun asWxMiniProgram(): ShareRequestBuilder<WxShareData<WxShareMiniProgramData>> {
        return ShareRequestBuilder(
            WxShareMiniProgramAction(this),
            WxShareData()
        )
    }

    override fun asWxMusic(): ShareRequestBuilder<WxShareData<WxShareMusicData>> {
        return ShareRequestBuilder(
            WxShareMusicAction(this),
            WxShareData()
        )
    }

    /**
     * Unlike the other Wx methods, this one builds over WxLaunchMiniProgramData directly instead
     * of a WxShareData wrapper.
     */
    override fun launchWxMiniProgram(): ShareRequestBuilder<WxLaunchMiniProgramData> {
        return ShareRequestBuilder(
            WxLaunchMiniProgramAction(this),
            WxLaunchMiniProgramData()
        )
    }

    override fun asXhsPost(): ShareRequestBuilder<XhsShareData> {
        return ShareRequestBuilder(
            XhsShareAction(this),
            XhsShareData()
        )
    }
}
