/*
 * Callback that TrackerCore.init invokes to fill in the shared TrackerOption.
 */
package ca.jalvabex.android.tracker

interface OptionsConfiguration {

  fun config(option: TrackerOption)
}
