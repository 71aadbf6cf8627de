/*
 * Sends view-tracking events for feed modules to GrowingIO. The two overridden callbacks are
 * empty. The private helpers pick data out of specific module bean types. The public browse
 * methods map a business string to a type code and send an event only when a code or topic is
 * found.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import android.text.TextUtils;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantGoodsModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendRestaurantModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.OnViewAnalyticsListener;

public class InformationFlowViewAnalyticsListener<T> extends OnViewAnalyticsListener<T> {

    /**
     * Set once in the constructor and passed as the page type of the restaurant list view event.
     */
    private String pageType;

    private static final String REST_LIST_RANKING_TAG_VIEW = "RestListRankingTagView";

    public InformationFlowViewAnalyticsListener(String pageType) {
        this.pageType = pageType;
    }


    @Override
    public void onViewAttachToWindow(T data, int type, int position) {
    }


    @Override
    public void onViewPreview(T data) {
    }

    /**
     * Reads the restaurant id, sub page type and rank tag from either of the two normal restaurant
     * bean types, as long as its data is non-null. Any other type leaves the defaults, so nothing
     * is sent. The two events are independent: the list view goes out only for a non-empty id, and
     * the ranking tag view only for a tag with a non-empty title.
     */
    private void reportRestaurantsList(T data) {
        String restaurantId = "";
        String topic = "";
        RestaurantRankTagBean restaurantRankTag = null;
        if (data instanceof NormalRestaurantGoodsModuleBean
                && ((NormalRestaurantGoodsModuleBean) data).getData() != null) {
            NormalRestaurantGoodsModuleBean normalRestaurantGoodsModuleBean = (NormalRestaurantGoodsModuleBean) data;
            restaurantId = normalRestaurantGoodsModuleBean.getData().getRestaurantId();
            topic = normalRestaurantGoodsModuleBean.getData().getSubPageType();
            restaurantRankTag = normalRestaurantGoodsModuleBean.getData().getRestaurantRankTag();
        } else if (data instanceof NormalRestaurantModuleBean
                && ((NormalRestaurantModuleBean) data).getData() != null) {
            NormalRestaurantModuleBean normalRestaurantModuleBean = (NormalRestaurantModuleBean) data;
            restaurantId = normalRestaurantModuleBean.getData().getRestaurantId();
            topic = normalRestaurantModuleBean.getData().getSubPageType();
            restaurantRankTag = normalRestaurantModuleBean.getData().getRestaurantRankTag();
        }
        if (!TextUtils.isEmpty(restaurantId)) {
            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListView(pageType,topic,restaurantId));
        }
        if (restaurantRankTag != null && !TextUtils.isEmpty(restaurantRankTag.getTitle())) {
            // The ranking tag event carries no properties.
            AnalyticsEvent event = AnalyticsEvent.Companion.create(REST_LIST_RANKING_TAG_VIEW, null);
            AnalyticsManager.Companion.getGrowingIOServer().event(event);
        }
    }

    /**
     * Each tracking field defaults to "" when the tracking object is null or the value is empty,
     * so the browse event always gets non-null strings. The "more" view event is sent only when
     * the module has a more entity.
     */
    private void recommendRestaurantGio(T data,int feedfPosition,String statisticsTitle) {
        if (data instanceof RecommendRestaurantModuleBean) {
            RecommendRestaurantModuleBean bean = (RecommendRestaurantModuleBean) data;
            if (bean != null) {
                String dealsType = bean.getDataTracking() != null && !TextUtils.isEmpty(bean.getDataTracking().getDealsType()) ? bean.getDataTracking().getDealsType() : "";
                String timesLot = bean.getDataTracking() != null && !TextUtils.isEmpty(bean.getDataTracking().getTimesLot()) ? bean.getDataTracking().getTimesLot() : "";
                String speedAreaId = bean.getDataTracking() != null && !TextUtils.isEmpty(bean.getDataTracking().getSpeedAreaId()) ? bean.getDataTracking().getSpeedAreaId() : "";
                onRestsCompoViewBrowse(bean.getBusiness(), dealsType, timesLot, speedAreaId, bean.getRestIdList(), String.valueOf(feedfPosition),statisticsTitle);
                if (bean.getMoreEntity() != null ) {
                    onMoreCompoViewBrowse(bean.getBusiness());
                }
            }
        }
    }

    /**
     * The checks run in a fixed order and the first match wins. For example, a business matching
     * both the top speed zone and discount checks gets "0". A business that matches none leaves
     * type empty, and no event is sent. The displayType argument receives the statistics title
     * from the helpers.
     */
    public void onRestsCompoViewBrowse(String business, String dealsType, String timeslot, String speedyareaID,
                                        String restIDList, String feedfPosition,String displayType) {

        String type = "";
        if (Constants.isTopSpeedZone(business)) {
            type = "0";
        } else if (Constants.isMinutePeriod(business)) {
            type = "1";
        }else if (Constants.isDiscountRestaurant(business)) {
            type = "2";
        }else if (Constants.isArtificialRestaurant(business)){
            type = "3";
        }

        if(!TextUtils.isEmpty(type)){

            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeRestsCompoView(type, dealsType, timeslot,
                    speedyareaID, restIDList, feedfPosition,displayType));
        }
    }

    public void onMoreCompoViewBrowse(String business) {

        // Businesses without a topic produce an empty string, and the event is skipped.
        String topic = Constants.getTopic(business);
        if(!TextUtils.isEmpty(topic)) {
            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeMoreCompoView(topic));
        }
    }

    /**
     * This is the goods counterpart of recommendRestaurantGio, without the tracking fields. It
     * sends the goods browse event and, when a more entity exists, the "more" view event.
     */
    private void recommendGoodGio(T data,int feedfPosition,String statisticsTitle) {
        if (data instanceof RecommendModuleBean) {
            RecommendModuleBean bean = (RecommendModuleBean) data;
            {
                onGoodsCompoViewBrowse(bean.getBusiness(), String.valueOf(feedfPosition), statisticsTitle);
                if (bean.getMoreEntity() != null ) {
                    onMoreCompoViewBrowse(bean.getBusiness());
                }
            }
        }
    }

    /**
     * Maps the goods business to the codes "1", "3" or "4", checked in that order. Any other
     * business sends nothing.
     */
    public void onGoodsCompoViewBrowse(String business, String feedPosition,String displayType) {

        String type = "";
        if (Constants.isDiscountGoods(business)) {
            type = "1";
        } else if (Constants.isDineInProduct(business)) {
            type = "3";
        }  else if (Constants.isLocalLife(business)) {
            type = "4";
        }

        if(!TextUtils.isEmpty(type)) {
            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeGoodsCompoView(type, feedPosition,displayType));
        }
    }


}
