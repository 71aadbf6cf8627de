/*
 * Applies tab bar updates from Flutter to the host activity for the DIAN_PING or LOCAL_LIFE
 * module. executeInner checks businessType and requires a non-empty "params" map, reporting an
 * HBEnvException and returning early otherwise. It then runs convertTabBarData and
 * convertTabBarBubbleData in that order. The first builds a HomeTabBean from each non-empty
 * "publish" and "custom" entry under "tabsInfo". The second builds a HomeTabBubbleBean from
 * "bubbleInfo". Each bean is passed to the activity as OnWMTabChangeListener. Success is returned
 * even when those sub-maps are absent or the activity is not a listener.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.flutter

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.common.ui.R

import com.ca.jalvabex.customer.app.main.view.fragments.OnWMTabChangeListener
import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.HomeTabBubbleBean
import com.ca.jalvabex.model.common.TabEnums
import com.ca.jalvabex.model.common.findAppModuleEnums
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 更新点评和本地生活页面中TabBar中的tabs数据
 */
@Plugin(methods = ["flutterTabbarUpdate"])
class FlutterTabBarUpdatePlugins : HBAsyncPluginImpl() {

    /**
     * Nesting of the incoming data: businessType and params sit at the top level. bubbleInfo and
     * tabsInfo sit inside params. publish and custom sit inside tabsInfo.
     */
    companion object {
        private const val KEY_PARAM_BUSINESS_TYPE = "businessType" // 参数-业务类型
        private const val KEY_PARAM = "params" // 参数-tab数据
        private const val KEY_BUBBLE_INFO = "bubbleInfo" // 参数-气泡数据
        private const val KEY_TABS_INFO = "tabsInfo" // 参数-底部tab数据

        private const val KEY_PARAM_PUBLISH = "publish"
        private const val KEY_PARAM_CUSTOM = "custom"
    }

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback
    ) {
        // 1. 获取当前参数所属模块
        val businessType = findAppModuleEnums(params?.get(KEY_PARAM_BUSINESS_TYPE).toString())
        // As with the badge update, a missing businessType is looked up as the string "null".
        // Anything other than these two modules ends the call with an error.
        if (businessType != AppModuleEnums.DIAN_PING
            && businessType != AppModuleEnums.LOCAL_LIFE
        ) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBEnvException.of(protocol, "businessType is error, params = $businessType")
            )
            return
        }

        // 2. 获取tab的和气泡数据
        val bizParams = params?.get(KEY_PARAM) as? Map<*, *>

        // This one check covers three cases: a missing params entry, a value that is not a map
        // (the safe cast yields null), and an empty map.
        if (bizParams.isNullOrEmpty()) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBEnvException.of(protocol, "tabbar params is empty")
            )
            return
        }

        // 3. 处理tab数据
        convertTabBarData(businessType, bizParams)

        // 4.处理底部按钮气泡数据
        convertTabBarBubbleData(businessType, bizParams)

        // 5.返回表成功标识
        callback?.callback(
            handleCallback,
            HBResultEntity.success()
        )
    }

    /**
     * 处理点评/本地生活页面底部气泡UI渲染数据
     * @param appModuleEnums 当前点评和本地生活数据回传类型
     * @param paramJson 原始数据
     */
    private fun convertTabBarBubbleData(
        appModuleEnums: AppModuleEnums,
        paramJson: Map<*, *>
    ) {
        (paramJson[KEY_BUBBLE_INFO] as? Map<*, *>)?.let { bubbleDataMap ->
            val host = activity as? OnWMTabChangeListener
            // The bubble is forwarded only when bubbleInfo is a map. Fields missing from it become
            // empty strings in createBubbleBean.
            host?.onUpdateTabBarBubble(appModuleEnums, createBubbleBean(bubbleDataMap))
        }
    }

    /**
     * 处理点评/本地生活页面底部tab数据
     * @param appModuleEnums 当前点评和本地生活数据回传类型
     * @param paramJson 原始数据
     */
    private fun convertTabBarData(appModuleEnums: AppModuleEnums, paramJson: Map<*, *>) {
        // 1. 获取tab数据
        val tabData = paramJson[KEY_TABS_INFO] as? Map<*, *>
        // Without a tabsInfo map no tab is updated, yet executeInner still reports success.
        tabData?.let {
            val host = activity as? OnWMTabChangeListener

            // 5. 处理发布tab
            (it[KEY_PARAM_PUBLISH] as? Map<*, *>)?.takeIf { pbMap -> !pbMap.isNullOrEmpty() }
                ?.let { map ->
                    val uiBean =
                        createHomeTabBean(
                            TabEnums.FlutterPublish,
                            map,
                            appModuleEnums
                        )
                    // Publish and custom each trigger their own onUpdateTabBarItem call, publish
                    // first. An empty or non-map entry is skipped without affecting the other.
                    host?.onUpdateTabBarItem(appModuleEnums, uiBean)
                }

            // 6.处理运营配置的tab
            (it[KEY_PARAM_CUSTOM] as? Map<*, *>)?.takeIf { pbMap -> !pbMap.isNullOrEmpty() }
                ?.let { map ->
                    val uiBean =
                        createHomeTabBean(
                            TabEnums.FlutterCustom,
                            map,
                            appModuleEnums
                        )
                    host?.onUpdateTabBarItem(appModuleEnums, uiBean)
                }


        }
    }

    /**
     * 根据气泡json数据创建气泡UI数据
     * @param bubbleData 气泡json数据
     */
    private fun createBubbleBean(bubbleData: Map<*, *>): HomeTabBubbleBean {
        // A value that is not a String, such as a number, becomes "" just like a missing key.
        val bubbleLink = bubbleData["appBottomPublishBubbleLink"] as? String ?: ""
        val bubbleImage = bubbleData["appBottomPublishBubbleImage"] as? String ?: ""
        val bubbleImageSpec = bubbleData["appBottomPublishBubbleImageSpec"] as? String ?: ""
        return HomeTabBubbleBean(bubbleLink,bubbleImage,bubbleImageSpec)
    }

    /**
     * 创建tab数据
     * @param type 当前tab的类型
     * @param tabData tab原始数据
     * @param appModuleEnums 当前点评和本地生活数据回传类型
     */
    private fun createHomeTabBean(
        type: TabEnums,
        tabData: Map<*, *>,
        appModuleEnums: AppModuleEnums,
    ): HomeTabBean {
        val title = tabData["title"] as? String ?: ""
        val icon = tabData["iconUrl"] as? String ?: ""
        val subscriptUrl = tabData["subscriptUrl"] as? String ?: ""
        val link = tabData["link"] as? String ?: ""
        val defIcon = createDefaultTabIcon(type, appModuleEnums)

        // The same title fills both _title and _selectedTitle, so the label does not change with
        // selection. iconRes carries the module-specific default from createDefaultTabIcon
        // alongside the remote iconUrl.
        return HomeTabBean(
            type = type,
            _title = title,
            _selectedTitle = title,
            iconUrl = icon,
            iconRes = defIcon,
            subscriptUrl = subscriptUrl,
            link = link
        )
    }

    /**
     * 针对不同模块设置点评和本地生活tab默认未选中的icon
     * @param tabEnum 类型
     * @param appModuleEnums 当前点评和本地生活数据回传类型
     */
    private fun createDefaultTabIcon(
        tabEnum: TabEnums,
        appModuleEnums: AppModuleEnums
    ): Int {
        // The module and tab type are matched as a pair; for example, LOCAL_LIFE with
        // FlutterPublish gives the publish-post icon. executeInner admits only these two modules
        // and convertTabBarData passes only these two tab types, so calls from this class always
        // hit one of the four pairs. Any other pair returns 0.
        return when (appModuleEnums to tabEnum) {

            AppModuleEnums.LOCAL_LIFE to TabEnums.FlutterPublish -> R.drawable.ui_flutter_home_tab_publish_post_icon
            AppModuleEnums.DIAN_PING to TabEnums.FlutterPublish -> R.drawable.ui_flutter_home_tab_publish_note_icon
            AppModuleEnums.LOCAL_LIFE to TabEnums.FlutterCustom -> R.drawable.ui_flutter_home_tab_service_unselected_icon
            AppModuleEnums.DIAN_PING to TabEnums.FlutterCustom -> R.drawable.ui_flutter_home_tab_group_unselected_icon
            else -> 0
        }
    }


}
