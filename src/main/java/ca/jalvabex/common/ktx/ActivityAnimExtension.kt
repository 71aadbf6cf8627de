package ca.jalvabex.common.ktx

import android.app.Activity
import androidx.annotation.AnimRes

/**
 * Transition for the activity just started from this one.
 */
fun Activity.startActivityAnimEnter(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    overridePendingTransition(enterAnim, exitAnim)
}

/**
 * Transition for an activity that has just called finish().
 */
fun finishActivityAnimExit(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    activity.overridePendingTransition(enterAnim, exitAnim)
}
