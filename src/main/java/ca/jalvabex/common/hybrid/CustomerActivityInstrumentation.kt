/*
 * Adapts a hybrid web activity to the activity-based hybrid instrumentation by passing it on as a
 * FragmentActivity, adding no behaviour.
 */
package ca.jalvabex.common.hybrid

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.web_frame.FTHybridWebActivity
import ca.jalvabex.android.web_frame.instrumentation.ActivityHybridInstrumentation

class CustomerActivityInstrumentation(activity: FTHybridWebActivity):
    ActivityHybridInstrumentation(activity as FragmentActivity) {
}
