/*
 * Supplies request header values from ListenerWrapper.dataProvider. When the provider is absent,
 * or a getter returns null, Optional.map yields empty and the fallback is used. The fallback is an
 * empty string for most headers and the language of LanguageTypeEnum.ZH for the language header.
 * The time zone comes from the device instead of the provider.
 */
package ca.jalvabex.android.im.common.net.utils;

import ca.jalvabex.android.im.api.IDataProvider;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.business.enu.LanguageTypeEnum;

import java.util.Optional;
import java.util.TimeZone;

public class HeaderUtils {


    public static String getBizSource() {

        return Optional.ofNullable(ListenerWrapper.dataProvider).map(iDataProvider -> iDataProvider.getBizSource()).orElseGet(()->"");
    }

    public static String getCountryCode() {
        return Optional.ofNullable(ListenerWrapper.dataProvider).map(iDataProvider -> iDataProvider.getCountyCode()).orElseGet(()->"");
    }


    public static String getLanguage() {
        // The only getter whose fallback is not empty, so the language header always carries a
        // language value.
        return Optional.ofNullable(ListenerWrapper.dataProvider).map(iDataProvider -> iDataProvider.getLanguageType()).orElseGet(()->LanguageTypeEnum.ZH.getLanguage());
    }
    
 
    public static String getIdToken() {
        return Optional.ofNullable(ListenerWrapper.dataProvider).map(iDataProvider -> iDataProvider.getToken()).orElseGet(()->"");
    }


    public static String getRefreshToken() {
        return Optional.ofNullable(ListenerWrapper.dataProvider).map(iDataProvider -> iDataProvider.getRefreshToken()).orElseGet(()->"");
    }
    
    public static String getAppVersion() {
        return Optional.ofNullable(ListenerWrapper.dataProvider).map(iDataProvider -> iDataProvider.getAppVersion()).orElseGet(()->"");
    }

    /**
     * Returns the device default zone ID, for example "America/Toronto", and an empty string if no
     * default zone is returned.
     */
    public static String getPhoneTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone != null) {
            return timeZone.getID();
        }
        return "";
    }
}
