/*
 * Maps a Context to the asset file name of the country list, read from the string resource
 * ft_str_area_type so the file follows the app's resources. A null context gets AREA_CH.
 */
package ca.jalvabex.android.widgets.selectcountry.service;

import android.content.Context;

import jalvabex.app.android.widgets.R;

/**
 * <pre>
 *     desc   : area language
 * </pre>
 */

public class AreaLanguageUtils {
    private AreaLanguageUtils() {
    }

    public final static String AREA_CH = "zh_area";

    /**
     * 获取国家地区语言文件名称
     *
     * @param context 上下文
     */
    public static String getAreaLanguage(Context context) {
        if (context == null){
            return AREA_CH;
        }
        return context.getString(R.string.ft_str_area_type);
    }
}
