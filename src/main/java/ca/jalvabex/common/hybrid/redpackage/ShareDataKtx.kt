/*
 * Turns a hybrid page's share description into a ShareModelBuilder, adding one share item for each
 * usable entry. convertShareData drives the work. It filters the entries, then dispatches on the
 * platform string of each entry's first data element. For WeChat targets it also dispatches on
 * shareType, and it fills the item's fields from that element. Every item gets its icon from
 * getImgRes, and WeChat items take their platform name and scene from getWeChatPlatform and
 * getWechatScene. Each call builds a fresh builder, and no state is kept between calls.
 */
package ca.jalvabex.common.hybrid.redpackage

import android.text.TextUtils

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.hybrid.R
import com.ca.jalvabex.model.hybrid.HybridShareData
import com.ca.jalvabex.model.hybrid.HybridShareItemData
import com.ca.jalvabex.spi.ServiceRegistry
import com.jalvabex.ca.share.core.download.DownLoadImageData
import com.jalvabex.ca.share.core.wechat.WxLaunchMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareImageData
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareTextData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.model.ShareModelBuilder

/**
 * A platform or shareType that matches no branch adds no item and raises no error. If the share
 * list is null, the result carries only the sheet title.
 */
fun HybridShareData.convertShareData(): ShareModelBuilder {
    val shareModelBuilder = ShareModelBuilder()

    // This is the title of the whole sheet; each item's own title is set from its data element
    // further down.
    shareModelBuilder.title = title
    // Keeps only entries with a non-blank itemTitle and a non-empty data list, so the later steps
    // can rely on both being present.
    val filterShareItems = share?.filterNotNull()
        ?.filter {
            (it.itemTitle.isNotNullOrEmptyOrBlank())
                    && (it.data?.isNotEmpty() == true)
        }
    // Only the first data element of each entry is read, and any later elements are ignored. An
    // entry whose first element is null is skipped.
    filterShareItems?.forEach { item ->
        val itemData = item.data?.getOrNull(0) ?: return@forEach
        // Cannot be null here, because the filter above removed entries with a null or blank
        // itemTitle.
        val title = item.itemTitle!!
        when (itemData.platform) {
            "shareMore" -> shareModelBuilder.createSystemItemData(title, item.getImgRes()) {
                content = itemData.content
                this.title = itemData.title
            }
            "messenger" -> shareModelBuilder.createMessengerItemData(title, item.getImgRes()) {
                url = itemData.url
            }
            "wechat", "wechatFriend" -> {
                // Both WeChat targets share these branches. getWeChatPlatform and getWechatScene
                // carry the difference between them. A null shareType adds no item.
                itemData.shareType?.apply {
                    when (this) {
                        "text" -> shareModelBuilder.createWechatTextData(getWeChatPlatform(itemData.platform), title, item.getImgRes()) {
                            this.title = itemData.title
                            description = itemData.content
                            scene = getWechatScene(itemData.platform)
                            thumbnailUrl = itemData.thumbal

                            val wxTextData = WxShareTextData()
                            wxTextData.text = itemData.content
                            this.data = wxTextData
                        }
                        "pic" -> shareModelBuilder.createWechatImageData(getWeChatPlatform(itemData.platform), title, item.getImgRes()) {
                            this.title = itemData.title
                            description = itemData.content
                            scene = getWechatScene(itemData.platform)
                            thumbnailUrl = itemData.thumbal

                            val wxImageData = WxShareImageData()
                            wxImageData.imageUrl = itemData.url
                            this.data = wxImageData
                        }
                        "webpage" -> shareModelBuilder.createWechatWebPageData(getWeChatPlatform(itemData.platform), title, item.getImgRes()) {
                            this.title = itemData.title
                            description = itemData.content
                            scene = getWechatScene(itemData.platform)
                            thumbnailUrl = itemData.thumbal

                            val wxWebPageData = WxShareWebPageData()
                            wxWebPageData.webpageUrl = itemData.url
                            this.data = wxWebPageData
                        }
                        "mini_share" -> shareModelBuilder.createWechatMiniProgramData(getWeChatPlatform(itemData.platform), title, item.getImgRes()) {
                            this.title = itemData.title
                            description = itemData.content
                            scene = getWechatScene(itemData.platform)
                            thumbnailUrl = itemData.thumbal

                            val wxMiniProgramData = WxShareMiniProgramData()
                            // mini_share always uses the fixed program id from
                            // BuildConfigDelegate, whereas mini_launch takes miniUserName from the
                            // page data.
                            wxMiniProgramData.userName = BuildConfigDelegate.MINI_PROGRAM_ID
                            wxMiniProgramData.webpageUrl = itemData.url
                            wxMiniProgramData.path = itemData.miniPath
                            this.data = wxMiniProgramData
                        }
                        "mini_launch" -> shareModelBuilder.createLaunchMiniProgramData("wechat", title, item.getImgRes()) {
                            val wxLaunchMiniProgramData = WxLaunchMiniProgramData()
                            wxLaunchMiniProgramData.userName = itemData.miniUserName
                            wxLaunchMiniProgramData.path = itemData.miniPath
                            // Takes the first FeatureMainProvider the registry finds. If none is
                            // registered, miniProgramEnv keeps whatever value
                            // WxLaunchMiniProgramData starts with.
                            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()?.let {
                                wxLaunchMiniProgramData.miniProgramEnv = it.getMiniProgramEnv()
                            }
                            this.data = wxLaunchMiniProgramData
                        }
                    }
                }

            }
            "sms" -> shareModelBuilder.createSmsItemData(title, item.getImgRes()) {
                content = itemData.content
            }
            "download" -> shareModelBuilder.createDownloadItemData(title, item.getImgRes()) {
                // The url, bitmap and bytes are all passed through as given; none of them is
                // chosen over the others here.
                imageUrl = itemData.url
                imageBitmap = itemData.imageBitmap
                imageBytes = itemData.imageBytes
            }
            "downloadMulti" -> shareModelBuilder.createMultiDownloadItemData(title, item.getImgRes()) {
                // Each url becomes a DownLoadImageData passed as imageUrl; a null urls list gives
                // an empty list rather than a null one.
                imageList = mutableListOf<DownLoadImageData>().apply {
                    itemData.urls?.forEach {
                        add(DownLoadImageData(imageUrl = it))
                    }
                }
            }
            "copy" -> shareModelBuilder.createCopyItemData(title, item.getImgRes()) {
                // Copy reads copyData, not content, unlike the text-based targets.
                content = itemData.copyData
            }
            "whatsApp" -> shareModelBuilder.createWhatsAppItemData(title, item.getImgRes()) {
                content = itemData.content
                // WhatsApp receives the thumbnail field as its image, not url.
                imageUrl = itemData.thumbal
            }

        }
    }
    return shareModelBuilder
}

/**
 * A positive imageResource takes priority. Otherwise the icon follows the first data element's
 * platform. A null receiver, empty data, or any other platform (such as sms, download or
 * downloadMulti) falls back to the copy-link icon. For example, imageResource 0 with platform
 * "wechatFriend" gives ic_wx_share_circle_of_friends.
 */
fun HybridShareItemData?.getImgRes() : Int {
    if(this != null && imageResource != null && imageResource!! > 0) {
        return imageResource!!
    }
    return when(this?.data?.firstOrNull()?.platform) {
        "shareMore" -> {
            R.drawable.ic_share_system
        }
        "messenger" -> {
           R.drawable.ic_share_messenger
        }
        "wechat" -> {
            R.drawable.ic_wx_share_friend
        }
        "wechatFriend" -> {
            R.drawable.ic_wx_share_circle_of_friends
        }
        "copy" -> {
            R.drawable.ic_share_copy_link
        }
        "whatsApp" -> {
            R.drawable.ic_share_whatsapp
        }
        else -> R.drawable.ic_share_copy_link
    }
}

// Moments ("wechatFriend") maps to scene 3, every other WeChat target to scene 0
fun getWechatScene(platform: String): Int = if (TextUtils.equals(platform, "wechatFriend")) {
    3
} else {
    0
}

/**
 * Reduces any platform string to one of two values. Only an exact "wechatFriend" is kept, and
 * every other input, including "wechat", returns "wechat".
 */
fun getWeChatPlatform(platform: String): String {
    return if (TextUtils.equals(platform, "wechatFriend")) {
        "wechatFriend"
    } else {
        "wechat"
    }
}
