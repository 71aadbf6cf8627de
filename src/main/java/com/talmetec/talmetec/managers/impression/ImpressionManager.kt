/*
 * Reports impressions to analytics on a background coroutine. Before reporting, it tags the parent
 * section of each matching restaurant impression with the id of a restaurant collection. Each call
 * launches its own coroutine, and all of them run their bodies under one mutex, so reads and
 * writes of lastImpressions and childImpressions never interleave. These two lists carry the
 * previous batch and that batch's children into the next call.
 */
package com.talmetec.talmetec.managers.impression

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ImpressionManager {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()
    private var lastImpressions: List<Impression> = emptyList()
    private var childImpressions: List<Impression> = emptyList()

    fun trackImpressions(impressions: List<Impression>) {
        // An empty batch returns at once: no coroutine starts and the stored state is left
        // unchanged.
        if (impressions.isEmpty()) return
        
        scope.launch { mutex.withLock {
            // List equality is element-wise, so a batch equal to the previous one skips both
            // tagging and tracking.
            if (impressions == lastImpressions) return@launch

            // Earlier impressions are re-tagged here but not re-tracked; `== true` also drops null
            // flags.
            val allImpressions = (impressions + lastImpressions + childImpressions)
                .filter { it.type == ImpressionType.RESTAURANT && it.shouldResolveCollection == true }
            
            if (allImpressions.isNotEmpty()) {
                val menuService = TalmetecApplication.getInstance().serviceManager.menuService
                // Uses the API sort items; if none, falls back to the repository sequence, or an
                // empty list.
                val sortItems = menuService.restaurantSortItemsFromApi.ifEmpty {
                    TalmetecApplication.getInstance().appComponent.provideRepository().restaurantCollectionSequence?.restaurant_collection_sequence ?: emptyList()
                }

                // Match the parent section by name to the restaurant collection and store its id
                allImpressions.forEach { item ->
                    val collection = sortItems.find { sortItem ->
                        val parentName = item.parent?.sectionName ?: return@find false
                        // find keeps the first match; a parent named "Long Distance Delivery" also
                        // matches "Long Distance Restaurants".
                        sortItem.name == parentName ||
                                sortItem.foreignName == parentName ||
                                (sortItem.name == "Long Distance Restaurants" && parentName == "Long Distance Delivery")
                    }
                    collection?.let { sortItem ->
                        val parent = item.parent
                        parent?.setSectionTitle(null)
                        parent?.setSectionId(sortItem.id)
                    }
                }
            }
            
            // Children of this pass become next pass's childImpressions.
            val newChildImpressions = mutableListOf<Impression>()
            impressions.forEach { imp ->
                AnalyticsManager.trackImpression(imp.toTrackingEvent())
                imp.children?.forEach {
                    AnalyticsManager.trackImpression(it.toTrackingEvent())
                }
                // Only direct children are kept for the next pass.
                imp.children?.let(newChildImpressions::addAll)
            }
            
            // Updated at the end of the coroutine, under the lock shared by all launches.
            lastImpressions = impressions
            childImpressions = newChildImpressions
        } }
    }
}
