/*
 * Bottom tab bar that builds one item view per tab, links them into a horizontal chain and slides
 * an indicator under the selected item. setTabs rebuilds the items and their constraints, then
 * selects the chosen tab. selectItem moves the indicator and tells every registered listener.
 * getNavControllerLiveData adds one of those listeners to switch NavHostFragments in a container.
 * Because setTabs clears all listeners, getNavControllerLiveData has to be called again after each
 * setTabs for tab switching to keep working.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.talmetec.talmetec.home.enums.BottomTab
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.util.ktExt.dp
import unnamed.LayoutBottomTabChoBinding

class ChoBottomTabLayout
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    // Counts the calls to setTabs that got past the empty-list check.
    private var setupCount = 0

    // Idle while setTabs is rebuilding the items, Selected once they are laid out; selectItem does
    // nothing while Idle.
    sealed class SelectionState {
        object Idle : SelectionState()
        object Selected : SelectionState()
    }

    private var selectionState: SelectionState = SelectionState.Idle

    var onBottomTabSelectListeners = ArrayList<OnBottomTabSelectListener?>()

    var currentTab: BottomTab

    var binding: LayoutBottomTabChoBinding = LayoutBottomTabChoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )
    // View ids of the current tab items, in display order from the start edge.
    var newViewIds: ArrayList<Int> = arrayListOf()

    init {
        // Default until setTabs supplies the real selected tab.
        currentTab = BottomTab.Home(HomeTab.DELIVERY)
    }

    private fun selectItem(item: HomeTabItemView) {
        // Ignores clicks and selectTab calls that arrive before setTabs has finished its layout.
        if (selectionState == SelectionState.Idle) {
            return
        }
        newViewIds.forEach {
            binding.root.findViewById<HomeTabItemView>(it).deselect()
        }
        // Moves the indicator's start and end onto the item's edges, so the indicator takes that
        // item's position and width.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)

        constraintSet.connect(binding.tabSelectIndicator.id, ConstraintSet.START, item.id, ConstraintSet.START)
        constraintSet.connect(binding.tabSelectIndicator.id, ConstraintSet.END, item.id, ConstraintSet.END)

        // 1. Create a TransitionSet
        val transitionSet = AutoTransition().apply {
            duration = 150 // Animation duration in milliseconds
            interpolator = AccelerateDecelerateInterpolator()
        }

        // 2. Begin a delayed transition on the root layout
        // This captures the current state, applies the constraint set change,
        // and then animates the difference.
        TransitionManager.beginDelayedTransition(binding.root, transitionSet)

        // 3. Apply the new constraints. The transition will be triggered.
        constraintSet.applyTo(binding.root)

        item.select()
        // currentTab is assigned inside the loop, so it changes only when at least one listener is
        // registered; an item with no bottomTab selects visually but notifies no one.
        item.bottomTab?.let { bottomTab ->
            onBottomTabSelectListeners.forEach {
                currentTab = bottomTab
                it?.onTabSelect(currentTab)
            }
        }
    }

    fun addOnBottomTabSelectListener(listener: OnBottomTabSelectListener?) {
        onBottomTabSelectListeners.add(listener)
    }

    // Does nothing if no item carries the given tab.
    fun selectTab(tab: BottomTab) {
        newViewIds.map {
            binding.root.findViewById<HomeTabItemView>(it)
        }
                .firstOrNull { it.bottomTab == tab }
                ?.let { selectItem(it) }
    }

    /**
     * One NavHostFragment per tab (the graphs in the tabs' order) in the container; the selected tab's is shown and its
     * NavController is the LiveData's value.
     */
    fun getNavControllerLiveData(
        tabIds: List<Int>,
        supportFragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent,
    ): LiveData<NavController> {
        // tabs follows the order of newViewIds, and hosts the order of tabIds, so the two lists
        // are matched by position.
        val selectedNavController = MutableLiveData<NavController>()
        val tabs = newViewIds.map { binding.root.findViewById<HomeTabItemView>(it).bottomTab }
        val hosts = tabIds.map { graphId ->
            val tag = "bottomTab#$graphId" // by its graph: a rebuilt tab list finds each tab's own host
            val host = supportFragmentManager.findFragmentByTag(tag) as NavHostFragment?
                ?: NavHostFragment.create(graphId).also {
                    supportFragmentManager.beginTransaction().add(containerId, it, tag).detach(it).commitNow() // added detached: a tab not shown never resumes
                }
            // Each host gets the intent, so every tab's graph can handle a deep link it matches.
            host.navController.handleDeepLink(intent)
            host
        }
        fun show(tab: BottomTab) {
            // A tab not in the list gives -1, which becomes 0, so the first host is shown. For
            // example, with tabs [A, B] and currentTab C, hosts[0] is attached.
            val selected = tabs.indexOf(tab).coerceAtLeast(0)
            supportFragmentManager.beginTransaction().apply {
                hosts.forEachIndexed { index, host -> if (index == selected) attach(host) else detach(host) }
                // Fragments in the same container that are not in hosts are detached as well.
                supportFragmentManager.fragments.filter { it.id == containerId && it !in hosts }.forEach { detach(it) } // a host of a tab no longer offered
                // Making the shown host the primary navigation fragment routes system back to its
                // NavController.
                if (hosts.isNotEmpty()) setPrimaryNavigationFragment(hosts[selected])
            }.commitNow()
            if (hosts.isNotEmpty()) selectedNavController.value = hosts[selected].navController
        }
        // Shows the current tab at once, so the LiveData has a value before any click.
        show(currentTab)
        addOnBottomTabSelectListener(object : OnBottomTabSelectListener {
            override fun onTabSelect(tab: BottomTab) = show(tab)
        })
        return selectedNavController
    }

    // Only Home tabs can match; the first item whose homeTab equals the argument is returned.
    fun findTabItem(homeTab: HomeTab): HomeTabItemView? {
        return newViewIds.map { binding.root.findViewById<HomeTabItemView>(it)
        }.firstOrNull {
            val bottomTab = it.bottomTab
            bottomTab is BottomTab.Home && bottomTab.homeTab == homeTab
        }
    }

    fun isInitialSetup(): Boolean {
        // True before any tabs are set and while the first set is in place.
        return setupCount <= 1
    }

    fun setTabs(
            tabs: List<BottomTab>,
            selectedTab: BottomTab,
            onBottomTabSelectListener: OnBottomTabSelectListener
    ) {
        // An empty list leaves the current items, listeners and selection untouched.
        if (tabs.isEmpty()) {
            return
        }

        // All previous listeners, including any added by getNavControllerLiveData, are dropped
        // here.
        onBottomTabSelectListeners.clear()
        currentTab = selectedTab
        selectionState = SelectionState.Idle

        newViewIds.forEach {
            binding.root.removeView(binding.root.findViewById(it))
        }
        newViewIds.clear()
        setupCount += 1
        onBottomTabSelectListeners.add(onBottomTabSelectListener)

        // addView below receives 0 as the width and this value as the height, so each item is 66dp
        // tall and its width comes from the chain.
        val itemWidth = dp(66f)
        tabs.forEachIndexed { index, bottomTab ->
            val tabView = HomeTabItemView(context)
            tabView.setPadding(0, dp(8f), 0, 0)
            tabView.id = View.generateViewId()
            tabView.bind(bottomTab)
            // Marks the selected item at once; the indicator moves to it only in the selectTab
            // call at the end.
            if (bottomTab == selectedTab) {
                tabView.select()
            }
            binding.root.addView(tabView, 0, itemWidth)
            tabView.setOnClickListener {
                // remove select from current item
                // set select for this current
                selectItem(tabView)
            }
            val newViewId = tabView.id
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)
            constraintSet.connect(
                newViewId,
                ConstraintSet.TOP,
                binding.root.id,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                newViewId,
                ConstraintSet.BOTTOM,
                binding.root.id,
                ConstraintSet.BOTTOM,
                0
            )

            // The first item starts 16dp from the parent. With one tab only this branch runs, so
            // that item gets no end constraint and no chain.
            if (index == 0) {
                constraintSet.connect(
                    newViewId,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    dp(16f)
                )
                newViewIds.add(newViewId)
            } else if (index == tabs.lastIndex) {
                constraintSet.connect(
                    newViewId,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    dp(16f)
                )
                constraintSet.connect(
                    newViewId,
                    ConstraintSet.START,
                    newViewIds.last(),
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    newViewIds.last(),
                    ConstraintSet.END,
                    newViewId,
                    ConstraintSet.START,
                    0
                )
                newViewIds.add(newViewId)

                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    newViewIds.toIntArray(),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
            } else {
                // A middle item is linked both ways to the item before it; the chain is created
                // only when the last item is added.
                constraintSet.connect(
                    newViewId,
                    ConstraintSet.START,
                    newViewIds.last(),
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    newViewIds.last(),
                    ConstraintSet.END,
                    newViewId,
                    ConstraintSet.START,
                    0
                )
                newViewIds.add(newViewId)
            }

            // Applied on every pass, so the next pass clones a layout that already holds this
            // item's constraints.
            constraintSet.applyTo(binding.root)
        }

        // The two spaces are tied to the outer items, and the indicator starts under the first
        // item.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.connect(
            binding.startSpace.id,
            ConstraintSet.END,
            newViewIds.first(),
            ConstraintSet.START
        )
        constraintSet.connect(
            binding.endSpace.id,
            ConstraintSet.START,
            newViewIds.last(),
            ConstraintSet.END
        )

        constraintSet.connect(
                binding.tabSelectIndicator.id, ConstraintSet.START,
                newViewIds.first(), ConstraintSet.START)
        constraintSet.connect(
                binding.tabSelectIndicator.id, ConstraintSet.END,
                newViewIds.first(), ConstraintSet.END)

        constraintSet.applyTo(binding.root)
        // Opens selectItem, so the selectTab call below animates the indicator to the selected tab
        // and notifies the new listener.
        selectionState = SelectionState.Selected

        selectTab(selectedTab)
    }
}
