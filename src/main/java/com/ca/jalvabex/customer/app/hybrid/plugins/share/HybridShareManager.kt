/*
 * Turns one hybrid share item into a share request for the share library, choosing the request
 * type from the item's platform string and, for WeChat, from its shareType. Each create* helper
 * copies the relevant fields of the item into the library's data object for that channel.
 * createShareRequestBuilder then attaches a result block that reports success, failure and
 * completion to the optional ShareResultListener, always passing the original item. An unknown
 * platform or WeChat shareType yields null, and the listener is never called for it.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.share

import android.text.TextUtils
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.model.hybrid.HybridShareItemInnerData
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
import com.jalvabex.ca.share.core.wechat.WxShareTextData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.core.xhs.XhsShareData

/**
 * @description 创建 Request Builder
 *
 * @param manager 分享请求
 * @param data 分享数据
 * @param shareResultListener 分享结果
 */
internal fun createShareRequestBuilder(
    manager: ShareRequestManager,
    data: HybridShareItemInnerData,
    shareResultListener: ShareResultListener?
): ShareRequestBuilder<*>? {
    // Platform strings are matched exactly and case-sensitively, for example "whatsApp" but not
    // "whatsapp"; any other value gives a null builder.
    val builder = when (data.platform) {
        "copy" -> {
            manager.asCopy()
                .withData(createShareCopyData(data))
        }

        "sms" -> {
            manager.asSms()
                .withData(createShareSmsData(data))
        }

        "messenger" -> {
            manager.asMessenger()
                .withData(createShareMessengerData(data))
        }

        "whatsApp" -> {
            manager.asWhatsApp()
                .withData(createShareWhatAppData(data))
        }

        "wechatFriend",
        "wechat" -> {
            // "wechatFriend" and "wechat" go through the same shareType dispatch; they differ only
            // in the scene value set by the WeChat data helpers, and an unknown shareType returns
            // null.
            when (data.shareType) {
                "mini_launch" -> {
                    manager.launchWxMiniProgram()
                        .withData(createLaunchWxMiniProgram(data))
                }

                "mini_share" -> {
                    manager.asWxMiniProgram()
                        .withData(createWxShareMiniProgramData(data))
                }

                "pic" -> {
                    manager.asWxPic()
                        .withData(createWxShareImageData(data))
                }

                "text" -> {
                    manager.asWxText()
                        .withData(createWxShareTextData(data))
                }

                "webpage" -> {
                    manager.asWxWebPage()
                        .withData(createWxShareWebPageData(data))
                }

                else -> null
            }
        }

        "shareMore" -> {
            manager.asSystem()
                .withData(createShareSysData(data))
        }

        "download" -> {
            manager.asDownload()
                .withData(createShareDownloadData(data))
        }

        "downloadMulti" -> {
            manager.asMultiDownload()
                .withData(createShareDownloadMultiData(data))
        }

        "xhsPost" -> {
            manager.asXhsPost()
                .withData(createXhsPostData())
        }

        else -> null
    }

    // The three lambdas are success, failure and completion, in that order; the failure lambda
    // ignores its first argument. Each forwards the original item so the listener can tell which
    // share finished, and a null listener makes every callback a no-op.
    return builder?.setResultBlock({
        shareResultListener?.onShareSuccess(data)
    }, { _, code, msg ->
        shareResultListener?.onShareFailed(data, code, msg)
    }, {
        shareResultListener?.onComplete(data)
    })
}

//构建Copy数据
fun createShareCopyData(data: HybridShareItemInnerData): CopyShareData {
    // Only the item's content is copied; title and url are not used for copy.
    return CopyShareData(data.content)
}

//构建WhatsApp数据
fun createShareWhatAppData(data: HybridShareItemInnerData): WhatsAppShareData {
    return WhatsAppShareData().apply {
        // WhatsApp takes the thumbal field as its image and content as its text; the item's url is
        // not passed.
        imageUrl = data.thumbal
        content = data.content
    }
}

//构建系统分享数据
fun createShareSysData(data: HybridShareItemInnerData): SystemShareData {
    return SystemShareData().apply {
        content = data.content
        title = data.title
    }
}

//构建Messenger分享数据
fun createShareMessengerData(data: HybridShareItemInnerData): MessengerShareData {
    return MessengerShareData().apply {
        // Messenger receives only the url; title and content are dropped.
        url = data.url
    }
}

//构建图片下载数据
fun createShareDownloadData(data: HybridShareItemInnerData): DownLoadImageData {
    return DownLoadImageData().apply {
        // The url, bitmap and bytes are all copied as given; nothing here chooses between them.
        imageUrl = data.url
        imageBitmap = data.imageBitmap
        imageBytes = data.imageBytes
    }
}

//构建多图下载数据
fun createShareDownloadMultiData(data: HybridShareItemInnerData): MultiDownLoadImageData {
    // Each URL becomes one DownLoadImageData, in list order; a null urls list gives an empty image
    // list rather than a null one.
    val imageList: ArrayList<DownLoadImageData> = ArrayList()
    data.urls?.forEach {
        imageList.add(DownLoadImageData(imageUrl = it))
    }
    return MultiDownLoadImageData().apply {
        this.imageList = imageList
    }
}

//构建SMS数据
fun createShareSmsData(data: HybridShareItemInnerData): SMSShareData {
    return SMSShareData().apply {
        content = data.content
    }
}

//构建网页分享数据
fun createWxShareWebPageData(data: HybridShareItemInnerData): WxShareData<WxShareWebPageData> {
    return WxShareData<WxShareWebPageData>().apply {
        title = data.title
        description = data.content
        // TextUtils.equals tolerates null, so a null platform falls to 0; for example
        // "wechatFriend" gives 3 and "wechat" gives 0.
        scene = if (TextUtils.equals("wechatFriend", data.platform))
            3
        else 0
        thumbnailUrl = data.thumbal
        this.data = WxShareWebPageData().apply {
            // The page's url becomes the shared link, while content goes to description.
            webpageUrl = data.url
        }
    }
}

//构建打开小程序数据
fun createLaunchWxMiniProgram(data: HybridShareItemInnerData): WxLaunchMiniProgramData {
    return WxLaunchMiniProgramData().apply {
        userName = data.miniUserName
        path = data.miniPath
        // The environment comes from build configuration, not from the page; userName and path
        // come from the item.
        miniProgramEnv = BuildConfigDelegate.MINI_PROGRAM_ENV
    }
}

//构建图片分享数据
fun createWxShareImageData(data: HybridShareItemInnerData): WxShareData<WxShareImageData> {
    return WxShareData<WxShareImageData>().apply {
        title = data.title
        description = data.content
        scene = if (TextUtils.equals("wechatFriend", data.platform))
            3
        else 0
        thumbnailUrl = data.thumbal
        this.data = WxShareImageData().apply {
            // The item's url is the image to share; thumbal is only the thumbnail.
            imageUrl = data.url
        }
    }
}

//构建文本分享数据
fun createWxShareTextData(data: HybridShareItemInnerData): WxShareData<WxShareTextData> {
    return WxShareData<WxShareTextData>().apply {
        title = data.title
        description = data.content
        scene = if (TextUtils.equals("wechatFriend", data.platform))
            3
        else 0
        thumbnailUrl = data.thumbal
        this.data = WxShareTextData().apply {
            // content is used twice, as the description and as the shared text.
            text = data.content
        }
    }
}

//构建小程序分享数据
fun createWxShareMiniProgramData(data: HybridShareItemInnerData): WxShareData<WxShareMiniProgramData> {
    return WxShareData<WxShareMiniProgramData>().apply {
        title = data.title
        description = data.content
        scene = if (TextUtils.equals("wechatFriend", data.platform))
            3
        else 0
        thumbnailUrl = data.thumbal
        this.data = WxShareMiniProgramData().apply {
            // The mini program id comes from build configuration here, unlike launch, which takes
            // miniUserName from the item.
            userName = BuildConfigDelegate.MINI_PROGRAM_ID
            webpageUrl = data.url
            path = data.miniPath
            miniProgramEnv = BuildConfigDelegate.MINI_PROGRAM_ENV
        }
    }
}

//小红书发布动态
fun createXhsPostData(): XhsShareData {
    return XhsShareData()
}
