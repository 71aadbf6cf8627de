package com.talmetec.talmetec.fragment.helpSupport.missing

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.model.order.Order

/** Makes the missing-items flow's [MissingItemsSelectionViewModel] for the order the screen was opened with. */
class MissingItemsViewModelFactory(private val application: Application, private val order: Order) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(MissingItemsSelectionViewModel(application, order))!!
}
