/*
 * Passes UI signals between components that share this ViewModel. Each signal has a private
 * MutableLiveData, a method that assigns its value and a method that observes it for a
 * LifecycleOwner through a Kotlin lambda. Assignments go through setValue, so callers must be on
 * the main thread; observers run only while their owner is active, and a newly registered observer
 * at once receives the latest value.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RankingListViewModel : ViewModel() {
    private val updateTitleLiveData = MutableLiveData<String>()
    private val showLoadingLiveData = MutableLiveData<String>()
    private val dismissDialogLiveData = MutableLiveData<String>()
    private val appBarExpandedLiveData = MutableLiveData<Boolean>()

    fun updateTitleObservable(name: String?) {
        updateTitleLiveData.value = name
    }

    fun updateTitleObserver(owner: LifecycleOwner, observer: (name: String) -> Unit) {
        updateTitleLiveData.observe(owner) {
            observer.invoke(it)
        }
    }

    fun showLoadingObservable() {
        // The constant is only a marker that observers ignore; LiveData notifies on every
        // assignment, so setting the same string again still fires them.
        showLoadingLiveData.value = SHOW_LOADING
    }

    fun showLoadingObserver(owner: LifecycleOwner, observer: () -> Unit) {
        showLoadingLiveData.observe(owner) {
            observer.invoke()
        }
    }

    fun dismissLoadingObservable() {
        dismissDialogLiveData.value = DISMISS_LOADING
    }

    fun dismissLoadingObserver(owner: LifecycleOwner, observer: () -> Unit) {
        dismissDialogLiveData.observe(owner) {
            observer.invoke()
        }
    }

    fun appBarExpandedObservable(expanded: Boolean) {
        appBarExpandedLiveData.value = expanded
    }

    fun appBarExpandedObserver(owner: LifecycleOwner, observer: (expanded: Boolean) -> Unit) {
        appBarExpandedLiveData.observe(owner) {
            observer.invoke(it!!)
        }
    }

    companion object {
        const val SHOW_LOADING = "showLoading"
        const val DISMISS_LOADING = "dismissLoading"
    }
}
