/*
 * Shows a notification bell with an unread-count badge and opens the message list when tapped. The
 * badge is fed by an observer object that callers register through
 * registerAllMessageCountObserver. That observer is unregistered when the view tree's lifecycle
 * owner reaches ON_DESTROY, because onAttachedToWindow adds this view as a lifecycle observer.
 * updateFestivalColor sets the icon tint, badge background and badge text colour to a normal
 * scheme, a festival scheme, or a blend of the two by an alpha. A tap starts the login flow
 * instead when the user is not logged in.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.colorResToRgbTriple
import ca.jalvabex.common.ktx.getColorStateList
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.message_v2.observer.AllMessageCountObserver
import com.ca.jalvabex.customer.app.message_v2.observer.AllMessageCountSubscription
import com.ca.jalvabex.customer.app.message_v2.view.MyMessageListActivityV2
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.ActivityMainV2NotificationLayoutBinding
import com.ca.jalvabex.model.message.AllUnreadMessageCountModel

class MainNotificationMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ActivityMainV2NotificationLayoutBinding, Any>(
    context,
    attrs,
    defStyleAttr
), LifecycleEventObserver {

    /**
     * The two-argument inflate attaches the layout's children directly to this view, so no extra
     * wrapper sits inside the constraint layout.
     */
    override fun createViewBinding(): ActivityMainV2NotificationLayoutBinding {
        return ActivityMainV2NotificationLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the view tree has no lifecycle owner, nothing is observed, and the unregister in
        // onStateChanged can never run. Adding the same observer again on a later attach does not
        // register it twice.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun initViews() {
        // The click handler is set on this whole view, not only on the icon.
        onNoDoubleClickListener {
            goToMsgActivity()
        }
    }

    /**
     * The data is ignored; the badge content comes only through updateUnReadMessageCount.
     */
    override fun initData(data: Any?) {}

    /**
     * Badge backgrounds for the branch without alpha: the normal one is red and the festival one
     * white, both with 7dp corners. Each is created on first use and reused on later calls.
     */
    private val countNormalBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FE3810))
            cornerRadius = dp2px(7f)
        }
    }
    private val countFestivalBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            cornerRadius = dp2px(7f)
        }
    }

    /**
     * A single instance is kept because the same object must be passed to both register and
     * unregister.
     */
    private val allMessageCountObserver = IAllMessageCountObserver()

    /**
     * Nothing in this class calls this, so the badge receives counts only after a caller does.
     */
    fun registerAllMessageCountObserver() {
        AllMessageCountSubscription.getInstance()
            .registerAllMessageCountObserver(allMessageCountObserver)
    }

    /**
     * With an alpha, each colour is blended by getColorStateList: the icon tint between white and
     * black, the badge background between white and red, and the badge text between red and white.
     * In that case isFestivalBannerStatus has no effect.
     */
    fun updateFestivalColor(
        isFestivalBannerStatus: Boolean,
        alpha: Float? = null
    ) {
        val white = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        val black = ContextCompat.getColor(context, R.color.common_color_000000)
        val red = ContextCompat.getColor(context, R.color.common_color_FE3810)
        if (alpha != null) {
            viewBinding.ivNotificationMessageIcon.imageTintList =
                getColorStateList(white.colorResToRgbTriple(), black.colorResToRgbTriple(), alpha)

            // This branch builds a new background drawable on every call instead of reusing the
            // cached ones.
            viewBinding.tvNotificationMessageCount.background =
                shapeDrawable {
                    setColor(getColorStateList(white.colorResToRgbTriple(), red.colorResToRgbTriple(), alpha))
                    cornerRadius = dp2px(7f)
                }
            viewBinding.tvNotificationMessageCount.setTextColor(
                getColorStateList(red.colorResToRgbTriple(), white.colorResToRgbTriple(), alpha)
            )
        } else {
            // Without an alpha, festival mode gives a white icon and a white badge with red text.
            // Otherwise the icon is black and the badge is red with white text.
            ImageViewCompat.setImageTintList(
                viewBinding.ivNotificationMessageIcon,
                ColorStateList.valueOf(if (isFestivalBannerStatus) white else black)
            )
            viewBinding.tvNotificationMessageCount.apply {
                if (isFestivalBannerStatus) {
                    setTextColor(red)
                    background = countFestivalBgDrawable
                } else {
                    setTextColor(white)
                    background = countNormalBgDrawable
                }
            }
        }
    }

    /**
     * Examples: 5 shows "5", 150 shows "99+", and 0 or a negative count hides the badge with GONE,
     * so it takes no space.
     */
    fun updateUnReadMessageCount(count: Int) {
        viewBinding.tvNotificationMessageCount.apply {
            if (count > 0) {
                visibility = VISIBLE
                text = if (count > 99) "99+" else count.toString()
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * A logged-out user only gets the login flow, with no message list and no tracking event. A
     * logged-in user gets the message list, then the click event is sent with 0.
     */
    private fun goToMsgActivity() {
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
        } else {
            context.startActivity(Intent(context, MyMessageListActivityV2::class.java).createIntent())
            // GIO埋点
            UserCenterEventTracker.instance.sendMessageClick(0)
        }
    }

    inner class IAllMessageCountObserver : AllMessageCountObserver {
        /**
         * A null model counts as 0, which hides the badge.
         */
        override fun updateAllMessageCount(messageData: AllUnreadMessageCountModel?) {
            updateUnReadMessageCount(messageData?.messageUnreadCount ?: 0)
        }
    }

    /**
     * Only ON_DESTROY acts, so the observer stays registered through stop and start and the badge
     * keeps updating.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            AllMessageCountSubscription.getInstance()
                .unregisterAllMessageCountObserver(allMessageCountObserver)
        }
    }
}
