package com.talmetec.talmetec.viewmodel

/**
 * [ViewModelFactory] as the review and Plus sign-up screens name it (both give it the application and resources).
 */
typealias TalmetecViewModelFactory = ViewModelFactory
