/*
 * Passes search events between components that share this ViewModel. Each channel pairs a setter
 * that assigns the LiveData value with a method that registers a lambda tied to a LifecycleOwner.
 * Because LiveData gives its latest value to new active observers, an observer added later still
 * gets the last keyword or focus flag.
 */
package com.ca.jalvabex.android.orders.list.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Search History ViewModel
 */
class OrderHistorySearchViewModel : ViewModel() {

    /**
     * Private, so it can be written only through saveKeywordObservable.
     */
    private var saveKeywordLiveDate = MutableLiveData<String>()

    private var changeKeywordLiveDate = MutableLiveData<String>()

    private var shortcutKeywordLiveDate = MutableLiveData<String>()

    /**
     * Public, so callers can also observe or set it directly without the wrapper methods.
     */
    val changeInputViewFocusLiveDate = MutableLiveData<Boolean>()

    fun saveKeywordObservable(keyword: String) {
        // Assigning value is a main-thread call, and setting the same keyword again still notifies
        // observers.
        saveKeywordLiveDate.value = keyword
    }

    fun saveKeywordObserver(owner: LifecycleOwner, observer: (String) -> Unit) {
        // The observer is removed automatically when the owner is destroyed.
        saveKeywordLiveDate.observe(owner) {
            observer.invoke(it)
        }
    }

    fun changeKeywordObservable(keyword: String) {
        changeKeywordLiveDate.value = keyword
    }

    fun changeKeywordObserver(owner: LifecycleOwner, observer: (String) -> Unit) {
        changeKeywordLiveDate.observe(owner) {
            observer.invoke(it)
        }
    }

    fun shortcutKeywordObservable(keyword: String) {
        shortcutKeywordLiveDate.value = keyword
    }

    fun shortcutKeywordObserver(owner: LifecycleOwner, observer: (String) -> Unit) {
        shortcutKeywordLiveDate.observe(owner) {
            observer(it)
        }
    }

    fun changeInputViewFocusObservable(isClearFocus: Boolean) {
        // The Boolean is passed on to observers unchanged.
        changeInputViewFocusLiveDate.value = isClearFocus
    }

    fun changeInputViewFocusObserver(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        changeInputViewFocusLiveDate.observe(owner) { observer(it) }
    }
}
