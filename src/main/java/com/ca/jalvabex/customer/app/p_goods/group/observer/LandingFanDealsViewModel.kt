/*
 * Shares three LiveData channels between a host and its observers: the app bar's expanded flag,
 * its state and a refresh request. Each channel pairs a setter that assigns value with an observe
 * method that wraps a Kotlin lambda in an Observer tied to a LifecycleOwner. The setters assign
 * value rather than posting it, so they must run on the main thread. A late observer first
 * receives the last value set.
 */
package com.ca.jalvabex.customer.app.p_goods.group.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.ca.jalvabex.customer.widget.AppBarStateChangeListener

class LandingFanDealsViewModel : ViewModel() {
  private var appBarExpandedLiveData = MutableLiveData<Boolean>()
  private var appBarStatusLiveData = MutableLiveData<AppBarStateChangeListener.State?>()
  private var refreshLandingFanDealsLiveData = MutableLiveData<Boolean>()

  // --- AppBar Expanded OR collapsed
  fun appBarExpandedObservable(expanded: Boolean) {
    appBarExpandedLiveData.value = expanded
  }

  fun appBarExpandedObserver(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
    // LiveData only delivers while the owner is at least started and drops the observer when the
    // owner is destroyed.
    appBarExpandedLiveData.observe(owner, Observer {
      observer.invoke(it)
    })
  }

  // ---- AppBar STATUS
  fun appBarStatusObservable(state: AppBarStateChangeListener.State?) {
    appBarStatusLiveData.value = state
  }

  fun appBarStatusObserver(owner: LifecycleOwner, observer: (AppBarStateChangeListener.State?) -> Unit) {
    appBarStatusLiveData.observe(owner, Observer {
      observer.invoke(it)
    })
  }

  // ---- Start Refresh
  fun startRefreshObservable(refresh: Boolean) {
    // Setting true twice notifies observers twice, because LiveData does not compare old and new
    // values.
    refreshLandingFanDealsLiveData.value = refresh
  }

  fun refreshObserver(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
    refreshLandingFanDealsLiveData.observe(owner, Observer {
      observer.invoke(it)
    })
  }
}
