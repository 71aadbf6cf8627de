/*
 * Resolves a link string through the repository's SEO redirect query, and holds the answer back
 * until at least one second has passed.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.model.common.JalvabexOrderAppLinkParseModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

class JalvabexOrderAppLinkParseUseCase(owner: LifecycleOwner, private val repository: CommonApiRepository) : NetUseCase<String, JalvabexOrderAppLinkParseModel, ExtraData>(owner) {

    override fun getObserver(request: String): Observable<BaseResponse2<JalvabexOrderAppLinkParseModel, ExtraData>> {

        val parseSource = repository.querySeoRedirectInfo(request)
        // 结果至少延迟1秒返回
        val delaySource = Observable.timer(1, TimeUnit.SECONDS)

        // zip keeps only the response. Because the timer ticks once, only the first response gets
        // through, and an error from either source ends the stream. For example, a reply at 300 ms
        // is emitted at 1 s, and a reply at 1.5 s is emitted at 1.5 s.
        return Observable.zip(parseSource, delaySource, BiFunction { t1, _ -> t1 })
    }

}
