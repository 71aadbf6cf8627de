/*
 * Hosts the missing-items flow for one order. createIntent puts the Order in an extra, and
 * onCreate reads it back to build MissingItemsSelectionViewModel in this activity's scope. It then
 * inflates the layout and ties the toolbar to the nav host. When the extra is absent, the activity
 * finishes.
 */
package com.talmetec.talmetec.fragment.helpSupport.missing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.databinding.ActivityMissingItemsBinding
import com.talmetec.talmetec.model.order.Order

class MissingItemsActivity : BaseActivity() {

    private lateinit var binding: ActivityMissingItemsBinding

    companion object MissingItemsIntentFactory {
        /**
         * The extra key must match the one read in initViewModel.
         */
        fun createIntent(context: Context, order: Order): Intent {
            return Intent(context, MissingItemsActivity::class.java).apply {
                putExtra("MISSING_ITEM_ORDER", order)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the view model is registered before any fragment
        // in the layout is created.
        initViewModel()
        binding = ActivityMissingItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupNavigation()
    }

    private fun setupNavigation() {
        // Needs nav_host_fragment in the content view, so it must come after setContentView.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration)
        // Replaces the click handler set by setupWithNavController, so the toolbar arrow acts as
        // the system back.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initViewModel() {
        // The cast yields null when no order was passed.
        val order = intent.getSerializableExtra("MISSING_ITEM_ORDER") as Order?
        if (order != null) {
            val missingItemsViewModelFactory =
                MissingItemsViewModelFactory(application, order)
            val viewModelProvider = ViewModelProvider(this, missingItemsViewModelFactory)
            if (viewModelProvider.get(MissingItemsSelectionViewModel::class.java) != null) {
                return
            }
        }
        // finish() does not end onCreate, so the layout and navigation are still set up before the
        // activity closes.
        finish()
    }
}
