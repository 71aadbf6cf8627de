package ca.jalvabex.android.widgets.image.glide.compat

/**
 * The value numbers follow no declaration order; ALL is 1 and NONE is 0, so callers must map by
 * value, not ordinal.
 */
enum class DiskCacheEnum(val value: Int) {
    /**
     * Caches with both [DATA] and [RESOURCE].
     */
    ALL(1),

    /**
     * Saves no data to cache.
     */
    NONE(0),

    /**
     * Saves just the original data to cache.
     */
    DATA(2),

    /**
     * Saves the media item after all transformations to cache.
     */
    RESOURCE(3),

    /**
     * Chooses the cache strategy automatically.
     */
    AUTOMATIC(4)
}
