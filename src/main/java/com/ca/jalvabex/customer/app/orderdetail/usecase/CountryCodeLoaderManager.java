/*
 * Forwards country-code lookups to the shared AreaInfoLoader instance: loading the grouped country
 * list, or finding one entry by code or by name. Each method returns that loader's Observable as
 * it is, and this class keeps no state of its own.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase;

import android.content.Context;

import ca.jalvabex.common.area.AreaInfoLoader;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.area.model.CountryCodeGroupBean;
import ca.jalvabex.android.widgets.selectcountry.service.SimpleOptional;

import io.reactivex.Observable;

import java.util.List;

/**
 * 该工具类已废弃，请勿再使用~~~
 */
@Deprecated
public final class CountryCodeLoaderManager {

    private CountryCodeLoaderManager() {
    }

    public static CountryCodeLoaderManager getInstance() {
        return CountryCodeLoaderManager.SingleTon.INSTANCE;
    }

    public Observable<List<CountryCodeGroupBean>> load(Context context) {
        return AreaInfoLoader.getInstance().load(context);
    }

    public Observable<SimpleOptional<CountryCodeBean>> findCountryByCode(Context context, String code) {
        return AreaInfoLoader.getInstance().findItemByCountryCode(context, code);
    }

    public Observable<SimpleOptional<CountryCodeBean>> findCountryCodeByName(Context context, String countryName) {
        return AreaInfoLoader.getInstance().findItemByCountryName(context, countryName);
    }

    /**
     * Holder class: the JVM initializes it, and so creates INSTANCE, only on the first getInstance
     * call. Class initialization makes that creation happen once, even across threads.
     */
    private static class SingleTon {
        private static final CountryCodeLoaderManager INSTANCE = new CountryCodeLoaderManager();
    }
}
