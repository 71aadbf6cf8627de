package com.talmetec.talmetec.fragment.helpSupport.missing

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.request.order.RefundRequest
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.helpSupport.missing.missingItems.MissingItem
import com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod.RefundMethodItem
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.refund.Refund
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.NetworkState
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.SingleLiveEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * The missing-items flow of one order, shared by its two screens: the user marks the meals (or their customizations)
 * that were missing, with an optional text and photo; then the refund estimate for them offers the refund methods, and
 * the request for the chosen one is sent. Both go to the refund requests endpoint (RefundRequest) with the same body,
 * the request adding the method.
 */
class MissingItemsSelectionViewModel(application: Application, private val order: Order) :
    AndroidViewModel(application) {

    private val items = buildItems()
    private val detail = items.last()

    val missingItems: LiveData<List<MissingItem>> = MutableLiveData(items)
    val submitEnabled = MutableLiveData(false)

    val refundMethods = MutableLiveData<List<RefundMethodItem>>(emptyList())
    val hasSingleRefundMethodSelected = MutableLiveData(false)
    val refundAmountText = MutableLiveData<String>()
    val networkState = MutableLiveData<NetworkState>()
    val submitInProgress = MutableLiveData(false)
    /** The message of a successful refund request. */
    val toastMessage = SingleLiveEvent<String>()
    /** A failed request: whether it was a repeat of one already made (the server's 409), and the message. */
    val dialogEvent = SingleLiveEvent<Pair<Boolean, String>>()

    private var refundAmount = 0f

    /** The title, then each restaurant's name followed by its meals, each meal by its customizations; the detail row last. */
    private fun buildItems(): List<MissingItem> {
        val list = arrayListOf(MissingItem(MissingItem.Type.TITLE, getApplication<Application>().getString(R.string.missing_items_title)))
        for ((restaurant, lineItems) in order.restaurantLineItemsMap) {
            list.add(MissingItem(MissingItem.Type.RESTAURANT, restaurant.displayName))
            for (lineItem in lineItems) {
                list.add(MissingItem(MissingItem.Type.MEAL, lineItem.mealDisplayName, lineItem))
                lineItem.itemCustomizations?.forEach {
                    list.add(MissingItem(MissingItem.Type.CUSTOMIZATION, it.customizedOption?.displayName, lineItem, it))
                }
            }
        }
        list.add(MissingItem(MissingItem.Type.DETAIL))
        return list
    }

    private fun selectedItems() = items.filter { it.isSelected }

    /** After a row's toggle: the continue button follows whether any row is marked; returns the row's index. */
    fun refreshAndFindIndex(item: MissingItem): Int {
        submitEnabled.value = selectedItems().isNotEmpty()
        return items.indexOf(item)
    }

    fun setDetailText(text: String) {
        detail.detailText = text
    }

    /** Sets (or with null, clears) the photo; returns the detail row's index. */
    fun setDetailImage(uri: Uri?): Int {
        detail.detailImage = uri
        return items.indexOf(detail)
    }

    fun trackContinueTapped() {
        AnalyticsManager.trackEventWithParams("missing items continue tapped", hashMapOf("missing_items_count" to selectedItems().size))
    }

    private fun body(refundMethod: String?): String = JSONObject().apply {
        put("order_id", order.id)
        put("line_item_ids", JSONArray(selectedItems().filter { it.type == MissingItem.Type.MEAL }.map { it.lineItem?.id }))
        put("item_customization_ids", JSONArray(selectedItems().filter { it.type == MissingItem.Type.CUSTOMIZATION }.map { it.customization?.id }))
        detail.detailText?.let { put("note", it) }
        detail.detailImage?.let { uri ->
            getApplication<Application>().contentResolver.openInputStream(uri)?.use {
                put("image", Base64.encodeToString(it.readBytes(), Base64.NO_WRAP))
            }
        }
        refundMethod?.let { put("refund_method", it) }
    }.toString()

    /** Asks for the refund the marked items come to and the methods it can be paid by. */
    fun loadRefundEstimate() {
        networkState.value = NetworkState.loadingInitialState
        TalmetecApplication.getRequestQueue().add(RefundRequest(true, body(null), Refund::class.java, { refund ->
            refundAmount = refund.amount
            refundAmountText.value = getApplication<Application>().getString(R.string.refund_amount_title, PriceFormatter.formatAmount(refund.amount))
            refundMethods.value = refund.getAvailableRefundMethods().map { RefundMethodItem(it) }
            hasSingleRefundMethodSelected.value = false
            networkState.value = NetworkState.initialLoadedState
        }, { error ->
            networkState.value = NetworkState.failed(ErrorMessages.getMessage(error))
        }))
    }

    fun selectRefundMethod(item: RefundMethodItem) {
        val methods = refundMethods.value ?: return
        methods.forEach { it.isSelected = it === item }
        refundMethods.value = methods
        hasSingleRefundMethodSelected.value = methods.count { it.isSelected } == 1
    }

    /** Requests the refund by the chosen method; the answer comes as [toastMessage] or [dialogEvent]. */
    fun requestRefund() {
        val method = refundMethods.value?.singleOrNull { it.isSelected } ?: return
        submitInProgress.value = true
        TalmetecApplication.getRequestQueue().add(RefundRequest(false, body(method.type.value), Refund::class.java, { refund ->
            submitInProgress.value = false
            val application = getApplication<Application>()
            toastMessage.value = application.getString(R.string.refund_request_success_message,
                PriceFormatter.formatAmount(if (refund.amount > 0f) refund.amount else refundAmount), application.getString(method.type.titleRes))
        }, { error ->
            submitInProgress.value = false
            dialogEvent.value = Pair(error.networkResponse?.statusCode == 409, ErrorMessages.getMessage(error))
        }))
    }

    /** The support chat's first message: the order, the missing items and the user's text. */
    fun buildSummaryMessage(): String = getApplication<Application>().getString(R.string.refund_summary_message,
        order.number, selectedItems().joinToString(", ") { it.name ?: "" }, detail.detailText ?: "")
}
