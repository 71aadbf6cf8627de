/*
 * Shows a card of fixed account shortcuts (help, evaluate, address, wallet, and a data-driven
 * entrance) and routes taps on them. initData shows or hides the entrance from the first non-null
 * entrance item, and clears red points for logged-out users. initViews wires each shortcut to
 * handelFixedFunctionClick. That method sends a tracking event first, then sends logged-out users
 * to login, and otherwise dispatches on the enum value. Red points are the isSelected state of
 * icon views, set by setUnreadRedPointVisibility and updateNotEvaluatedCount; the evaluate point
 * is read back to pick the argument passed when opening the evaluation screen.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address.AddressRouteDelegate
import com.ca.jalvabex.customer.app.evaluate.view.MyEvaluateActivity
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionPageType
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionViewTrackUtil
import com.ca.jalvabex.customer.app.payment.helper.PaymentSDKManagerV2
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MineFixedFunctionCardLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.user.UserCenterEvent
import com.ca.jalvabex.model.user.UserMineCooperationModel

class MineFixedFunctionCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<MineFixedFunctionCardLayoutBinding, UserMineCooperationModel>(
        context,
        attrs,
        defStyleAttr
    ) {

    override fun createViewBinding(): MineFixedFunctionCardLayoutBinding {
        // Inflates the layout with this view as parent, so the binding's views belong to this
        // layout.
        return MineFixedFunctionCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        initClickListener()
    }

    override fun initData(data: UserMineCooperationModel?) {
        // Runs on every bind, even with null data; with null data the entrance block is then
        // hidden below.
        visibility = View.VISIBLE
        //未登录，需要将红点置为空
        if (!UserInfoHolder.getmInstance().isLogin) {
            // Red points are the isSelected state of these icons, so deselecting hides them.
            viewBinding.ivMineEvaluate.isSelected = false
            viewBinding.ivMineHelp.isSelected = false
        }


        // Only the first non-null item is used. A null model, a null list, or a list of only nulls
        // gives null and hides the entrance. For example, [null, A, B] filters to [A, B] and shows
        // A.
        val entranceItem = data?.entranceItems?.filterNotNull()?.takeIf { it.isNotEmpty() }

        if (entranceItem != null) {
            viewBinding.clMineSchoolMeals.isVisible = true
            viewBinding.ivMineSchoolMeals.load(
                entranceItem[0].icon,
                R.drawable.mine_icon_fixed_function_school_meals,
                R.drawable.mine_icon_fixed_function_school_meals
            )
            viewBinding.tvMineSchoolMeals.text = entranceItem[0].label
        } else {
            viewBinding.clMineSchoolMeals.isVisible = false
        }

    }

    /**
     * Each listener uses onNoDoubleClickListener so rapid repeat taps are filtered; no view in
     * this card is wired to INVITE.
     */
    private fun initClickListener() {
        viewBinding.clMineHelp.onNoDoubleClickListener {
            handelFixedFunctionClick(MineFixedFunctionTypeEnum.HELP)
        }
        viewBinding.clMineEvaluate.onNoDoubleClickListener {
            handelFixedFunctionClick(MineFixedFunctionTypeEnum.EVALUATE)
        }
        viewBinding.clMineAddress.onNoDoubleClickListener {
            handelFixedFunctionClick(MineFixedFunctionTypeEnum.SHIPPING_ADDRESS)
        }
        viewBinding.clMineBank.onNoDoubleClickListener {
            handelFixedFunctionClick(MineFixedFunctionTypeEnum.WALLET)
        }
        viewBinding.clMineSchoolMeals.onNoDoubleClickListener {
            handelFixedFunctionClick(MineFixedFunctionTypeEnum.SCHOOL_MEALS)
        }
    }

    private fun handelFixedFunctionClick(mineFixedFunctionTypeEnum: MineFixedFunctionTypeEnum) {
        // Tracking runs before the login check, so taps by logged-out users are still reported;
        // HELP tracks nothing at this step.
        handelFixedFunctionClickEvent(mineFixedFunctionTypeEnum)

        if (!UserInfoHolder.getmInstance().isLogin) {
            // Logged-out users get the login flow and the chosen function does not open.
            FTLoginUnifyManager.getInstance().startLogin(context)
            return
        }
        when (mineFixedFunctionTypeEnum) {
            // toHelpActivity rechecks login and does its own tracking.
            MineFixedFunctionTypeEnum.HELP -> toHelpActivity()

            MineFixedFunctionTypeEnum.INVITE -> JustRouter.getInstance()
                .path("app/skip/hybrid_web")
                .withString(
                    "url",
                    ApplicationMemory.getInstance().getInviteUrl()
                )
                .navigation(context)

            MineFixedFunctionTypeEnum.EVALUATE -> {
                // Passes 1 when the evaluate red point is selected, which happens when
                // updateNotEvaluatedCount last got a positive count, and 0 otherwise.
                MyEvaluateActivity.startActivity(
                    context,
                    if (isHasNotReviewOrder()) 1 else 0
                )
            }
            MineFixedFunctionTypeEnum.SHIPPING_ADDRESS -> AddressRouteDelegate.startUserAddressActivity(
                context
            )
            MineFixedFunctionTypeEnum.WALLET -> {
                (context as? AppCompatActivity)?.let {
                    PaymentSDKManagerV2.callPaymentManagePage(
                        it,
                        ApplicationMemory.getInstance().getNation(),
                        ApplicationMemory.getInstance().getWechatId()
                    )
                }
            }
            MineFixedFunctionTypeEnum.SCHOOL_MEALS -> {
                // Re-derives the entrance from viewData at click time with the same filter as
                // initData.
                val entranceItem =
                    viewData?.entranceItems?.filterNotNull()?.takeIf { it.isNotEmpty() }
                if (entranceItem != null && entranceItem[0].link.isNotNullOrEmptyOrBlank()
                ) {
                    // The !! is backed by the check above, which rejects a null or blank link;
                    // such a link leaves the tap with no navigation.
                    LinkSkipActivityManager.startSkipActivity(context, entranceItem[0].link!!)
                }
            }
        }
    }

    /**
     * 设置部分无需请求数据的红点显示隐藏
     */
    fun setUnreadRedPointVisibility(isVisible: Boolean) {
        // Drives only the help red point; the evaluate point comes from updateNotEvaluatedCount.
        viewBinding.ivMineHelp.isSelected = isVisible
    }


    private fun toHelpActivity() {
        // This track fires before the login check, so it is also sent for logged-out users.
        MineOptionViewTrackUtil.accountPageListViewClickTrack(MineOptionPageType.HELP.type.toString())
        // Keeps the method usable on its own; when reached from handelFixedFunctionClick, login
        // has already been checked.
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context);
            return;
        }
        //GIO
        UserCenterEventTracker.instance.sendAccountPageGetHelpClick()

        if (ApplicationMemory.getInstance().getUDeskSwitchFeature()) {  // 是否启用Udesk 聊天系统
            // Tags the conversation with the user-center source.
            val params = hashMapOf("source" to "USER_CENTER")
            UDeskManager.getInstance().startUDeskConversation(context, params)
        } else {
            // A null or blank help URL means no navigation happens.
            ApplicationMemory.getInstance().getHelpCenterUrl()?.takeIf { it.isNotNullOrEmptyOrBlank() }
                ?.let {
                    // Adds scene=USER_ACCOUNT to any existing query, so a URL ending in ?x=1 ends
                    // in ?x=1&scene=USER_ACCOUNT.
                    val uri = Uri.parse(it).buildUpon().appendQueryParameter(
                        "scene",
                        "USER_ACCOUNT"
                    )
                    JustRouter.getInstance().path("app/skip/hybrid_web")
                        .withString("url", uri.toString())
                        .navigation(context)
                }
        }
    }

    /**
     *  点击埋点
     */
    private fun handelFixedFunctionClickEvent(mineFixedFunctionTypeEnum: MineFixedFunctionTypeEnum) {
        // Each enum value maps to at most one tracking call; HELP is a no-op here.
        when (mineFixedFunctionTypeEnum) {
            // Help clicks are tracked in toHelpActivity.
            MineFixedFunctionTypeEnum.HELP -> Unit
            // Reports the invite URL that the INVITE branch would open.
            MineFixedFunctionTypeEnum.INVITE -> UserCenterEventTracker.instance
                .accountInviteFriendsClick(ApplicationMemory.getInstance().getInviteUrl())
            MineFixedFunctionTypeEnum.EVALUATE -> UserCenterEventTracker.instance.mineClickEvent(
                UserCenterEvent.ACCOUNT_REVIEWS_CLICK.mark
            )
            MineFixedFunctionTypeEnum.SHIPPING_ADDRESS -> UserCenterEventTracker.instance
                .mineClickEvent(UserCenterEvent.ACCOUNT_ADDRESSES_CLICK.mark)
            MineFixedFunctionTypeEnum.WALLET -> UserCenterEventTracker.instance.mineClickEvent(
                UserCenterEvent.ACCOUNT_BANK_CARD_CLICK.mark
            )
            MineFixedFunctionTypeEnum.SCHOOL_MEALS -> UserCenterEventTracker.instance.mineClickEvent(
                UserCenterEvent.ACCOUNT_SCHOOL_MEALS.mark
            )
        }
    }

    /**
     * 修改是否存在未评价订单-评价小红点
     */
    fun updateNotEvaluatedCount(count: Int) {
        // Any positive count lights the point; zero or a negative count clears it.
        if (count > 0) {
            viewBinding.ivMineEvaluate.isSelected = true
        } else {
            viewBinding.ivMineEvaluate.isSelected = false
        }
    }

    /**
     * 判断当前评价小红点状态是否选中
     */
    private fun isHasNotReviewOrder(): Boolean = viewBinding.ivMineEvaluate.isSelected
}
