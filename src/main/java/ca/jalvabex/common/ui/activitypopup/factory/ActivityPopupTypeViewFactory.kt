/*
 * Turns an ActivityPopupType into a new popup view built with the given Context, so callers pick
 * the view from the type alone. The factory keeps no state, and each create call builds a fresh
 * view instance.
 */
package ca.jalvabex.common.ui.activitypopup.factory

import android.content.Context
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupAuthLocalServiceView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupAuthReviewsView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupCouponsV2View
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupFinishOrderView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupImageCountdownView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupImageView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupRestaurantListView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupStandardView
import ca.jalvabex.common.ui.activitypopup.view.BaseActivityPopupTypeView

class ActivityPopupTypeViewFactory {
    /**
     * The star-projected return type lets one signature cover every view, whatever type arguments
     * each subclass binds.
     */
    fun create(context: Context, type: ActivityPopupType): BaseActivityPopupTypeView<*, *> {
        // With no else branch the when must be exhaustive, so a new ActivityPopupType value stops
        // compiling here until it gets a view.
        return when (type) {
            ActivityPopupType.IMAGE -> ActivityPopupImageView(context)
            ActivityPopupType.STANDARD -> ActivityPopupStandardView(context)
            ActivityPopupType.RESTAURANT -> ActivityPopupRestaurantListView(context)
            ActivityPopupType.COUPONS_V2 -> ActivityPopupCouponsV2View(context)
            ActivityPopupType.FINISH_ORDER -> ActivityPopupFinishOrderView(context)
            // The two authorization types map to views whose names differ from their constants.
            ActivityPopupType.AUTHORIZE -> ActivityPopupAuthLocalServiceView(context)
            ActivityPopupType.RED_NOTE_AUTH -> ActivityPopupAuthReviewsView(context)
            ActivityPopupType.COUNTDOWN_IMAGE -> ActivityPopupImageCountdownView(context)
        }
    }
}
