package com.talmetec.talmetec.activity

import android.os.Bundle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.waitlist.AddWaitListFragment
import com.talmetec.talmetec.fragment.waitlist.CurrentWaitListFragment
import com.talmetec.talmetec.fragment.waitlist.FinishCreateWaitListFragment

/**
 * A restaurant's wait list (the restaurant lists start it with the restaurant's id, title and restaurant): the join
 * form (AddWaitListFragment), whose success action (its number, [ACTION_TO_FINISH]) leads to the confirmation
 * (FinishCreateWaitListFragment), which makes the party screen (CurrentWaitListFragment) the start from then on. The
 * screen is titled with the restaurant's name.
 */
class WaitListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val host = supportFragmentManager.findFragmentById(android.R.id.content) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = host.navController
        navController.graph = navController.createGraph(startDestination = R.id.addWaitListFragment) {
            fragment<AddWaitListFragment>(R.id.addWaitListFragment) {
                action(ACTION_TO_FINISH) { destinationId = R.id.finishCreateWaitListFragment }
            }
            fragment<FinishCreateWaitListFragment>(R.id.finishCreateWaitListFragment)
            fragment<CurrentWaitListFragment>(R.id.currentWaitListFragment)
        }
    }

    companion object {
        /** The join form's action to the confirmation, the number AddWaitListFragment navigates by. */
        const val ACTION_TO_FINISH = 2131296356
    }
}
