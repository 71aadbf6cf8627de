/*
 * Holds a load state together with its data and, for failures, an error code and message; each
 * setter changes this instance in place and returns it so calls can be chained.
 */
package com.talmetec.talmetec.viewmodel.livedata

class StateData<T>() {
    enum class State {
        LOADING,
        ERROR,
        SUCCESS,
    }

    var state: State? = null
        private set

    var data: T? = null
        private set

    private var errorCode: Int? = null

    private var errorMessage: String? = null


    fun setError(data: T, errorCode: Int, msg: String): StateData<T> {
        this.state = State.ERROR
        this.data = data
        this.errorCode = errorCode
        this.errorMessage = msg
        return this
    }

    fun setSuccess(data: T): StateData<T> {
        this.state = State.SUCCESS
        this.data = data
        return this
    }
}
