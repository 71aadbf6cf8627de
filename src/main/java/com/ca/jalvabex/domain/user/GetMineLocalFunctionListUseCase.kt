/*
 * Reads the bundled function-entrance JSON from app assets on an I/O thread and parses it into
 * FunctionEntrance objects. The list is then delivered to the given observer on the main thread.
 * create returns the Disposable so the caller can cancel the work.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.RxUseCase
import com.ca.jalvabex.datastore.user.MineLocalFileUtils
import com.ca.jalvabex.model.user.FunctionEntrance
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class GetMineLocalFunctionListUseCase(owner: LifecycleOwner) : RxUseCase<Any?, List<FunctionEntrance>, Observer<List<FunctionEntrance>>>(owner) {

    override fun create(request: Any?, observer: Observer<List<FunctionEntrance>>?): Disposable {
        return Observable.create<List<FunctionEntrance>> {
            val str: String = MineLocalFileUtils.loadMineLocalFunctionAssetsFile(BaseApplication.getApplication())
            val parseArrayJson = JsonParseUtils.parseArrayJson(str, FunctionEntrance::class.java)
            // A null parse result becomes an empty list. An exception thrown while loading or
            // parsing is routed by Observable.create to the error callback.
            it.onNext(parseArrayJson ?: ArrayList<FunctionEntrance>())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // observer is nullable, so no callback runs when none was supplied.
                observer?.onNext(it)
            }, {
                observer?.onError(it)
            }, {
                observer?.onComplete()
            })
    }
}
