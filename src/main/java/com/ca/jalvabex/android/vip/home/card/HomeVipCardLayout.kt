/*
 * Shows the home VIP card in a constraint layout that inflates VipHomeCardLayoutBinding. It hides
 * itself when given null data and otherwise styles and fills the card. Styling is delegated to a
 * HomeVipCardViewStyleDrawer chosen by level through a factory. The chosen drawer is kept in a
 * field so that the progress bar's callback can later recolour the end label. initData draws the
 * style first and then binds the title and progress, so the drawer already exists when the
 * progress view is updated.
 */
package com.ca.jalvabex.android.vip.home.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.databinding.VipHomeCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.widgets.VipProgressData
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean
import com.ca.jalvabex.model.vip.constants.VipLevelEnum
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum

class HomeVipCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipHomeCardLayoutBinding, HomeMemberTaskInfoBean>(
    context,
    attrs,
    defStyleAttr
) {
    private var vipCardViewStyleDrawer: HomeVipCardViewStyleDrawer? = null

    /**
     * The silver level maps to the silver drawer. Any other value, including an unknown level,
     * falls through to the gold drawer.
     */
    private val vipCardViewStyleDrawerFactory: HomeVipCardViewStyleDrawer.Factory =
        HomeVipCardViewStyleDrawer.Factory { level: Int ->
            if (level == VipLevelEnum.VIP_SILVER.level) {
                return@Factory HomeSilverVipCardViewStyleDrawer(viewBinding)
            } else {
                return@Factory HomeGoldVipCardViewStyleDrawer(viewBinding)
            }
        }

    override fun createViewBinding(): VipHomeCardLayoutBinding =
        VipHomeCardLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // 设置内边距
        val padding = 10.dp2px()
        setPadding(padding,padding,padding,padding)
    }

    /**
     * Null data sets the card to GONE and leaves the previous drawer and bound values in place.
     * Non-null data makes the card visible and rebuilds both the style and the content.
     */
    override fun initData(data: HomeMemberTaskInfoBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            // 按VIP等级绘制UI样式
            drawViewStyle()
            // 控制UI展示
            displayVipCardViews(data)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 组件支持控制国际化字体
     */
    fun openAutoLanguageFont() {
        viewBinding.tvVipCardTitle.setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
        viewBinding.ivMore.setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
        viewBinding.progressBarUiVip.openAutoLanguageFont()
    }

    private fun drawViewStyle() {
        // The level is read from the base class's viewData, not from the initData argument. If
        // viewData or its vipGrade is null, the gold level is used. A new drawer is created on
        // every call.
        val viewData = this.viewData
        vipCardViewStyleDrawer =
                vipCardViewStyleDrawerFactory.create(
                        viewData?.vipGrade ?: VipLevelEnum.VIP_GOLD.level
                )
        vipCardViewStyleDrawer?.drawStyle()
    }

    private fun displayVipCardViews(data: HomeMemberTaskInfoBean) {
        displayCardTitleView(data)
        displayVipProgressView(data)
    }

    private fun displayCardTitleView(data: HomeMemberTaskInfoBean) {
        viewBinding.tvVipCardTitle.text = data.title
    }

    private fun displayVipProgressView(data: HomeMemberTaskInfoBean) {
        // With no vipConsumeTask, null is passed to the progress view. Otherwise current and end
        // also become the display strings; for example, current 350 and end 1000 yield the texts
        // "350" and "1000". The callback reads vipCardViewStyleDrawer only when it is invoked, so
        // it uses whichever drawer is current at that moment.
        viewBinding.progressBarUiVip.updateViewWithData(data.vipConsumeTask?.let {
            VipProgressData(
                    it.start, it.end, it.current, it.current.toString(),
                    it.end.toString(), it.startDesc, it.endDesc
            ) { _, isEnd -> vipCardViewStyleDrawer?.drawVipProgressEndStyle(isEnd) }
        })
    }
}
