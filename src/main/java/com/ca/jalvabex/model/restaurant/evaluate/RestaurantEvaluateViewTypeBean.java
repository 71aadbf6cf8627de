/*
 * Wraps one review with an int view type that selects its layout. The type is either derived from
 * the attachment count or passed in, for example MERGE_EVALUATE.
 */
package com.ca.jalvabex.model.restaurant.evaluate;

/**
 * description:评论项数据
 */
public class RestaurantEvaluateViewTypeBean {

    public static final int IMG_GRID_0 = 0;// 没有图片
    public static final int IMG_GRID_1 = 1;// 1九宫格展示-图片单独1张
    public static final int IMG_GRID_2 = 2;// 2九宫格展示-图片单独2张
    public static final int IMG_GRID_3 = 3;// 3九宫格展示-图片单独3 张
    public static final int IMG_GRID_9 = 9;// 超过3张，使用 9 宫格展示

    public static final int MERGE_EVALUATE = 10;    // 合并的评论
    public static final int GOOD_DETAIL_EVALUATE = 11;  // 详细评价
    public static final int EN_NORMAL_EVALUATE = 12;    // 英文普通评论

    /**
     * Holds an image-grid constant for the derived case, or any value the caller passed in to the
     * two-argument constructor.
     */
    private int type; // 图片网格类型或评论类型

    private RestaurantEvaluateBean.ReviewInfoVosDTO data;

    /**
     * data must not be null. A null or empty attachment list gives IMG_GRID_1, 1 to 3 attachments
     * use the count itself, and more than 3 give IMG_GRID_9. For example, 2 attachments give 2 and
     * 5 give 9.
     */
    public RestaurantEvaluateViewTypeBean(RestaurantEvaluateBean.ReviewInfoVosDTO data) {
        if (data.getAttachmentsVoList() == null || data.getAttachmentsVoList().size()==0) {
            type = IMG_GRID_1;

        } else if (data.getAttachmentsVoList().size() > 3) {
            type = IMG_GRID_9;
        } else {
            type = data.getAttachmentsVoList().size();
        }
        this.data = data;
    }

    /**
     * Takes the type as given, with no check against the constants or the attachments.
     */
    public RestaurantEvaluateViewTypeBean(int type, RestaurantEvaluateBean.ReviewInfoVosDTO data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public RestaurantEvaluateBean.ReviewInfoVosDTO getData() {
        return data;
    }

}
