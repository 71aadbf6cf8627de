/*
 * Declares the Retrofit endpoints for after-sales goods, photo upload, cancelling an application
 * and loading its detail. Each call is a POST that returns an RxJava Observable of BaseResponse2,
 * which pairs the typed data with ExtraData. Three of the request bodies are nested classes of the
 * matching use cases, and the upload takes a ready-built multipart body.
 */
package com.ca.jalvabex.customer.app.aftersales.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsInfoBean;
import com.ca.jalvabex.customer.app.aftersales.model.UpLoadPhotoBean;
import com.ca.jalvabex.customer.app.aftersales.usecase.AfterSalesDetailUseCase;
import com.ca.jalvabex.customer.app.aftersales.usecase.AfterSalesGoodsUseCase;
import com.ca.jalvabex.customer.app.aftersales.usecase.CancelAfterSalesApplyUseCase;
import com.ca.jalvabex.model.order.aftersale.AfterSalesDetailModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @desc:after sales com.ca.jalvabex.customer.app.aftersales.api
 */
public interface AfterSalesApi {

	/**
	 * The paths begin with "/", so Retrofit resolves them against the host root of the base URL
	 * and drops any path part the base URL has.
	 */
	String AFTER_SALES_GOODS = "/api/customerservice/refund/order/goods/list/get";
	String UP_LOAD_PHOTO = "/api/common/material/uploadImg";
	String CANCEL_AFTER_SALES_APPLY = "/api/customerservice/refund/order/revoke/apply";
	String AFTER_SALES_DETAIL = "/api/customerservice/refund/order/list/get";

	@POST(AFTER_SALES_GOODS)
	Observable<BaseResponse2<AfterSalesGoodsInfoBean, ExtraData>> queryAfterSalesGoods(
		@Body AfterSalesGoodsUseCase.AfterSalesGoodsRequest afterSalesGoodsRequest);

	@POST(UP_LOAD_PHOTO)
	Observable<BaseResponse2<UpLoadPhotoBean, ExtraData>> uploadPhoto(@Body MultipartBody multipartBody);

	@POST(CANCEL_AFTER_SALES_APPLY)
	Observable<BaseResponse2<String, ExtraData>> requestCancelAfterSalesApply(
		@Body CancelAfterSalesApplyUseCase.CancelAfterSalesApplyRequest cancelAfterSalesApplyRequest);

	@POST(AFTER_SALES_DETAIL)
	Observable<BaseResponse2<AfterSalesDetailModel, ExtraData>> queryAfterSalesDetail(
			@Body AfterSalesDetailUseCase.AfterSalesDetailRequest afterSalesDetailRequest);


}
