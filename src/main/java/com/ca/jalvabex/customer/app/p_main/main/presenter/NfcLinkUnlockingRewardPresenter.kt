/*
 * Turns an NFC card code into navigation for the view. A shop-code response with link, wechatId,
 * country, lat and lng opens the link at once when wechatId and country match ApplicationMemory.
 * Otherwise a search config is requested at the shop's location, and the link opens only if that
 * config is inCity; if not, the un-open page shows. Null or incomplete responses go to
 * NfcRequestShopCodeMetrics and the default error prompt.
 */
package com.ca.jalvabex.customer.app.p_main.main.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxExecute2Inner
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigV3UseCase
import com.ca.jalvabex.customer.app.p_main.main.contact.NfcLinkUnlockingRewardContact
import com.ca.jalvabex.customer.app.p_main.main.metrics.NfcRequestShopCodeMetrics
import com.ca.jalvabex.datasource.nfc.repository.NfcApiRepository
import com.ca.jalvabex.domain.nfc.NfcShopCodeInfoUseCase
import com.ca.jalvabex.domain.nfc.request.NfcShopCodeInfoRequestModel
import com.ca.jalvabex.model.nfc.NfcShopCodeInfoModel

class NfcLinkUnlockingRewardPresenter :
    BasePresenter<NfcLinkUnlockingRewardContact.View>(),
    NfcLinkUnlockingRewardContact.Presenter {

    private val searchConfigUseCase: SearchConfigV3UseCase by lazy {
        SearchConfigV3UseCase(lifecycleOwnerCompat)
    }

    private val nfcApiRepository: NfcApiRepository by lazy {
        NfcApiRepository()
    }

    /**
     * Built lazily with the base presenter's lifecycleOwnerCompat, and it reads through
     * nfcApiRepository.
     */
    private val nfcShopCodeInfoUseCase: NfcShopCodeInfoUseCase by lazy {
        NfcShopCodeInfoUseCase(lifecycleOwnerCompat, nfcApiRepository)
    }

    override fun requestNfcShopCodeInfo(nfcCardCode: String) {
        nfcShopCodeInfoUseCase.ktxExecute2Inner(
            ktxDslParams {
                request = NfcShopCodeInfoRequestModel(shopCode = nfcCardCode)

                onSuccess = {
                    onRequestNfcShopCodeInfoSuccess(it?.data)
                }

                // A non-blank server message is shown as is, and a null or blank one falls back to
                // the network error prompt.
                businessError = { _, msg, _ ->
                    if (msg.isNotNullOrEmptyOrBlank()) {
                        view?.showErrorPrompt(msg!!)
                    } else {
                        showDefaultErrorPrompt()
                    }
                }

                apiError = { _, _, _ ->
                    showDefaultErrorPrompt()
                }

                supportLogin = false

                apiErrorAutoToast = false

                supportLogin = false

                bizCommonToast = { false }

                errorToast = { false }

            }
        )

    }

    /**
     * For example, a response with a blank country becomes null in takeIf, so the error prompt
     * shows and metricsShopCodeResponse reports the response's toString.
     */
    private fun onRequestNfcShopCodeInfoSuccess(data: NfcShopCodeInfoModel?) {
        val noNullParams = data?.takeIf {
            it.link.isNotNullOrEmptyOrBlank() && it.wechatId.isNotNullOrEmptyOrBlank() && it.country.isNotNullOrEmptyOrBlank()
                    && it.lat != null && it.lng != null
        }
        // Falls through to the error path when nothing was handled, including when the view is gone
        val handled = noNullParams?.let {
            if (it.isSameWechatId()) {
                view?.skipToPage(it.link!!)
            } else {
                // This branch returns Unit, so it always counts as handled, and later failures are
                // dealt with by requestSearchConfig's own callbacks.
                requestSearchConfig(link = it.link!!) {
                    location(lat = it.lat, lng = it.lng)
                }
            }
        }
        if (handled == null) {
            showDefaultErrorPrompt()
            NfcRequestShopCodeMetrics.metricsShopCodeResponse(data)
        }
    }

    /**
     * Both wechatId, compared against the stored id's toString, and country must equal
     * ApplicationMemory's values. A match on wechatId alone sends the flow on to the search
     * config.
     */
    private fun NfcShopCodeInfoModel.isSameWechatId(): Boolean {
        return this.wechatId == ApplicationMemory.getInstance().getWechatId().toString() &&
                this.country == ApplicationMemory.getInstance().getCountryCode()
    }

    /**
     * link is only carried through to the view on success, and block fills the request, here with
     * the shop's location.
     */
    private fun requestSearchConfig(link: String, block: SearchConfigRequestDsl.() -> Unit) {
        searchConfigUseCase.ktxExecute2Inner(
            ktxDslParams {
                request = block
                // No loading state is shown here; a null body goes to metrics and shows the
                // error prompt, as the failure paths do.
                onSuccess = {
                    val searchConfigBean = it?.data

                    if (searchConfigBean != null) {
                        if (searchConfigBean.inCity()) {
                            view?.onRequestSearchConfigSuccess(
                                ftLink = link,
                                searchConfigBean = searchConfigBean
                            )
                        } else {
                            view?.skipUnOpenPage()
                        }
                    } else {
                        // it?.data is null on this branch, so metrics records the "response is
                        // null" case.
                        NfcRequestShopCodeMetrics.metricsSearchConfigResponse(it?.data)
                        showDefaultErrorPrompt()
                    }
                }

                // Same handling as the shop-code request: a non-blank message is shown, and
                // anything else shows the default prompt.
                businessError = { _, msg, _ ->
                    if (msg.isNotNullOrEmptyOrBlank()) {
                        view?.showErrorPrompt(msg!!)
                    } else {
                        showDefaultErrorPrompt()
                    }
                }

                apiError = { _, _, _ ->
                    showDefaultErrorPrompt()
                }

                supportLogin = false

                apiErrorAutoToast = false

                supportLogin = false

                bizCommonToast = { false }

                errorToast = { false }
            }
        )
    }

    /**
     * All fallbacks in this presenter go through here and map to the view's network error prompt.
     */
    private fun showDefaultErrorPrompt() {
        view?.showNetworkErrorPrompt()
    }

}
