/*
 * A centered horizontal row of third-party login icons, built once at construction from the login
 * ways held in ApplicationMemory. parseThirdWaysList keeps only the raw types that match Google,
 * Facebook or WeChat, in their stored order. initView then adds one 46dp icon per kept type, with
 * gaps between them, or hides the whole row when none match. A tap on an icon reports its type to
 * the listener set through setThirdViewLoginClickCallback. The row is not rebuilt if the stored
 * ways change later.
 */
package ca.jalvabex.android.login.view.cardView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.R
import ca.jalvabex.android.thirdlogin.constants.FtLoginType
import ca.jalvabex.android.thirdlogin.constants.FtLoginType.FACEBOOK
import ca.jalvabex.android.thirdlogin.constants.FtLoginType.GOOGLE
import ca.jalvabex.android.thirdlogin.constants.FtLoginType.WE_CHAT
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.shapeDrawable

class FTLoginThirdWays @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    private var onThirdLoginViewClickListener: OnThirdLoginViewClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        gravity = Gravity.CENTER
        showDividers = SHOW_DIVIDER_MIDDLE
        // The divider is a 40dp-wide shape. With SHOW_DIVIDER_MIDDLE it appears only between
        // children, so three icons get two gaps and a single icon gets none.
        dividerDrawable = shapeDrawable { setSize(dp2px(40), ViewGroup.LayoutParams.MATCH_PARENT) }
        orientation = HORIZONTAL
        parseThirdWaysList().takeIf { it.isNotEmpty() }?.let {
            isVisible = true
            // Children already present, for example from XML, are cleared first so only the parsed
            // icons remain.
            removeAllViews()
            it.forEach { loginWay ->
                addView(addThirdWayItemView(loginWay))
            }
        } ?: run { isVisible = false }
    }

    /**
     * The parsed list only ever holds GOOGLE, FACEBOOK or WE_CHAT, so the null branch is not
     * reached from initView.
     */
    private fun addThirdWayItemView(loginWay: FtLoginType): View? {
        val drawableResource = when (loginWay) {
            GOOGLE -> R.mipmap.icon_login_google
            FACEBOOK -> R.mipmap.icon_login_fb
            WE_CHAT -> R.mipmap.icon_login_wechat
            else -> null
        }
        drawableResource?.let {
            val param = LayoutParams(dp2px(46), dp2px(46))
            val imageView = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = param
                // The listener is read when the tap happens, so a callback set after construction
                // still receives clicks.
                onNoDoubleClickListener {
                    onThirdLoginViewClickListener?.onThirdLoginClick(loginWay)
                }
                setImageResource(it)
            }
            return imageView
        }?: return null

    }

    private fun parseThirdWaysList(): List<FtLoginType> {
        val list = mutableListOf<FtLoginType>()
        // Duplicates are kept, so a type listed twice in memory produces two icons.
        ApplicationMemory.getInstance().getLoginWays().forEach {
            val type = when (it) {
                GOOGLE.loginType -> GOOGLE
                FACEBOOK.loginType -> FACEBOOK
                WE_CHAT.loginType -> WE_CHAT
                else -> null
            }
            type?.let {
                list.add(type)
            }
        }
        return list
    }

     /**
      * Passing null stops clicks from being reported.
      */
     fun setThirdViewLoginClickCallback(listener: OnThirdLoginViewClickListener?) {
        this.onThirdLoginViewClickListener = listener
    }

    interface OnThirdLoginViewClickListener{
        fun onThirdLoginClick(loginWay: FtLoginType)
    }
}
