package com.talmetec.talmetec.viewmodel.socialShare

import androidx.lifecycle.viewModelScope
import com.github.jasminb.jsonapi.JSONAPIDocument
import com.talmetec.talmetec.model.socialShare.RequestBodyForShareLinkUrl
import com.talmetec.talmetec.model.socialShare.ShareLinkModel
import com.talmetec.talmetec.model.socialShare.SocialShareInfoModel
import com.talmetec.talmetec.network.services.SocialShareService
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.viewmodel.BaseViewModel3
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sharing an order: the order's restaurants that can be shared (with the share page's meta: whether to pop up, the
 * rule, the cashback limit, the banner photo) and the link made for one of them.
 */
class SocialShareViewModel : BaseViewModel3() {

    private val socialShareService: SocialShareService = retrofit.create(SocialShareService::class.java)

    val shareInfo = StateLiveData<JSONAPIDocument<ArrayList<SocialShareInfoModel>>>()
    val shareLinkUrl = StateLiveData<JSONAPIDocument<ShareLinkModel>>()

    fun shareInfo() = shareInfo

    fun loadShareInfo(orderNumber: String) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler, shareInfo)) {
            shareInfo.postSuccess(socialShareService.getShareableRestaurants(LocaleManager.getLocaleString(), orderNumber))
        }
    }

    fun fetchShareInfo(orderNumber: String) = loadShareInfo(orderNumber)

    /**
     * The WeChat channels ask with [forWechat]; the link is made the same way (the service takes no channel).
     */
    fun fetchShareLinkUrl(orderNumber: String, restaurantId: String?, forWechat: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler, shareLinkUrl)) {
            val body = RequestBodyForShareLinkUrl(restaurantId, orderNumber)
            shareLinkUrl.postSuccess(socialShareService.getShareLinkUrl(LocaleManager.getLocaleString(), body))
        }
    }
}
