/*
 * Collects share-sheet entries through a fluent builder and packages them with a title and an
 * optional description into a ShareModel. Each create method builds a fresh payload object and
 * runs the caller's configuration block on it right away. It then wraps the payload in a
 * ShareItemBean with a platform tag, an optional share type and a label and icon, and appends that
 * item to one shared list. Calls may be chained in any order, but setTitle must run before build.
 * Entries keep the order they were added in, and duplicates are kept.
 */
package com.jalvabex.ca.share.model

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

class ShareModelBuilder : ShareBuilder {

    /**
     * Stays null unless setDesc is called, and build passes it through unchanged, so a model may
     * carry no description.
     */
    private var desc: CharSequence? = null
    /**
     * Has no default value and build reads it, so calling build before setTitle throws
     * UninitializedPropertyAccessException; being public, it can also be assigned directly without
     * going through setTitle.
     */
    lateinit var title: CharSequence
    /**
     * Ordered store for every entry: each create call appends exactly one item, so calling the
     * same method twice yields two entries, and nothing here ever removes or clears items.
     */
    private val dataList = mutableListOf<ShareItemBean>()


    /**
     * Returns the builder so calls chain; a later call simply overwrites the earlier title.
     */
    override fun setTitle(title: CharSequence): ShareBuilder {
        this.title = title
        return this
    }

    /**
     * Same chaining contract as setTitle; the last value set wins.
     */
    override fun setDesc(desc: CharSequence): ShareBuilder {
        this.desc = desc
        return this
    }

    /**
     * The block executes inside apply at the moment of this call, not at build time, so any values
     * it reads are captured now; the platform tag is the fixed string "copy", and shareType stays
     * null, as it does for every entry whose tag is fixed.
     */
    override fun createCopyItemData(
        itemTitle: String,
        iconRes: Int,
        block: CopyShareData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "copy",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = CopyShareData().apply(block)
            )
        )
        return this
    }

    /**
     * Same pattern as the copy entry, tagged "sms".
     */
    override fun createSmsItemData(
        itemTitle: String,
        iconRes: Int,
        block: SMSShareData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "sms",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = SMSShareData().apply(block)
            )
        )
        return this
    }

    /**
     * Tagged "download"; the multi variant below uses the separate tag "downloadMulti" and its own
     * data type.
     */
    override fun createDownloadItemData(
        itemTitle: String,
        iconRes: Int,
        block: DownLoadImageData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "download",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = DownLoadImageData().apply(block)
            )
        )
        return this
    }

    override fun createMultiDownloadItemData(
        itemTitle: String,
        iconRes: Int,
        block: MultiDownLoadImageData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "downloadMulti",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = MultiDownLoadImageData().apply(block)
            )
        )
        return this
    }

    /**
     * Tagged "messenger", with the same immediate configuration of a fresh payload.
     */
    override fun createMessengerItemData(
        itemTitle: String,
        iconRes: Int,
        block: MessengerShareData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "messenger",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = MessengerShareData().apply(block)
            )
        )
        return this
    }

    /**
     * This entry is tagged "shareMore", not "system", so code that matches on the tag must use
     * that string.
     */
    override fun createSystemItemData(
        itemTitle: String,
        iconRes: Int,
        block: SystemShareData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "shareMore",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = SystemShareData().apply(block)
            )
        )
        return this
    }

    /**
     * The tag is "whatsApp" with exactly that capitalisation.
     */
    override fun createWhatsAppItemData(
        itemTitle: String,
        iconRes: Int,
        block: WhatsAppShareData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "whatsApp",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WhatsAppShareData().apply(block)
            )
        )
        return this
    }

    /**
     * Unlike the fixed-tag entries, these WeChat entries take the platform from the caller, so the
     * same content type can be listed under different tags; the method fixes shareType instead,
     * here "text", and the payload is a WxShareData typed by the content class.
     */
    override fun createWechatTextData(
        platform: String,
        itemTitle: String,
        iconRes: Int,
        block: WxShareData<WxShareTextData>.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = platform,
                shareType = "text",
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WxShareData<WxShareTextData>().apply(block)
            )
        )
        return this
    }

    /**
     * The shareType for images is "pic", not "image".
     */
    override fun createWechatImageData(
        platform: String,
        itemTitle: String,
        iconRes: Int,
        block: WxShareData<WxShareImageData>.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = platform,
                shareType = "pic",
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WxShareData<WxShareImageData>().apply(block)
            )
        )
        return this
    }

    /**
     * Sharing a mini program uses "mini_share", which is distinct from the "mini_launch" set by
     * createLaunchMiniProgramData, although both use the same WxShareData wrapper.
     */
    override fun createWechatMiniProgramData(
        platform: String,
        itemTitle: String,
        iconRes: Int,
        block: WxShareData<WxShareMiniProgramData>.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = platform,
                shareType = "mini_share",
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WxShareData<WxShareMiniProgramData>().apply(block)
            )
        )
        return this
    }

    /**
     * shareType "video", with the platform taken from the caller as in the other WeChat entries.
     */
    override fun createWechatVideoData(
        platform: String,
        itemTitle: String,
        iconRes: Int,
        block: WxShareData<WxShareVideoData>.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = platform,
                shareType = "video",
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WxShareData<WxShareVideoData>().apply(block)
            )
        )
        return this
    }

    /**
     * shareType "music".
     */
    override fun createWechatMusicData(
        platform: String,
        itemTitle: String,
        iconRes: Int,
        block: WxShareData<WxShareMusicData>.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = platform,
                shareType = "music",
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WxShareData<WxShareMusicData>().apply(block)
            )
        )
        return this
    }

    /**
     * shareType "mini_launch"; this is the only WeChat entry here whose content class is
     * WxLaunchMiniProgramData rather than a WxShare type.
     */
    override fun createLaunchMiniProgramData(
        platform: String,
        itemTitle: String,
        iconRes: Int,
        block: WxShareData<WxLaunchMiniProgramData>.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = platform,
                shareType = "mini_launch",
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WxShareData<WxLaunchMiniProgramData>().apply(block)
            )
        )
        return this
    }

    /**
     * shareType "webpage".
     */
    override fun createWechatWebPageData(
        platform: String,
        itemTitle: String,
        iconRes: Int,
        block: WxShareData<WxShareWebPageData>.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = platform,
                shareType = "webpage",
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = WxShareData<WxShareWebPageData>().apply(block)
            )
        )
        return this
    }

    /**
     * Takes a ready-made payload instead of a configuration block, so nothing is constructed or
     * configured here; the caller's object is stored as given under the tag "custom", and any
     * ShareData subtype is accepted.
     */
    override fun <T : ShareData> createCustomItemData(
        itemTitle: String,
        iconRes: Int,
        data: T
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "custom",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = data
            )
        )
        return this
    }

    /**
     * Tagged "xhsPost", with a fresh XhsShareData configured by the block.
     */
    override fun createXhsItemData(
        itemTitle: String,
        iconRes: Int,
        block: XhsShareData.() -> Unit
    ): ShareBuilder {
        dataList.add(
            ShareItemBean(
                platform = "xhsPost",
                shareType = null,
                ui = ShareItemUiBean(
                    itemTitle, iconRes
                ),
                data = XhsShareData().apply(block)
            )
        )
        return this
    }

    /**
     * Passes the builder's own list instance to ShareModel together with title and desc; it throws
     * if no title was set, and nothing here checks that any entry was added.
     */
    override fun build(): ShareModel {
        return ShareModel(title, dataList, desc)
    }


}
