package ca.jalvabex.android.widgets.image.thumbnail.host

internal object ImageHostRandomLoadBalancerDelegate {
    /**
     * Select an index in [0, count) from the hash of the url
     */
    fun selectPrimary(url: String, count: Int): Int {
        // floorMod gives 0 for -1 mod 3 would be 2, never negative; count must be positive.
        return Math.floorMod(url.hashCode(), count)
    }
}
