/*
 * Builds the top bar of the mine page: a background sized to the status bar, a user-name label,
 * and language, settings and message icons with an unread-count badge. initViews wires the click
 * handlers and styles the badge, and initData fills in the name from UserInfoHolder's login state.
 * Callers push later changes through updateVipThemeStyle, for theme colors, and through
 * setRedPointVisibility, for the unread count. Login state is read from UserInfoHolder at each
 * use. When the user is logged out, the message icon and the name label start
 * FTLoginUnifyManager's login flow instead of navigating.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.android.vip.mine.MineVipEnum
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.message_v2.view.MyMessageListActivityV2
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionPageType
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionViewTrackUtil
import com.ca.jalvabex.customer.app.setting.view.ChangeLanguageV2Activity
import com.ca.jalvabex.customer.app.setting.view.SettingV2Activity
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MineCeilingTopViewLayoutBinding
import com.ca.jalvabex.model.user.UserCenterEvent

class MineCeilingTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<MineCeilingTopViewLayoutBinding, Any>(context, attrs) {

    override fun createViewBinding(): MineCeilingTopViewLayoutBinding {
        return MineCeilingTopViewLayoutBinding.inflate(LayoutInflater.from(context), this);
    }

    override fun initViews() {
        // The background height in pixels is the status-bar height plus 44dp in pixels; for
        // example, a 72px status bar at 3x density gives 72 + 132 = 204px.
        viewBinding.ivCellingTopBg.layoutParams.height =
            StatusBarUtils.getStatusBarHeight(context) + 44.dp2px()

        viewBinding.ivLanguageIcon.onNoDoubleClickListener {
            toLanguageSettingActivity()
        }
        viewBinding.ivSettingIcon.onNoDoubleClickListener {
            toSettingActivity()
        }
        viewBinding.ivMsgIcon.onNoDoubleClickListener {
            // Logged-out users get the login flow instead of the message list, and the return
            // skips toMsgActivity for this tap.
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return@onNoDoubleClickListener
            }

            toMsgActivity()
        }

        setBackgroundResource(R.drawable.bg_white)

        // The badge background is a filled shape with a 7dp corner radius, in the
        // common_color_FE3810 color resource.
        viewBinding.tvMsgRedPointCount.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FE3810))
            cornerRadius = 7f.dp2px()
        }

        // Tapping the name starts login only for logged-out users; when the user is logged in, the
        // handler does nothing.
        viewBinding.tvUserName.onNoDoubleClickListener {
            if (!UserInfoHolder.getmInstance().isLogin) FTLoginUnifyManager.getInstance().startLogin(
                context
            )

        }

    }

    /**
     * The data argument is unused: the name text and its clickability come from UserInfoHolder, so
     * the label shows the login state as of the last call.
     */
    override fun initData(data: Any?) {
        if (UserInfoHolder.getmInstance().isLogin) {
            viewBinding.tvUserName.text = UserInfoHolder.getmInstance().userInfoNickName
            viewBinding.tvUserName.isClickable = false
        } else {
            viewBinding.tvUserName.text = context.getString(R.string.mine_user_not_login_label)
            viewBinding.tvUserName.isClickable = true
        }

    }

    /**
     * 更新顶部背景及标题颜色
     */
    fun updateVipThemeStyle(mineVipEnum: MineVipEnum){
        // A null ceilingBgDrawable falls back to bg_white; themeColors is a color resource,
        // resolved through ContextCompat and applied to the name text and as a color filter on all
        // three icons.
        viewBinding.ivCellingTopBg.setBackgroundResource(mineVipEnum.ceilingBgDrawable ?: R.drawable.bg_white)
        val themeColor = ContextCompat.getColor(context, mineVipEnum.themeColors)
        viewBinding.tvUserName.setTextColor(themeColor)
        viewBinding.ivLanguageIcon.setColorFilter(themeColor)
        viewBinding.ivSettingIcon.setColorFilter(themeColor)
        viewBinding.ivMsgIcon.setColorFilter(themeColor)

    }

    /**
     * 更新消息小红点
     * @param count Int
     */
    fun setRedPointVisibility(count: Int){
        viewBinding.tvMsgRedPointCount.apply {
            // Zero or negative counts hide the badge but still set its text; for example, 5 shows
            // "5", 150 shows "99+", and 0 is hidden with the text "0".
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = if (count > 99) "99+" else count.toString() + ""
        }
    }

    private fun toLanguageSettingActivity() {
        // Each navigation helper sends its tracking event first and then starts the activity.
        MineOptionViewTrackUtil.accountPageListViewClickTrack(MineOptionPageType.LANGUAGE.type.toString())
        context.startActivity(context.createIntent<ChangeLanguageV2Activity>())
    }

    private fun toSettingActivity() {
        UserCenterEventTracker.instance.mineClickEvent(UserCenterEvent.AccountPageSetClick.mark)
        context.startActivity(context.createIntent<SettingV2Activity>())
    }

    private fun toMsgActivity() {
        // The click event is sent before the login check, so it fires even when login is started
        // instead of the message list.
        UserCenterEventTracker.instance.sendMessageClick(1)
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
            return
        }
        context.startActivity(
            context.createIntent<MyMessageListActivityV2>()
        )
    }



}
