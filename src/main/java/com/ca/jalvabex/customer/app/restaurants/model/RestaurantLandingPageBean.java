/*
 * Adds analytics parameters to the information list: getGioMap collects the restaurant ids and
 * goods ids from the list's restaurant blocks and returns them as JSON strings keyed by
 * GIO_REST_ID_LIST and GIO_GOODS_ID_LIST.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.os.Parcel;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestaurantLandingPageBean extends InformationListBean {

    public static final String GIO_REST_ID_LIST = "gioRestIdList";
    public static final String GIO_GOODS_ID_LIST = "gioGoodsIdList";

    protected RestaurantLandingPageBean(Parcel in) {
        super(in);
    }

    /**
     * Only normal-restaurant and restaurant-goods blocks that have restaurant data count. Goods
     * ids come from the restaurant's own goods list, not from the block's getGoodsList. Example:
     * two such blocks, r1 with goods g1 and g2 and r2 with no goods, yield rest [r1,r2] and goods
     * [g1,g2]. Empty blocks return a map with no keys, while blocks with no matches still return
     * both keys holding empty JSON lists.
     */
    public Map<String, String> getGioMap() {
        Map<String, String> map = new HashMap<>();
        if (CollectionUtils.checkCollectionEmpty(getBlocks())) {
            return map;
        }
        List<String> restIdList = new ArrayList<>();
        List<String> goodsIdList = new ArrayList<>();
        for (InformationModuleBean information : getBlocks()) {
            if (information == null) {
                continue;
            }
            if (!information.isNormalRestaurantModule() && !information.isNormalRestaurantGoodsModule()) {
                continue;
            }
            if (information.getRestaurantData() == null) {
                continue;
            }
            restIdList.add(information.getRestaurantData().getRestaurantId());
            if (CollectionUtils.checkCollectionEmpty(information.getRestaurantData().getGoodsList())) {
                continue;
            }
            for (GoodsDetailModuleBean goodsDetailModuleBean : information.getRestaurantData().getGoodsList()) {
                if (goodsDetailModuleBean == null) {
                    continue;
                }
                goodsIdList.add(goodsDetailModuleBean.getGoodsId());
            }
        }
        map.put(GIO_REST_ID_LIST, JsonParseUtils.parseObjectToJson(restIdList));
        map.put(GIO_GOODS_ID_LIST, JsonParseUtils.parseObjectToJson(goodsIdList));
        return map;
    }
}
