package com.talmetec.talmetec.fragment.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.util.ktExt.toDisplayString
import com.talmetec.talmetec.viewmodel.BaseViewModel
import com.talmetec.talmetec.viewmodel.BaseViewModel2

/**
 * The app's screens with a view model: once the view is made, a subclass's set-up hooks run, views first (under the
 * names the screens use: setupViews, setUpScreen, initViews, setupRecyclerView, setupClickListeners, bindListeners),
 * then the view model's observers (observeViewModel, observeViewModels, setupObservers, initObservers, bindViewModel),
 * then the view model's error message, which the base shows (showErrorMessage) unless the screen observes it itself.
 */
open class BaseFragment2 : BaseFragment {
    constructor() : super()
    constructor(@LayoutRes layout: Int) : super(layout)

    /** The screen's view model, for screens that have one. */
    open val viewModel: ViewModel?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setUpScreen()
        initViews()
        setupRecyclerView()
        setupClickListeners()
        bindListeners()
        setupBase()
        observeViewModel()
        observeViewModels()
        setupObservers()
        initObservers()
        bindViewModel()
        val error = (viewModel as? BaseViewModel)?.errorMessage ?: (viewModel as? BaseViewModel2)?.errorMessage ?: return
        if (!error.hasObservers()) error.observe(viewLifecycleOwner) { it.toDisplayString(resources)?.let(::showErrorMessage) }
    }

    /** The base's own set-up before a screen's observers; the screens state none, so it adds nothing yet. */
    open fun setupBase() {}

    open fun setupViews() {}
    open fun setUpScreen() {}
    open fun initViews() {}
    open fun setupRecyclerView() {}
    open fun setupClickListeners() {}
    open fun bindListeners() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun setupObservers() {}
    open fun initObservers() {}
    open fun bindViewModel() {}

    /** Leaves the screen once the message saying why it can't go on has been shown a while. */
    fun navigateUpAfterDelay() {
        view?.postDelayed({ if (isAdded) findNavController().navigateUp() }, 2000)
    }
}
