/*
 * Sign-up screen hosting a navigation graph; onCreate inflates the binding, wires the toolbar to
 * the nav controller, and sends toolbar navigation through onBackPressed so it logs like system
 * back.
 */
package com.talmetec.talmetec.activity.talmetecPlus

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import unnamed.ActivityTalmetecPlusBinding

class TalmetecPlusSignUpActivity : BaseActivity() {
    private lateinit var binding: ActivityTalmetecPlusBinding

    /**
     * Reads binding, so it is valid only after onCreate has inflated it.
     */
    override val anchorView: View get() = binding.clTalmetecPlusMain

    override fun onBackPressed() {
        super.onBackPressed()
        val application = TalmetecApplication.getInstance()
        // The prefix depends on whether the user profile is brand new, splitting the analytics
        // event between new and returning users.
        val eventName =
            if (application.serviceManager.userProfileService.isBrandNew) "Talmetec Plus New User Sign Up Page:" else "Talmetec Plus Returning Sign Up Page:"
        AnalyticsManager.logEvent("$eventName user press back button in plus payment page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityTalmetecPlusBinding.inflate(layoutInflater)
        setContentView(binding.root);
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        val appBarConfiguration = AppBarConfiguration.Builder().build();
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration);
        // Set after setupWithNavController, this replaces that navigation click handling, so the
        // icon runs onBackPressed and its logging instead.
        binding.toolbar.setNavigationOnClickListener() {
            onBackPressed();
        }
    }

    companion object


}
