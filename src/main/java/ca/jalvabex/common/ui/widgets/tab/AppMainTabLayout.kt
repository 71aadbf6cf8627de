/*
 * Hosts three home tab bars from one binding and shows at most one, picked from the app module
 * list in the search config for the cached language. Every HomeTabAdapter call goes to the WM bar
 * alone, whichever bar is visible. A null list in initData leaves the bars untouched and skips the
 * module switch.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.MainTabBean
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.databinding.UiAppMainTabLayoutBinding

import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.TabEnums

class AppMainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportShadowConstraintLayout<UiAppMainTabLayoutBinding, List<HomeTabBean>>(
    context,
    attrs,
    defStyleAttr
),
    HomeTabAdapter {

    private companion object {
        /**
         * Fallback WM module entry with empty titles. It is passed to the config lookup, and used
         * alone when no config is cached.
         */
        private val defTabList = MainTabBean(
            tab = AppModuleEnums.WM.value,
            title = "",
            subTitle = "",
        )
    }

    /**
     * Resolves the module list: the config result when both the config and its list exist, else a
     * one-item list holding the WM default.
     */
    private fun getSupportAppModule(): List<MainTabBean> {
        val language = InternationalLanguageManager.instance
            .getCachedLanguageType(context)
        val searchConfig = ApplicationMemory.getInstance().getSearchConfigData()
        val list = searchConfig?.getMainTabList(language, defTabList)
        return list ?: listOf(defTabList)
    }


    override fun createViewBinding() =
        UiAppMainTabLayoutBinding.inflate(context.getInflater(), this)


    override fun initViews() {
        // Lets child views draw past this layout's bounds and into its padding instead of being
        // clipped.
        clipChildren = false
        clipToPadding = false
    }

    override fun initData(data: List<HomeTabBean>?) {
        if (data == null) {
            return
        }
        // Data reaches the WM bar before the module is chosen. firstNotNullOf throws
        // NoSuchElementException if no entry has a non-null type, so the first entry with a type
        // wins.
        wmAppBarLayout.updateViewData(data)
        val type = getSupportAppModule().firstNotNullOf { it.type }
        setCurrentTabLayout(type)
    }

    fun setCurrentTabLayout(appModuleEnums: AppModuleEnums) {
        // Keeps at most one bar visible. FLASH_SALE hides all three, leaving no tab bar on screen.
        when (appModuleEnums) {
            //外卖
            AppModuleEnums.WM -> {
                wmAppBarLayout.visibility = VISIBLE
                dpAppBarLayout.visibility = GONE
                localLifeAppBarLayout.visibility = GONE

            }
            //点评
            AppModuleEnums.DIAN_PING -> {
                wmAppBarLayout.visibility = GONE
                dpAppBarLayout.visibility = VISIBLE
                localLifeAppBarLayout.visibility = GONE

            }
            // 本地生活
            AppModuleEnums.LOCAL_LIFE -> {
                wmAppBarLayout.visibility = GONE
                dpAppBarLayout.visibility = GONE
                localLifeAppBarLayout.visibility = VISIBLE
            }
            AppModuleEnums.FLASH_SALE -> {
                wmAppBarLayout.visibility = GONE
                dpAppBarLayout.visibility = GONE
                localLifeAppBarLayout.visibility = GONE
            }
        }
    }


    val wmAppBarLayout: WMHomeTabLayout
        get() = viewBinding.wmTabLayout

    val dpAppBarLayout: DPHomeTabLayout
        get() = viewBinding.reviewsTabLayout

    val localLifeAppBarLayout: LLHomeTabLayout
        get() = viewBinding.localLifeTabLayout

    /**
     * This and the calls below go to the WM bar only, even while the DP or local-life bar is
     * showing.
     */
    override fun setCurrentTab(tab: TabEnums, isNotify: Boolean) {
        wmAppBarLayout.setCurrentTab(tab, isNotify)
    }

    override fun setCurrentTab(position: Int, isNotify: Boolean) {
        wmAppBarLayout.setCurrentTab(position, isNotify)
    }

    override fun setTabBadgeVisible(tab: TabEnums, badge: Int) {
        wmAppBarLayout.setTabBadgeVisible(tab, badge)
    }

    override fun updateViewData(data: List<HomeTabBean>) {
        wmAppBarLayout.updateViewData(data)
    }

    override fun updateItemTab(tab: TabEnums, block: (HomeTabBean) -> Unit) {
        wmAppBarLayout.updateItemTab(tab, block)
    }

    /**
     * Returns the selected WM tab's enum constant name, or null when nothing is selected or its
     * type is null.
     */
    fun getCurrentTabType(): String? {
        val homeTabBean = wmAppBarLayout.findSelectedTab()
        return homeTabBean?.type?.name
    }

}
