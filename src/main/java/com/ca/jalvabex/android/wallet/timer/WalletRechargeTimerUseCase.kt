/*
 * Drives a once-per-second tick on the main thread with an RxJava interval, calling the listener
 * each time. Every subscription goes into one CompositeDisposable, which cancelCountDown and
 * destroy clear. Each execute adds another interval without stopping earlier ones, so two calls
 * without a cancel give two ticks per second.
 */
package com.ca.jalvabex.android.wallet.timer

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LifecycleCaseCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class WalletRechargeTimerUseCase(owner: LifecycleOwner) : LifecycleCaseCompat(owner) {
    private var compositeDisposable = CompositeDisposable()

    interface OnPollingTimerListener{
        fun onTick()
    }

    fun execute(listener: OnPollingTimerListener?){
        compositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null listener still keeps the interval running.
                listener?.onTick()
            }, {
                // errors are ignored
            }))
    }

    fun cancelCountDown() {
        // clear disposes the subscriptions but leaves the container usable, so execute can start
        // again afterwards.
        compositeDisposable.clear()
    }


    override fun destroy() {
        super.destroy()
        compositeDisposable.clear()
    }
}
