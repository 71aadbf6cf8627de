/*
 * Holds shared state in LiveData fields, each paired with a setter and usually an observe method
 * that binds a callback to a LifecycleOwner. Setters assign value directly, so they must run on
 * the main thread. Observers receive the latest value on registration and each later assignment.
 */
package unnamed

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class RestaurantsListViewModel : ViewModel() {
    private var showMoveToTopLiveDate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var clickMoveToTopLiveDate: MutableLiveData<String> = MutableLiveData<String>()
    private var filterContainerViewLiveDate: MutableLiveData<FrameLayout> = MutableLiveData<FrameLayout>()
    private var appbarLayoutPackUpLiveDate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var appbarCollapsedLiveDate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var restaurantsListCompleteLiveDate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Null is accepted and passed to observers unchanged, unlike the other flags.
     */
    fun showMoveToTopObservable(isShowMoveToTop: Boolean?) {
        showMoveToTopLiveDate.value = isShowMoveToTop
    }

    fun showMoveToTopObserver(owner: LifecycleOwner, observer: (Boolean?) -> Unit) =
        showMoveToTopLiveDate.observe(owner, Observer { (observer(it)) })

    /**
     * The same constant is assigned on every call, yet each assignment still notifies active
     * observers. A newly registered observer also receives the last stored click once.
     */
    fun clickMoveToTopObservable() {
        clickMoveToTopLiveDate.value = CLICK_MOVE_TO_TOP
    }

    fun clickMoveToTopObserver(owner: LifecycleOwner, observer: () -> Unit) =
        clickMoveToTopLiveDate.observe(owner, Observer { (observer()) })

    fun filterContainerViewObservable(containerView: FrameLayout) {
        filterContainerViewLiveDate.value = containerView
    }

    /**
     * Returns null until filterContainerViewObservable has been called.
     */
    fun getFilterContainerView() = filterContainerViewLiveDate.value

    fun appbarLayoutPackUpObservable(unfold: Boolean) {
        appbarLayoutPackUpLiveDate.value = unfold
    }

    /**
     * The non-null assertion holds because the setter takes only non-null values and observers
     * fire only after a value is set.
     */
    fun appbarLayoutPackUpObserver(owner: LifecycleOwner, observer: (Boolean) -> Unit) =
        appbarLayoutPackUpLiveDate.observe(owner, Observer { (observer(it!!)) })

    fun appbarCollapsedObservable(collapsed: Boolean) {
        appbarCollapsedLiveDate.value = collapsed
    }

    fun appbarCollapsedObserver(owner: LifecycleOwner, observer: (Boolean) -> Unit) =
        appbarCollapsedLiveDate.observe(owner, Observer { (observer(it!!)) })

    fun restaurantsListCompleteObservable(collapsed: Boolean) {
        restaurantsListCompleteLiveDate.value = collapsed
    }

    fun restaurantsListCompleteObserver(owner: LifecycleOwner, observer: (Boolean) -> Unit) =
        restaurantsListCompleteLiveDate.observe(owner, Observer { (observer(it!!)) })

    companion object {
        const val CLICK_MOVE_TO_TOP = "clickMoveToTop"
    }
}
