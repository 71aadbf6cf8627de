package com.ca.jalvabex.customer.app.homev2.cache;

import android.text.TextUtils;

import ca.jalvabex.android.cache.sp.CacheUtils;
import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.common.base.BaseApplication;

import com.ca.jalvabex.customer.dao.cities.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular cities last received, kept on disk per app language (their names are in it), so the
 * unopened-city page can show them before the request returns.
 */
public class HomeHotCitiesCacheUtil {

    private static final String HOME_HOT_CITIES_DATA = "HOME_HOT_CITIES_DATA";

    private HomeHotCitiesCacheUtil() {
    }

    public static HomeHotCitiesCacheUtil getInstance() {
        return SingleTon.INSTANCE;
    }

    private static class SingleTon {
        private static final HomeHotCitiesCacheUtil INSTANCE = new HomeHotCitiesCacheUtil();
    }

    private String key() {
        return InternationalLanguageManager.Companion.getInstance().getCachedLanguageType(BaseApplication.getApplication());
    }

    public void setHotCitiesData(List<CityEntity> cities) {
        String json = JsonParseUtils.parseObjectToJson(cities);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        CacheUtils.getCache(HOME_HOT_CITIES_DATA).put(key(), json);
    }

    /**
     * An empty list when nothing is cached.
     */
    public List<CityEntity> getCacheHotCitiesData() {
        String json = CacheUtils.getCache(HOME_HOT_CITIES_DATA).getString(key());
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JsonParseUtils.parseArrayJson(json, CityEntity.class);
    }
}
