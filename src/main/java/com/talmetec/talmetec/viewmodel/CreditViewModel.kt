/*
 * Loads the user's credit transactions through a request on the app's request queue and publishes
 * the outcome through one StateLiveData the screen observes: the list on success, else the error.
 */
package com.talmetec.talmetec.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.talmetec.talmetec.api.request.payment.GetCreditTransactionsRequest
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.payment.Transaction
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData

/**
 * The credit history screen's list: the user's credit transactions, loaded from the server.
 */
class CreditViewModel(application: Application) : AndroidViewModel(application) {

    private val transactions = StateLiveData<ArrayList<Transaction>>()

    fun getTransactions(): LiveData<StateData<ArrayList<Transaction>?>> = transactions

    fun loadTransactions() {
        // Each call queues a new request, and its outcome replaces the previous state: a success
        // is set at once, and an error is posted with its HTTP status or -1.
        TalmetecApplication.getRequestQueue().add(
            GetCreditTransactionsRequest(
                { response -> transactions.setSuccess(response.transactions) },
                { error -> transactions.postError(error) }
            )
        )
    }
}
