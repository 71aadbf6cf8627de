/*
 * Routes without showing content of its own: once its view is created it sends the user either
 * home or to the first grocery restaurant's menu, as the grocery menu service decides. The
 * restaurant's use_new_grocery_design flag picks which nested graph to open and which start
 * destination to set. Every navigation pops this fragment off the back stack.
 */
package com.talmetec.talmetec.fragment.home.grocery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.service.GroceryMenuService
import unnamed.FragmentGroceryNavigationBinding

class GroceryNavigationFragment : BaseFragment() {

    private var binding: FragmentGroceryNavigationBinding? = null
    private val groceryMenuService: GroceryMenuService =
        TalmetecApplication.getInstance().serviceManager.groceryMenuService

    private fun getBinding(): FragmentGroceryNavigationBinding {
        // Only valid between onCreateView and onDestroyView; outside that window the !! throws.
        return binding!!
    }

    private fun buildNavOptions(): NavOptions {
        return NavOptions.Builder().setPopUpTo(R.id.grocery_navigation_fragment, true).build()
    }

    private fun navigateToGroceryMenu() {
        val restaurantList = groceryMenuService.restaurants
        // With no restaurants, nothing navigates and this fragment's own layout stays on screen.
        if (restaurantList.isEmpty()) {
            return
        }
        val restaurant = restaurantList[0]

        if (restaurant.use_new_grocery_design) {
            findNavController().let { navController ->
                val graph = navController.graph.findNode(R.id.grocery_content_placeholder)
                // The nested graph's start destination is replaced before navigating to the
                // graph's id, so the navigation lands on the chosen fragment with this bundle.
                if (graph != null && graph is NavGraph) {
                    graph.setStartDestination(R.id.groceryDeepstreamFragment)

                    val bundle = Bundle()
                    bundle.putString("title", restaurant.displayName)
                    bundle.putSerializable("restaurant", restaurant)

                    navController.navigate(graph.id, bundle, buildNavOptions())
                }
            }
        } else {
            findNavController().let { navController ->
                val graph = navController.graph.findNode(R.id.grocery_tabs_fragment)
                if (graph != null && graph is NavGraph) {
                    graph.setStartDestination(R.id.groceryFragment)

                    val bundle = Bundle()
                    bundle.putSerializable("restaurant", restaurant)
                    // Unlike the new-design branch, no title is passed and isShowRestaurantName is
                    // set to false.
                    bundle.putBoolean("isShowRestaurantName", false)

                    navController.navigate(graph.id, bundle, buildNavOptions())
                }
            }
        }
    }

    private fun navigateToHome() {
        findNavController().navigate(R.id.homeFragment, null, buildNavOptions())
    }

    private fun navigateToContent() {
        if (groceryMenuService.shouldNavigateHome()) {
            navigateToHome()
        } else {
            navigateToGroceryMenu()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroceryNavigationBinding.inflate(inflater, container, false)

        // Runs after binding is assigned, so the root can still be returned even though navigation
        // has already been requested.
        navigateToContent()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
