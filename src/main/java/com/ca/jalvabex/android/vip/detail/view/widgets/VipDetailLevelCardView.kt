/*
 * Renders the VIP member-center level card from VipDetailLevelCardData: null data hides the whole
 * view, otherwise a level-specific style drawer is applied and the title, subtitle, task tips and
 * manage or never-opened area are filled in a fixed order. The drawer comes from the inner
 * factory, which picks normal, silver or gold styling from the grade and open flag, and is
 * resolved lazily once. Taps on the manage link and the task-tip row go to a listener set through
 * setVipDetailLevelCardListener. A one-shot pre-draw check hides the sub-tip whenever the task tip
 * wraps past one line.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.databinding.VipDetailLevelCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.vip.constants.VipLevelEnum

/**
 *
 * @ Description：Vip会员中心大卡片布局
 *
 */
class VipDetailLevelCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipDetailLevelCardLayoutBinding, VipDetailLevelCardData>(
    context, attrs, defStyleAttr
) {

    /**
     * Stays null until setVipDetailLevelCardListener is called, so earlier taps are ignored.
     */
    private var listener: VipDetailLevelCardListener? = null

    override fun createViewBinding(): VipDetailLevelCardLayoutBinding {
        return VipDetailLevelCardLayoutBinding.inflate(context.getInflater(), this)
    }

    private val vipLevelCardViewStyleDrawerFactory = VipLevelCardViewStyleDrawerFactory()
    /**
     * Resolved from viewData as it stands on first access; a null result is cached as well, and
     * later data with another grade keeps the first drawer.
     */
    private val vipLevelCardViewStyleDrawer: VipLevelCardViewStyleDrawer? by lazy {
        viewData?.run {
            vipLevelCardViewStyleDrawerFactory.create(
                vipGradeInfo.currentVipGrade ?: VipLevelEnum.NON_VIP_LEVEL.level,
                openVipGrade ?: false,
                viewBinding
            )
        }
    }

    override fun initViews() {
        setPadding(dp2px(20), 0, dp2px(20), 0)
        //管理页面
        viewBinding.tvVipManagerPage.onNoDoubleClickListener {
            listener?.onClickVipManager()
        }
        //任务详情
        viewBinding.llVipTaskTips.onNoDoubleClickListener {
            listener?.onClickTaskDetail(viewData?.vipGradeInfo?.taskDetail)
        }
        // Runs once, before the first draw, when lineCount is known from layout. Because later
        // text changes are not re-measured, a task tip of 2 lines hides tvSubTips even when
        // taskSubTips is non-blank.
        OneShotPreDrawListener.add(viewBinding.tvTaskTips) {
            val tvTaskTipsLineCount = viewBinding.tvTaskTips.lineCount
            viewBinding.tvSubTips.isVisible = tvTaskTipsLineCount <= 1
        }
    }

    /**
     * Null data collapses the card with GONE instead of showing stale content.
     */
    override fun initData(data: VipDetailLevelCardData?) {
        data?.run {
            visibility = View.VISIBLE
            vipLevelCardViewStyleDrawer?.drawCardStyle()
            displayVipLevelViews(this)
        } ?: run {
            visibility = View.GONE
        }
    }

    fun setVipDetailLevelCardListener(listener: VipDetailLevelCardListener?) {
        this.listener = listener
    }

    private fun displayVipLevelViews(data: VipDetailLevelCardData) {
        //1.标题内容
        displayVipLevelTitleViews(data)
        //2.副标题内容
        displayVipLevelSubTitleViews(data)
        //3.VIP进度条
        displayVipLevelProgressViews(data)
        //4.描述内容
        displayVipLevelDescViews(data)
        //5.底部管理内容
        displayVipManagerPageViews(data)
        //6.返现内容
        displayVipCashbackView(data)
    }

    private fun displayVipCashbackView(data: VipDetailLevelCardData) {
    }


    private fun displayVipLevelProgressViews(data: VipDetailLevelCardData) {
    }

    private fun displayVipManagerPageViews(data: VipDetailLevelCardData) {
        data.run {
            // A non-blank manage text shows the manage link and hides the never-opened subtitle.
            // Otherwise the link is hidden and the subtitle shows only when it is non-blank, so at
            // most one of the two is visible.
            vipManage?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                viewBinding.tvVipManagerPage.run {
                    isVisible = true
                    text = it
                }
                viewBinding.tvNeverOpenSubTitle.isVisible = false
            } ?: run {
                viewBinding.tvVipManagerPage.isVisible = false
                viewBinding.tvNeverOpenSubTitle.run {
                    isVisible = vipGradeInfo.neverOpenSubTitle.isNotNullOrEmptyOrBlank()
                    text = vipGradeInfo.neverOpenSubTitle.getFTHtmlFormatValue()
                }
            }
        }

    }

    private fun displayVipLevelDescViews(data: VipDetailLevelCardData) {
        viewBinding.run {
            //任务提示副标题
            tvSubTips.run {
                text = data.vipGradeInfo.taskSubTips.getFTHtmlFormatValue()
                isVisible = data.vipGradeInfo.taskSubTips.isNotNullOrEmptyOrBlank()
            }

            tvTaskTips.run {
                text = data.vipGradeInfo.taskTips.getFTHtmlFormatValue()
                isVisible = data.vipGradeInfo.taskTips.isNotNullOrEmptyOrBlank()
            }
            // A null showTaskInfoIcon counts as false, and the icon also needs a taskDetail to
            // pass to onClickTaskDetail.
            ivTaskInfo.isVisible =
                data.vipGradeInfo.showTaskInfoIcon == true && data.vipGradeInfo.taskDetail != null
            llVipTaskTips.run {
                // The row takes taps only while the info icon is visible, and it shares visibility
                // with tvTaskTips, so a blank task tip hides the whole row.
                isClickable = ivTaskInfo.isVisible
                isVisible = tvTaskTips.isVisible
            }

        }


    }

    private fun displayVipLevelSubTitleViews(data: VipDetailLevelCardData) {
        //1.副标题(非VIP和VIP通用)
        viewBinding.tvVipSubTitle.run {
            text = data.vipGradeInfo.subTitle.getFTHtmlFormatValue()
            isVisible = data.vipGradeInfo.subTitle.isNotNullOrEmptyOrBlank()
        }

    }

    private fun displayVipLevelTitleViews(data: VipDetailLevelCardData) {
        // The title wins over unlockTitle. For example, a blank title with a non-blank unlockTitle
        // shows only tvVipUnlockTitle, and both blank hide flTaskTitle.
        data.vipGradeInfo.takeIf {
            it.title.isNotNullOrEmptyOrBlank() || it.unlockTitle.isNotNullOrEmptyOrBlank()
        }?.let {
            viewBinding.flTaskTitle.isVisible = true
            if (it.title.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvVipTitle.run {
                    isVisible = true
                    text = it.title.getFTHtmlFormatValue()
                }
                viewBinding.tvVipUnlockTitle.isVisible = false
            } else {
                viewBinding.tvVipTitle.isVisible = false
                viewBinding.tvVipUnlockTitle.run {
                    isVisible = true
                    text = it.unlockTitle.getFTHtmlFormatValue()
                }
            }
        } ?: kotlin.run {
            viewBinding.flTaskTitle.isVisible = false
        }
    }

    private inner class VipLevelCardViewStyleDrawerFactory :
        VipLevelCardViewStyleDrawer.Factory {
        override fun create(
            level: Int,
            openVipLevel: Boolean,
            viewBinding: VipDetailLevelCardLayoutBinding
        ): VipLevelCardViewStyleDrawer {
            // A card that is not open always gets normal styling whatever its level. An open card
            // gets silver styling only for VIP_SILVER, and every other level, including the
            // non-VIP fallback, gets gold.
            return if (!openVipLevel) {
                VipNormalLevelCardViewStyleDrawer(viewBinding)
            } else {
                if (level == VipLevelEnum.VIP_SILVER.level) {
                    VipSilverLevelCardViewStyleDrawer(viewBinding)
                } else {
                    VipGoldLevelCardViewStyleDrawer(viewBinding)
                }
            }
        }
    }


}
