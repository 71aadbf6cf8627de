/*
 * Builds a five-tab navigation bar on top of BaseFlutterTabLayout and draws each tab through an
 * inner adapter. The default tabs come from a string-array resource, paired by index with the
 * type, icon and link lists in the companion object. The adapter's callbacks pass clicks,
 * scroll-to-top taps and link taps to the listeners held by the base class, and each click is also
 * logged as an analytics event. Whenever the bubble data or the view's visibility changes, the
 * publish popup is offered again; it is dismissed when the bar is hidden or detached.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.gone
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.visible
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiFlutterHomeLlTabItemLayoutBinding
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.HomeTabBubbleBean
import com.ca.jalvabex.model.common.TabEnums
import org.jetbrains.anko.backgroundDrawable

/**
 * 本地生活导航栏
 */
class LLHomeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFlutterTabLayout(context, attrs, defStyleAttr) {

    /**
     * One drawable, an oval 56dp on each side, is set as the background of every bound publish
     * icon, so any change made to it shows on all of them.
     */
    private val whiteCircle: GradientDrawable = shapeDrawable {
        shape = GradientDrawable.OVAL
        setSize(56.dp2px(), 56.dp2px())
        color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
    }

    /**
     * The click callback passes the previous tab's type (null when there is none) and the tapped
     * tab's type. Null links are dropped before linkActionListener is called. breakBlock returns
     * true only for types listed by breakTabList.
     */
    override fun createAdapter() = LLHomeTabAdapter(
        clickListener = { _, data, bean ->
            listener?.onTabSelected(bean?.type, data.type)
        },
        toTopListener = { _, data ->
            toTopListener?.onTabScrollTopClick(data.type)
        },
        linkClickListener = { _, data, link ->
            link?.let { linkActionListener?.onLinkTabClick(data.type, it) }
        },
        breakBlock = { _, data ->
            breakTabList().contains(data.type)
        }
    )

    override fun createTabData(): List<HomeTabBean> {
        val titles = context.resources.getStringArray(R.array.ui_flutter_local_home_tab_list)
        // Title i is paired with entry i of each companion list. For example, index 2 gives
        // FlutterPublish, the publish-post icon and the publish-select link. All three lists have
        // five entries, so the string array must not have more than five titles, or the lookup
        // goes out of range.
        val defaultTabs = titles.mapIndexed { index, localTitle ->
            val links = DEFAULT_LOCAL_LINKS[index]
            val type = DEFAULT_LOCAL_TABS[index]
            val icon = DEFAULT_LOCAL_ICONS[index]
            HomeTabBean(
                type = type,
                //兜底tab使用固定资源
                iconRes = icon,
                _title = localTitle,
                _selectedTitle = localTitle,
                link = links
            )
        }
        return defaultTabs.toMutableList()
    }


    /**
     * Every default type except Home is listed here. A new list is built on each call, and this
     * runs once for every breakBlock check.
     */
    override fun breakTabList(): List<TabEnums> {
        return mutableListOf(
            TabEnums.FlutterCustom,
            TabEnums.FlutterPublish,
            TabEnums.FlutterMessage,
            TabEnums.Account
        )
    }

    /**
     * Showing the bar can bring the bubble back, and hiding it dismisses the bubble.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        showBubbleView()
    }

    override fun updateBubbleData(data: HomeTabBubbleBean) {
        super.updateBubbleData(data)
        showBubbleView()
    }

    private fun showBubbleView() {
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window, so a visible bar inside a hidden parent dismisses the popup.
        if (visibility == VISIBLE && isShown) {
            // The close callback clears the data before it notifies the listener. The click
            // callback does nothing when the link is null or blank, and in that case the data is
            // kept.
            HomeLLPublishPopupWindow.showIfNeeded(context, bubbleData, {
                clearBubbleData()
                bubbleClickListener?.onTabBubbleCloseClick()
            }, {
                bubbleData?.link?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { link ->
                    clearBubbleData()
                    bubbleClickListener?.onTabBubbleClick(link)
                }
            })
        } else {
            HomeLLPublishPopupWindow.dismissPopup()
        }
    }

    /**
     * After this, later showBubbleView calls pass null instead of the bubble that was already
     * closed or clicked.
     */
    fun clearBubbleData() {
        bubbleData = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing here keeps the popup from staying up after the bar has left its window.
        HomeLLPublishPopupWindow.dismissPopup()
    }


    inner class LLHomeTabAdapter(
        clickListener: ((View, HomeTabBean, HomeTabBean?) -> Unit),
        toTopListener: ((View, HomeTabBean) -> Unit),
        linkClickListener: ((View, HomeTabBean, String?) -> Unit),
        breakBlock: ((View, HomeTabBean) -> Boolean),
    ) : BaseFlutterHomeTabAdapter(
        clickListener = clickListener,
        toTopListener = toTopListener,
        linkClickListener = linkClickListener,
        breakBlock = breakBlock,
    ) {
        override fun createClick(view: View?, position: Int) {
            super.createClick(view, position)
            // The base click handling runs first. The event is only sent when checkPosition
            // accepts the index, and it reads the title from tabs at the moment of the click.
            if (tabs.checkPosition(position)) {
                val model = tabs[position]
                AnalyticsManager.growingIOServer.event(
                    AnalyticsEvent.create(
                        "LocalLifeHomePageTabClick",
                        //当前点击的tab的名称
                        mutableMapOf("title" to model.title)
                    )
                )
            }
        }

        override fun onCreateView(layout: AdapterLinearlayout, position: Int): View {
            val view = UiFlutterHomeLlTabItemLayoutBinding.inflate(layout.context.getInflater()).root
            // The position is captured when the view is created, so a click always reports this
            // slot's index, whichever item is bound to it later.
            view.onNoDoubleClickListener {
                createClick(it, position)
            }
            return view
        }

        override fun onBindView(layout: AdapterLinearlayout, view: View, position: Int) {
            val binding = UiFlutterHomeLlTabItemLayoutBinding.bind(view)
            // A null item leaves the view exactly as it was last bound.
            val data = getItem(position) ?: return
            binding.run {
                // The background and selection state are set again on every bind, because views
                // are reused across positions.
                ivPublish.backgroundDrawable = whiteCircle
                root.isSelected = data.isSelected
                // The publish tab shows only the round image and hides the whole icon-and-title
                // block. A remote iconUrl takes priority over the bundled iconRes.
                if (data.isPublishTab()) {
                    ivPublish.visible()
                    if (data.iconUrl.isNotNullOrEmptyOrBlank()) {
                        ivPublish.loadThumbnail(data.iconUrl)
                    } else {
                        ivPublish.setImageResource(data.iconRes)
                    }
                    clTab.gone()
                } else {
                    ivPublish.gone()
                    clTab.visible()
                    tvTabTitle.text = data.title
                    if (data.iconUrl.isNotNullOrEmptyOrBlank()) {
                        ivTabIcon.loadThumbnail(data.iconUrl)
                    } else {
                        ivTabIcon.setImageResource(data.iconRes)
                    }
                    // The red dot and the corner mark are reset on every bind, so a reused view
                    // never keeps a badge from an earlier item.
                    ivCustomRedPoint.visibility =
                        if (data.isDisplayBadge()) View.VISIBLE else View.GONE
                    if (data.subscriptUrl.isNotNullOrEmptyOrBlank()) {
                        ivCornerMark.loadThumbnail(data.subscriptUrl)
                        ivCornerMark.visible()
                    } else {
                        ivCornerMark.gone()
                    }
                }
            }
        }
    }


    companion object {
        /**
         * These paths are appended to the same scheme prefix to build three of the five default
         * links. The home and message tabs use empty links instead.
         */
        private const val LOCAL_LIFE_ALL_SERVICE_PATH = "/all-category"
        private const val LOCAL_LIFE_PUBLISH_PATH = "/publish-select"
        private const val LOCAL_LIFE_MINE_PATH = "/mine"

        /**
         * 本地生活首页默认的 TabType
         */
        private val DEFAULT_LOCAL_TABS: List<TabEnums> =
            listOf(
                TabEnums.Home,//本地生活首页默认
                TabEnums.FlutterCustom,//全部服务
                TabEnums.FlutterPublish,//发布
                TabEnums.FlutterMessage,//信息
                TabEnums.Account//我的
            )

        /**
         * 本地生活首页默认的 icon 资源
         */
        private val DEFAULT_LOCAL_ICONS = listOf(
            R.drawable.ui_flutter_home_tab_home_selected,
            R.drawable.ui_flutter_home_tab_service_unselected_icon,
            R.drawable.ui_flutter_home_tab_publish_post_icon,
            R.drawable.ui_flutter_home_tab_message_unselected,
            R.drawable.ui_flutter_home_tab_account_unselected
        )

        /**
         * 本地生活首页默认的 links
         */
        private val DEFAULT_LOCAL_LINKS = listOf(
            "",//本地生活首页默认
            assembleFlutterLinkQuery(
                "jalvabex://locallife$LOCAL_LIFE_ALL_SERVICE_PATH",
                "0"
            ),//全部服务
            assembleFlutterLinkQuery("jalvabex://locallife$LOCAL_LIFE_PUBLISH_PATH"),//发布
            "",//信息
            assembleFlutterLinkQuery("jalvabex://locallife$LOCAL_LIFE_MINE_PATH")//我的
        )
    }

}
