/*
 * Carries an order submission: a shipping type, two trace ids and a wechat id are kept as plain
 * fields read through getters, while an OrderRequestEntity is serialized by getRequestBody into a
 * JSON body for an okhttp request.
 */
package com.ca.jalvabex.customer.app.order.usecase.request;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.common.base.request.BaseRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestOrderRequest extends BaseRequest {

    /**
     * These four fields are marked transient, so Java serialization and any serializer that honors
     * the modifier skip them; only entity becomes the request body.
     */
    private transient  int shippingType;
    private transient  String rTraceId;
    private transient  String gTraceId;
    private transient  String wechatId;
    private OrderRequestEntity entity;

    /**
     * @return the wechatId
     */
    public String getWechatId() {
        return wechatId;
    }
    /**
     * @return the shippingType
     */
    public int getShippingType() {
        return shippingType;
    }

    /**
     * @return the rTraceId
     */
    public String getrTraceId() {
        return rTraceId;
    }
    /**
     * @return the gTraceId
     */
    public String getgTraceId() {
        return gTraceId;
    }
    /**
     * @return the entity
     */
    public OrderRequestEntity getEntity() {
        return entity;
    }


    /**
     * Builds a new body on each call from the current entity, converted to JSON by JsonParseUtils
     * and tagged as UTF-8 JSON.
     */
    public RequestBody getRequestBody() {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonParseUtils.parseObjectToJson(entity));
    }


    public RequestOrderRequest(int shippingType, String rTraceId, String gTraceId,String wechatId, OrderRequestEntity entity) {
        this.shippingType = shippingType;
        this.rTraceId = rTraceId;
        this.gTraceId = gTraceId;
        this.wechatId  = wechatId;
        this.entity   = entity;
    }
}
