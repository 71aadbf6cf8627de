package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A view model named only by the app component (an inject target); no screen uses it.
 */
open class TalmeTecViewModel : ViewModel()
