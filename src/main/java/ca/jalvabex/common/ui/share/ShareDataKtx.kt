/*
 * Extension functions on OrderBannerShareBean that share the banner to WeChat as a web page or as
 * a mini program, or open a share dialog for a given ShareModel. The two WeChat functions fill an
 * FTSharePlatform builder with the bean's title, clipDesc, image and url. They attach callbacks
 * that toast showResult on success or the failure message on failure, then call share(). The
 * dialog function toasts showResult only when the copy item succeeds, and toasts the message on
 * any failure.
 */
package ca.jalvabex.common.ui.share

import androidx.fragment.app.FragmentActivity
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareModel

fun OrderBannerShareBean.shareWxWebPage(activity: FragmentActivity, showResult: String) {
    FTSharePlatform.with(activity).asWxWebPage().withData {
        title = this@shareWxWebPage.title
        description = clipDesc
        scene = 0
        thumbnailUrl = this@shareWxWebPage.image

        this.data = WxShareWebPageData().apply {
            webpageUrl = this@shareWxWebPage.url
        }
    }.setResultBlock(success = {
        showToast(showResult)
    }, fail = { _, code, msg ->
        showToast(msg)
    }).share()
}

fun OrderBannerShareBean.shareMiniProgram(activity: FragmentActivity, showResult: String) {
    FTSharePlatform.with(activity).asWxMiniProgram().withData {
        title = this@shareMiniProgram.title
        description = clipDesc
        scene = 0
        thumbnailUrl = this@shareMiniProgram.image

        this.data = WxShareMiniProgramData().apply {
            // userName comes from the build-time MINI_PROGRAM_ID. The bean supplies both the web
            // page url and the mini program path.
            userName = BuildConfigDelegate.MINI_PROGRAM_ID
            webpageUrl = this@shareMiniProgram.url
            path = this@shareMiniProgram.miniPath
        }
    }.setResultBlock(success = {
        showToast(showResult)
    }, fail = { _, code, msg ->
        showToast(msg)
    }).share()
}

/**
 * shareModel may be null and is passed to the dialog unchanged.
 */
fun OrderBannerShareBean.showShareDialog(activity: FragmentActivity, showResult: String, shareModel: ShareModel?) {
    FTShareDialog().apply {
        setOnShareItemClickListener(object : OnShareItemClickListener {
            override fun onShareSuccess(data: ShareItemBean) {
                // This key must match the platform string set in OrderBannerShareModelAdapter's
                // copy item. Success on any other platform shows nothing here.
                if (data.platform == "copy") {
                    showToast(showResult)
                }
            }

            override fun onShareFail(data: ShareItemBean, code: Int, msg: String?) {
                showToast(msg)
            }

        })
    }.showShareDialog(activity.supportFragmentManager, shareModel)
}
