/*
 * Runs a one-second repeating timer that calls the listener's onTick on the main thread. Each
 * subscription is held in one CompositeDisposable, which cancelCountDown and destroy both clear.
 */
package com.ca.jalvabex.coupon.supers.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LifecycleCaseCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 抢券倒计时
 */
class AllianceCouponCountDownUseCase(owner: LifecycleOwner): LifecycleCaseCompat(owner) {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Each call adds another independent interval to the container, so two calls without a cancel
     * in between give two ticks per second.
     */
    fun execute(listener: OnPollingTimerListener?) {
        compositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener?.onTick()
            }, {

            })
        )
    }

    /**
     * clear rather than dispose stops every running timer but keeps the container usable, so
     * execute can start a new countdown later.
     */
    fun cancelCountDown() {
        compositeDisposable.clear()
    }

    override fun destroy() {
        super.destroy()
        compositeDisposable.clear()
    }

}
