/*
 * Stores the home tab bar list as JSON in a key-value cache named by HOME_TAB_BAR_DATA_V2, under
 * the key from GeneralKeyKt.getGeneralVersionKey(). Writing serializes the list. Reading parses
 * the stored string back into TabBarBean objects. getPickupTabBizIcon scans that parsed list to
 * find the icon for a business type.
 */
package ca.jalvabex.common.cache;

import android.text.TextUtils;

import ca.jalvabex.android.cache.sp.CacheUtils;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.entity.TabBarBean;
import ca.jalvabex.common.utils.GeneralKeyKt;

import java.util.ArrayList;
import java.util.List;

public class HomeTabBarCacheUtilV2 {

    /**
     * The constant's name ends in V2 but its value ends in V3, and the value is the cache name
     * actually used.
     */
    private final static String HOME_TAB_BAR_DATA_V2 = "HOME_TAB_BAR_DATA_V3";

    private HomeTabBarCacheUtilV2() {
    }

    public static HomeTabBarCacheUtilV2 getInstance() {
        return HomeTabBarCacheUtilV2.SingleTon.INSTANCE;
    }

    /**
     * 设置导航栏数据缓存
     *
     * @param list
     */
    public void setHomeTabBarListData(List<TabBarBean> list) {
        String tabBarJson = JsonParseUtils.parseObjectToJson(list);
        // An empty serialization is not written, so the previously cached value is kept rather
        // than cleared.
        if (TextUtils.isEmpty(tabBarJson)) {
            return;
        }
        CacheUtils.getCache(HomeTabBarCacheUtilV2.HOME_TAB_BAR_DATA_V2).put(GeneralKeyKt.getGeneralVersionKey(), tabBarJson);
    }

    /**
     * 获取本地存储的导航栏数据
     * @warn ** 不可对外使用 **
     * @return
     */
    private String getLocalHomeTabBarData(){
        return CacheUtils.getCache(HOME_TAB_BAR_DATA_V2).getString(GeneralKeyKt.getGeneralVersionKey());
    }

    /**
     * 获取导航栏数据缓存
     *
     * @return
     */
    public List<TabBarBean> getLocalHomeTabBarListData() {
        // Returns a new empty list when nothing is stored. Otherwise it returns whatever
        // parseArrayJson produces.
        List<TabBarBean> tabBarList = new ArrayList<>();
        String localTabBarData = getLocalHomeTabBarData();
        if (TextUtils.isEmpty(localTabBarData)) {
            return tabBarList;
        }
        return JsonParseUtils.parseArrayJson(localTabBarData, TabBarBean.class);
    }

    /**
     * 获取当前业务类型的图标
     * @param bizType 业务类型
     * @return
     */
    public String getPickupTabBizIcon(String bizType){
        // Each call reads and parses the cache again. It returns the icon of the first non-null
        // entry whose type matches, or "" when there is no list or no match. Because of
        // TextUtils.equals, a null bizType matches an entry whose type is null.
        List<TabBarBean> tabBarList = getLocalHomeTabBarListData();
        if(CollectionUtils.checkCollectionEmpty(tabBarList)){
            return "";
        }
        for (TabBarBean bean : tabBarList) {
            if(bean == null){
                continue;
            }
            String type = bean.getType();
            if(TextUtils.equals(type, bizType)){
                return bean.getBizIcon();
            }
        }
        return "";
    }

    private static class SingleTon {
        private static final HomeTabBarCacheUtilV2 INSTANCE = new HomeTabBarCacheUtilV2();
    }



}
