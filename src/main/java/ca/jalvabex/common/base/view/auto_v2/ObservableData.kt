/*
 * Wraps a LiveData value and passes each delivered value to a set of Observers. Before storing a
 * new value, setValue checks it against the current one with the ValueChanged comparator.
 */
package ca.jalvabex.common.base.view.auto_v2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** 可观察的事件key对应的事件源*/

class ObservableData<T> constructor(private val valueChanged: ValueChanged<T>) {
    interface ValueChanged<T> {
        fun compare(oldValue: T, newValue: T): Boolean
    }

    private val observerSet = mutableSetOf<Observer<T>>()
    private var data = MutableLiveData<T>()



    fun observer(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observerSet.add(observer)
        // Delivery goes through LiveData, so observers are notified only while lifecycleOwner is
        // at least started.
        data.observe(lifecycleOwner) {
            notifyValue(it)
        }
    }

    fun notifyValue(data: T) {
        observerSet.forEach {
            it.onChanged(data)
        }
    }

    /***设置值***/
    fun setValue(data: T) {
        if (!compareValue(data)) {
            return
        }
        this.data.value = data
    }


    /***校验是否允许替换值***/
    private fun compareValue(newValue: T): Boolean {
        // The first value is always accepted; after that, a false result from compare(old, new)
        // rejects the new value.
        if (null != this.data.value && !valueChanged.compare(this.data.value!!, newValue)) {
            return false
        }
        return true
    }
}
