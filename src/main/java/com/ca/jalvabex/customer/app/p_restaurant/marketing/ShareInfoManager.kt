/*
 * Starts shares from restaurant and H5 screens. It either sends a WeChat mini-program card
 * directly through FTSharePlatform or opens an FTShareDialog fed with a ShareModel from
 * ShareInfoBeanFactory. shareWechatCommon is the entry point for restaurant shares and chooses
 * between the direct mini-program path and the private dialog path by the entity's first type.
 * shareWxMiniProgram does the same direct send for H5 ShareInfoBean data and reports back through
 * caller callbacks. convertShareChannel turns a chosen dialog item back into a numeric channel
 * code, and the class keeps no state.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.shareinfo.ShareInfoBean
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter.RestaurantShareModelAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.manager.PullAppManager
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.model.ShareItemBean

import jalvabex.common.android.prompt.toast.FTToast

class ShareInfoManager {
    companion object {
        /**
         * Channel codes returned by convertShareChannel, where -1 marks an unknown platform.
         */
        private const val SHARE_CHANNEL_WX = 0
        private const val SHARE_CHANNEL_WX_LINE = 1
        private const val SHARE_CHANNEL_COPY = 2
        private const val SHARE_CHANNEL_SYS = 3
        private const val SHARE_CHANNEL_WHATSAPP = 4
        private const val SHARE_CHANNEL_MESSENGER = 5
        private const val SHARE_CHANNEL_WX_MINI = 6


        /**
         * Keys are matched exactly and case-sensitively on the platform string, and only wechat is
         * split further by shareType. For example, platform wechat with shareType mini_share gives
         * 6, while the webpage items built by H5ActivityShareModelAdapter give 0.
         */
        fun convertShareChannel(shareItemBean: ShareItemBean): Int {
            when(shareItemBean.platform) {
                "wechat" -> {
                    return if ("mini_share" == shareItemBean.shareType) {
                        SHARE_CHANNEL_WX_MINI
                    } else {
                        SHARE_CHANNEL_WX
                    }
                }
                "wechatFriend" -> {
                    return SHARE_CHANNEL_WX_LINE
                }
                "copy" -> return SHARE_CHANNEL_COPY
                "shareMore" -> return SHARE_CHANNEL_SYS
                "whatsApp" -> return SHARE_CHANNEL_WHATSAPP
                "messenger" -> return SHARE_CHANNEL_MESSENGER
                else -> return -1
            }
        }

        fun shareWxMiniProgram(
            activity: FragmentActivity, shareInfoBean: ShareInfoBean,
            success: (() -> Unit)?, fail: ((error: String?) -> Unit)? = null) {
            // Without mini-program data the method returns silently, and neither success nor fail
            // is invoked.
            if (shareInfoBean.message?.miniProgram == null) {
                return
            }
            activity.let {
                FTSharePlatform.with(it)
                    .asWxMiniProgram()
                    .withData {
                        title = shareInfoBean.message?.title
                        description = shareInfoBean.message?.description
                        scene = 0
                        thumbnailUrl = shareInfoBean.message?.thumb
                        val miniData = WxShareMiniProgramData()
                        miniData.userName = shareInfoBean.message?.miniProgram?.userName
                        miniData.webpageUrl = shareInfoBean.message?.miniProgram?.webpageUrl
                        miniData.path = shareInfoBean.message?.miniProgram?.path
                        // The mini-program environment comes from build configuration, not from
                        // the share payload.
                        miniData.miniProgramEnv = BuildConfigDelegate.MINI_PROGRAM_ENV
                        data = miniData
                    }.setResultBlock({
                        success?.invoke()
                    }, { _, _, errMsg ->
                        fail?.invoke(errMsg)
                    })
                    .share()
            }
        }

        fun shareWechatCommon(activity: FragmentActivity, shareBean: RestaurantShareEntity?) {
            if (shareBean == null) {
                return
            }
            // A first type of mini sends the card straight to WeChat with no dialog; any other
            // value, including null, opens the share dialog.
            if ("mini" == shareBean.getFirstType()) {
                // Checks by package name that WeChat is installed before sharing, and otherwise
                // shows only a toast.
                if (PullAppManager.instance.checkAppInstalled(activity, "com.tencent.mm")) {
                    FTSharePlatform.with(activity)
                        .asWxMiniProgram()
                        .withData(
                            RestaurantShareModelAdapter()
                                .createWxMiniProgramItemData(shareBean)
                                .data as WxShareData<WxShareMiniProgramData>
                        )
                        .share()
                } else {
                    FTToast.showToast(BaseApplication.getApplication(), R.string.share_wechat_not_install_tips)
                }
            } else {
                shareWithDialog(activity, shareBean)
            }
        }

        /**
         * A fresh dialog is built on every call, and its listener reacts only to success and
         * failure.
         */
        private fun shareWithDialog(activity: FragmentActivity, shareBean: RestaurantShareEntity?) {
            if (shareBean == null) {
                return
            }
            val dialog = FTShareDialog()
            dialog.setOnShareItemClickListener(object : OnShareItemClickListener {
                override fun onShareStart(data: ShareItemBean) {
                }

                override fun onShareIntercept(data: ShareItemBean) {
                }

                override fun onShareSuccess(data: ShareItemBean) {
                    // Only the copy platform, compared ignoring case, gets a confirmation toast on
                    // success.
                    if ("copy".equals(data.platform, true)) {
                        showToast(dialog.resources.getString(R.string.ui_share_copied_link))
                    }
                }

                override fun onShareComplete(data: ShareItemBean) {
                }

                override fun onShareFail(data: ShareItemBean, errCode: Int, errMsg: String?) {
                    // Uses the dialog's nullable context, so no toast appears once the dialog has
                    // lost its context.
                    dialog.context?.showToast(errMsg)
                }

            })
            dialog.showShareDialog(
                activity.supportFragmentManager,
                ShareInfoBeanFactory.convert(shareBean)
            )
        }
    }
}
