/*
 * Fetches member detail and membership pay info and merges them into one member detail response.
 * createObserver builds both Observables, the second through an inner VipPayInfoUseCase, and zips
 * them so a result is emitted only once each has emitted. The pay-info stream recovers from its
 * own errors, so only the member detail call can fail the combined result.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.model.vip.MemberDetailEntityV2
import com.ca.jalvabex.model.vip.MembershipPayInfoBean
import com.ca.jalvabex.model.vip.VipInfoRequest

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetMemberDetailUseCase(
    owner: LifecycleOwner,
    val repository: VipApiRepository
) : LoadingNetUseCaseKtx<GetMemberDetailRequest, MemberDetailEntityV2, ExtraData>(owner) {
    /**
     * Built once per use case, sharing the same owner and repository.
     */
    private val mVipPayInfoUseCase = VipPayInfoUseCase(owner, repository)
    override fun createObserver(request: GetMemberDetailRequest): Observable<BaseResponse2<MemberDetailEntityV2, ExtraData>> {
        val mVipInfoObserver = repository.getMemberDetail(request.source, request.primeType)
        val mVipPayInfoObserver = getVipPayInfoObserver(request)
        // zip pairs one emission from each stream; an error from member detail fails the result,
        // while a pay-info error is replaced below.
        val mergeObserver: Observable<BaseResponse2<MemberDetailEntityV2, ExtraData>> =
            Observable.zip(
                mVipInfoObserver,
                mVipPayInfoObserver,
                BiFunction<BaseResponse2<MemberDetailEntityV2, ExtraData>, BaseResponse2<MembershipPayInfoBean, ExtraData>, BaseResponse2<MemberDetailEntityV2, ExtraData>> { memberDetail, vipPayInfo ->
                    memberDetail.data?.run {
                        // In this inner run, this is the pay-info bean; ruleLink is copied from
                        // the member detail's ruleDescriptionUrl, skipped if memberPayInfo is
                        // null.
                        vipPayInfo.data?.run {
                            memberPayInfo?.ruleLink = memberDetail.data?.ruleDescriptionUrl
                        }
                        // Back in the outer run, this is the member detail; nothing is attached
                        // when its data is null.
                        this.vipPayInfo = vipPayInfo.data
                    }
                    memberDetail

                })
        return mergeObserver
    }

    private fun getVipPayInfoObserver(request: GetMemberDetailRequest): Observable<BaseResponse2<MembershipPayInfoBean, ExtraData>> {
        val mVipPayInfoObserver =
            mVipPayInfoUseCase.createObserver(VipInfoRequest.buildQueryRequest {
                this.source = request.source
                this.primeType = request.primeType
                this.couponId = request.couponId
                this.cardId = request.cardId
                this.cardType = request.cardType
                this.clientPaymentContextParameter = request.clientPaymentContextParameter
            })
                .onErrorReturn {
                    // A failed pay-info request must not fail the member detail; fall back to an empty success
                    val response = BaseResponse2<MembershipPayInfoBean, ExtraData>()
                    // A success code lets the zip emit normally with this empty response standing
                    // in for pay info.
                    response.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                    return@onErrorReturn response
                }
        return mVipPayInfoObserver
    }

}
