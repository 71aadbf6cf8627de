package com.talmetec.talmetec.fragment.home.grocery.v2.collection

import android.app.Application
import com.talmetec.talmetec.viewmodel.BaseViewModel2

/** The collections page's own view model (the base's loading and messages); its data comes from the store page's. */
class GroceryCollectionViewModel(application: Application) : BaseViewModel2(application)
