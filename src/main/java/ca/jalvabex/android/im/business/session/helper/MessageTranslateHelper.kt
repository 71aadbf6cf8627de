/*
 * Tags IM messages with routing extensions and push content, then sends them after trying to
 * translate their text. sendTranslateMessage can first call buildMessageRemoteExtAndPushConfig to
 * record the sender client type, target client type and business type. It then asks the
 * translation API to translate the content from the current account's language into the peer's. On
 * success the translated text is stored under KEY_TRANSLATE_SOURCE before sending. On failure the
 * message is sent as it is.
 */
package ca.jalvabex.android.im.business.session.helper

import android.text.TextUtils

import ca.jalvabex.android.im.api.FTIMSDKManager
import ca.jalvabex.android.im.api.FTUIKit
import ca.jalvabex.android.im.api.model.ClientType
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.android.im.business.api.InstantMessageApi
import ca.jalvabex.android.im.business.api.request.TranslateGoogleLLMContentRequest
import ca.jalvabex.android.im.business.api.request.TranslateGoogleLLMInfo
import ca.jalvabex.android.im.business.api.request.TranslateGoogleLLMContentModel
import ca.jalvabex.android.im.business.uinfo.UserInfoHelper
import ca.jalvabex.android.im.common.net.NetClient
import ca.jalvabex.android.im.common.net.beans.BaseResponse
import ca.jalvabex.android.im.common.net.observer.BaseObserver
import ca.jalvabex.android.im.compat.appendRemoteExtension
import ca.jalvabex.android.im.impl.FTUIKitImpl

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

object MessageTranslateHelper {

    /**
     * Remote-extension key for the translated text; its value is null when the response has no
     * first item.
     */
    const val KEY_TRANSLATE_SOURCE = "translateSource"

    const val KEY_FROM_CLIENT_TYPE = "fromClientType"
    const val KEY_TO_CLIENT_TYPE = "toClientType"
    const val KEY_BUSINESS_TYPE = "businessType"

    fun sendTranslateMessage(
        accountId: String?,
        message: IMMessage,
        isFromLocalLife: Boolean = false,
        toClientType: Int?,
        needBuildRemoteExtension: Boolean = true
    ) {

        // Pass false to send the message with only the extensions it already carries.
        if (needBuildRemoteExtension) {
            buildMessageRemoteExtAndPushConfig(message, isFromLocalLife, toClientType)
        }
        val msgService = NIMClient.getService(MsgService::class.java)

        // The current account's language is the source and the peer's language is the target.
        val sourceLanguage = UserInfoHelper.getUserLanguage(FTUIKit.getAccount())
        accountId?.let {
            val targetLanguage = UserInfoHelper.getUserLanguage(it)
            val request = TranslateGoogleLLMContentRequest()
            request.translateTextVos = listOf(TranslateGoogleLLMInfo(message.content))
            request.targetLanguage = targetLanguage
            request.sourceLanguage = sourceLanguage
            NetClient.getInstance().getService(InstantMessageApi::class.java)
                .translateContentByGoogleLLM(request)
                .subscribe(object : BaseObserver<BaseResponse<List<TranslateGoogleLLMContentModel>>>() {
                    override fun onSuccess(responseBean: BaseResponse<List<TranslateGoogleLLMContentModel>>) {
                        // Only one text was submitted, so only the first result is read; missing
                        // data gives a null translation.
                        buildMessageTranslateRemoteExt(
                            message,
                            responseBean.data?.firstOrNull()?.translatedText
                        )
                        msgService.sendMessage(message, false)
                    }

                    // Both callbacks send the message, so a failed translation loses only the
                    // translated text, not the message.
                    override fun onFail(e: Throwable) {
                        msgService.sendMessage(message, false)
                    }
                })
        }


    }

    /**
     * 是否需要翻译
     */
    fun needTranslate(accountId: String): Boolean {
        // The comparison ignores case, so "EN" and "en" count as the same language and no
        // translation is needed.
        return !UserInfoHelper.getUserLanguage(FTUIKit.getAccount())
            .equals(UserInfoHelper.getUserLanguage(accountId), true)
    }

    /**
     * 增加翻译结果扩展字段
     */
    fun buildMessageTranslateRemoteExt(message: IMMessage, translateText: String?) {
        message.appendRemoteExtension(KEY_TRANSLATE_SOURCE, translateText)
    }

    fun buildMessageRemoteExtAndPushConfig(
        message: IMMessage,
        isFromLocalLife: Boolean = false,
        toClientType: Int?
    ) {
        val fromClientType = FTIMSDKManager.getInstance().getClientType()
        message.appendRemoteExtension(KEY_FROM_CLIENT_TYPE, fromClientType)

        // A CUSTOMER or CB sender targets CUSTOMER for local-life chats and HORSE_MAN otherwise. A
        // HORSE_MAN sender uses toClientType and falls back to HORSE_MAN when it is null. Any
        // other sender gets null.
        val toClient = when (fromClientType) {
            ClientType.CUSTOMER.clientType -> {
                if (isFromLocalLife) {
                    ClientType.CUSTOMER.clientType
                } else {
                    ClientType.HORSE_MAN.clientType
                }
            }
            ClientType.CB.clientType -> {
                if (isFromLocalLife) {
                    ClientType.CUSTOMER.clientType
                } else {
                    ClientType.HORSE_MAN.clientType
                }
            }
            ClientType.HORSE_MAN.clientType -> {
                toClientType
                    ?: ClientType.HORSE_MAN.clientType
            }
            else -> null
        }

        message.appendRemoteExtension(KEY_TO_CLIENT_TYPE, toClient)
        // Uses the same local-life flag: LOCAL_LIFE when true, TAKE_OUT otherwise.
        val businessType =
            if (isFromLocalLife) IMBusinessType.LOCAL_LIFE.type else IMBusinessType.TAKE_OUT.type
        message.appendRemoteExtension(KEY_BUSINESS_TYPE, businessType)

        // Runs after the extensions are appended, so the message handed to the provider already
        // carries them. Empty content or a null payload leaves the message's existing push values
        // unchanged.
        FTUIKitImpl.getCustomPushContentProvider()?.let { pushConfigProvider ->
            val pushContent = pushConfigProvider.getPushContent(message)
            val pushPayload = pushConfigProvider.getPushPayload(message)
            if (!TextUtils.isEmpty(pushContent)) {
                message.pushContent = pushContent
            }
            pushPayload?.let {
                message.pushPayload = it
            }
        }

    }
}
