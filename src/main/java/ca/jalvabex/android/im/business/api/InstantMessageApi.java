/*
 * Declares the IM server's HTTP calls for Retrofit. Each method maps to one path relative to the
 * base URL. POST methods send a request object or a map as the serialized body, and the GET
 * methods send targetId and sessionId as query parameters. Each method returns an RxJava
 * Observable of the server's BaseResponse around the typed payload, with Object where no payload
 * type is given. No request is made until the Observable is subscribed.
 */
package ca.jalvabex.android.im.business.api;

import ca.jalvabex.android.im.business.api.request.CommonWordsAddRequest;
import ca.jalvabex.android.im.business.api.request.CommonWordsDelRequest;
import ca.jalvabex.android.im.business.api.request.CommonWordsEditRequest;
import ca.jalvabex.android.im.business.api.request.GetContactCardInfoRequest;
import ca.jalvabex.android.im.business.api.request.TranslateGoogleLLMContentModel;
import ca.jalvabex.android.im.business.api.request.TranslateGoogleLLMContentRequest;
import ca.jalvabex.android.im.business.api.request.UserLoginRequest;
import ca.jalvabex.android.im.business.encryptedcall.model.MutableCallInfoModel;
import ca.jalvabex.android.im.business.encryptedcall.model.EncryptedMobileBean;
import ca.jalvabex.android.im.business.model.CommonWordsModel;
import ca.jalvabex.android.im.business.model.GetContactCardInfo;
import ca.jalvabex.android.im.business.model.GetContactMobileInfo;
import ca.jalvabex.android.im.business.model.LoginResultModel;
import ca.jalvabex.android.im.business.model.OrderEvaluationModel;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.model.OrderItemClickModel;
import ca.jalvabex.android.im.business.model.ReportAdCallPhoneModel;
import ca.jalvabex.android.im.business.state.SessionIdInfo;
import ca.jalvabex.android.im.common.net.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The IM server's endpoints the chat screens call: user registration, order card info and states, common words,
 * contact numbers and cards, encrypted calls, urge-order replies, message translation and ad-call reports.
 */
public interface InstantMessageApi {

    /**
     * Sends a UserLoginRequest holding the user id, the PersonRoleEnum role id, the nickname and
     * the avatar.
     */
    @POST("im/user/login")
    Observable<BaseResponse<LoginResultModel>> userLogin(@Body UserLoginRequest body);

    /**
     * Map bodies fix no keys here; the caller decides every field the server receives.
     */
    @POST("im/order/info")
    Observable<BaseResponse<OrderInfoModel>> queryOrderInfo(@Body Map<String, Object> body);

    @POST("im/order/click-state")
    Observable<BaseResponse<OrderItemClickModel>> queryOrderClickState(@Body Map<String, Object> body);

    @POST("im/order/evaluation")
    Observable<BaseResponse<OrderEvaluationModel>> queryOrderEvaluation(@Body Map<String, Object> body);

    @POST("im/order/urge/reply")
    Observable<BaseResponse<Object>> urgeOrderReplay(@Body Map<String, Object> body);

    /**
     * CommonWordsQueryRequest.createRequest builds this body from userType, language and userId.
     */
    @POST("im/common-words/query")
    Observable<BaseResponse<CommonWordsModel>> queryCommonWords(@Body Map<String, Object> body);

    @POST("im/common-words/add")
    Observable<BaseResponse<Object>> addCommonWords(@Body CommonWordsAddRequest body);

    @POST("im/common-words/delete")
    Observable<BaseResponse<Object>> delCommonWords(@Body CommonWordsDelRequest body);

    @POST("im/common-words/edit")
    Observable<BaseResponse<Object>> editCommonWords(@Body CommonWordsEditRequest body);

    /**
     * Retrofit leaves a null query argument out of the URL instead of sending it empty.
     */
    @GET("im/session/info")
    Observable<BaseResponse<SessionIdInfo>> querySessionInfo(@Query("targetId") String targetId, @Query("sessionId") String sessionId);

    @GET("im/contact/mobile")
    Observable<BaseResponse<GetContactMobileInfo>> getContactMobileInfo(@Query("targetId") String targetId, @Query("sessionId") String sessionId);

    /**
     * Unlike the GET number lookup, the contact card is requested with a body, and the answer
     * holds the contact type, value, template and report ids.
     */
    @POST("im/contact/card")
    Observable<BaseResponse<GetContactCardInfo>> getContactCardInfo(@Body GetContactCardInfoRequest body);

    @POST("im/local-life/behavior/report")
    Observable<BaseResponse<Object>> reportLocalLifeBehavior(@Body ReportAdCallPhoneModel body);

    @POST("im/call/encrypted-mobile")
    Observable<BaseResponse<EncryptedMobileBean>> queryEncryptedMobile(@Body Map<String, Object> body);

    @POST("im/call/mutable-mobile")
    Observable<BaseResponse<MutableCallInfoModel>> queryCallMobileInfo(@Body Map<String, Object> body);

    /**
     * The payload is a list of translation models rather than a single one.
     */
    @POST("im/translate/google-llm")
    Observable<BaseResponse<List<TranslateGoogleLLMContentModel>>> translateContentByGoogleLLM(@Body TranslateGoogleLLMContentRequest body);
}
