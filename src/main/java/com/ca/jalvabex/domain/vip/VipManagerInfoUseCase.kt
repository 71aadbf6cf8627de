/*
 * Fetches the VIP manager info and flattens it into an ordered list of typed rows for a multi-type
 * list. getObserver maps each repository response: a failed one becomes a new response that
 * carries only its code and message. A successful one goes through convertMultiTypeItemData, which
 * picks row types from VipManagerRecordsItemType and appends rows in the order of its checks.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_user.vip.model.VipManagerInfoData
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

import io.reactivex.Observable

class VipManagerInfoUseCase(owner: LifecycleOwner, private val repository: VipApiRepository)
    : LoadingNetUseCase<Unit, List<MultiTypeItemData<*>>, ExtraData>(owner) {

    /**
     * The request is ignored because the query takes no arguments.
     */
    override fun getObserver(request: Unit?)
            : Observable<BaseResponse2<List<MultiTypeItemData<*>>, ExtraData>> {
        return repository.queryVipManagerInfo()
                .map { response ->
                    if (response.isSuccess){
                        return@map convertMultiTypeItemData(response)
                    }
                    // The data on this response is left unset, so the caller sees only the failure
                    // code and message.
                    BaseResponse2<List<MultiTypeItemData<*>>, ExtraData>().apply {
                        this.code = response.code
                        this.message = response.message
                    }
                }
    }

    private fun convertMultiTypeItemData(responseIn: BaseResponse2<VipManagerInfoData, ExtraData>)
            : BaseResponse2<List<MultiTypeItemData<*>>, ExtraData> {
        // Rows are appended in this order: status card, renewal tips, records title, one detail
        // per record, then footer tips. For example, no effective data, two records and a footer
        // tip give title, detail, detail, footer.
        val multiTypeItemDataList: MutableList<MultiTypeItemData<*>> = ArrayList()
        responseIn.data?.apply {
            // If both effectiveData and vipRecords are null, no row is added, not even a footer
            // tip that is present.
            if (effectiveData != null || vipRecords != null){
                effectiveData?.details?.let {
                    if (it.isNotEmpty()) {
                        multiTypeItemDataList.add(MultiTypeItemData(
                                VipManagerRecordsItemType.STATUS_CARD.type,
                                this.effectiveData))
                    }
                }

                if (effectiveData?.tips.isNotNullOrEmptyOrBlank()){
                    multiTypeItemDataList.add(MultiTypeItemData(
                            VipManagerRecordsItemType.RENEWAL_TIPS.type,
                            this.effectiveData?.tips))
                }

                vipRecords?.takeIf { it.isNotEmpty() }?.let { records ->
                    multiTypeItemDataList.add(MultiTypeItemData(
                            VipManagerRecordsItemType.RECORDS_TITLE.type, null))
                    records.forEach { recordBean ->
                        multiTypeItemDataList.add(MultiTypeItemData(
                                VipManagerRecordsItemType.RECORD_DETAIL.type, recordBean))
                    }
                }
                if (vipRecordTip.isNotNullOrEmptyOrBlank()){
                    multiTypeItemDataList.add(MultiTypeItemData(
                        VipManagerRecordsItemType.FOOTER_TIPS.type, this.vipRecordTip))
                }
            }
        }
        // The code is always the success code, so null or empty data still gives a successful
        // response with an empty list.
        return BaseResponse2<List<MultiTypeItemData<*>>, ExtraData>().apply {
            this.data = multiTypeItemDataList
            this.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            this.message = responseIn.message
        }
    }
}
