/*
 * Builds review-related analytics events and sends each one through the server returned by
 * AnalyticsManager.Companion.getGrowingIOServer(). The string constants supply event names, page
 * and tab names, and fixed property values. Each static method either fills a fresh JSONObject
 * with a few properties or passes null, then calls event with one of the event-name constants.
 * Exceptions from building the properties are caught and ignored, so the event call still runs
 * with whatever keys were added. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.ca.jalvabex.domain.restaurant.evaluate;

import ca.jalvabex.android.analytics.AnalyticsManager;

import org.json.JSONObject;

public class EvaluateTrackUtils {

    /**
     * Page or source names, as opposed to the event names declared below.
     */
    public static final String ORDER_DETAIL = "Orderdetail";
    public static final String LINK = "Link";

    // Event Name
    public static final String REST_REVIEW_PAGE_TOP_TAG_CLICK = "RestReviewPageTopTagClick";
    public static final String REST_REVIEW_PAGE_IMAGE_CLICK = "RestReviewPageImageClick";
    public static final String REST_REVIEW_PAGE_RECOMMEND_ITEM_CLICK = "RestReviewPageRecommendItemClick";
    public static final String REST_REVIEW_PAGE_LIKE_CLICK = "RestReviewPageLikeClick";
    public static final String REST_REVIEW_PAGE_TRANSLATION_BUTTON_CLICK = "RestReviewPagetTranslationButtonClick";


    public static final String REVIEW_PAGE_RESTAURANT_CLICK = "ReviewPageRestaurantClick";

    // Tab Name
    public static final String UN_REVIEW_ORDER = "Unrevieworder";
    public static final String REVIEWED = "Reviewed";
    public static final String UNREVIEWED = "Unreviewed";

    public static final String INVITE_REVIEW = "InviteReview";

    // Event Name


    public static final String REVIEW_WRITE_PAGE_VIEW = "ReviewWritePageView";


    public static final String REVIEW_WRITE_IMAGE_CLICK = "ReviewWriteImageClick";

    public static final String REVIEW_WRITE_RECOMMEND_ITEM_CLICK = "ReviewWriteRecommendItemClick";


    public static final String REVIEW_WRITE_SUBMIT_CLICK = "ReviewWriteSubmitClick";

    public static final String REVIEW_PAGE_DELETE_CLICK = "ReviewPageDeleteClick";


    public static final String INVITE_REVIEW_DIALOG_VIEW = "InviteReviewDialogView";

    // Event Name


    public static final String ORDER_LIST_UNREVIEW_TAB_CLICK = "OrderListUnreviewTabClick";

    public static final String ORDER_LIST_REVIEW_CLICK = "OrderListReviewClick";

    public static final String ORDER_LIST = "Orderlist";
    public static final String ORDER_LIST_VIEW_REVIEW_CLICK = "OrderListViewReviewClick";


    public static final String REVIEW_WRITE_COURIER_OTHERS_CLICK = "ReviewWriteCourierOthersClick";

    /**
     * The two values reviewWriteCourierOthersClick writes under "tab", chosen by its isLike flag.
     */
    public static final String EXCELLENT = "Excellent";

    public static final String UNSATISFACTORY = "Unsatisfactory";

    public static final String REVIEW_WRITE_POP_CLICK = "ReviewWritePopClick";

    public static final String REVIEW_WRITE_POP_VIEW = "ReviewWritePopView";

    public static final String REVIEW_FINISH_PAGE_VIEW = "ReviewFinishPageView";

    public static final String REVIEW_FINISH_BUTTON_CLICK = "ReviewFinishButtonClick";

    public static final String REVIEW_FINISH_MORE_CLICK = "ReviewFinishMoreClick";

    public static final String REVIEW_FINISH_MORE_VIEW = "ReviewFinishMoreView";

    public static final String REVIEW_FINISH_VIEW_CLICK = "ReviewFinishViewClick";

    /**
     * The two buttonType values reviewWritePopClick sends, chosen by isLeave.
     */
    public static final String POP_CLICK_CONTINUE = "continue";

    public static final String POP_CLICK_LEAVE = "leave";



    public static final String LIKE = "like";
    public static final String REVIEW_FINISH = "Reviewfinish";

    public static final String CANCEL_LIKE = "cancelLike";

    public static final String GOODS_RECOMMEND = "recommend";
    public static final String GOODS_CONTENT = "content";

    /**
     * Only tagId reaches the payload; restaurantName is accepted but not written.
     */
    public static void restReviewPageTopTagClick(String tagId,String restaurantName){
        JSONObject jsonObject = new JSONObject();
        // The catch lets the event go out even if put throws, in which case the payload may lack
        // tagId; Android's JSONObject.put also drops the key when the value is null.
        try {
            jsonObject.put("tagId",tagId);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REST_REVIEW_PAGE_TOP_TAG_CLICK,jsonObject);
    }

    public static void restReviewPageImageClick(String imageType){
        // The event is sent with null properties, so imageType is not recorded.
        AnalyticsManager.Companion.getGrowingIOServer().event(REST_REVIEW_PAGE_IMAGE_CLICK,null);

    }




    public static void reviewWritePageView(String orderId){
        JSONObject jsonObject = new JSONObject();
        try {
            // A null orderId leaves the payload empty, because put with a null value removes the
            // mapping instead of storing it.
            jsonObject.put("orderId",orderId);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REVIEW_WRITE_PAGE_VIEW,jsonObject);
    }




    public static void reviewWriteCourierOthersClick(String orderId,String optionsName,boolean isLike){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",orderId);
            jsonObject.put("type",optionsName);
            // The boolean maps to a fixed label: isLike true gives tab "Excellent" and false gives
            // "Unsatisfactory".
            jsonObject.put("tab",isLike?EXCELLENT:UNSATISFACTORY);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REVIEW_WRITE_COURIER_OTHERS_CLICK,jsonObject);
    }

    public static void reviewWritePopClick(boolean isLeave){
        JSONObject jsonObject = new JSONObject();
        try {
            // isLeave true sends buttonType "leave" and false sends "continue".
            jsonObject.put("buttonType",isLeave ?POP_CLICK_LEAVE:POP_CLICK_CONTINUE);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REVIEW_WRITE_POP_CLICK,jsonObject);
    }



    /**
     * Generic sender for events that need no properties; any string, including one of the
     * constants above, can be passed as eventName.
     */
    public static void commonParamTrack(String eventName){
        AnalyticsManager.Companion.getGrowingIOServer().event(eventName,null);
    }



    public static void restReviewPageRecommendItemClick(String reviewTagName,String recommendedGoodsName,String restaurantName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The "type" key carries reviewTagName only; the goods and restaurant names are not
            // written.
            jsonObject.put("type",reviewTagName);

        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REST_REVIEW_PAGE_RECOMMEND_ITEM_CLICK,jsonObject);

    }

    public static void restReviewPageLikeClick(String type,String restaurantName){
        JSONObject jsonObject = new JSONObject();
        try {
            // type is passed through as given, so the caller decides which value to send.
            jsonObject.put("type",type);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REST_REVIEW_PAGE_LIKE_CLICK,jsonObject);
    }

    public static void restReviewPageTranslationButtonClick(String restaurantName){
        // Sent with null properties; restaurantName does not reach the event.
        AnalyticsManager.Companion.getGrowingIOServer().event(REST_REVIEW_PAGE_TRANSLATION_BUTTON_CLICK,null);
    }
    public static void reviewPageRestaurantClick(String reviewTapName,String restaurantTapName){
        JSONObject jsonObject = new JSONObject();
        try {
            // reviewTapName is stored under "tab"; restaurantTapName is not written.
            jsonObject.put("tab",reviewTapName);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REVIEW_PAGE_RESTAURANT_CLICK,jsonObject);
    }




    public static void reviewWriteSubmitClick(String orderId,String pageFrom){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",orderId);
            // Both keys are put inside one try, so an exception on orderId also skips pageFrom.
            jsonObject.put("pageFrom",pageFrom);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REVIEW_WRITE_SUBMIT_CLICK,jsonObject);
    }

    public static void reviewWriteRecommendItemClick(String orderId ,String reviewTapName,String restaurantTapName){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",orderId);
            // reviewTapName goes under "type"; restaurantTapName is not written.
            jsonObject.put("type",reviewTapName);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REVIEW_WRITE_RECOMMEND_ITEM_CLICK,jsonObject);

    }





    public static void reviewWriteImageClick(String orderId,String imageType){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",orderId);
            // The image type is recorded under "type" next to the order id.
            jsonObject.put("type",imageType);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(REVIEW_WRITE_IMAGE_CLICK,jsonObject);

    }




    public static void orderListReviewClick(String tapName,String orderType){
        JSONObject jsonObject = new JSONObject();
        try {
            // The tab name is stored under the "pageFrom" key rather than "tab".
            jsonObject.put("pageFrom",tapName);
            jsonObject.put("orderType",orderType);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(ORDER_LIST_REVIEW_CLICK,jsonObject);

    }


    public static void orderListViewReviewClick(String orderType){
        JSONObject jsonObject = new JSONObject();
        try {
            // orderType is the only property of this event.
            jsonObject.put("orderType",orderType);
        }catch (Exception e){

        }
        AnalyticsManager.Companion.getGrowingIOServer().event(ORDER_LIST_VIEW_REVIEW_CLICK,jsonObject);

    }

}
