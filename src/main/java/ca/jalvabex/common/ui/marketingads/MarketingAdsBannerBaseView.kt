package ca.jalvabex.common.ui.marketingads

/**
 * Autoplay interval, likely in milliseconds, so 3000 would be three seconds per page.
 */
private const val BANNER_AUTO_PLAY_INTERVAL = 3000
