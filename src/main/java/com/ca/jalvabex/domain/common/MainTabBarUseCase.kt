/*
 * Supplies the bottom tab bar config. It fetches the remote config, stores any non-empty result
 * through the repository, and falls back to local tab data when the result is empty or the fetch
 * failed. create runs the chain on the io scheduler, delivers on the main thread, and ties
 * disposal to the lifecycle owner.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.RxUseCase
import ca.jalvabex.common.entity.TabBarBean
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @description 首页底部导航配置
 */
class MainTabBarUseCase(owner: LifecycleOwner, private val repository: CommonApiRepository) : RxUseCase<Void?, List<TabBarBean>, Observer<List<TabBarBean>>>(owner) {

    /**
     * Only onNext reaches the caller's observer. Errors and completion are swallowed here, so its
     * onError and onComplete are never invoked by this chain.
     */
    override fun create(request: Void?, observer: Observer<List<TabBarBean>>): Disposable {
        return getNetworkData()
                .flatMap {
                    // An empty list, which getNetworkData also yields for a failed request,
                    // switches the stream to the local tab data.
                    return@flatMap if (it.isNullOrEmpty()) {
                        repository.getLocalHomeTabBarListData()
                    } else {
                        Observable.just(it)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`<ObservableSubscribeProxy<List<TabBarBean>>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe({
                    observer.onNext(it)
                }, {}, {})
    }

    /**
     * Wraps a plain callback as the Observer, so callers get only the list.
     */
    fun execute(block: (List<TabBarBean>) -> Unit) {
        execute(null, object : Observer<List<TabBarBean>> {
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: List<TabBarBean>) {
                block.invoke(t)
            }
            override fun onError(e: Throwable) {}
        })
    }

    private fun getNetworkData(): Observable<List<TabBarBean>> {
        return repository.getTabBarConfig()
                .map {
                    return@map it.data ?: emptyList<TabBarBean>()
                }
                .onErrorReturn {
                    // Network errors become an empty list, so the stream does not fail and the
                    // local fallback runs instead.
                    return@onErrorReturn emptyList<TabBarBean>()
                }
                .doOnNext {
                    // Only a non-empty remote list is saved, so an empty or failed fetch never
                    // calls setHomeTabBarListData.
                    if (!it.isNullOrEmpty()) {
                        repository.setHomeTabBarListData(it)
                    }
                }
    }
}
