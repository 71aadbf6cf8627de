/*
 * Turns an incoming order URL into a page to open. queryJalvabexOrderLinkParseData sends the URL
 * through JalvabexOrderAppLinkParseUseCase. On success, channel data is cached in FChannelHelper
 * and the location parameters in the returned ftLink decide the next step: the view opens the link
 * directly, or a SearchConfigV3UseCase request checks the location first. Failures end in a server
 * message or the view's network error prompt, and parse responses without a usable link are also
 * reported through JalvabexOrderLinkParseMetrics.
 */
package com.ca.jalvabex.customer.app.p_main.main.view

import android.net.Uri

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.utils.FChannelHelper

import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigV3UseCase
import com.ca.jalvabex.customer.app.mainv2.utils.extractLocationParams
import com.ca.jalvabex.customer.app.p_main.main.metrics.NfcRequestShopCodeMetrics
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.common.JalvabexOrderAppLinkParseUseCase
import com.ca.jalvabex.model.common.JalvabexOrderAppLinkParseModel

class AppLinksJalvabexOrderParseDialogPresenter :
    BasePresenter<AppLinksJalvabexOrderParseDialogContact.View>(), AppLinksJalvabexOrderParseDialogContact.Presenter{

    /**
     * Created on first use, so getLifecycleOwnerCompat is called at the first request and not when
     * the presenter is constructed.
     */
    private val searchConfigUseCase:SearchConfigV3UseCase by lazy {
        SearchConfigV3UseCase(getLifecycleOwnerCompat())
    }

    private val jalvabexOrderAppLinkParseUseCase:JalvabexOrderAppLinkParseUseCase by lazy {
        JalvabexOrderAppLinkParseUseCase(getLifecycleOwnerCompat(), CommonApiRepository())
    }

    override fun queryJalvabexOrderLinkParseData(jalvabexOrderUrl: String) {

        jalvabexOrderAppLinkParseUseCase.ktxSilentExecute2 {
            request = jalvabexOrderUrl
            onSuccess = {
                onRequestParseDataSuccess(it?.data)
            }
            // A non-blank server message is shown as is; otherwise the generic network prompt is
            // shown.
            businessError = {code,msg,_->
                if(msg.isNotNullOrEmptyOrBlank()){
                    view?.showErrorPrompt(msg!!)
                }else{
                    showDefaultErrorPrompt()
                }
            }
            apiError = {code,msg,throwable ->
                showDefaultErrorPrompt()
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
        }
    }

    private fun onRequestParseDataSuccess(data:JalvabexOrderAppLinkParseModel?){
        // If data, ftLink or the parsed Uri is null, this chain is skipped and the method ends in
        // the error prompt and a metrics report; links without valid location params open
        // directly.
        data?.ftLink?.let {ftLink->
            Uri.parse(ftLink)?.let {uri->
                setJalvabexOrderUrlCache(data)
                (uri.extractLocationParams()?.takeIf { address->
                    address.checkAddressValid()
                }?.run {
                    // When both values match, the link opens at once; otherwise the link's
                    // coordinates go through a search config request before anything opens.
                    if(isSameWechatId(wechatId?.toString(),country)){
                        view?.skipToPage(ftLink)
                    }else{
                        requestSearchConfig(ftLink){ usecase->
                            usecase.location(lat,lng)
                        }
                    }
                } ?: kotlin.run {
                    view?.skipToPage(ftLink)
                })?.let { return }
            }
        }
        showDefaultErrorPrompt()
        JalvabexOrderLinkParseMetrics.metricsResponse(data)
    }

    /**
     * Caches exactly one channel source, in priority order: a non-blank fChannel, then a non-blank
     * rwgToken with storeId, else the fixed channel google_search.
     */
    private fun setJalvabexOrderUrlCache(data:JalvabexOrderAppLinkParseModel){

        if(data.fChannel.isNotNullOrEmptyOrBlank()){
            FChannelHelper.setFChannelCache(data.fChannel!!)
            return
        }

        data.rwgToken.takeIf {it.isNotNullOrEmptyOrBlank()}?.let {
            FChannelHelper.setRwgTokenCache(it,data.storeId)
            return@setJalvabexOrderUrlCache
        }

        FChannelHelper.setFChannelCache("google_search")
    }

    /**
     * wechatId must equal the stored value's string form, and country must match the stored
     * country code ignoring case; a null country always gives false.
     */
    private fun isSameWechatId(wechatId:String?,country:String?): Boolean {
        return wechatId == ApplicationMemory.getInstance().getWechatId().toString()
            && country != null && country.equals(ApplicationMemory.getInstance().getCountryCode(),true)
    }

    private fun requestSearchConfig(link:String,block:(SearchConfigRequestDsl)-> Unit){
        searchConfigUseCase.ktxSilentExecute2 {
            request = block
            onSuccess = {
                if(it != null){
                    if(it.data != null){
                        // When inCity is false, the user is sent to skipUnOpenPage and the
                        // dialog's config callback is not called.
                        if(it.data?.inCity() == true) {
                            view?.onRequestSearchConfigSuccess(link,it.data!!)
                        }else{
                            view?.skipUnOpenPage()
                        }
                    }else{
                        // A null response and a response with null data are both reported to
                        // metrics, then shown as the generic prompt.
                        NfcRequestShopCodeMetrics.metricsSearchConfigResponse(it.data)
                        showDefaultErrorPrompt()
                    }
                }else{
                    NfcRequestShopCodeMetrics.metricsSearchConfigResponse(null)
                    showDefaultErrorPrompt()
                }
            }
            businessError = { code, msg, _ ->
                if(msg.isNotNullOrEmptyOrBlank()){
                    view?.showErrorPrompt(msg!!)
                }else{
                    showDefaultErrorPrompt()
                }
            }
            apiError = { _, _, _ ->
                showDefaultErrorPrompt()
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
        }
    }

    private fun showDefaultErrorPrompt(){
        view?.showNetworkErrorPrompt()
    }
}
