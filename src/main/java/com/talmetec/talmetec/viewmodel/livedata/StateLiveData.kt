package com.talmetec.talmetec.viewmodel.livedata

import androidx.lifecycle.MutableLiveData
import retrofit2.HttpException

/**
 * A value loaded in the background and its state: the data once loaded ([StateData.State.SUCCESS]), or an error
 * ([StateData.State.ERROR]: the HTTP status when the server answered with one, else -1, and the error's message).
 */
class StateLiveData<T> : MutableLiveData<StateData<T?>>() {

    fun setSuccess(data: T) {
        value = StateData<T?>().setSuccess(data)
    }

    fun postSuccess(data: T) {
        postValue(StateData<T?>().setSuccess(data))
    }

    fun postError(throwable: Throwable) {
        postValue(StateData<T?>().setError(null, (throwable as? HttpException)?.code() ?: -1, throwable.localizedMessage ?: ""))
    }

    /** An error the caller names itself (the meal menu's form). */
    fun postError(errorCode: Int, errorMessage: String) {
        postValue(StateData<T?>().setError(null, errorCode, errorMessage))
    }
}
