/*
 * Ranks refresh events; RefreshEventDispatcher's compare orders them by the level number.
 */
package ca.jalvabex.common.base.view.auto_v2

enum class RefreshEventLevel(val level: Int) {
    EVENT_LEVEL_LOW(0),
    EVENT_LEVEL_HEIGHT(1);
}
