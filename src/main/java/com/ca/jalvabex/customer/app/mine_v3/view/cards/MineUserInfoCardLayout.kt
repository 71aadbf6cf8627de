/*
 * A card for the top of the "mine" screen that shows the avatar, nickname, honor frame, message
 * badge and shortcut icons, and sends taps to login or to the user-info, message, settings and
 * language screens. initViews sets padding, click handlers and the badge shape once. initData then
 * reads login state from UserInfoHolder and honor data from UserHonorCacheUtil. Both are read only
 * when initData runs, so the display changes after a login change only if initData is called
 * again. The host pushes the unread count, the reminder flag and the VIP theme through the three
 * public setters.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.android.vip.mine.MineVipEnum
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.message_v2.view.MyMessageListActivityV2
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionPageType
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionViewTrackUtil
import com.ca.jalvabex.customer.app.setting.view.ChangeLanguageV2Activity
import com.ca.jalvabex.customer.app.setting.view.SettingV2Activity
import com.ca.jalvabex.customer.app.userinfo.view.UserInfoV2Activity
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MineUserInfoCardLayoutBinding
import com.ca.jalvabex.datastore.user.UserHonorCacheUtil
import com.ca.jalvabex.model.user.UserCenterEvent

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

/**
 * 类描述：我的 个人信息布局
 */
class MineUserInfoCardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MineUserInfoCardLayoutBinding, Any>(context, attrs, defStyleAttr) {

    /**
     * The two-argument generated inflate adds the layout's views into this card, so
     * viewBinding.root is the card itself.
     */
    override fun createViewBinding(): MineUserInfoCardLayoutBinding {
        return MineUserInfoCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // The top padding adds the status bar height so content clears it; for example, with 5dp
        // at 15px and a 72px status bar, topPadding becomes 87px.
        bottomPadding = 5.dp2px()
        topPadding = 5.dp2px() + StatusBarUtils.getStatusBarHeight(context)
        // Taps on the card outside children that have their own listeners go to
        // toUserInfoActivity.
        viewBinding.root.onNoDoubleClickListener {
            toUserInfoActivity()
        }
        viewBinding.rlMsgLayoutMine.onNoDoubleClickListener {
            // Logged-out users are sent to login here, before toMsgActivity runs, so its
            // message-click tracking call is only reached when logged in.
            if (!UserInfoHolder.getmInstance().isLogin()) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return@onNoDoubleClickListener
            }
            toMsgActivity()
        }
        viewBinding.rlSettingLayoutMine.onNoDoubleClickListener {
            toSettingActivity()
        }
        viewBinding.rlSettingLanguageLayoutMine.onNoDoubleClickListener {
            toLanguageSettingActivity()
        }
        // The unread badge gets a filled red shape with 7dp corners, built in code.
        viewBinding.tvMineMsgRedPointCount.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FE3810))
            cornerRadius = 7f.dp2px()
        }
    }

    /**
     * The data argument is ignored: all state comes from the user singleton and the honor cache,
     * so calling this again simply refreshes the card.
     */
    override fun initData(data: Any?) {
        initStatus()
        initUserHonorTag()
    }

    /**
     * 初始化用户登录状态展示
     */
    private fun initStatus() {
        viewBinding.run {
            // Only the logged-out branch touches ivPlusTag, so when logged in its visibility is
            // left as it already was.
            if (UserInfoHolder.getmInstance().isLogin) {
                viewBinding.tvNicknameMine.text = UserInfoHolder.getmInstance().userInfoNickName
                viewBinding.clPersonalInfoLayout.visibility = View.VISIBLE
            } else {
                viewBinding.tvNicknameMine.text =
                    context.getString(R.string.mine_user_not_login_label)
                viewBinding.clPersonalInfoLayout.visibility = View.GONE
                viewBinding.ivPlusTag.visibility = View.GONE
            }

            // The avatar loads in both login states, and the default smiley header is shown as the
            // placeholder and when loading fails.
            val options = createRequestOption {
                placeHolder(R.drawable.common_icon_default_smile_header)
                error(R.drawable.common_icon_default_smile_header)
            }
            viewBinding.ivUserPhotoMine.loadThumbnail(
                UserInfoHolder.getmInstance().userInfoHeadImgUrl, options = options
            )
        }
    }

    /**
     * 用户图像增加年度荣耀标记样式
     */
    private fun initUserHonorTag() {
        // Missing cached honor data is treated the same as a user without the annual honor.
        val dataModel = UserHonorCacheUtil.instance.getUserHonorData()
        if (dataModel != null && dataModel.isAnnualHonorUser) {
            viewBinding.ivUserPhotoFrame.visibility = View.VISIBLE
            viewBinding.ivUserHonorTag.visibility = View.VISIBLE

        } else {
            // INVISIBLE keeps the frame's space in the layout, while GONE removes the tag
            // entirely.
            viewBinding.ivUserPhotoFrame.visibility = View.INVISIBLE
            viewBinding.ivUserHonorTag.visibility = View.GONE
        }
    }

    /**
     * 消息红点数量
     */
    fun setRedPointVisibility(count: Int) {
        viewBinding.tvMineMsgRedPointCount.run {
            // Zero or a negative count hides the badge, 5 shows "5", and 150 is capped to "99+".
            if (count > 0) {
                visibility = View.VISIBLE
                text = if (count > 99) "99+" else count.toString()
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 邮件信息提醒UI显示
     *
     * @param isVisible true显示 false隐藏
     */
    fun setUserInfoRemindVisibility(isVisible: Boolean) {
        viewBinding.tvUserInfoRemind.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 更新VIP主题样式
     */
    fun updateVipThemeStyle(mineVipEnum: MineVipEnum) {
        // themeColors is a color resource id, resolved here to the actual color applied to both
        // texts and all four icons.
        val themeColor = ContextCompat.getColor(context, mineVipEnum.themeColors)
        viewBinding.tvNicknameMine.setTextColor(themeColor)
        viewBinding.tvMineUserInfo.setTextColor(themeColor)
        viewBinding.ivActivityArrow.setColorFilter(themeColor)
        viewBinding.ivMineLanguageIcon.setColorFilter(themeColor)
        viewBinding.ivMineSettingIcon.setColorFilter(themeColor)
        viewBinding.ivMineMsgIcon.setColorFilter(themeColor)
    }

    /**
     * 个人信息页面
     */
    private fun toUserInfoActivity() {
        // The click is tracked before the login check, so it is recorded whether the user logs in
        // or opens the page.
        UserCenterEventTracker.instance
            .mineClickEvent(UserCenterEvent.ACCOUNT_PAGE_LOGIN_CLICK.mark)
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
        } else {
            // This stores "0" for the email reminder but leaves tvUserInfoRemind unchanged; that
            // view changes only through setUserInfoRemindVisibility.
            UserInfoHolder.getmInstance().setIsShowEmailRemind("0")
            context.startActivity(
                Intent(context, UserInfoV2Activity::class.java).createIntent()
            )
        }
    }

    private fun toSettingActivity() {
        // The settings screen opens without any login check.
        UserCenterEventTracker.instance.mineClickEvent(UserCenterEvent.AccountPageSetClick.mark)
        context.startActivity(
            Intent(context, SettingV2Activity::class.java).createIntent()
        )
    }

    /**
     * 设置语言in app
     */
    private fun toLanguageSettingActivity() {
        // The language page type is converted to a string for the tracking call.
        MineOptionViewTrackUtil.accountPageListViewClickTrack(MineOptionPageType.LANGUAGE.type.toString())
        context.startActivity(
            Intent(context, ChangeLanguageV2Activity::class.java).createIntent()
        )
    }

    /**
     * 消息页面
     */
    private fun toMsgActivity() {
        // The tracking event is sent before the login check, which repeats the check made in the
        // click handler in initViews.
        UserCenterEventTracker.instance.sendMessageClick(1)
        //如果没有登录，则展示登录界面
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
        } else {
            context.startActivity(
                Intent(context, MyMessageListActivityV2::class.java).createIntent()
            )
        }
    }
}
