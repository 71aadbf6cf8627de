package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.talmetec.talmetec.util.SingleLiveEvent

/**
 * The self-service order screens' events: the order-status screen sends an action (done, contact support, missing
 * items, call or text the driver, cancel, check the status, review) and the screen holding it navigates on the
 * matching event, each delivered once (contacting support is the help event; no screen follows the review yet).
 */
class OrderStatusViewModel : ViewModel() {

    /** Sends its event when the screen's button is pressed. */
    class Action(private val event: SingleLiveEvent<Unit?>) {
        fun send() = event.call()
    }

    private val navigateUp = SingleLiveEvent<Unit?>()
    private val contact = SingleLiveEvent<Unit?>()
    private val cancel = SingleLiveEvent<Unit?>()
    private val status = SingleLiveEvent<Unit?>()
    private val driverContact = SingleLiveEvent<Unit?>()
    private val help = SingleLiveEvent<Unit?>()
    private val missingItems = SingleLiveEvent<Unit?>()
    private val cancelSuccess = SingleLiveEvent<Unit?>()
    private val review = SingleLiveEvent<Unit?>()

    fun navigateUpEvent(): LiveData<Unit?> = navigateUp
    fun contactEvent(): LiveData<Unit?> = contact
    fun cancelEvent(): LiveData<Unit?> = cancel
    fun cancelOrderEvent(): SingleLiveEvent<Unit?> = cancel
    fun statusEvent(): LiveData<Unit?> = status
    fun driverContactEvent(): LiveData<Unit?> = driverContact
    fun helpEvent(): LiveData<Unit?> = help
    fun missingItemsEvent(): LiveData<Unit?> = missingItems
    fun cancelSuccessEvent(): LiveData<Unit?> = cancelSuccess

    fun doneAction() = Action(navigateUp)
    fun contactSupportAction() = Action(help)
    fun missingItemAction() = Action(missingItems)
    fun callDriverAction() = Action(driverContact)
    fun textDriverAction() = Action(driverContact)
    fun cancelOrderAction() = Action(cancel)
    fun checkOrderStatusAction() = Action(status)
    fun reviewAction() = Action(review)
}
