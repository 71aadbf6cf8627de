/*
 * Rebuilds a country's city list from a JSON snapshot stored in the app database. getCitiesCache
 * parses the stored array of per-country lists and takes the cities of the first entry whose
 * country code matches. covertData then maps each CityBean to a CityEntity.
 */
package com.ca.jalvabex.customer.manager;

import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.common.dao.AppDatabase;

import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.dao.cities.CityEntity;
import com.ca.jalvabex.model.address.CityBean;
import com.ca.jalvabex.model.address.CityListBean;

import java.util.ArrayList;
import java.util.List;

public class CityListManager {

    public static List<CityEntity> getCitiesCache(String countryCode){
        List<CityEntity> result = new ArrayList<>();
        List<CityListBean> cityListBeanList = JsonParseUtils.parseArrayJson(AppDatabase.getInstance(FTApplication.getApp()).cityBeanDao().queryCityListJsonById(), CityListBean.class);
        List<CityBean> cityBeanList = new ArrayList<>();
        for (CityListBean cityListBean : cityListBeanList) {
            // TextUtils.equals treats two nulls as equal, so a null countryCode matches an entry
            // whose code is null. A code with no match yields an empty list.
            if (TextUtils.equals(cityListBean.getCountryCode(), countryCode)){
                cityBeanList.addAll(cityListBean.getCities());
                // Stops at the first match: if two entries both have code CA, only the first one's
                // cities are returned.
                break;
            }
        }
        for (CityBean cityBean : cityBeanList) {
            result.add(covertData(cityBean));
        }
        return result;
    }

    private static CityEntity covertData(CityBean cityBean){
        // Copies the seven listed fields one to one from the bean into a new entity.
        CityEntity cityEntity = new CityEntity();
        cityEntity.city = cityBean.getCity();
        cityEntity.country_code = cityBean.getCountryCode();
        cityEntity.letter = cityBean.getLetter();
        cityEntity.lat = cityBean.getLat();
        cityEntity.lng = cityBean.getLng();
        cityEntity.wechat_id = cityBean.getWechatId();
        cityEntity.state = cityBean.getState();
        return cityEntity;
    }
}
