package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.enums.MenuType

/**
 * The checkouts' Talmetec Plus row: offers Plus to a user who isn't a member; a tap goes to the screen's listener, or
 * without one to the Plus sign-up. Under the promo revamp experiment the screen decides whether it shows
 * (setShouldShowWhenExperimentActive).
 */
class TalmetecPlusView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val title = TextView(context).also { addView(it) }

    private val isMember: Boolean
        get() = TalmetecApplication.getInstance().serviceManager.userProfileService.isTalmetecPlusMember()

    fun setup(menuType: MenuType, listener: OnClickListener?) {
        title.setText(R.string.subscribe_talmetec_plus)
        visibility = if (isMember) GONE else VISIBLE
        setOnClickListener(listener ?: OnClickListener { TalmetecPlusNavigator.start(context, false) })
    }

    fun setShouldShowWhenExperimentActive(shouldShow: Boolean) {
        visibility = if (shouldShow && !isMember) VISIBLE else GONE
    }

    fun hide() {
        visibility = GONE
    }
}
