/*
 * Chooses the asset file name for area data: the str_area_type string resource, or AREA_CH when
 * the Context is null.
 */
package ca.jalvabex.common.area;

import android.content.Context;

import ca.jalvabex.common.R;

/**
 * 存储区域化资源语言使用的工具类：根据资源配置文件中的type内容决定
 *
 */
public class AreaLanguageUtils {
    /***
     * 获取当前App中配置资源文件语言type
     */
    public static String getAreaLanguage(Context mContext) {
        if (mContext == null) {
            return AREA_CH;
        }
        return mContext.getString(R.string.str_area_type);
    }

    public static final String AREA_CH = "zh_area";

    private AreaLanguageUtils() {

    }
}
