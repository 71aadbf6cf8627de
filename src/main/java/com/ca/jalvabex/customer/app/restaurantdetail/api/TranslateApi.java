/*
 * Retrofit service with a single call that posts a translation request and returns the translated
 * result as an Observable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.module.TranslateResultModel;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.TranslateByLangUseCase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TranslateApi {

    String TRANSLATE_BY_LANG = "/api/common/translate/byLang";

    /**
     * The result type matches what ReviewsContact.View.translateSuccess receives.
     */
    @POST(TRANSLATE_BY_LANG)
    Observable<BaseResponse2<TranslateResultModel, ExtraData>> translateByLang(@Body TranslateByLangUseCase.TranslateRequest request);

}
