/*
 * Retrofit interface for the review endpoints. It covers the settings used to publish a review for
 * an order and business type, the tag categories for shop and goods reviews, the user's own
 * reviews, liking, deleting and translating a review. Each call returns an RxJava Observable that
 * wraps a BaseResponse2 with ExtraData, so callers read the payload and the status from one
 * envelope. The paths are constants relative to the client's base URL. GET methods send their
 * arguments as query parameters, and POST methods send a request object as the JSON body.
 */
package com.ca.jalvabex.datasource.restaurant.evaluate;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateTranslateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.request.EvaluateTranslateRequest;
import com.ca.jalvabex.model.restaurant.evaluate.request.GoodsEvaluateFilterRequest;
import com.ca.jalvabex.model.restaurant.evaluate.request.MyReviewsEvaluateRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 发布点评
 */
public interface PublishEvaluateApi {

    /**
     * 点评配置
     */
    String GET_EVALUATE_CONFIG = "/api/reviews/public/reviews/query/config/v2";
    /**
     * 点评的标签分类
     */
    String EVALUATE_CATEGORY = "/api/reviews/public/unauth/shopReviews/categories";
    /**
     * 上传图片
     */
    String UPLOAD_EVALUATE_IMG = "/api/reviews/public/attachments/createAttachment";
    /**
     * 商品点评的标签分类
     */
    String GOODS_EVALUATE_CATEGORY_LIST = "/api/reviews/public/unauth/goodsReviews/categories";
    /**
     * 查询点评翻译
     */
    String EVALUATE_TRANSLATE = "/api/reviews/public/unauth/shopReviews/translate";
    /**
     * 我的点评
     */
    String MY_REVIEWS_EVALUATE = "/api/reviews/public/reviews/query/myReviews";
    /**
     * 点赞
     */
    String EVALUATE_LIKE = "/api/reviews/public/votes";
    /**
     * 删除点评
     */
    String DELETE_EVALUATE = "/api/reviews/public/shopReviews/delete";

    /**
     * 发布点评获取点评配置信息
     * @param orderSn 订单号
     * @param businessType 业务类型
     */
    @GET(value = GET_EVALUATE_CONFIG)
    Observable<BaseResponse2<PublishEvaluateBean, ExtraData>> getEvaluateConfig(@Query("orderSn") String orderSn, @Query("businessType") String businessType);

    /**
     * 点评的标签分类
     * @param restaurantId 餐厅id
     */
    @GET(value = EVALUATE_CATEGORY)
    Observable<BaseResponse2<List<EvaluateFilterBean>, ExtraData>> getEvaluateCategory(@Query("restaurantId") String restaurantId);

    /**
     * 商品点评查询点评标签
     */
    @POST(value = GOODS_EVALUATE_CATEGORY_LIST)
    Observable<BaseResponse2<List<EvaluateFilterBean>, ExtraData>> queryGoodsEvaluateFilterList(@Body GoodsEvaluateFilterRequest request);

    /**
     * 我的点评
     */
    @POST(value = MY_REVIEWS_EVALUATE)
    Observable<BaseResponse2<RestaurantEvaluateBean, ExtraData>> getReviewsEvaluateList(@Body MyReviewsEvaluateRequest request);

    /**
     * 点赞
     */
    @GET(value = EVALUATE_LIKE)
    Observable<BaseResponse2<Object, ExtraData>> evaluateLike(@Query("reviewId") String evaluateId);

    /**
     * Sends the review id as the reviewId query parameter of a GET request, the same parameter
     * name the like call uses. The payload is typed Object, so callers only act on the response
     * status and not on any returned data.
     */
    @GET(value = DELETE_EVALUATE)
    Observable<BaseResponse2<Object, ExtraData>> deleteEvaluate(@Query("reviewId") String evaluateId);

    /**
     * 评价翻译
     */
    @POST(value = EVALUATE_TRANSLATE)
    Observable<BaseResponse2<EvaluateTranslateBean, ExtraData>> translateEvaluate(
            @Body EvaluateTranslateRequest request);
}
